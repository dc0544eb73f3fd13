/*
 * Tests the bid flow on the home screen's third tab. A signed-in user picks dates, room type,
 * hotel level, room count and price, and the search button starts the waiting screen with those
 * values as string extras. The waiting screen either receives an offer pushed through JPush, which
 * leads into the order form, or after three minutes lists nearby hotels instead. Further tests
 * cover a place with no hotels, a signed-out user and a missing price.
 */
package com.selvonix.woyuehui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.index.search.orderwait.OrderWaitActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.server.Backend;
import com.selvonix.woyuehui.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

/** A price bid from the home screen's 我出价 tab, and waiting for hotels to take it. */
public class BidTest extends Screens {
    @Before
    public void aNotificationSound() { // the phone plays its notification sound when an offer comes
        // Robolectric's media player shadow only accepts data sources that have registered media
        // info, so the default notification sound is registered before each test.
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound), new ShadowMediaPlayer.MediaInfo());
    }

    /** The home screen of a signed-in user once its notification poll has answered (the bid gate). */
    static NewIndexActivity signedInHome() {
        signIn();
        NewIndexActivity main = HomeSearchTest.home();
        waitFor(() -> PreferenceUtils.getInt(RuntimeEnvironment.getApplication(), "status_codemsg") == 200);
        ((TabLayout) main.findViewById(R.id.indexButtonTab)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Clicks every child of the group whose text equals the given text, and does nothing when none
     * matches. Every child is cast to TextView.
     */
    static void choose(View popup, int group, String text) {
        ViewGroup g = popup.findViewById(group);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (((TextView) g.getChildAt(i)).getText().toString().equals(text)) click(g.getChildAt(i));
        }
    }

    /** Bids 400 a night for two 双床房 in a 豪华 hotel, two nights from tomorrow. */
    static Intent bid(NewIndexActivity main) {
        // Tomorrow to three days from now is a two-night stay, which the intent carries as
        // duration 2.
        pickDays(main, R.id.jingjiadayarrow, LocalDate.now().plusDays(1), LocalDate.now().plusDays(3));
        waitFor(() -> text(main, R.id.jingjiaroomtype).length() > 0); // room types loaded
        click(main, R.id.jingjiaroomarrow);
        View popup = popup().getContentView();
        choose(popup, R.id.roomTypeGroup, "双床房");
        choose(popup, R.id.hotelLevelGroup, "豪华");
        // One tap on plus raises the room count to the 2 that waiting() expects as quantity.
        click(popup.findViewById(R.id.roomNumPlus));
        click(popup.findViewById(R.id.roomTypeOk));
        type(main, R.id.jingjiapriceedit, "400");
        click(main, R.id.btnIndexItemSearch);
        // Returns the intent the search button started; the waiting screen itself is not launched
        // here.
        return started();
    }

    static OrderWaitActivity waiting() {
        Intent wait = bid(signedInHome());
        assertEquals("竞价房", wait.getAction());
        // The picked labels travel as ids: 双床房 as room type 2 and 豪华 as level 4.
        assertEquals("2", wait.getStringExtra("room_type_id"));
        assertEquals("2", wait.getStringExtra("quantity"));
        assertEquals("4", wait.getStringExtra("level"));
        assertEquals("400", wait.getStringExtra("price"));
        assertEquals("2", wait.getStringExtra("duration"));
        // start_date uses an unpadded month and day, matching the yyyy-M-d pattern.
        assertEquals(LocalDate.now().plusDays(1), LocalDate.parse(wait.getStringExtra("start_date"), DateTimeFormatter.ofPattern("yyyy-M-d")));
        assertEquals("2", wait.getStringExtra("jjHotelNum")); // 蓉城大酒店 and 熊猫主题酒店
        OrderWaitActivity w = launch(wait);
        assertTrue(texts(w).contains("已通知 | 2 | 家酒店抢单"));
        return w;
    }

    @Test
    public void aPushedOfferIsShownAndTakenIntoTheOrderForm() {
        OrderWaitActivity w = waiting();
        String offer = Backend.makeOffer();
        // The offer JSON from makeOffer is delivered as a push message, and its id reappears below
        // as the woChuJiaId extra.
        JPushInterface.deliverMessage(RuntimeEnvironment.getApplication(), "", offer);
        waitFor(() -> texts(w).contains("有酒店接受了您的出价 | 蓉城大酒店 | 4.6分 | 0km | ¥ | 400")); // the nearest 豪华 hotel
        // Accepting the offer starts the order form with the bid's room count, the offered room id
        // and the bid price.
        Intent write = assertStarts(w, R.id.getOneOrderOkIn, WriteActivity.class);
        assertEquals("isWoChuJiaTag", write.getStringExtra("isWoChuJiaTag"));
        assertEquals("2", write.getStringExtra("quantity"));
        assertEquals("102", write.getStringExtra("full_day_room_id"));
        assertEquals("400", write.getStringExtra("fullRoomPriceLast"));
        assertEquals(new JsonParser().parse(offer).getAsJsonObject().get("id").getAsString(), write.getStringExtra("woChuJiaId"));
        WriteActivity form = launch(write);
        waitFor(() -> texts(form).contains("蓉城大酒店"));
    }

    @Test
    public void withoutAnOfferTheWaitEndsInANearbySearch() {
        OrderWaitActivity w = waiting();
        for (int s = 0; s < 180; s++) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // three minutes pass
        waitFor(() -> texts(w).contains("暂无酒店接单，为您推荐附近酒店 | 蓉城大酒店"));
        assertEquals("3", text(w, R.id.getOneOrderNumTextH));
        RecyclerView nearby = w.findViewById(R.id.getOneOrderRec);
        for (int i = 0; i < nearby.getAdapter().getItemCount(); i++) { // each row fills as many stars as it draws: its rounded score
            View row = row(nearby, i);
            RatingBar bar = row.findViewById(R.id.getorderitemRatingBar);
            // The score text ends in 分. After stripping it, 4.6 rounds to 5, so that row must show
            // 5.0 of 5 stars.
            long stars = Math.round(Double.parseDouble(((TextView) row.findViewById(R.id.getorderitemRatingBarNum)).getText().toString().replace("分", "")));
            assertEquals((float) stars + " of " + stars, bar.getRating() + " of " + bar.getNumStars());
        }
        // With no offer taken, the same confirm button opens a hotel's detail screen instead.
        click(w, R.id.getOneOrderOkIn);
        HotelDetailActivity d = (HotelDetailActivity) next();
        waitFor(() -> texts(d).contains("豪华大床房"));
    }

    @Test
    public void noHotelsAroundIsAnsweredWithADialog() {
        // These coordinates are in Shanghai. The finally block clears the property so later tests
        // get the default location.
        System.setProperty("woyuehui.location", "31.23,121.47");
        try {
            NewIndexActivity main = signedInHome(); // 上海: no hotel there
            waitFor(() -> text(main, R.id.jingjiaroomtype).length() > 0);
            type(main, R.id.jingjiapriceedit, "400");
            click(main, R.id.btnIndexItemSearch);
            // The dialog says no nearby hotel can take the bid and asks for changed conditions.
            // Its text is read from the dialog's whole view tree.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("周边暂无相应的酒店参与抢单，请修改条件再次出价"));
        } finally {
            System.clearProperty("woyuehui.location");
        }
    }

    @Test
    public void signedOutBiddersAreSentToSignIn() {
        // There is no signIn here, so the bid search sends the user to the login screen instead of
        // starting a bid.
        NewIndexActivity main = HomeSearchTest.home();
        ((TabLayout) main.findViewById(R.id.indexButtonTab)).getTabAt(2).select();
        type(main, R.id.jingjiapriceedit, "400");
        assertStarts(main, R.id.btnIndexItemSearch, LoginActivity.class);
    }

    @Test
    public void aBidNeedsAPrice() {
        NewIndexActivity main = signedInHome();
        // The price field is left empty, so the bid stops at the 房间单价不能为空 (room price required)
        // toast.
        click(main, R.id.btnIndexItemSearch);
        assertEquals("房间单价不能为空", ShadowToast.getTextOfLatestToast());
    }
}
