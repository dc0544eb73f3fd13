/*
 * Robolectric tests that drive the hotel detail screen the way a user reaches it, and check what
 * each action starts or shows. detail() gets there through the home search and its results, checks
 * the intent that opens the detail, then launches it and waits for the hotel to load. Tests that
 * book or favourite must call signIn() before detail(), except the room-sheet test, which signs in
 * between pausing and resuming the sheet. room, tapText and find locate views inside the detail
 * and in menus, and the helpers inherited from Screens handle calendars, rows and map markers.
 */
package com.selvonix.woyuehui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.google.gson.Gson;
import com.amap.api.maps.model.Marker;
import com.selvonix.woyuehui.Api;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelDetailsEntity;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.entity.OrderWaitRecivedEntity;
import com.selvonix.woyuehui.hotelvalue.HotelValueActivity;
import com.selvonix.woyuehui.index.search.SearchActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.around.HotelDetailDialogActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.around.locafragment.AroundActivity3;
import com.selvonix.woyuehui.index.search.hoteldetail.comment.HotelCommentActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.hotelactive.HotelActiveActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/** Hotel detail, the room sheet, offers, reviews, surroundings and the comment page. */
public class HotelDetailTest extends Screens {
    /** The detail of the nearest hotel of the home screen's search (蓉城大酒店), opened from its name. */
    static HotelDetailActivity detail() {
        SearchActivity s = SearchResultsTest.results();
        SearchResultsTest.tapInRow(s, 0, R.id.hotelNameText);
        Intent open = started();
        // This action marks the detail as opened from a search result, as opposed to the
        // waiting-order action used further down.
        assertEquals("searchHotelEntity", open.getAction());
        // The search packs the stay into one extra: today's ISO date, the room kind, then the
        // number of nights, joined by commas.
        assertEquals(LocalDate.now() + ",full_day_room,1", open.getStringExtra("start_date"));
        // The captured intent is launched only after its extras are checked, so the detail runs
        // with exactly what the search sent.
        HotelDetailActivity d = launch(open);
        // Hotel data loads asynchronously, so the name is the signal that the detail is filled.
        waitFor(() -> texts(d).contains("蓉城大酒店"));
        return d;
    }

    static View room(HotelDetailActivity d, int position, int id) {
        // row scrolls the whole-day room list to the position so its view holder exists before the
        // child is looked up by id.
        return row(d.findViewById(R.id.hotelDeatilRecyclerView), position).findViewById(id);
    }

