/*
 * Robolectric tests of the local rules under the screens: SQLUtils keeps one signed-in user and a
 * hotel search history, and BaseActivity.isFastClick turns away clicks within two seconds. The
 * click test sets the static last click time by reflection before each check.
 */
package com.selvonix.woyuehui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selvonix.woyuehui.AppTest;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.SearchHistoryHotelEntity;
import com.selvonix.woyuehui.entity.UserEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** The local rules the screens rest on: one stored signed-in user, the hotel search history, the 2-second click guard. */
public class DataLayerTest extends AppTest {
    @Test
    public void signingInAgainKeepsOnlyTheLatestUser() {
        signIn();
        // A second sign-in with another account must replace the first user, not add one.
        signIn("13900139000", "654321");
        List<UserEntity> users = SQLUtils.listAllUser(null);
        assertEquals(1, users.size());
        // The stored user always sits under id 0, which the lookup by key "0" below relies on.
        assertEquals(0L, (long) users.get(0).getId());
        // The stored token matches the one saved in preferences.
        assertEquals(PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "token"), users.get(0).getToken());
        SQLUtils.deletALLUser();
        assertNull(SQLUtils.listUserByKey("0"));
    }

    @Test
    public void searchHistoryListsHotelsByIdAndFindsOneById() {
        // Ids 12 and 3 go in in that order.
        SQLUtils.insertHotelByhotel(new SearchHistoryHotelEntity("锦江宾馆", 12));
        SQLUtils.insertHotelByhotel(new SearchHistoryHotelEntity("天府酒店", 3));
        List<SearchHistoryHotelEntity> history = SQLUtils.listAllHotel();
        assertEquals(2, history.size());
        // Listing returns them by id, 3 before 12, not by insertion order.
        assertEquals("天府酒店 锦江宾馆", history.get(0).getHotelName() + " " + history.get(1).getHotelName());
        assertEquals("锦江宾馆", SQLUtils.listHotelByKey("12").getHotelName());
        // An id never stored gives null.
        assertNull(SQLUtils.listHotelByKey("1"));
        SQLUtils.deletALLHotel();
        assertTrue(SQLUtils.listAllHotel().isEmpty());
    }

    @Test
    public void clicksWithinTwoSecondsAreRefused() {
        setStatic(BaseActivity.class, "lastClickTime", 0L);
        // true means the click is let through; that call also records the time, so an immediate
        // second call is refused.
        assertTrue(BaseActivity.isFastClick());
        assertFalse(BaseActivity.isFastClick());
        setStatic(BaseActivity.class, "lastClickTime", Calendar.getInstance().getTimeInMillis() - 1000);
        // One second after the last click is still too soon.
        assertFalse(BaseActivity.isFastClick());
        setStatic(BaseActivity.class, "lastClickTime", Calendar.getInstance().getTimeInMillis() - 2001);
        // Just over two seconds later the click goes through again.
        assertTrue(BaseActivity.isFastClick());
    }
}
