/*
 * Drives IndexActivity against the test backend. home() grants location and launches it,
 * signedInHome() also signs in and waits for the nickname, and drawer() opens the side menu. The
 * tests cover the started service, the location text and banner rotation, and where each drawer
 * row and the search button lead, both signed in and signed out. They also cover the bid tab's
 * hotel count and its refusals, order lists by status, and the message badge after a push or a
 * deletion. CustomerServiceTest reuses signedInHome and drawer, and these tests reuse
 * DepositTest's dialog helpers.
 */
package com.selvonix.woyuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonElement;
import com.selvonix.woyuehui.index.IndexActivity;
import com.selvonix.woyuehui.index.search.SearchActivity;
import com.selvonix.woyuehui.index.search.orderwait.OrderWaitActivity;
import com.selvonix.woyuehui.kfservice.KFServiceActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.mycolect.MyColectActivity;
import com.selvonix.woyuehui.myorder.MyOrderActivity;
import com.selvonix.woyuehui.myvalue.MyValueActivity;
import com.selvonix.woyuehui.normalmsg.NormalMsgActivity;
import com.selvonix.woyuehui.personinfo.EditPersonInfoActivity;
import com.selvonix.woyuehui.systemmsg.SystemMsgActivity;
import com.selvonix.woyuehui.server.Backend;
import com.selvonix.woyuehui.systemset.SystemSetActivity;
import com.selvonix.woyuehui.yajin.yajinout.YaJinOutActivity;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** The older home screen IndexActivity (declared, started by nothing) and the screens only it starts. */
public class LegacyHomeTest extends AppTest {
    /** Opens the legacy home as the system would, the user having allowed location. */
    static IndexActivity home() {
        // The grant comes before launch so the permission is already held when the activity asks
        // for location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return launch(IndexActivity.class);
    }

    static IndexActivity signedInHome() {
        signIn();
        IndexActivity home = home();
        String nickname = Api.user("nickname");
        // The nickname appears only once the user request has returned, so waiting on it gives
        // later steps a signed-in screen.
        waitFor(() -> nickname.equals(text(home, R.id.indexLeftNickName)));
        return home;
    }

    /** Opens the drawer with the avatar, as a user does. The host draws no frames, so its slide is drawn here. */
    static IndexActivity drawer(IndexActivity home) {
        click(home, R.id.toLeftImg);
        View root = home.getWindow().getDecorView();
        // An off-screen bitmap the size of the window gives the view tree somewhere to run its
        // draw pass.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms advance the main looper 960 ms in all, with a draw after each, so the
        // slide moves forward frame by frame.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
        return home;
    }

    @Test
    public void homeShowsTheUserRotatesBannersAndStartsItsService() throws Exception {
        IndexActivity home = signedInHome();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service must have been started and also be declared, since getServiceInfo throws
        // NameNotFoundException for an undeclared component.
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        assertNotNull(home.getPackageManager().getServiceInfo(new ComponentName(home, MyService.class), 0));
        assertEquals("成都市", text(home, R.id.wholedayloca));
        ViewPager banners = home.findViewById(R.id.infinite_viewpager);
        waitFor(banners::getAdapter);
        // After 5 seconds of looper time the pager must be exactly one page further on, so exactly
        // one rotation must fall in that window.
        int first = banners.getCurrentItem();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(first + 1, banners.getCurrentItem());
    }

    @Test
    public void drawerMenuOpensItsScreens() {
        IndexActivity home = drawer(signedInHome());
        assertStarts(home, R.id.btnMyOrder, MyOrderActivity.class);
        assertStarts(home, R.id.btnMsgInfo, NormalMsgActivity.class);
        assertStarts(home, R.id.btnMyValue, MyValueActivity.class);
        assertStarts(home, R.id.btnMyColect, MyColectActivity.class);
        assertStarts(home, R.id.btnKFService, KFServiceActivity.class);
        assertStarts(home, R.id.btnSystemSet, SystemSetActivity.class);
        assertStarts(home, R.id.msgImg, SystemMsgActivity.class);
        // assertStarts returns the started intent, so its action and extras can be checked too.
        assertEquals("YaJinOut", assertStarts(home, R.id.btnBackYajing, YaJinOutActivity.class).getAction());
        Intent edit = assertStarts(home, R.id.leftmenuheader, EditPersonInfoActivity.class);
        assertEquals("INDEXTOEDITACTIVITY", edit.getAction());
        assertTrue(edit.hasExtra("personInfoData"));
    }

    @Test
    public void signedOutUserIsSentToLoginFromPersonalRows() {
        // No signIn here: the nickname slot shows the sign-in prompt, the personal rows lead to
        // login, and customer service still opens.
        IndexActivity home = drawer(home());
        assertEquals("请先登录", text(home, R.id.indexLeftNickName));
        assertStarts(home, R.id.btnMyOrder, LoginActivity.class);
        assertStarts(home, R.id.btnBackYajing, LoginActivity.class);
        assertStarts(home, R.id.msgImg, LoginActivity.class);
        assertStarts(home, R.id.btnKFService, KFServiceActivity.class);
    }

