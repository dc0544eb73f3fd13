/*
 * Drives the Orders tab end to end against the test backend. Each test signs in, creates orders in
 * a given state through the shared helpers and Backend, and opens the tab from the bottom bar. It
 * then checks the rows, the details screen and the server's order list. Cancelling and refunding
 * both end on a confirmation dialog, which confirm taps, and both are checked by the server's
 * /purchase_orders list coming back empty.
 */
package com.selvonix.woyuehui.order;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvonix.woyuehui.Api;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.myorder.orderdetails.OrderDetailsActivity;
import com.selvonix.woyuehui.myorder.orderpay.OrderPayActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.server.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The Orders tab: its four lists, an order's details, cancelling and refunding. */
public class OrdersTest extends OrderAppTest {
    /**
     * Taps the OK button of the most recently shown dialog. It reads whatever dialog is latest, so
     * call it only right after a step that opens the cancel or refund confirmation.
     */
    static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOKbase));
    }

    @Test
    public void ordersTabListsEachStatus() {
        signIn();
        // This is the last day of the check-in month, for example day 30 in a 30-day month.
        LocalDate monthEnd = CHECK_IN.withDayOfMonth(CHECK_IN.lengthOfMonth());
        JsonObject unpaid = placeOrder(201, monthEnd, 1);
        JsonObject paid = paidOnline(202);
        JsonObject stayed = paidOnline(101);
        // Checking out the third order moves it to the awaiting-review state, which gives one row
        // for each of the three states.
        Backend.checkOut(stayed.get("id").getAsInt());
        NewIndexActivity main = mainTab(R.id.tv_order_bottom);
        RecyclerView all = list(main, R.id.wholeOrderRec, 3);
        // Rows come out in reverse order of creation: the checked-out order, made last, is first
        // and the unpaid one is last.
        assertEquals("待评价 待入住 待付款", state(all, 0) + " " + state(all, 1) + " " + state(all, 2));
        assertEquals(paid.get("order_number").getAsString(), ((TextView) child(all, 1).findViewById(R.id.orderNumber)).getText().toString());
        LocalDate out = monthEnd.plusDays(1); // the stay's one night ends in the next month
        // Year, month and day are joined without zero padding, so month 3 prints as 3, not 03,
        // followed by the fixed 12:00 leave time.
        assertEquals(out.getYear() + "-" + out.getMonthValue() + "-" + out.getDayOfMonth() + " 12:00",
                ((TextView) child(all, 2).findViewById(R.id.stayLeave1)).getText().toString());
        // Each tab button swaps in its own list, which must hold only the order of that state.
        click(main, R.id.waitPay);
        assertEquals(unpaid.get("order_number").getAsString(),
                ((TextView) child(list(main, R.id.notPayOrderRec, 1), 0).findViewById(R.id.orderNumber)).getText().toString());
        click(main, R.id.waitRoomIn);
        assertEquals("待入住", state(list(main, R.id.OrderNotRoomInRec, 1), 0));
        click(main, R.id.waitValue);
        // On a row awaiting review, the state button reads 去评价 (go review) instead of a status.
        assertEquals("去评价", ((TextView) child(list(main, R.id.WaitValueRec, 1), 0).findViewById(R.id.OrderStateBtn)).getText().toString());
    }

    @Test
    public void eachListLoadsMoreByFifteen() {
        signIn();
        // Sixteen orders of each state, on successive days, give 48 rows in the whole list and 16
        // in each state list.
        for (int i = 0; i < 16; i++) {
            placeOrder(201, CHECK_IN.plusDays(i), 1);
            paidOnline(202, CHECK_IN.plusDays(i));
            Backend.checkOut(paidOnline(101, CHECK_IN.plusDays(i)).get("id").getAsInt());
        }
        NewIndexActivity main = mainTab(R.id.tv_order_bottom);
        RecyclerView all = list(main, R.id.wholeOrderRec, 15);
        // Reaching row 14, the last of the first page of 15, loads the next page, so the whole
        // list grows to 30.
        child(all, 14);
        waitFor(() -> all.getAdapter().getItemCount() == 30);
        int[][] tabs = {{R.id.waitPay, R.id.notPayOrderRec}, {R.id.waitRoomIn, R.id.OrderNotRoomInRec}, {R.id.waitValue, R.id.WaitValueRec}};
        for (int[] tab : tabs) {
            click(main, tab[0]);
            RecyclerView rows = list(main, tab[1], 15);
            child(rows, 14);
            // Sixteen is the first page of 15 plus a second page holding a single row.
            waitFor(() -> rows.getAdapter().getItemCount() == 16);
            child(rows, 15); // a short page: no more to load
            assertEquals(16, rows.getAdapter().getItemCount());
        }
    }

    @Test
    public void orderDetailsShowTheOrder() {
        signIn();
        JsonObject o = paidOnline(202);
        click(child(list(mainTab(R.id.tv_order_bottom), R.id.wholeOrderRec, 1), 0));
        OrderDetailsActivity d = (OrderDetailsActivity) next();
        assertEquals(o.get("order_number").getAsString(), text(d, R.id.OrderDetailsOrderNum));
        // For a paid order the green button reads 退款 (refund). For an unpaid one the same button
        // leads to payment, as a later test shows.
        assertEquals("春熙快捷酒店 标准双床房 待入住 退款", text(d, R.id.OrderDetailsHotelName) + " " + text(d, R.id.OrderDetailsBedType)
                + " " + text(d, R.id.OrderDetailsStatus) + " " + text(d, R.id.btnOrderDetailsGreen));
        // The check-in day uses a two-digit month and day, so month 3, day 5 gives 03月05日.
        assertEquals(String.format("%02d月%02d日", CHECK_IN.getMonthValue(), CHECK_IN.getDayOfMonth()), text(d, R.id.OrderDetailsInDay));
        assertEquals("¥188", text(d, R.id.OrderDetailsPrice));
    }

    @Test
    public void unpaidOrderCancelledFromItsDetails() {
        signIn();
        placeOrder(201, CHECK_IN, 1);
        NewIndexActivity main = mainTab(R.id.tv_order_bottom);
        click(child(list(main, R.id.wholeOrderRec, 1), 0));
        OrderDetailsActivity d = (OrderDetailsActivity) next();
        assertEquals("待付款", text(d, R.id.OrderDetailsStatus));
        // On an unpaid order the gray button cancels, but only once the dialog is confirmed.
        click(d, R.id.btnOrderDetailsGray);
        confirm();
        // The details screen closes itself after the cancel goes through; only then are the toast
        // and the server list checked.
        waitFor(d::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Api.get("/purchase_orders").getAsJsonArray().size());
        list(main, R.id.wholeOrderRec, 0); // the list reloads
    }

    @Test
    public void unpaidOrderPaidFromItsDetails() {
        signIn();
        placeOrder(201, CHECK_IN, 1);
        click(child(list(mainTab(R.id.tv_order_bottom), R.id.wholeOrderRec, 1), 0));
        OrderDetailsActivity d = (OrderDetailsActivity) next();
        waitFor(() -> !text(d, R.id.OrderPayPointMin).equals("0")); // the countdown runs
        // On an unpaid order the same green button opens the pay screen instead of refunding.
        click(d, R.id.btnOrderDetailsGreen);
        OrderPayActivity pay = (OrderPayActivity) next();
        // The pay screen's countdown starts at 15 minutes, so leaving 15 shows it has started.
        waitFor(() -> !text(pay, R.id.OrderPayPointMin).equals("15"));
    }

    @Test
    public void paidOrderRefundedFromItsDetails() {
        signIn();
        paidOnline(201);
        click(child(list(mainTab(R.id.tv_order_bottom), R.id.wholeOrderRec, 1), 0));
        OrderDetailsActivity d = (OrderDetailsActivity) next();
        // For a paid order the green button asks for a refund, confirmed through the dialog. The
        // screen then closes and the order is gone from the server's list.
        click(d, R.id.btnOrderDetailsGreen);
        confirm();
        waitFor(d::isFinishing);
        assertEquals(0, Api.get("/purchase_orders").getAsJsonArray().size());
    }

    @Test
    public void paidOrderCancelledFromTheWaitingList() {
        signIn();
        paidOnline(201);
        NewIndexActivity main = mainTab(R.id.tv_order_bottom);
        click(main, R.id.waitRoomIn);
        RecyclerView rows = list(main, R.id.OrderNotRoomInRec, 1);
        // In the awaiting-check-in list, the row's state button cancels the paid order directly,
        // without opening its details.
        click(child(rows, 0).findViewById(R.id.OrderStateBtn));
        confirm();
        // Expecting 0 rows waits for the list to reload after the cancel.
        list(main, R.id.OrderNotRoomInRec, 0);
        assertEquals(0, Api.get("/purchase_orders").getAsJsonArray().size());
    }
}
