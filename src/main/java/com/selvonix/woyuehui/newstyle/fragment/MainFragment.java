/*
 * Runs the home screen of a hotel-booking app, where a tab picks one of three search modes:
 * full-day rooms, hourly rooms and a bid mode. On view creation it fills today and tomorrow into
 * the date views, starts a one-shot location request and loads the room types. The location
 * callback stores the city and region code, then loads a horizontal list of recommended hotels for
 * that region. Date and city pickers run as separate activities, and their results come back
 * through onActivityResult under fixed request and result codes, rewriting both the views and
 * fields such as wholetime, jingjiaTimeRange and cityCode2. The search button reads those views
 * and fields back and either opens SearchActivity or, in bid mode, posts a bid and opens the
 * waiting screen when the returned hotel count is positive.
 */
package com.selvonix.woyuehui.newstyle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.RecommendHotelAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.base.BaseFragment;
import com.selvonix.woyuehui.base.WoYuehuiApplication;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.entity.IndexRoomTypeEntity;
import com.selvonix.woyuehui.entity.OrderWaitSendEntity;
import com.selvonix.woyuehui.entity.PersonInfoEntity;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.index.locaactivity.LocaActivity;
import com.selvonix.woyuehui.index.mohusearch.MoHuSearchActivity;
import com.selvonix.woyuehui.index.search.SearchActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.index.search.orderwait.OrderWaitActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.BaseDialog;
import com.selvonix.woyuehui.utils.NetWorkUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;
import com.selvonix.woyuehui.utils.SelectPriceNumPopupWindow;
import com.selvonix.woyuehui.utils.TabSetUtils;
import com.selvonix.woyuehui.utils.calender.MonthTimeActivity;
import com.selvonix.woyuehui.utils.leftandrigthopen.SelectRoomTypePopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Acts as its own listener for the location client, the district search and taps on recommended
 * hotels; these callbacks write shared fields (city, cityCode, cityCode2, the hotel list) that the
 * search and bid paths read later.
 */