    @Test
    public void searchTabsOpenTheResultsForTodayHere() {
        IndexActivity home = home();
        // Uses the same pattern the date extras are compared in, so both tabs must default to
        // today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        Intent whole = assertStarts(home, R.id.btnIndexItemSearch, SearchActivity.class);
        assertEquals("全日房", whole.getAction());
        assertEquals(today, whole.getStringExtra("wholeTime"));
        assertEquals("510104", whole.getStringExtra("cityCode"));
        assertEquals("0-1000", whole.getStringExtra("wholePrice"));
        ((TabLayout) home.findViewById(R.id.indexButtonTab)).getTabAt(1).select();
        click(home, R.id.btnIndexItemSearch);
        Intent hourly = started();
        assertEquals("钟点房", hourly.getAction());
        assertEquals(today, hourly.getStringExtra("tempTime"));
    }

    static IndexActivity bidTab() {
        IndexActivity home = signedInHome();
        ((TabLayout) home.findViewById(R.id.indexButtonTab)).getTabAt(2).select();
        // Tab 2 makes the search button a bid button, as its label shows.
        assertEquals("我出价", text(home, R.id.indexButton));
        // the screen's session check (its notifications poll) answers before the bid
        waitFor(() -> Integer.valueOf(200).equals(field(home, "status_codemsg")));
        return home;
    }

    @Test
    public void bidTabCountsNearbyHotelsAndPlacesABid() {
        IndexActivity home = bidTab();
        // The count must be above zero for the bid to go ahead, and the screen must show the same
        // value.
        String count = Api.get("/bidding_hotels?longitude=104.0648&latitude=30.6586&region_id=510100").getAsString();
        assertTrue(Integer.parseInt(count) > 0);
        waitFor(() -> count.equals(text(home, R.id.qdHotelNumTextView)));
        type(home, R.id.jingjiapriceedit, "200");
        // The wait screen receives the typed price and the hotel count as string extras.
        Intent wait = assertStarts(home, R.id.btnIndexItemSearch, OrderWaitActivity.class);
        assertEquals("200", wait.getStringExtra("price"));
        assertTrue(Integer.parseInt(wait.getStringExtra("jjHotelNum")) > 0);
    }

    @Test
    public void bidWithoutAPriceIsRefused() {
        IndexActivity home = bidTab();
        click(home, R.id.btnIndexItemSearch);
        // With no price typed the click is refused at once, so the toast is read without waiting.
        assertEquals("房间单价不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bidWhereNoHotelIsNearSaysSo() {
        // The property sets the position the app reports; finally clears it so later tests run
        // without it.
        System.setProperty("woyuehui.location", "31.2304,121.4737"); // 上海: no hotel there
        try {
            IndexActivity home = bidTab();
            type(home, R.id.jingjiapriceedit, "200");
            click(home, R.id.btnIndexItemSearch);
            Dialog d = DepositTest.notice();
            assertEquals("周边暂无相应的酒店参与抢单，请修改条件再次出价", DepositTest.dialogText(d, R.id.baseContentText));
        } finally {
            System.clearProperty("woyuehui.location");
        }
    }

    @Test
    public void myOrdersTabsListOrdersByStatus() {
        IndexActivity home = signedInHome();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // Creates an order for tomorrow through the API. It must appear in the first list and
        // under waitPay, and must be absent under waitRoomIn.
        Api.call("POST", "/purchase_orders", "{\"full_day_room_id\":\"101\",\"start_date\":\"" + tomorrow
                + "\",\"duration\":\"1\",\"quantity\":\"1\",\"name\":\"张三\",\"phone\":\"13800138000\"}");
        click(drawer(home), R.id.btnMyOrder);
        MyOrderActivity orders = (MyOrderActivity) next();
        waitFor(() -> texts(orders).contains("蓉城大酒店"));
        click(orders, R.id.waitPay);
        waitFor(() -> texts(orders).contains("蓉城大酒店"));
        click(orders, R.id.waitRoomIn);
        waitFor(() -> !texts(orders).contains("蓉城大酒店"));
    }

    @Test
    public void pushedNotificationRaisesTheMessageBadge() {
        IndexActivity home = signedInHome();
        Bundle push = new Bundle();
        push.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, "订单提醒");
        push.putString(JPushInterface.EXTRA_ALERT, "您的订单已确认");
        push.putString(JPushInterface.EXTRA_EXTRA, "{\"type\":\"notice\"}");
        JPushInterface.deliver(home, JPushInterface.ACTION_NOTIFICATION_RECEIVED, push);
        // One pushed notification must set the badge to 1 and leave the home screen open.
        waitFor(() -> "1".equals(text(home, R.id.msgNum)));
        assertFalse(home.isFinishing());
    }

    @Test
    public void deletingAnUnreadMessageLowersTheUnreadBadge() {
        // Adds one notice to those the account starts with; the unread count is then read back
        // from the server rather than assumed.
        Backend.addNotice("13800138000", "订单提醒", "您的订单已确认");
        IndexActivity home = signedInHome();
        int unread = 0;
        for (JsonElement n : Api.get("/user/notifications").getAsJsonArray()) {
            if (n.getAsJsonObject().get("read_at").isJsonNull()) unread++;
        }
        // With at least two unread, deleting one still leaves a count on the badge, for example 2
        // dropping to 1.
        assertTrue(unread >= 2);
        click(home, R.id.msgImg);
        Activity messages = next();
        RecyclerView list = ((SwipeRecyclerView) messages.findViewById(R.id.sysMsgListView)).getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);
        // The first row must be unread for the badge to fall by exactly one.
        click(list.getChildAt(0).findViewById(R.id.systemMsgItemDelet));
        String left = String.valueOf(unread - 1);
        waitFor(() -> left.equals(text(home, R.id.msgNum)));
    }
}
