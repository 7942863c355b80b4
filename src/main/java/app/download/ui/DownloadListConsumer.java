/*
 * RxJava consumer that takes the list of download entities emitted upstream and fills the
 * running-downloads screen of a DLRunningFragment. An empty or null list puts the loading view
 * into its error state. Otherwise the consumer stores the list on the fragment and rebuilds the
 * fragment's entityMap keyed by download URL. It then installs a new DownloadRunningAdapter seeded
 * with the fragment's allSelected flag and attaches a SelectionChangeListener, which reads back
 * the state written here.
 */
package app.download.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.common.widget.LoadingView;
import com.obleza.db.entity.DownloadEntity;
import com.obleza.main.fragment.DLRunningFragment;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.CommonUtils;
import app.main.ui.ViewIds;
import app.ui.adapter.DownloadRunningAdapter;
import io.reactivex.functions.Consumer;

public final class DownloadListConsumer<T> implements Consumer {
    public final DLRunningFragment fragment;

    public DownloadListConsumer(DLRunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The raw Consumer type hands over an Object, so any value that is not an ArrayList fails
        // here with ClassCastException.
        ArrayList list = (ArrayList) o;

        if (list == null || list.isEmpty()) {
            LoadingView loadingView = (LoadingView) this.fragment.findCachedView(ViewIds.loadingView);
            if (loadingView != null) {
                loadingView.showError("尚未有下载内容！");
                loadingView.hideAll();
            }
        } else {
            // When the recycler view cannot be found, nothing is stored or rebuilt, and the
            // fragment keeps its previous list.
            RecyclerView recyclerRunning = (RecyclerView) this.fragment.findCachedView(ViewIds.recyclerRunning);
            if (recyclerRunning != null) {
                this.fragment.downloadEntities = list;
                // The map is cleared before it is refilled so that no entries from an earlier list
                // remain. If two entities share a URL, the later one in the list replaces the
                // earlier one.
                this.fragment.entityMap.clear();
                Iterable iterable = this.fragment.downloadEntities;
                if (iterable == null) {
                    throw null;
                } else {
                    int index = 0;
                    for (Iterator iterator = iterable.iterator(); iterator.hasNext(); index++) {
                        Object item = iterator.next();
                        // guards against index overflow
                        if (index < 0) {
                            CommonUtils.throwIndexOverflow();
                            throw null;
                        }

                        DownloadEntity entity = (DownloadEntity) item;
                        String downloadUrl = entity.getDownloadUrl();
                        // An entity with a null URL stops the loop with NullPointerException,
                        // which leaves the map only partly filled.
                        if (downloadUrl == null) throw null;
                        this.fragment.entityMap.put(downloadUrl, entity);
                    }

                    boolean selected = this.fragment.allSelected;
                    ArrayList entities = this.fragment.downloadEntities;
                    this.fragment.adapter = new DownloadRunningAdapter(selected, entities);
                    RecyclerView lvRunning = (RecyclerView) this.fragment.findCachedView(ViewIds.recyclerRunning);
                    lvRunning.setAdapter(this.fragment.adapter);
                    DownloadRunningAdapter downloadRunningAdapter = this.fragment.adapter;
                    if (downloadRunningAdapter != null) {
                        downloadRunningAdapter.listener = new SelectionChangeListener(this);
                    }

                    ((LoadingView) this.fragment.findCachedView(ViewIds.loadingView)).hideAll();
                }
            }
        }


    }
}
