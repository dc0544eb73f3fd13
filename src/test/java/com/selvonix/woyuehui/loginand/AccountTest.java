/*
 * Runs the account screens against the test backend: registration with SMS codes and a scanned
 * promotion code, password reset and change, phone binding after third-party sign-in, and logout.
 * SMS codes are read from Backend once sent, so each code step taps the send button first and then
 * waits for the code. Screens started for a result are opened with LoginTest.follow and answered
 * with handBack, and animate runs after each Next tap before the screen can finish. Sign-in state
 * is judged by the stored token and the user row kept under key 0.
 */
package com.selvonix.woyuehui.loginand;

import static com.selvonix.woyuehui.loginand.LoginTest.follow;
import static com.selvonix.woyuehui.loginand.LoginTest.signedIn;
import static com.selvonix.woyuehui.loginand.LoginTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.selvonix.woyuehui.Api;
import com.selvonix.woyuehui.AppTest;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.server.Backend;
import com.selvonix.woyuehui.systemset.SystemSetActivity;
import com.selvonix.woyuehui.systemset.modifypassword.ModifyPasswordActivity;
import com.selvonix.woyuehui.utils.SQLUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Registering, binding a phone, resetting and changing the password, and logging out. */
public class AccountTest extends AppTest {
    /**
     * Clears the scan value after each test so a later test's scan does not pick it up.
     */
    @After
    public void noScan() {
        System.clearProperty("woyuehui.scan");
    }

    /** Lets the Next button's two animations run out. */
    static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /**
     * Polls the backend until it holds a code for this phone, so the send-code tap or API call
     * must come first.
     */
    static String code(String phone) {
        return waitFor(() -> Backend.lastSmsCode(phone));
    }

    /**
     * Requests a code, types it and presses Next, then expects the bind screen to finish with
     * result code 212 for its caller.
     */
    static void bindPhone(ThirdRegisterActivity bind, String phone) {
        type(bind, R.id.bindPhone, phone);
        click(bind, R.id.btnbindYZM);
        type(bind, R.id.bindYZM, code(phone));
        click(bind, R.id.btnbindNext);
        animate();
        waitFor(bind::isFinishing);
        assertEquals(212, shadowOf(bind).getResultCode());
    }

    /**
     * Fills the register form without submitting it and returns the same screen, so a launch can
     * be chained into it.
     */
    static RegisterActivity fillRegister(RegisterActivity reg, String phone, String password) {
        type(reg, R.id.regPhone, phone);
        click(reg, R.id.btnRegYZM);
        type(reg, R.id.regYZM, code(phone));
        type(reg, R.id.regPassword, password);
        return reg;
    }

