/*
 * Shows the unlock-more screen: avatar, name, unlocked-day count, a daily sign-in status and a
 * list of unlockable categories. onCreate reads its data from the in-memory
 * BaseApplication.loginModel or, if that is null, from the stored login row. With only the stored
 * row and days still needed, it calls requestSignIn, whose successful sign-in runs
 * applySignInResult. When no days remain, applySignInResult and the in-memory branch of onCreate
 * set the home tab to "both", delete a version row, post a TabRefreshEvent, hide the sign-in block
 * and call loadUnlockList to fill the RecyclerView. Every network callback first checks
 * isFinishing and isDestroyed, so it never touches the views of a closed screen.
 */
package com.obleza.main;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obleza.common.base.BaseApplication;
import com.obleza.common.bean.LoginModel;
import com.obleza.common.widget.LoadingView;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.DebLockingMoreEntity;
import com.obleza.db.entity.HomeModel;
import com.obleza.db.entity.LoginEntity;
import com.obleza.db.entity.UnlockMoreModel;
import com.obleza.main.model.LoginRequest;
import com.obleza.main.model.TabRefreshEvent;
import com.obleza.main.present.BasePresenter;
import com.obleza.main.present.UnlockMorePresenter;
import com.obleza.main.widget.HeadView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.LazyKt;
import app.ui.base.BaseActivity;
import app.ui.dialog.CommonDialog;
import app.util.ChannelUtilsKt;
import app.util.ImageLoader;
import app.util.ToastHolder;
import app.db.dao.HomeTabDaoImpl;
import app.db.dao.LoginDaoImpl;
import app.db.dao.VersionEntityDao;
import app.main.ui.ColorRes;
import app.main.ui.DebLockingDismissListener;
import app.main.ui.LayoutRes;
import app.main.ui.LockingMoreClickListener;
import app.main.ui.MoreVideoItemClickListener;
import app.main.ui.StringRes;
import app.main.ui.UnlockMoreCancelListener;
import app.main.ui.UnlockMoreConfirmListener;
import app.main.ui.ViewIds;
import app.ui.adapter.AreaAdapter;
import app.api.LoginService;
import app.home.tab.ErrorReportAction;
import app.home.tab.LoginSuccessHandler;
import app.home.tab.UnlockMoreCacheAction;
import app.video.callback.LoginSigner;
import app.net.ServiceFactory;
import app.net.callback.ResultCallback;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

/**
 * Reached through the ARouter path in the annotation; it holds a lazily built presenter and a
 * view-lookup cache, and all view access here goes through getCachedView.
 */
@Route(path = "/activity_main_module/deblocking_more")
public final class DebLockingMoreActivity extends BaseActivity {
    /**
     * Maps view ids to the views getCachedView found; it stays null until the first lookup creates
     * it.
     */
    public HashMap viewCache;
    /**
     * Built by PresenterFactory.INSTANCE on the first getPresenter call and reused afterwards, so
     * one UnlockMorePresenter serves the activity for its whole lifetime.
     */
    public final Lazy presenter = LazyKt.lazy(PresenterFactory.INSTANCE);

    /**
     * Static entry point for code that holds only the activity reference; it just runs
     * loadUnlockList.
     */
    public static final void refreshUnlockList(DebLockingMoreActivity activity) {
        activity.loadUnlockList();
    }

