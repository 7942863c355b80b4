package app.ui.adapter;

import android.annotation.SuppressLint;

import java.util.ArrayList;

import app.ui.base.BaseFragment;
import m.n.d.r_2;
import m.n.d.y;

@SuppressLint({"WrongConstant"})
public final class TabPagerAdapter extends y {
    public ArrayList<BaseFragment> fragments;

    public TabPagerAdapter(r_2 fragmentManager, ArrayList<BaseFragment> arrayList) {
        super(fragmentManager, 1);
        s.p.c.g.e(fragmentManager, "fm");
        s.p.c.g.e(arrayList, "fragmentList");
        this.fragments = arrayList;
    }

    @Override
    public CharSequence d(int i) {
        return this.fragments.get(i).title;
    }

    @Override
    public int c() {
        return this.fragments.size();
    }
}
