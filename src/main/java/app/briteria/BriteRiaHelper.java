/*
 * Prepares an ExoPlayer DownloadHelper and turns the result into a download sent to one of two
 * download services. The constructor starts preparation at once, and results come back through
 * onPrepared or onPrepareError. onPrepared takes the whole-stream route when there are no periods,
 * no mapped track info, or no renderer of type 1, 2 or 3 with track groups. Otherwise it rebuilds
 * the track selections for each period and renderer from the default parameters. Every route
 * builds a request through buildDownloadRequest, hands it to startDownload, and releases the
 * helper. The listener gets onError on a preparation failure or an empty selection, and gets
 * onStart only after the per-renderer route starts a download.
 */
package app.briteria;

import android.content.Context;

import app.download.manager.DownloadCallback;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.sollano.briteria.phone.MDownloadService;
import com.sollano.briteria.sd.MDownloadServiceSD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

/**
 * A helper for preparing and starting downloads.
 */
public final class BriteRiaHelper implements DownloadHelper.Callback {

    /**
     * Used only to address the download service in startDownload.
     */
    public final Context context;
    /**
     * Each exit from onPrepared and onPrepareError releases this helper whenever it is non-null.
     */
    public final DownloadHelper downloadHelper;
    /**
     * May be null; every call on it is guarded by a null check.
     */
    public final DownloadCallback listener;
    /**
     * Encoded as UTF-8 and passed as the data bytes of each download request.
     */
    public final String name;
    /**
     * Null until onPrepared stores the mapping of period 0; the selection loop reads it back from
     * here.
     */
    public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    /**
     * True sends downloads to MDownloadServiceSD, false sends them to MDownloadService.
     */
    public final boolean useSdService;

    public BriteRiaHelper(
            Context context,
            DownloadHelper downloadHelper,
            String name,
            DownloadCallback listener,
            boolean useSdService) {
        this.context = context;
        this.downloadHelper = downloadHelper;
        this.name = name;
        this.listener = listener;
        this.useSdService = useSdService;

        // Preparation starts inside the constructor, so every field must be assigned before this
        // call.
        downloadHelper.prepare(this);
    }

    @Override
    public void onPrepareError(DownloadHelper helper, IOException e) {
        Log.e("M3u8DownloadHelper", "Failed to start download", e);
        // On this route the listener hears onError and never onStart.
        if (listener != null)
            listener.onError();
        if (downloadHelper != null)
            downloadHelper.release();
    }

