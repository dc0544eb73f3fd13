/*
 * Exercises the order form reached through orderForm (hotel 1, two nights, one room, the hotel's
 * offer chosen): room count limits, the price with and without the offer, and three ways to fill
 * in the guest. Bookings pay at the hotel, and each result is checked on the result screen and in
 * the server's /purchase_orders. The guest can come from the traveller list or from the phone's
 * contacts, which Contacts supplies as a provider under the contacts authority.
 */
package com.selvonix.woyuehui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvonix.woyuehui.Api;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.myorder.orderpay.OrderPaySuccessActivity;
import com.selvonix.woyuehui.normalmsg.NormalMsgActivity;
import com.selvonix.woyuehui.utils.callphonenumber.CallPhoneNumActivity;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Filling in an order (WriteActivity): rooms, guest, offer, and booking to pay at the hotel. */
public class BookingTest extends OrderAppTest {
    @Test
    public void payAtHotelBooksTheRoomsAndShowsTheResult() {
        signIn();
        WriteActivity w = orderForm();
        click(w, R.id.writeReduceImg);
        // The count starts at 1, so reducing it is refused with a toast; two adds and one reduce
        // then leave 2.
        assertEquals("房间数最小为1!", ShadowToast.getTextOfLatestToast());
        click(w, R.id.writeAddImg);
        click(w, R.id.writeAddImg);
        click(w, R.id.writeReduceImg);
        assertEquals("2", text(w, R.id.writeRoomNum));
        assertEquals("2232", text(w, R.id.OrderDetailsBuutonPrice)); // 2 rooms × 2 nights × 588, less 30 a room a night
        type(w, R.id.WriteSelectUserName, "李四");
        type(w, R.id.WriteSelectPhone, "13912345678");
        click(w, R.id.daodianPayLinear);
        click(w, R.id.btnWriteTOPay);
        Activity done = next();
        assertEquals(OrderPaySuccessActivity.class, done.getClass());
        assertEquals("预定成功，请到酒店前台完成支付", text(done, R.id.tv_order_status_desc));
        JsonObject o = Api.get("/purchase_orders").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("unpaid " + CHECK_IN + " 23:59:59", o.get("status").getAsString() + " " + o.get("expired_at").getAsString()); // paid at the hotel, on the check-in day
        assertEquals(2, o.get("quantity").getAsInt());
        // The stored amount is the discounted total the form showed.
        assertEquals(2232, o.get("paid").getAsInt());
        assertEquals("李四", o.getAsJsonObject("contact").get("name").getAsString());
        click(done, R.id.btn_to_order); // 查看订单: the Orders tab
        // The Orders tab must list exactly one order, unpaid, with the pay-at-hotel button.
        RecyclerView rows = list(next(), R.id.wholeOrderRec, 1);
        assertEquals("待付款 到店付", state(rows, 0) + " " + ((TextView) child(rows, 0).findViewById(R.id.OrderStateBtn)).getText());
    }

    @Test
    public void withoutTheOfferTheFullPriceIsBooked() {
        signIn();
        WriteActivity w = orderForm();
        ListView offers = w.findViewById(R.id.disCountListView);
        clickItem(offers, 0); // the chosen offer tapped again: dropped
        // Without the offer the total is 2 nights × 588 = 1176, and the offer row is hidden.
        assertEquals("1176", text(w, R.id.OrderDetailsBuutonPrice));
        assertFalse(shown(w, R.id.youhuiLinear));
        type(w, R.id.WriteSelectUserName, "李四");
        type(w, R.id.WriteSelectPhone, "13912345678");
        click(w, R.id.daodianPayLinear);
        click(w, R.id.btnWriteTOPay);
        next();
        JsonObject o = Api.get("/purchase_orders").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(1176, o.get("paid").getAsInt());
        // An order booked without the offer carries offer_id null.
        assertTrue(o.get("offer_id").isJsonNull());
    }

