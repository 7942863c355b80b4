/*
 * A LinearLayout side panel for a video player with three horizontal option rows: playback speed,
 * clarity and display mode. onFinishInflate binds a SpeedAdapter to each row's RecyclerView. Each
 * row's callback ignores a repeat tap; otherwise it stores the new index, marks it selected in the
 * adapter, reports it to the SpeedClarityListener and hides the panel. The listener is read at tap
 * time, so it may be set after inflation. The three selected indexes are the panel's only state.
 */
package com.sollano.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.binding.LayoutRes;
import app.binding.ResourceIds;
import adapter.SpeedAdapter;
import app.player.callback.OnSpeedSelectedListener;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class RightControllerView extends LinearLayout {
    /**
     * The selected clarity index starts at 0, which is the same index the clarity adapter is
     * created with.
     */
    public int clarityIndex;
    public ArrayList<String> clarities;
    /**
     * The selected index into radios starts at 0, so the first entry is selected, matching the
     * display-mode adapter's initial selection.
     */
    public int radioIndex;
    public HashMap viewCache;
    public final String[] speeds;
    public final String[] radios;

    /**
     * The default of 1 points at "1.0X" in speeds, which is normal playback, and the speed adapter
     * starts with that chip selected.
     */
    public int speedIndex = 1;

    public RightControllerView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        this.speeds = new String[]{"0.75X", "1.0X", "1.25X", "1.5X", "2.0X"};
        this.radios = new String[]{"自动", "4:3", "16:9", "拉伸", "填充"};
        // An empty clarity list lets onFinishInflate bind the speed row before any clarity arrives.
        this.clarities = new ArrayList<>();
        // Attaching the layout to this view makes the RecyclerViews its children, so
        // findCachedView can reach them by id.
        LayoutInflater.from(context).inflate(LayoutRes.video_right_controller, this, true);
    }

    /**
     * The row callbacks read the listener through this getter on every tap, so replacing it later
     * takes effect without rebinding the adapters.
     */
    public final SpeedClarityListener getOnSpeedClarityClickListener() {
        return this.onSpeedClarityClickListener;
    }

    @Override
    public void onFinishInflate() {
        SpeedAdapter speed;
        SpeedAdapter clarity;
        super.onFinishInflate();
        // The speed and clarity rows are bound only while the speed row has no adapter, so a
        // repeated call leaves them untouched. The display-mode row below has no such guard and
        // gets a fresh adapter on every call.
        if(this.clarities != null) {
            RecyclerView speedLayoutView1 = (RecyclerView)this.findCachedView(ResourceIds.speedRecycler);
            Intrinsics.checkNotNullExpressionValue(speedLayoutView1, "speedRecycler");
            if(speedLayoutView1.getAdapter() == null) {
                RecyclerView speedLayoutView2 = (RecyclerView)this.findCachedView(ResourceIds.speedRecycler);
                Intrinsics.checkNotNullExpressionValue(speedLayoutView2, "speedRecycler");
                // Orientation 0 is RecyclerView's horizontal layout, so each option row scrolls
                // sideways.
                speedLayoutView2.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
                ((RecyclerView)this.findCachedView(ResourceIds.speedRecycler)).setHasFixedSize(true);
                int curSpeed = this.speedIndex;
                ArrayList speedData = (ArrayList) ArraysKt.toMutableList(this.speeds);
                speed = new SpeedAdapter(curSpeed, speedData);
                speed.listener = new OnSpeedSelectedListener() {
                    @Override
                    public void onSpeedSelected(int speedIndex) {
                        // Tapping the chip that is already selected returns here: the panel stays
                        // open and the listener is not called.
                        if(RightControllerView.this.speedIndex == speedIndex) {
                            return;
                        }
                        RightControllerView.this.speedIndex = speedIndex;
                        speed.selectedIndex = speedIndex;
                        speed.notifyDataSetChanged();
                        SpeedClarityListener listener = RightControllerView.this.getOnSpeedClarityClickListener();
                        if(listener != null) {
                            // Type 0 marks a speed change. For example, tapping the fourth chip
                            // sends (0, 3, "1.5X").
                            listener.onItemSelected(0, speedIndex, RightControllerView.this.speeds[speedIndex]);
                        }

                        // 8 is View.GONE, so every accepted selection closes the panel.
                        RightControllerView.this.setVisibility(8);
                    }
                };
                RecyclerView speedRecycler = (RecyclerView)this.findCachedView(ResourceIds.speedRecycler);
                Intrinsics.checkNotNullExpressionValue(speedRecycler, "speedRecycler");
                speedRecycler.setAdapter(speed);
                Intrinsics.checkNotNull(this.clarities);

                // The clarity row gets an adapter only if clarities already holds entries at this
                // point. With the empty list the constructor creates, that row stays unbound.
                if(this.clarities.size() > 0) {
                    RecyclerView clarityLayoutView = (RecyclerView)this.findCachedView(ResourceIds.clarityRecycler);
                    Intrinsics.checkNotNullExpressionValue(clarityLayoutView, "clarityRecycler");
                    clarityLayoutView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
                    ((RecyclerView)this.findCachedView(ResourceIds.clarityRecycler)).setHasFixedSize(true);
                    ArrayList<String> clarityData = this.clarities;
                    Intrinsics.checkNotNull(clarityData);

                    clarity = new SpeedAdapter(0, clarityData);
                    clarity.listener = new OnSpeedSelectedListener() {
                        @Override
                        public void onSpeedSelected(int clarityIndex) {
                            if(RightControllerView.this.clarityIndex == clarityIndex) {
                                return;
                            }
                            RightControllerView.this.clarityIndex = clarityIndex;
                            clarity.selectedIndex = clarityIndex;
                            clarity.notifyDataSetChanged();
                            SpeedClarityListener listener = RightControllerView.this.getOnSpeedClarityClickListener();
                            if(listener != null) {
                                Intrinsics.checkNotNull(RightControllerView.this.clarities);
                                // The label is read from clarities at tap time, so the list must
                                // still contain the tapped index when the tap happens.
                                String clarityName = RightControllerView.this.clarities.get(clarityIndex);
                                Intrinsics.checkNotNullExpressionValue(clarityName, "claritys!![pos]");
                                // Type 1 marks a clarity change, sent with the row index and that
                                // clarity's label.
                                listener.onItemSelected(1, clarityIndex, clarityName);
                            }

                            RightControllerView.this.setVisibility(8);
                        }
                    };
                    RecyclerView clarityRecycler = (RecyclerView)this.findCachedView(ResourceIds.clarityRecycler);
                    Intrinsics.checkNotNullExpressionValue(clarityRecycler, "clarityRecycler");
                    clarityRecycler.setAdapter(clarity);
                }
            }
        }

        RecyclerView radioLayoutView = (RecyclerView)this.findCachedView(ResourceIds.radioRecycler);
        Intrinsics.checkNotNullExpressionValue(radioLayoutView, "radioRecycler");
        radioLayoutView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        ((RecyclerView)this.findCachedView(ResourceIds.radioRecycler)).setHasFixedSize(true);
        int curRadio = this.radioIndex;
        ArrayList radioData = (ArrayList) ArraysKt.toMutableList(this.radios);
        SpeedAdapter radio = new SpeedAdapter(curRadio, radioData);
        radio.listener = new OnSpeedSelectedListener() {
            @Override
            public void onSpeedSelected(int radioIndex) {
                if(RightControllerView.this.radioIndex == radioIndex) {
                    return;
                }
                RightControllerView.this.radioIndex = radioIndex;
                radio.selectedIndex = radioIndex;
                radio.notifyDataSetChanged();
                RightControllerView.SpeedClarityListener listener = RightControllerView.this.getOnSpeedClarityClickListener();
                if(listener != null) {
                    // Type 2 marks a display-mode change. For example, choosing the third entry
                    // sends (2, 2, "16:9").
                    listener.onItemSelected(2, radioIndex, RightControllerView.this.radios[radioIndex]);
                }

                RightControllerView.this.setVisibility(8);
            }
        };
        RecyclerView radioRecycler = (RecyclerView)this.findCachedView(ResourceIds.radioRecycler);
        Intrinsics.checkNotNullExpressionValue(radioRecycler, "radioRecycler");
        radioRecycler.setAdapter(radio);
    }

    public final void setOnSpeedClarityClickListener(SpeedClarityListener listener) {
        this.onSpeedClarityClickListener = listener;
    }

    /**
     * This works the same as in the episode list view: each id is looked up once and kept, but a
     * null result is looked up again on the next call.
     */
    public View findCachedView(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(viewId));
        if(view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    public SpeedClarityListener onSpeedClarityClickListener;

    /**
     * Receives each accepted selection. type is 0 for speed, 1 for clarity and 2 for display mode;
     * pos is the row index and content is the label shown on the chip.
     */
    public interface SpeedClarityListener {
        void onItemSelected(int type, int pos, String content);
    }

}
