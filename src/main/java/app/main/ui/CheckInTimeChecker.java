/*
 * Reads the stored login record and decides whether a check-in is due, as the body of an RxJava
 * observable. When the current time has reached the record's check-in time, the record goes
 * downstream through onNext. Otherwise the stream fails with a NullPointerException, which
 * LoginErrorHandler leaves unreported.
 */
package app.main.ui;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.LoginEntity;

import java.util.Calendar;

import app.db.dao.LoginDaoImpl;
import io.reactivex.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckInTimeChecker extends Lambda<Unit> implements Function1<ObservableEmitter<LoginEntity>, Unit> {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final CheckInTimeChecker INSTANCE = new CheckInTimeChecker();

    public CheckInTimeChecker() {
        // Arity 1: the lambda takes only the emitter.
        super(1);
    }

    @Override
    public Unit invoke(ObservableEmitter<LoginEntity> observableEmitter) {
        // The database read runs before the disposal check, so it still happens when the
        // subscriber has already gone.
        LoginEntity findLogin = ((LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao()).findLogin();
        if (!observableEmitter.isDisposed()) {
            Calendar instance = Calendar.getInstance();
            // before the stored check-in time no check-in is due
            if (instance.getTimeInMillis() < findLogin.getCheckInTime()) {
                observableEmitter.onError(new NullPointerException());
            } else {
                observableEmitter.onNext(findLogin);
            }
        }
        return Unit.INSTANCE;
    }
}
