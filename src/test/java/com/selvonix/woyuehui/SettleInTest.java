/*
 * Tests the 我要入驻 flow reached from the fourth row of the Me tab. First come the six pages of the
 * introduction, then the hotel intention form and its three outcomes. openForm goes through the
 * introduction to reach the form. fill types the four fields, and answer returns the toast that
 * the submit button produces.
 */
package com.selvonix.woyuehui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.selvonix.woyuehui.settled.SettledActivity;
import com.selvonix.woyuehui.settled.WriteHotelInfo;

import org.junit.Test;

/** 我要入驻 from the Me tab: the six-page introduction, then the hotel intention form. */
public class SettleInTest extends AppTest {
    static Activity openSettled() {
        signIn();
        click(mainTab(R.id.tv_me_bottom), R.id.ll_me_4);
        return next();
    }

    static WriteHotelInfo openForm() {
        Activity settled = openSettled();
        click(settled, R.id.ll_commit_hotel_info);
        return (WriteHotelInfo) next();
    }

    static void fill(Activity form, String name, String address, String person, String phone) {
        // The four fields are typed in order: hotel name, address, contact person and phone.
        type(form, R.id.et_hotel_info_name, name);
        type(form, R.id.et_hotel_info_address, address);
        type(form, R.id.et_hotel_info_person_name, person);
        type(form, R.id.et_hotel_info_phone, phone);
    }

    static String answer(Activity form) {
        // Returns the toast the submit click leads to, using the helper from the deposit tests.
        return DepositTest.toastAfterClick(form, R.id.btn_commit_hotel_info);
    }

    @Test
    public void meTabOpensTheSixPageIntroductionThenTheForm() {
        Activity settled = openSettled();
        assertEquals(SettledActivity.class, settled.getClass());
        ViewPager pager = settled.findViewById(R.id.yviewpager);
        assertEquals(6, pager.getAdapter().getCount());
        int[] images = {R.drawable.settled_1, R.drawable.settled_2, R.drawable.settled_3, R.drawable.settled_4,
                R.drawable.settled_5, R.drawable.settled_6};
        for (int page = 0; page < 6; page++) {
            pager.setCurrentItem(page);
            // A wait whose condition always holds, used so the pager's page change can take effect
            // before its fragment is looked up.
            waitFor(() -> true);
            // The tag is the "android:switcher:<pager id>:<page>" form that FragmentPagerAdapter
            // gives its pages.
            ImageView shown = (ImageView) ((FragmentActivity) settled).getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.yviewpager + ":" + page).getView();
            assertEquals(images[page], shadowOf(shown.getDrawable()).getCreatedFromResId());
        }
        click(settled, R.id.ll_commit_hotel_info);
        assertEquals(WriteHotelInfo.class, next().getClass());
    }

    @Test
    public void hotelIntentionIsSubmitted() {
        WriteHotelInfo form = openForm();
        fill(form, "锦江宾馆", "人民南路二段80号", "张三", "13912345678");
        assertEquals("提交成功", answer(form));
    }

    @Test
    public void aMissingFieldIsRefusedBeforeSending() {
        WriteHotelInfo form = openForm();
        // A contact name of only spaces counts as missing, so the form is refused before anything
        // is sent.
        fill(form, "锦江宾馆", "人民南路二段80号", "  ", "13912345678");
        assertEquals("请完善信息", answer(form));
    }

    @Test
    public void aRefusedApplicationShowsFailure() {
        WriteHotelInfo form = openForm();
        // A phone value in this form passes the screen's checks, but the application comes back as
        // a failure.
        fill(form, "锦江宾馆", "人民南路二段80号", "张三", "028-8888");
        assertEquals("提交失败", answer(form));
    }
}
