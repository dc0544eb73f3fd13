/*
 * Covers the login screen: phone and password sign-in leading into the main tabs, a wrong password
 * refused with the server's message, and third-party sign-in that first binds a phone and later
 * goes straight in. It also supplies helpers the account tests import: follow opens a screen
 * started for a result and checks its request code, token reads the stored token, and signedIn
 * compares it with the stored user row. The third-party identity comes from the
 * woyuehui.signin.user system property, cleared after each test.
 */
package com.selvonix.woyuehui.loginand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selvonix.woyuehui.Api;
import com.selvonix.woyuehui.AppTest;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.StartTest;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.newstyle.fragment.MessageFragment;
import com.selvonix.woyuehui.newstyle.fragment.OderFragment;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Signing in on the login screen: phone and password, a refusal, and third-party sign-in. */
public class LoginTest extends AppTest {
    @After
    public void noSignInUser() {
        System.clearProperty("woyuehui.signin.user");
    }

    /** Launches the screen `from` started for a result with this request code. */
    static <T extends Activity> T follow(Activity from, int requestCode) {
        // Waits for a start-for-result to be recorded, then launches that intent itself, because
        // Robolectric records such starts without running them.
        ShadowActivity.IntentForResult r = waitFor(() -> shadowOf(from).getNextStartedActivityForResult());
        assertEquals(requestCode, r.requestCode);
        started(); // off the list of started screens too: a later next() must not find it
        return launch(r.intent);
    }

    static String token() {
        return PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "token");
    }

    static boolean signedIn() {
        // Signed in needs all three: a non-empty token in preferences, a user row under key 0, and
        // that row's token equal to the stored one.
        return !token().isEmpty() && SQLUtils.listUserByKey("0") != null && SQLUtils.listUserByKey("0").getToken().equals(token());
    }

    @Test
    public void signInWithPhoneAndPasswordOpensMessagesAndOrders() {
        // Opening the Orders tab signed out starts the login screen first; after sign-in the same
        // main screen serves the Messages and Orders tabs.
        NewIndexActivity main = mainTab(R.id.tv_order_bottom);
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        signIn(login, "13800138000", "123456");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(signedIn());
        assertEquals("13800138000", Api.user("phone"));
        click(main, R.id.tv_message_bottom);
        assertEquals(MessageFragment.class, StartTest.shownTab(main));
        waitFor(() -> texts(main).contains("欢迎加入我约会")); // the server's messages for this user
        click(main, R.id.tv_order_bottom);
        assertEquals(OderFragment.class, StartTest.shownTab(main));
    }

    @Test
    public void wrongPasswordRefusedWithTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.loginPhone, "13800138000");
        type(login, R.id.loginPassword, "654321");
        click(login, R.id.btnLogin);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(signedIn());
    }

    @Test
    public void thirdPartySignInOfANewAccountBindsAPhoneThenSignsIn() {
        // Comma-separated open id, nickname, avatar and sex for the next third-party sign-in; the
        // bind screen receives them with type wechat added.
        System.setProperty("woyuehui.signin.user", "wx-openid-1,小明,http://img.example/a.png,m");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.btnWechatLogin);
        ThirdRegisterActivity bind = follow(login, 121);
        Intent sent = bind.getIntent();
        assertEquals("LoginToThirdRegister", sent.getAction());
        assertEquals("wx-openid-1 wechat 小明 http://img.example/a.png m", sent.getStringExtra("open_id") + " " + sent.getStringExtra("type")
                + " " + sent.getStringExtra("nickname") + " " + sent.getStringExtra("avatar") + " " + sent.getStringExtra("sex"));
        AccountTest.bindPhone(bind, "13700137000");
        handBack(login, bind);
        waitFor(login::isFinishing);
        assertTrue(signedIn());
        assertEquals("13700137000", Api.user("phone"));
        // The sex value m is stored as 1 on the server.
        assertEquals("小明 1", Api.user("nickname") + " " + Api.user("sex"));

        // now bound: the same sign-in goes straight in
        LoginActivity again = launch(LoginActivity.class);
        click(again, R.id.btnWechatLogin);
        waitFor(again::isFinishing);
        // With the open id already bound, no bind screen is started for a result and the login
        // screen finishes on its own.
        assertNull(shadowOf(again).getNextStartedActivityForResult());
        assertTrue(signedIn());
    }
}
