package app.briteria;

import android.content.Context;
import android.util.Log;

import app.download.manager.DownloadCallback;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.sollano.briteria.phone.MDownloadService;
import com.sollano.briteria.sd.MDownloadServiceSD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m.z.t_2;

import n.f.b.b.g1.b0;
import n.f.b.b.i1.e0;
import n.f.b.b.k1.e;
import n.f.b.b.n1.g0;
import n.f.b.b.n1.p_2;
import n.f.c.r.j;

import s.l.i;

/**
 * A helper for preparing and starting downloads.
 */
public final class BriteRiaHelper implements DownloadHelper.b {

    public final Context context;
    public final DownloadHelper downloadHelper;
    public final DownloadCallback listener;
    public final String name;
    public e.a mappedTrackInfo;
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

        // z is true only when downloadHelper.j is still unset. This helper is then stored in j
        // before any posted work can run.
        boolean z;
        if (downloadHelper.j == null) {
            z = true;
        } else {
            z = false;
        }
        t_2.v(z);
        downloadHelper.j = this;
        n.f.b.b.i1.t_2 source = downloadHelper.d_1921;
        if (source != null) {
            downloadHelper.k = new DownloadHelper.e(source, downloadHelper);
        } else {
            // When d_1921 is absent, j(this) is posted to downloadHelper.h instead of running
            // inside the constructor.
            downloadHelper.h.post(() -> {
                DownloadHelper downloadHelper1 = downloadHelper;
                downloadHelper1.j(this);
            });
        }
    }

    @Override
    public void a(DownloadHelper helper, IOException e) {
        // The IOException is logged and no download request is built on this path.
        p_2.b("M3u8DownloadHelper", "Failed to start download", e);
        if (listener != null)
            listener.onStart();
        if (downloadHelper != null)
            downloadHelper.k();
    }

    @Override
    public void b(DownloadHelper downloadHelper) {
        e.a mapped;
        int periodCount;
        // Only this check reads the parameter, which shadows the field; everything below uses
        // this.downloadHelper.
        if (downloadHelper.d_1921 == null) {
            periodCount = 0;
        } else {
            t_2.v(downloadHelper.i);
            periodCount = downloadHelper.l.length;
        }

        DownloadRequest request;

        if (periodCount == 0) {
            Log.d("M3u8DownloadHelper", "No periods found. Downloading entire stream1.");
            request = buildDownloadRequest();
            if (request == null) {
                if (this.downloadHelper != null)
                    this.downloadHelper.k();
                return;
            }

            startDownload(request);
            // The request is non-null here, so downloadHelper is non-null and needs no check.
            this.downloadHelper.k();
            return;
        } else if (this.downloadHelper != null) {
            t_2.v(this.downloadHelper.i);
            mapped = this.downloadHelper.m_3[0];
        } else {
            mapped = null;
        }
        this.mappedTrackInfo = mapped;
        // Each whole-stream fallback returns early, so onStop is reached only by the per-renderer
        // path below.
        if (mapped == null) {
            Log.d("M3u8DownloadHelper", "No periods found. Downloading entire stream2.");
            request = this.buildDownloadRequest();
            if (request != null) {
                this.startDownload(request);
            }
            if (this.downloadHelper != null)
                this.downloadHelper.k();
            return;
        }
        int rendererCount = mapped.a;
        boolean view = false;
        // look for a renderer of type 1, 2 or 3 that has track groups
        for (int renderer = 0; renderer < rendererCount; ++renderer) {
            e0 trackGroups = mapped.c[renderer];
            if (trackGroups.a != 0) {
                int rendererType = mapped.b[renderer];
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
                this.downloadHelper.k();
            return;
        }
        e.a mappedTrackInfo = this.mappedTrackInfo;
        if (this.downloadHelper != null && mappedTrackInfo != null) {
            int periods;
            if (this.downloadHelper.d_1921 == null) {
                periods = 0;
            } else {
                t_2.v(this.downloadHelper.i);
                periods = this.downloadHelper.l.length;
            }
            for (int period = 0; period < periods; ++period) {
                DownloadHelper current = this.downloadHelper;
                t_2.v(current.i);
                // Earlier entries of n_3 for this period are cleared before the renderers are
                // walked again.
                for (int renderer = 0; renderer < current.f.length; ++renderer) {
                    current.n_3[period][renderer].clear();
                }
                e.a info = this.mappedTrackInfo;
                int renderers = info.a;
                for (int renderer = 0; renderer < renderers; ++renderer) {
                    e.a mappedTrackInfo2 = this.mappedTrackInfo;
                    e0 trackGroups = mappedTrackInfo2.c[renderer];
                    // Overrides come from the static DownloadHelper.r, not from any earlier state
                    // of this helper.
                    n.f.b.b.k1.c.d defaultParameters = DownloadHelper.r;
                    n.f.b.b.k1.c.f override = defaultParameters.d(renderer, trackGroups);
                    List overrides;
                    if (override != null) {
                        overrides = j.K0(override);
                    } else {
                        overrides = i.a_4;
                    }
                    DownloadHelper helper = this.downloadHelper;
                    n.f.b.b.k1.c.d parameters = DownloadHelper.r;
                    t_2.v(helper.i);
                    n.f.b.b.k1.c.e builder = parameters.a();
                    // The flag passed to builder.d is true for every renderer except the current
                    // one.
                    for (int other = 0; other < helper.m_3[period].a; ++other) {
                        boolean disabled;
                        if (other != renderer) {
                            disabled = true;
                        } else {
                            disabled = false;
                        }
                        builder.d(other, disabled);
                    }
                    // With no overrides, the parameters are built and applied once. Otherwise the
                    // same builder gets each override in turn, and each is followed by a build and
                    // helper.l(period).
                    if (overrides.isEmpty()) {
                        n.f.b.b.k1.c.d builtParameters = builder.b();
                        t_2.v(helper.i);
                        helper.e.k(builtParameters);
                        helper.l(period);
                    } else {
                        e0 trackGroups2 = helper.m_3[period].c[renderer];
                        for (int index = 0; index < overrides.size(); ++index) {
                            builder.e(renderer, trackGroups2, (n.f.b.b.k1.c.f) overrides.get(index));
                            n.f.b.b.k1.c.d builtParameters = builder.b();
                            t_2.v(helper.i);
                            helper.e.k(builtParameters);
                            helper.l(period);
                        }
                    }
                }
            }
            request = this.buildDownloadRequest();
            if (request == null) {
                this.downloadHelper.k();
            } else {
                List entries = request.d;
                // A request with no entries starts nothing, but downloadHelper.k() is still
                // called.
                if (entries.isEmpty()) {
                    this.downloadHelper.k();
                } else {
                    this.startDownload(request);
                    this.downloadHelper.k();
                }
            }
        } else {
            if (this.listener != null)
                this.listener.onStart();
            if (this.downloadHelper != null)
                this.downloadHelper.k();
        }

        // listener.onStop runs whether or not a download was started on this path.
        if (this.listener != null)
            this.listener.onStop();

    }

    public final DownloadRequest buildDownloadRequest() {
        DownloadRequest request;
        if (downloadHelper != null) {
            // The request id is the text of downloadHelper.b, so requests built from the same b
            // share an id.
            byte[] data = g0.P(name);
            final String id = downloadHelper.b.toString();
            // With no d_1921, the request carries an empty list.
            if (downloadHelper.d_1921 == null) {
                return new DownloadRequest(
                        id,
                        downloadHelper.a,
                        downloadHelper.b,
                        Collections.emptyList(),
                        downloadHelper.c_3,
                        data
                );
            }

            t_2.v(downloadHelper.i);
            final ArrayList<b0> list = new ArrayList<>();
            final ArrayList<n.f.b.b.k1.g> list2 = new ArrayList<>();
            for (int length = downloadHelper.n_3.length, period = 0; period < length; ++period) {
                // list2 is reset for each period, so k.i[period].x sees only that period's
                // entries.
                list2.clear();
                for (int rendererCount = downloadHelper.n_3[period].length, renderer = 0; renderer < rendererCount; ++renderer) {
                    list2.addAll(downloadHelper.n_3[period][renderer]);
                }
                list.addAll(
                        downloadHelper.k.i[period].x(list2));
            }
            request = new DownloadRequest(id, downloadHelper.a, downloadHelper.b, list, downloadHelper.c_3,
                    data);
        } else {
            request = null;
        }
        return request;
    }

    public final void startDownload(DownloadRequest request) {
        // Only the service class differs between the two branches; the request and the final true
        // are the same.
        if (useSdService) {
            n.f.b.b.g1.t_2.l(this.context, MDownloadServiceSD.class, request, true);
        } else {
            n.f.b.b.g1.t_2.l(this.context, MDownloadService.class, request, true);
        }
    }
}
