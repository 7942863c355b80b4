/*
 * Gives the player module's classes copies of the app's R.layout ids under the same names, one
 * field per layout.
 */
package app.binding;

import com.obleza.tv.R;

/** The layouts the player module's classes inflate. */
public final class LayoutRes {
    public static final int item_episode = R.layout.item_episode;
    public static final int item_episode_1 = R.layout.item_episode_1;
    public static final int item_speed = R.layout.item_speed;
    public static final int layout_episode_list = R.layout.layout_episode_list;
    public static final int video_right_controller = R.layout.video_right_controller;
}