    /**
     * Applies a successful sign-in: it marks today as signed, publishes the model as
     * BaseApplication.loginModel, and writes daysNeeded back to the stored login so a later
     * onCreate without the in-memory model sees the same count.
     */
    public static final void applySignInResult(DebLockingMoreActivity activity, LoginModel loginModel) {
        TextView tvSign = (TextView) activity.getCachedView(ViewIds.tvSign);
        Intrinsics.checkNotNullExpressionValue(tvSign, "tvSign");
        tvSign.setText("今日已签到");
        BaseApplication.loginModel = loginModel;
        LoginEntity loginEntity = ((LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao()).findLogin();
        if (loginEntity != null) {
            // The stored login keeps the days still needed.
            loginEntity.setDaysNeeded(loginModel.daysNeeded);
            ((LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao()).update(loginEntity);
        }
        // Days still remain: the remaining count is shown and the method returns early, so the
        // sign-in block stays visible and the unlock list is not loaded.
        if (loginModel.daysNeeded > 0) {
            ((LoadingView) activity.getCachedView(ViewIds.loadingView)).hideAll();
            TextView tvSignDay = (TextView) activity.getCachedView(ViewIds.tvSignDay);
            Intrinsics.checkNotNullExpressionValue(tvSignDay, "tvSignDay");
            String string = activity.getString(StringRes.tv_sign_day);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tv_sign_day)");
            String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(loginModel.daysNeeded)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            tvSignDay.setText(format);
            return;
        }
        // Reached only when daysNeeded is zero or negative, meaning every category is unlocked.
        HomeModel home = ((HomeTabDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHomeTabDao()).findHome();
        // The "both" check makes the home update, the version-row delete and the event happen
        // once; later completions with home already at "both" skip straight to the UI changes.
        if (home != null && !Intrinsics.areEqual(home.getAoe(), "both")) {
            home.setAoe("both");
            ((HomeTabDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHomeTabDao()).update(home);
            // Run the shared prepared statement for type 1000400001 inside a transaction
            VersionEntityDao versionDao = (VersionEntityDao) RoomDatabaseUtils.Companion.getInstance().getVersionEntityDao();
            // Room throws here if the call is made inside a suspending coroutine transaction,
            // since a blocking transaction must not nest in one.
            versionDao.database.assertNotSuspendingTransaction();
            // The shared statement is acquired per use and must be released in the finally block,
            // or later acquisitions cannot reuse it.
            SupportSQLiteStatement statement = versionDao.preparedStatement.acquire();
            statement.bindLong(1, 1000400001);
            // The delete runs inside a transaction; if executeUpdateDelete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the change back.
            versionDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                versionDao.database.setTransactionSuccessful();
            } finally {
                versionDao.database.endTransaction();
                SharedSQLiteStatement sharedStatement = versionDao.preparedStatement;
                sharedStatement.release(statement);
            }
            // Posted only after the home row and the version row have changed, so subscribers that
            // refresh the tabs read the updated data.
            EventBus.getDefault().post(new TabRefreshEvent());
        }
        ConstraintLayout layoutSign = (ConstraintLayout) activity.getCachedView(ViewIds.layoutSign);
        Intrinsics.checkNotNullExpressionValue(layoutSign, "layoutSign");
        // 8 is View.GONE, so the sign-in block also frees its layout space.
        layoutSign.setVisibility(8);
        TextView tvContent = (TextView) activity.getCachedView(ViewIds.tvContent);
        Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
        tvContent.setText("恭喜您！您已完成所有分类解锁，感谢您的支持！");
        // The loading view is not hidden on this path; it stays up until loadUnlockList's callback
        // hides it.
        activity.loadUnlockList();
    }

    /**
     * Gives static callers access to the inherited mCommonDialog field.
     */
    public static final CommonDialog getCommonDialog(DebLockingMoreActivity activity) {
        return activity.mCommonDialog;
    }

    /**
     * The retry button gets an UnlockMoreConfirmListener bound to the same loginEntity, and the
     * cancel button gets an UnlockMoreCancelListener bound to the activity.
     */
    public static final void showSignRetryDialog(DebLockingMoreActivity activity, LoginEntity loginEntity) {
        activity.showConfirmDialog(activity.getString(StringRes.dialog_title_tip), "签到失败,请重试!", activity.getString(StringRes.btn_retry), new UnlockMoreConfirmListener(activity, loginEntity), activity.getString(StringRes.btn_cancel), new UnlockMoreCancelListener(activity));
    }

    /**
     * Static entry point that forwards to requestSignIn for callers holding only the activity.
     */
    public static final void requestSignInFor(DebLockingMoreActivity activity, LoginEntity loginEntity) {
        activity.requestSignIn(loginEntity);
    }

    /**
     * Shows the loading view and sends a check-in request for the stored login's token. Success
     * with signIn set goes to applySignInResult. Success without signIn, or any error, hides the
     * loading view and offers the retry dialog.
     */
    public final void requestSignIn(final LoginEntity loginEntity) {
        ((LoadingView) getCachedView(ViewIds.loadingView)).showLoading();
        BasePresenter basePresenter = getPresenter();
        String token = loginEntity.getToken();
        ResultCallback<LoginModel> callback = new ResultCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // The response can arrive after the user has left the screen; returning here
                // avoids updating views and dialogs of a finishing or destroyed activity.
                if (DebLockingMoreActivity.this.isFinishing() || DebLockingMoreActivity.this.isDestroyed()) {
                    return;
                }
                if (t.signIn) {
                    // The profile fields are copied from the stored entity onto the response
                    // before applySignInResult makes it BaseApplication.loginModel, so the
                    // in-memory branch of a later onCreate can show avatar, name and unlock count.
                    t.avatar = loginEntity.getPhotoUrl();
                    t.username = loginEntity.getDisplayName();
                    t.unlockDays = loginEntity.getUnlockDays();
                    DebLockingMoreActivity.applySignInResult(DebLockingMoreActivity.this, t);
                    return;
                }
                ((LoadingView) DebLockingMoreActivity.this.getCachedView(ViewIds.loadingView)).hideAll();
                DebLockingMoreActivity.showSignRetryDialog(DebLockingMoreActivity.this, loginEntity);
            }

            @Override
            public void onError(Throwable ex) {
                Intrinsics.checkNotNullParameter(ex, "ex");
                if (DebLockingMoreActivity.this.isFinishing() || DebLockingMoreActivity.this.isDestroyed()) {
                    return;
                }
                ((LoadingView) DebLockingMoreActivity.this.getCachedView(ViewIds.loadingView)).hideAll();
                DebLockingMoreActivity.showSignRetryDialog(DebLockingMoreActivity.this, loginEntity);
            }
        };
        // Platform and channel must be set before the signature is computed, because
        // LoginSigner.sign reads them back through the getters.
        LoginRequest request = new LoginRequest();
        request.setToken(token);
        request.setPlatform("mobile-android");
        request.setChannel(ChannelUtilsKt.getChannel());
        request.setSign(LoginSigner.sign(token, request.getPlatform(), request.getChannel()));
        // The token goes both as a separate argument and inside the request body.
        // LoginSuccessHandler and ErrorReportAction wrap the same callback, and subscribeSafely
        // runs the call under the presenter.
        basePresenter.subscribeSafely(ServiceFactory.instance.createService(LoginService.class).checkIn(token, request), new LoginSuccessHandler(callback), new ErrorReportAction(callback));
    }

