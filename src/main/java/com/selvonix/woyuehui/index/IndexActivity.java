/*
 * Runs the home screen of a room-booking client: a banner pager, a three-tab search form whose
 * SEARCHTYPE labels are "全日房", "钟点房" and "竞价房", and a side drawer with profile, deposit, message
 * and account entries. onCreate fills default dates, decides login state by comparing the token in
 * the SQLUtils user record with the one in PreferenceUtils, then starts location, profile, banner,
 * room-type and push-registration work, each network call being an RxJava subscription added to
 * the inherited mSubscriptions. Picker screens report back through onActivityResult, which
 * rewrites the date, city and coordinate fields that initGoSearchActivity reads when the search
 * button is pressed. Login and message updates arrive as String events on EventBus and as a local
 * broadcast, and a Handler message keeps re-polling notifications while the server answers 200.
 */
package com.selvonix.woyuehui.index;

import android.Manifest;
import android.app.DialogFragment;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.MyService;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.base.LocaCityHelper;
import com.selvonix.woyuehui.base.WoYuehuiApplication;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.IndexRoomTypeEntity;
import com.selvonix.woyuehui.entity.IndexShowImgEntity;
import com.selvonix.woyuehui.entity.LocaCountyEntity;
import com.selvonix.woyuehui.entity.OrderWaitSendEntity;
import com.selvonix.woyuehui.entity.PersonInfoEntity;
import com.selvonix.woyuehui.entity.QDHotelNumEntity;
import com.selvonix.woyuehui.entity.SystemMsgEntity;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.index.locaactivity.LocaActivity;
import com.selvonix.woyuehui.index.mohusearch.MoHuSearchActivity;
import com.selvonix.woyuehui.index.search.SearchActivity;
import com.selvonix.woyuehui.index.search.orderwait.OrderWaitActivity;
import com.selvonix.woyuehui.kfservice.KFServiceActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.mycolect.MyColectActivity;
import com.selvonix.woyuehui.myorder.MyOrderActivity;
import com.selvonix.woyuehui.myvalue.MyValueActivity;
import com.selvonix.woyuehui.normalmsg.NormalMsgActivity;
import com.selvonix.woyuehui.personinfo.EditPersonInfoActivity;
import com.selvonix.woyuehui.systemmsg.SystemMsgActivity;
import com.selvonix.woyuehui.systemset.SystemSetActivity;
import com.selvonix.woyuehui.utils.BaseDialog;
import com.selvonix.woyuehui.utils.InfiniteViewPager.AutoScrollViewPager;
import com.selvonix.woyuehui.utils.InfiniteViewPager.ImagePagerAdapter3;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;
import com.selvonix.woyuehui.utils.SelectPriceNumPopupWindow;
import com.selvonix.woyuehui.utils.TabSetUtils;
import com.selvonix.woyuehui.utils.calender.MonthTimeActivity;
import com.selvonix.woyuehui.utils.leftandrigthopen.SelectRoomTypePopupWindow;
import com.selvonix.woyuehui.yajin.yajinin.YaJinInActivity;
import com.selvonix.woyuehui.yajin.yajinout.YaJinOutActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Implements three callbacks besides the activity lifecycle: AMapLocationListener delivers fixes
 * to onLocationChanged, the district search listener delivers results to onDistrictSearched, and
 * the hint dialog callback routes its two buttons to doPositiveClick and doNegativeClick.
 */
public class IndexActivity extends BaseActivity implements AMapLocationListener, DistrictSearch.OnDistrictSearchListener, HintDialogFragment.DialogFragmentCallback {

