/*
 * Exercises the home screen's search form against the test backend. Tests pick a city, dates and a
 * price range, then check the extras of the intent the search button starts and the hotels the
 * search screen lists. Some tests set the woyuehui.location system property to place the device in
 * another city and clear it in a finally block. The located city drives the default city, the
 * recommended hotels and the empty-recommendation view.
 */
package com.selvonix.woyuehui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.index.locaactivity.LocaActivity;
import com.selvonix.woyuehui.index.locacity.view.SideBar;
import com.selvonix.woyuehui.index.search.SearchActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.utils.calender.MonthTimeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The home search form with its city, calendar and price pickers; recommended hotels. */
public class HomeSearchTest extends Screens {
    /**
     * Returns once the whole-day city field has text, so the default city has been filled in.
     */
    static NewIndexActivity home() {
        NewIndexActivity main = launch(NewIndexActivity.class);
        waitFor(() -> text(main, R.id.wholedayloca).length() > 0);
        return main;
    }

    @Test
    public void wholeDaySearchCarriesThePickedCityDatesAndPrice() {
        NewIndexActivity main = home();
        assertEquals("成都市", text(main, R.id.wholedayloca));

        pickHotCity(main, R.id.btnwholedayLoca, 1); // 北京市
        assertEquals("北京市", text(main, R.id.wholedayloca));

        // Check-in is two days from now and check-out three days later, so the night count shown
        // is 3.
        LocalDate in = LocalDate.now().plusDays(2), out = in.plusDays(3);
        pickDays(main, R.id.wholedaytextarrow, in, out);
        assertEquals("3", text(main, R.id.wholedaytextnum));

        click(main, R.id.wholedaypricearrow);
        PopupWindow prices = popup();
        dragPriceMax(prices.getContentView().findViewById(R.id.seekBarPriceNum), 50);
        click(prices.getContentView().findViewById(R.id.btnOkThreeType));
        assertEquals("0-500", text(main, R.id.wholedayprice));

        click(main, R.id.btnIndexItemSearch);
        Intent search = started();
        assertEquals("全日房", search.getAction());
        assertEquals("北京市", search.getStringExtra("wholeLocalStr"));
        assertEquals("110100", search.getStringExtra("cityCode"));
        // wholeTime is formatted without padding, for example month 3 as 3, hence the yyyy-M-d
        // pattern.
        assertEquals(in, LocalDate.parse(search.getStringExtra("wholeTime"), DateTimeFormatter.ofPattern("yyyy-M-d")));
        assertEquals("3", search.getStringExtra("wholeTimeNum"));
        assertEquals("0-500", search.getStringExtra("wholePrice"));
        // The latitude follows the picked city, close to 39.9 for Beijing, within 0.1.
        assertEquals(39.9, Double.parseDouble(search.getStringExtra("latitude")), 0.1);
        SearchActivity results = launch(search);
        waitFor(() -> texts(results).contains("国贸快捷酒店"));
        assertFalse(texts(results).contains("王府井商务酒店")); // 528 a night, above the range
    }

    @Test
    public void hourlySearchTakesTheCityFromTheListAndOneDay() {
        NewIndexActivity main = home();
        ((TabLayout) main.findViewById(R.id.indexButtonTab)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        click(main, R.id.temdayloca);
        LocaActivity loca = (LocaActivity) next();
        // The list view is returned only once it has rows, so the search loop below has entries to
        // read.
        ListView list = waitFor(() -> ((ListView) loca.findViewById(R.id.listview)).getCount() > 0 ? loca.findViewById(R.id.listview) : null);
        SideBar bar = loca.findViewById(R.id.sidebar);
        // The side bar is split into 27 equal slots, so 2.5 slot heights down is the middle of the
        // third slot.
        float y = (bar.getHeight() / 27f) * 2.5f; // "B"
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        int i = 0;
        while (!"北京市".equals(((TextView) list.getChildAt(i).findViewById(R.id.cityName)).getText().toString())) i++;
        clickItem(list, list.getFirstVisiblePosition() + i);
        // Finishing the city list hands its result to the main screen, which then shows the picked
        // city in the hourly field.
        handBack(main, loca);
        assertEquals("北京市", text(main, R.id.temdaylocatext));

        LocalDate day = LocalDate.now().plusDays(3);
        // A single day is enough for an hourly stay, and the intent carries duration 1.
        pickDays(main, R.id.temdaytodayarrow, day);

        click(main, R.id.btnIndexItemSearch);
        Intent search = started();
        assertEquals("钟点房", search.getAction());
        assertEquals("110100", search.getStringExtra("cityCode"));
        assertEquals(day, LocalDate.parse(search.getStringExtra("tempTime"), DateTimeFormatter.ofPattern("yyyy-M-d")));
        // No price range was picked, so the default range 0-2000 is sent.
        assertEquals("0-2000", search.getStringExtra("tempPrice"));
        assertEquals("1", search.getStringExtra("duration"));
        SearchActivity results = launch(search);
        waitFor(() -> texts(results).contains("国贸快捷酒店"));
        assertFalse(texts(results).contains("王府井商务酒店")); // no hourly rooms
    }

    @Test
    public void recommendedHotelsOfTheLocatedCityOpenTheirDetail() {
        // These coordinates are in Beijing, so the located city is Beijing, which has 2
        // recommended hotels.
        System.setProperty("woyuehui.location", "39.91,116.41");
        try {
            NewIndexActivity main = home();
            assertEquals("北京市", text(main, R.id.wholedayloca));
            RecyclerView rv = main.findViewById(R.id.rv_recommend);
            waitFor(() -> rv.getAdapter().getItemCount() == 2);
            click(row(rv, 0));
            Intent detail = started();
            assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("searchHotelEntity", detail.getAction());
            // start_date joins today's ISO date, the room kind and a count with commas.
            assertEquals(LocalDate.now() + ",full_day_room,1", detail.getStringExtra("start_date"));
            HotelDetailActivity d = launch(detail);
            waitFor(() -> texts(d).contains("王府井商务酒店"));
        } finally {
            System.clearProperty("woyuehui.location");
        }
    }

    @Test
    public void myLocationShowsTheStreet() {
        NewIndexActivity main = home();
        click(main, R.id.btn_my_location);
        // My-location puts the street name in the whole-day field instead of the city.
        assertEquals("人民南路", text(main, R.id.wholedayloca));
    }

    @Test
    public void aCityWithoutHotelsRecommendsNone() {
        // These coordinates are in Shanghai; with no hotels in that city, the empty-recommendation
        // view appears.
        System.setProperty("woyuehui.location", "31.23,121.47");
        try {
            NewIndexActivity main = home();
            waitFor(() -> main.findViewById(R.id.no_recommend_hotel).isShown());
        } finally {
            System.clearProperty("woyuehui.location");
        }
    }

    @Test
    public void aStayNeedsALeavingDay() {
        NewIndexActivity main = home();
        click(main, R.id.wholedaytextarrow);
        MonthTimeActivity month = (MonthTimeActivity) next();
        tapDay(month, LocalDate.now().plusDays(2));
        tapDay(month, LocalDate.now().plusDays(1)); // before the first: it starts the stay again
        // Confirming with only a check-in day is refused with a toast asking for the leave date,
        // and the calendar stays open.
        click(month, R.id.toolbarRightText);
        assertEquals("请选择离店日期", ShadowToast.getTextOfLatestToast());
        assertFalse(month.isFinishing());
    }
}