    @Test
    public void guestComesFromTheTravellersList() {
        signIn();
        JsonObject p = new JsonObject();
        p.addProperty("name", "王五");
        p.addProperty("phone", "13700137000");
        p.addProperty("sex", 1);
        // Added through the API before the form opens and not as default, so the list the form
        // opens has this one row.
        Api.call("POST", "/passenger", p.toString());
        WriteActivity w = orderForm();
        waitFor(() -> text(w, R.id.WriteSelectPhone).equals("13800138000")); // no default traveller: the account's phone
        click(w, R.id.WriteToSelectUser);
        Intent pick = waitFor(() -> shadowOf(w).getNextStartedActivityForResult()).intent;
        NormalMsgActivity list = launch(pick);
        RecyclerView rows = ((SwipeRecyclerView) list.findViewById(R.id.normalmsgRec)).getRecyclerView();
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Tapping the row body picks the traveller; handBack returns that result to the form.
        click(child(rows, 0).findViewById(R.id.normalmsgLinear));
        handBack(w, list);
        assertEquals("王五", text(w, R.id.WriteSelectUserName));
        assertEquals("13700137000", text(w, R.id.WriteSelectPhone));
    }

    /** The phone book: one contact with a number written the way phones store it. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query with the same single row, whatever the URI or selection; the write
         * methods change nothing.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"赵六", "+86 136-0013-6000"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void guestComesFromThePhoneContacts() {
        // Registered before the form opens so the contacts screen reads this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        signIn();
        WriteActivity w = orderForm();
        click(w, R.id.btnWriteSelectPhone);
        Intent pick = waitFor(() -> shadowOf(w).getNextStartedActivityForResult()).intent;
        CallPhoneNumActivity book = launch(pick);
        // the user allows reading the contacts when asked
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(book).getLastRequestedPermission().requestedPermissions[0]);
        // No permission dialog runs here, so the test grants the permission and delivers the
        // result to the screen itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        book.onRequestPermissionsResult(shadowOf(book).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        ListView rows = book.findViewById(R.id.phoneListView);
        // populateItems makes the ListView build its rows so clickItem has a row 0 to tap.
        shadowOf(rows).populateItems();
        clickItem(rows, 0);
        click(book, R.id.toolbarRightText);
        handBack(w, book);
        assertEquals("赵六", text(w, R.id.WriteSelectUserName));
        // The stored +86 136-0013-6000 reaches the form as 13600136000, with country code, spaces
        // and dashes dropped.
        assertEquals("13600136000", text(w, R.id.WriteSelectPhone));
    }

    @Test
    public void wrongPhoneIsRefused() {
        signIn();
        WriteActivity w = orderForm();
        type(w, R.id.WriteSelectUserName, "李四");
        // Ten digits starting with 2 fail the phone check; the form shows a toast and starts no
        // screen.
        type(w, R.id.WriteSelectPhone, "2391234567");
        click(w, R.id.btnWriteTOPay);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(w).getNextStartedActivity());
    }

    @Test
    public void payAtHotelRefusedWhenTheRoomsAreTaken() {
        signIn();
        WriteActivity w = orderForm();
        // Ten adds from 1 would reach 11; the count stops at 10 with a toast.
        for (int i = 0; i < 10; i++) click(w, R.id.writeAddImg); // the hotel has 8
        assertEquals("房间数最大为10!", ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(w, R.id.writeRoomNum));
        type(w, R.id.WriteSelectUserName, "李四");
        type(w, R.id.WriteSelectPhone, "13912345678");
        click(w, R.id.daodianPayLinear);
        click(w, R.id.btnWriteTOPay);
        Activity done = next();
        // The server refuses ten rooms; the result screen reports the failure and no order is
        // stored.
        assertEquals("预定失败", text(done, R.id.paySuccessPointText));
        assertEquals("房间已订满", text(done, R.id.tv_order_status_desc));
        assertEquals(0, Api.get("/purchase_orders").getAsJsonArray().size());
    }
}