    @BindView(R.id.toLeftImg)
    CircleImageView toLeftImg;
    @BindView(R.id.indexToolBar)
    Toolbar indexToolBar;
    @BindView(R.id.msgImg)
    ImageView msgImg;
    @BindView(R.id.msgNum)
    TextView msgNum;
    @BindView(R.id.msgNum0)
    TextView msgNum0;
    @BindView(R.id.autoViewPager)
    RelativeLayout autoViewPager;
    @BindView(R.id.yajinTitle)
    TextView yajinTitle;
    @BindView(R.id.btnBackYajing)
    TextView btnBackYajing;
    @BindView(R.id.qdHotelNumLinear)
    LinearLayout qdHotelNumLinear;
    @BindView(R.id.leftYajingTextView)
    TextView leftYajingTextView;
    @BindView(R.id.indexLeftPortrait)
    CircleImageView indexLeftPortrait;
    @BindView(R.id.indexLeftNickName)
    TextView indexLeftNickName;
    @BindView(R.id.indexLoginedRel)
    RelativeLayout indexLoginedRel;
    @BindView(R.id.leftmenuheaderImg)
    ImageView leftmenuheaderImg;
    @BindView(R.id.leftmenuheaderRela)
    RelativeLayout leftmenuheaderRela;
    @BindView(R.id.leftmenuheader)
    LinearLayout leftmenuheader;
    @BindView(R.id.btnKFService)
    LinearLayout btnKFService;
    @BindView(R.id.btnSystemSet)
    LinearLayout btnSystemSet;
    @BindView(R.id.btnMsgInfo)
    LinearLayout btnMsgInfo;
    @BindView(R.id.btnMyOrder)
    LinearLayout btnMyOrder;
    @BindView(R.id.btnMyColect)
    LinearLayout btnMyColect;
    @BindView(R.id.btnMyValue)
    LinearLayout btnMyValue;
    @BindView(R.id.leftLayout)
    ImageView leftLayout;
    @BindView(R.id.rightLayout)
    ImageView rightLayout;
    @BindView(R.id.indexButtonTab)
    TabLayout indexButtonTab;
    @BindView(R.id.wholedaytext)
    TextView wholedaytext;
    @BindView(R.id.wholedaytext1)
    TextView wholedaytext1;
    @BindView(R.id.wholedaytext2)
    TextView wholedaytext2;
    @BindView(R.id.wholedaytextarrow)
    LinearLayout wholedaytextarrow;
    @BindView(R.id.wholedayloca)
    TextView wholedayloca;
    @BindView(R.id.btnwholedayLoca)
    LinearLayout btnwholedayLoca;
    @BindView(R.id.wholedaytextnum)
    TextView wholedaytextnum;
    @BindView(R.id.wholedayprice)
    TextView wholedayprice;
    @BindView(R.id.wholedaypricearrow)
    LinearLayout wholedaypricearrow;
    @BindView(R.id.infinite_viewpager)
    AutoScrollViewPager infiniteViewpager;
    @BindView(R.id.indexSearchEdit)
    EditText indexSearchEdit;
    @BindView(R.id.indexSelectItem)
    LinearLayout indexSelectItem;
    @BindView(R.id.buttonRelSum2)
    RelativeLayout buttonRelSum2;
    @BindView(R.id.buttonRelSum)
    RelativeLayout buttonRelSum;
    @BindView(R.id.animLayout)
    LinearLayout animLayout;
    @BindView(R.id.indexLeftPage)
    FrameLayout indexLeftPage;
    @BindView(R.id.indexDrawer)
    DrawerLayout indexDrawer;
    @BindView(R.id.indexWhole)
    RelativeLayout indexWhole;
    @BindView(R.id.whole_day_room)
    RelativeLayout wholeDayRoom;
    @BindView(R.id.temdaytodaytext)
    TextView temdaytodaytext;
    @BindView(R.id.temdaytodaytext1)
    TextView temdaytodaytext1;
    @BindView(R.id.temdaytodayarrow)
    LinearLayout temdaytodayarrow;
    @BindView(R.id.temdayloca)
    LinearLayout temdayloca;
    @BindView(R.id.temdaylocatext)
    TextView temdaylocatext;
    @BindView(R.id.temdayprice)
    TextView temdayprice;
    @BindView(R.id.temdaypricearrow)
    LinearLayout temdaypricearrow;
    @BindView(R.id.temp_room)
    RelativeLayout tempRoom;
    @BindView(R.id.btnIndexItemSearch)
    LinearLayout btnIndexItemSearch;
    @BindView(R.id.jingjiadaytext)
    TextView jingjiadaytext;
    @BindView(R.id.jingjiadaytext1)
    TextView jingjiadaytext1;
    @BindView(R.id.jingjiadaytext2)
    TextView jingjiadaytext2;
    @BindView(R.id.jingjiadayarrow)
    LinearLayout jingjiadayarrow;
    @BindView(R.id.jingjiadaytextnum)
    TextView jingjiadaytextnum;
    @BindView(R.id.jingjiapriceedit)
    EditText jingjiapriceedit;
    @BindView(R.id.jingjiaroomtype)
    TextView jingjiaroomtype;
    @BindView(R.id.jingjiaroomarrow)
    LinearLayout jingjiaroomarrow;
    @BindView(R.id.jingjiaroomHotelTypeNum)
    TextView jingjiaroomHotelTypeNum;
    @BindView(R.id.jingjiaroomnum)
    TextView jingjiaroomnum;
    @BindView(R.id.jingjiaroomtposition)
    TextView jingjiaroomtposition;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.wo_chu_jia)
    RelativeLayout woChuJia;
    @BindView(R.id.indexButton)
    TextView indexButton;
    @BindView(R.id.qdHotelNumTextView)
    TextView qdHotelNumTextView;
    @BindView(R.id.bgTextView)
    TextView bgTextView;
    /**
     * Static, so the value from LocaCityHelper.getInstance() is reachable through the class itself
     * and outlives any single IndexActivity instance; onCreate reassigns it on each creation.
     */
    public static LocaCountyEntity locaCountyEntity;
    private SelectPriceNumPopupWindow mSelectPriceNumPopupWindow;
    private SelectRoomTypePopupWindow mSelectRoomTypePopupWindow;
    /**
     * Backing list for the banner pager; getBanner clears and refills it, and getBannerData hands
     * the same list to a new ImagePagerAdapter3 each time it runs.
     */
    private List<String> mBanners = new ArrayList<>();
    private NotificationManager mNotificatioManager;
    private Intent intentService;
    /**
     * prefToken is the token read from PreferenceUtils and sent as the Bearer header;
     * accessUserToken is the trimmed token of the stored user record, and login is assumed only
     * when the two match. timeCur and timeCur2 hold today's date in "yyyy-MM-dd" and "MM月dd日"
     * form.
     */
    private String prefToken, temptime, timeCur, timeCur2, accessUserToken;
    private boolean iS_launched3;
    /**
     * Gates getPersonIfno: the profile request is sent only while this is true. onCreate sets it
     * from the token comparison, and every login redirect and both person-update events set it to
     * true.
     */
    private boolean isLoginSuccess = false;
    private String phone;
    private String wholetime;
    private List<IndexRoomTypeEntity.DataBean> roomTypes = new ArrayList<>();
    /**
     * Last profile response status as text, compared with "200", "422" and "401" in getPersonIfno.
     */
    private String status_code = "401";
    private PersonInfoEntity.DataBean data;
    private UserEntity userEntity;
    /**
     * city2, cityCode2, latitude3 and longitude3 hold the place chosen in LocaActivity;
     * initGoSearchActivity copies them over city, cityCode, latitude and longitude when the chosen
     * city differs from the located one. The jingjia strings are read from the bidding form just
     * before a bid is sent.
     */
    private String city2, cityCode2, jingjiaPrice, jingjiaRoomNum, room_type_id, jingjiaDuration, SEARCHTYPE,
            jingjiaroomHotelTypeNumCur, jingjiaTime;
    /**
     * Numeric hotel level sent as "level" with a bid; it starts at 1 and keeps its last value if
     * the level label matches none of the five known texts.
     */
    private int jingjiaroomHotelTypeNumCur0 = 1;
    private static final int LOCATION_PERMISSION_CODE = 100;
    /**
     * Lets onLocationChanged store only the first fix, although the client keeps locating
     * continuously.
     */
    private boolean isFirstLoc = true;
    /**
     * Region code used until the first location fix replaces it; initGetQDHotelNum and
     * initSendJinJia turn it into a city-level code, so the default "510107" is sent as "510100".
     */
    private String city, cityCode = "510107";
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * latitude and longitude come from the first location fix and stay 0.0 until then; latitude3
     * and longitude3 come from the place picker with a 0.0 default.
     */
    private double latitude, longitude, latitude3, longitude3;
    private String msgEXTRA;
    /**
     * Status code of the last notification response from getSysMsg or getSysMsg2; a value of 401
     * makes the bidding search open login instead of sending the bid. It is 0 until one of those
     * responses arrives.
     */
    private int status_codemsg;
    /**
     * Date range handed to the calendar as "timeQ" when picking bidding dates, so the calendar
     * opens on the last chosen range; wholetime plays the same role for the full-day tab and
     * temptime for the single hourly date.
     */
    private String jingjiaTimeRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar2();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_index2);
        // Binding must come before any view access; the date texts filled a few lines below would
        // otherwise hit null fields.
        ButterKnife.bind(this);
        //注册事件
        EventBus.getDefault().register(this);
        // Receives the in-process broadcast handled by mBroadcastReceiver; onDestroy unregisters
        // it, as it does the EventBus registration above.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("JIGUANGSELFCONTENTINTOINDEX");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
        locaCountyEntity = LocaCityHelper.getInstance();
        // Builds the default stay of today to tomorrow: tomorrow is today plus 1000 * 60 * 60 * 24
        // = 86400000 ms, and both dates are joined with "-", giving a text of six dash-separated
        // pieces that later code splits back apart.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        Date d1 = c.getTime();
        timeCur = sdf.format(d1);
        String endTimeCur = sdf.format(new Date(d1.getTime() + 1000 * 60 * 60 * 24));

        wholedaytext.setText(timeCur + "-" + endTimeCur);
        jingjiadaytext.setText(timeCur + "-" + endTimeCur);
        temdaytodaytext.setText(timeCur);
        // Same two days in "MM月dd日" form for the short labels; the full-day and bidding labels
        // show "start/" and end in two views, the hourly label shows only today.
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
        Calendar c2 = Calendar.getInstance();
        Date d2 = c2.getTime();
        timeCur2 = sdf2.format(d2);
        String endTimeCur2 = sdf2.format(new Date(d2.getTime() + 1000 * 60 * 60 * 24));
        wholedaytext1.setText(timeCur2 + "/");
        wholedaytext2.setText(endTimeCur2);
        jingjiadaytext1.setText(timeCur2 + "/");
        jingjiadaytext2.setText(endTimeCur2);
        temdaytodaytext1.setText(timeCur2);
        // Seeds the values passed back to the calendar so its first opening shows today (hourly)
        // or today to tomorrow (full-day and bidding).
        wholetime = timeCur + "-" + endTimeCur;
        jingjiaTimeRange = wholetime;
        temptime = timeCur;
        indexToolBar.setBackgroundResource(R.mipmap.bar);
        mNotificatioManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        intentService = new Intent(this, MyService.class);
        // Starts MyService on every creation of the home screen.
        startService(intentService);
        // Marks the app as launched by writing "is_launched" = true into the "PREFERENCES_ISFIRST"
        // store with a synchronous commit.
        SharedPreferences sp = getSharedPreferences("PREFERENCES_ISFIRST", MODE_PRIVATE);
        SharedPreferences.Editor
                edit =
                sp.edit();
        edit.putBoolean("is_launched", true);
        edit.commit();
        // Login is assumed only when a user record exists for key "0", its trimmed token is
        // non-empty, the preference token is non-empty and both are equal; any other case leaves
        // isLoginSuccess false so getPersonIfno sends nothing.
        prefToken = PreferenceUtils.getString(this, "token");
        userEntity = SQLUtils.listUserByKey("0");
        if (userEntity != null) {
            accessUserToken = userEntity.getToken().trim();
            if (!TextUtils.isEmpty(accessUserToken) && !TextUtils.isEmpty(prefToken) && accessUserToken.equals(prefToken)) {
                isLoginSuccess = true;
            } else {
                isLoginSuccess = false;
            }
        } else {
            isLoginSuccess = false;
        }
        // Builds the tabs before anything reads SEARCHTYPE; initButtonView selects tab 0, which
        // sets SEARCHTYPE to "全日房".
        initButtonView();
        TabSetUtils.setIndicator(indexButtonTab, 20, 20);
        // Either starts location now or asks for the permission; with no permission, city,
        // cityCode and coordinates keep their defaults until a later grant.
        checkLocationPermission();
        // Runs only when the token check above succeeded; a 200 answer also starts the
        // notification polling loop through checkIsLoginHandler.
        getPersonIfno();
        getBanner();
        iS_launched3 = sp.getBoolean("is_launched3", false);
        if (iS_launched3) {
        }
        // Fills roomTypes and the default room choice of the bidding form; the push registration
        // ID from JPushInterface is then uploaded, with the current preference token as Bearer
        // header.
        getRoomType();
        String registrationID = JPushInterface.getRegistrationID(WoYuehuiApplication.getWoYuehuiApplication());
        initUpJPushRegIdToServer(registrationID);
    }

    // 检查是否有登录
    private Handler checkIsLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 222 is the polling tick: getPersonIfno sends it once on a 200 profile
            // answer, and getSysMsg2 re-posts it after each 200 notification answer, so polling
            // continues only while the token stays valid.
            if (msg.what == 222) {
                getSysMsg2();
            }
        }
    };

    /**
     * Polls the notification endpoint only to keep the login check alive; it does not touch the
     * badge views. Each outcome refreshes prefToken and userEntity from storage so later click
     * handlers see the current login state.
     */
    private void getSysMsg2() {
        Subscription
                getMsgSubscribe =
                ((GetRequest) OkGo.get("https://api.booking-service.example/user/notifications").tag(this).cacheKey("GetMsg").headers("Authorization", "Bearer" + " " + prefToken)).getCall(StringConvert.create(), RxAdapter.create()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure cancels any pending tick, which ends the polling loop
                        // until getPersonIfno starts it again.
                        checkIsLoginHandler.removeMessages(222);
                        prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
                        userEntity = SQLUtils.listUserByKey("0");
                    }

                    @Override
                    public void onNext(String s) {
                        prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
                        userEntity = SQLUtils.listUserByKey("0");
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Gson gson = new Gson();
                            SystemMsgEntity systemMsgEntity = gson.fromJson(s, SystemMsgEntity.class);
                            if (systemMsgEntity != null) {
                                status_codemsg = systemMsgEntity.getStatus_code();
                                // A 200 answer schedules the next tick 300000 ms, that is 5
                                // minutes, later; any other status, an unparsable body or an empty
                                // body cancels pending ticks instead.
                                if (status_codemsg == 200) {
                                    checkIsLoginHandler.sendEmptyMessageDelayed(222, 300000L);
                                } else {
                                    checkIsLoginHandler.removeMessages(222);
                                    prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
                                    userEntity = SQLUtils.listUserByKey("0");
                                }
                            } else {
                                checkIsLoginHandler.removeMessages(222);
                                prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
                                userEntity = SQLUtils.listUserByKey("0");
                            }
                        } else {
                            checkIsLoginHandler.removeMessages(222);
                            prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
                            userEntity = SQLUtils.listUserByKey("0");
                        }
                    }
                });
        mSubscriptions.add(getMsgSubscribe);
    }

    /**
     * Starts location directly when ACCESS_FINE_LOCATION is granted; otherwise it asks for it, and
     * initLocation then runs only from onRequestPermissionsResult on a grant.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                .PERMISSION_GRANTED) {
            requestPermission(LOCATION_PERMISSION_CODE);
        } else {
            initLocation();
        }
    }

    /**
     * Android reports a rationale as needed after an earlier denial that was not made permanent;
     * then the hint dialog explains first, and on a first request the system prompt is shown
     * directly. Codes that getPermissionString does not know produce an empty string and return
     * early.
     */
    private void requestPermission(int permissioncode) {
        String permission = getPermissionString(permissioncode);
        if (IsEmptyOrNullString(permission)) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            switch (permissioncode) {
                case LOCATION_PERMISSION_CODE:
                    DialogFragment newFragment = HintDialogFragment.newInstance(R
                                    .string.location_description_title, R.string.location_description_why_we_need_the_permission,
                            permissioncode);
                    newFragment.show(getFragmentManager(), HintDialogFragment.class.getSimpleName());
                    break;
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, permissioncode);
        }
    }

    /**
     * Grant of the location code starts location; a denial shows a toast, and when no rationale is
     * needed any more, which after a denial means the user chose not to be asked again, the hint
     * dialog is shown so doPositiveClick can send the user to the app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[]
            grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                } else {
                    Toast.makeText(this, "定位权限被拒绝", Toast.LENGTH_SHORT).show();
                    //判断是否需要 向用户解释，为什么需要申请该权限
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission
                            .ACCESS_FINE_LOCATION)) {
                        DialogFragment newFragment = HintDialogFragment.newInstance(R
                                        .string.location_description_title, R.string.location_description_why_we_need_the_permission,
                                requestCode);
                        newFragment.show(getFragmentManager(), HintDialogFragment.class.getSimpleName());
                    }
                }
                break;
            default:
                // Results for request codes this class does not issue go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * True for null, "" and whitespace-only text such as "  ", since the length is checked after
     * trim().
     */
    public static boolean IsEmptyOrNullString(String s) {
        return (s == null) || (s.trim().length() == 0);
    }

    /**
     * Maps a request code to its permission name; only LOCATION_PERMISSION_CODE is known, and
     * every other code yields "".
     */
    private String getPermissionString(int requestCode) {
        String permission = "";
        switch (requestCode) {
            case LOCATION_PERMISSION_CODE:
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
        }
        return permission;
    }

    /**
     * Runs when the hint dialog is confirmed: if Android would still show the system prompt, the
     * permission is requested again; otherwise the app details page in system settings is opened,
     * with a "package:" URI naming this app, where the user must grant it by hand.
     */
    @Override
    public void doPositiveClick(int requestCode) {
        String permission = getPermissionString(requestCode);
        if (IsEmptyOrNullString(permission)) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    /**
     * Declining the hint leaves location off; city, cityCode and coordinates stay at their
     * defaults.
     */
    @Override
    public void doNegativeClick(int requestCode) {
    }

    /**
     * Fetches notifications and drives the unread badge; it runs on the "MSGTOINDEXTAG" event.
     * Unlike getSysMsg2 it does not re-poll, and a 401 answer clears stored preferences and posts
     * "UPDATEPERSONTOSYSTEM", which getUpdatePersonTag2 turns into a fresh profile request.
     */
    private void getSysMsg() {
        Subscription
                getMsgSubscribe =
                ((GetRequest) OkGo.get("https://api.booking-service.example/user/notifications").tag(this).cacheKey("GetMsg").headers("Authorization", "Bearer" + " " + prefToken)).getCall(StringConvert.create(), RxAdapter.create()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Gson gson = new Gson();
                            SystemMsgEntity systemMsgEntity = gson.fromJson(s, SystemMsgEntity.class);
                            if (systemMsgEntity != null) {
                                status_codemsg = systemMsgEntity.getStatus_code();
                                if (status_codemsg == 200) {
                                    List<SystemMsgEntity.DataBeanX> systemMsgEntityData = systemMsgEntity.getData();
                                    // Counts entries whose read_at is null, skipping null entries;
                                    // for example three entries with read_at null, a timestamp and
                                    // null give a badge of 2. An empty list leaves the badge as it
                                    // was, and a count of 0 hides both badge views.
                                    if (systemMsgEntityData.size() > 0) {
                                        int size = systemMsgEntityData.size();
                                        int notReadCount = 0;
                                        for (int i = 0; i < size; i++) {
                                            SystemMsgEntity.DataBeanX dataBeanX = systemMsgEntityData.get(i);
                                            if (dataBeanX != null) {
                                                String read_at = dataBeanX.getRead_at();
                                                if (read_at == null) {
                                                    notReadCount++;
                                                }
                                            }
                                        }
                                        if (notReadCount > 0) {
                                            msgNum.setVisibility(View.VISIBLE);
                                            msgNum.setText(notReadCount + "");
                                            msgNum0.setVisibility(View.VISIBLE);
                                        } else {
                                            msgNum.setVisibility(View.GONE);
                                            msgNum0.setVisibility(View.GONE);
                                        }
                                    }
                                } else if (status_codemsg == 401) {
                                    PreferenceUtils.clearShare(IndexActivity.this);
                                    EventBus.getDefault().post("UPDATEPERSONTOSYSTEM");
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(getMsgSubscribe);
    }

    /**
     * Uploads the push registration ID with a PUT carrying platform "android" and the ID as
     * "audience"; nothing is sent for a null or empty ID, and the answer is ignored.
     */
    private void initUpJPushRegIdToServer(String registrationID) {
        if (registrationID != null && !TextUtils.isEmpty(registrationID)) {
            Subscription subscribe = ((PutRequest) OkGo.put("https://api.booking-service.example/user/jpush").tag(this)
                    .cacheKey("initUpJPushRegIdToServer").headers("Authorization", "Bearer" + " " + prefToken).params("platform",
                            "android").params("audience", registrationID)).getCall(StringConvert.create(), RxAdapter.create()).observeOn(AndroidSchedulers.mainThread()).subscribe
                    (new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String s) {
                            if (s != null && !TextUtils.isEmpty(s)) {
                            }
                        }
                    });
            mSubscriptions.add(subscribe);
        }
    }


    // 获取房型
    private void getRoomType() {
        // Loads room types without an auth header; on a 200 answer with at least one entry it
        // replaces roomTypes and presets the bidding form to one room of the first type, writing
        // that type's id into jingjiaroomtposition, which initGoSearchActivity later sends as
        // room_type_id. Errors and empty lists leave the previous list and form untouched.
        Subscription getRoomTypeSub = ((GetRequest) OkGo.get("http://api.booking-service.example/room_types").tag(this).cacheKey
                ("getRoomType")).getCall(StringConvert.create(), RxAdapter.create()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                if (s != null && !TextUtils.isEmpty(s)) {
                    Gson gson = new Gson();
                    IndexRoomTypeEntity indexRoomTypeEntity = gson.fromJson(s, IndexRoomTypeEntity.class);
                    if (indexRoomTypeEntity != null && indexRoomTypeEntity.getStatus_code() == 200) {
                        List<IndexRoomTypeEntity.DataBean> indexRoomTypeEntityData = indexRoomTypeEntity.getData();
                        if (indexRoomTypeEntityData.size() > 0) {
                            roomTypes.clear();
                            roomTypes.addAll(indexRoomTypeEntityData);
                            jingjiaroomnum.setText("1");
                            jingjiaroomtype.setText("" + roomTypes.get(0).getName());
                            jingjiaroomtposition.setText("" + roomTypes.get(0).getId());
                        }
                    }
                }
            }
        });
        mSubscriptions.add(getRoomTypeSub);
    }


    /**
     * EventBus delivers every posted String to each String subscriber here, so all three handlers
     * run for each event and each acts only on its own tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdateMsgTag(String tag) {
        if (tag.equals("MSGTOINDEXTAG")) {
            getSysMsg();
        }
    }

    /**
     * Fired with "UPDATEPERSONTOEDITTAG"; forces the login flag on so getPersonIfno does not skip
     * its request and the drawer reloads the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdatePersonTag(String Tag) {
        Log.i("--debug--", "getPersonIfnoIndexTag1=" + Tag);
        if (Tag != null && !TextUtils.isEmpty(Tag)) {
            if (Tag.equals("UPDATEPERSONTOEDITTAG")) {
                isLoginSuccess = true;
                getPersonIfno();
                Log.i("--debug--", "调用方法：getPersonIfno");
            }
        }
    }

    /**
     * Fired with "UPDATEPERSONTOSYSTEM", which getSysMsg itself posts after a 401; the flag is
     * forced on so getPersonIfno sends a request, whose answer then decides what the drawer shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdatePersonTag2(String Tag) {
        Log.e("getPersonIfno", "getPersonIfnoIndexTag2=" + Tag);
        if (Tag != null && !TextUtils.isEmpty(Tag)) {
            if (Tag.equals("UPDATEPERSONTOSYSTEM")) {
                isLoginSuccess = true;
                getPersonIfno();
            }
        }
    }

    // 获取个人信息
    private void getPersonIfno() {
        // Loads the profile with the token re-read from preferences. A 200 answer with data fills
        // the avatar in both the drawer and the toolbar, the nickname and the phone used by the
        // deposit screen, and starts notification polling; every other answer resets the drawer to
        // the logged-out look and reloads token and user record from storage.
        if (isLoginSuccess == true) {
            prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
            Subscription getPersonInfoSubscribe =
                    ((GetRequest) OkGo.get("https://api.booking-service.example/user").tag(this).cacheKey("getPersonIfno").headers
                            ("Authorization", "Bearer" + " " + prefToken)).getCall(StringConvert.create(), RxAdapter.create()).doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        // Only the failure path also clears and hides the deposit amount text; the
                        // status-based fallbacks below leave it as it was.
                        @Override
                        public void onError(Throwable e) {
                            leftYajingTextView.setText("");
                            indexLeftPortrait.setImageResource(R.mipmap.userimage);
                            toLeftImg.setImageResource(R.mipmap.userimage);
                            indexLeftNickName.setText("请先登录");
                            msgNum.setVisibility(View.GONE);
                            msgNum0.setVisibility(View.GONE);
                            leftYajingTextView.setVisibility(View.GONE);
                            prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
                            userEntity = SQLUtils.listUserByKey("0");
                        }

                        @Override
                        public void onNext(String s) {
                            if (s != null && !TextUtils.isEmpty(s)) {
                                Gson gson = new Gson();
                                PersonInfoEntity personInfoEntity = gson.fromJson(s, PersonInfoEntity.class);
                                if (personInfoEntity != null) {
                                    status_code = personInfoEntity.getStatus_code() + "".trim();
                                    Log.i("--debug--", "InD_getPersonIfno()--status_code=" + status_code);
                                    if (status_code.equals("200")) {
                                        // Sends tick 222 at once, so getSysMsg2 runs right after a
                                        // successful profile load and then every 5 minutes while
                                        // it keeps getting 200.
                                        checkIsLoginHandler.sendEmptyMessage(222);
                                        data = personInfoEntity.getData();
                                        if (data != null) {
                                            phone = data.getPhone();
                                            PersonInfoEntity.DataBean.ProfileBean profile = data.getProfile();
                                            if (profile != null) {
                                                String avatar = profile.getAvatar();
                                                // The same avatar URL is loaded twice, once into the
                                                // drawer portrait and once into the toolbar image,
                                                // with userimage shown while loading and on failure.
                                                Glide.with(IndexActivity.this).load(avatar).placeholder(R.mipmap.userimage)
                                                        .error(R
                                                                .mipmap.userimage).crossFade().dontAnimate().into(indexLeftPortrait);
                                                Glide.with(IndexActivity.this).load(avatar).placeholder(R.mipmap.userimage)
                                                        .error(R
                                                                .mipmap.userimage).crossFade().dontAnimate().into(toLeftImg);
                                                String nickname = profile.getNickname();
                                                indexLeftNickName.setText(nickname);
                                            }
                                        } else {
                                            // A 200 answer without data is treated like a
                                            // logged-out user: default images, the "请先登录" label,
                                            // hidden badges and stored credentials read again.
                                            indexLeftPortrait.setImageResource(R.mipmap.userimage);
                                            toLeftImg.setImageResource(R.mipmap.userimage);
                                            indexLeftNickName.setText("请先登录");
                                            msgNum.setVisibility(View.GONE);
                                            msgNum0.setVisibility(View.GONE);
                                            prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
                                            userEntity = SQLUtils.listUserByKey("0");
                                        }
                                    } else if (status_code.equals("422")) {
                                        indexLeftPortrait.setImageResource(R.mipmap.userimage);
                                        toLeftImg.setImageResource(R.mipmap.userimage);
                                        indexLeftNickName.setText("请先登录");
                                        msgNum.setVisibility(View.GONE);
                                        msgNum0.setVisibility(View.GONE);
                                        prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
                                        userEntity = SQLUtils.listUserByKey("0");
                                    } else if (status_code.equals("401")) {
                                        Log.i("--debug--", "InD_getPersonIfno()--" +
                                                "");
                                        indexLeftPortrait.setImageResource(R.mipmap.userimage);
                                        toLeftImg.setImageResource(R.mipmap.userimage);
                                        indexLeftNickName.setText("请先登录");
                                        msgNum.setVisibility(View.GONE);
                                        msgNum0.setVisibility(View.GONE);
                                        prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
                                        userEntity = SQLUtils.listUserByKey("0");
                                    } else {
                                        indexLeftPortrait.setImageResource(R.mipmap.userimage);
                                        toLeftImg.setImageResource(R.mipmap.userimage);
                                        indexLeftNickName.setText("请先登录");
                                        msgNum.setVisibility(View.GONE);
                                        msgNum0.setVisibility(View.GONE);
                                        prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
                                        userEntity = SQLUtils.listUserByKey("0");
                                    }

                                } else {
                                    // Reached when the body does not parse into an entity; the
                                    // branch after it handles a null or empty body the same way.
                                    indexLeftPortrait.setImageResource(R.mipmap.userimage);
                                    toLeftImg.setImageResource(R.mipmap.userimage);
                                    indexLeftNickName.setText("请先登录");
                                    msgNum.setVisibility(View.GONE);
                                    msgNum0.setVisibility(View.GONE);
                                    prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
                                    userEntity = SQLUtils.listUserByKey("0");
                                }
                            } else {
                                indexLeftPortrait.setImageResource(R.mipmap.userimage);
                                toLeftImg.setImageResource(R.mipmap.userimage);
                                indexLeftNickName.setText("请先登录");
                                msgNum.setVisibility(View.GONE);
                                msgNum0.setVisibility(View.GONE);
                                prefToken = PreferenceUtils.getString(IndexActivity.this, "token");
                                userEntity = SQLUtils.listUserByKey("0");
                            }
                        }
                    });
            mSubscriptions.add(getPersonInfoSubscribe);
        }
    }

    //初始化定位
    private void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The address is requested so that onLocationChanged can read the city and region code;
        // setOnceLocation(false) keeps fixes coming until onDestroy stops the client.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    //初始化button相关界面
    private void initButtonView() {
        // Adds three tabs with labels from Constant.buttonFragmentsTabs; the array must hold at
        // least three entries.
        indexButtonTab.addTab(indexButtonTab.newTab().setText(Constant.buttonFragmentsTabs[0]));
        indexButtonTab.addTab(indexButtonTab.newTab().setText(Constant.buttonFragmentsTabs[1]));
        indexButtonTab.addTab(indexButtonTab.newTab().setText(Constant.buttonFragmentsTabs[2]));
        indexButtonTab.getTabAt(0).setText(Constant.buttonFragmentsTabs[0]);
        indexButtonTab.getTabAt(1).setText(Constant.buttonFragmentsTabs[1]);
        indexButtonTab.getTabAt(2).setText(Constant.buttonFragmentsTabs[2]);
        // The listener is attached only after the first tab is selected, so initSelectedTab(0) is
        // called by hand to set SEARCHTYPE and the visible form before the user touches anything.
        indexButtonTab.getTabAt(0).select();
        initSelectedTab(0);
        //添加监听事件
        indexButtonTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a new selection reacts; reselecting the current tab does not re-run
                // initSelectedTab, so the bidding hotel count is refreshed only when switching
                // onto that tab.
                int position = tab.getPosition();
                initSelectedTab(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //选择Tab相关事件
    private void initSelectedTab(int position) {
        // Shows one of the three forms and sets SEARCHTYPE, which initGoSearchActivity and the
        // search click handler compare against the same three labels; the button reads "搜索" for
        // the first two tabs and "我出价" for the bidding tab.
        switch (position) {
            case 0:
                indexButton.setText("搜索");
                qdHotelNumLinear.setVisibility(View.GONE);
                wholeDayRoom.setVisibility(View.VISIBLE);
                tempRoom.setVisibility(View.GONE);
                woChuJia.setVisibility(View.GONE);
                SEARCHTYPE = "全日房";
                break;
            case 1:
                indexButton.setText("搜索");
                qdHotelNumLinear.setVisibility(View.GONE);
                wholeDayRoom.setVisibility(View.GONE);
                tempRoom.setVisibility(View.VISIBLE);
                woChuJia.setVisibility(View.GONE);
                SEARCHTYPE = "钟点房";
                break;
            case 2:
                indexButton.setText("我出价");
                qdHotelNumLinear.setVisibility(View.VISIBLE);
                wholeDayRoom.setVisibility(View.GONE);
                tempRoom.setVisibility(View.GONE);
                woChuJia.setVisibility(View.VISIBLE);
                SEARCHTYPE = "竞价房";
                // Each switch to the bidding tab re-queries the nearby hotel count with the
                // current coordinates and region.
                initGetQDHotelNum();
                break;
            default:
                break;
        }
    }

    //查询竞价情况下本地附近酒店数量
    private void initGetQDHotelNum() {
        // 地区编码末两位改为00，按市级查询
        String regionId = cityCode;
        // Replaces the last two digits of the region code with "00", for example "510107" to
        // "5101" plus "00" = "510100"; a code shorter than two characters is sent unchanged.
        if (cityCode != null && cityCode.length() >= 2) {
            String region_idQ = cityCode.substring(0, cityCode.length() - 2);
            String region_idH = cityCode.substring(cityCode.length() - 2, cityCode.length());
            regionId = region_idQ + "00";
        }
        // Sends coordinates and the city-level region without an auth header; before the first
        // location fix the coordinates are 0.0 and the region comes from the default cityCode.
        Subscription getQDHotelSubscribe =
                ((GetRequest) OkGo.get("http://api.booking-service.example/bidding_hotels")
                        .tag(this)
                        .cacheKey("initGetQDHotelNum")
                        .params("longitude", longitude)
                        .params("latitude", latitude)
                        .params("region_id", regionId))
                        .getCall(StringConvert.create(), RxAdapter.create())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(String s) {
                                if (s != null && !TextUtils.isEmpty(s)) {
                                    Gson gson = new Gson();
                                    QDHotelNumEntity qdHotelNumEntity = gson.fromJson(s, QDHotelNumEntity.class);
                                    if (qdHotelNumEntity != null && qdHotelNumEntity.getStatus_code() == 200) {
                                        // On a 200 answer the count from data is shown as text;
                                        // failures and other statuses leave the previous count on
                                        // screen.
                                        int qdHotelNumCur = qdHotelNumEntity.getData();
                                        if (qdHotelNumCur + "" != null && !TextUtils.isEmpty(qdHotelNumCur + "")) {
                                            qdHotelNumTextView.setText(qdHotelNumCur + "");
                                        } else {
                                            qdHotelNumTextView.setText("0");
                                        }
                                    }
                                }
                            }
                        });
        mSubscriptions.add(getQDHotelSubscribe);
    }

    private void getBannerData() {
        // Installs a fresh looping adapter over mBanners, starts at page 5000, passes 5000 to
        // setInterval and starts auto scrolling; it runs after each banner load, including the
        // fallback on error.
        infiniteViewpager.setAdapter(new ImagePagerAdapter3(this, mBanners)
                .setInfiniteLoop( true));
        infiniteViewpager.setCurrentItem(5000);
        infiniteViewpager.setInterval(5000);
        infiniteViewpager.startAutoScroll();
        //设置viewpager的切换监听
        infiniteViewpager.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Registered by getBannerData; all three callbacks are empty, so page changes cause no action
     * here.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    //获取banner
    public void getBanner() {
        // Loads banner images without an auth header; on a network error the pager falls back to a
        // single fixed image address.
        Subscription getBannerSub =
                ((GetRequest) OkGo.get("http://api.booking-service.example/banners").tag(this).cacheKey("getBanner"))
                        .getCall(StringConvert.create(), RxAdapter.create())
                        .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mBanners.clear();
                mBanners.add("http://api.booking-service.example/");
                getBannerData();
            }

            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                IndexShowImgEntity indexShowImgEntity = gson.fromJson(s, IndexShowImgEntity.class);
                // Collects each banner's image path, skipping banners without an image; only a
                // non-empty response list replaces mBanners and rebuilds the pager, otherwise the
                // pager keeps what it had.
                List<IndexShowImgEntity.DataBean> banners = indexShowImgEntity.getData();
                if (banners.size() > 0) {
                    List<String> indexBannerImgs = new ArrayList<>();
                    for (int i = 0; i < banners.size(); i++) {
                        IndexShowImgEntity.DataBean.ImageBean imageBean = banners.get(i).getImage();
                        if (imageBean != null) {
                            String imageBeanPath = imageBean.getPath();
                            indexBannerImgs.add(imageBeanPath);
                        }
                    }
                    mBanners.clear();
                    mBanners.addAll(indexBannerImgs);
                    getBannerData();
                }
            }
        });
        mSubscriptions.add(getBannerSub);
    }

    // 布局文件的点击事件，都在这里
    @OnClick({R.id.toLeftImg, R.id.indexSearchEdit, R.id.btnIndexItemSearch, R.id.temdayloca, R.id
            .temdaytodayarrow, R.id.temdaypricearrow, R.id.btnwholedayLoca, R.id.wholedaytextarrow, R.id
            .wholedaypricearrow, R.id.jingjiadayarrow, R.id.jingjiaroomarrow, R.id.leftmenuheaderImg, R.id
            .leftmenuheader, R.id.btnBackYajing, R.id.msgImg, R.id.btnMyOrder, R.id.btnMsgInfo, R.id.btnMyValue, R.id
            .btnMyColect, R.id.btnKFService, R.id.btnSystemSet})
    public void onViewClicked(View view) {
        // All listed view ids route here. Entries that need an account check the same condition,
        // no stored user record or an empty preference token, and then send the user to
        // LoginActivity through goActivity with the button_in and button_out animations, setting
        // isLoginSuccess so a later profile event is not skipped.
        switch (view.getId()) {
            //点击搜索跳转到搜索页面
            case R.id.indexSearchEdit:
                // The fuzzy search always starts as a one-day "full_day_room" query from today,
                // whatever tab is active, with the located coordinates and cityCode passed as
                // strings.
                Intent intentToMoh = new Intent(this, MoHuSearchActivity.class);
                intentToMoh.setAction("IndexToMohu");
                intentToMoh.putExtra("duration", "1");
                intentToMoh.putExtra("type", "full_day_room");
                intentToMoh.putExtra("longitude", "" + longitude);
                intentToMoh.putExtra("latitude", "" + latitude);
                intentToMoh.putExtra("start_date", "" + timeCur);
                intentToMoh.putExtra("cityCode", "" + cityCode);
                startActivity(intentToMoh);
                break;
            //点击左侧个人头像使用动画打开菜单栏
            case R.id.toLeftImg:
                indexDrawer.openDrawer(indexLeftPage);
                break;
            //左侧退押金布局
            case R.id.btnBackYajing:
                // The deposit action needs a login; with one, initYJOpera decides between top-up
                // and refund from the button's own label.
                if (userEntity == null || TextUtils.isEmpty(prefToken)) {
                    isLoginSuccess = true;
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                } else {
                    initYJOpera();
                }
                break;
            //左侧消息布局
            case R.id.msgImg:
                if (userEntity == null || TextUtils.isEmpty(prefToken)) {
                    isLoginSuccess = true;
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                } else {
                    goActivity(SystemMsgActivity.class);
                }
                break;
            //左侧左上角头像预览布局
            case R.id.leftmenuheader:
                if (userEntity == null || TextUtils.isEmpty(prefToken)) {
                    isLoginSuccess = true;
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                } else {
                    // Passes the last profile data from getPersonIfno; it is null if no profile
                    // has loaded yet.
                    Intent intentToPerson = new Intent(this, EditPersonInfoActivity.class);
                    intentToPerson.setAction("INDEXTOEDITACTIVITY");
                    intentToPerson.putExtra("personInfoData", data);
                    startActivity(intentToPerson);
                }
                break;
            //左侧左上角头像布局
            case R.id.leftmenuheaderImg:
                if (userEntity == null || TextUtils.isEmpty(prefToken)) {
                    isLoginSuccess = true;
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                } else {
                    Intent intentToPerson = new Intent(this, EditPersonInfoActivity.class);
                    intentToPerson.setAction("INDEXTOEDITACTIVITY");
                    intentToPerson.putExtra("personInfoData", data);
                    startActivity(intentToPerson);
                }
                break;
            //选择钟点房的地址，跳转到选择地点的Activity中
            case R.id.temdayloca:
                initWholeDayLoca("temdayloca");
                break;
            //选择钟点房日期，跳转到日历中选择
            case R.id.temdaytodayarrow:
                // Single-date calendar for the hourly tab, opened on temptime; the picked date
                // comes back under request code 114 with result code 205.
                Intent intentTemToTime1 = new Intent(this, MonthTimeActivity.class);
                intentTemToTime1.setAction("INDEXTEMPTOTIME1ACTIVITYREQUESTCODE");
                intentTemToTime1.putExtra("isSingle", true);
                intentTemToTime1.putExtra("timeQ", temptime);
                startActivityForResult(intentTemToTime1, 114);
                break;
            //选择钟点房价格，打开价格选择OptionWindow
            case R.id.temdaypricearrow:
                iniOpenSelectPriceNumPopupWindow(temdayprice);
                break;
            //选择全日房的地址，跳转到选择地点的Activity中
            case R.id.btnwholedayLoca:
                initWholeDayLoca("btnwholedayLoca");
                break;
            //选择全日房日期，跳转到日期选择
            case R.id.wholedaytextarrow:
                initwholedaytextarrow();
                break;
            //选择全日房价格，打开价格选择OptionWindow
            case R.id.wholedaypricearrow:
                iniOpenSelectPriceNumPopupWindow(wholedayprice);
                break;
            //选择竞价房日期，跳转到日期选择
            case R.id.jingjiadayarrow:
                // Range calendar for the bidding tab, opened on jingjiaTimeRange; the result is
                // handled under request code 115 with result code 206.
                Intent intentJJToTime1 = new Intent(this, MonthTimeActivity.class);
                intentJJToTime1.setAction("INDEXJJTOTIME1ACTIVITYREQUESTCODE");
                intentJJToTime1.putExtra("isSingle", false);
                intentJJToTime1.putExtra("timeQ", jingjiaTimeRange);
                startActivityForResult(intentJJToTime1, 115);
                break;
            //选择竞价房房型，打开酒店房间类型OptionWindow
            case R.id.jingjiaroomarrow:
                initSelectRoomType();
                break;
            // 左侧动作跳转到我的订单
            case R.id.btnMyOrder:
                if (userEntity == null || TextUtils.isEmpty(prefToken)) {
                    // Drawer entries highlight the tapped row in R.color.orange and paint the
                    // other rows in the dark argb(255, 31, 31, 43); the highlight is set before
                    // the login check, so it also shows when the user is sent to login.
                    btnSystemSet.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnKFService.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyColect.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyValue.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMsgInfo.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyOrder.setBackgroundColor(getResources().getColor(R.color.orange));
                    isLoginSuccess = true;
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                } else {
                    btnSystemSet.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnKFService.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyColect.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyValue.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMsgInfo.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyOrder.setBackgroundColor(getResources().getColor(R.color.orange));
                    goActivity(MyOrderActivity.class);
                }
                break;
            // 左侧动作跳转到消息
            case R.id.btnMsgInfo:
                if (userEntity == null || TextUtils.isEmpty(prefToken)) {
                    btnMyOrder.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnSystemSet.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnKFService.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyColect.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyValue.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMsgInfo.setBackgroundColor(getResources().getColor(R.color.orange));
                    isLoginSuccess = true;
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                } else {
                    btnMyOrder.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnSystemSet.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnKFService.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyColect.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyValue.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMsgInfo.setBackgroundColor(getResources().getColor(R.color.orange));
                    goActivity(NormalMsgActivity.class);
                }
                break;
            // 左侧动作跳转到我的价值
            case R.id.btnMyValue:
                if (userEntity == null || TextUtils.isEmpty(prefToken)) {
                    btnMyOrder.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMsgInfo.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnSystemSet.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnKFService.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyColect.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyValue.setBackgroundColor(getResources().getColor(R.color.orange));
                    isLoginSuccess = true;
                    goActivity
                            (LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                } else {
                    btnMyOrder.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMsgInfo.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnSystemSet.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnKFService.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyColect.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyValue.setBackgroundColor(getResources().getColor(R.color.orange));
                    goActivity(MyValueActivity.class);
                }
                break;
            // 左侧动作跳转到我的收藏
            case R.id.btnMyColect:
                if (userEntity == null || TextUtils.isEmpty(prefToken)) {
                    btnMyOrder.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMsgInfo.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyValue.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnSystemSet.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnKFService.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyColect.setBackgroundColor(getResources().getColor(R.color.orange));
                    isLoginSuccess = true;
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                } else {
                    btnMyOrder.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMsgInfo.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyValue.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnSystemSet.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnKFService.setBackgroundColor(Color.argb(255, 31, 31, 43));
                    btnMyColect.setBackgroundColor(getResources().getColor(R.color.orange));
                    goActivity(MyColectActivity.class);
                }
                break;
            // 左侧动作跳转到客服
            case R.id.btnKFService:
                // Customer service and system settings need no login, so they open directly after
                // the same highlight change.
                btnMyOrder.setBackgroundColor(Color.argb(255, 31, 31, 43));
                btnMsgInfo.setBackgroundColor(Color.argb(255, 31, 31, 43));
                btnMyValue.setBackgroundColor(Color.argb(255, 31, 31, 43));
                btnMyColect.setBackgroundColor(Color.argb(255, 31, 31, 43));
                btnSystemSet.setBackgroundColor(Color.argb(255, 31, 31, 43));
                btnKFService.setBackgroundColor(getResources().getColor(R.color.orange));
                goActivity(KFServiceActivity.class);
                break;
            // 左侧动作跳转到系统设置
            case R.id.btnSystemSet:
                btnMyOrder.setBackgroundColor(Color.argb(255, 31, 31, 43));
                btnMsgInfo.setBackgroundColor(Color.argb(255, 31, 31, 43));
                btnMyValue.setBackgroundColor(Color.argb(255, 31, 31, 43));
                btnMyColect.setBackgroundColor(Color.argb(255, 31, 31, 43));
                btnKFService.setBackgroundColor(Color.argb(255, 31, 31, 43));
                btnSystemSet.setBackgroundColor(getResources().getColor(R.color.orange));
                goActivity(SystemSetActivity.class);
                break;
            //点击搜索相关事件
            case R.id.btnIndexItemSearch:
                // The search goes ahead only when isFastClick() returns true; otherwise the
                // R.string.sendRequest toast is shown. The bidding tab also needs a login and a
                // non-empty price before initLeftAndRight is reached, while the other two tabs go
                // straight there.
                if (isFastClick()) {
                    String jingjiaPrice = "" + jingjiapriceedit.getText();
                    if (SEARCHTYPE.equals("竞价房")) {
                        if (userEntity == null || TextUtils.isEmpty(prefToken)) {
                            isLoginSuccess = true;
                            goActivity(LoginActivity.class);
                            overridePendingTransition(R.anim.button_in, R.anim.button_out);
                        } else {
                            if (!TextUtils.isEmpty(jingjiaPrice)) {
                                initLeftAndRight();
                            } else {
                                Toast.makeText(this, "房间单价不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        initLeftAndRight();
                    }
                } else {
                    Toast.makeText(this, R.string.sendRequest, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 操作押金的处理
     */
    private void initYJOpera() {
        // Chooses the deposit screen from the label shown on the button: "充押金" opens the top-up
        // screen and "退押金" the refund screen, which also gets the phone from the last profile
        // load; both get the amount text shown in the drawer, and any other label does nothing.
        String yajinTag = btnBackYajing.getText() + "".trim();
        String yajinPrice = leftYajingTextView.getText() + "".trim();
        if (yajinTag != null && !TextUtils.isEmpty(yajinTag)) {
            if (yajinTag.equals("充押金")) {
                Intent intent = new Intent(IndexActivity.this, YaJinInActivity.class);
                intent.setAction("YaJinIn");
                intent.putExtra("yajinPrice", yajinPrice);
                startActivity(intent);
            } else if (yajinTag.equals("退押金")) {
                Intent intent = new Intent(IndexActivity.this, YaJinOutActivity.class);
                intent.setAction("YaJinOut");
                intent.putExtra("phone", phone);
                intent.putExtra("yajinPrice", yajinPrice);
                startActivity(intent);
            }
        }
    }

    //打开选择房间类型的Option
    private void initSelectRoomType() {
        // The popup is given roomTypes and the bidding form's type, count, id and level views;
        // whatever it writes into those views is what initGoSearchActivity reads when the bid is
        // sent.
        mSelectRoomTypePopupWindow = new SelectRoomTypePopupWindow(this, jingjiaroomtype, jingjiaroomnum,
                roomTypes, jingjiaroomtposition, jingjiaroomHotelTypeNum);
        mSelectRoomTypePopupWindow.showAtLocation((View) this.findViewById(R.id.indexWhole), Gravity
                .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //打开选择全日房日期界面
    private void initwholedaytextarrow() {
        // Range calendar for the full-day tab, opened on wholetime; its answer comes back under
        // request code 119 with result code 209.
        Intent intent = new Intent(IndexActivity.this, MonthTimeActivity.class);
        intent.setAction("INDEXTOCALENDERACTIVITYREQUESTCODE");
        intent.putExtra("timeQ", "" + wholetime);
        intent.putExtra("isSingle", false);
        startActivityForResult(intent, 119);
    }

    // 打开价格换件的OptionWindow
    private void iniOpenSelectPriceNumPopupWindow(TextView dayprice) {
        // Shared by the full-day and hourly tabs; the popup gets the price TextView it should
        // fill, and initGoSearchActivity later parses that text.
        mSelectPriceNumPopupWindow = new SelectPriceNumPopupWindow(this, dayprice);
        mSelectPriceNumPopupWindow.showAtLocation((View) this.findViewById(R.id.indexWhole), Gravity
                .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //选择地点的界面
    private void initWholeDayLoca(String locaTag) {
        // The tag set as action tells LocaActivity which tab asked; onActivityResult expects
        // result code 210 for the full-day label and 211 for the hourly label under request code
        // 120.
        Intent intent = new Intent(this, LocaActivity.class);
        intent.setAction(locaTag);
        startActivityForResult(intent, 120);
    }

    /**
     * Single entry point for the search button, used for all three tabs.
     */
    private void initLeftAndRight() {
        initGoSearchActivity();
    }

    /**
     * 根据城市名获取行政区划
     */
    private void getCityCode() {
        // Asynchronous lookup of the picked city name; it is only needed when the place picker
        // returned no region code, and its answer lands in onDistrictSearched.
        DistrictSearch search = new DistrictSearch(this);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(city2);
        query.setShowBoundary(true);
        search.setQuery(query);
        search.setOnDistrictSearchListener(this);
        search.searchDistrictAnsy();
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // Only an error code of 1000 is accepted, and then the first district's adcode becomes
        // cityCode2; until this runs, cityCode2 holds "0" and a search sends that value. The
        // result list must not be empty here.
        if (districtResult != null && districtResult.getAMapException().getErrorCode() == 1000) {
            DistrictItem districtItem = districtResult.getDistrict().get(0);
            districtItem.getCenter();
            cityCode2 = districtItem.getAdcode();
        }
    }

    // 跳转到搜索界面
    private void initGoSearchActivity() {
        // Chooses the search location: a picked city2 that differs from the located city replaces
        // city, cityCode and coordinates with the picked values; an empty pick or the same city
        // keeps the located ones. The replacement is permanent, so later searches and the hotel
        // count use the picked place too.
        if (city2 != null && !TextUtils.isEmpty(city2)) {
            if (city2.equals(city)) {
                latitude = latitude;
                longitude = longitude;
                cityCode = cityCode;
                city = city;
            } else {
                latitude = latitude3;
                longitude = longitude3;
                cityCode = cityCode2;
                city = city2;
            }
        } else {
            latitude = latitude;
            longitude = longitude;
            cityCode = cityCode;
            city = city;
        }
        // The full-day label holds either the default "start-end" text of six dash-separated
        // pieces or, after the calendar, just the start date of three pieces; joining the first
        // three pieces gives the start date in both cases, so the text must hold at least three.
        if (SEARCHTYPE.equals("全日房")) {
            String wholedaySum = wholedaytext.getText() + "".trim();
            String[] split = wholedaySum.split("-");
            String start_date = split[0] + "-" + split[1] + "-" + split[2];
            String wholeLocalStr = wholedayloca.getText() + "".trim();
            String wholeTimeNum = "" + wholedaytextnum.getText();
            String wholePrice = "" + wholedayprice.getText();
            // The price text must be at least two characters long; when it ends in "不限" that
            // suffix is replaced with "1000", so a text such as "300-不限" becomes "300-" plus
            // "1000" = "300-1000". The hourly branch below does the same with "2000".
            String
                    priceFirst =
                    wholePrice.substring(0, wholePrice.length() - 2);
            String
                    priceRelast2 =
                    wholePrice.substring(wholePrice.length() - 2, wholePrice.length());
            if (priceRelast2.equals("不限")) {
                wholePrice = priceFirst + "1000";
            }
            Intent intent = new Intent(this, SearchActivity.class);
            intent.setAction("全日房");
            intent.putExtra("wholeLocalStr", wholeLocalStr);
            intent.putExtra("wholeTime", start_date);
            intent.putExtra("wholeTimeNum", wholeTimeNum);
            intent.putExtra("wholePrice", wholePrice);
            intent.putExtra("latitude", "" + latitude);
            intent.putExtra("longitude", "" + longitude);
            intent.putExtra("cityCode", "" + cityCode);
            intent.putExtra("region_name", "" + city);
            startActivity(intent);
        } else if (SEARCHTYPE.equals("钟点房")) {
            String tempLocalStr = "" + temdaylocatext.getText();
            String tempTime = "" + temdaytodaytext.getText();
            String tempPrice = "" + temdayprice.getText();
            String
                    priceFirst =
                    tempPrice.substring(0, tempPrice.length() - 2);
            String
                    priceRelast2 =
                    tempPrice.substring(tempPrice.length() - 2, tempPrice.length());
            if (priceRelast2.equals("不限")) {
                tempPrice = priceFirst + "2000";
            }
            // A label reading "今天" is turned into today's date by taking the first 10 characters
            // of "yyyy-MM-dd HH:mm:ss"; any other label is sent as shown.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar c = Calendar.getInstance();
            Date date = c.getTime();
            String timeCur = sdf.format(date);
            if (tempTime.equals("今天")) {
                tempTime = timeCur.substring(0, 10);
            }
            Intent intent = new Intent(this, SearchActivity.class);
            intent.setAction("钟点房");
            intent.putExtra("tempLocalStr", tempLocalStr);
            intent.putExtra("tempTime", tempTime);
            intent.putExtra("tempPrice", tempPrice);
            intent.putExtra("latitude", "" + latitude);
            intent.putExtra("longitude", "" + longitude);
            intent.putExtra("cityCode", "" + cityCode);
            intent.putExtra("duration", "1");
            intent.putExtra("region_name", "" + city);
            startActivity(intent);
        } else if (SEARCHTYPE.equals("竞价房")) {
            // Bid values are read from the form into fields, not locals, because the response
            // handler in initSendJinJia later reads them again to fill the wait screen.
            jingjiaTime = "" + jingjiadaytext.getText();
            jingjiaPrice = "" + jingjiapriceedit.getText();
            jingjiaRoomNum = "" + jingjiaroomnum.getText();
            room_type_id = jingjiaroomtposition.getText() + "".trim();
            jingjiaDuration = jingjiadaytextnum.getText() + "".trim();
            jingjiaroomHotelTypeNumCur = jingjiaroomHotelTypeNum.getText() + "".trim();
            // Maps the five level labels to 1 to 5; an unknown label leaves
            // jingjiaroomHotelTypeNumCur0 at its previous value.
            if (jingjiaroomHotelTypeNumCur.equals("经济")) {
                jingjiaroomHotelTypeNumCur0 = 1;
            } else if (jingjiaroomHotelTypeNumCur.equals("舒适")) {
                jingjiaroomHotelTypeNumCur0 = 2;
            } else if (jingjiaroomHotelTypeNumCur.equals("特色")) {
                jingjiaroomHotelTypeNumCur0 = 3;
            } else if (jingjiaroomHotelTypeNumCur.equals("高档")) {
                jingjiaroomHotelTypeNumCur0 = 4;
            } else if (jingjiaroomHotelTypeNumCur.equals("豪华")) {
                jingjiaroomHotelTypeNumCur0 = 5;
            }
            if (!TextUtils.isEmpty(jingjiaPrice)) {
                // A 401 from the last notification poll means the token is rejected, so login is
                // opened instead of sending a bid; the value is 0 if no poll has answered yet,
                // which lets the bid through.
                if (status_codemsg == 401) {
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                } else {
                    // As with the full-day label, the first three dash-separated pieces form the
                    // start date, whether the label holds the default range or a single date from
                    // the calendar.
                    String[] split = jingjiaTime.split("-");
                    String tart_dateCur = split[0] + "-" + split[1] + "-" + split[2];
                    initSendJinJia(jingjiaPrice, room_type_id, longitude, latitude, tart_dateCur, jingjiaDuration,
                            jingjiaRoomNum, cityCode, jingjiaroomHotelTypeNumCur0);
                }
            } else {
                Toast.makeText(this, "价格不能为空!", Toast.LENGTH_SHORT).show();
                bgTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a bid as a POST with the Bearer token. A 200 answer with a positive hotel count opens
     * OrderWaitActivity with the bid details; a count of 0 or less shows a dialog asking the user
     * to change the conditions, and any other status shows "发起失败". Parse failures and network
     * errors only close the progress dialog.
     */
    private void initSendJinJia(final String price, final String room_type_id, double longitudeJJ, double latitudeJJ,
                                String start_date, String durationJJ, final String quantity, String region_id, final
                                int jingjiaroomHotelTypeNumCur1) {
        // 地区编码末两位改为00，按市级提交
        if (region_id != null && region_id.length() >= 2) {
            String region_idQ = region_id.substring(0, region_id.length() - 2);
            String region_idH = region_id.substring(region_id.length() - 2, region_id.length());
            region_id = region_idQ + "00";
        }
        // The region code is cut to city level first, as in initGetQDHotelNum, so "510107" is sent
        // as "510100"; coordinates, duration and level are sent as strings.
        Map<String, String> jinjiaMap = new HashMap<>();
        jinjiaMap.put("price", price);
        jinjiaMap.put("room_type_id", room_type_id);
        jinjiaMap.put("longitude", "" + longitudeJJ);
        jinjiaMap.put("latitude", "" + latitudeJJ);
        jinjiaMap.put("start_date", start_date);
        jinjiaMap.put("duration", "" + durationJJ);
        jinjiaMap.put("quantity", quantity);
        jinjiaMap.put("region_id", region_id);
        jinjiaMap.put("level", "" + jingjiaroomHotelTypeNumCur1);
        Subscription
                subscribe =
                ((PostRequest) ((PostRequest) OkGo.post("https://api.booking-service.example/hotels/bid")
                        .tag(this)
                        .cacheKey("initSendJinJia")
                        .headers("Authorization", "Bearer" + " " + prefToken))
                        .params(jinjiaMap, false))
                        .getCall(StringConvert.create(), RxAdapter.create())
                        .doOnSubscribe(new Action0() {
                            // showProgress runs when the request is subscribed, and dismissDialog
                            // closes it on both the error and the result path.
                            @Override
                            public void call() {
                                showProgress(null);
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Gson gson = new Gson();
                            OrderWaitSendEntity orderWaitSendEntity = gson.fromJson(s, OrderWaitSendEntity.class);
                            if (orderWaitSendEntity != null) {
                                if (orderWaitSendEntity.getStatus_code() == 200) {
                                    int data = orderWaitSendEntity.getData();
                                    // The wait screen gets jingjiaTime, the label text as shown,
                                    // which may still hold the whole default range, whereas the
                                    // server got the rebuilt start date; it also receives the
                                    // hotel count returned here.
                                    if (data > 0) {
                                        Intent intent = new Intent(IndexActivity.this, OrderWaitActivity.class);
                                        intent.setAction("竞价房");
                                        intent.putExtra("start_date", jingjiaTime);
                                        intent.putExtra("room_type_id", room_type_id);
                                        intent.putExtra("price", jingjiaPrice);
                                        intent.putExtra("quantity", jingjiaRoomNum);
                                        intent.putExtra("latitude", "" + latitude);
                                        intent.putExtra("longitude", "" + longitude);
                                        intent.putExtra("duration", "" + jingjiaDuration);
                                        intent.putExtra("cityCode", "" + cityCode);
                                        intent.putExtra("region_name", "" + city);
                                        intent.putExtra("jjHotelNum", "" + data);
                                        intent.putExtra("level", "" + jingjiaroomHotelTypeNumCur1);
                                        startActivity(intent);
                                    } else {
                                        BaseDialog
                                                .baseDialog(IndexActivity.this, "提示", "周边暂无相应的酒店参与抢单，请修改条件再次出价",
                                                        "确定");
                                    }
                                } else {
                                    Toast.makeText(IndexActivity.this, "发起失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(subscribe);
    }

    /**
     * Each request code is matched with one expected result code; any other pair, or a null
     * intent, changes nothing before the call is passed to the superclass.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        if (intent != null) {
            if (requestCode == 105 && resultCode == 202) {
                String logintoindextag = intent.getStringExtra("LOGINTOINDEXTAG");
                if (logintoindextag != null && !TextUtils.isEmpty(logintoindextag)) {
                }
            } else if (requestCode == 114 && resultCode == 205) {
                // temptime is updated before parsing, so the next calendar opening uses the new
                // date even if parsing fails; a parse failure leaves both hourly labels as they
                // were.
                String selectedTimeStr = intent.getStringExtra("selectedTimeStr");
                temptime = selectedTimeStr;
                SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
                SimpleDateFormat sdf1;
                long userInTime;
                String userInTimeCur2;
                try {
                    sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    userInTime = sdf1.parse(selectedTimeStr).getTime();
                    userInTimeCur2 = sdf2.format(new Date(userInTime));
                    temdaytodaytext1.setText(userInTimeCur2);
                    temdaytodaytext.setText(selectedTimeStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 115 && resultCode == 206) {
                // The returned range must hold six dash-separated pieces, start date then end
                // date. The day count is the millisecond difference divided by 86400000, so an end
                // three days after the start gives 259200000 / 86400000 = 3, written as the
                // bidding duration.
                String daSum = intent.getStringExtra("selectedTimeStr");
                String[] split = daSum.split("-");
                jingjiaTimeRange = daSum;
                String start_date = split[0] + "-" + split[1] + "-" + split[2];
                String end_date = split[3] + "-" + split[4] + "-" + split[5];
                try {
                    long userInTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                    long userendTime = new SimpleDateFormat("yyyy-MM-dd").parse(end_date).getTime();
                    // After this, the bidding label holds only the start date, which is why later
                    // readers rebuild the date from its first three pieces.
                    int durion = (int) ((userendTime - userInTime) / (24 * 60 * 60 * 1000));
                    jingjiadaytextnum.setText(durion + "");
                    jingjiadaytext.setText(start_date);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
                    String userInTimeCur2 = sdf2.format(new Date(userInTime));
                    String userendTimeCur2 = sdf2.format(new Date(userendTime));
                    jingjiadaytext1.setText(userInTimeCur2 + "/");
                    jingjiadaytext2.setText(userendTimeCur2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 119 && resultCode == 209) {//wholedaytext wholedaytextnum
                // Same parsing as the bidding branch, but for the full-day tab: wholetime keeps
                // the whole range for the next calendar opening, and the night count goes into
                // wholedaytextnum.
                String daSum = intent.getStringExtra("selectedTimeStr");
                String[] split = daSum.split("-");
                String start_date = split[0] + "-" + split[1] + "-" + split[2];
                String end_date = split[3] + "-" + split[4] + "-" + split[5];
                wholetime = daSum;
                try {
                    long userInTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                    long userendTime = new SimpleDateFormat("yyyy-MM-dd").parse(end_date).getTime();
                    int durion = (int) ((userendTime - userInTime) / (24 * 60 * 60 * 1000));
                    wholedaytextnum.setText(durion + "");
                    wholedaytext.setText(start_date);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
                    String userInTimeCur2 = sdf2.format(new Date(userInTime));
                    String userendTimeCur2 = sdf2.format(new Date(userendTime));
                    wholedaytext1.setText(userInTimeCur2 + "/");
                    wholedaytext2.setText(userendTimeCur2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 120 && resultCode == 210) {
                // A missing "cityCode" extra reads as 0 and becomes "0"; that value triggers
                // getCityCode to look the code up by city name, and the picked coordinates default
                // to 0.0.
                city2 = intent.getStringExtra("locaCity");
                cityCode2 = intent.getIntExtra("cityCode", 0) + "";
                latitude3 = intent.getDoubleExtra("latitude2", 0d);
                longitude3 = intent.getDoubleExtra("longitude2", 0d);
                wholedayloca.setText(city2);
                if (cityCode2.equals("0")) {
                    getCityCode();
                }
            } else if (requestCode == 120 && resultCode == 211) {
                // Same handling as result code 210, except the picked city is shown on the hourly
                // tab's label; both tabs share city2 and the other picked fields, so the last pick
                // wins for either tab.
                city2 = intent.getStringExtra("locaCity");
                cityCode2 = intent.getIntExtra("cityCode", 0) + "";
                latitude3 = intent.getDoubleExtra("latitude2", 0d);
                longitude3 = intent.getDoubleExtra("longitude2", 0d);
                temdaylocatext.setText(city2);
                if (cityCode2.equals("0")) {
                    getCityCode();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    // 接收广播：极光推送的信息
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Each push message with a non-empty "msgEXTRA" adds one to the count stored under
        // "MSGNUM" and shows it on the badge, for example a stored 4 becomes 5. Nothing in this
        // class resets that stored count, while getSysMsg writes its own server-based count to the
        // same badge.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && !TextUtils.isEmpty(action)) {
                if (action.equals("JIGUANGSELFCONTENTINTOINDEX")) {
                    msgEXTRA = intent.getStringExtra("msgEXTRA");
                    if (msgEXTRA != null && !TextUtils.isEmpty(msgEXTRA)) {
                        SharedPreferences sp1 = getSharedPreferences("MSGNUM", MODE_PRIVATE);
                        int MSGNUM = sp1.getInt("MSGNUM", 0);
                        MSGNUM++;
                        msgNum.setVisibility(View.VISIBLE);
                        msgNum.setText(MSGNUM + "");
                        msgNum0.setVisibility(View.VISIBLE);
                        SharedPreferences sp2 = getSharedPreferences("MSGNUM", MODE_PRIVATE);
                        SharedPreferences.Editor
                                edit =
                                sp2.edit();
                        // The store is cleared before the new count is written and committed
                        // synchronously, so "MSGNUM" is its only entry afterwards.
                        edit.clear();
                        edit.putInt("MSGNUM", MSGNUM);
                        edit.commit();
                    }
                }
            }
        }
    };

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only the first non-null fix is kept: the city is saved under "cityLoca" in the
            // "City" store, and city, region code and coordinates replace their defaults. Later
            // fixes keep arriving until onDestroy but are ignored.
            if (isFirstLoc) {
                city = aMapLocation.getCity();
                SharedPreferences sp1 = getSharedPreferences("City", MODE_PRIVATE);
                SharedPreferences.Editor
                        edit =
                        sp1.edit();
                edit
                        .clear();
                edit
                        .putString("cityLoca", city);
                edit
                        .commit();
                cityCode = aMapLocation.getAdCode();//地区编码
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
                // The labels are checked for null since fixes arrive from the location client, and
                // views are filled with the located city only if they exist.
                if (wholedayloca != null) {
                    wholedayloca.setText(city);
                }
                if (temdaylocatext != null) {
                    temdaylocatext.setText(city);
                }
                isFirstLoc = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Undoes what onCreate and initLocation set up: EventBus and broadcast registrations, the
     * location client if permission ever allowed it to start, and any pending polling tick, so no
     * handler message reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        checkIsLoginHandler.removeMessages(222);
    }
}
