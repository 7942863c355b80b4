/*
 * Supplies the initializer for AdPauseManager's lazy entry list: each invoke returns a new empty
 * ArrayList, and the manager passes the shared INSTANCE to lazy.
 */
package ad.multiple;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EntryListFactory extends Lambda<ArrayList<AdPauseManager.AdEntry>> implements Function0<ArrayList<AdPauseManager.AdEntry>> {
    public static final EntryListFactory INSTANCE = new EntryListFactory();

    @Override
    public final ArrayList<AdPauseManager.AdEntry> invoke() {
        return new ArrayList();
    }

    public EntryListFactory() {
        super(0);
    }

}
