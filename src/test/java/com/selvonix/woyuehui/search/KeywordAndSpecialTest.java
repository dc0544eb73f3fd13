/*
 * Robolectric tests of the keyword search screen with its history, and of the home screen's
 * Special tab. The keyword test picks a result, checks the detail intent, then relaunches search
 * with the same intent to find the pick offered as history. The Special test counts rows, changes
 * the sort and the city, and checks the detail intent of a row. The helpers read names through
 * adapters and rows rather than through fixed views.
 */
package com.selvonix.woyuehui.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.index.mohusearch.MoHuSearchActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerViewPower;

import org.junit.Test;

import java.time.LocalDate;

/** Keyword search with its history, and the Special tab. */
public class KeywordAndSpecialTest extends Screens {
    static ListView results(MoHuSearchActivity m) {
        return m.findViewById(R.id.searchListView);
    }

    static String item(ListView list, int position) {
        // A fresh view is built from the adapter for the position, so the name is read even when
        // that row is not on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.hotelName)).getText().toString();
    }

    @Test
    public void aPickedKeywordResultOpensTheHotelAndIsOfferedAsHistoryNextTime() {
        NewIndexActivity main = HomeSearchTest.home();
        click(main, R.id.indexSearchEdit);
        Intent toSearch = started();
        MoHuSearchActivity m = launch(toSearch);
        type(m, R.id.et_search, "春熙");
        // The partial keyword matches exactly one hotel.
        waitFor(() -> results(m).getCount() == 1);
        assertEquals("春熙快捷酒店", item(results(m), 0));
        clickItem(results(m), 0);
        Intent detail = started();
        assertEquals("MohuSearchEntity", detail.getAction());
        // The hotel id travels as an int extra here, not a string.
        assertEquals(2, detail.getIntExtra("hotelIdLast", 0));

        // Reusing the same intent opens search again, now with the earlier pick stored as history.
        MoHuSearchActivity again = launch(toSearch);
        GridView history = again.findViewById(R.id.searchHistoryGrideView);
        assertEquals(1, history.getCount());
        clickItem(history, 0);
        // Tapping a history entry fills the search box with the hotel name and searches again with
        // it.
        assertEquals("春熙快捷酒店", text(again, R.id.et_search));
        waitFor(() -> results(again).getCount() == 1);
    }

    static RecyclerView special(NewIndexActivity main) {
        return ((SwipeRecyclerViewPower) main.findViewById(R.id.specialSwipeRecyclerView)).getRecyclerView();
    }

    static String hotel(NewIndexActivity main, int position) {
        return ((TextView) row(special(main), position).findViewById(R.id.hotel_name)).getText().toString();
    }

    @Test
    public void specialTabListsSaleRoomsSortedAndByTheCityPicked() {
        NewIndexActivity main = HomeSearchTest.home();
        click(main, R.id.tv_special_bottom);
        waitFor(() -> special(main).getAdapter().getItemCount() == 7); // six hotels with sale rooms and the footer
        assertEquals("蓉城大酒店", hotel(main, 0));
        // The price header reorders the list, putting another hotel first.
        click(main, R.id.priceLinear);
        waitFor(() -> hotel(main, 0).equals("春熙快捷酒店"));

        pickHotCity(main, R.id.tv_special_address, 1); // 北京市
        // Two rows for the new city: one hotel and the footer.
        waitFor(() -> special(main).getAdapter().getItemCount() == 2);
        click(row(special(main), 0));
        Intent detail = started();
        // Rows here send the stay in the same comma-joined form as the search results: today,
        // whole day, one night.
        assertEquals(LocalDate.now() + ",full_day_room,1", detail.getStringExtra("start_date"));
    }
}
