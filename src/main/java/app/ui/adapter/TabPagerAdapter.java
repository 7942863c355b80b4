/*
 * Serves a list of BaseFragment pages to a pager, and takes each tab's title from the fragment's
 * title field.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;

import java.util.ArrayList;

import app.ui.base.BaseFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

@SuppressLint({"WrongConstant"})
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<BaseFragment> fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList<BaseFragment> arrayList) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the resumed
        // state.
        super(fragmentManager, 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "fragmentList");
        this.fragments = arrayList;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.fragments.get(i).title;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    /** Pages are keyed by their fragment, not their position, so a rebuilt list shows its new fragments. */
    @Override
    public long getItemId(int i) {
        return System.identityHashCode(this.fragments.get(i));
    }

    @Override
    public int getItemPosition(Object object) {
        int i = this.fragments.indexOf(object);
        return i < 0 ? POSITION_NONE : i;
    }
}
