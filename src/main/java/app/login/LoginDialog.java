/*
 * Shows a login dialog with Google and Facebook buttons and turns the identity they return into a
 * signed login request sent through the presenter. Google results come back to onActivityResult
 * with request code 1001. They are exchanged for a Firebase credential, and the sign-in task is
 * handed to GoogleSignInListener. Any other request code goes to the Facebook CallbackManager.
 * fetchFacebookProfile asks the Graph API for the profile of an access token. doLogin builds the
 * request, may fold locally stored unlock records into it and delete them, then subscribes to the
 * login call. The failure paths shown here end in onLoginFailed.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.FirebaseAuth;
import com.obleza.common.base.BaseApplication;
import com.obleza.common.bean.LoginModel;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.RoomDatabaseUtils_Impl;
import com.obleza.db.entity.DebLockingMoreEntity;
import com.obleza.main.model.LoginRequest;
import com.obleza.main.present.UnlockMorePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;
import app.util.CommonUtils;

import app.api.LoginService;
import app.db.dao.LockingDao;
import app.db.dao.LockingDaoImpl;
import app.home.tab.LoginThirdLogHandler;
import app.home.tab.PrintErrorAction;
import app.main.ui.DimenRes;
import app.main.ui.LayoutRes;
import app.main.ui.StyleRes;
import app.main.ui.ViewIds;
import app.net.ServiceFactory;
import app.net.callback.ResultCallback;
import app.text.TextHelper;
import app.ui.base.BaseDialogFragment;
import app.ui.dialog.LoadingDialog;
import app.util.ChannelUtilsKt;
import app.video.callback.LoginSigner;

public final class LoginDialog extends BaseDialogFragment {
    /**
     * Created on the first getValue() call through PresenterFactory. The same instance is
     * registered as a lifecycle observer and used later to run the login request.
     */
    public final kotlin.Lazy presenter = CommonUtils.lazy(PresenterFactory.INSTANCE);
    /**
     * Read only in onLoginFailed, where a non-null value is passed to
     * TextHelper.reportNullPointer.
     */
    public ResultCallback<LoginModel> loginCall;
    /**
     * Maps view ids to views found under the root view. findCachedView fills it and onCleanup
     * empties it when the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Receives every activity result whose request code is not 1001. While it is null, those
     * results are dropped.
     */
    public CallbackManager callbackManager;

    /**
     * Removes this instance from the manager first, and commitNow applies that removal before
     * super.show adds it again. Any exception, including one from show, is printed and the dialog
     * is not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this);
            transaction.commitNow();
            super.show(manager, tag);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getLifecycle().addObserver((UnlockMorePresenter)presenter.getValue());
        LinearLayout btnGoogle = (LinearLayout)findCachedView(ViewIds.btnGoogle);
        btnGoogle.setOnClickListener(new GoogleLoginClickListener(this));

        LinearLayout btnFacebook = (LinearLayout)findCachedView(ViewIds.btnFacebook);
        btnFacebook.setOnClickListener(new FacebookLoginClickListener(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.e("login", "requestCode -> " + requestCode + ", resultCode -> " + resultCode);
        if (requestCode == 1001) {
            try {
                // getResult throws ApiException when the Google sign-in did not succeed. The catch
                // below turns that into onLoginFailed.
                GoogleSignInAccount googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(intent).getResult(ApiException.class);
                // A null account and an empty id token are both treated as a failed login.
                if (TextUtils.isEmpty(googleSignInAccount != null ? googleSignInAccount.getIdToken() : null)) {
                    onLoginFailed();
                } else {
                    String idToken = googleSignInAccount != null ? googleSignInAccount.getIdToken() : null;
                    // The credential is built from the id token alone, with no access token.
                    AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(credential, "GoogleAuthProvider.getCr\u2026l(account?.idToken, null)");
                    Task task = FirebaseAuth.getInstance().signInWithCredential(credential);
                    task.addOnCompleteListener(requireActivity(), new GoogleSignInListener(this));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "FirebaseAuth.getInstance\u2026      }\n                }");
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                onLoginFailed();
            }
        } else {
            // Results with any other code are assumed to belong to Facebook login.
            CallbackManager callbackManager = this.callbackManager;
            if (callbackManager != null) {
                // Dispatch to the Facebook callback registered for this request code
                callbackManager.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int local = StyleRes.spinKit_dialog;
        setStyle(1, 0);
        if (local != 0) {
            setStyle(1, local);
        }
    }

    /**
     * Builds the request in this order: an optional checked-in value taken from local records,
     * then the identity fields, and last the signature over them. It then hands the request to the
     * presenter together with a LoginCallback that carries thirdName.
     */
    public final void doLogin(String openId, String thirdName, String nickName, String mobile, String email, String avatar) {
        LoginRequest request = new LoginRequest();
        Context context = this.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        // On API 28 and later the long version code is cast to int. Older versions read the
        // versionCode field. If the package lookup fails, versionCode stays 0, which still passes
        // the <= 26 check below.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 28) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageInfo, "info");
                versionCode = (int)packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The local unlock records are read, turned into a checked-in value and then deleted only
        // when the installed version code is 26 or lower.
        if (versionCode <= 26) {
            // Lazily create the locking DAO on the database instance
            RoomDatabaseUtils_Impl database = (RoomDatabaseUtils_Impl) RoomDatabaseUtils.Companion.getInstance();
            LockingDao dao;
            if (database.lockingDao != null) {
                dao = database.lockingDao;
            } else {
                // The null check is repeated inside the lock, so two threads that both saw null
                // create only one LockingDaoImpl.
                synchronized (database) {
                    if (database.lockingDao == null) {
                        database.lockingDao = new LockingDaoImpl(database);
                    }
                    dao = database.lockingDao;
                }
            }
            LockingDaoImpl lockingDao = (LockingDaoImpl) dao;

            // Read all locally stored unlock records
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM debLockingMore", 0);
            // The query runs on whatever thread called doLogin. The assertion fails if that thread
            // is inside a suspending transaction.
            lockingDao.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(lockingDao.database, query, false, null);
            ArrayList<DebLockingMoreEntity> mList;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int timesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times");
                int signInTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signInTime");
                int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
                mList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    DebLockingMoreEntity entity = new DebLockingMoreEntity();
                    entity.setId(cursor.getInt(idIndex));
                    entity.setName(cursor.getString(nameIndex));
                    entity.setTimes(cursor.getInt(timesIndex));
                    entity.setSignInTime(cursor.getLong(signInTimeIndex));
                    entity.setGenre_id(cursor.getInt(genreIdIndex));
                    mList.add(entity);
                }
            } finally {
                cursor.close();
                query.release();
            }

            // result becomes true as soon as any record has times of 7 or more. For example, times
            // of [3, 7] set checkedIn to 7. An empty table or times of [3, 6] leave checkedIn at
            // the LoginRequest default.
            boolean result = false;
            if (!mList.isEmpty()) {
                Iterator<DebLockingMoreEntity> iterator = mList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getTimes() >= 7) {
                        result = true;
                        break;
                    }
                }
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(result, Boolean.TRUE)) {
                request.setCheckedIn(7);
            }

            // Clear the local records in a transaction
            lockingDao.database.assertNotSuspendingTransaction();
            // Runs the DAO's prepared delete statement. If executeUpdateDelete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the change back. The
            // statement is returned to the DAO in both cases.
            SupportSQLiteStatement statement = lockingDao.deleteStatement.acquire();
            lockingDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                lockingDao.database.setTransactionSuccessful();
            } finally {
                lockingDao.database.endTransaction();
                lockingDao.deleteStatement.release(statement);
            }
        }

        request.setOpenId(openId);
        request.setThirdName(thirdName);
        // The platform is a fixed string, so every request from this class carries the same value.
        request.setPlatform("mobile-android");
        request.setChannel(ChannelUtilsKt.getChannel());
        request.setNickName(nickName);
        request.setMobile(mobile);
        request.setEmail(email);
        request.setAvatar(avatar);
        // Must come after checkedIn and the other fields are set, because it reads them back from
        // the request. The signature covers openId, thirdName, checkedIn as text (for example
        // "7"), platform and channel. nickName, mobile, email and avatar are not part of it.
        request.setSign(LoginSigner.sign(request.getOpenId(), request.getThirdName(), String.valueOf(request.getCheckedIn()), request.getPlatform(), request.getChannel()));

        UnlockMorePresenter presenter = (UnlockMorePresenter)this.presenter.getValue();
        LoginCallback callback = new LoginCallback(this, thirdName);
        if (presenter == null) {
            throw null;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
            // Success is routed through LoginThirdLogHandler and errors through PrintErrorAction.
            // Both wrap the same callback and are subscribed through the presenter that observes
            // this fragment's lifecycle.
            LoginThirdLogHandler mCall = new LoginThirdLogHandler(callback);
            PrintErrorAction mError = new PrintErrorAction(callback);
            LoginService mRequest = ServiceFactory.instance.createService(LoginService.class);
            presenter.subscribeSafely(mRequest.login(request), mCall, mError);
        }
    }

    /**
     * Sends an asynchronous Graph "me" request for the listed fields, and its result goes to
     * FacebookProfileCallback. Only an exception thrown while building or starting the request
     * reaches the catch. It triggers onLoginFailed only while the activity is available.
     */
    public final void fetchFacebookProfile(AccessToken accessToken) {
        try {
            Bundle params = new Bundle();
            params.putString("fields", "id,name,email,gender,picture");
            FacebookProfileCallback mCallback = new FacebookProfileCallback(this);
            GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, mCallback);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(graphRequest, "graphRequest");
            graphRequest.setParameters(params);
            graphRequest.executeAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (this.isActivityAvailable()) {
                this.onLoginFailed();
            }
        }
    }

    /**
     * Only hides the loading dialog, so the login dialog stays open.
     */
    public final void onLoginCancelled() {
        this.dismissLoadingDialog();
    }

    public final void onLoginError() {
        onLoginFailed();
    }

    /**
     * Hides the loading dialog and then closes this dialog before the optional loginCall report.
     */
    public final void onLoginFailed() {
        this.dismissLoadingDialog();
        this.dismiss();
        ResultCallback<LoginModel> call = this.loginCall;
        if (call != null) {
            TextHelper.reportNullPointer(call);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(LayoutRes.dialog_login, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026_login, container, false)");
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window backgroundWindow = dialog.getWindow();
            if (backgroundWindow != null) {
                backgroundWindow.setBackgroundDrawableResource(android.R.color.transparent);
            }
            Window paddingWindow = dialog.getWindow();
            if (paddingWindow != null) {
                View decorView = paddingWindow.getDecorView();
                if (decorView != null) {
                    decorView.setPadding(0, 0, 0, 0);
                }
            }

            Window attributesWindow = dialog.getWindow();
            WindowManager.LayoutParams attribute;
            if (attributesWindow != null) {
                attribute = attributesWindow.getAttributes();
                if (attribute != null) {
                    attribute.gravity = 17;
                    int width = DimenRes.d_300;
                    Context context = BaseApplication.getAppContext();
                    // The width is the pixel size of the d_300 dimension, resolved through the
                    // application context rather than this fragment's context.
                    attribute.width = context.getResources().getDimensionPixelSize(width);
                    attribute.height = -2;
                    Window targetWindow = dialog.getWindow();
                    if (targetWindow != null) {
                        targetWindow.setAttributes(attribute);
                    }
                    // Reached only when the window and its attributes are non-null, so tapping
                    // outside cancels the dialog only in that case.
                    dialog.setCanceledOnTouchOutside(true);
                }

            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so that views from the destroyed hierarchy are not returned after
        // the view is created again.
        this.onCleanup();
    }

    @Override
    public void onCleanup() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks in the cache first and falls back to findViewById on the root view. It returns null
     * while there is no root view. An id that is not found is stored as null, so each later call
     * for it repeats the lookup.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View mView = (View)this.viewCache.get(id);
        if (mView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            } else {
                mView = rootView.findViewById(id);
                this.viewCache.put(id, mView);
                return mView;
            }
        } else {
            return mView;
        }
    }

    /**
     * Static forwarders that call the matching instance methods on the given dialog.
     */
    public static final void doLogin(LoginDialog loginDialog, String openId, String thirdName, String nickName, String mobile, String email, String avatar) {
        loginDialog.doLogin(openId, thirdName, nickName, mobile, email, avatar);
    }

    public static final void fetchFacebookProfile(LoginDialog loginDialog, AccessToken accessToken) {
        loginDialog.fetchFacebookProfile(accessToken);
    }

    public static final void onLoginCancelled(LoginDialog loginDialog) {
        loginDialog.onLoginCancelled();
    }

    public static final void onLoginError(LoginDialog loginDialog) {
        loginDialog.onLoginError();
    }

    /**
     * The first call creates the loading dialog, shows it and stores it. Later calls show it again
     * only when it is not already showing, so repeated calls do not stack dialogs.
     */
    public static final void showLoadingDialog(LoginDialog loginDialog) {
        if (loginDialog.loadingDialog == null) {
            Context context = loginDialog.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            LoadingDialog dialog = new LoadingDialog(context, 0, 2);
            dialog.show();
            loginDialog.loadingDialog = dialog;
        }

        Dialog current = loginDialog.loadingDialog;
        if (current != null) {
            if (current.isShowing()) {
                return;
            }
        }

        current = loginDialog.loadingDialog;
        if (current != null) {
            current.show();
        }

    }
}
