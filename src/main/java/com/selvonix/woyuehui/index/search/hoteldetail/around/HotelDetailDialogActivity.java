/*
 * Shows one hotel room, either a full-day room or an hourly room, in a dialog-style screen with a
 * looping image carousel and an order button. onCreate reads the room and hotel details from the
 * launching Intent and picks a branch by the Intent action. It copies those details into shared
 * fields and then builds the carousel. Pressing order forwards the fields to WriteActivity, or
 * opens LoginActivity when no stored user and token exist. onResume checks the login again and
 * forwards on its own once the user has signed in, and isLoginSuccess keeps that forward from
 * repeating.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.around;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.TCRecyclerAdapter;
import com.selvonix.woyuehui.entity.HotelDetailsEntity;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.InfiniteViewPager.AutoScrollViewPager;
import com.selvonix.woyuehui.utils.InfiniteViewPager.ImagePagerAdapter;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotelDetailDialogActivity extends Activity {

    @BindView(R.id.TCImgPre)
    TextView TCImgPre;
    @BindView(R.id.TCImgLatter)
    TextView TCImgLatter;
    @BindView(R.id.autoViewPager)
    RelativeLayout autoViewPager;
    @BindView(R.id.infinite_viewpager)
    AutoScrollViewPager infiniteViewpager;
    @BindView(R.id.btnTCOrder)
    Button btnTCOrder;
    @BindView(R.id.btnClose)
    Button btnClose;



    /**
     * Only one of these two beans is filled, depending on the Intent action; the other stays null.
     */
    private HotelDetailsEntity.DataBean.FullDayRoomsBean fullDayRoomsBean;
    private HotelDetailsEntity.DataBean.HourlyRoomsBean hourlyRoomsBean;
    private String start_date;
    private String hotelIdLast;
    private String hotelNameLast;

    /**
     * Id handed to the order screen: the first schedule's full-day room id for a full-day room, or
     * the room's own id for an hourly room.
     */
    private int full_day_room_id;
    private String duration;

    private List<String> mBanners = new ArrayList<>();
    private String avarTar;
    /**
     * Price text for the order screen: the bare price for a full-day room (299 gives "299"), or
     * price/hours with the 时 suffix for an hourly room (68 and 3 give "68/3时").
     */
    private String fullRoomPriceLast;
    private String fullRoomName;
    /**
     * Either "isFullTag" or "isHourTag", which tells the order screen what kind of room the shared
     * fields describe.
     */
    private String isHourTag;
    private String roomTypeName;
    private HotelDetailsEntity.DataBean.FullDayRoomsBean.RoomTypeBeanX room_type;
    private List<String> strings;
    private TCRecyclerAdapter mTCRecyclerAdapter;
    /**
     * Both start as empty text, and only the full-day branch overwrites them from the Intent, so
     * an hourly room always forwards empty values.
     */
    private String isWoChuJiaTag = "";
    private String woChuJiaId = "";
    private UserEntity userEntity;
    private String accessToken;
    /**
     * True once a login was found or an order was forwarded; onResume forwards by itself only
     * while this is false.
     */
    private boolean isLoginSuccess = false;
    private int priceThis;
    private int roomNumMin;
    private String room_limit_time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail_dialog);
        ButterKnife.bind(this);
        // Logged in means both a stored token and a user row under key "0"; the same test is
        // repeated on click and in onResume.
        accessToken = PreferenceUtils.getString(this, "token");

        userEntity = SQLUtils.listUserByKey("0");
        if (userEntity != null && !TextUtils.isEmpty(accessToken)) {
            isLoginSuccess = true;
        }

        Intent intent = getIntent();
        String action = intent.getAction();
        // Without an action no field is filled and the carousel is never set up; an unknown action
        // still reaches getBannerData with no images and gets the single fallback page.
        if (action != null && !TextUtils.isEmpty(action)) {
            if (action.equals("fullDayRoomsBean")) {//全天
                room_limit_time = intent.getStringExtra("room_limit_time");

                hotelIdLast = intent.getStringExtra("hotelIdLast");
                start_date = intent.getStringExtra("start_date");
                avarTar = intent.getStringExtra("avarTar");
                duration = intent.getStringExtra("duration");
                hotelNameLast = intent.getStringExtra("hotelNameLast");

                // The full-day branch reads this bean and schedules.get(0) without checks, so the
                // caller must pass the bean with at least one schedule or onCreate throws.
                fullDayRoomsBean = intent.getParcelableExtra("fullDayRoomsBean");
                isWoChuJiaTag = intent.getStringExtra("isWoChuJiaTag");
                woChuJiaId = intent.getStringExtra("woChuJiaId");


                roomNumMin = intent.getIntExtra("roomNumMin", 0);

                priceThis = fullDayRoomsBean.getPrice();
                //全天房图片
                List<HotelDetailsEntity.DataBean.FullDayRoomsBean.BannersBeanXX> banners = fullDayRoomsBean.getBanners();
                // Banner paths are copied in their original order, and that order is the carousel
                // order.
                List<String> arrayList0 = new ArrayList<>();
                if (banners.size() > 0) {
                    for (int i = 0; i < banners.size(); i++) {
                        String path = banners.get(i).getPath();
                        arrayList0.add(path);
                    }
                }

                mBanners.addAll(arrayList0);
                //全天房的预订信息id
                List<HotelDetailsEntity.DataBean.FullDayRoomsBean.SchedulesBean> schedules = fullDayRoomsBean.getSchedules();
                full_day_room_id = schedules.get(0).getFull_day_room_id();
                fullRoomPriceLast = priceThis + "";
                fullRoomName = fullDayRoomsBean.getName();
                isHourTag = "isFullTag";

                room_type = fullDayRoomsBean.getRoom_type();

                strings = new ArrayList<>();
                strings.addAll(fullDayRoomsBean.getService_tags());

                initList2();

            } else if (action.equals("hourlyRoomsBean")) {//钟点
                room_limit_time = intent.getStringExtra("room_limit_time");

                hotelIdLast = intent.getStringExtra("hotelIdLast");
                start_date = intent.getStringExtra("start_date");
                duration = intent.getStringExtra("duration");
                avarTar = intent.getStringExtra("avarTar");
                hotelNameLast = intent.getStringExtra("hotelNameLast");
                hourlyRoomsBean = intent.getParcelableExtra("hourlyRoomsBean");
                roomNumMin = intent.getIntExtra("roomNumMin", 0);
                // A missing hourly bean leaves every room field unset, and the carousel then shows
                // only the fallback page.
                if (hourlyRoomsBean != null) {
                    //钟点房图片
                    List<HotelDetailsEntity.DataBean.HourlyRoomsBean.BannersBeanX> banners = hourlyRoomsBean.getBanners();
                    List<String> banerList1 = new ArrayList<>();
                    if (banners.size() > 0) {
                        for (int i = 0; i < banners.size(); i++) {
                            String path = banners.get(i).getPath();
                            banerList1.add(path);
                        }
                    }
                    mBanners.addAll(banerList1);

                full_day_room_id = hourlyRoomsBean.getId();
                fullRoomPriceLast = hourlyRoomsBean.getPrice() + "/" + hourlyRoomsBean.getTimes() + "时";
                fullRoomName = hourlyRoomsBean.getName();
                isHourTag = "isHourTag";
                hourlyRoomsBean.getRoom_type();

                strings = new ArrayList<>();
                strings.addAll(hourlyRoomsBean.getService_tags());
                initList2();
                }
            }

            getBannerData();
        }
    }


    private void initList2() {
        mTCRecyclerAdapter = new TCRecyclerAdapter(this, strings);
    }

    private void getBannerData() {
        // With no images, one fallback URL is shown and the counter reads 1 of 1, so the modulo in
        // onPageSelected never divides by zero.
        if (mBanners.size() == 0) {
            mBanners.clear();
            mBanners.add("http://api.example/");
            TCImgLatter.setText("1");
            TCImgPre.setText("1");
        } else {
            TCImgLatter.setText(mBanners.size() + "");
            TCImgPre.setText("1");//默认第一张
        }

        infiniteViewpager.setAdapter(new ImagePagerAdapter(this, mBanners).setInfiniteLoop(true));

        // Starting at page 5000 lets the looping pager scroll both ways; onPageSelected measures
        // the index from this same 5000, so the two numbers must change together.
        infiniteViewpager.setCurrentItem(5000);
        infiniteViewpager.setInterval(5000);
        // The listener is added after setCurrentItem, so the first page reports no selection; that
        // is why the counter was set to "1" by hand above.
        infiniteViewpager.addOnPageChangeListener(mOnPageChangeListener);

    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // 1-based index of the current banner, counted from the start page: size 4, position 5001
            // gives 2.
            TCImgPre.setText(
                    (((position - 5000) % mBanners.size() + mBanners.size()) % mBanners.size() + 1) + "");
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /**
     * With a login, the order button goes straight to WriteActivity. Without one, LoginActivity
     * opens while this screen stays underneath, so onResume can forward once the user returns
     * logged in.
     */
    @OnClick({R.id.btnTCOrder, R.id.btnClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnTCOrder:
                if (userEntity != null && !TextUtils.isEmpty(accessToken)) {
                    isLoginSuccess = true;
                    initGoOrderWrite();
                } else {//无用户登录信息
                    isLoginSuccess = false;
                    startActivity(new Intent(HotelDetailDialogActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                }
                break;
            case R.id.btnClose:
                finish();
                break;
        }
    }

    /**
     * Copies each room and hotel field into an extra named after the field. The + "" conversions
     * turn the int id into text and a null field into the text "null". The activity then finishes,
     * so leaving the order form does not return to this dialog.
     */
    private void initGoOrderWrite() {
        Intent i1 = new Intent(HotelDetailDialogActivity.this, WriteActivity.class);

        i1.setAction("HotelDetailDialogActivityToWriteActivity");
        i1.putExtra("full_day_room_id", full_day_room_id + "");
        i1.putExtra("hotelIdLast", hotelIdLast + "");
        i1.putExtra("start_date", start_date + "");
        i1.putExtra("hotelNameLast", hotelNameLast + "");
        i1.putExtra("duration", duration + "");
        i1.putExtra("avarTar", avarTar);
        i1.putExtra("fullRoomPriceLast", fullRoomPriceLast);
        i1.putExtra("fullRoomName", fullRoomName);

        i1.putExtra("isWoChuJiaTag", isWoChuJiaTag);
        i1.putExtra("woChuJiaId", woChuJiaId);

        i1.putExtra("isHourTag", isHourTag);
        i1.putExtra("roomNumMin", roomNumMin);
        i1.putExtra("room_limit_time", room_limit_time);

        startActivity(i1);
        isLoginSuccess = true;
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();

        accessToken = PreferenceUtils.getString(this, "token");
        userEntity = SQLUtils.listUserByKey("0");
        if (!isLoginSuccess && userEntity != null && !TextUtils.isEmpty(accessToken)) {

            initGoOrderWrite();
            EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");
        }

    }
}