    /**
     * Fetches the unlock categories through the presenter. On success it installs a fresh
     * AreaAdapter, shows an error text when the list is empty, and on failure offers a retry
     * dialog.
     */
    public final void loadUnlockList() {
        UnlockMorePresenter unlockMorePresenter = getPresenter();
        ResultCallback<UnlockMoreModel> callback = new ResultCallback<UnlockMoreModel>() {
            @Override
            public void onSuccess(UnlockMoreModel t) {
                Intrinsics.checkNotNullParameter(t, "t");
                if (DebLockingMoreActivity.this.isFinishing() || DebLockingMoreActivity.this.isDestroyed()) {
                    return;
                }
                ((LoadingView) DebLockingMoreActivity.this.getCachedView(ViewIds.loadingView)).hideAll();
                // Null and empty data are treated the same: the loading view shows an error
                // message and the recycler keeps its current visibility and adapter.
                if (t.data == null || t.data.isEmpty()) {
                    ((LoadingView) DebLockingMoreActivity.this.getCachedView(ViewIds.loadingView)).showError("当前没有可用的解锁分类!");
                    return;
                }
                RecyclerView recycler = (RecyclerView) DebLockingMoreActivity.this.getCachedView(ViewIds.recycler);
                Intrinsics.checkNotNullExpressionValue(recycler, "recycler");
                // 0 is View.VISIBLE.
                recycler.setVisibility(0);
                List<DebLockingMoreEntity> data = t.data;
                Intrinsics.checkNotNullExpressionValue(data, "t.data");
                // Each successful load replaces the adapter rather than updating the old one, and
                // the item listener receives the whole response model.
                AreaAdapter adapter = new AreaAdapter(data);
                adapter.listener = new MoreVideoItemClickListener(t);
                RecyclerView recycler2 = (RecyclerView) DebLockingMoreActivity.this.getCachedView(ViewIds.recycler);
                Intrinsics.checkNotNullExpressionValue(recycler2, "recycler");
                recycler2.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable ex) {
                Intrinsics.checkNotNullParameter(ex, "ex");
                if (DebLockingMoreActivity.this.isFinishing() || DebLockingMoreActivity.this.isDestroyed()) {
                    return;
                }
                ((LoadingView) DebLockingMoreActivity.this.getCachedView(ViewIds.loadingView)).hideAll();
                // Retry goes to LockingMoreClickListener and cancel to DebLockingDismissListener,
                // both bound to this activity.
                DebLockingMoreActivity.this.showConfirmDialog(DebLockingMoreActivity.this.getString(StringRes.dialog_title_tip), DebLockingMoreActivity.this.getString(StringRes.error_net), DebLockingMoreActivity.this.getString(StringRes.btn_retry), new LockingMoreClickListener(DebLockingMoreActivity.this), DebLockingMoreActivity.this.getString(StringRes.btn_cancel), new DebLockingDismissListener(DebLockingMoreActivity.this));
            }
        };
        // checkVersion receives the numeric key and an UnlockMoreCacheAction that holds both the
        // presenter and the callback.
        unlockMorePresenter.checkVersion(1000400005, new UnlockMoreCacheAction(unlockMorePresenter, callback));
    }

