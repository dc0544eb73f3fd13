/*
 * Covers the pay screen, reached either from the order form or from an Orders list row, with its
 * 15-minute countdown and both payment routes. WeChat is not installed on the test device, so
 * weChatAnswers opens one of the three WeChat callback screens with an answer code, and
 * Backend.markPaid marks the order paid on the server as a completed WeChat payment would. The
 * result screens decide success from the order's status on the server. The same code 0 gives a
 * failure page while the order is unpaid and a success page once it is marked paid.
 */
package com.selvonix.woyuehui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvonix.woyuehui.Api;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.StartTest;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.newstyle.fragment.OderFragment;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.myorder.orderpay.OrderPayActivity;
import com.selvonix.woyuehui.server.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Paying an order (OrderPayActivity): created on opening, Alipay and WeChat, and WeChat's callbacks. */
public class PaymentTest extends OrderAppTest {
    /**
     * Fills the order form's guest name and phone and submits it. Returns the pay screen once its
     * countdown has started; the intent action marks the order-form route.
     */
    static OrderPayActivity payOnline() {
        WriteActivity w = orderForm();
        type(w, R.id.WriteSelectUserName, "李四");
        type(w, R.id.WriteSelectPhone, "13912345678");
        click(w, R.id.btnWriteTOPay);
        OrderPayActivity pay = (OrderPayActivity) next();
        assertEquals("initToOrderPayActivity", pay.getIntent().getAction());
        waitFor(() -> !text(pay, R.id.OrderPayPointMin).equals("15")); // the countdown runs
        return pay;
    }

    /**
     * Selects the WeChat row and taps pay, then waits for the toast the app shows when it finds no
     * usable WeChat.
     */
    static void payWithWeChat(OrderPayActivity pay) {
        click(pay, R.id.OrderPayWeixinPointLinear);
        click(pay, R.id.btnOrderPay);
        // WeChat isn't installed here: the request goes nowhere
        waitFor(() -> "该微信版本不支持微信支付，请升级更高版本!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlineOrderIsCreatedAndAlipayLeavesItUnpaid() {
        signIn();
        OrderPayActivity pay = payOnline();
        // Submitting the form already creates the order on the server, unpaid, before any payment
        // is attempted.
        JsonObject o = Api.get("/purchase_orders").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("unpaid", o.get("status").getAsString());
        assertEquals(1116, o.get("paid").getAsInt());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS); // past the SDK's guard against repeats in the clock's first 3 s
        // Paying without selecting WeChat ends on the result screen with 预定失败 (booking failed),
        // and the order stays unpaid.
        click(pay, R.id.btnOrderPay);
        Activity result = next();
        assertEquals("预定失败", text(result, R.id.paySuccessPointText));
        assertEquals("unpaid", order(o.get("id").getAsInt()).get("status").getAsString());
    }

    @Test
    public void weChatPaymentNotConfirmedLeavesTheOrderUnpaid() {
        signIn();
        payWithWeChat(payOnline());
        // An answer code of 0 alone is not enough. The callback screen closes, and the result
        // screen reports 支付失败 because the server still has the order unpaid.
        Activity callback = weChatAnswers("WXPayEntryActivity", 0);
        assertTrue(callback.isFinishing());
        Activity result = next();
        assertEquals("支付失败", text(result, R.id.paySuccessPointText));
        assertEquals("unpaid", Api.get("/purchase_orders").getAsJsonArray().get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void unpaidOrderPaidFromTheListWithWeChat() {
        signIn();
        JsonObject o = placeOrder(201, CHECK_IN, 1);
        RecyclerView rows = list(mainTab(R.id.tv_order_bottom), R.id.wholeOrderRec, 1);
        assertEquals("待付款", state(rows, 0));
        click(child(rows, 0).findViewById(R.id.OrderStateBtn));
        OrderPayActivity pay = (OrderPayActivity) next();
        // Entering from a list row gives a different intent action from the order-form route
        // checked in payOnline.
        assertEquals("initWholeTotoPay", pay.getIntent().getAction());
        payWithWeChat(pay);
        Backend.markPaid(o.get("order_number").getAsString()); // WeChat took the payment
        weChatAnswers("WXPayEntryActivity", 0);
        Activity result = next();
        // With the order already marked paid on the server, the same code 0 now gives 预定成功 and the
        // order's status turns paid.
        assertEquals("预定成功", text(result, R.id.paySuccessPointText));
        assertEquals("paid", order(o.get("id").getAsInt()).get("status").getAsString());
        waitFor(() -> state(rows, 0).equals("待入住")); // the list reloads
    }

    @Test
    public void orderTheServerRefusesClosesThePayScreen() {
        signIn();
        WriteActivity w = orderForm();
        for (int i = 0; i < 9; i++) click(w, R.id.writeAddImg); // 10 rooms; the hotel has 8
        type(w, R.id.WriteSelectUserName, "李四");
        type(w, R.id.WriteSelectPhone, "13912345678");
        click(w, R.id.btnWriteTOPay);
        OrderPayActivity pay = (OrderPayActivity) next();
        // The server refuses the ten-room order, so the pay screen closes itself and toasts 房间已订满
        // (rooms fully booked).
        waitFor(pay::isFinishing);
        assertEquals("房间已订满", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidOrderScreenClosesWhenTheTimeIsUp() {
        signIn();
        OrderPayActivity pay = payOnline();
        // Idling the main looper for 15 minutes runs the countdown out, and the screen finishes on
        // its own.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void weChatCallbacksTakeWeChatsAnswer() {
        for (String screen : new String[]{"WXPayEntryActivity", "WXPayEntry2Activity", "WXPayEntry3Activity"}) {
            // Each callback screen must be exported so that the WeChat app, a separate app, can
            // start it.
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.selvonix.woyuehui.wxapi." + screen), 0).activityInfo;
            assertTrue(screen, info.exported);
        }
        // Before any sign-in or order, an answer of -2 closes the first callback screen with the
        // 支付失败! toast. The second screen opened with code 0 shows the 支付订单 title.
        assertTrue(weChatAnswers("WXPayEntryActivity", -2).isFinishing());
        assertEquals("支付失败!", ShadowToast.getTextOfLatestToast());
        assertEquals("支付订单", text(weChatAnswers("WXPayEntry2Activity", 0), R.id.toolbarCenterText));

        // The third callback screen checks the server each time it opens. At first the order is
        // unpaid and it shows 支付失败; after markPaid, a new instance shows 预订成功.
        signIn();
        OrderPayActivity pay = payOnline();
        payWithWeChat(pay);
        Activity page = weChatAnswers("WXPayEntry3Activity", 0);
        waitFor(() -> text(page, R.id.paySuccessPointText).equals("支付失败"));
        Backend.markPaid(Api.get("/purchase_orders").getAsJsonArray().get(0).getAsJsonObject().get("order_number").getAsString());
        Activity paid = weChatAnswers("WXPayEntry3Activity", 0);
        waitFor(() -> text(paid, R.id.paySuccessPointText).equals("预订成功"));
        click(paid, R.id.btn_to_order); // 查看订单
        // The 查看订单 button returns to the main screen with the Orders fragment showing.
        assertEquals(OderFragment.class, StartTest.shownTab((NewIndexActivity) next()));
    }
}
