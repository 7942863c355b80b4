/*
 * Replaces the stored ad configuration with a freshly fetched ad response. It first deletes every
 * stored ad row through the DAO's prepared delete statement. It then turns each advertising entry
 * that has at least one advertiser slot into one AdContent, with one AdInfo per slot, and inserts
 * each AdContent in its own transaction. VersionCheckAction builds it, passing itself so that the
 * presenter can be reached, and uses it as the success handler of the ad request.
 */
package app.home.tab;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.dao.AdDaoImpl;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.AdContent;
import com.obleza.db.entity.AdInfo;
import com.obleza.db.entity.NewAdEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Success handler for the ad request: takes a NewAdEntity and always returns Unit.
 */
public final class AdSaveAction extends Lambda implements Function1 {
    public final VersionCheckAction versionChecker;

    public AdSaveAction(VersionCheckAction versionCheckAction) {
        super(1);
        this.versionChecker = versionCheckAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        boolean z;
        NewAdEntity newAdEntity = (NewAdEntity) obj;
        Intrinsics.checkNotNullParameter(newAdEntity, "newAdEntity");
        AdDaoImpl adDaoImpl = (AdDaoImpl) RoomDatabaseUtils.Companion.getInstance().getAdDao();
        // The delete runs before the emptiness check, so a response with a null or empty
        // advertising list leaves the ad table empty instead of keeping the old ads.
        adDaoImpl.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = adDaoImpl.deleteStatement.acquire();
        adDaoImpl.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            adDaoImpl.database.setTransactionSuccessful();
        } finally {
            adDaoImpl.database.endTransaction();
            // Releasing the statement in finally hands the shared prepared statement back to the
            // DAO even when the delete throws.
            adDaoImpl.deleteStatement.release(acquire);
        }
        // Throws only if the owning action holds no presenter; the presenter is not used after
        // this.
        Objects.requireNonNull(this.versionChecker.presenter);
        if (newAdEntity.advertising != null) {
            z = newAdEntity.advertising.isEmpty();
        } else {
            z = true;
        }
        if (!z) {
            Iterable iterable = newAdEntity.advertising;
            Intrinsics.checkNotNullExpressionValue(iterable, "newAdEntity.advertising");
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                NewAdEntity.AdvertisingResponse advertisingResponse = (NewAdEntity.AdvertisingResponse) it.next();
                // Entries with null or empty advertises are skipped, so no AdContent with an empty
                // adInfo list is ever stored.
                if (advertisingResponse.advertises != null && !advertisingResponse.advertises.isEmpty()) {
                    AdContent adContent = new AdContent();
                    adContent.adId = advertisingResponse.ad_id;
                    adContent.adType = advertisingResponse.template;
                    adContent.adInfo = new ArrayList<>();
                    Iterable iterable2 = advertisingResponse.advertises;
                    Intrinsics.checkNotNullExpressionValue(iterable2, "entity.advertises");
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        NewAdEntity.AdvertisingResponse.AdvertisesResponse advertisesResponse = (NewAdEntity.AdvertisingResponse.AdvertisesResponse) it2.next();
                        AdInfo adInfo = new AdInfo();
                        adInfo.advertiser = advertisesResponse.advertisers;
                        // Every slot copies the entry's template as its type, so all AdInfo of one
                        // AdContent share one type. For example, an entry with template T and two
                        // advertises yields one AdContent of type T holding two AdInfo, both typed
                        // T.
                        adInfo.ad_type = advertisingResponse.template;
                        adInfo.ad_position = advertisesResponse.advertising_id;
                        adInfo.timeout = advertisesResponse.req_timeout;
                        adInfo.isCache = advertisesResponse.cache_next;
                        adContent.adInfo.add(adInfo);
                    }
                    adDaoImpl.database.assertNotSuspendingTransaction();
                    // Each AdContent gets its own transaction, so if one insert throws, earlier
                    // inserts stay committed and later entries are not processed.
                    adDaoImpl.database.beginTransaction();
                    try {
                        adDaoImpl.insertionAdapter.insert(adContent);
                        adDaoImpl.database.setTransactionSuccessful();
                    } finally {
                        adDaoImpl.database.endTransaction();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
