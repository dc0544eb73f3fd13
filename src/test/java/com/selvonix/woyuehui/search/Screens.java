package com.selvonix.woyuehui.search;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.interfaces.IGlOverlayLayer;
import com.amap.api.maps.model.Marker;
import com.selvonix.woyuehui.AppTest;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.index.locaactivity.LocaActivity;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.calender.MonthTimeActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What a user does on the search screens: pick from a started screen, a calendar day, a list row, a popup. */
abstract class Screens extends AppTest {
    /** The next screen of the app it started, unlaunched (system screens such as the permission prompt are passed over). */
    static Intent started() {
        return waitFor(() -> {
            Intent i;
            do i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); while (i != null && i.getComponent() == null);
            return i;
        });
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    static void returnTo(Activity caller, Intent request, Activity picked) {
        assertNotNull("the screen finished", picked.isFinishing() ? picked : null);
        shadowOf(caller).receiveResult(request, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown inside a view (a dialog's window, a popup). */
    static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Waits for the city list (a progress dialog covers the picker until it is read), then taps a hot city. */
    static LocaActivity pickHotCity(LocaActivity loca, int position) {
        waitFor(() -> ((ListView) loca.findViewById(R.id.listview)).getCount() > 0);
        GridView hot = loca.findViewById(R.id.hotGrideView);
        hot.performItemClick(hot.getChildAt(position), position, position);
        return loca;
    }

    /** Taps a day of the calendar, scrolling to its month first. */
    static void tapDay(MonthTimeActivity cal, LocalDate day) {
        RecyclerView months = cal.findViewById(R.id.outRecyclerView);
        LocalDate today = LocalDate.now();
        int pos = (day.getYear() - today.getYear()) * 12 + day.getMonthValue() - today.getMonthValue();
        months.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView days = months.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.plan_time_recycler_content);
        int blanks = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        days.findViewHolderForAdapterPosition(blanks + day.getDayOfMonth() - 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at this adapter position, scrolling to it first. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Calls the backend as the signed-in user (with the token the app keeps). */
    static String server(String method, String path) {
        String token = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "token");
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("woyuehui.server") + path)
                .method(method, method.equals("GET") ? null : RequestBody.create(null, new byte[0]))
                .header("Authorization", "Bearer " + token).build()).execute()) {
            return r.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Drags the right thumb of the price slider to the value (0-100, tens of yuan) and lets it draw. */
    static void dragPriceMax(View slider, int value) {
        int w = slider.getWidth(), h = slider.getHeight();
        float r = 12 * slider.getResources().getDisplayMetrics().density;
        float from = w - r - 2, to = value / 100f * w - r - 2 + 0.5f;
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, h / 2f, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, h / 2f, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to, h / 2f, 0));
        slider.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
    }

    /** The markers the map holds (its overlay layer keeps them; nothing is drawn or tapped under the host). */
    static List<Marker> markers(MapView view) {
        List<Marker> found = new ArrayList<>();
        try {
            Field f = AMap.class.getDeclaredField("mapDelegate");
            f.setAccessible(true);
            Object delegate = f.get(view.getMap());
            for (Field g : delegate.getClass().getDeclaredFields()) {
                if (g.getType() != IGlOverlayLayer.class) continue;
                g.setAccessible(true);
                Object layer = g.get(delegate);
                for (Field h : layer.getClass().getDeclaredFields()) {
                    h.setAccessible(true);
                    if (h.get(layer) instanceof Map) {
                        for (Object o : ((Map<?, ?>) h.get(layer)).values()) if (o instanceof Marker) found.add((Marker) o);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return found;
    }

    static List<String> titles(MapView view) {
        List<String> t = new ArrayList<>();
        for (Marker m : markers(view)) t.add(m.getTitle());
        return t;
    }
}
