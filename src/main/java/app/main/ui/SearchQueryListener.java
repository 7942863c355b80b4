/*
 * Routes a submitted search query to the result page of the search screen's navigation host, then
 * runs the search through the activity.
 */
package app.main.ui;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.obleza.main.SearchActivity;
import com.obleza.main.model.SearchEvent;

import app.main.callback.TextCallback;

import org.greenrobot.eventbus.EventBus;

public final class SearchQueryListener implements TextCallback {
    public final SearchActivity activity;

    public SearchQueryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String query) {
        NavController navController = Navigation.findNavController(this.activity, ViewIds.search_host_fragment);
        NavDestination currentDestination = navController.getCurrentDestination();
        // With no current destination, or any page other than searchResultFragment, navigation
        // follows action_result and passes the query under the search_result key.
        if (currentDestination == null || currentDestination.getId() != ViewIds.searchResultFragment) {
            Bundle args = new Bundle();
            args.putString("search_result", query);
            navController.navigate(ViewIds.action_result, args);
        } else {
            // Already on the result page: hand the new query to it through the event bus.
            SearchEvent event = new SearchEvent();
            event.setKey(query);
            EventBus.getDefault().post(event);
        }
        // This runs after either branch, so every query reaches performSearch.
        SearchActivity.performSearch(this.activity, query);
    }
}