    // Colors the part of the text between the two indices
    public final SpannableString buildHighlightedText(String str, int i, int i2) {
        // Null or empty input gives null, which setText shows as empty text.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(str);
        // An inverted range returns the text unstyled. For example, with no "天" the end index is
        // -1 + 1 = 0, which is below the start 4, so nothing is colored instead of setSpan
        // failing.
        if (i > i2) {
            return spannableString;
        }
        Resources resources = getResources();
        // 17 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. If getResources returned null, the color would
        // fall back to 0, which is fully transparent.
        spannableString.setSpan(new ForegroundColorSpan(resources != null ? resources.getColor(ColorRes.cFD4906) : 0), i, i2, 17);
        return spannableString;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_deblocking_more);
        ((HeadView) getCachedView(ViewIds.headView)).setTitle(getString(StringRes.unlock_more));
        RecyclerView recycler = (RecyclerView) getCachedView(ViewIds.recycler);
        Intrinsics.checkNotNullExpressionValue(recycler, "recycler");
        // 1 is the vertical orientation, without reversed layout.
        recycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView recycler2 = (RecyclerView) getCachedView(ViewIds.recycler);
        Intrinsics.checkNotNullExpressionValue(recycler2, "recycler");
        recycler2.setHasFixedSize(true);
        // Observes this activity's lifecycle, like other presenters.
        getLifecycle().addObserver(getPresenter());
        // A null in-memory model means the state must come from the database: the stored login,
        // then possibly a network sign-in.
        if (BaseApplication.loginModel == null) {
            LoginEntity loginEntity = ((LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao()).findLogin();
            // With no stored login either, the user is told the session has expired and the screen
            // closes.
            if (loginEntity == null) {
                try {
                    // A single shared Toast is reused by changing its text, so repeated messages
                    // replace one another instead of queuing; 1 is Toast.LENGTH_LONG.
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(getApplicationContext(), "用户信息过期,请重新登录!", 1);
                    } else {
                        Toast current = ToastHolder.toast;
                        if (current != null) {
                            current.setText("用户信息过期,请重新登录!");
                        }
                    }
                    Toast toast = ToastHolder.toast;
                    if (toast != null) {
                        toast.show();
                    }
                } catch (Exception e) {
                    // A failure while showing the toast is only printed, and finish still runs.
                    e.printStackTrace();
                }
                finish();
                return;
            }
            ImageLoader.INSTANCE.loadHeaderImage((ImageView) getCachedView(ViewIds.header), loginEntity.getPhotoUrl());
            TextView tvName = (TextView) getCachedView(ViewIds.tvName);
            Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
            tvName.setText(loginEntity.getDisplayName());
            String string = getString(StringRes.tv_sign_count);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tv_sign_count)");
            String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(loginEntity.getUnlockDays())}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            // Highlighting always starts at index 4 and ends just after the first "天". If "天" sits
            // at index 6, the span covers indices 4 to 6, because the end index 7 is exclusive.
            int i = 4;
            int indexOf$default = format.indexOf("天") + 1;
            TextView tvContent = (TextView) getCachedView(ViewIds.tvContent);
            Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
            tvContent.setText(buildHighlightedText(format, i, indexOf$default));
            // No days needed: the completion UI and the list are shown without any sign-in
            // request. Unlike the in-memory branch, the home tab and the version row are left
            // unchanged here.
            if (loginEntity.getDaysNeeded() <= 0) {
                ConstraintLayout layoutSign = (ConstraintLayout) getCachedView(ViewIds.layoutSign);
                Intrinsics.checkNotNullExpressionValue(layoutSign, "layoutSign");
                layoutSign.setVisibility(8);
                TextView tvContent2 = (TextView) getCachedView(ViewIds.tvContent);
                Intrinsics.checkNotNullExpressionValue(tvContent2, "tvContent");
                tvContent2.setText("恭喜您！您已完成所有分类解锁，感谢您的支持！");
                loadUnlockList();
                return;
            }
            // The sign-in text is not set on this path; applySignInResult sets it if the check-in
            // succeeds.
            requestSignIn(loginEntity);
        } else {
            // The in-memory model is taken as already signed in: its fields fill the header, no
            // sign-in request is sent, and each read falls back to null or 0 if the field became
            // null in between.
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView imageView = (ImageView) getCachedView(ViewIds.header);
            LoginModel loginModel = BaseApplication.loginModel;
            imageLoader.loadHeaderImage(imageView, loginModel != null ? loginModel.avatar : null);
            TextView tvName2 = (TextView) getCachedView(ViewIds.tvName);
            Intrinsics.checkNotNullExpressionValue(tvName2, "tvName");
            LoginModel loginModel2 = BaseApplication.loginModel;
            tvName2.setText(loginModel2 != null ? loginModel2.username : null);
            LoginModel loginModel3 = BaseApplication.loginModel;
            String string2 = getString(StringRes.tv_sign_count);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tv_sign_count)");
            String format2 = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(loginModel3 != null ? loginModel3.unlockDays : 0)}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
            int i2 = 4;
            int indexOf$default2 = format2.indexOf("天") + 1;
            TextView tvContent3 = (TextView) getCachedView(ViewIds.tvContent);
            Intrinsics.checkNotNullExpressionValue(tvContent3, "tvContent");
            tvContent3.setText(buildHighlightedText(format2, i2, indexOf$default2));
            TextView tvSign = (TextView) getCachedView(ViewIds.tvSign);
            Intrinsics.checkNotNullExpressionValue(tvSign, "tvSign");
            tvSign.setText("今日已签到");
            LoginModel loginModel4 = BaseApplication.loginModel;
            // A missing model yields 0 days needed, which takes the completion path below.
            int i3 = loginModel4 != null ? loginModel4.daysNeeded : 0;
            // This completion path updates the home tab, deletes its version row and posts the
            // event, as applySignInResult does.
            if (i3 <= 0) {
                HomeModel home = ((HomeTabDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHomeTabDao()).findHome();
                if (home != null && !Intrinsics.areEqual(home.getAoe(), "both")) {
                    home.setAoe("both");
                    ((HomeTabDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHomeTabDao()).update(home);
                    ((VersionEntityDao) RoomDatabaseUtils.Companion.getInstance().getVersionEntityDao()).deleteByType(1000400001);
                    EventBus.getDefault().post(new TabRefreshEvent());
                }
                ConstraintLayout layoutSign2 = (ConstraintLayout) getCachedView(ViewIds.layoutSign);
                Intrinsics.checkNotNullExpressionValue(layoutSign2, "layoutSign");
                layoutSign2.setVisibility(8);
                TextView tvContent4 = (TextView) getCachedView(ViewIds.tvContent);
                Intrinsics.checkNotNullExpressionValue(tvContent4, "tvContent");
                tvContent4.setText("恭喜您！您已完成所有分类解锁，感谢您的支持！");
                loadUnlockList();
                return;
            }
            // Days still remain: only the remaining count is shown, and the unlock list is not
            // loaded on this path.
            TextView tvSignDay = (TextView) getCachedView(ViewIds.tvSignDay);
            Intrinsics.checkNotNullExpressionValue(tvSignDay, "tvSignDay");
            String string3 = getString(StringRes.tv_sign_day);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tv_sign_day)");
            String format3 = String.format(string3, Arrays.copyOf(new Object[]{Integer.valueOf(i3)}, 1));
            Intrinsics.checkNotNullExpressionValue(format3, "java.lang.String.format(format, *args)");
            tvSignDay.setText(format3);
        }
    }

    @Override
    public void onDestroy() {
        // The inherited loading dialog is dismissed before super.onDestroy so it is not left
        // attached to a destroyed window.
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Triggers the lazy creation on first use; later calls return the same presenter.
     */
    public final UnlockMorePresenter getPresenter() {
        return (UnlockMorePresenter) this.presenter.getValue();
    }

    /**
     * findViewById results are cached per id in viewCache.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A null view is stored but never returned from the cache, so ids not found yet are looked
        // up again on each call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }
}
