/*
 * start drives the whole run. It launches the splash and prints and draws it, then waits in real
 * time and idles the main looper. It then reads the intent the splash started. Only when that
 * intent targets MainActivity does it go on to showMain. waitFor is the polling step used between
 * loads, and show combines the recursive text dump from print with a PNG rendered from the same
 * decor view. Output pictures go under target/.
 */
package com.obleza.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.download.ui.RecommendFragment;
import app.ui.adapter.TabPagerAdapter;
import app.ui.base.BaseFragment;

import com.obleza.main.MainActivity;
import com.obleza.main.SplashActivity;
import com.obleza.main.fragment.HomeTabOtherFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start command (see README): starts the stand-in backend on a free loopback port and points
 * the app at it, launches the app's launcher screen under Robolectric, prints what it shows and
 * where its timer goes, and writes a PNG of the screen; then the same for the main screen it opens,
 * with the first items of its recommend and first genre tabs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {

    @Test
    public void start() throws Exception {
        // Backend.start returns the server already started by AppTest's setup, so this call only
        // prints its address.
        System.out.println("stand-in backend (stubs/server) at " + Backend.start().baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // visible() attaches the decor view to a window so it is laid out with a nonzero size
        // before show draws it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().visible().get();
        show(splash, "target/splash.png");
        // Waits in real time, then runs what the main looper has queued, so work done off the main
        // thread during the wait reaches the UI.
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not open started screens; the shadow application records each
        // startActivity intent, and this takes the next one not yet read, or null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("after the splash's timer: " + (next == null ? "no screen started"
                : "started " + next.getComponent().getClassName()) + (splash.isFinishing() ? ", splash finished" : ""));
        if (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            // MainActivity is built by hand from the recorded intent, so it gets whatever extras
            // the splash put on it.
            showMain(next);
        }
    }

    /** The main screen: its tabs, the first items of the recommend and first genre tabs, and its PNG. */
    static void showMain(Intent intent) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        List<BaseFragment> tabs = ((TabPagerAdapter) pager.getAdapter()).fragments;
        List<String> titles = new ArrayList<>();
        tabs.forEach(tab -> titles.add(tab.title));
        System.out.println("main screen tabs: " + titles);
        // The casts assume the first tab is the recommend fragment and the second a genre
        // fragment.
        RecommendFragment recommend = (RecommendFragment) tabs.get(0);
        waitFor(() -> !recommend.getDataList().isEmpty());
        List<String> carousel = new ArrayList<>();
        RecommendFragment.getBannerList(recommend).forEach(item -> carousel.add(item.getName()));
        List<String> rows = new ArrayList<>();
        recommend.getDataList().stream().limit(8).forEach(item -> rows.add(item.getName()));
        System.out.println(titles.get(0) + " tab: carousel " + carousel + ", first rows " + rows);
        // The second page is made current so the genre tab is showing while its list loads.
        pager.setCurrentItem(1);
        HomeTabOtherFragment genre = (HomeTabOtherFragment) tabs.get(1);
        waitFor(() -> !genre.getAdapterList().isEmpty());
        List<String> items = new ArrayList<>();
        genre.getAdapterList().stream().limit(6).forEach(item -> items.add(item.getName()));
        System.out.println(titles.get(1) + " tab: " + genre.loadedCount + " titles, first " + items);
        // Back to the first tab, with the looper idled, so the picture shows the recommend tab.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        show(main, "target/main.png");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 tries with a 25 ms sleep each, about 10 s. It returns quietly when the tries
        // run out, so callers go on with the condition possibly still false. Each try idles the
        // main looper so results posted from worker threads get applied.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void show(Activity activity, String png) throws Exception {
        System.out.println("screen " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out; the PNG is written at quality 100.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the screen: " + png);
    }

    static void print(View view, String indent) {
        // A hidden view's whole subtree is skipped, including visible children of a GONE or
        // INVISIBLE parent.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews print nothing. Every line uses the same indent, so the output is flat
        // rather than nested.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
