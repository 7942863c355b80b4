/*
 * Static slot holding the Context that all analytics reporting calls use.
 */
package analytics;

import android.content.Context;

public final class AnalysisContextHolder {

    public static Context analysisContext;
}
