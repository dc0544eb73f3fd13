/*
 * Base for the order tests: orderForm reaches the order form through the hotel screen as a user
 * would, and the other helpers read the server through Api or place and pay orders without the UI.
 * placeOrder and paidOnline create orders directly, paidOnline also marking the WeChat payment
 * paid in Backend and querying it as the app does. child, list and state read rows from the app's
 * swipe lists, forcing a layout so a row's views exist before they are read.
 */
package com.selvonix.woyuehui.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvonix.woyuehui.Api;
import com.selvonix.woyuehui.AppTest;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.server.Backend;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** Orders: reaches the order form the way a user does, and reads what the server holds through its HTTP API. */
abstract class OrderAppTest extends AppTest {
    /**
     * Fixed once when the class loads: three days after today.
     */
    static final LocalDate CHECK_IN = LocalDate.now().plusDays(3);

    /** Hotel 1 (蓉城大酒店) for two nights from CHECK_IN, its first room's "预订" tapped on the hotel screen. */
    static WriteActivity orderForm() {
        // start_date packs the date, the room kind and the night count into one comma-separated
        // string.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HotelDetailActivity.class).setAction("searchHotelEntity")
                .putExtra("HotelEntity.DataBean", new Gson().fromJson("{\"id\":1}", HotelEntity.DataBean.class))
                .putExtra("start_date", CHECK_IN + ",full_day_room,2");
        HotelDetailActivity detail = launch(i);
        RecyclerView rooms = detail.findViewById(R.id.hotelDeatilRecyclerView);
        waitFor(() -> rooms.getChildCount() > 0);
        click(rooms.getChildAt(0).findViewById(R.id.btnInnerHotelPreOrder));
        WriteActivity w = (WriteActivity) next();
        // 60 is the offer for one room over two nights at 30 a night; waiting for it means the
        // form's totals already include the discount.
        waitFor(() -> text(w, R.id.OrderDetailsConutSugessted).equals("60")); // the hotel's offer arrived
        return w;
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /** An order placed as the app's order form places it. */
    static JsonObject placeOrder(int roomId, LocalDate start, int payType) {
        JsonObject o = new JsonObject();
        o.addProperty("full_day_room_id", roomId);
        o.addProperty("start_date", start.toString());
        o.addProperty("duration", 1);
        o.addProperty("quantity", 1);
        o.addProperty("name", "张三");
        o.addProperty("phone", "13800138000");
        o.addProperty("pay_type", payType);
        // One room for one night under a fixed guest; payType is passed through as given, and
        // paidOnline uses 1.
        return Api.call("POST", "/purchase_orders", o.toString()).getAsJsonObject();
    }

    static JsonObject order(int id) {
        for (JsonElement e : Api.get("/purchase_orders").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        // null when no order has this id.
        return null;
    }

    static View child(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // The forced measure and layout at 1080×1920 bind the row at that position; without a
        // layout pass findViewHolderForAdapterPosition can return null and the itemView read
        // fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView list(Activity a, int id, int count) {
        RecyclerView rows = ((SwipeRecyclerView) a.findViewById(id)).getRecyclerView();
        // Waits for an exact count, so a list that is longer or still loading keeps the wait
        // going.
        waitFor(() -> rows.isShown() && rows.getAdapter().getItemCount() == count);
        return rows;
    }

    static String state(RecyclerView rows, int position) {
        return ((TextView) child(rows, position).findViewById(R.id.OrderState1)).getText().toString();
    }

    /** Paid online: WeChat's payment marked paid on the server, then asked about as the app asks. */
    static JsonObject paidOnline(int roomId) {
        return paidOnline(roomId, CHECK_IN);
    }

    static JsonObject paidOnline(int roomId, LocalDate start) {
        JsonObject o = placeOrder(roomId, start, 1);
        JsonObject prepay = new JsonObject();
        prepay.addProperty("purchase_order_id", o.get("id").getAsInt());
        prepay.addProperty("platform", "wxpay");
        prepay.addProperty("type", "app");
        String tradeNo = Api.call("POST", "/prepay_order", prepay.toString()).getAsJsonObject().get("short_uuid").getAsString();
        // Backend marks the trade paid directly, with no WeChat call; the query that follows must
        // then report paid.
        Backend.markPaid(tradeNo);
        JsonObject query = new JsonObject();
        query.addProperty("out_trade_no", tradeNo);
        assertEquals("paid", Api.call("POST", "/wxpay/query", query.toString()).getAsJsonObject().get("status").getAsString());
        // Returns the order as placed, not re-read; order(id) gives its state after payment.
        return o;
    }
}
