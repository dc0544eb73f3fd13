/*
 * Checks the review form for a checked-out stay, and the hotel review list that shows what the
 * form sent. The photo test writes two small images into a temporary folder and sets the
 * woyuehui.images system property to that folder before the picker opens. It then submits a rated
 * review and opens the hotel's reviews and photo viewer. The property is cleared after every test.
 */
package com.selvonix.woyuehui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.selvonix.woyuehui.Api;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.hotelvalue.HotelValueActivity;
import com.selvonix.woyuehui.myorder.ordervalue.OrderValueActivity2;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.server.Backend;
import com.selvonix.woyuehui.utils.PhotoActivity;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Reviewing a stay (OrderValueActivity2) with photos, and the photos shown with the hotel's reviews. */
public class ReviewTest extends OrderAppTest {
    /**
     * JUnit's TemporaryFolder rule creates a fresh folder before each test and deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    @After
    public void closeGallery() {
        // Cleared after every test, so the image folder set by one test does not carry over to the
        // next.
        System.clearProperty("woyuehui.images");
    }

    /** The stay in hotel 1, paid and checked out, opened with "去评价" from the Orders tab's 待评价 list. */
    static OrderValueActivity2 reviewForm() {
        JsonObject o = paidOnline(101);
        Backend.checkOut(o.get("id").getAsInt());
        NewIndexActivity main = mainTab(R.id.tv_order_bottom);
        click(main, R.id.waitValue);
        RecyclerView rows = list(main, R.id.WaitValueRec, 1);
        click(child(rows, 0).findViewById(R.id.OrderStateBtn));
        return (OrderValueActivity2) next();
    }

    @Test
    public void stayReviewedWithPhotosThatTheHotelsReviewsShow() throws IOException {
        for (String name : new String[]{"a.jpg", "b.png"}) {
            // Each image is 8 by 6 pixels and is written as JPEG or PNG according to its file's
            // extension.
            BufferedImage img = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
            img.setRGB(1, 1, 0xff0000);
            ImageIO.write(img, name.endsWith("png") ? "png" : "jpg", gallery.newFile(name));
        }
        System.setProperty("woyuehui.images", gallery.getRoot().getPath());
        signIn();
        OrderValueActivity2 form = reviewForm();
        int[] bars = {R.id.ratJDFW, R.id.ratQJWS, R.id.ratKDWS, R.id.rb_evaluate};
        // The four bars get 5, 4, 3 and 2 stars, and each caption checked below follows its bar's
        // value.
        for (int i = 0; i < 4; i++) ((RatingBar) form.findViewById(bars[i])).setRating(5 - i);
        assertEquals("非常好 好 一般 差", text(form, R.id.serviceText) + " " + text(form, R.id.clearText) + " "
                + text(form, R.id.wifiText) + " " + text(form, R.id.sheshiText));
        type(form, R.id.loginAccount, "早餐很好，房间安静。");
        RecyclerView photos = form.findViewById(R.id.recyclerview);
        // While no photos are chosen, position 0 holds the add tile; tapping it starts the picker
        // for a result.
        click(child(photos, 0).findViewById(R.id.iv_img)); // the "add" tile
        Intent pick = waitFor(() -> shadowOf(form).getNextStartedActivityForResult()).intent;
        Activity picker = launch(pick);
        // Finishing the picker hands its result back to the form, which adds both photos ahead of
        // the count check.
        handBack(form, picker);
        assertEquals(3, photos.getAdapter().getItemCount()); // two photos and the add tile
        // Submitting closes the form and toasts 评价成功 (review posted).
        click(form, R.id.btnTJ);
        waitFor(form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // The hotel's reviews are opened directly, with the extras that screen reads: hotel name,
        // id as a string and star score.
        HotelValueActivity reviews = launch(new Intent(RuntimeEnvironment.getApplication(), HotelValueActivity.class)
                .setAction("lookEvalueIntent").putExtra("hotelNameLast", "蓉城大酒店").putExtra("hotelIdLast", "1").putExtra("hotelStarLast", "4.6"));
        RecyclerView list = ((SwipeRecyclerView) reviews.findViewById(R.id.hotelValueSwipeRecyclerView)).getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RecyclerView thumbs = child(list, 0).findViewById(R.id.photo_recycler);
        assertEquals(2, thumbs.getAdapter().getItemCount());
        // Tapping the second thumbnail opens the viewer on that photo, at index 1 of 2.
        click(child(thumbs, 1));
        PhotoActivity viewer = (PhotoActivity) next();
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        JsonObject review = Api.get("/hotels/1/reviews").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("早餐很好，房间安静。", review.get("content").getAsString());
        // 3.5 is the mean of the four ratings set above: (5 + 4 + 3 + 2) / 4.
        assertEquals(3.5, review.get("star").getAsDouble(), 0);
    }

    @Test
    public void emptyReviewIsRefused() {
        signIn();
        OrderValueActivity2 form = reviewForm();
        // Whitespace alone counts as empty, so the form refuses it with a toast and stays open.
        type(form, R.id.loginAccount, "   ");
        click(form, R.id.btnTJ);
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