    /** Taps the view showing this text (e.g. an action bar item). */
    static void tapText(Activity a, String text) {
        // Returns the first exact text match found; the loop below climbs from it to the nearest
        // clickable ancestor, because a menu's label is usually not the view that takes the click.
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
        // Running queued main-thread work lets the click's effects, such as a started activity,
        // land before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order that compares the whole text; a partial match does not
     * count, and null comes back when no view matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void roomSheetBooksTheRoomOnceSignedIn() {
        HotelDetailActivity d = detail();
        assertTrue(texts(d).contains("豪华大床房 | 大床房 | 35㎡ 1.8米大床 含双早 | 下单立减30元 | ¥588"));
        click(room(d, 0, R.id.InnerHotelItem));
        Intent sheet = started();
        assertEquals("fullDayRoomsBean", sheet.getAction());
        // The sheet is built through a controller rather than taken with next() so the test can
        // pause it and bring it back, as happens around the login screen.
        ActivityController<HotelDetailDialogActivity> c = Robolectric.buildActivity(HotelDetailDialogActivity.class, sheet).setup();
        // Signed out, ordering from the sheet goes to login instead of the order form.
        assertStarts(c.get(), R.id.btnTCOrder, LoginActivity.class);
        c.pause().stop();
        signIn();
        // The order form intent is only expected after this resume, so it is returning from
        // sign-in that carries the booking on.
        c.restart().start().resume(); // back from signing in, the booking goes on
        Intent write = started();
        assertEquals("HotelDetailDialogActivityToWriteActivity", write.getAction());
        // 101 and 588 are the id and price of the first whole-day room listed on the detail.
        assertEquals("101", write.getStringExtra("full_day_room_id"));
        assertEquals("588", write.getStringExtra("fullRoomPriceLast"));
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void hourlyRoomBookedFromTheRoomSheet() {
        signIn();
        // A hotel parsed from JSON holding only id 1 and an hourly_room stay reaches the detail
        // without going through search.
        HotelDetailActivity d = launch(new Intent(RuntimeEnvironment.getApplication(), HotelDetailActivity.class).setAction("searchHotelEntity")
                .putExtra("HotelEntity.DataBean", new Gson().fromJson("{\"id\":1}", HotelEntity.DataBean.class))
                .putExtra("start_date", LocalDate.now() + ",hourly_room,1"));
        waitFor(() -> texts(d).contains("钟点大床房"));
        // Hourly rooms sit in the second room list, not the whole-day one.
        click(row(d.findViewById(R.id.hotelDeatilRecyclerView2), 0).findViewById(R.id.InnerHotelItem));
        HotelDetailDialogActivity sheet = (HotelDetailDialogActivity) next();
        assertEquals("hourlyRoomsBean", sheet.getIntent().getAction());
        click(sheet, R.id.btnTCOrder);
        WriteActivity w = (WriteActivity) next();
        // The bed type and the price label are joined with a space to check both in one assertion.
        assertEquals("钟点大床房 168/4时", text(w, R.id.writeBedType) + " " + text(w, R.id.OrderDetailsPrice));
    }

    @Test
    public void anHourlyRoomFromAWaitingOrderShowsItsDay() {
        LocalDate day = LocalDate.now().plusDays(1);
        // Coming from a waiting order, date, duration and room type arrive as separate extras, not
        // as one comma-joined string.
        HotelDetailActivity d = launch(new Intent(RuntimeEnvironment.getApplication(), HotelDetailActivity.class).setAction("searchHotelEntity2")
                .putExtra("OrderWaitRecivedEntity", new Gson().fromJson("{\"id\":7,\"hotel_id\":1}", OrderWaitRecivedEntity.class))
                .putExtra("start_date", day.toString()).putExtra("duration", "1").putExtra("type", "hourly_room"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_hour_time).getVisibility());
        // The day is shown with month and day each padded to two digits.
        assertEquals(String.format("%02d月%02d日", day.getMonthValue(), day.getDayOfMonth()), text(d, R.id.tv_hourly_start_time));
        // The detail keeps the room type as "hourly" even though the extra said "hourly_room", and
        // keeps the date as given.
        assertEquals("hourly", field(d, "type"));
        assertEquals(day.toString(), field(d, "timeQ"));
    }

    @Test
    public void bookingFromTheDetailOpensTheOrderFormWithTheRoomAndStay() {
        signIn();
        HotelDetailActivity d = detail();
        // Position 1 is the second whole-day room; the user is already signed in, so its order
        // button goes straight to the order form.
        click(room(d, 1, R.id.btnInnerHotelPreOrder));
        Intent write = started();
        assertEquals(WriteActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("102", write.getStringExtra("full_day_room_id"));
        assertEquals("1", write.getStringExtra("hotelIdLast"));
        // Here start_date is the bare ISO date, and nights travel separately in duration.
        assertEquals(LocalDate.now().toString(), write.getStringExtra("start_date"));
        assertEquals("1", write.getStringExtra("duration"));
        assertEquals("豪华双床房", write.getStringExtra("fullRoomName"));
        assertEquals("618", write.getStringExtra("fullRoomPriceLast"));
        // This tag marks a whole-day booking for the order form.
        assertEquals("isFullTag", write.getStringExtra("isHourTag"));
        WriteActivity w = launch(write);
        // Launching the form checks it can load the hotel from these extras.
        waitFor(() -> texts(w).contains("蓉城大酒店"));
    }

    @Test
    public void favouriteFromTheDetailTurnsOnAndOff() {
        signIn();
        HotelDetailActivity d = detail();
        // The same button both adds and removes the favourite, as the two toasts show.
        click(d, R.id.fab);
        waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The server's list of favourite hotels confirms the change, not only the toast.
        assertTrue(Api.get("/user/voted_hotels").toString().contains("蓉城大酒店"));
        click(d, R.id.fab);
        waitFor(() -> "取消成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Api.get("/user/voted_hotels").toString().contains("蓉城大酒店"));
    }

    @Test
    public void newDatesFromTheCalendarShowOnTheDetail() {
        signIn();
        HotelDetailActivity d = detail();
        LocalDate in = LocalDate.now().plusDays(1), out = in.plusDays(2);
        // The two taps are check-in and check-out, one day apart from today and two from each
        // other.
        pickDays(d, R.id.hotelDetailsTimeModify, in, out);
        assertTrue(texts(d).contains("共2晚"));
        // the rooms are loaded again for the new stay, so booking one prices both nights
        waitFor(() -> ((List<HotelDetailsEntity.DataBean.FullDayRoomsBean>) field(d, "innerHotels")).get(0).getSchedules().size() == 2);
        click(room(d, 0, R.id.btnInnerHotelPreOrder));
        // Two nights of the first room at 588 each give 1176.
        assertEquals("1176", started().getStringExtra("fullRoomPriceLast"));
    }

    @Test
    public void sharingGoesNowhereAndTheDetailStays() {
        HotelDetailActivity d = detail();
        while (shadowOf(d).getNextStartedActivity() != null) ; // what opened before
        tapText(d, "分享");
        assertFalse(d.isFinishing());
        // Once the earlier starts are drained, sharing leaves nothing new started and the detail
        // still open.
        assertEquals(null, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void giftMenuOpensTheHotelsOffers() {
        HotelDetailActivity d = detail();
        tapText(d, "赠送");
        Intent offers = started();
        // The gift item passes this action to the offers screen.
        assertEquals("HotelDetailsToHotelActiv", offers.getAction());
        HotelActiveActivity a = launch(offers);
        // The offer shown expires thirty days after today.
        waitFor(() -> texts(a).contains("连住立减 | 截止日期： | " + LocalDate.now().plusDays(30)));
    }

    @Test
    public void aHotelWithoutOffersHasNoGiftItem() {
        NewIndexActivity main = HomeSearchTest.home();
        RecyclerView recommended = main.findViewById(R.id.rv_recommend);
        waitFor(() -> recommended.getAdapter().getItemCount() > 0);
        click(row(recommended, 0)); // 宽窄巷子客栈, the best rated
        HotelDetailActivity d = (HotelDetailActivity) next();
        // Waiting for the share item too makes sure the menu is built before the missing gift item
        // is taken as proof.
        waitFor(() -> texts(d).contains("宽窄巷子客栈") && texts(d).contains("分享") && !texts(d).contains("赠送"));
    }

    @Test
    public void reviewsOfTheHotel() {
        HotelDetailActivity d = detail();
        // The link to the reviews opens the reviews screen, checked by casting next().
        click(d, R.id.lookEvalueTextView);
        HotelValueActivity v = (HotelValueActivity) next();
        // A review dated five days ago is shown, and the line below checks the hotel's reply to
        // it.
        waitFor(() -> texts(v).contains("旅行者阿杰 | " + LocalDate.now().minusDays(5) + " | 房间干净，隔音不错。"));
        assertTrue(texts(v).contains("蓉城大酒店:感谢您的好评，期待再次光临！"));
    }

    @Test
    public void surroundingsListPlacesAndDrawTheFourRoutes() {
        HotelDetailActivity d = detail();
        click(d, R.id.hotelDeatilAround);
        AroundActivity3 around = (AroundActivity3) next();
        MapView map = around.findViewById(R.id.mMapView);
        waitFor(() -> titles(map).containsAll(Arrays.asList("起点", "终点", "蓉城大酒店"))); // a walking route on arrival
        // Drive, bus, ride and walk are tried in turn, each replacing the route drawn before it.
        for (int id : new int[]{R.id.onDrive, R.id.onBus, R.id.onRide, R.id.onWalk}) {
            List<Marker> before = markers(map);
            click(around, id);
            // The route counts as redrawn once none of the markers from the previous route remain
            // and both ends are marked again.
            waitFor(() -> markers(map).stream().noneMatch(before::contains) && titles(map).containsAll(Arrays.asList("起点", "终点")));
        }
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // no route failed
        ((TabLayout) around.findViewById(R.id.AroundTabLayout)).getTabAt(1).select();
        // The second tab lists nearby places with their distances.
        waitFor(() -> texts(around).contains("蜀九香火锅(人民南路店) | 748米 | 龙抄手(春熙路店) | 870米"));
        ((TabLayout) around.findViewById(R.id.AroundTabLayout)).getTabAt(3).select();
        // The fourth tab lists another group of places, checked by one name.
        waitFor(() -> texts(around).contains("天府广场"));
    }

    @Test
    public void commentPageOpens() {
        HotelCommentActivity c = launch(HotelCommentActivity.class);
        // Launched on its own, the comment page shows its title.
        assertTrue(texts(c).contains("评论"));
    }
}
