/*
 * Robolectric tests of the hotel search results: sort headers, paging, new dates, favourites, the
 * compare tray, the PK screen and the map. results() opens them from the home screen, and tests
 * act on rows through list, name and tapInRow, which scroll the row in and run main-thread work.
 * Counts assume one footer row after the hotels: 7 rows then 11, while the map counts 10 hotels.
 * Favourites need signIn() first; signed out they lead to login.
 */
package com.selvonix.woyuehui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.selvonix.woyuehui.Api;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.index.search.SearchActivity;
import com.selvonix.woyuehui.index.search.pk.PKActivity;
import com.selvonix.woyuehui.index.search.pk.PKMapActivity3;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerViewPower;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Search results (sorts, pages, favourites, compare tray), PK and the map. */
public class SearchResultsTest extends Screens {
    /** The whole-day search of the home screen, as a user starts it (成都, today, one night, any price). */
    static SearchActivity results() {
        NewIndexActivity main = HomeSearchTest.home();
        click(main, R.id.btnIndexItemSearch);
        SearchActivity s = (SearchActivity) next();
        // More than one row means hotels have arrived, not only a lone row.
        waitFor(() -> list(s).getAdapter().getItemCount() > 1);
        return s;
    }

    static RecyclerView list(SearchActivity s) {
        return ((SwipeRecyclerViewPower) s.findViewById(R.id.searchSwipeRecyclerView)).getRecyclerView();
    }

    static String name(SearchActivity s, int position) {
        return ((TextView) row(list(s), position).findViewById(R.id.hotelNameText)).getText().toString();
    }

    @Test
    public void sortHeadersReorderTheHotels() {
        SearchActivity s = results();
        assertEquals("蓉城大酒店", name(s, 0)); // 综合: nearest first
        // Each header toggles its order, so a second tap reverses the first.
        click(s, R.id.priceLinear);
        waitFor(() -> name(s, 0).equals("成华公寓酒店")); // 148 a night
        click(s, R.id.priceLinear);
        waitFor(() -> name(s, 0).equals("蓉城大酒店")); // dearest first
        click(s, R.id.evalueLinear);
        waitFor(() -> name(s, 0).equals("春熙快捷酒店")); // lowest rating first (its review)
        click(s, R.id.distanceLinear);
        waitFor(() -> name(s, 0).equals("蓉城大酒店"));
        click(s, R.id.distanceLinear);
        waitFor(() -> name(s, 0).equals("熊猫主题酒店")); // farthest first
    }

    @Test
    public void loadMoreAddsTheNextPageAndStopsAtAShortOne() {
        SearchActivity s = results();
        // Six hotels and the footer on the first page.
        assertEquals(7, list(s).getAdapter().getItemCount());
        // Scrolling to the last row is what asks for the next page.
        row(list(s), 6); // the end of the list
        // The second page brings four hotels, 10 in all plus the footer; fewer than the first
        // page's six, so loading ends with the no-more message.
        waitFor(() -> list(s).getAdapter().getItemCount() == 11);
        waitFor(() -> texts(s).contains("没有更多酒店"));
    }

    @Test
    public void newDatesFromTheCalendarSearchAgain() {
        SearchActivity s = results();
        row(list(s), 6); // the second page is loaded
        waitFor(() -> list(s).getAdapter().getItemCount() == 11);
        LocalDate in = LocalDate.now().plusDays(1), out = in.plusDays(2);
        pickDays(s, R.id.tv_time1, in, out);
        // The label shows month.day for each end without padding.
        assertEquals(in.getMonthValue() + "." + in.getDayOfMonth() + "-" + out.getMonthValue() + "." + out.getDayOfMonth(),
                text(s, R.id.tv_time1));
        // A new search drops the loaded second page and starts at page one.
        waitFor(() -> list(s).getAdapter().getItemCount() == 7); // the first page again
        tapInRow(s, 0, R.id.hotelNameText);
        // Year, month and day unpadded, unlike LocalDate.toString, then the two nights between
        // check-in and check-out.
        assertEquals(in.getYear() + "-" + in.getMonthValue() + "-" + in.getDayOfMonth() + ",full_day_room,2", started().getStringExtra("start_date"));
    }

