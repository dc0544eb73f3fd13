package com.selvonix.woyuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.SQLUtils;

import com.selvonix.woyuehui.server.Backend;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.Supplier;

/**
 * Runs the app under Robolectric against the backend replacement: the app's own requests go to it
 * through the woyuehui.server setting, and what the app starts is launched as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startBackend() {
        System.setProperty("woyuehui.server", Backend.start());
        Backend.reset();
        // one process runs every test: the app's static database handle and screen stack start afresh
        if (SQLUtils.sqLiteDatabase != null) SQLUtils.sqLiteDatabase.close();
        setStatic(SQLUtils.class, "session", null);
        setStatic(SQLUtils.class, "sqLiteDatabase", null);
        ActivityStackManager.clear();
        setStatic(EventBus.class, "defaultInstance", null); // screens of earlier tests hear no events
        setStatic(LocalBroadcastManager.class, "mInstance", null); // nor broadcasts
    }

    /** Answers still under way reach this test's screens, not the next test's. */
    @After
    public void settleAnswers() {
        settle();
    }

    /** Idles until no request has been under way and nothing is due on the main looper for a while. */
    public static void settle() {
        for (int quiet = 0; quiet < 10; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    public static void setStatic(Class<?> c, String field, Object value) {
        try {
            Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of an object. */
    public static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until cond gives a non-null, non-false value (answers arrive on it). */
    public static <T> T waitFor(Supplier<T> cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = cond.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** What the app started next, unlaunched. */
    public static Intent started() {
        return waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i == null || i.getComponent() != null ? i : null; // the system's permission prompt is no screen of the app
        });
    }

    /** The next screen the app started, launched as the system would launch it. */
    public static Activity next() {
        return launch(started());
    }

    /** Clicks the view; the screen the app started (unlaunched) must be this one. */
    public static Intent assertStarts(Activity a, int id, Class<?> screen) {
        click(a, id);
        Intent i = started();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Hands the result the screen `to` finished with back to `from`, which started it for a result. */
    public static void handBack(Activity from, Activity to) {
        waitFor(to::isFinishing);
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T a = Robolectric.buildActivity(c, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> c) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    /** The texts a user sees on the screen, in layout order. */
    public static String texts(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) sb.append(t.toString().trim()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The main screen with this bottom tab tapped. */
    public static NewIndexActivity mainTab(int tab) {
        NewIndexActivity main = launch(NewIndexActivity.class);
        click(main, tab);
        return main;
    }

    /** Signs in through the login screen, as a user sent there by any screen does. */
    public static void signIn(String phone, String password) {
        signIn(launch(LoginActivity.class), phone, password);
    }

    /** Fills in this login screen and sends it. */
    public static void signIn(Activity login, String phone, String password) {
        type(login, R.id.loginPhone, phone);
        type(login, R.id.loginPassword, password);
        click(login, R.id.btnLogin);
        waitFor(login::isFinishing);
    }

    public static void signIn() {
        signIn("13800138000", "123456");
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        click(v);
    }

    /** Taps the view as a user does: only a view that is shown. */
    public static void click(View v) {
        assertTrue("not shown: " + v, v.isShown());
        setStatic(BaseActivity.class, "lastClickTime", 0L); // a user's clicks come more than 2 s apart
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at this position of a list, as a user does: only a row that is shown. */
    public static void clickItem(AdapterView<?> list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position + " not shown", row != null && row.isShown());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WeChat answers a pay request the way its SDK sends an answer: to the app's named callback screen. */
    public static Activity weChatAnswers(String screen, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.transaction = "wxpay-1";
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = "com.selvonix.woyuehui.wxapi." + screen;
        args.content = "weixin://sendresp";
        args.bundle = b;
        args.launchMode = 1;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return next();
    }
}
