/*
 * Drives the frequent-traveller screens through the UI and checks each result twice: in the list's
 * text on screen and in the server's /passenger data read back through Api. openList signs in and
 * walks to the list, add seeds travellers through the API, and fill types the two required fields.
 * The tests cover an add-edit-delete round, a phone refused before any request, paging of the
 * list, and the order form getting its guest back as an activity result.
 */
package com.selvonix.woyuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.normalmsg.ManageNormalMsgActivity;
import com.selvonix.woyuehui.normalmsg.NormalMsgActivity;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Frequent travellers: list, add, edit, delete, paging, and picking one for an order. */
public class TravellerTest extends AppTest {

    /**
     * Reads the signed-in account's travellers from the server as a JSON array; the tests take
     * index 0 as the traveller they just made.
     */
    static JsonArray passengers() {
        return Api.get("/passenger").getAsJsonArray();
    }

    /**
     * Signs in first, then taps the Me tab's first row; the cast holds only if that row opens the
     * traveller list.
     */
    static NormalMsgActivity openList() {
        signIn();
        click(mainTab(R.id.tv_me_bottom), R.id.ll_me_1);
        return (NormalMsgActivity) next();
    }

    static void fill(Activity manage, String name, String phone) {
        type(manage, R.id.norMalMsgName, name);
        type(manage, R.id.norMalMsgPhoneNum, phone);
    }

    /**
     * Seeds one traveller without the UI, as sex 1 and not default; name and phone go into the
     * JSON text unescaped, so they must hold no double quote or backslash.
     */
    static void add(String name, String phone) {
        Api.call("POST", "/passenger", "{\"name\":\"" + name + "\",\"sex\":1,\"phone\":\"" + phone + "\",\"defaults\":false}");
    }

    @Test
    public void travellerIsAddedEditedAndDeleted() {
        NormalMsgActivity list = openList();
        click(list, R.id.toolbarRightText);
        Activity manage = next();
        assertEquals(ManageNormalMsgActivity.class, manage.getClass());
        fill(manage, "李四", "13911112222");
        click(manage, R.id.norMalMsgSex);
        ProfileTest.pickInPopup(R.id.sexWheel, 0, R.id.btnOkSex); // 男
        click(manage, R.id.norMalMsgBirth);
        ProfileTest.pickDate(manage, 1988, 3, 9);
        type(manage, R.id.norMalMsgIDcardNum, "510104198803091234");
        ((ToggleButton) manage.findViewById(R.id.toggleButton)).setChecked(true);
        click(manage, R.id.btnSave);
        waitFor(manage::isFinishing);
        // The list masks the phone to its first three and last three digits: 13911112222 shows as
        // 139*****222.
        waitFor(() -> texts(list).contains("李四 | 139*****222"));
        assertTrue(texts(list).contains("默认"));
        JsonObject p = passengers().get(0).getAsJsonObject();
        assertEquals(1, p.get("sex").getAsInt());
        assertEquals("1988-03-09", p.get("birthday").getAsString());
        assertEquals("510104198803091234", p.get("id_card").getAsString());
        assertTrue(p.get("defaults").getAsBoolean());

        MessageTest.clickRow(list, R.id.normalmsgRec, 0, R.id.normalmsgModify);
        Activity edit = next();
        EditText name = edit.findViewById(R.id.norMalMsgName);
        assertEquals("李四", name.getText().toString());
        name.setText("李思");
        click(edit, R.id.btnSave);
        waitFor(edit::isFinishing);
        waitFor(() -> texts(list).contains("李思"));
        assertEquals("李思", passengers().get(0).getAsJsonObject().get("name").getAsString());

        MessageTest.clickRow(list, R.id.normalmsgRec, 0, R.id.normalmsgDelet);
        waitFor(() -> !texts(list).contains("李思"));
        assertEquals(0, passengers().size());
    }

    @Test
    public void wrongPhoneIsRefusedBeforeSaving() {
        NormalMsgActivity list = openList();
        click(list, R.id.toolbarRightText);
        Activity manage = next();
        // Seven digits fail the phone check, so saving stops with a toast, the screen stays open
        // and nothing reaches the server.
        fill(manage, "李四", "1391111");
        click(manage, R.id.btnSave);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(manage.isFinishing());
        assertEquals(0, passengers().size());
    }

    @Test
    public void listPagesByFifteenAndStopsAtAShortPage() {
        signIn();
        // Sixteen travellers, one more than a page; phones are 139000000 plus a two-digit index,
        // so i = 7 gives 13900000007.
        for (int i = 0; i < 16; i++) add("旅客" + i, String.format("139000000%02d", i));
        NormalMsgActivity list = openList();
        RecyclerView rv = ((SwipeRecyclerView) list.findViewById(R.id.normalmsgRec)).getRecyclerView();
        // The first page holds 15; scrolling to its last row loads the next page, which brings
        // only the 16th, and that short page ends paging with the no-more footer.
        waitFor(() -> rv.getAdapter().getItemCount() == 15);
        rv.scrollToPosition(14);
        waitFor(() -> rv.getAdapter().getItemCount() == 16);
        rv.scrollToPosition(15);
        waitFor(() -> texts(list).contains("没有更多常用信息"));
    }

    @Test
    public void orderFormPicksATravellerFromTheList() {
        signIn();
        add("张三", "13922223333");
        // Opens the order form directly with the extras the hotel screen would send; all are
        // strings except roomNumMin, and check-in is tomorrow.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), WriteActivity.class)
                .setAction("HotelDetailDialogActivityToWriteActivity")
                .putExtra("full_day_room_id", "101").putExtra("hotelIdLast", "1").putExtra("hotelNameLast", "蓉城大酒店")
                .putExtra("start_date", LocalDate.now().plusDays(1).toString()).putExtra("duration", "1")
                .putExtra("fullRoomPriceLast", "588").putExtra("fullRoomName", "豪华大床房").putExtra("isWoChuJiaTag", "")
                .putExtra("woChuJiaId", "").putExtra("isHourTag", "").putExtra("roomNumMin", 1).putExtra("room_limit_time", "2020-01-01");
        WriteActivity write = launch(form);
        settle(); // the form has filled in the user's own name and phone
        click(write, R.id.WriteToSelectUser);
        ShadowActivity.IntentForResult started = shadowOf(write).getNextStartedActivityForResult();
        // Robolectric only records the start, so the test launches the traveller list from that
        // intent itself.
        assertEquals("WriteToNormalMsg", started.intent.getAction());
        NormalMsgActivity list = launch(started.intent);
        waitFor(() -> texts(list).contains("张三"));
        MessageTest.clickRow(list, R.id.normalmsgRec, 0, R.id.normalmsgLinear);
        assertTrue(list.isFinishing());
        // Tapping a row body finishes the list with result code 204, and handBack feeds that
        // result to the form, which fills its name and phone fields.
        assertEquals(204, shadowOf(list).getResultCode());
        handBack(write, list);
        assertEquals("张三", text(write, R.id.WriteSelectUserName));
        assertEquals("13922223333", text(write, R.id.WriteSelectPhone));
    }
}