    @Override
    public void onPrepared(DownloadHelper downloadHelper) {
        MappingTrackSelector.MappedTrackInfo mapped;
        int periodCount;
        // The parameter shadows the field of the same name: only this count is read from the
        // parameter, and all later calls go through this.downloadHelper.
        periodCount = downloadHelper.getPeriodCount();

        DownloadRequest request;

        // With zero periods there are no tracks to pick, so the whole stream is requested with no
        // selections.
        if (periodCount == 0) {
            Log.d("M3u8DownloadHelper", "No periods found. Downloading entire stream1.");
            request = buildDownloadRequest();
            if (request == null) {
                if (this.downloadHelper != null)
                    this.downloadHelper.release();
                return;
            }

            startDownload(request);
            // No null check is needed here, because a non-null request means the helper was
            // non-null; buildDownloadRequest returns null otherwise.
            this.downloadHelper.release();
            return;
        } else if (this.downloadHelper != null) {
            // Only the mapping of period 0 is taken, and the loop below reuses it for every
            // period.
            mapped = this.downloadHelper.getMappedTrackInfo(0);
        } else {
            mapped = null;
        }
        this.mappedTrackInfo = mapped;
        // Each whole-stream fallback returns early, so onStart is reached only by the per-renderer
        // path below.
        if (mapped == null) {
            Log.d("M3u8DownloadHelper", "No periods found. Downloading entire stream2.");
            request = this.buildDownloadRequest();
            if (request != null) {
                this.startDownload(request);
            }
            if (this.downloadHelper != null)
                this.downloadHelper.release();
            return;
        }
        int rendererCount = mapped.getRendererCount();
        // Stays false unless some renderer has track groups and type 1, 2 or 3. For example, a
        // single renderer of type 4 leaves it false and leads to the whole-stream route.
        boolean view = false;
        // look for a renderer of type 1, 2 or 3 that has track groups
        for (int renderer = 0; renderer < rendererCount; ++renderer) {
            TrackGroupArray trackGroups = mapped.getTrackGroups(renderer);
            if (trackGroups.length != 0) {
                int rendererType = mapped.getRendererType(renderer);
                boolean matches = true;
                if (rendererType != 1 && rendererType != 2 && rendererType != 3) {
                    matches = false;
                }
                if (matches) {
                    view = true;
                    break;
                }
            }
        }
        if (!view) {
            Log.d("M3u8DownloadHelper", "No dialog content. Downloading entire stream3.");
            request = this.buildDownloadRequest();
            if (request != null) {
                this.startDownload(request);
            }
            if (this.downloadHelper != null)
                this.downloadHelper.release();
            return;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.mappedTrackInfo;
        if (this.downloadHelper != null && mappedTrackInfo != null) {
            // The period count is read again from the field, and each period in turn gets fresh
            // selections.
            int periods = this.downloadHelper.getPeriodCount();
            for (int period = 0; period < periods; ++period) {
                // Earlier selections of this period are cleared before the renderers are walked
                // again.
                this.downloadHelper.clearTrackSelections(period);
                MappingTrackSelector.MappedTrackInfo info = this.mappedTrackInfo;
                int renderers = info.getRendererCount();
                for (int renderer = 0; renderer < renderers; ++renderer) {
                    TrackGroupArray trackGroups = info.getTrackGroups(renderer);
                    // Overrides come from the static default parameters, not from any earlier
                    // state of this helper.
                    DefaultTrackSelector.SelectionOverride override = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS.getSelectionOverride(renderer, trackGroups);
                    List<DefaultTrackSelector.SelectionOverride> overrides = override != null
                            ? Collections.singletonList(override) : Collections.emptyList();
                    // Every renderer gets a selection here, including those with empty track
                    // groups or an unmatched type. The override list holds either one override or
                    // none.
                    this.downloadHelper.addTrackSelectionForSingleRenderer(period, renderer, DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS, overrides);
                }
            }
            // Built after the selection loop, so its stream keys reflect the selections just
            // added.
            request = this.buildDownloadRequest();
            if (request == null) {
                // A null request releases the helper without notifying the listener.
                this.downloadHelper.release();
            } else {
                List entries = request.streamKeys;
                // A request with no entries starts nothing and is reported as an error.
                if (entries.isEmpty()) {
                    this.downloadHelper.release();
                    if (this.listener != null)
                        this.listener.onError();
                    return;
                } else {
                    this.startDownload(request);
                    this.downloadHelper.release();
                }
            }
        } else {
            // Reached when the helper or the stored mapping is null. The listener then gets
            // onError and no download starts.
            if (this.listener != null)
                this.listener.onError();
            if (this.downloadHelper != null)
                this.downloadHelper.release();
            return;
        }

        // listener.onStart runs only once a download was started on this path.
        if (this.listener != null)
            this.listener.onStart();

    }

    /**
     * Returns null when there is no helper; callers then skip startDownload.
     */
    public final DownloadRequest buildDownloadRequest() {
        DownloadRequest request;
        if (downloadHelper != null) {
            // The request id is the text of the media's uri, so requests built from the same uri
            // share an id.
            byte[] data = Util.getUtf8Bytes(name);
            request = downloadHelper.getDownloadRequest(data);
        } else {
            request = null;
        }
        return request;
    }

    /**
     * The final true argument is the foreground flag of DownloadService.sendAddDownload.
     */
    public final void startDownload(DownloadRequest request) {
        if (useSdService) {
            DownloadService.sendAddDownload(this.context, MDownloadServiceSD.class, request, true);
        } else {
            DownloadService.sendAddDownload(this.context, MDownloadService.class, request, true);
        }
    }
}
