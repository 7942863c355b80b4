/*
 * When an area is selected, this reads the entry at that position in the model's list and packs
 * its name, id and genre id into a Genre. It then opens the more-video list through ARouter with
 * the search tag shown.
 */
package app.main.ui;

import app.ui.adapter.AreaAdapter;
import com.obleza.db.entity.DebLockingMoreEntity;
import com.obleza.db.entity.Genre;
import com.obleza.db.entity.UnlockMoreModel;

public final class MoreVideoItemClickListener implements AreaAdapter.AreaSelectListener {

    public final UnlockMoreModel model;

    @Override
    public void onAreaSelected(int position) {
        // The position must index model.data, because an index outside the list makes List.get
        // throw.
        DebLockingMoreEntity item = model.data.get(position);
        Genre bundle = new Genre(item.getName(), item.getId(), item.getGenre_id());
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity_main_module/more_video_list")
                .withSerializable("AROUTER_KEY_MORE_VIDEO", bundle)
                .withBoolean("AROUTER_KEY_SHOW_SEARCH_TAG", true)
                .navigation();
    }

    public MoreVideoItemClickListener(UnlockMoreModel model) {
        this.model = model;
    }
}