public class MainFragment extends BaseFragment implements AMapLocationListener,
        DistrictSearch.OnDistrictSearchListener, RecommendHotelAdapter.OnItemClickListener {
    /**
     * All views below are filled by ButterKnife.bind in onCreateView, so they can be used only
     * from onViewCreated onward.
     */
    @BindView(R.id.indexSearchEdit)
    LinearLayout indexSearchEdit;
    @BindView(R.id.indexSearchEdit1)
    LinearLayout indexSearchEdit1;
    @BindView(R.id.indexSearchEdit2)
    LinearLayout indexSearchEdit2;
    @BindView(R.id.wholedaytext)
    TextView wholedaytext;
    @BindView(R.id.wholedaytext1)
    TextView wholedaytext1;
    @BindView(R.id.wholedaytext2)
    TextView wholedaytext2;
    @BindView(R.id.wholedaytextnum)
    TextView wholedaytextnum;
    @BindView(R.id.wholedayloca)
    TextView wholedayloca;
    @BindView(R.id.wholedayprice)
    TextView wholedayprice;
    @BindView(R.id.temdaylocatext)
    TextView temdaylocatext;
    @BindView(R.id.temdaytodaytext)
    TextView temdaytodaytext;
    @BindView(R.id.temdaytodaytext1)
    TextView temdaytodaytext1;
    @BindView(R.id.temdayprice)
    TextView temdayprice;
    @BindView(R.id.jingjiadaytext)
    TextView jingjiadaytext;
    @BindView(R.id.jingjiadaytext1)
    TextView jingjiadaytext1;
    @BindView(R.id.jingjiadaytext2)
    TextView jingjiadaytext2;
    @BindView(R.id.jingjiadaytextnum)
    TextView jingjiadaytextnum;
    @BindView(R.id.jingjiaroomtype)
    TextView jingjiaroomtype;
    @BindView(R.id.jingjiaroomnum)
    TextView jingjiaroomnum;
    @BindView(R.id.jingjiaroomtposition)
    TextView jingjiaroomtposition;
    @BindView(R.id.jingjiapriceedit)
    EditText jingjiapriceedit;
    @BindView(R.id.jingjiaroomHotelTypeNum)
    TextView jingjiaroomHotelTypeNum;
    @BindView(R.id.indexButton)
    TextView indexButton;
    @BindView(R.id.indexButtonTab)
    TabLayout indexButtonTab;
    @BindView(R.id.whole_day_room)
    RelativeLayout wholeDayRoom;
    @BindView(R.id.temp_room)
    RelativeLayout tempRoom;
    @BindView(R.id.wo_chu_jia)
    RelativeLayout woChuJia;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.no_recommend_hotel)
    LinearLayout no_recommend_hotel;


    /**
     * prefToken is reread from preferences right before the paths that need it; the bid post uses
     * the value read in the search click that started it.
     */
    private String prefToken, prefToken1, jingjiaroomHotelTypeNumCur;
    private SelectRoomTypePopupWindow mSelectRoomTypePopupWindow;
    private SelectPriceNumPopupWindow mSelectPriceNumPopupWindow;
    /**
     * Holds the server's room types. The same list instance is handed to the room-type popup, so
     * getRoomType refills it in place with clear and addAll instead of replacing it.
     */
    private List<IndexRoomTypeEntity.DataBean> roomTypes = new ArrayList<>();
    /**
     * timeCur is today as yyyy-MM-dd. wholetime and jingjiaTimeRange hold a range as start and end
     * joined by one dash (six dash-separated parts), and that value is passed back to the
     * calendar. temptime is the single hourly date. city and cityCode come from the location
     * result, while city2 and cityCode2 come from the city picker.
     */
    private String timeCur, city, wholetime, jingjiaTime, temptime,
            kong, timeCur2, city2, jingjiaPrice, jingjiaRoomNum,
            jingjiaDuration, room_type_id,searchTime,SEARCHTYPE;
    private SimpleDateFormat simpleDateFormat1;
    private PersonInfoEntity.DataBean data;
    private UserEntity userEntity;
    private String accessUserToken;
    private boolean isLoginSuccess;
    private String phone;
    //声明AMapLocationClient对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;
    private boolean isFirstLoc = true;
    private SharedPreferences sp;
    private boolean LocationSuccess = false;
    /**
     * longitude and latitude hold the device location; longitude3 and latitude3 come from the city
     * picker and replace them only when the picked city differs from the located one.
     */
    private double longitude, latitude, longitude3, latitude3;
    private String cityCode2;
    /**
     * Read from preferences in the bid path, where a value of 401 sends the user to login instead
     * of posting.
     */
    private int status_codemsg;
    /**
     * Hotel level sent with a bid, from 1 to 5, mapped from the level label. It starts at 1 and
     * keeps its last value when the label matches none of the five.
     */
    private int jingjiaroomHotelTypeNumCur0 = 1;
    private String status_code = "401";
    private RecommendHotelAdapter recommendAdapter;
    private List<HotelEntity.DataBean> hotelEntities;
    /**
     * Stays false until the my-location button is used. It decides whether a location result shows
     * the city and loads recommendations, or shows only the street.
     */
    private boolean isAddress=false;
    /**
     * Starts empty rather than null, so the recommendation request and search extras get a string
     * before the first location result.
     */
    private String cityCode="";
    private String jingjiaTimeRange;
    /**
     * Creates the fragment with no arguments; all state is built in onViewCreated.
     */
    public static MainFragment newInstance() {
        MainFragment mainFragment = new MainFragment();
        return mainFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after binding and before any search, because it seeds timeCur, wholetime,
        // jingjiaTimeRange and temptime, which the click and search paths read.
        initTime();
        // The "City" preferences hold the last located city and region code, written in
        // onLocationChanged.
        sp = getActivity().getSharedPreferences("City", Activity.MODE_PRIVATE);
        initButtonView();
        TabSetUtils.setIndicator(indexButtonTab, 20, 20);
        // Starts the one-shot location request; its result arrives in onLocationChanged, which
        // also triggers the recommended-hotel load.
        initLocation();
        prefToken = PreferenceUtils.getString(getActivity(), "token");
        userEntity = SQLUtils.listUserByKey("0");
        // The user counts as logged in only when a stored user row with key "0" exists and its
        // trimmed token equals the token in preferences. An empty token on either side counts as
        // logged out.
        if (userEntity != null) {
            accessUserToken = userEntity.getToken().trim();
            if (TextUtils.isEmpty(accessUserToken) || TextUtils.isEmpty(prefToken)
                    || !accessUserToken.equals(prefToken)) {
                isLoginSuccess = false;
            } else {
                isLoginSuccess = true;
            }
        } else {
            isLoginSuccess = false;
        }
        // Room types load independently of location, so the bid fields can be filled before a city
        // is known.
        getRoomType();
        hotelEntities=new ArrayList<>();
        // The adapter keeps this list instance; later loads clear and refill it, then call
        // notifyDataSetChanged.
        recommendAdapter=new RecommendHotelAdapter(getActivity(),hotelEntities);
        recommendAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_recommend.setLayoutManager(linearLayoutManager);
        rv_recommend.addItemDecoration(new addItemSpace(30));
        rv_recommend.setAdapter(recommendAdapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Writes "is_launched3" as true into "PREFERENCES_ISFIRST3" on every resume, using a
        // synchronous commit.
        SharedPreferences sp3 = getActivity().getSharedPreferences("PREFERENCES_ISFIRST3", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit3 = sp3.edit();
        edit3.putBoolean("is_launched3", true);
        edit3.commit();
        prefToken = PreferenceUtils.getString(getActivity(), "token");
        userEntity = SQLUtils.listUserByKey("0");
        // Unlike onViewCreated, resuming treats any stored user row as logged in without comparing
        // tokens.
        if (userEntity != null) {
            Log.i("--main--", "MainF_onResume：" + "userEntity loaded");
            isLoginSuccess = true;
        }
        // Requests the JPush registration ID; the returned value is not kept here.
        JPushInterface.getRegistrationID(WoYuehuiApplication.getWoYuehuiApplication());
    }


    /**
     * Fetches the room types. onError is empty, so on failure the bid fields keep their previous
     * text.
     */
    private void getRoomType() {
        Subscription getRoomTypeSub = OkGo.<String>get("https://api.hotel-app.example/room_types").
                tag(this).cacheKey("getRoomType")
                .getCall(StringConvert.create(), RxAdapter.<String>create())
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
                            IndexRoomTypeEntity indexRoomTypeEntity = new Gson().fromJson(s, IndexRoomTypeEntity.class);
                            if (indexRoomTypeEntity != null) {
                                if (indexRoomTypeEntity.getStatus_code() == 200) {
                                    List<IndexRoomTypeEntity.DataBean> indexRoomTypeEntityData = indexRoomTypeEntity.getData();
                                    // Only a 200 status with at least one entry replaces the list.
                                    // The first entry becomes the default selection: its name goes
                                    // to jingjiaroomtype, its id to jingjiaroomtposition (later
                                    // read as room_type_id), and the quantity resets to 1.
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
                    }
                });
        // Kept in mSubscriptions from BaseFragment together with the other requests in this class.
        mSubscriptions.add(getRoomTypeSub);


    }
    /**
     * Loads the recommended hotels for cityCode, which the location callback sets. With no
     * network, the list is hidden and the empty view shown without any request.
     */
    private void initRecommendHotelData() {

        if (NetWorkUtils.isNetAvailable(getActivity())) {
            Map<String, String> initDataMap = new HashMap<>();
            initDataMap.put("region_id", cityCode);
            Subscription recommendSubscribe = OkGo.<String>get("https://api.hotel-app.example/hotels/recommend_hotel_list").tag("recommend").cacheKey("initRecommendHotelData")
                    .headers("Authorization", null)
                    .params(initDataMap, false)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showProgress("推荐酒店加载中...");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            rv_recommend.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the old list is cleared, so hotels from an earlier city are
                            // not left on screen.
                            dismissDialog();
                            hotelEntities.clear();
                            recommendAdapter.notifyDataSetChanged();
                            no_recommend_hotel.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onNext(String s) {
                            dismissDialog();
                            rv_recommend.setVisibility(View.VISIBLE);
                            HotelEntity hotelEntity = new Gson().fromJson(s, HotelEntity.class);
                            if (hotelEntity != null) {
                                if (hotelEntity.getStatus_code() == 200) {
                                    List<HotelEntity.DataBean> hotelEntityData = hotelEntity.getData();
                                    // Only a non-empty list replaces the adapter data. An empty
                                    // list, a non-200 status or an unparsable body hides the list
                                    // and shows no_recommend_hotel.
                                    if (hotelEntityData.size()>0){
                                        hotelEntities.clear();
                                        hotelEntities.addAll(hotelEntityData);
                                        recommendAdapter.notifyDataSetChanged();
                                    }else {
                                        rv_recommend.setVisibility(View.GONE);
                                        no_recommend_hotel.setVisibility(View.VISIBLE);

                                    }

                                } else {
                                    rv_recommend.setVisibility(View.GONE);
                                    no_recommend_hotel.setVisibility(View.VISIBLE);
                                }
                            }else {
                                rv_recommend.setVisibility(View.GONE);
                                no_recommend_hotel.setVisibility(View.VISIBLE);
                            }
                        }
                    });
            mSubscriptions.add(recommendSubscribe);
        } else {
            rv_recommend.setVisibility(View.GONE);
            no_recommend_hotel.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Fetches the user profile with the stored bearer token, but only when isLoginSuccess is true.
     * An error, empty body, null parse, non-200 status or missing data each calls unLogin. From
     * the profile only the phone is kept.
     */
    private void getPersonIfno() {
        if (isLoginSuccess) {
            prefToken = PreferenceUtils.getString(getActivity(), "token");
            Subscription getPersonInfoSubscribe = OkGo.<String>get("https://api.hotel-app.example/user").tag(this).cacheKey("getPersonIfno")
                    .headers("Authorization", "Bearer " + prefToken)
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
                            unLogin();
                        }

                        @Override
                        public void onNext(String s) {

                            if (s != null && !TextUtils.isEmpty(s)) {
                                PersonInfoEntity personInfoEntity = new Gson().fromJson(s, PersonInfoEntity.class);
                                if (personInfoEntity != null) {
                                    // Appends an empty string to the numeric status, so 200
                                    // becomes "200" for the string comparison below.
                                    status_code = personInfoEntity.getStatus_code() + "".trim();
                                    if (status_code.equals("200")) {
                                        data = personInfoEntity.getData();
                                        if (data != null) {
                                            phone = data.getPhone();
                                            data.getProfile();
                                        } else {
                                            unLogin();
                                        }
                                    } else {
                                        unLogin();
                                    }
                                } else {
                                    unLogin();
                                }
                            } else {
                                unLogin();
                            }
                        }
                    });
            mSubscriptions.add(getPersonInfoSubscribe);
        }
    }

    //清除登录信息
    private void unLogin() {
        // Clears all shared preferences and every stored user row, then rereads the token and user
        // so the fields match the emptied stores.
        PreferenceUtils.clearShare(getActivity());
        SQLUtils.deletALLUser();
        prefToken = PreferenceUtils.getString(getActivity(), "token");
        userEntity = SQLUtils.listUserByKey("0");
    }

    /**
     * Builds a new client on each call and points its callback at onLocationChanged.
     * getMyLocationAddress releases the previous client before calling this again, and onDestroy
     * releases the latest one.
     */
    private void initLocation() {
        //初始化定位
        mlocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位需要反地址信息
        mLocationOption.setNeedAddress(true);
//设置只定位一次
        mLocationOption.setOnceLocation(true);
//设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
//给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();
    }

    /**
     * Seeds every date view with today and tomorrow. Tomorrow is now plus 24*60*60*1000 =
     * 86,400,000 ms, a value that fits in an int.
     */
    private void initTime() {
        //入住时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        timeCur = simpleDateFormat.format(date);
        Date date1 = new Date(date.getTime() + 24 * 60 * 60 * 1000);
        String endTimeCur = simpleDateFormat.format(date1);
        // The full-day and bid views show "start--end" with a double dash; splitting that on "-"
        // still yields the start date in the first three parts, which is how the search path reads
        // it.
        wholedaytext.setText(timeCur + "--" + endTimeCur);
        jingjiadaytext.setText(timeCur + "--" + endTimeCur);
        temdaytodaytext.setText(timeCur);
        //入住时间显示
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM月dd日");
        Calendar calendar2 = Calendar.getInstance();
        Date date2 = calendar2.getTime();
        timeCur2 = simpleDateFormat2.format(date2);
        Date date_2 = new Date(date2.getTime() + 24 * 60 * 60 * 1000);
        String endTimeCur2 = simpleDateFormat2.format(date_2);
        wholedaytext1.setText("" + timeCur2);
        wholedaytext2.setText(endTimeCur2);
        jingjiadaytext1.setText("" + timeCur2);
        jingjiadaytext2.setText(endTimeCur2);
        temdaytodaytext1.setText(timeCur2);
        // Uses a single dash, so the range splits into exactly six parts, the same form the
        // calendar returns under request codes 115 and 119.
        wholetime = timeCur + "-" + endTimeCur;
        jingjiaTimeRange = wholetime;
        temptime = timeCur;
    }

    /**
     * Adds three tabs from Constant.buttonFragmentsTabs and selects the first.
     */
    private void initButtonView() {
        indexButtonTab.addTab(indexButtonTab.newTab().setText(Constant.buttonFragmentsTabs[0]));
        indexButtonTab.addTab(indexButtonTab.newTab().setText(Constant.buttonFragmentsTabs[1]));
        indexButtonTab.addTab(indexButtonTab.newTab().setText(Constant.buttonFragmentsTabs[2]));
        indexButtonTab.getTabAt(0).setText(Constant.buttonFragmentsTabs[0]);
        indexButtonTab.getTabAt(1).setText(Constant.buttonFragmentsTabs[1]);
        indexButtonTab.getTabAt(2).setText(Constant.buttonFragmentsTabs[2]);
        indexButtonTab.getTabAt(0).select();
        // The listener is attached only after select(), so it never hears the first selection.
        // Calling initSelectedTab(0) directly sets SEARCHTYPE, which the search click calls equals
        // on.
        initSelectedTab(0);
        indexButtonTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    /**
     * Shows one of the three panels and sets SEARCHTYPE to the label that initGoSearchActivity
     * dispatches on. A position outside 0 to 2 changes nothing. Position 2 also changes the button
     * text.
     */
    private void initSelectedTab(int position) {
        switch (position) {
            case 0://全日房
                indexButton.setText("搜索");
                wholeDayRoom.setVisibility(View.VISIBLE);
                tempRoom.setVisibility(View.GONE);
                woChuJia.setVisibility(View.GONE);
                SEARCHTYPE="全日房";
                break;
            case 1://钟点房
                indexButton.setText("搜索");
                wholeDayRoom.setVisibility(View.GONE);
                tempRoom.setVisibility(View.VISIBLE);
                woChuJia.setVisibility(View.GONE);
                SEARCHTYPE="钟点房";
                break;
            case 2://我要出价
                indexButton.setText("我出价");
                wholeDayRoom.setVisibility(View.GONE);
                tempRoom.setVisibility(View.GONE);
                woChuJia.setVisibility(View.VISIBLE);
                SEARCHTYPE="竞价房";
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent and binds the annotated views; onViewCreated relies on these
        // bindings.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.main_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            //设置当前城市
            city =aMapLocation.getCity() ;
            cityCode =aMapLocation.getAdCode() ;
            String address = aMapLocation.getStreet();
            SharedPreferences.Editor edit1 = sp.edit();
            edit1.clear();
            edit1.putString("cityLoca", city).putString("cityCode", cityCode);
            edit1.commit();
            latitude = aMapLocation.getLatitude();//获取纬度
            longitude = aMapLocation.getLongitude();//获取经度
            // Chooses what to show: before the location button is used, a result with city and
            // code shows the city and reloads recommendations. After it, a result with street and
            // code shows only the street. Any other combination ends in the toast, for example a
            // street present but an empty code.
            if (!TextUtils.isEmpty(city)&&!TextUtils.isEmpty(cityCode)&&!isAddress) {
                wholedayloca.setText(city);
                initRecommendHotelData();
            }else if (!TextUtils.isEmpty(address)&&!TextUtils.isEmpty(cityCode)&&isAddress){
                wholedayloca.setText(address);
            } else {
                Toast.makeText(getActivity(), "获取当前城市失败\n请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.indexSearchEdit, R.id.btnIndexItemSearch, R.id.indexSearchEdit1, R.id.indexSearchEdit2,
            R.id.temdayloca, R.id.temdaytodayarrow, R.id.temdaypricearrow, R.id.btnwholedayLoca,R.id.btn_my_location, R.id.wholedaytextarrow,
            R.id.wholedaypricearrow, R.id.jingjiadayarrow, R.id.jingjiaroomarrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.indexSearchEdit:
            case R.id.indexSearchEdit1:
            // Any of the three search bars opens MoHuSearchActivity as a one-night full-day search
            // starting today, at the current coordinates and region code.
            case R.id.indexSearchEdit2://跳转去搜索页面
                Intent intentToMoh = new Intent(getActivity(), MoHuSearchActivity.class);
                intentToMoh.setAction("IndexToMohu");
                intentToMoh.putExtra("duration","1");
                intentToMoh.putExtra("type","full_day_room");
                intentToMoh.putExtra("longitude","" + longitude);
                intentToMoh.putExtra("latitude", "" + latitude);
                intentToMoh.putExtra("start_date", "" + timeCur);
                intentToMoh.putExtra("cityCode", "" + cityCode);
                startActivity(intentToMoh);
                break;
            case R.id.btnIndexItemSearch://搜索
                // Continues only when BaseActivity.isFastClick() returns true; otherwise it shows
                // R.string.sendRequest.
                if (BaseActivity.isFastClick()){
                    prefToken = PreferenceUtils.getString(getActivity(), "token");
                    userEntity = SQLUtils.listUserByKey("0");
                    String jingjiaPrice = "" + jingjiapriceedit.getText();
                    // Bid mode needs a stored user row, a non-empty token and then a non-empty
                    // price. Without the first two it goes to login; the full-day and hourly modes
                    // search right away.
                    if (SEARCHTYPE.equals("竞价房")) {
                        if (userEntity != null && !TextUtils.isEmpty(prefToken)) {
                            if (!TextUtils.isEmpty(jingjiaPrice)) {
                                initLeftAndRight();
                            } else {
                                Toast.makeText(getActivity(), "房间单价不能为空", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            //跳转登录页面
                            isLoginSuccess = true;
                            goActivity(LoginActivity.class);
                            getActivity().overridePendingTransition(R.anim.button_in, R.anim.button_out);
                        }
                    } else {
                        initLeftAndRight();
                    }

                }else {
                    Toast.makeText(getActivity(), R.string.sendRequest, Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.temdayloca://选择钟点房城市
                initWholeDayLoca("temdayloca");
                break;
            case R.id.temdaytodayarrow://选择钟点房日期
                // Opens the calendar in single-date mode seeded with temptime; the result returns
                // under request code 114.
                Intent intentTemToTime1 = new Intent(getActivity(), MonthTimeActivity.class);
                intentTemToTime1.setAction("INDEXTEMPTOTIME1ACTIVITYREQUESTCODE");
                intentTemToTime1.putExtra("isSingle", true);
                intentTemToTime1.putExtra("timeQ", temptime);
                startActivityForResult(intentTemToTime1, 114);
                break;
            case R.id.temdaypricearrow://选择钟点房价格
                iniOpenSelectPriceNumPopupWindow(temdayprice);
                break;
            case R.id.btnwholedayLoca:
                initWholeDayLoca("btnwholedayLoca");
                break;
            case R.id.btn_my_location:
                getMyLocationAddress();
                break;
            case R.id.wholedaytextarrow://点击选择日期
                initwholedaytextarrow();
                break;
            case R.id.wholedaypricearrow://选择全日房价格
                iniOpenSelectPriceNumPopupWindow(wholedayprice);
                break;
            case R.id.jingjiadayarrow://点击选择日期
                // Opens the calendar in range mode seeded with jingjiaTimeRange; the result
                // returns under request code 115.
                Intent intentJJToTime1 = new Intent(getActivity(), MonthTimeActivity.class);
                intentJJToTime1.setAction("INDEXJJTOTIME1ACTIVITYREQUESTCODE");
                intentJJToTime1.putExtra("isSingle", false);
                intentJJToTime1.putExtra("timeQ", jingjiaTimeRange);
                startActivityForResult(intentJJToTime1, 115);
                break;
            case R.id.jingjiaroomarrow://选择房间属性
                initSelectRoomType();
                break;
        }
    }

    private void getMyLocationAddress() {
        // Each call releases the previous client, then builds a new one-shot client and starts it.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        initLocation();
        // isAddress stays true from here on, so later location results show the street and no
        // longer reload recommendations, though they still overwrite city and cityCode.
        isAddress=true;
    }

    /**
     * The popup is given the target price view. initGoSearchActivity later reads that view's text
     * and checks its last two characters.
     */
    private void iniOpenSelectPriceNumPopupWindow(TextView dayprice) {
        mSelectPriceNumPopupWindow = new SelectPriceNumPopupWindow(getActivity(), dayprice);
        mSelectPriceNumPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.newIndexWhole),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initSelectRoomType() {

        // The popup gets roomTypes and four views that the bid path reads back. If getRoomType has
        // not yet succeeded, the list it gets is empty.
        mSelectRoomTypePopupWindow = new SelectRoomTypePopupWindow(getActivity(),
                jingjiaroomtype, jingjiaroomnum, roomTypes, jingjiaroomtposition,jingjiaroomHotelTypeNum);
        mSelectRoomTypePopupWindow.showAtLocation((View) getActivity().findViewById(R.id.newIndexWhole), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    /**
     * Opens the calendar in range mode seeded with wholetime; the result returns under request
     * code 119.
     */
    private void initwholedaytextarrow() {
        Intent intent = new Intent(getActivity(), MonthTimeActivity.class);
        intent.setAction("INDEXTOCALENDERACTIVITYREQUESTCODE");
        intent.putExtra("timeQ", "" + wholetime);
        intent.putExtra("isSingle", false);
        startActivityForResult(intent, 119);
    }

    /**
     * Both city pickers share request code 120 and differ only by the action tag. onActivityResult
     * tells them apart by result code: 210 for full-day, 211 for hourly.
     */
    private void initWholeDayLoca(String locaTag) {
        Intent intent = new Intent(getActivity(), LocaActivity.class);
        intent.setAction(locaTag);
        startActivityForResult(intent, 120);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results without an intent are ignored; each branch below matches one pair of request and
        // result codes.
        if (intent != null) {
            if (requestCode == 114 && resultCode == 205) {
                String selectedTimeStr = intent.getStringExtra("selectedTimeStr");
                // temptime is stored before parsing, so on a parse failure the field changes while
                // both views keep their old text.
                temptime = selectedTimeStr;
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM月dd日");
                try {
                    long userInTime = new SimpleDateFormat("yyyy-MM-dd").parse(selectedTimeStr).getTime();
                    String userInTimeCur2 = simpleDateFormat2.format(new Date(userInTime));
                    temdaytodaytext1.setText(userInTimeCur2);
                    temdaytodaytext.setText(selectedTimeStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 115 && resultCode == 206) {
                String daSum = intent.getStringExtra("selectedTimeStr");
                // The range arrives as start and end dates joined by "-": parts 0 to 2 form the
                // start and parts 3 to 5 the end.
                String[] split = daSum.split("-");
                jingjiaTimeRange = daSum;
                String start_date = split[0] + "-" + split[1] + "-" + split[2];
                String end_date = split[3] + "-" + split[4] + "-" + split[5];
                try {
                    long userInTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                    long userendTime = new SimpleDateFormat("yyyy-MM-dd").parse(end_date).getTime();
                    // The number of nights is the whole days between the two dates, truncated. For
                    // example, dates two days apart give 172,800,000 / 86,400,000 = 2.
                    int durion = (int) ((userendTime - userInTime) / (1000 * 60 * 60 * 24));
                    jingjiadaytextnum.setText(durion + "");
                    // From now on jingjiadaytext holds only the start date, and the bid path takes
                    // its first three dash parts.
                    jingjiadaytext.setText(start_date);
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM月dd日");
                    String userInTimeCur2 = simpleDateFormat2.format(new Date(userInTime));
                    String userendTimeCur2 = simpleDateFormat2.format(new Date(userendTime));
                    jingjiadaytext1.setText("" + userInTimeCur2);
                    jingjiadaytext2.setText(userendTimeCur2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 119 && resultCode == 209) {
                String daSum = intent.getStringExtra("selectedTimeStr");
                String[] split = daSum.split("-");
                String start_date = split[0] + "-" + split[1] + "-" + split[2];
                String end_date = split[3] + "-" + split[4] + "-" + split[5];
                wholetime = daSum;
                try {
                    long userInTime = new SimpleDateFormat("yyyy-MM-dd").parse(start_date).getTime();
                    long userendTime = new SimpleDateFormat("yyyy-MM-dd").parse(end_date).getTime();
                    int durion = (int) ((userendTime - userInTime) / (1000 * 60 * 60 * 24));
                    wholedaytextnum.setText(durion + "");
                    // Likewise wholedaytext now holds only the start date, which the full-day
                    // search reads back.
                    wholedaytext.setText(start_date);
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM月dd日");
                    String userInTimeCur2 = simpleDateFormat2.format(new Date(userInTime));
                    String userendTimeCur2 = simpleDateFormat2.format(new Date(userendTime));
                    wholedaytext1.setText(userInTimeCur2 + "");
                    wholedaytext2.setText(userendTimeCur2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 120 && resultCode == 210) {
                city2 = intent.getStringExtra("locaCity");
                // A missing "cityCode" extra reads as 0 and becomes "0". That value starts an
                // asynchronous district search by city name to fill cityCode2.
                cityCode2 = intent.getIntExtra("cityCode", 0) + "";
                latitude3 = intent.getDoubleExtra("latitude2", 0);
                longitude3 = intent.getDoubleExtra("longitude2", 0);
                wholedayloca.setText(city2);
                if (cityCode2.equals("0")) {
                    getCityCode();
                }
            } else if (requestCode == 120 && resultCode == 211) {
                city2 = intent.getStringExtra("locaCity");
                cityCode2 = intent.getIntExtra("cityCode", 0) + "";
                latitude3 = intent.getDoubleExtra("latitude2", 0);
                longitude3 = intent.getDoubleExtra("longitude2", 0);
                // The hourly picker updates only the hourly city label; the code and coordinates
                // are handled the same way as for the full-day picker.
                temdaylocatext.setText(city2);
                if (cityCode2.equals("0")) {
                    getCityCode();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Looks up the district by the picked city name; the result arrives later in
     * onDistrictSearched, which sets cityCode2.
     */
    private void getCityCode() {
        DistrictSearch search = new DistrictSearch(getActivity());
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(city2);
        query.setShowBoundary(true);//是否返回边界值
        search.setQuery(query);
        search.setOnDistrictSearchListener(this);//添加回调监听
        search.searchDistrictAnsy();

    }

    private void initLeftAndRight() {
        // Passes straight through to initGoSearchActivity.
        initGoSearchActivity();
    }

    private void initGoSearchActivity() {
        // With no picked city, or one equal to the located city, the located values stay.
        // Otherwise the picked values overwrite latitude, longitude, cityCode and city, so later
        // searches keep them until the next location result.
        if (city2 == null || TextUtils.isEmpty(city2)) {
            latitude = latitude;
            longitude = longitude;
            cityCode = cityCode;
            city = city;
        } else {
            // city may still be null here if no location fix arrived. It is filled by the location callback.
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
        }

        // Full-day: the start date is the first three dash parts of wholedaytext. This works for
        // both the initial "start--end" text and the bare start date set by the calendar.
        if (SEARCHTYPE.equals("全日房")) {
            String wholedaySum = wholedaytext.getText() + "".trim();
            //分割省略时间
            String[] split1 = wholedaySum.split("-");
            String timeCur = split1[0] + "-" + split1[1] + "-" + split1[2];
            String wholeLocalStr = wholedayloca.getText() + "".trim();
            String wholeTimeNum = wholedaytextnum.getText() + "";
            String wholePrice = "" + wholedayprice.getText();
            // Splits the price label into everything except the last two characters and those two.
            // When the last two are "不限" they are replaced by "1000", so "300-不限" is sent as
            // "300-1000".
            String priceFirst = wholePrice.substring(0, wholePrice.length() - 2);
            String priceRelast2 = wholePrice.substring(wholePrice.length() - 2, wholePrice.length());
            if (priceRelast2.equals("不限")) {
                wholePrice = priceFirst + "1000";
            }
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.setAction("全日房");
            intent.putExtra("wholeLocalStr", wholeLocalStr);
            intent.putExtra("wholeTime", timeCur);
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
            String priceFirst = tempPrice.substring(0, tempPrice.length() - 2);
            String priceRelast2 = tempPrice.substring(tempPrice.length() - 2, tempPrice.length());
            // The hourly price uses "2000" instead of "1000" for the same "不限" ending.
            if (priceRelast2.equals("不限")) {
                tempPrice = priceFirst + "2000";
            }
            SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calenTime = Calendar.getInstance();
            Date dateTiem = calenTime.getTime();
            String timeCur = simpleDateFormatTime.format(dateTiem);
            // A "今天" label is replaced by today's yyyy-MM-dd, which is the first ten characters of
            // the timestamp.
            if (tempTime.equals("今天")) {
                tempTime = timeCur.substring(0, 10);
            }
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.setAction("钟点房");
            intent.putExtra("tempLocalStr", tempLocalStr);
            intent.putExtra("tempTime", tempTime);
            intent.putExtra("tempPrice", tempPrice);
            intent.putExtra("latitude", "" + latitude);
            intent.putExtra("longitude", "" + longitude);
            intent.putExtra("cityCode", "" + cityCode);
            // Hourly searches always send a duration of 1.
            intent.putExtra("duration", "" + 1);
            intent.putExtra("region_name", "" + city);
            startActivity(intent);

        } else if (SEARCHTYPE.equals("竞价房")) {
            // Bid: collects the values that the calendar, the room-type popup and the price field
            // left in their views.
            jingjiaTime = "" + jingjiadaytext.getText();
            jingjiaPrice = "" + jingjiapriceedit.getText();
            jingjiaRoomNum = "" + jingjiaroomnum.getText();
            room_type_id = jingjiaroomtposition.getText() + "".trim();
            jingjiaDuration = jingjiadaytextnum.getText() + "".trim();
            jingjiaroomHotelTypeNumCur = jingjiaroomHotelTypeNum.getText() + "".trim();
            // Maps the level label to 1 through 5 in the order listed. With no match, the previous
            // value is kept.
            if (jingjiaroomHotelTypeNumCur.equals("经济")) {
                jingjiaroomHotelTypeNumCur0 = 1;
            } else if (jingjiaroomHotelTypeNumCur.equals("舒适")) {
                jingjiaroomHotelTypeNumCur0 = 2;
            } else if (jingjiaroomHotelTypeNumCur.equals("高档")) {
                jingjiaroomHotelTypeNumCur0 = 3;
            } else if (jingjiaroomHotelTypeNumCur.equals("豪华")) {
                jingjiaroomHotelTypeNumCur0 = 4;
            } else if (jingjiaroomHotelTypeNumCur.equals("特色")) {
                jingjiaroomHotelTypeNumCur0 = 5;
            }
            if (!TextUtils.isEmpty(jingjiaPrice)) {
                // 401 goes to login. Any other stored value, including a missing key before the
                // notifications check answered, sends the bid.
                status_codemsg=PreferenceUtils.getInt(getActivity(), "status_codemsg");
                if (status_codemsg==401){
                    goActivity(LoginActivity.class);
                    getActivity().overridePendingTransition(R.anim.button_in, R.anim.button_out);
                }else {
                    // The start date is the first three dash parts of jingjiaTime, which matches
                    // either the initial "start--end" text or the bare start date.
                    String[] split = jingjiaTime.split("-");
                    String tart_dateCur = split[0] + "-" + split[1] + "-" + split[2];
                    initSendJinJia(jingjiaPrice, room_type_id, longitude, latitude, tart_dateCur, jingjiaDuration, jingjiaRoomNum, cityCode, jingjiaroomHotelTypeNumCur0);
                }

            } else {
                Toast.makeText(getActivity(), "价格不能为空!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    //竞价房
    private void initSendJinJia(String price, final String room_type_id, double longitudeJJ, double latitudeJJ,
                                String start_date, String durationJJ, String quantity, String region_id, final int jingjiaroomHotelTypeNumCur1) {
        //区域码末两位改为00
        if (region_id != null && region_id.length() >= 2) {
            // A region_id of at least two characters has its last two replaced by "00", so
            // "110105" is sent as "110100".
            String region_idQ = region_id.substring(0, region_id.length() - 2);
            String region_idH = region_id.substring(region_id.length() - 2, region_id.length());
            region_id = region_idQ + "00";
        }
        // Sends the bid as form parameters with the bearer token; coordinates, duration and level
        // are converted to strings.
        Map<String, String> jinjiaMap = new HashMap<>();
        jinjiaMap.put("price", price);
        jinjiaMap.put("room_type_id", room_type_id);
        jinjiaMap.put("longitude", "" + longitudeJJ);
        jinjiaMap.put("latitude", "" + latitudeJJ);
        jinjiaMap.put("start_date", start_date);
        jinjiaMap.put("duration", "" + durationJJ);
        jinjiaMap.put("quantity", quantity);
        jinjiaMap.put("region_id", region_id);
        jinjiaMap.put("level", jingjiaroomHotelTypeNumCur1 + "");
        // The progress dialog appears when the post is subscribed and is dismissed on either
        // outcome.
        Subscription subscribe = OkGo.<String>post("https://api.hotel-app.example/hotels/bid").
                tag(this).cacheKey("initSendJinJia")
                .headers("Authorization", "Bearer " + prefToken)
                .params(jinjiaMap, false)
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
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            OrderWaitSendEntity orderWaitSendEntity = new Gson().fromJson(s, OrderWaitSendEntity.class);
                            if (orderWaitSendEntity != null) {
                                if (orderWaitSendEntity.getStatus_code() == 200) {
                                    int data = orderWaitSendEntity.getData();
                                    // data is the number of hotels that took part. A positive
                                    // count opens OrderWaitActivity with the bid details, and zero
                                    // or less shows a dialog. A non-200 status shows a toast,
                                    // while an empty body does nothing beyond dismissing the
                                    // dialog.
                                    if (data > 0) {
                                        Intent intent = new Intent(getActivity(), OrderWaitActivity.class);
                                        intent.setAction("竞价房");
                                        // This start_date extra is the full jingjiaTime text, not
                                        // the trimmed start date that was posted.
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
                                        BaseDialog.baseDialog(getActivity(), "提示", "周边暂无相应的酒店参与抢单，请修改条件再次出价", "确定");
                                    }

                                } else {
                                    Toast.makeText(getActivity(), "发起失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(subscribe);
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // Only a success code updates cityCode2, which takes the adcode of the first district
        // returned. A null result leaves it unchanged.
        if (districtResult != null)
            if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                //获取城市列表信息
                DistrictItem districtItem = districtResult.getDistrict().get(0);
                districtItem.getCenter();
                cityCode2 = districtItem.getAdcode();
            }
    }

    @Override
    public void onDestroy() {
        // Stops and releases the location client, then unregisters the host activity from the
        // default EventBus.
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(getActivity());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail screen for the tapped hotel with start_date built as
        // "today,full_day_room,1", where today is in yyyy-MM-dd form.
        simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        searchTime = simpleDateFormat1.format(date);
        HotelEntity.DataBean dataBean = hotelEntities.get(position);
        Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
        intent.setAction("searchHotelEntity");
        intent.putExtra("HotelEntity.DataBean", dataBean);
        intent.putExtra("start_date", searchTime + "," + "full_day_room" + "," + 1);
        startActivity(intent);
    }

}
