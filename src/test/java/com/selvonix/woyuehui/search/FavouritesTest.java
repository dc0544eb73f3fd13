/*
 * Checks the favourites screen opened from the Me tab. Two hotels are voted for through the API.
 * The test then opens one hotel from the list and removes the other, checking both the list and
 * the server's /user/voted_hotels answer.
 */
package com.selvonix.woyuehui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvonix.woyuehui.Api;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.mycolect.MyColectActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My favourites, from the Me tab. */
public class FavouritesTest extends Screens {
    /**
     * The favourites list is a SwipeRecyclerView, and its rows live in the inner RecyclerView.
     */
    static RecyclerView grid(MyColectActivity m) {
        return ((SwipeRecyclerView) m.findViewById(R.id.colectSwipeRecyclerView)).getRecyclerView();
    }

    static String name(MyColectActivity m, int position) {
        return ((TextView) row(grid(m), position).findViewById(R.id.colectHotelName)).getText().toString();
    }

    @Test
    public void favouritesAreListedOpenedAndRemoved() {
        signIn();
        Api.call("POST", "/hotels/1/vote", "{}");
        Api.call("POST", "/hotels/3/vote", "{}");
        NewIndexActivity main = HomeSearchTest.home();
        click(main, R.id.tv_me_bottom);
        click(main, R.id.ll_me_5);
        MyColectActivity m = (MyColectActivity) next();
        waitFor(() -> grid(m).getAdapter().getItemCount() == 2);
        assertEquals("蓉城大酒店", name(m, 0));

        // Tapping the second row's image starts the detail screen with the MyColectToHotelDetail
        // action.
        click(row(grid(m), 1).findViewById(R.id.colectHotelImg));
        Intent open = started();
        assertEquals("MyColectToHotelDetail", open.getAction());
        HotelDetailActivity d = launch(open);
        waitFor(() -> texts(d).contains("宽窄巷子客栈"));

        // Deleting the first row removes it from the list and from the server's favourites,
        // leaving only the second hotel.
        click(row(grid(m), 0).findViewById(R.id.colectHotelDeletImg));
        waitFor(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, grid(m).getAdapter().getItemCount());
        assertEquals("宽窄巷子客栈", name(m, 0));
        String left = Api.get("/user/voted_hotels").toString();
        assertFalse(left.contains("蓉城大酒店"));
        assertTrue(left.contains("宽窄巷子客栈"));
    }
}