    static void tapInRow(SearchActivity s, int position, int id) {
        click(row(list(s), position).findViewById(id));
        // Running main-thread work lets the tap's effects settle before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favouriteAsksSignInWhenSignedOut() {
        SearchActivity s = results();
        tapInRow(s, 0, R.id.is_favorite);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void favouriteTurnsOnAndOff() {
        signIn();
        SearchActivity s = results();
        tapInRow(s, 0, R.id.is_favorite);
        waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Api.get("/user/voted_hotels").toString().contains("蓉城大酒店"));
        // waitFor hands back the value the lambda returns, here the heart view of the row as it is
        // now.
        ImageView heart = waitFor(() -> row(list(s), 0).findViewById(R.id.is_favorite));
        waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.favorite);
        tapInRow(s, 0, R.id.is_favorite);
        // This removal toast wording differs from the detail screen's.
        waitFor(() -> "取消收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Api.get("/user/voted_hotels").toString().contains("蓉城大酒店"));
    }

    @Test
    public void compareTrayOpensPkWithExactlyThoseHotels() {
        SearchActivity s = results();
        tapInRow(s, 0, R.id.iv_pk);
        // With one hotel in the tray, comparing is refused.
        click(s, R.id.FloatDataButton);
        assertEquals("至少要两家酒店才能比价", ShadowToast.getTextOfLatestToast());
        List<String> picked = new ArrayList<>();
        // Rows 1 to 4 are tapped, but only 1 to 3 are recorded: with row 0 already picked, row 4
        // would be a fifth and is refused.
        for (int i = 1; i < 5; i++) {
            if (i < 4) picked.add(name(s, i));
            tapInRow(s, i, R.id.iv_pk);
        }
        assertEquals("最多可对比四家酒店", ShadowToast.getTextOfLatestToast()); // a fifth is refused
        // Removing row 0 leaves rows 1, 2 and 3, exactly the recorded names.
        tapInRow(s, 0, R.id.iv_pk); // tapping a picked one takes it out
        click(s, R.id.FloatDataButton);
        PKActivity pk = (PKActivity) next();
        ListView hotels = pk.findViewById(R.id.pkListView);
        waitFor(() -> hotels.getCount() == 3);
        List<String> shown = new ArrayList<>();
        for (int k = 0; k < 3; k++) shown.add(((TextView) hotels.getAdapter().getView(k, null, hotels).findViewById(R.id.pkListViewName)).getText().toString());
        // Sets make the check ignore the order PK lists them in.
        assertEquals(new HashSet<>(picked), new HashSet<>(shown));
    }

    @Test
    public void mapMarksEachHotelAndShowsTheCardOfTheTappedOne() {
        SearchActivity s = results();
        click(s, R.id.mapIcon);
        PKMapActivity3 map = (PKMapActivity3) next();
        waitFor(() -> texts(map).contains("共10家酒店"));
        // Markers are read from the map's internal layer, since nothing is drawn under
        // Robolectric.
        List<Marker> markers = markers(map.findViewById(R.id.PKMap));
        assertEquals(10, markers.size());
        Marker tapped = markers.stream().filter(m -> m.getTitle().equals("春熙快捷酒店")).findFirst().get();
        // Calling the listener directly stands in for tapping the marker, which cannot happen
        // here.
        map.onMarkerClick(tapped); // what the map does when the marker is tapped
        assertTrue(texts(map).contains("春熙快捷酒店 | 距我 1.465km | 折扣 | ¥ | 168"));
        click(map, R.id.PKMapbtnPreOrder);
        Intent detail = started();
        assertEquals("searchHotelEntity", detail.getAction());
        // The card's order button opens the detail for that hotel, id 2.
        assertEquals(2, ((HotelEntity.DataBean) detail.getParcelableExtra("HotelEntity.DataBean")).getId());
    }
}
