/*
 * Shows one hotel's detail page and sends the user on to room dialogs, order writing, the map,
 * reviews, sharing and favouriting. onCreate reads the launching intent's action to fix
 * start_date, duration and type, fills the date header, and calls initModifyTime. That method
 * requests the capture data first and then, whether the request succeeds or fails, loads the hotel
 * itself in initModifyTime2. The detail response fills the banners, profile, description, service
 * tags and both room lists, and sets dayTag, hotelNameLast, hotelAvatar and the other fields that
 * the click handlers later copy into intents. Date changes go through MonthTimeActivity and come
 * back in onActivityResult, which rewrites start_date and duration; a full-day range also reloads
 * the hotel. The options menu asks the offers endpoint on its own and drops the gift item unless
 * offers come back.
 */
package com.selvonix.woyuehui.index.search.hoteldetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelIsDiscountEntity;
import com.selvonix.woyuehui.adapter.InnerHotelAdapter;
import com.selvonix.woyuehui.adapter.InnerHotelAdapter2;
import com.selvonix.woyuehui.adapter.InnerHotelServiceAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.BJCaptureEntity;
import com.selvonix.woyuehui.entity.HotelDetailsEntity;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.entity.OrderWaitRecivedEntity;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.hotelvalue.HotelValueActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.around.HotelDetailDialogActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.around.locafragment.AroundActivity3;
import com.selvonix.woyuehui.index.search.hoteldetail.hotelactive.HotelActiveActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.ActivityStackBaseManager;
import com.selvonix.woyuehui.utils.InfiniteViewPager.AutoScrollViewPager;
import com.selvonix.woyuehui.utils.InfiniteViewPager.ImagePagerAdapter;
import com.selvonix.woyuehui.utils.PhoneSplitUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;
import com.selvonix.woyuehui.utils.calender.MonthTimeActivity;
import com.selvonix.woyuehui.utils.statusbar.StatusBarUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class HotelDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Banner image URLs for the infinite pager. getBannerData adds one placeholder entry when the
     * list is empty, so the list always holds at least one entry once the pager is set up. The
     * page counter's modulo depends on that.
     */
    private List<String> mBanners = new ArrayList<>();
    @BindView(R.id.toolBar_left)
    ImageView toolBar_left;
    @BindView(R.id.toolBar_right)
    ImageView toolBar_right;
    @BindView(R.id.autoViewPager)
    RelativeLayout autoViewPager;
    @BindView(R.id.hotelDeatilTopImgPre)//第几张
            TextView hotelDeatilTopImgPre;
    @BindView(R.id.hotelDeatilTopImgLatter)//共几张
            TextView hotelDeatilTopImgLatter;
    @BindView(R.id.hotelDeatilTitle)
    TextView hotelDeatilTitle;
    @BindView(R.id.hotelDeatilRatingBar)
    RatingBar hotelDeatilRatingBar;
    @BindView(R.id.hotelDeatilRatingBarNum)
    TextView hotelDeatilRatingBarNum;
    @BindView(R.id.hotelDeatilPlace)
    TextView hotelDeatilPlace;//地点
    @BindView(R.id.image_hotel_comment_user)
    ImageView imageHotelCommentUser;
    @BindView(R.id.text_hotel_comment_username)
    TextView textHotelCommentUsername;
    @BindView(R.id.text_hotel_comment)
    TextView textHotelComment;
    @BindView(R.id.hotelDeatilPhone)
    TextView hotelDeatilPhone;//电话（显示）
    @BindView(R.id.hotelDeatilPhoneImg)
    TextView hotelDeatilPhoneImg;//电话
    @BindView(R.id.shouQiTextView)
    TextView shouQiTextView;
    @BindView(R.id.shouQiTextImg)
    ImageView shouQiTextImg;
    @BindView(R.id.shouQiLinear)
    LinearLayout shouQiLinear;
    @BindView(R.id.hotelDeatilRecyclerView)
    RecyclerView hotelDeatilRecyclerView;
    @BindView(R.id.hotelDeatilRecyclerView2)
    RecyclerView hotelDeatilRecyclerView2;
    @BindView(R.id.hotelDeatilGrideView)
    RecyclerView hotelDeatilGrideView;
    @BindView(R.id.fab)
    ImageView fab;     //收藏
    @BindView(R.id.hotelDeatilAround)
    RelativeLayout hotelDeatilAround;//附近
    @BindView(R.id.hotelDeatilTiShiSouQi)
    TextView hotelDeatilTiShiSouQi;
    @BindView(R.id.hotelDetailsTimeModify)
    RelativeLayout hotelDetailsTimeModify;//修改时间
    @BindView(R.id.hotelDeatilTime)
    TextView hotelDeatilTime;//时间 start_date
    @BindView(R.id.hotelDeatilTimeNum)
    TextView hotelDeatilTimeNum;//时间-num
    @BindView(R.id.imgCountLinear)
    LinearLayout imgCountLinear;//imgCount
    @BindView(R.id.shouQiTextImg1)
    ImageView shouQiTextImg1;
    @BindView(R.id.shouQiTextView1)
    TextView shouQiTextView1;
    @BindView(R.id.hotelDeatailLinear1)
    LinearLayout hotelDeatailLinear1;//评价linear
    @BindView(R.id.lookEvalueTextView)
    TextView lookEvalueTextView;//查看所有评价
    @BindView(R.id.hotelDeatailLinear2)
    LinearLayout hotelDeatailLinear2;
    @BindView(R.id.infinite_viewpager)
    AutoScrollViewPager infinite_viewpager;
    /**
     * True from onCreate until the first detail response or error arrives. While it is true, the
     * detail request's doOnSubscribe skips the "searching" progress text. A later date change sets
     * it false, so a reload shows that text.
     */
    private boolean isFirstSearcToHotel;//进入该activity是否是第一次进入时默认传值
    private String bannerImgPath;
    /**
     * Set by the detail response to "full_dayTag" or "hourly_dayTag". onViewClicked reads it to
     * choose between the range calendar and the single-day calendar. While it is null, tapping the
     * date row does nothing.
     */
    private String dayTag;
    private List<HotelDetailsEntity.DataBean.HourlyRoomsBean> hourly_rooms;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private ImageView[] imgs;

    /**
     * State of the service-tag grid toggle. It starts false, meaning the grid is open, so the
     * first tap on shouQiLinear collapses the grid.
     */
    private boolean isClose = false;
    private boolean isClose1 = true;//简介的全收起
    private HotelEntity.DataBean searchHotelEntityLast;
    private String hotelNameLast;
    private String region_name;
    private double hotelStarLast;
    private String hotelPriceLast;
    private String hotelAddressLast;
    private String room_limit_time;
    private String hotelDescriptionLast;
    private List<String> hotelService_tagsLast;
    private double hotelLatitudeLast;
    private double hotelLongitudeLast;
    private int hotelIdLast;
    private List<HotelDetailsEntity.DataBean.FullDayRoomsBean> full_day_roomsLastLists;
    /**
     * Full-day rooms taken from the latest detail response. Rows carry their position as a view
     * tag, and onClick and initGoOrderWrite look the room up in this list by that position. The
     * list is cleared and refilled on each load rather than replaced.
     */
    private List<HotelDetailsEntity.DataBean.FullDayRoomsBean> innerHotels = new ArrayList<>();
    private String start_date;
    /**
     * Hourly rooms from the latest detail response. Rows tagged "HourlyRoomsBean" are looked up in
     * this list by position, the same way as the full-day list.
     */
    private List<HotelDetailsEntity.DataBean.HourlyRoomsBean> innerHotels2 = new ArrayList<>();
    private String duration;
    /**
     * Holds "full_day" or "hourly" once onCreate has mapped the intent's value. It is sent to the
     * detail request and placed in the share URL.
     */
    private String type = "";
    private InnerHotelAdapter innerHotelAdapter;
    private InnerHotelAdapter2 innerHotelAdapter2;
    private InnerHotelServiceAdapter innerHotelServiceAdapter;
    private String hotelAvatar;
    private String accessToken;
    /**
     * Stay empty unless the activity was opened with the "searchHotelEntity2" action. Both values
     * are passed unchanged to HotelDetailDialogActivity and WriteActivity.
     */
    private String isWoChuJiaTag = "";
    private String woChuJiaId = "";
    @BindView(R.id.ll_full_day_time)
    LinearLayout ll_full_day_time;
    @BindView(R.id.ll_hour_time)
    LinearLayout ll_hour_time;
    @BindView(R.id.ll_hotel_address)
    LinearLayout ll_hotel_address;
    @BindView(R.id.hotel_day_num)
    TextView hotel_day_num;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_hourly_start_time)
    TextView tv_hourly_start_time;
    /**
     * Set when a favourite or pre-order tap finds a stored user and token, and cleared when that
     * tap sends the user to LoginActivity. onResume sets them back to true once a user and token
     * are present.
     */
    private boolean isLoginSuccess = false;
    private OrderWaitRecivedEntity orderWaitRecivedEntity;
    /**
     * Hold the position and row kind of the last pre-order tap, together with the room id, price
     * text, name and kind tag built in initGoOrderWrite for WriteActivity.
     */
    private String preOrderDataTag0;
    private int preOrderPosition0;
    private int full_day_room_id0;
    private String fullRoomPriceLast0;
    private String fullRoomName0;
    private String isHourTag0;
    /**
     * The selection handed to MonthTimeActivity as "timeQ". It is either "start-end", built from
     * two yyyy-MM-dd dates joined by '-', or a single date for hourly stays.
     */
    private String timeQ;
    @BindView(R.id.tv_person_jieshao_content)
    TextView tv_person_jieshao_content;
    @BindView(R.id.tv_person_jieshao_more)
    LinearLayout tv_person_jieshao_more;
    /**
     * True while the description is expanded to 100 lines. The layout runnable after a load and
     * initShouQiLinear1 both reset or flip it.
     */
    private boolean isElipse = false;
    private String telephone;
    private String avatar;
    /**
     * The favourite state reported by the server. initColect reads it to choose between POST and
     * DELETE, and a collect or uncollect response that is not 200 sets it back to its earlier
     * value.
     */
    private boolean is_voted;
    private UserEntity userEntity;
    private boolean isLoginSuccess2 = false;
    private String hotelDeatilPhoneNumber;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail3);
        StatusBarUtil.translucentStatusBar(this, false);
        ButterKnife.bind(this);
        ActivityStackBaseManager.addActivity(HotelDetailActivity.this);
        // The user counts as logged in only when both the stored token and the local user record
        // under key "0" exist. The same test runs again in onResume and on every favourite or
        // pre-order tap.
        accessToken = PreferenceUtils.getString(this, "token");
        userEntity = SQLUtils.listUserByKey("0");
        if (userEntity != null && !TextUtils.isEmpty(accessToken)) {
            isLoginSuccess = true;
            isLoginSuccess2 = true;
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        if (action != null && !TextUtils.isEmpty(action)) {
            if (action.equals("searchHotelEntity")) {
                searchHotelEntityLast = intent.getParcelableExtra("HotelEntity.DataBean");
                // For this action the "start_date" extra packs three values as
                // "date,type,duration". It must hold at least three comma-separated parts, or the
                // split indexes below throw.
                String star_dateCopy = intent.getStringExtra("start_date");
                String[] split = star_dateCopy.split(",");
                start_date = split[0];
                type = split[1];
                duration = split[2];
                hotelDeatilTime.setText("" + start_date);
                if (type.equals("full_day_room")) {
                    ll_full_day_time.setVisibility(View.VISIBLE);
                    ll_hour_time.setVisibility(View.GONE);
                    // The intent uses "full_day_room" and "hourly_room". The detail request and
                    // the share URL use "full_day" and "hourly", so type is rewritten here before
                    // initModifyTime sends it.
                    type = "full_day";
                    try {
                        long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                        // The checkout date is the start date plus the nights in milliseconds. For
                        // example, duration "2" adds 2 * 86,400,000 = 172,800,000 ms and lands two
                        // days later. duration must be a decimal integer string.
                        long endTime0 = startTime + Integer.parseInt(duration) * 24L * 60 * 60 * 1000;
                        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(endTime0));
                        hotelDeatilTime.setText("" + start_date + "-" + format);
                        timeQ = start_date + "-" + format;
                        String format1 = new SimpleDateFormat("MM月dd日").format(new Date(startTime));
                        String format2 = new SimpleDateFormat("MM月dd日").format(new Date(endTime0));
                        tv_start_time.setText(format1);
                        tv_end_time.setText(format2);
                        hotel_day_num.setText("共" + duration + "晚");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("hourly_room")) {
                    ll_full_day_time.setVisibility(View.GONE);
                    ll_hour_time.setVisibility(View.VISIBLE);
                    type = "hourly";
                    hotelDeatilTime.setText("" + start_date);
                    timeQ = start_date;
                    try {
                        long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                        String format1 = new SimpleDateFormat("MM月dd日").format(new Date(startTime));
                        tv_hourly_start_time.setText(format1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The search entity supplies only the hotel id here. Name, address, rooms and the
                // other details come from the detail request that initModifyTime starts.
                hotelIdLast = searchHotelEntityLast.getId();
                isFirstSearcToHotel = true;
                initModifyTime(start_date, duration, type);
            } else if (action.equals("MohuSearchEntity")) {
                // In this path the date, type and duration arrive as separate extras rather than a
                // packed string. The mapping from "full_day_room"/"hourly_room" to the request
                // values is the same as above.
                hotelIdLast = intent.getIntExtra("hotelIdLast", 0);
                type = intent.getStringExtra("type");
                start_date = intent.getStringExtra("start_date");
                duration = intent.getStringExtra("duration");
                hotelDeatilTime.setText("" + start_date);
                timeQ = start_date;
                if (type.equals("full_day_room")) {
                    ll_full_day_time.setVisibility(View.VISIBLE);
                    ll_hour_time.setVisibility(View.GONE);
                    type = "full_day";
                    try {
                        long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                        long endTime0 = startTime + Integer.parseInt(duration) * 24 * 60 * 60 * 1000;
                        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(endTime0));
                        hotelDeatilTime.setText("" + start_date + "-" + format);
                        String format1 = new SimpleDateFormat("MM月dd日").format(new Date(startTime));
                        String format2 = new SimpleDateFormat("MM月dd日").format(new Date(endTime0));
                        tv_start_time.setText(format1);
                        tv_end_time.setText(format2);
                        hotel_day_num.setText("共" + duration + "晚");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("hourly_room")) {
                    type = "hourly";
                    hotelDeatilTime.setText("" + start_date);

                    ll_full_day_time.setVisibility(View.GONE);
                    ll_hour_time.setVisibility(View.VISIBLE);
                    try {
                        long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                        String format1 = new SimpleDateFormat("MM月dd日").format(new Date(startTime));
                        tv_hourly_start_time.setText(format1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                isFirstSearcToHotel = true;
                initModifyTime(start_date, duration, type);
            } else if (action.equals("ORDERTOHOTELDETAILS")) {
                // An order leads here with the hotel id and a type only. The stay is fixed to
                // today and one night.
                type = intent.getStringExtra("type");
                hotelIdLast = intent.getIntExtra("hotel_id", 0);
                Calendar ca = Calendar.getInstance();
                String starTime = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
                start_date = starTime + "";
                duration = "1";
                if (type.equals("hourly")) {
                    ll_full_day_time.setVisibility(View.GONE);
                    ll_hour_time.setVisibility(View.VISIBLE);
                    hotelDeatilTime.setText("" + start_date);
                    timeQ = start_date;
                    try {
                        long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                        String format1 = new SimpleDateFormat("MM月dd日").format(new Date(startTime));
                        tv_hourly_start_time.setText(format1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    ll_full_day_time.setVisibility(View.VISIBLE);
                    ll_hour_time.setVisibility(View.GONE);
                    type = "full_day";
                    try {
                        long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                        long endTime0 = startTime + Integer.parseInt(duration) * 24 * 60 * 60 * 1000;
                        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(endTime0));
                        hotelDeatilTime.setText("" + start_date + "-" + format);
                        timeQ = start_date + "-" + format;
                        String format1 = new SimpleDateFormat("MM月dd日").format(new Date(startTime));
                        String format2 = new SimpleDateFormat("MM月dd日").format(new Date(endTime0));
                        tv_start_time.setText(format1);
                        tv_end_time.setText(format2);
                        hotel_day_num.setText("共" + duration + "晚");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                isFirstSearcToHotel = true;
                initModifyTime(start_date, duration, type);
            } else if (action.equals("searchHotelEntity2")) {
                // The order entity is read for its id only. The date, duration and type come from
                // separate extras.
                orderWaitRecivedEntity = intent.getParcelableExtra("OrderWaitRecivedEntity");
                start_date = intent.getStringExtra("start_date");
                duration = intent.getStringExtra("duration");
                type = intent.getStringExtra("type");
                if (type.equals("full_day_room")) {
                    ll_full_day_time.setVisibility(View.VISIBLE);
                    ll_hour_time.setVisibility(View.GONE);
                    type = "full_day";
                    try {
                        long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                        long endTime0 = startTime + Integer.parseInt(duration) * 24 * 60 * 60 * 1000;
                        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(endTime0));
                        hotelDeatilTime.setText("" + start_date + "-" + format);
                        timeQ = start_date + "-" + format;
                        String format1 = new SimpleDateFormat("MM月dd日").format(new Date(startTime));
                        String format2 = new SimpleDateFormat("MM月dd日").format(new Date(endTime0));
                        tv_start_time.setText(format1);
                        tv_end_time.setText(format2);
                        hotel_day_num.setText("共" + duration + "晚");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("hourly_room")) {
                    // An hourly order shows its one day, as the other entries do.
                    type = "hourly";
                    timeQ = start_date;
                    hotelDeatilTime.setText("" + start_date);
                    ll_full_day_time.setVisibility(View.GONE);
                    ll_hour_time.setVisibility(View.VISIBLE);
                    try {
                        Date day = new SimpleDateFormat("yyyy-MM-dd").parse(start_date);
                        tv_hourly_start_time.setText(new SimpleDateFormat("MM月dd日").format(day));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The order id becomes woChuJiaId and the marker isWoChuJiaTag is set. Both travel
                // with every room dialog and order-write intent started from this page.
                woChuJiaId = orderWaitRecivedEntity.getId() + "".trim();
                isWoChuJiaTag = "isWoChuJiaTag";
                isFirstSearcToHotel = true;
                initModifyTime(start_date, duration, type);
            } else if (action.equals("MyColectToHotelDetail")) {
                // A favourite leads here with a HotelEntity. Its room lists decide the stay kind:
                // full-day when it has any full-day rooms, else hourly when it has hourly rooms,
                // else full-day by default. Both lists must be non-null.
                searchHotelEntityLast = intent.getParcelableExtra("MyColectToHotelDetailBean");
                Calendar ca = Calendar.getInstance();
                String starTime = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
                start_date = starTime + "";
                duration = "1";
                hotelIdLast = searchHotelEntityLast.getId();
                List<HotelEntity.DataBean.FullDayRoomsBean> full_day_rooms = searchHotelEntityLast.getFull_day_rooms();
                List<HotelEntity.DataBean.HourlyRoomsBean> hourly_rooms = searchHotelEntityLast.getHourly_rooms();
                hotelDeatilTime.setText("" + start_date);
                type = "full_day";
                if (full_day_rooms.size() > 0) {
                    ll_full_day_time.setVisibility(View.VISIBLE);
                    ll_hour_time.setVisibility(View.GONE);
                    type = "full_day";
                    try {
                        long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                        long endTime0 = startTime + Integer.parseInt(duration) * 24 * 60 * 60 * 1000;
                        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(endTime0));
                        hotelDeatilTime.setText("" + start_date + "-" + format);
                        timeQ = start_date + "-" + format;
                        String format1 = new SimpleDateFormat("MM月dd日").format(new Date(startTime));
                        String format2 = new SimpleDateFormat("MM月dd日").format(new Date(endTime0));
                        tv_start_time.setText(format1);
                        tv_end_time.setText(format2);
                        hotel_day_num.setText("共" + duration + "晚");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (hourly_rooms.size() > 0) {
                    ll_full_day_time.setVisibility(View.GONE);
                    ll_hour_time.setVisibility(View.VISIBLE);
                    type = "hourly";
                    hotelDeatilTime.setText("" + start_date);
                    timeQ = start_date;
                    try {
                        long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                        String format1 = new SimpleDateFormat("MM月dd日").format(new Date(startTime));
                        tv_hourly_start_time.setText(format1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    ll_full_day_time.setVisibility(View.VISIBLE);
                    ll_hour_time.setVisibility(View.GONE);
                    type = "full_day";
                    try {
                        long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                        long endTime0 = startTime + Integer.parseInt(duration) * 24 * 60 * 60 * 1000;
                        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(endTime0));
                        hotelDeatilTime.setText("" + start_date + "-" + format);
                        timeQ = start_date + "-" + format;
                        String format1 = new SimpleDateFormat("MM月dd日").format(new Date(startTime));
                        String format2 = new SimpleDateFormat("MM月dd日").format(new Date(endTime0));
                        tv_start_time.setText(format1);
                        tv_end_time.setText(format2);
                        hotel_day_num.setText("共" + duration + "晚");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Every branch above sets start_date and duration before this call. getEndStarDate
                // reads those fields, not the arguments passed here.
                isFirstSearcToHotel = true;
                initModifyTime(start_date, duration, type);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.InnerHotelItem:
                // The header holds "start-end" for full-day stays, so splitting on '-' gives six
                // parts, and one date for hourly stays, giving three. Rejoining the first three
                // parts yields the start date yyyy-MM-dd in both cases.
                String[] split0 = (hotelDeatilTime.getText() + "".trim()).split("-");
                String timeStr = split0[0] + "-" + split0[1] + "-" + split0[2];
                // The adapters must tag the row with its Integer position and, under the key
                // R.id.InnerHotelBedLength, with the row kind "FullDayRoomsBean" or
                // "HourlyRoomsBean". A null kind throws on equals.
                int position = (int) v.getTag();
                String dataTag = (String) v.getTag(R.id.InnerHotelBedLength);
                if (dataTag.equals("FullDayRoomsBean")) {
                    HotelDetailsEntity.DataBean.FullDayRoomsBean fullDayRoomsBean = innerHotels.get(position);
                    List<HotelDetailsEntity.DataBean.FullDayRoomsBean.SchedulesBean> schedules = fullDayRoomsBean.getSchedules();
                    int priceThis = 0;
                    List<Integer> roomNums = new ArrayList<>();
                    // Sums the nightly prices and collects the room counts across the schedules.
                    // For example, schedules priced 200 and 220 with counts 3 and 1 give priceThis
                    // 420, and roomNumMin becomes 1 below.
                    if (schedules.size() > 0) {
                        for (int i = 0; i < schedules.size(); i++) {
                            int price = schedules.get(i).getPrice();
                            priceThis += price;
                            roomNums.add(schedules.get(i).getNumber());
                        }
                    }
                    // Collections.min and schedules.get(0) both require at least one schedule. An
                    // empty list throws here.
                    roomNumMin = Collections.min(roomNums);
                    full_day_room_id0 = schedules.get(0).getFull_day_room_id();
                    fullRoomPriceLast0 = "" + priceThis;
                    Intent intent = new Intent(HotelDetailActivity.this, HotelDetailDialogActivity.class);
                    intent.setAction("fullDayRoomsBean");
                    // The dialog receives the bean itself along with stringified ids and dates.
                    // roomNumMin caps how many rooms can be chosen, and room_limit_time comes from
                    // the last detail response.
                    intent.putExtra("hotelIdLast", "" + hotelIdLast);
                    intent.putExtra("start_date", "" + timeStr);
                    intent.putExtra("duration", "" + duration);
                    intent.putExtra("hotelNameLast", "" + hotelNameLast);
                    intent.putExtra("fullDayRoomsBean", fullDayRoomsBean);
                    intent.putExtra("isWoChuJiaTag", isWoChuJiaTag);
                    intent.putExtra("woChuJiaId", woChuJiaId);
                    intent.putExtra("avarTar", "" + hotelAvatar);
                    intent.putExtra("roomNumMin", roomNumMin);
                    intent.putExtra("room_limit_time", room_limit_time);
                    HotelDetailActivity.this.startActivity(intent);
                    String fullDayRoomName = fullDayRoomsBean.getName();
                } else if (dataTag.equals("HourlyRoomsBean")) {
                    HotelDetailsEntity.DataBean.HourlyRoomsBean hourlyRoomsBean = innerHotels2.get(position);
                    // Hourly rooms have no schedules, so their single number is the room count
                    // passed on as roomNumMin.
                    roomNumMin = hourlyRoomsBean.getNumber();
                    Intent intent = new Intent(HotelDetailActivity.this, HotelDetailDialogActivity.class);
                    intent.setAction("hourlyRoomsBean");
                    intent.putExtra("hotelIdLast", "" + hotelIdLast);
                    intent.putExtra("start_date", "" + timeStr);
                    intent.putExtra("duration", "" + duration);
                    intent.putExtra("avarTar", "" + hotelAvatar);
                    intent.putExtra("hotelNameLast", "" + hotelNameLast);
                    intent.putExtra("hourlyRoomsBean", hourlyRoomsBean);
                    intent.putExtra("isWoChuJiaTag", isWoChuJiaTag);
                    intent.putExtra("woChuJiaId", woChuJiaId);
                    intent.putExtra("roomNumMin", roomNumMin);
                    intent.putExtra("room_limit_time", room_limit_time);
                    HotelDetailActivity.this.startActivity(intent);
                    String fullDayRoomName = hourlyRoomsBean.getName();
                }
                break;
            case R.id.btnInnerHotelPreOrder:
                // Pre-order buttons carry the position as their plain tag and the row kind under
                // R.id.InnerHotelBedSize, a different key from the row tap's.
                preOrderPosition0 = (int) v.getTag();
                preOrderDataTag0 = (String) v.getTag(R.id.InnerHotelBedSize);
                if (userEntity != null && !TextUtils.isEmpty(accessToken)) {
                    isLoginSuccess = true;
                    initGoOrderWrite(preOrderPosition0, preOrderDataTag0);
                } else {
                    isLoginSuccess = false;
                    // When no user is logged in, the tap opens login and is not replayed
                    // afterwards. onResume only refreshes the token and user so that the next tap
                    // passes.
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the WriteActivity intent for the tapped room. A null or empty dataTag starts nothing.
     * A kind other than the two known tags still starts WriteActivity, but with whatever the *0
     * fields held from an earlier tap.
     */
    private void initGoOrderWrite(int position, String dataTag) {
        if (dataTag != null && !TextUtils.isEmpty(dataTag)) {
            // Takes a snapshot of duration and derives the start date from the header text, using
            // the same six- or three-part split as onClick.
            String duration0 = duration;
            String[] split0 = (hotelDeatilTime.getText() + "".trim()).split("-");
            String timeStr0 = split0[0] + "-" + split0[1] + "-" + split0[2];
            List<Integer> roomNums = new ArrayList<>();
            if (dataTag.equals("FullDayRoomsBean")) {
                HotelDetailsEntity.DataBean.FullDayRoomsBean fullDayRoomsBean = innerHotels.get(position);
                List<HotelDetailsEntity.DataBean.FullDayRoomsBean.SchedulesBean> schedules = fullDayRoomsBean.getSchedules();
                int priceThis = 0;
                roomNums.clear();
                if (schedules.size() > 0) {
                    for (int i = 0; i < schedules.size(); i++) {
                        int price = schedules.get(i).getPrice();
                        priceThis += price;
                        roomNums.add(schedules.get(i).getNumber());
                    }
                }
                // Same precondition as in onClick: an empty schedules list makes min and get(0)
                // throw.
                roomNumMin = Collections.min(roomNums);
                full_day_room_id0 = schedules.get(0).getFull_day_room_id();
                fullRoomPriceLast0 = "" + priceThis;
                fullRoomName0 = fullDayRoomsBean.getName();
                isHourTag0 = "isFullTag";
            } else if (dataTag.equals("HourlyRoomsBean")) {
                HotelDetailsEntity.DataBean.HourlyRoomsBean hourlyRoomsBean = innerHotels2.get(position);
                roomNumMin = hourlyRoomsBean.getNumber();
                // For hourly rooms the room's own id goes into full_day_room_id0, so WriteActivity
                // receives it under the "full_day_room_id" key in both cases.
                full_day_room_id0 = hourlyRoomsBean.getId();
                // Hourly price text is price, '/', hours and the hour suffix. For example, price
                // 88 for 3 hours gives "88/3时".
                fullRoomPriceLast0 = hourlyRoomsBean.getPrice() + "/" + hourlyRoomsBean.getTimes() + "时";
                fullRoomName0 = hourlyRoomsBean.getName();
                isHourTag0 = "isHourTag";
            }
            // Every value is turned into a String except roomNumMin, which travels as an int.
            // isHourTag tells WriteActivity which kind of room the fields describe.
            Intent intent0 = new Intent(HotelDetailActivity.this, WriteActivity.class);
            intent0.setAction("HotelDetailDialogActivityToWriteActivity");
            intent0.putExtra("full_day_room_id", "" + full_day_room_id0);
            intent0.putExtra("hotelIdLast", "" + hotelIdLast);
            intent0.putExtra("start_date", "" + timeStr0);
            intent0.putExtra("hotelNameLast", "" + hotelNameLast);
            intent0.putExtra("duration", "" + duration0);
            intent0.putExtra("avarTar", "" + hotelAvatar);
            intent0.putExtra("fullRoomPriceLast", fullRoomPriceLast0);
            intent0.putExtra("fullRoomName", fullRoomName0);
            intent0.putExtra("isWoChuJiaTag", isWoChuJiaTag);
            intent0.putExtra("isHourTag", isHourTag0);
            intent0.putExtra("woChuJiaId", woChuJiaId);
            intent0.putExtra("roomNumMin", roomNumMin);
            intent0.putExtra("room_limit_time", room_limit_time);
            HotelDetailActivity.this.startActivity(intent0);
            isLoginSuccess = true;
        }
    }

    /**
     * Builds both room lists from innerHotels and innerHotels2. An empty list hides its
     * RecyclerView. The detail response may call this twice, once per room kind, and each call
     * rebuilds both adapters.
     */
    private void initList1() {
        if (innerHotels.size() > 0) {
            // rate and is_v must be set before this call. The detail response assigns them before
            // calling initList1.
            innerHotelAdapter = new InnerHotelAdapter(this, innerHotels, is_v, rate);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            hotelDeatilRecyclerView.setLayoutManager(llm);
            hotelDeatilRecyclerView.setAdapter(innerHotelAdapter);
            innerHotelAdapter.setOnClickListener(HotelDetailActivity.this);
        } else {
            hotelDeatilRecyclerView.setVisibility(View.GONE);
        }
        if (innerHotels2.size() > 0) {
            hotelDeatilRecyclerView2.setVisibility(View.VISIBLE);
            innerHotelAdapter2 = new InnerHotelAdapter2(this, innerHotels2);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            hotelDeatilRecyclerView2.setLayoutManager(llm);
            hotelDeatilRecyclerView2.setAdapter(innerHotelAdapter2);
            innerHotelAdapter2.setOnClickListener(HotelDetailActivity.this);
        } else {
            hotelDeatilRecyclerView2.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the service tags four per row from hotelService_tagsLast. It is called only when that
     * list is non-empty.
     */
    private void initList2() {
        innerHotelServiceAdapter = new InnerHotelServiceAdapter(this, hotelService_tagsLast);
        GridLayoutManager llm = new GridLayoutManager(this, 4);
        hotelDeatilGrideView.setLayoutManager(llm);
        hotelDeatilGrideView.setAdapter(innerHotelServiceAdapter);
    }

    /**
     * 页面切换时更新当前页码
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // 1-based index of the current banner, counted from the start page 5000: with 4
            // banners, 5001 gives 2. mBanners must not be empty here, or the modulo divides by zero.
            hotelDeatilTopImgPre.setText((((position - 5000) % mBanners.size() + mBanners.size()) % mBanners.size() + 1) + "");
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Sets the page counter and starts the infinite pager from mBanners. An empty list gets one
     * placeholder URL first, so the counter reads "1 / 1" and onPageSelected never divides by
     * zero.
     */
    private void getBannerData() {
        if (mBanners.size() == 0) {
            mBanners.clear();
            mBanners.add("http://api.hotelapp.example/");
            hotelDeatilTopImgLatter.setText("1");
            hotelDeatilTopImgPre.setText("1");
        } else {
            hotelDeatilTopImgLatter.setText("" + mBanners.size());
            hotelDeatilTopImgPre.setText("1");
        }
        //无限轮播相关设置
        infinite_viewpager.setAdapter(new ImagePagerAdapter(HotelDetailActivity.this, mBanners).setInfiniteLoop(true));
        // The start item must equal the 5000 that onPageSelected subtracts, so that the first
        // banner shows as page 1.
        infinite_viewpager.setCurrentItem(5000);
        infinite_viewpager.setInterval(5000);
        infinite_viewpager.startAutoScroll();
        // The listener is added on each call, and getBannerData runs on every successful detail
        // load with banners and on every detail error.
        infinite_viewpager.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * ButterKnife binds these ten views to this handler. The room rows are handled in onClick
     * instead.
     */
    @OnClick({R.id.fab, R.id.hotelDeatilPhoneImg, R.id.hotelDeatilAround, R.id.ll_hotel_address, R.id.hotelDetailsTimeModify, R.id.tv_person_jieshao_more, R.id.lookEvalueTextView, R.id.shouQiLinear, R.id.toolBar_left, R.id.toolBar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // Favouriting needs both a local user and a token, checked again at tap time.
                // Without them the tap goes to login, and the toggle is not replayed after login.
                if (userEntity != null && !TextUtils.isEmpty(accessToken)) {
                    isLoginSuccess2 = true;
                    initColect();
                } else {
                    isLoginSuccess2 = false;
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                }
                break;
            case R.id.hotelDeatilPhoneImg:
                initDial();
                break;
            case R.id.hotelDeatilAround:
            case R.id.ll_hotel_address:
                Intent intent = new Intent(this, AroundActivity3.class);
                intent.setAction("hotelDeatilAround");
                intent.putExtra("region_name", region_name);
                intent.putExtra("hotelNameLast", hotelNameLast);
                intent.putExtra("hotelAddressLast", hotelAddressLast);
                intent.putExtra("hotelLatitudeLast", hotelLatitudeLast);
                intent.putExtra("hotelLongitudeLast", hotelLongitudeLast);
                startActivity(intent);
                break;
            case R.id.hotelDetailsTimeModify://修改时间
                // The full-day calendar returns a range under request code 117 and the hourly one
                // returns a single day under 118. Which one opens depends on dayTag from the last
                // detail response, not on type.
                if ("full_dayTag".equals(dayTag)) {
                    Intent intent1 = new Intent(this, MonthTimeActivity.class);
                    intent1.setAction("HOTELDETAILTOCALENDERACTIVITYREQUESTCODE");
                    intent1.putExtra("timeQ", "" + timeQ);
                    intent1.putExtra("isSingle", false);
                    startActivityForResult(intent1, 117);
                } else if ("hourly_dayTag".equals(dayTag)) {
                    Intent intentHotelDetailToTimeActi = new Intent(this, MonthTimeActivity.class);
                    intentHotelDetailToTimeActi.setAction("HOTELDETAILTOTIME1ACTIVITYREQUESTCODE");
                    intentHotelDetailToTimeActi.putExtra("timeQ", "" + timeQ);
                    intentHotelDetailToTimeActi.putExtra("isSingle", true);
                    startActivityForResult(intentHotelDetailToTimeActi, 118);
                }
                break;
            case R.id.tv_person_jieshao_more://个人介绍展开or收起
                initShouQiLinear1();
                break;
            case R.id.lookEvalueTextView://查看所有评价
                Intent lookEvalueIntent = new Intent(this, HotelValueActivity.class);
                lookEvalueIntent.setAction("lookEvalueIntent");
                lookEvalueIntent.putExtra("hotelNameLast", "" + hotelNameLast);
                lookEvalueIntent.putExtra("hotelIdLast", "" + hotelIdLast);
                lookEvalueIntent.putExtra("hotelStarLast", "" + hotelStarLast);
                startActivity(lookEvalueIntent);
                break;
            case R.id.shouQiLinear:
                initShouQiLinear();
                break;
            case R.id.toolBar_left:
                finish();
                break;
            case R.id.toolBar_right:
                // Shares a page URL built from the hotel id and the current type, with the first
                // banner as the image. The same code runs from the menu's share item.
                ShareSDK.initSDK(this);
                OnekeyShare oks = new OnekeyShare();
                String url = "http://m.hotelapp.example/share/hotel_details?id=" + hotelIdLast + "&type=" + type;//分享的地址
                oks.setImageUrl(bannerImgPath);//分享的图标
                oks.setSiteUrl(url);//站点的地址
                oks.setTitleUrl(url);
                oks.setUrl(url);
                oks.setText(hotelNameLast + "\n" + url);
                oks.disableSSOWhenAuthorize();
                oks.show(this);
                break;
        }
    }

    /**
     * Takes the phone number as shown on screen, after the detail response has filled it, and
     * passes it through PhoneSplitUtils. The dialer opens only when the result is non-empty.
     */
    private void initDial() {
        hotelDeatilPhoneNumber = hotelDeatilPhone.getText() + "".trim();
        hotelDeatilPhoneNumber = PhoneSplitUtils.phoneSplitUtils(hotelDeatilPhoneNumber);
        if (hotelDeatilPhoneNumber == null || TextUtils.isEmpty(hotelDeatilPhoneNumber + "")) {
        } else {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotelDeatilPhoneNumber));
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == 117) {//整天
                String daSum = data.getStringExtra("daSum");
                timeQ = daSum;
                // The range string packs two yyyy-MM-dd dates joined by '-', so the split gives
                // six parts: the first three are the start and the last three the end.
                String[] split = daSum.split("-");
                String starttime = split[0] + "-" + split[1] + "-" + split[2];
                String endtime = split[3] + "-" + split[4] + "-" + split[5];
                try {
                    long statime = new SimpleDateFormat("yyyy-MM-dd").parse(starttime).getTime();
                    long entime = new SimpleDateFormat("yyyy-MM-dd").parse(endtime).getTime();
                    // Nights are the whole days between the two dates. For example, a gap of
                    // 172,800,000 ms divided by 86,400,000 gives 2.
                    long dayNum = (entime - statime) / (24 * 3600 * 1000);
                    // The rooms are reloaded below for the new start_date and duration, which are
                    // also used by later room taps, order writes and the gift menu.
                    hotelDeatilTime.setText("" + daSum + "");
                    duration = String.valueOf(dayNum);
                    isFirstSearcToHotel = false;
                    start_date = starttime;
                    duration = dayNum + "";
                    String format1 = new SimpleDateFormat("MM月dd日").format(new Date(statime));
                    String format2 = new SimpleDateFormat("MM月dd日").format(new Date(entime));
                    tv_start_time.setText(format1);
                    tv_end_time.setText(format2);
                    hotel_day_num.setText("共" + duration + "晚");
                    initModifyTime(start_date, duration, type);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 118) {
                if (resultCode == 207) {//小时
                    String daSum = data.getStringExtra("daSum");
                    timeQ = daSum;
                    if (daSum != null && !TextUtils.isEmpty(daSum)) {
                        hotelDeatilTime.setText("" + daSum + "");
                        isFirstSearcToHotel = false;
                        // An hourly pick sets start_date to the chosen day and duration to 1.
                        // Later room taps, order writes and the gift menu read these values.
                        start_date = daSum;
                        duration = "1";
                        try {
                            long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(daSum).getTime();
                            String format1 = new SimpleDateFormat("MM月dd日").format(new Date(startTime));
                            tv_hourly_start_time.setText(format1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The end date comes from the start_date and duration fields, so callers must set those fields
     * before calling this.
     */
    private void initModifyTime(String startdayMd, String durationMd, String typeMd) {
        String end_date = getEndStarDate();
        initGetCapture(hotelIdLast, startdayMd, end_date, durationMd, typeMd);
    }

    /**
     * Returns start_date plus duration days as yyyy-MM-dd, or null if start_date does not parse.
     * For example, duration "3" adds 259,200,000 ms.
     */
    private String getEndStarDate() {
        String star_date = null;
        try {
            long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
            long endTime0 = startTime + Integer.parseInt(duration) * 24L * 60 * 60 * 1000;
            String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(endTime0));
            star_date = format + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return star_date;
    }

    private BJCaptureEntity bjCaptureEntity;
    private int xiecheng;
    private int yilong;
    private int tongcheng;
    private int tuniu;
    private int roomNumMin;

    /**
     * start_date here is the parameter and hides the field of the same name. On success or error
     * the detail load continues in initModifyTime2, so the capture call never blocks the page.
     */
    private void initGetCapture(int hotelIdLast, final String start_date, String end_date, final String durationMd, final String typeMd) {
        showProgress("");
        Subscription subscribe = OkGo.<String>get("http://api.hotelapp.example/hotels/" + hotelIdLast + "/capture")
                .tag(this)
                .cacheKey("initGetCapture")
                .params("start_date", start_date)
                .params("end_date", end_date)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the bjCaptureEntity field is passed on as it stands: null on
                        // the first load, or the last parsed value. The progress dialog stays up
                        // until initModifyTime2's own callbacks dismiss it.
                        initModifyTime2(start_date, durationMd, typeMd, bjCaptureEntity);
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            // Gson yields null for a JSON literal null, which the check below
                            // allows for. When the status is 200 and data is present, the four
                            // counts are copied into fields.
                            bjCaptureEntity = new Gson().fromJson(s, BJCaptureEntity.class);
                            initModifyTime2(start_date, durationMd, typeMd, bjCaptureEntity);
                            if (bjCaptureEntity != null) {
                                if (bjCaptureEntity.getStatus_code() == 200) {
                                    BJCaptureEntity.DataBean bjCaptureEntityData = bjCaptureEntity.getData();
                                    if (bjCaptureEntityData != null) {
                                        xiecheng = bjCaptureEntityData.getXiecheng();
                                        yilong = bjCaptureEntityData.getYilong();
                                        tongcheng = bjCaptureEntityData.getTongcheng();
                                        tuniu = bjCaptureEntityData.getTuniu();
                                        if (xiecheng != 0) {

                                        }
                                        if (yilong != 0) {
                                        }
                                        if (tongcheng != 0) {

                                        }
                                        if (tuniu != 0) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
        // Adding the subscription to mSubscriptions, which BaseActivity holds, ties the request to
        // that collection.
        mSubscriptions.add(subscribe);
    }

    /**
     * Loads the hotel for the given dates and type. On success it fills every section of the page
     * and the fields that later intents read. On error it leaves the page in its bound state with
     * a single placeholder banner.
     */
    private void initModifyTime2(final String startdayMd, final String durationMd, final String typeMd, BJCaptureEntity bjCaptureEntity) {
        showProgress("");
        String accessToken2 = null;

        // The Authorization header gets the Bearer token only when one is stored. Otherwise its
        // value stays null.
        if (accessToken != null && !TextUtils.isEmpty(accessToken)) {
            accessToken2 = "Bearer " + accessToken;
        }
        Subscription subscribe = OkGo.<String>get("https://api.hotelapp.example/hotels/" + hotelIdLast)
                .tag(this)
                .cacheKey("initModifyTime")
                .headers("Authorization", accessToken2)
                .params("start_date", startdayMd)
                .params("duration", durationMd)
                .params("type", typeMd)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!isFirstSearcToHotel) {
                            showProgress("搜索中．．．");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing and refilling mBanners before getBannerData means the pager and
                        // counter show exactly one page after a failed load.
                        isFirstSearcToHotel = false;
                        dismissDialog();
                        mBanners.clear();
                        mBanners.add("http://api.hotelapp.example/");
                        getBannerData();
                    }

                    @Override
                    public void onNext(String s) {
                        isFirstSearcToHotel = false;
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            // Sections are filled only when the body parses and its status_code is
                            // 200 with a non-null data object. Any other response leaves the page
                            // unchanged apart from the dismissed dialog.
                            HotelDetailsEntity hotelDetailsEntity = new Gson().fromJson(s, HotelDetailsEntity.class);
                            if (hotelDetailsEntity != null) {
                                if (hotelDetailsEntity.getStatus_code() == 200) {
                                    HotelDetailsEntity.DataBean dataBean = hotelDetailsEntity.getData();
                                    if (dataBean != null) {
                                        fab.setVisibility(View.VISIBLE);
                                        imgCountLinear.setVisibility(View.VISIBLE);
                                        hotelDeatailLinear2.setVisibility(View.VISIBLE);
                                        is_voted = dataBean.is_voted();

                                        // rate comes from the first offer when any exist and is
                                        // kept from the previous load otherwise. getOffers must
                                        // not be null.
                                        if (dataBean.getOffers().size() > 0) {
                                            rate = dataBean.getOffers().get(0).getRate();
                                        }
                                        Log.i("is_voted--->", "" + dataBean.is_voted());
                                        if (is_voted) {
                                            fab.setImageResource(R.drawable.favorite);
                                        } else {
                                            fab.setImageResource(R.drawable.favorite_no);
                                        }
                                        List<String> strS = new ArrayList<>();
                                        List<HotelDetailsEntity.DataBean.BannersBean> banners = dataBean.getBanners();
                                        // Banners are replaced only when the response has some.
                                        // The first path also becomes the share image.
                                        if (banners.size() > 0) {
                                            bannerImgPath = banners.get(0).getPath();
                                            for (int i1 = 0; i1 < banners.size(); i1++) {
                                                String path = banners.get(i1).getPath();
                                                strS.add(path);
                                            }
                                            mBanners.clear();
                                            mBanners.addAll(strS);
                                            getBannerData();//图片赋值
                                        }
                                        HotelDetailsEntity.DataBean.ProfileBean profile = dataBean.getProfile();
                                        if (profile != null) {
                                            hotelAvatar = profile.getBig_avatar();
                                            telephone = profile.getTelephone();
                                            hotelDeatilPhone.setText("" + telephone);
                                        }
                                        hotelNameLast = dataBean.getName();
                                        hotelStarLast = dataBean.getStar();
                                        hotelPriceLast = dataBean.getPrice();
                                        hotelAddressLast = dataBean.getAddress();
                                        room_limit_time = dataBean.getRoom_limit_time();
                                        hotelDescriptionLast = dataBean.getDescription();
                                        // A non-empty description hides the "more" controls here.
                                        // The layout runnable below shows them again when the text
                                        // is wider than three lines.
                                        if (hotelDescriptionLast != null && !TextUtils.isEmpty(hotelDescriptionLast)) {
                                            shouQiTextImg1.setVisibility(View.GONE);
                                            shouQiTextView1.setVisibility(View.GONE);
                                        } else {
                                            shouQiTextView1.setVisibility(View.VISIBLE);//显示更多
                                        }
                                        hotelService_tagsLast = dataBean.getService_tags();
                                        if (hotelService_tagsLast.size() > 0) {
                                            initList2();
                                            shouQiTextImg.setVisibility(View.VISIBLE);
                                            shouQiTextView.setVisibility(View.VISIBLE);
                                        } else {
                                            shouQiTextImg.setVisibility(View.GONE);
                                            shouQiTextView.setVisibility(View.GONE);
                                        }
                                        region_name = dataBean.getRegion_name();
                                        hotelLatitudeLast = dataBean.getLatitude();
                                        hotelLongitudeLast = dataBean.getLongitude();
                                        // The id is taken again from the response. The share URL,
                                        // favourite calls and intents all use hotelIdLast.
                                        hotelIdLast = dataBean.getId();
                                        full_day_roomsLastLists = dataBean.getFull_day_rooms();
                                        hourly_rooms = dataBean.getHourly_rooms();
                                        if (profile != null) {
                                            avatar = profile.getAvatar();
                                        }
                                        // When a hotel has both room kinds, the hourly block below
                                        // runs second and dayTag ends as "hourly_dayTag", so the
                                        // date row then opens the single-day calendar.
                                        if (full_day_roomsLastLists != null && full_day_roomsLastLists.size() > 0) {//有全日房
                                            dayTag = "full_dayTag";
                                            innerHotels.clear();
                                            innerHotels.addAll(full_day_roomsLastLists);
                                            is_v = dataBean.getIs_v();
                                            initList1();
                                        }
                                        if (hourly_rooms != null && hourly_rooms.size() > 0) {
                                            dayTag = "hourly_dayTag";
                                            innerHotels2.clear();
                                            innerHotels2.addAll(hourly_rooms);
                                            is_v = dataBean.getIs_v();
                                            initList1();
                                        }

                                        // The review preview shows the first comment's text beside
                                        // the name and avatar from getComments_user. Glide falls
                                        // back to the default user image while loading or when
                                        // loading fails.
                                        if (dataBean.getComments().size() > 0) {
                                            hotelDeatailLinear1.setVisibility(View.VISIBLE);
                                            textHotelCommentUsername.setText(dataBean.getComments_user().getNickname());
                                            textHotelComment.setText(dataBean.getComments().get(0).getContent());
                                            Glide.with(HotelDetailActivity.this)
                                                    .load(dataBean.getComments_user().getAvatar())
                                                    .placeholder(R.mipmap.userimage)
                                                    .error(R.mipmap.userimage)
                                                    .crossFade()
                                                    .dontAnimate()
                                                    .into(imageHotelCommentUser);
                                        }
                                        hotelDeatilTitle.setText(hotelNameLast);
                                        hotelDeatilRatingBar.setRating((float) hotelStarLast);
                                        hotelDeatilRatingBarNum.setText("" + hotelStarLast);
                                        hotelDeatilPlace.setText(hotelAddressLast);
                                        tv_person_jieshao_content.setText(hotelDescriptionLast);
                                        // Posting defers the check until the TextView has been
                                        // laid out. Before layout getWidth returns 0, and
                                        // judgeFull would treat any text as overflowing.
                                        tv_person_jieshao_content.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (judgeFull()) {
                                                    tv_person_jieshao_more.setVisibility(View.VISIBLE);
                                                    shouQiTextView1.setVisibility(View.VISIBLE);
                                                    shouQiTextView1.setText("显示更多 >");
                                                    isElipse = false;
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(subscribe);
    }

    /**
     * Chooses POST or DELETE from is_voted, the state given by the last detail load or the last
     * favourite response.
     */
    private void initColect() {
        if (!is_voted) {
            initColecting();
        } else if (is_voted) {
            initUnColecting();
        }
    }

    /**
     * Posts a favourite for hotelIdLast with the Bearer token. The endpoint path is built from
     * Constant.COLECTBADYQ, the id and Constant.COLECTBADYH.
     */
    private void initColecting() {
        Subscription colectSubscribe = OkGo.<String>post("https://api.hotelapp.example" + Constant.COLECTBADYQ + hotelIdLast + Constant.COLECTBADYH)
                .tag(this)
                .cacheKey("initColect")
                .headers("Authorization", "Bearer " + accessToken)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgress("收藏中···");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        mRespHandler.handleFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s) && s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int status_code = jsonObject.getInt("status_code");
                                // Only status_code 200 counts as success. Any other code sets the
                                // icon and is_voted back to "not favourited".
                                if (status_code == 200) {
                                    dismissDialog();
                                    is_voted = true;
                                    fab.setImageResource(R.drawable.favorite);
                                    Toast.makeText(HotelDetailActivity.this, "收藏成功!", Toast.LENGTH_SHORT).show();
                                } else {
                                    dismissDialog();
                                    is_voted = false;
                                    fab.setImageResource(R.drawable.favorite_no);
                                    Toast.makeText(HotelDetailActivity.this, "收藏失败!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismissDialog();
                                Toast.makeText(HotelDetailActivity.this, "收藏失败!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
        mSubscriptions.add(colectSubscribe);
    }

    private void initUnColecting() {
        // Sends DELETE to the same path used for favouriting. A non-200 status puts the icon and
        // is_voted back to "favourited".
        Subscription unColectSubscribe = OkGo.<String>delete("https://api.hotelapp.example" + Constant.COLECTBADYQ + hotelIdLast + Constant.COLECTBADYH)
                .tag(this)
                .cacheKey("initColect")
                .headers("Authorization", "Bearer " + accessToken)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgress("取消中···");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        mRespHandler.handleFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s) && s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int status_code = jsonObject.getInt("status_code");
                                if (status_code == 200) {
                                    dismissDialog();
                                    is_voted = false;
                                    fab.setImageResource(R.drawable.favorite_no);
                                    Toast.makeText(HotelDetailActivity.this, "取消成功!", Toast.LENGTH_SHORT).show();
                                } else {
                                    dismissDialog();
                                    is_voted = true;
                                    fab.setImageResource(R.drawable.favorite);
                                    Toast.makeText(HotelDetailActivity.this, "取消失败!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismissDialog();
                            }
                        }
                    }
                });
        mSubscriptions.add(unColectSubscribe);
    }

    /**
     * Flips the service-tag grid between shown and hidden, and swaps the arrow and the label to
     * match.
     */
    private void initShouQiLinear() {
        if (isClose) {
            isClose = false;
            shouQiTextImg.setImageResource(R.mipmap.up);
            shouQiTextView.setText("收起");
            hotelDeatilGrideView.setVisibility(View.VISIBLE);
        } else {
            isClose = true;
            shouQiTextImg.setImageResource(R.mipmap.down);
            shouQiTextView.setText("展开");
            hotelDeatilGrideView.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the description between three lines and up to 100 lines. The "more" row stays
     * visible in both states so that it can collapse the text again.
     */
    private void initShouQiLinear1() {
        if (isElipse) {
            isElipse = false;
            tv_person_jieshao_content.setMaxLines(3);
            tv_person_jieshao_more.setVisibility(View.VISIBLE);
            shouQiTextView1.setText("显示更多 >");
        } else {
            isElipse = true;
            tv_person_jieshao_content.setMaxLines(100);
            tv_person_jieshao_more.setVisibility(View.VISIBLE);
            shouQiTextView1.setText("收起");
        }
    }

    // 简介文字是否超过三行宽度
    private boolean judgeFull() {
        // Measures the whole description as one unbroken line and compares it with three times the
        // text area's inner width. For example, 950 px of text in a 300 px area gives true,
        // because 950 ≥ 900. Word wrapping is not counted.
        TextPaint textPaint = tv_person_jieshao_content.getPaint();
        String text = tv_person_jieshao_content.getText().toString();
        float mTextWidth = textPaint.measureText(text);
        int mTextViewWidth = tv_person_jieshao_content.getWidth() - tv_person_jieshao_content.getPaddingRight() - tv_person_jieshao_content.getPaddingLeft();

        if (mTextWidth >= mTextViewWidth * 3) {
            return true;
        }
        return false;
    }

    /**
     * rate comes from the first offer of the last detail load and is_v from its is_v value. Both
     * are passed to InnerHotelAdapter when the full-day list is built.
     */
    private int rate;
    private int is_v;

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        initCheckActive(hotelIdLast, start_date, duration, menu);
        return true;
    }

    private void initCheckActive(int hotelIdLast, String start_date, String duration, final Menu menu) {
        // Asks for the hotel's offers for the stay. The gift item stays only when the status is
        // 200 and data is a non-empty list; every other result, including an error, removes it.
        Subscription initCheckActiveSub = OkGo.<String>get("http://api.hotelapp.example/hotels/" + hotelIdLast + "/offers")
                .tag(this)
                .cacheKey("initCheckActive")
                .params("start_date", start_date)
                .params("duration", duration)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgress(null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        menu.removeItem(R.id.giftImg);
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            HotelIsDiscountEntity hotelIsDiscountEntity = new Gson().fromJson(s, HotelIsDiscountEntity.class);
                            if (hotelIsDiscountEntity != null) {
                                if (hotelIsDiscountEntity.getStatus_code() == 200) {
                                    List<HotelIsDiscountEntity.DataBean> data = hotelIsDiscountEntity.getData();
                                    if (data != null) {
                                        if (data.size() > 0) {
                                        } else {
                                            menu.removeItem(R.id.giftImg);
                                        }
                                    } else {
                                        menu.removeItem(R.id.giftImg);
                                    }
                                } else {
                                    menu.removeItem(R.id.giftImg);
                                }
                            } else {
                                menu.removeItem(R.id.giftImg);
                            }
                        } else {
                            menu.removeItem(R.id.giftImg);
                        }
                    }
                });
        mSubscriptions.add(initCheckActiveSub);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.shareImg:
                ShareSDK.initSDK(this);
                OnekeyShare oks = new OnekeyShare();
                String url = "http://m.hotelapp.example/share/hotel_details?id=" + hotelIdLast + "&type=" + type;//分享的地址
                oks.setImageUrl(bannerImgPath);//分享的图标
                oks.setSiteUrl(url);//站点的地址
                oks.setTitleUrl(url);
                oks.setUrl(url);
                oks.setText(hotelNameLast + "\n" + url);
                oks.disableSSOWhenAuthorize();
                oks.show(this);
                break;
            case R.id.giftImg:
                Intent intent = new Intent(this, HotelActiveActivity.class);//赠送
                intent.setAction("HotelDetailsToHotelActiv");
                intent.putExtra("hotelIdLast", "" + hotelIdLast);
                intent.putExtra("start_date", "" + start_date);
                intent.putExtra("duration", "" + duration);
                startActivity(intent);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity with ActivityStackBaseManager again, as onCreate already did, on
        // every resume.
        ActivityStackBaseManager.addActivity(this);
        if (title != null && !TextUtils.isEmpty(title)) {
        }
        accessToken = PreferenceUtils.getString(this, "token");
        userEntity = SQLUtils.listUserByKey("0");

        // These flags only go from false to true here. The tap handlers set them false when they
        // send the user to login.
        if (!isLoginSuccess && userEntity != null && !TextUtils.isEmpty(accessToken)) {
            isLoginSuccess = true;
        }
        if (!isLoginSuccess2 && userEntity != null && !TextUtils.isEmpty(accessToken)) {
            isLoginSuccess2 = true;
        }
    }

}
