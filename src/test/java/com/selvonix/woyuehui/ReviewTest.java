/*
 * Checks the My reviews screen against server data that three sign-ins build up. First the
 * reviewing user, then the hotel, then a newly registered guest each reply to the same review. The
 * reviewer then opens the list from the Me tab, sends a reply through the comment screen and hands
 * the result back, so the list reloads. Finally the test reads the server's comment list to
 * confirm the new reply was stored.
 */
package com.selvonix.woyuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvonix.woyuehui.myvalue.CommentActivity;
import com.selvonix.woyuehui.myvalue.MyValueActivity;
import com.selvonix.woyuehui.server.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** My reviews: the list from the server, a hotel's answer, and replying to it. */
public class ReviewTest extends AppTest {

    @Test
    public void myReviewsAreListedAndAReplyShowsAfterReload() {
        signIn("13900139000", "654321");
        // The reviewer has exactly two reviews; the second, at index 1, is the one that collects
        // every reply below.
        JsonArray reviews = Api.get("/user/reviews").getAsJsonArray();
        assertEquals(2, reviews.size());
        int reviewId = reviews.get(1).getAsJsonObject().get("id").getAsInt();
        Backend.replyAsHotel(reviewId, "欢迎再次入住");
        // another guest, registered by phone and never named, comments on the review too
        Api.call("POST", "/sms/verify-code", "{\"phone\":\"13600136000\",\"type\":\"register\"}");
        // Registration needs the code the backend last sent by SMS to that phone.
        Api.call("POST", "/register", "{\"phone\":\"13600136000\",\"password\":\"abc_123\",\"verify_code\":\"" + Backend.lastSmsCode("13600136000") + "\"}");
        signIn("13600136000", "abc_123");
        Api.call("POST", "/reviews/" + reviewId + "/comments", "{\"content\":\"同感\"}");
        // Signs back in as the reviewer, so the Me tab lists this user's reviews.
        signIn("13900139000", "654321");
        click(mainTab(R.id.tv_me_bottom), R.id.ll_me_6);
        MyValueActivity mine = (MyValueActivity) next();
        waitFor(() -> texts(mine).contains("房间干净，隔音不错。"));
        assertTrue(texts(mine).contains("离锦里很近，晚上散步很方便。"));
        assertTrue(texts(mine).contains("蓉城大酒店回复:欢迎再次入住"));
        assertTrue(texts(mine).contains("13600136000回复:同感"));

        // Clicks the reply text on row 1, the replied-to review, which starts the comment screen
        // for a result.
        MessageTest.clickRow(mine, R.id.valueSwipeRecyclerView, 1, R.id.myValuehuifuText);
        ShadowActivity.IntentForResult started = shadowOf(mine).getNextStartedActivityForResult();
        // The recorded intent is launched by hand, so the screen can later be handed back to the
        // list.
        CommentActivity comment = launch(started.intent);
        EditText box = comment.findViewById(R.id.et_comment);
        assertEquals("回复 蓉城大酒店", box.getHint().toString());
        click(comment, R.id.btn_send);
        // An empty reply is refused with a toast, and the screen stays open.
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
        box.setText("谢谢，下次还来");
        click(comment, R.id.btn_send);
        assertTrue(comment.isFinishing());
        // Handing the result back makes the list reload, which brings in the reply under the
        // reviewer's name.
        handBack(mine, comment);
        waitFor(() -> texts(mine).contains("旅行者阿杰回复:谢谢，下次还来"));
        // The stored comments of review index 1 end with the new reply.
        JsonArray comments = Api.get("/user/reviews").getAsJsonArray().get(1).getAsJsonObject().getAsJsonArray("comments");
        JsonObject last = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("谢谢，下次还来", last.get("content").getAsString());
    }
}