    @Test
    public void registerFromTheLoginScreenWithAScannedPromotionCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.toolbarRightText);
        // The login screen's register link starts the register screen for a result with request
        // code 100.
        RegisterActivity reg = fillRegister(follow(login, 100), "13600136000", "abc_123");
        // Camera and storage are granted up front so the scan button starts the scanner with
        // request code 102; the property set next is what ends up in the promotion field.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("woyuehui.scan", "8866");
        click(reg, R.id.btnReGsCanTGM);
        handBack(reg, follow(reg, 102));
        assertEquals("8866", text(reg, R.id.regTGM));
        click(reg, R.id.btnRegNext);
        animate();
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Registration hands phone and password back to the login screen, which fills both fields
        // before signing in.
        handBack(login, reg);
        assertEquals("13600136000 abc_123", text(login, R.id.loginPhone) + " " + text(login, R.id.loginPassword));
        click(login, R.id.btnLogin);
        waitFor(login::isFinishing);
        assertTrue(signedIn());
        assertEquals("8866", Api.user("promotion_code"));
    }

    @Test
    public void registerRefusesAUsedPhoneAndAWrongCode() {
        // 13800138000 is an existing account on the backend, the one the other tests sign in with,
        // so the server refuses it.
        RegisterActivity reg = fillRegister(launch(RegisterActivity.class), "13800138000", "abc_123");
        click(reg, R.id.btnRegNext);
        animate();
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        reg = fillRegister(launch(RegisterActivity.class), "13600136000", "abc_123");
        // Replaces the sent code with its successor wrapped to six digits: 123456 becomes 123457
        // and 999999 becomes 000000, so it never equals the real one.
        type(reg, R.id.regYZM, String.format("%06d", (Integer.parseInt(text(reg, R.id.regYZM)) + 1) % 1000000));
        click(reg, R.id.btnRegNext);
        animate();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordThenSignInWithTheNewOne() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.btnForgetPassword);
        // Forgot-password starts the find screen with request code 101; it takes the phone, its
        // SMS code and the account's ID number.
        FindPasswordActivity find = follow(login, 101);
        type(find, R.id.findPassPhone, "13800138000");
        click(find, R.id.btnFindPassYZM);
        type(find, R.id.findPassYZM, code("13800138000"));
        type(find, R.id.findIDCard, "11010519491231002X");
        click(find, R.id.btnFindPassNext);
        Activity ok = next();
        assertEquals(OKFindPasswordActivity.class, ok.getClass());
        type(ok, R.id.newPassword, "new_pass1");
        type(ok, R.id.OKPassword, "new_pass2");
        click(ok, R.id.btnOKFindPass);
        assertEquals("两次输入密码不一致!", ShadowToast.getTextOfLatestToast());
        assertFalse(ok.isFinishing() || find.isFinishing()); // the second one can be typed again
        type(ok, R.id.OKPassword, "new_pass1");
        click(ok, R.id.btnOKFindPass);
        // Once both entries match, the find screen finishes and hands the phone back to the login
        // screen, and a fresh login screen is started for the new password.
        assertTrue(find.isFinishing());
        handBack(login, find);
        assertEquals("13800138000", text(login, R.id.loginPhone));
        Activity again = next();
        assertEquals(LoginActivity.class, again.getClass());
        signIn(again, "13800138000", "new_pass1");
        assertTrue(signedIn());
    }

    @Test
    public void infoMsgImproveRegistersAnAccountThatSignsIn() {
        // The code is requested through the API, since this screen is opened directly with the
        // register form's values as extras.
        Api.call("POST", "/sms/verify-code", "{\"phone\":\"13600136000\",\"type\":\"register\"}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InfoMsgImproveActivity.class).setAction("下一步")
                .putExtra("regPhoneCur", "13600136000").putExtra("regYZMCur", code("13600136000")).putExtra("regPasswordCur", "abc_123");
        InfoMsgImproveActivity info = launch(start);
        assertEquals("信息完善", text(info, R.id.toolbarCenterText));
        type(info, R.id.regName, "张三");
        // Sixteen digits fail the ID check; the 18-digit number ending in X passes.
        type(info, R.id.regIDCard, "1101051949123100");
        click(info, R.id.btnRegister);
        assertEquals("请输入正确的身份证号!", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing()); // the number can be put right
        type(info, R.id.regIDCard, "11010519491231002X");
        type(info, R.id.regTGM, "8866");
        click(info, R.id.btnRegister);
        // A completed form leads to the login screen, where the new account signs in and its name,
        // ID number and promotion code are read from the server.
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        signIn(login, "13600136000", "abc_123");
        assertEquals("张三 11010519491231002X 8866", Api.user("name") + " " + Api.user("id_card") + " " + Api.user("promotion_code"));
    }

    @Test
    public void changePasswordFromSettingsEndsSignedOutOnTheLoginScreen() {
        ActivityController<SystemSetActivity> settings = Robolectric.buildActivity(SystemSetActivity.class).setup();
        click(settings.get(), R.id.modifyPasswordLinear); // signed out: to the login screen first
        signIn(next(), "13800138000", "123456");
        settings.pause().resume(); // back on the settings screen, signed in: on to the change
        Activity modify = next();
        assertEquals(ModifyPasswordActivity.class, modify.getClass());
        type(modify, R.id.oldPassword, "123456");
        type(modify, R.id.newPassword, "abc_123");
        type(modify, R.id.OKPassword, "abc_123");
        click(modify, R.id.btnOKModify);
        waitFor(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A successful change signs the user out and opens the login screen; only the new password
        // then works.
        assertEquals(LoginActivity.class, next().getClass());
        assertSignedOut();
        signIn("13800138000", "abc_123");
        assertTrue(signedIn());
    }

    @Test
    public void changePasswordWithAWrongOldOneFails() {
        signIn();
        ModifyPasswordActivity modify = launch(ModifyPasswordActivity.class);
        type(modify, R.id.oldPassword, "000000");
        type(modify, R.id.newPassword, "abc_123");
        type(modify, R.id.OKPassword, "abc_123");
        click(modify, R.id.btnOKModify);
        waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(signedIn());
    }

    @Test
    public void logOutEndsSignedOutOnTheLoginScreen() {
        signIn();
        String old = token();
        SystemSetActivity set = launch(SystemSetActivity.class);
        assertEquals("退出账号", text(set, R.id.btnExit));
        click(set, R.id.btnExit);
        waitFor(set::isFinishing);
        assertEquals(LoginActivity.class, next().getClass());
        assertSignedOut();
        // Signed out, the settings screen's exit button reads 请先登录 instead of 退出账号.
        assertEquals("请先登录", text(launch(SystemSetActivity.class), R.id.btnExit));
    }

    /**
     * Checks the reverse of the two things signedIn needs: an empty stored token and no user row
     * under key 0.
     */
    static void assertSignedOut() {
        assertEquals("", token());
        assertNull(SQLUtils.listUserByKey("0"));
    }
}
