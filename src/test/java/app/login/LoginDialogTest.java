/*
 * Signs in through the real screens. It builds MeActivity, clicks the unlock row to open the login
 * dialog and presses its Google button. It answers the sign-in request with an intent carrying the
 * account extras, then polls the login DAO until a row is stored. signInWithGoogle is public and
 * static so other tests can reach a signed-in state the same way. The test here checks the stored
 * row, BaseApplication's loginModel token and that the local StubServer recorded the doLogin post.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.obleza.common.base.BaseApplication;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.LoginEntity;
import com.obleza.main.MeActivity;
import com.obleza.tv.AppTest;
import com.obleza.tv.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.db.dao.LoginDaoImpl;
import app.main.ui.ViewIds;
import stubserver.StubServer;

public class LoginDialogTest extends AppTest {

    /** The Me screen's unlock row, signed out: the dialog's Google sign-in ends in a signed doLogin and a stored login. */
    @Test
    public void googleSignInFromTheUnlockRowStoresTheLogin() throws Exception {
        // The server returned here is the one whose request log the last assertion reads.
        StubServer server = Backend.start();
        LoginEntity login = signInWithGoogle("g-42");
        // A Google sign-in is stored with third-party login type 0, and its token is copied into
        // the application's login model.
        assertEquals(0, login.getThirdLoginType());
        assertEquals(login.getToken(), BaseApplication.loginModel.token);
        assertTrue(server.requests().contains("POST /member/doLogin.do"));
    }

    /** Signs in as a user does (Me, the unlock row, the dialog's Google button, the account) and returns the stored login. */
    public static LoginEntity signInWithGoogle(String googleId) throws Exception {
        // Clearing the login model makes the Me screen treat the user as signed out, which is what
        // makes the unlock row open the dialog.
        BaseApplication.loginModel = null;
        MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(ViewIds.recyclerMe);
        // The click debounce timestamp is shared by all listeners, so it is reset before each
        // click to keep an earlier click from swallowing this one.
        app.ui.base.OnNoDoubleClickListener.Holder.lastClickTime = 0;
        // Adapter position 3 is the unlock row. Idling the main looper afterwards lets the dialog
        // fragment be added, so findFragmentByTag can find it.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialog dialog = (LoginDialog) activity.getSupportFragmentManager().findFragmentByTag("login");
        assertNotNull("signed out, the unlock row shows the sign-in dialog", dialog);

        app.ui.base.OnNoDoubleClickListener.Holder.lastClickTime = 0;
        dialog.findCachedView(ViewIds.btnGoogle).performClick();
        // The Google button must have started an activity for result with the sign-in action. That
        // request is then answered with RESULT_OK and extras built from googleId.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.getAction());
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, googleId).putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "id-token-" + googleId)
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ana").putExtra(GoogleSignIn.EXTRA_EMAIL, "ana@example.com"));

        LoginEntity login = null;
        // Storing the login needs a server round trip, so the loop idles the main looper and
        // re-reads the DAO up to 100 times, 50 ms apart, about five seconds in all.
        for (int i = 0; i < 100 && login == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            login = ((LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao()).findLogin();
            Thread.sleep(50);
        }
        assertNotNull("the server accepted the signature and the login is stored", login);
        return login;
    }
}
