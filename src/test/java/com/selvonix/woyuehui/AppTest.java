package com.selvonix.woyuehui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.SQLUtils;

import com.selvonix.woyuehui.server.Backend;

import org.greenrobot.eventbus.EventBus;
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
    }

    static void setStatic(Class<?> c, String field, Object value) {
        try {
            Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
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

    /** The next screen the app started, launched as the system would launch it. */
    public static Activity next() {
        return launch(waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i == null || i.getComponent() != null ? i : null; // the system's permission prompt is no screen of the app
        }));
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

    /** Signs in through the login screen, as a user sent there by any screen does. */
    public static void signIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.loginPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(password);
        click(login, R.id.btnLogin);
        waitFor(login::isFinishing);
    }

    public static void signIn() {
        signIn("13800138000", "123456");
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        setStatic(BaseActivity.class, "lastClickTime", 0L); // a user's clicks come more than 2 s apart
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
