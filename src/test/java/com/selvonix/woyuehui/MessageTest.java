/*
 * Covers the message screens and push handling against the test backend, seeding notices with
 * Backend.addNotice and checking results both on screen and through the notifications API. row()
 * waits until a list position is bound, and clickRow() taps a child view in that row and drains
 * the main looper. push() delivers a JPush broadcast with a fixed title and alert. The last two
 * tests cover the main screen's push registration, its five-minute session poll, the count of
 * pushed messages, and the local sign-out when the server no longer accepts the token.
 */
package com.selvonix.woyuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.server.Backend;
import com.selvonix.woyuehui.systemmsg.LookMsgDetailsActivity;
import com.selvonix.woyuehui.systemmsg.SystemMsgActivity;
import com.selvonix.woyuehui.systemmsg.SystemMsgDetailsActivity;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The Messages tab, the system message list and detail, push and the main screen's session keeping. */
public class MessageTest extends AppTest {
    static final String PHONE = "13800138000";

    /**
     * Index 0 here is compared with list row 0, so the tests rely on both orders matching.
     */
    static JsonObject notice(int i) {
        return Api.get("/user/notifications").getAsJsonArray().get(i).getAsJsonObject();
    }

    static View row(Activity a, int list, int i) {
        RecyclerView rv = ((SwipeRecyclerView) a.findViewById(list)).getRecyclerView();
        // The holder is null until the row is bound, so the wait covers the list's asynchronous
        // load.
        return waitFor(() -> rv.findViewHolderForAdapterPosition(i)).itemView;
    }

    static void clickRow(Activity a, int list, int i, int id) {
        click(row(a, list, i).findViewById(id));
        // Idling runs the work the click posted, such as starting an activity, before the caller
        // calls next().
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void push(String action) {
        Bundle b = new Bundle();
        b.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, "订单已确认");
        b.putString(JPushInterface.EXTRA_ALERT, "您的订单已确认");
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), action, b);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesTabListsOpensMarksReadAndDeletes() {
        signIn();
        Backend.addNotice(PHONE, "订单已确认", "您的订单已确认");
        NewIndexActivity main = mainTab(R.id.tv_message_bottom);
        // Both the seeded notice and the account's welcome notice must be listed. Row 0, with the
        // red dot, must be the seeded one.
        waitFor(() -> texts(main).contains("订单已确认 |"));
        assertTrue(texts(main).contains("欢迎加入我约会"));
        assertEquals(View.VISIBLE, row(main, R.id.sysMsgListView, 0).findViewById(R.id.systemMsgItemRedPoint).getVisibility());
        clickRow(main, R.id.sysMsgListView, 0, R.id.systemMsgItemLinear);
        Activity detail = next();
        assertEquals(SystemMsgDetailsActivity.class, detail.getClass());
        assertTrue(texts(detail).startsWith("消息详情 | 订单已确认 |"));
        // the detail screen's post makes the list mark it read and reload
        waitFor(() -> row(main, R.id.sysMsgListView, 0).findViewById(R.id.systemMsgItemRedPoint).getVisibility() == View.GONE);
        assertFalse(notice(0).get("read_at").isJsonNull());
        // Deleting row 1, the welcome notice, must leave one of the two notices on the server.
        clickRow(main, R.id.sysMsgListView, 1, R.id.systemMsgItemDelet);
        waitFor(() -> !texts(main).contains("欢迎加入我约会"));
        assertEquals(1, Api.get("/user/notifications").getAsJsonArray().size());
    }

    @Test
    public void messageWithALinkOpensItsPage() {
        signIn();
        Backend.addNotice(PHONE, "周末特惠", "点击查看活动", "https://www.example.com/offers/weekend");
        SystemMsgActivity list = launch(SystemMsgActivity.class);
        waitFor(() -> texts(list).contains("周末特惠"));
        clickRow(list, R.id.sysMsgListView, 0, R.id.systemMsgItemLinear);
        Activity detail = next();
        assertTrue(texts(detail).contains("点击查看活动"));
        // Opening the detail must mark the notice read on the server before the link is followed.
        waitFor(() -> !notice(0).get("read_at").isJsonNull());
        click(detail, R.id.msgCheckDetailsTextView);
        Activity page = next();
        assertEquals(LookMsgDetailsActivity.class, page.getClass());
        // The web view's last loaded URL must be the notice's link, unchanged.
        assertEquals("https://www.example.com/offers/weekend",
                shadowOf((WebView) page.findViewById(R.id.lookMsgWebView)).getLastLoadedUrl());
    }

    @Test
    public void pushedNotificationIsShownAndOpensSystemMessages() {
        signIn();
        Backend.addNotice(PHONE, "订单已确认", "您的订单已确认");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A received push must post exactly one system notification; opening it must then start
        // the system message list.
        assertEquals(1, shadowOf(nm).size());
        push(JPushInterface.ACTION_NOTIFICATION_OPENED);
        Activity list = next();
        assertEquals(SystemMsgActivity.class, list.getClass());
        waitFor(() -> texts(list).contains("订单已确认"));
        // WeChat's refresh broadcast reaches AppRegister, which registers the app with the SDK
        Intent wx = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // The receiver must be registered for this action; the broadcast itself is only sent and
        // run.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(wx).stream().anyMatch(r -> r instanceof AppRegister));
        RuntimeEnvironment.getApplication().sendBroadcast(wx);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenRegistersItsPushIdPollsNotificationsAndCountsPushedMessages() {
        signIn();
        launch(NewIndexActivity.class);
        // The SDK must have issued an id, and the backend must store it as this phone's push
        // audience.
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertFalse(id.isEmpty());
        waitFor(() -> id.equals(Backend.audience(PHONE)));
        waitFor(() -> PreferenceUtils.getInt(RuntimeEnvironment.getApplication(), "status_codemsg") == 200);
        settle();
        // Resets the status to 0 and runs 299 s, so no poll may store it yet. One more second
        // reaches 300 s, five minutes, when the poll must store 200 again.
        PreferenceUtils.setInt(RuntimeEnvironment.getApplication(), "status_codemsg", 0);
        ShadowLooper.idleMainLooper(299, TimeUnit.SECONDS);
        settle();
        assertEquals(0, PreferenceUtils.getInt(RuntimeEnvironment.getApplication(), "status_codemsg"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the poll comes back every five minutes
        waitFor(() -> PreferenceUtils.getInt(RuntimeEnvironment.getApplication(), "status_codemsg") == 200);
        // A custom message of type notice must raise MSGNUM in its own preferences file from 0 to
        // 1.
        JPushInterface.deliverMessage(RuntimeEnvironment.getApplication(), "", "{\"type\":\"notice\"}");
        waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("MSGNUM", Context.MODE_PRIVATE).getInt("MSGNUM", 0) == 1);
    }

    @Test
    public void tokenTheServerNoLongerKnowsSignsOutLocally() {
        signIn();
        // The server drops the session while the local token stays, so the main screen's check
        // must clear the token and the user row under key "0".
        Api.call("POST", "/logout", "{}");
        NewIndexActivity main = launch(NewIndexActivity.class);
        waitFor(() -> PreferenceUtils.getString(main, "token").isEmpty() && SQLUtils.listUserByKey("0") == null);
        click(main, R.id.tv_message_bottom);
        assertEquals(LoginActivity.class, next().getClass());
    }
}
