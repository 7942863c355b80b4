/*
 * Resolves data-binding objects for the sixteen layouts of this module. A layout resource id is
 * first turned into a local number from 1 to 16 through layoutIdMap. The view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching binding class is
 * built. getLayoutId runs the other way, from a tag string back to a resource id through
 * LayoutNameLookup. Both tables hold the same sixteen layouts, so adding a layout means adding a
 * constant, an entry in each table and a switch case.
 */
package app.main.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.AppDataBinderMapper;
import app.main.databinding.CommonItemBindingImpl;
import app.main.databinding.EmptyBindingImpl;
import app.main.databinding.EpisodeBindingImpl;
import app.main.databinding.EpisodeTopBindingImpl;
import app.main.databinding.ItemBindingImpl;
import app.main.databinding.LoadingBindingImpl;
import app.main.databinding.RecyclerBindingImpl;
import app.main.databinding.SearchListBindingImpl;
import app.main.databinding.SearchTitleBindingImpl;
import app.main.databinding.ShareDialogBindingImpl;
import app.main.databinding.SourceUrlBinding;
import app.main.databinding.StoreSelectBindingImpl;
import app.main.databinding.SystemMessageBinding;
import app.main.databinding.UserMessageBinding;
import app.main.databinding.VagueNameBindingImpl;
import app.main.databinding.VideoItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an id it does not hold,
     * which leaves 0 to mean that the layout is not handled here.
     */
    private static final int LAYOUT_ACTIVITYDATAPATH = 1;
    private static final int LAYOUT_ACTIVITYSEARCH = 2;
    private static final int LAYOUT_DIALOGSHARE = 3;
    private static final int LAYOUT_FRAGMENTVAGUESEARCH = 4;
    private static final int LAYOUT_ITEMCATEGORY = 5;
    private static final int LAYOUT_ITEMCATEGORYFOOTER = 6;
    private static final int LAYOUT_ITEMEPISODEALBUM = 7;
    private static final int LAYOUT_ITEMEPISODEVARIFY = 8;
    private static final int LAYOUT_ITEMFEEDBACKEMPTY = 9;
    private static final int LAYOUT_ITEMFEEDBACKME = 10;
    private static final int LAYOUT_ITEMFEEDBACKSYS = 11;
    private static final int LAYOUT_ITEMHISTORYPLAY = 12;
    private static final int LAYOUT_ITEMSOURCE = 13;
    private static final int LAYOUT_ITEMVAGUE = 14;
    private static final int LAYOUT_ITEMVIDEORECOMMENDP = 15;
    private static final int LAYOUT_SEARCHTOOLBAR = 16;

    /**
     * Capacity 16 matches the sixteen entries put in the static block below.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(16);

    static {
        // Keys are LayoutRes resource ids; values are the local numbers that the switch in
        // getDataBinder tests.
        layoutIdMap.put(LayoutRes.activity_data_path, LAYOUT_ACTIVITYDATAPATH);
        layoutIdMap.put(LayoutRes.activity_search, LAYOUT_ACTIVITYSEARCH);
        layoutIdMap.put(LayoutRes.dialog_share, LAYOUT_DIALOGSHARE);
        layoutIdMap.put(LayoutRes.fragment_vague_search, LAYOUT_FRAGMENTVAGUESEARCH);
        layoutIdMap.put(LayoutRes.item_category, LAYOUT_ITEMCATEGORY);
        layoutIdMap.put(LayoutRes.item_category_footer, LAYOUT_ITEMCATEGORYFOOTER);
        layoutIdMap.put(LayoutRes.item_episode_album, LAYOUT_ITEMEPISODEALBUM);
        layoutIdMap.put(LayoutRes.item_episode_varify, LAYOUT_ITEMEPISODEVARIFY);
        layoutIdMap.put(LayoutRes.item_feedback_empty, LAYOUT_ITEMFEEDBACKEMPTY);
        layoutIdMap.put(LayoutRes.item_feedback_me, LAYOUT_ITEMFEEDBACKME);
        layoutIdMap.put(LayoutRes.item_feedback_sys, LAYOUT_ITEMFEEDBACKSYS);
        layoutIdMap.put(LayoutRes.item_history_play, LAYOUT_ITEMHISTORYPLAY);
        layoutIdMap.put(LayoutRes.item_source, LAYOUT_ITEMSOURCE);
        layoutIdMap.put(LayoutRes.item_vague, LAYOUT_ITEMVAGUE);
        layoutIdMap.put(LayoutRes.item_video_recommend_p, LAYOUT_ITEMVIDEORECOMMENDP);
        layoutIdMap.put(LayoutRes.search_toolbar, LAYOUT_SEARCHTOOLBAR);
    }

    /**
     * Returns a binding for a single root view: null when the layout is not in layoutIdMap, a new
     * binding when the tag matches, and an exception when the tag is missing or wrong.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // A resource id that is not in the map yields 0, which skips the whole block and ends in
        // the final null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The binding is chosen by comparing the tag string, so a known layout whose root has
            // no tag throws rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag ending in _0 and otherwise throws
            // IllegalArgumentException naming the received tag. The binding class need not share
            // the layout's name; for example, activity_data_path with tag
            // "layout/activity_data_path_0" builds a StoreSelectBindingImpl.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYDATAPATH: {
                    if ("layout/activity_data_path_0".equals(tag)) {
                        return new StoreSelectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_data_path is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSHARE: {
                    if ("layout/dialog_share_0".equals(tag)) {
                        return new ShareDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTVAGUESEARCH: {
                    if ("layout/fragment_vague_search_0".equals(tag)) {
                        return new RecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vague_search is invalid. Received: " + tag);
                }
                // item_category builds an ItemBindingImpl and item_category_footer builds a
                // LoadingBindingImpl, so the footer has its own binding class.
                case LAYOUT_ITEMCATEGORY: {
                    if ("layout/item_category_0".equals(tag)) {
                        return new ItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCATEGORYFOOTER: {
                    if ("layout/item_category_footer_0".equals(tag)) {
                        return new LoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_footer is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMEPISODEALBUM: {
                    if ("layout/item_episode_album_0".equals(tag)) {
                        return new EpisodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_episode_album is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMEPISODEVARIFY: {
                    if ("layout/item_episode_varify_0".equals(tag)) {
                        return new EpisodeTopBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_episode_varify is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFEEDBACKEMPTY: {
                    if ("layout/item_feedback_empty_0".equals(tag)) {
                        return new EmptyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feedback_empty is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFEEDBACKME: {
                    if ("layout/item_feedback_me_0".equals(tag)) {
                        return new UserMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feedback_me is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFEEDBACKSYS: {
                    if ("layout/item_feedback_sys_0".equals(tag)) {
                        return new SystemMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feedback_sys is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMHISTORYPLAY: {
                    if ("layout/item_history_play_0".equals(tag)) {
                        return new VideoItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history_play is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSOURCE: {
                    if ("layout/item_source_0".equals(tag)) {
                        return new SourceUrlBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_source is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMVAGUE: {
                    if ("layout/item_vague_0".equals(tag)) {
                        return new VagueNameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vague is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMVIDEORECOMMENDP: {
                    if ("layout/item_video_recommend_p_0".equals(tag)) {
                        return new CommonItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_recommend_p is invalid. Received: " + tag);
                }
                case LAYOUT_SEARCHTOOLBAR: {
                    if ("layout/search_toolbar_0".equals(tag)) {
                        return new SearchTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_toolbar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id missing from layoutIdMap, because every known id either
        // returns a binding or throws above.
        return null;
    }

    /**
     * Variant for several root views; it checks the tag of a known layout but builds no binding.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read, and only for a known layout. A missing tag
            // throws, and every other path returns null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a view tag back to a layout resource id, and returns 0 both for a null tag and for a
     * tag that is not in the table.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutNameLookup.layoutNameMap.get(tag);
        // The null check keeps an unknown tag from causing a NullPointerException when the Integer
        // is unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Builds a new list of three mappers on every call.
     */
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(4);
        // The base-adapters mapper from the library comes first, followed by the two app mappers
        // from the app.binding and app.databinding packages, which are distinct classes that share
        // a simple name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        result.add(new app.databinding.AppDataBinderMapper());
        return result;
    }

    /**
     * No layout of this mapper binds a variable by its BR id, so no id has a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Reverse table for getLayoutId, mapping each "layout/<name>_0" tag to its LayoutRes id. Its
     * keys are the same strings the switch in getDataBinder compares against, so the two must be
     * changed together.
     */
    public static class LayoutNameLookup {

        /**
         * Sized for the sixteen tags put in the static block.
         */
        public static final HashMap<String, Integer> layoutNameMap = new HashMap<String, Integer>(16);

        static {
            layoutNameMap.put("layout/activity_data_path_0", LayoutRes.activity_data_path);
            layoutNameMap.put("layout/activity_search_0", LayoutRes.activity_search);
            layoutNameMap.put("layout/dialog_share_0", LayoutRes.dialog_share);
            layoutNameMap.put("layout/fragment_vague_search_0", LayoutRes.fragment_vague_search);
            layoutNameMap.put("layout/item_category_0", LayoutRes.item_category);
            layoutNameMap.put("layout/item_category_footer_0", LayoutRes.item_category_footer);
            layoutNameMap.put("layout/item_episode_album_0", LayoutRes.item_episode_album);
            layoutNameMap.put("layout/item_episode_varify_0", LayoutRes.item_episode_varify);
            layoutNameMap.put("layout/item_feedback_empty_0", LayoutRes.item_feedback_empty);
            layoutNameMap.put("layout/item_feedback_me_0", LayoutRes.item_feedback_me);
            layoutNameMap.put("layout/item_feedback_sys_0", LayoutRes.item_feedback_sys);
            layoutNameMap.put("layout/item_history_play_0", LayoutRes.item_history_play);
            layoutNameMap.put("layout/item_source_0", LayoutRes.item_source);
            layoutNameMap.put("layout/item_vague_0", LayoutRes.item_vague);
            layoutNameMap.put("layout/item_video_recommend_p_0", LayoutRes.item_video_recommend_p);
            layoutNameMap.put("layout/search_toolbar_0", LayoutRes.search_toolbar);
        }
    }
}
