package com.selvonix.woyuehui.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import com.amap.api.maps.MapView;
import com.amap.api.maps.interfaces.IGlOverlayLayer;
import com.amap.api.maps.model.Marker;
import com.selvonix.woyuehui.AppTest;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.index.locaactivity.LocaActivity;
import com.selvonix.woyuehui.utils.calender.MonthTimeActivity;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What a user does on the search screens: pick from a started screen, a calendar day, a list row, a popup. */
abstract class Screens extends AppTest {
    /** The texts shown inside a view (a dialog's window, a popup). */
    static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Opens the city picker with this button and, once its list is read (a progress dialog covers it till then), taps a hot city. */
    static void pickHotCity(Activity from, int button, int position) {
        click(from, button);
        LocaActivity loca = (LocaActivity) next();
        waitFor(() -> ((ListView) loca.findViewById(R.id.listview)).getCount() > 0);
        GridView hot = loca.findViewById(R.id.hotGrideView);
        clickItem(hot, position);
        handBack(from, loca);
    }

    /** Opens the calendar with this button, taps the days and confirms them. */
    static void pickDays(Activity from, int button, LocalDate... days) {
        click(from, button);
        MonthTimeActivity month = (MonthTimeActivity) next();
        for (LocalDate day : days) tapDay(month, day);
        click(month, R.id.toolbarRightText);
        handBack(from, month);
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
        click(days.findViewHolderForAdapterPosition(blanks + day.getDayOfMonth() - 1).itemView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at this adapter position, scrolled to. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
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
            Object delegate = field(view.getMap(), "mapDelegate");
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
