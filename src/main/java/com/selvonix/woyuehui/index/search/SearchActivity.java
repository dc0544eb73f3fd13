/*
 * Runs a hotel search screen. onCreate reads the room mode, dates, price range, region and
 * coordinates from the launching intent's action and extras, then a short timer starts the first
 * page load in the default order. initData and onLoadMore build the same query map from those
 * fields and fetch pages through OkGo wrapped in RxJava: the first replaces the hotel list, the
 * second appends to it. Sort headers, the calendar result and successful favorite changes all
 * reset pageNum to 1 and reload. Hotels picked for comparison collect as "id,name" strings in
 * CompareList, which both adapters receive, and a sliding panel shows them before their ids go to
 * the compare screen.
 */
package com.selvonix.woyuehui.index.search;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.DuibiItemAdapter;
import com.selvonix.woyuehui.adapter.SearchAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.index.mohusearch.MoHuSearchActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.index.search.pk.PKActivity;
import com.selvonix.woyuehui.index.search.pk.PKMapActivity3;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.DividerItemDecoration;
import com.selvonix.woyuehui.utils.NetWorkUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;
import com.selvonix.woyuehui.utils.calender.MonthTimeActivity;
import com.selvonix.woyuehui.utils.highlight.HighLight;
import com.selvonix.woyuehui.utils.statusbar.MyStatusBarUtil;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerViewPower;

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
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * The activity is the click listener for views inside the search rows and the comparison panel
 * rows, which onClick tells apart by view id. It is also the load listener that receives
 * pull-to-refresh and load-more from the swipe list.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, SwipeRecyclerViewPower.OnLoadListener {

    /**
     * Every view field below is injected by ButterKnife.bind in onCreate, so each is null until
     * that call and must match a view id that exists in activity_search.
     */
    @BindView(R.id.backIcon)
    LinearLayout backIcon;
    @BindView(R.id.indexSearEdit)
    EditText indexSearEdit;
    @BindView(R.id.mapIcon)
    ImageView mapIcon;
    @BindView(R.id.SearchToolBar)
    LinearLayout SearchToolBar;
    @BindView(R.id.sumTittle)
    TextView sumTittle;
    @BindView(R.id.sumLinear)
    LinearLayout sumLinear;
    @BindView(R.id.distanceImg)
    ImageView distanceImg;
    @BindView(R.id.distanceTittle)
    TextView distanceTittle;
    @BindView(R.id.distanceLinear)
    LinearLayout distanceLinear;
    @BindView(R.id.priceImg)
    ImageView priceImg;
    @BindView(R.id.priceTittle)
    TextView priceTittle;
    @BindView(R.id.priceLinear)
    LinearLayout priceLinear;
    @BindView(R.id.evalueImg)
    ImageView evalueImg;
    @BindView(R.id.evalueTittle)
    TextView evalueTittle;
    @BindView(R.id.evalueLinear)
    LinearLayout evalueLinear;
    @BindView(R.id.SearchTittle)
    LinearLayout SearchTittle;
    @BindView(R.id.duibiListView)
    ListView duibiListView;
    @BindView(R.id.duibButton)
    LinearLayout duibButton;
    @BindView(R.id.FloatDataButton)
    TextView FloatDataButton;
    @BindView(R.id.FloatNotDataTextView)
    TextView FloatNotDataTextView;
    @BindView(R.id.FloatDataRela)
    RelativeLayout FloatDataRela;
    @BindView(R.id.searchLinear)
    LinearLayout searchLinear;
    @BindView(R.id.searchFloatButton)
    ImageView searchFloatButton;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.searchSwipeRecyclerView)
    SwipeRecyclerViewPower searchSwipeRecyclerView;
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    @BindView(R.id.btnReload)
    TextView btnReload;
    @BindView(R.id.problemView)
    LinearLayout problemView;
    @BindView(R.id.haveDataLine)
    LinearLayout haveDataLine;

    /**
     * True while the comparison panel is hidden. initFloatDataButton reads it to decide whether a
     * tap on the floating button opens or closes the panel.
     */
    private boolean isReduce;

    private DuibiItemAdapter duibiItemAdapter;
    /**
     * Holds "id,name" strings built in the iv_pk case of onClick, at most four of them. It is
     * created once in onCreate before both adapters receive it, and afterwards it is only cleared,
     * added to or removed from, followed by a notify.
     */
    private ArrayList<String> CompareList;
    private ArrayList<HotelEntity.DataBean> duibidataBeanList = new ArrayList<>();

    /**
     * Set from the intent action to full_day_room or hourly_room. Before each request it is mapped
     * to full_day or hourly in typeCur, and it is also forwarded to the detail, map and
     * fuzzy-search screens as it stands.
     */
    private String type;
    /**
     * The whole* and temp* strings hold the raw extras of the first two intent actions. They are
     * only read in onCreate to fill start_date, duration and the two price fields.
     */
    private String wholeLocalStr, tempLocalStr;
    private String wholeTime, tempTime;
    private String wholePrice, tempPrice;
    /**
     * tempPriceNum is fixed at "1" and becomes the duration of an hourly search.
     */
    private String wholeTimeNum, tempPriceNum;
    private String cityLoca;
    private String region_id;
    private String region_name;
    private String compareId;
    private String accessToken;
    private String order_by;
    private String jingjiaRoomNum;
    private String jingjiaRoomType;
    /**
     * Start day sent as start_date. It comes from the launching intent at first, and after a
     * calendar pick it is rebuilt as yyyy-MM-dd in onActivityResult.
     */
    private String start_date;
    /**
     * For a whole-day search this is the number of nights, recomputed from any calendar range.
     * Hourly searches keep "1", and the third intent action copies its room-count extra here.
     */
    private String duration;
    private String price_min;
    private String price_max;
    private String jingjiaTime;
    private String jingjiaPrice;
    /**
     * Sent only when neither coordinate equals "0". Both are compared with equals in initData,
     * onLoadMore and getPkData, so they must be non-null strings by the time a search runs.
     */
    private String latitude;
    private String longitude;
    /**
     * Authorization header for searches: "Bearer " followed by the stored token, or null when no
     * token is stored.
     */
    private String accessToken2;
    private SharedPreferences sp;
    ArrayList<String> hotelIdList = new ArrayList<>();
    ArrayList<String> hotelNameList = new ArrayList<>();
    /**
     * Empty for ascending or default order, Constant.SEARCH_DESC after an alternating sort header
     * asks for the reverse. It is added to a query only when it is non-blank after trimming.
     */
    private String desc = "";
    private SearchAdapter searchAdapter;
    private UserEntity userEntity;
    /**
     * Whether the first-result guide has already run. It is reread from PREFERENCES_ISFIRST2
     * before each request and committed as true after the first non-empty page.
     */
    private boolean iS_launched2;
    /**
     * Read from the isFirstToApp preferences. When true, initSetGuide leaves the comparison panel
     * closed.
     */
    private boolean isFirstToApp;
    /**
     * Each of these three flags flips on every tap of its own header. True means the next tap
     * sorts with an empty desc, and false means the next tap sends SEARCH_DESC.
     */
    private boolean isStartStanceAsc = true;
    /**
     * Current sort field. An empty value leaves order_by out of the query, and it is also passed
     * to the map screen.
     */
    private String orderByType = "";
    private boolean isStartPriceAsc = true, isStartEvalueAsc = true;
    /**
     * Favorite state of the hotel whose star was tapped last. It is read from the row before the
     * request and then overwritten with the result of that request.
     */
    private boolean is_voted;
    /**
     * Id of the hotel whose star was tapped. The favorite URL is built from it, so it must be
     * assigned before initColecting or initUnColecting runs.
     */
    private int hotelIdLast;
    private int indexOf;
    private boolean isLoginSuccess2 = false;
    private HighLight mHightLight;
    private String typeCur;
    /**
     * Waits about 200 ms after start and then loads the first page in the default order. All of
     * its work is in onFinish, and onDestroy cancels it so a destroyed screen cannot start that
     * search.
     */
    CountDownTimer countDownTimer = new CountDownTimer(200, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            initSumInstance();//默认按综合排序加载
        }
    };
    /**
     * Rows shown by SearchAdapter. initData replaces its contents with page 1, onLoadMore appends
     * later pages, and every position read in onClick indexes into it.
     */
    private List<HotelEntity.DataBean> hotelEntities;
    /**
     * Reset to true by each first-page load and set false once a load-more page brings fewer than
     * six hotels or none.
     */
    private boolean isData = true;
    private List<Integer> pkPosition = new ArrayList<>();
    private SimpleDateFormat simpleDateFormat;
    /**
     * Date range in the yyyy-MM-dd-yyyy-MM-dd form. It goes to the calendar as timeQ and is
     * replaced by the range the calendar returns.
     */
    private String searchTime;
    private SimpleDateFormat simpleDateFormat1;

    /**
     * The order inside this method matters. Views are bound before status-bar padding and
     * listeners are applied, the intent fields are read before SearchAdapter receives region_name
     * and type, and the first search is left to the timer rather than run here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        MyStatusBarUtil.immersive(this, getResources().getColor(R.color.white));
        MyStatusBarUtil.darkMode(this, true);
        MyStatusBarUtil.setPaddingSmart(this, SearchToolBar);

        // Needed for setShadow to receive String events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Logged-in here means both a stored token and a user row stored under key "0". onResume
        // repeats this check when the screen comes back into view.
        accessToken = PreferenceUtils.getString(this, "token");
        userEntity = SQLUtils.listUserByKey("0");

        if (null != userEntity && !TextUtils.isEmpty(accessToken)) {
            isLoginSuccess2 = true;
        }

        // While the first search is pending, problemView is visible but its icon, text and reload
        // button are hidden. initData later hides it or fills it with a message.
        problemView.setVisibility(View.VISIBLE);
        problemImg.setVisibility(View.GONE);
        problemText.setVisibility(View.GONE);
        btnReload.setVisibility(View.GONE);

        // Tapping the panel area hides the panel again through initContractReduce.
        FloatDataRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initContractReduce();
            }
        });

        // This field sp keeps the PREFERENCES_ISFIRST2 file for later rereads of is_launched2. The
        // local sp declared just below shadows it only inside onCreate.
        sp = getSharedPreferences("PREFERENCES_ISFIRST2", MODE_PRIVATE);
        iS_launched2 = sp.getBoolean("is_launched2", false);

        SharedPreferences sp = getSharedPreferences("isFirstToApp", MODE_PRIVATE);
        isFirstToApp = sp.getBoolean("isFirstToApp", false);

        // The city stored under cityLoca, or an empty string if none is stored. It is only handed
        // to SearchAdapter.
        SharedPreferences spLocaCity = getSharedPreferences("City", MODE_PRIVATE);
        cityLoca = spLocaCity.getString("cityLoca", "");

        // Fills the today-to-tomorrow label and searchTime. start_date itself still comes from the
        // intent, not from this call.
        initTime();

        //获取前边信息
        Intent intent = getIntent();
        // The action string selects the room mode. An action matching none of the three branches
        // leaves type, the dates and the prices unset.
        String action = intent.getAction();
        if (action != null) {
            if (!TextUtils.isEmpty(action)) {

                // Whole-day mode takes its start day and night count from the wholeTime and
                // wholeTimeNum extras.
                if (action.equals("全日房")) {

                    wholeLocalStr = intent.getStringExtra("wholeLocalStr");//区域名称
                    wholeTime = intent.getStringExtra("wholeTime");
                    wholeTimeNum = intent.getStringExtra("wholeTimeNum");
                    wholePrice = intent.getStringExtra("wholePrice");
                    latitude = intent.getStringExtra("latitude");
                    longitude = intent.getStringExtra("longitude");
                    region_id = intent.getStringExtra("cityCode");//区域ID
                    region_name = intent.getStringExtra("region_name");//区域名称

                    type = "full_day_room";
                    start_date = wholeTime;
                    duration = wholeTimeNum;
                    // The price extra must contain a "-". For "200-600", price_min becomes "200"
                    // and price_max "600"; a value without "-" has no prices[1] and throws.
                    String[] prices = wholePrice.split("-");//"200-600"
                    price_min = prices[0];
                    price_max = prices[1];

                } else if (action.equals("钟点房")) {

                    // Hourly mode reads the same location extras as whole-day mode but fixes the
                    // duration at "1".
                    tempLocalStr = intent.getStringExtra("tempLocalStr");
                    tempTime = intent.getStringExtra("tempTime");
                    tempPrice = intent.getStringExtra("tempPrice");
                    tempPriceNum = "1";
                    latitude = intent.getStringExtra("latitude");
                    longitude = intent.getStringExtra("longitude");
                    region_id = intent.getStringExtra("cityCode");
                    region_name = intent.getStringExtra("region_name");

                    type = "hourly_room";
                    start_date = tempTime;
                    duration = tempPriceNum;
                    String[] prices = tempPrice.split("-");//"200-600"
                    price_min = prices[0];
                    price_max = prices[1];

                } else if (action.equals("竞价房")) {

                    // The third action also searches full_day_room, with the jingjiaRoomNum extra
                    // as its duration and the jingjiaPrice extra split into the price range.
                    jingjiaTime = intent.getStringExtra("jingjiaTime");
                    jingjiaPrice = intent.getStringExtra("jingjiaPrice");
                    jingjiaRoomType = intent.getStringExtra("jingjiaRoomType");
                    jingjiaRoomNum = intent.getStringExtra("jingjiaRoomNum");
                    latitude = intent.getStringExtra("latitude");
                    longitude = intent.getStringExtra("longitude");
                    region_id = intent.getStringExtra("cityCode");
                    region_name = intent.getStringExtra("region_name");

                    type = "full_day_room";
                    start_date = jingjiaTime;
                    duration = jingjiaRoomNum;
                    String[] prices = jingjiaPrice.split("-");//"200-600"
                    price_min = prices[0];
                    price_max = prices[1];
                }
            }
        }
        // Created before initContractReduce and before both adapters that receive this same
        // object.
        CompareList = new ArrayList<>();

        // Starts with the panel hidden and isReduce true, so the first tap on the floating button
        // opens it.
        initContractReduce();

        ListView data = duibiListView;

        hotelEntities = new ArrayList<>();
        // SearchAdapter is given the same hotelEntities and CompareList objects that this activity
        // later fills and notifies, plus the problem view and the floating button views.
        searchAdapter = new SearchAdapter(this, hotelEntities, problemView, isFirstToApp, searchFloatButton, FloatDataButton,
                CompareList, cityLoca, region_name, type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        searchSwipeRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        searchSwipeRecyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        searchSwipeRecyclerView.setAdapter(searchAdapter);
        // Pull-to-refresh calls onRefresh and scrolling to the end calls onLoadMore.
        searchSwipeRecyclerView.setOnLoadListener(this);

        // The first search runs from the timer's onFinish rather than directly here.
        countDownTimer.start();

        // The floating button opens or closes the panel depending on isReduce.
        searchFloatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initFloatDataButton();
            }
        });

        searchAdapter.setOnClickListener(this);

        // DuibiItemAdapter lists CompareList inside the panel. Its delete buttons reach onClick
        // with their row position as the view tag.
        duibiItemAdapter = new DuibiItemAdapter(this, CompareList, FloatNotDataTextView);
        data.setAdapter(duibiItemAdapter);
        duibiItemAdapter.setOnClickListener(this);

        data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    /**
     * Builds the default range from today to tomorrow. It writes the calendar value to searchTime
     * and the short label to tv_time1.
     */
    private void initTime() {

        simpleDateFormat = new SimpleDateFormat("MM.dd");
        simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        final Date mTodayDate = calendar.getTime();
        // Tomorrow is the current moment plus 1000*60*60*24 = 86,400,000 ms. This int product fits
        // well below 2^31 before it is widened to long.
        final Date mTomorrowDate = new Date(mTodayDate.getTime() + 1000 * 60 * 60 * 24);

        // searchTime follows the "yyyy-MM-dd-yyyy-MM-dd" pattern for today and tomorrow. The label
        // uses "MM.dd-MM.dd".
        searchTime = simpleDateFormat1.format(mTodayDate) + "-" + simpleDateFormat1.format(mTomorrowDate);
        tv_time1.setText(simpleDateFormat.format(mTodayDate) + "-" + simpleDateFormat.format(mTomorrowDate));
    }

    /**
     * EventBus delivers every posted String here on the main thread. Only the exact text
     * isFirstToAppOk hides the panel; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setShadow(String isFirstToAppOk) {
        if (isFirstToAppOk.equals("isFirstToAppOk")) {

            initContractReduce();
        }
    }

    /**
     * Hides the panel with the bottom_out animation and sets isReduce, so the next floating-button
     * tap opens it again. The controls that initContractBroad locked become clickable again when
     * the animation ends.
     */
    private void initContractReduce() {
        isReduce = true;

        FloatDataRela.setVisibility(View.GONE);

        searchLinear.setClickable(true);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
        FloatDataRela.startAnimation(animation);
        FloatDataRela.setVisibility(View.GONE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                searchLinear.setClickable(true);

                backIcon.setClickable(true);
                indexSearEdit.setClickable(true);
                mapIcon.setClickable(true);
                searchSwipeRecyclerView.setClickable(true);
                searchSwipeRecyclerView.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shows the panel with the bottom_in animation. When the animation ends it makes the search
     * bar, back icon, search field, map icon and list unclickable until initContractReduce
     * restores them.
     */
    private void initContractBroad() {
        isReduce = false;
        FloatDataRela.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        FloatDataRela.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                searchLinear.setClickable(false);//当floatButton展开以后，点击空白区域不能再将页面上移
                backIcon.setClickable(false);
                indexSearEdit.setClickable(false);
                mapIcon.setClickable(false);
                searchSwipeRecyclerView.setClickable(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Loads one page with the given sort and direction and replaces the whole list with the
     * result. Every caller sets pageNum to 1 first. type1 and desc are sent only when non-blank,
     * so an empty orderByType leaves the order to the server.
     */
    private void initData(String type1, String desc, int pageNum) {

        // Reread from preferences so that a guide flag committed by an earlier response is seen
        // here.
        iS_launched2 = sp.getBoolean("is_launched2", false);
        // Without a network no request is made. The list is emptied and the offline icon, text and
        // reload button take its place.
        if (NetWorkUtils.isNetAvailable(this)) {

            isData = true;
            problemView.setVisibility(View.GONE);
            problemImg.setVisibility(View.GONE);
            problemText.setVisibility(View.GONE);
            btnReload.setVisibility(View.GONE);

            // Maps the room mode to the API's type value. Any other value leaves typeCur as the
            // previous request set it.
            if (type.equals("full_day_room")) {
                typeCur = "full_day";
            } else if (type.equals("hourly_room")) {
                typeCur = "hourly";
            }

            Map<String, String> initDataMap = new HashMap<>();
            initDataMap.put("type", typeCur);
            initDataMap.put("start_date", start_date);
            initDataMap.put("duration", duration);
            initDataMap.put("price_min", price_min);
            initDataMap.put("price_max", price_max);
            initDataMap.put("region_id", region_id);
            initDataMap.put("page", "" + pageNum);
            if (null != desc && !TextUtils.isEmpty(desc.trim())) {
                initDataMap.put("desc", desc);
            }
            if (null != type1 && !TextUtils.isEmpty(type1.trim())) {
                initDataMap.put("order_by", type1);
            }

            // A missing token sends a null Authorization value instead of "Bearer " with nothing
            // after it.
            if (null != accessToken && !TextUtils.isEmpty(accessToken)) {
                accessToken2 = "Bearer " + accessToken;
            } else {
                accessToken2 = null;
            }
            // If either coordinate is "0", both are left out of the query.
            if (!longitude.equals("0") && !latitude.equals("0")) {
                initDataMap.put("longitude", longitude);
                initDataMap.put("latitude", latitude);
            }

            String searchJSON = new Gson().toJson(initDataMap);

            // Tagged with this activity and cached under the same key that onLoadMore uses. The
            // map entries are sent as request parameters, and the results are observed on the main
            // thread.
            Subscription searchSubscribe = OkGo.get("https://api.hotel-search.example" + Constant.SEARCHBODY)
                    .tag(this)
                    .cacheKey("initDataSearchActivity")
                    .headers("Authorization", accessToken2)
                    .params(initDataMap, false)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {

                        // The progress dialog opens on subscription. Both the onNext and onError
                        // paths below dismiss it.
                        @Override
                        public void call() {
                            showProgress("搜索中···");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            searchSwipeRecyclerView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request empties the list, turns load-more off and shows the
                            // data-error message with a reload button.
                            searchSwipeRecyclerView.setVisibility(View.VISIBLE);
                            searchSwipeRecyclerView.complete();
                            searchSwipeRecyclerView.setLoadMoreEnable(false);
                            dismissDialog();

                            hotelEntities.clear();
                            searchAdapter.notifyDataSetChanged();

                            problemView.setVisibility(View.VISIBLE);
                            problemImg.setVisibility(View.VISIBLE);
                            problemText.setVisibility(View.VISIBLE);
                            btnReload.setVisibility(View.VISIBLE);
                            problemImg.setImageResource(R.mipmap.notpage);
                            problemText.setText(R.string.errorHotelData);
                            btnReload.setText(R.string.notDatareloadtext);
                        }

                        @Override
                        public void onNext(String s) {
                            // The body is parsed into HotelEntity. A missing entity or a status
                            // other than 200 shows the error view with reload. A 200 whose data is
                            // null or empty shows the no-hotels message without reload.
                            searchSwipeRecyclerView.setVisibility(View.VISIBLE);

                            problemView.setVisibility(View.GONE);
                            dismissDialog();
                            searchSwipeRecyclerView.complete();

                            HotelEntity hotelEntity = new Gson().fromJson(s, HotelEntity.class);

                            if (hotelEntity != null) {
                                if (hotelEntity.getStatus_code() == 200) {
                                    List<HotelEntity.DataBean> hotelEntityData = hotelEntity.getData();
                                    if (null != hotelEntityData) {
                                        if (hotelEntityData.size() > 0) {
                                            problemView.setVisibility(View.GONE);
                                            // On the first non-empty result ever, the guide may
                                            // open the panel. The flag is then committed, so later
                                            // searches skip the guide.
                                            if (!iS_launched2) {
                                                initSetGuide();
                                                SharedPreferences sp = getSharedPreferences("PREFERENCES_ISFIRST2", MODE_PRIVATE);
                                                SharedPreferences.Editor edit = sp.edit();
                                                edit.putBoolean("is_launched2", true);
                                                edit.commit();
                                            }
                                            // Six or more hotels means more pages may follow. A
                                            // page of four hotels, for example, turns load-more
                                            // off.
                                            if (hotelEntityData.size() >= 6) {
                                                searchSwipeRecyclerView.setLoadMoreEnable(true);
                                            } else {
                                                searchSwipeRecyclerView.setLoadMoreEnable(false);
                                            }
                                            // Page 1 replaces every row, and CompareList is
                                            // cleared so picks from the previous results do not
                                            // carry over.
                                            hotelEntities.clear();

                                            hotelEntities.addAll(hotelEntityData);
                                            CompareList.clear();
                                            duibiItemAdapter.notifyDataSetChanged();
                                            searchAdapter.notifyDataSetChanged();
                                        } else {
                                            searchSwipeRecyclerView.setLoadMoreEnable(false);
                                            hotelEntities.clear();
                                            searchAdapter.notifyDataSetChanged();

                                            problemView.setVisibility(View.VISIBLE);
                                            problemImg.setVisibility(View.VISIBLE);
                                            problemText.setVisibility(View.VISIBLE);
                                            btnReload.setVisibility(View.GONE);
                                            problemImg.setImageResource(R.mipmap.notpage);
                                            problemText.setText(R.string.notHotelData);
                                        }
                                    } else {
                                        searchSwipeRecyclerView.setLoadMoreEnable(false);
                                        hotelEntities.clear();
                                        searchAdapter.notifyDataSetChanged();

                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.GONE);
                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.notHotelData);
                                    }
                                } else {
                                    searchSwipeRecyclerView.setLoadMoreEnable(false);
                                    hotelEntities.clear();
                                    searchAdapter.notifyDataSetChanged();

                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.VISIBLE);
                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.errorHotelData);
                                    btnReload.setText(R.string.notDatareloadtext);
                                }
                            } else {

                                searchSwipeRecyclerView.setLoadMoreEnable(false);
                                hotelEntities.clear();
                                searchAdapter.notifyDataSetChanged();

                                problemView.setVisibility(View.VISIBLE);
                                problemImg.setVisibility(View.VISIBLE);
                                problemText.setVisibility(View.VISIBLE);
                                btnReload.setVisibility(View.VISIBLE);
                                problemImg.setImageResource(R.mipmap.notpage);
                                problemText.setText(R.string.errorHotelData);
                                btnReload.setText(R.string.notDatareloadtext);
                            }
                        }
                    });
            // Added to the inherited mSubscriptions together with the other requests started here.
            mSubscriptions.add(searchSubscribe);
        } else {

            hotelEntities.clear();
            searchAdapter.notifyDataSetChanged();

            problemView.setVisibility(View.VISIBLE);
            problemImg.setVisibility(View.VISIBLE);
            problemText.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            problemImg.setImageResource(R.mipmap.notwifi);
            problemText.setText(R.string.notwift);
            btnReload.setText(R.string.notwifireloadtext);
        }
    }

    /**
     * Opens the comparison panel as a first-result hint unless isFirstToApp is set.
     */
    private void initSetGuide() {

        if (!isFirstToApp) {

            initContractBroad();
        }

    }

    /**
     * ButterKnife routes clicks on the listed header and panel views to this method.
     */
    @OnClick({R.id.backIcon, R.id.sumLinear, R.id.distanceLinear, R.id.priceLinear, R.id.tv_time1, R.id.evalueLinear,
            R.id.FloatDataButton, R.id.indexSearEdit, R.id.mapIcon, R.id.btnReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIcon:

                finish();

                break;
            // Opens a range calendar preset to searchTime. Its answer comes back to
            // onActivityResult under request code 0X74.
            case R.id.tv_time1:
                Intent intentSearch = new Intent(this, MonthTimeActivity.class);
                intentSearch.setAction("SearchActToMo");
                intentSearch.putExtra("isSingle", false);
                intentSearch.putExtra("timeQ", searchTime);
                startActivityForResult(intentSearch, 0X74);
                break;
            // The search field opens a separate search screen that carries the current mode,
            // dates, location and region, rather than accepting text here.
            case R.id.indexSearEdit:
                //跳转到模糊搜索页面
                Intent intentToMoh = new Intent(this, MoHuSearchActivity.class);
                intentToMoh.setAction("IndexToMohu");
                intentToMoh.putExtra("duration", duration + "");
                intentToMoh.putExtra("type", type);
                intentToMoh.putExtra("longitude", "" + longitude);
                intentToMoh.putExtra("latitude", "" + latitude);
                intentToMoh.putExtra("start_date", "" + start_date);
                intentToMoh.putExtra("cityCode", region_id);
                intentToMoh.putExtra("region_name", region_name + "");
                startActivity(intentToMoh);

                break;
            // The map screen receives every search field, including the current sort and
            // direction. Because each is concatenated with "", a null field arrives as the text
            // "null".
            case R.id.mapIcon:
                //搜索页面的Map图标
                Intent intent = new Intent(this, PKMapActivity3.class);
                intent.setAction("SEARCHTOMAP");
                intent.putExtra("type", type + "");
                intent.putExtra("longitude", longitude + "");
                intent.putExtra("latitude", latitude + "");
                intent.putExtra("start_date", start_date + "");
                intent.putExtra("duration", duration + "");
                intent.putExtra("price_min", price_min + "");
                intent.putExtra("price_max", price_max + "");
                intent.putExtra("order_by", orderByType + "");
                intent.putExtra("region_id", region_id);
                intent.putExtra("desc", desc + "");
                intent.putExtra("region_name", region_name + "");
                startActivity(intent);
                break;
            case R.id.sumLinear:
                initSumInstance();
                break;
            case R.id.distanceLinear:
                initCheckInstance();
                break;
            case R.id.priceLinear:
                initCheckPrice();
                break;
            case R.id.evalueLinear:
                initCheckEvalue();
                break;
            case R.id.FloatDataButton:

                // Comparing needs at least two entries. The list never holds more than four,
                // because the iv_pk case in onClick refuses a fifth.
                if (CompareList.size() > 1) {
                    getPkData(CompareList);
                    Log.i("CompareList", CompareList.toString());
                } else {
                    Toast.makeText(this, "至少要两家酒店才能比价", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnReload:
                // Reload retries page 1 with the current sort and direction.
                pageNum = 1;
                initData(orderByType, desc, pageNum);
                break;
            default:
                break;
        }
    }

    /**
     * Joins the id part of each "id,name" entry with underscores; for example, entries "12,A" and
     * "34,B" give hotel_ids "12_34". Lists of size 2, 3 or 4 are handled, matching the limits set
     * by the callers. The search fields plus hotel_ids go to PKActivity inside a SerMap under the
     * KEY extra.
     */
    private void getPkData(ArrayList<String> HotelList) {

        String hotel_ids = "";
        if (HotelList.size() == 2) {
            String[] id1 = HotelList.get(0).split(",");
            String[] id2 = HotelList.get(1).split(",");
            hotel_ids = id1[0] + "_" + id2[0];
        } else if (HotelList.size() == 3) {
            String[] id1 = HotelList.get(0).split(",");
            String[] id2 = HotelList.get(1).split(",");
            String[] id3 = HotelList.get(2).split(",");
            hotel_ids = id1[0] + "_" + id2[0] + "_" + id3[0];
        } else if (HotelList.size() == 4) {
            String[] id1 = HotelList.get(0).split(",");
            String[] id2 = HotelList.get(1).split(",");
            String[] id3 = HotelList.get(2).split(",");
            String[] id4 = HotelList.get(3).split(",");
            hotel_ids = id1[0] + "_" + id2[0] + "_" + id3[0] + "_" + id4[0];
        }

        // Same type mapping as in initData, so the compare screen receives full_day or hourly.
        if (type.equals("full_day_room")) {
            typeCur = "full_day";
        } else if (type.equals("hourly_room")) {
            typeCur = "hourly";
        }

        HashMap<String, String> initDataMap = new HashMap<>();
        initDataMap.put("type", typeCur);
        initDataMap.put("start_date", start_date);
        initDataMap.put("duration", duration);
        initDataMap.put("price_min", price_min);
        initDataMap.put("price_max", price_max);
        initDataMap.put("region_id", region_id);
        initDataMap.put("hotel_ids", hotel_ids);
        // The same coordinate rule as the list query: if either value is "0", both are left out.
        if (!longitude.equals("0") && !latitude.equals("0")) {
            initDataMap.put("longitude", longitude);
            initDataMap.put("latitude", latitude);
        }

        Intent intentFloatDataButton = new Intent(this, PKActivity.class);
        intentFloatDataButton.setAction("SearchToPkActivity");
        Bundle bundle = new Bundle();
        SerMap serMap = new SerMap();
        serMap.setMap(initDataMap);
        bundle.putSerializable("KEY", serMap);
        intentFloatDataButton.putExtras(bundle);

        startActivity(intentFloatDataButton);
    }

    /**
     * Default order: clears the sort field and direction, greys the other three headers and their
     * arrows, marks this header red and reloads page 1. The three direction flags are not reset,
     * so each header continues from its own last state.
     */
    private void initSumInstance() {

        orderByType = "";
        desc = "";
        distanceImg.setImageResource(R.mipmap.upgray);
        priceImg.setImageResource(R.mipmap.upgray);
        evalueImg.setImageResource(R.mipmap.upgray);
        sumTittle.setTextColor(getResources().getColor(R.color.text_red_color));
        distanceTittle.setTextColor(Color.GRAY);
        priceTittle.setTextColor(Color.GRAY);
        evalueTittle.setTextColor(Color.GRAY);

        pageNum = 1;
        initData(orderByType, desc, pageNum);
    }

    /**
     * Alternates on each tap. With isStartPriceAsc true it sorts by price with an empty desc and
     * an up arrow; otherwise it sends SEARCH_DESC with a down arrow. Tapping three times gives
     * ascending, then descending, then ascending.
     */
    private void initCheckPrice() {

        if (isStartPriceAsc) {
            orderByType = Constant.SEARCH_PRICE;
            desc = "";
            distanceImg.setImageResource(R.mipmap.upgray);
            priceImg.setImageResource(R.mipmap.upgreen);
            evalueImg.setImageResource(R.mipmap.upgray);
            sumTittle.setTextColor(Color.GRAY);
            distanceTittle.setTextColor(Color.GRAY);
            priceTittle.setTextColor(getResources().getColor(R.color.text_red_color));
            evalueTittle.setTextColor(Color.GRAY);

            pageNum = 1;
            initData(orderByType, desc, pageNum);

            // initData never reads this flag, so flipping it after the request has started changes
            // nothing for this request.
            isStartPriceAsc = false;
        } else if (!isStartPriceAsc) {

            orderByType = Constant.SEARCH_PRICE;
            desc = Constant.SEARCH_DESC;
            distanceImg.setImageResource(R.mipmap.upgray);
            priceImg.setImageResource(R.mipmap.downgreen);
            evalueImg.setImageResource(R.mipmap.upgray);
            sumTittle.setTextColor(Color.GRAY);
            distanceTittle.setTextColor(Color.GRAY);
            priceTittle.setTextColor(getResources().getColor(R.color.text_red_color));
            evalueTittle.setTextColor(Color.GRAY);

            isStartPriceAsc = true;
            pageNum = 1;
            initData(orderByType, desc, pageNum);
        }

    }

    /**
     * Same alternation as initCheckPrice, applied to the SEARCH_EVALUE field, its arrow image and
     * the isStartEvalueAsc flag.
     */
    private void initCheckEvalue() {

        if (isStartEvalueAsc) {
            orderByType = Constant.SEARCH_EVALUE;
            desc = "";
            distanceImg.setImageResource(R.mipmap.upgray);
            priceImg.setImageResource(R.mipmap.upgray);
            evalueImg.setImageResource(R.mipmap.upgeen);
            sumTittle.setTextColor(Color.GRAY);
            distanceTittle.setTextColor(Color.GRAY);
            priceTittle.setTextColor(Color.GRAY);
            evalueTittle.setTextColor(getResources().getColor(R.color.text_red_color));

            isStartEvalueAsc = false;

            pageNum = 1;
            initData(orderByType, desc, pageNum);
        } else if (!isStartEvalueAsc) {

            orderByType = Constant.SEARCH_EVALUE;
            desc = Constant.SEARCH_DESC;
            distanceImg.setImageResource(R.mipmap.upgray);
            priceImg.setImageResource(R.mipmap.upgray);
            evalueImg.setImageResource(R.mipmap.downgreen);
            sumTittle.setTextColor(Color.GRAY);
            distanceTittle.setTextColor(Color.GRAY);
            priceTittle.setTextColor(Color.GRAY);
            evalueTittle.setTextColor(getResources().getColor(R.color.text_red_color));

            isStartEvalueAsc = true;

            pageNum = 1;
            initData(orderByType, desc, pageNum);
        }

    }

    /**
     * Same alternation for the SEARCH_DISTANCE field. It uses the distance header and
     * isStartStanceAsc, and the first tap also marks the distance arrow.
     */
    private void initCheckInstance() {

        if (isStartStanceAsc) {
            orderByType = Constant.SEARCH_DISTANCE;
            desc = "";
            distanceImg.setImageResource(R.mipmap.upgeen);
            priceImg.setImageResource(R.mipmap.upgray);
            evalueImg.setImageResource(R.mipmap.upgray);
            sumTittle.setTextColor(Color.GRAY);
            distanceTittle.setTextColor(getResources().getColor(R.color.text_red_color));
            priceTittle.setTextColor(Color.GRAY);
            evalueTittle.setTextColor(Color.GRAY);

            isStartStanceAsc = false;

            pageNum = 1;
            initData(orderByType, desc, pageNum);
        } else if (!isStartStanceAsc) {

            orderByType = Constant.SEARCH_DISTANCE;
            desc = Constant.SEARCH_DESC;
            distanceImg.setImageResource(R.mipmap.downgreen);
            priceImg.setImageResource(R.mipmap.upgray);
            evalueImg.setImageResource(R.mipmap.upgray);
            sumTittle.setTextColor(Color.GRAY);
            distanceTittle.setTextColor(getResources().getColor(R.color.text_red_color));
            priceTittle.setTextColor(Color.GRAY);
            evalueTittle.setTextColor(Color.GRAY);

            isStartStanceAsc = true;
            pageNum = 1;
            initData(orderByType, desc, pageNum);
        }
    }


    /**
     * Toggles the panel based on isReduce.
     */
    private void initFloatDataButton() {
        if (isReduce) {
            initContractBroad();
        } else {
            initContractReduce();
        }
    }

    /**
     * Handles clicks from rows of both adapters. Positions come from view tags, which must hold
     * the item's index in hotelEntities or CompareList. HotelImg uses a tag keyed by its own id;
     * the other cases read the default tag.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.duibiItemDelet: //删除对比列表中的一项
                // The cast unboxes an Integer tag, so remove(int) drops the entry at that index
                // rather than a matching value.
                int duibiItemDeletPosition = (int) v.getTag();
                CompareList.remove(duibiItemDeletPosition);
                duibiItemAdapter.notifyDataSetChanged();
                break;

            case R.id.HotelImg: //酒店图片
                int positionHotelImg = (int) v.getTag(R.id.HotelImg);
                type = this.type;
                HotelEntity.DataBean dataBeanHotelImg = hotelEntities.get(positionHotelImg);
                Intent intentHotelImg = new Intent(this, HotelDetailActivity.class);
                intentHotelImg.setAction("searchHotelEntity");
                intentHotelImg.putExtra("HotelEntity.DataBean", dataBeanHotelImg);
                // The detail screen receives start date, room mode and duration packed into one
                // comma-separated extra, like "<start_date>,full_day_room,2".
                intentHotelImg.putExtra("start_date", start_date + "," + type + "," + duration);
                startActivity(intentHotelImg);
                break;

            case R.id.hotelNameText:

                int namePosition = (int) v.getTag();
                HotelEntity.DataBean nameDataBean = hotelEntities.get(namePosition);
                Intent nameIntent = new Intent(this, HotelDetailActivity.class);
                nameIntent.setAction("searchHotelEntity");
                nameIntent.putExtra("HotelEntity.DataBean", nameDataBean);
                nameIntent.putExtra("start_date", start_date + "," + type + "," + duration);
                startActivity(nameIntent);
                break;

            case R.id.btnPreOrderVip: //预定
            case R.id.btnPreOrder:
                int position = (int) v.getTag();
                HotelEntity.DataBean dataBean = hotelEntities.get(position);
                Intent intent = new Intent(this, HotelDetailActivity.class);
                intent.setAction("searchHotelEntity");
                intent.putExtra("HotelEntity.DataBean", dataBean);
                intent.putExtra("start_date", start_date + "," + type + "," + duration);
                startActivity(intent);
                break;

            case R.id.iv_pk: //PK
                int pkImgPosition = (int) v.getTag();
                HotelEntity.DataBean pkImgPositionDataBean = hotelEntities.get(pkImgPosition);
                // The compare key joins id and name with a comma. Tapping the same hotel twice
                // gives an equal string, so the second tap removes it.
                compareId = pkImgPositionDataBean.getId() + "," + pkImgPositionDataBean.getName();
                if (!CompareList.contains(compareId)) {//集合里没有
                    // Up to four hotels can be added. A fifth tap only shows a toast.
                    if (CompareList.size() < 4) {//小于4家可以继续添加,第一次是0
                        CompareList.add(compareId);
                        duibiItemAdapter.notifyDataSetChanged();
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, "最多可对比四家酒店", Toast.LENGTH_SHORT).show();
                    }
                    Log.i("compareID-->", compareId);
                } else {

                    // compareId is a String, so this removes the entry by value, not by index.
                    CompareList.remove(compareId);
                    duibiItemAdapter.notifyDataSetChanged();
                    searchAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.is_favorite: //收藏
                // Favorites need both a user row and a token. Without them the login screen opens,
                // and onResume reads the new login when the user returns.
                if (null != userEntity && !TextUtils.isEmpty(accessToken)) {
                    isLoginSuccess2 = true;
                    int favoritePosition = (int) v.getTag();
                    HotelEntity.DataBean favoriteDataBean = hotelEntities.get(favoritePosition);
                    is_voted = favoriteDataBean.isIs_voted();
                    indexOf = hotelEntities.indexOf(favoriteDataBean);
                    // Stored in the field because initColecting and initUnColecting build their
                    // URL from hotelIdLast, not from the position they receive.
                    hotelIdLast = favoriteDataBean.getId();

                    initColect(indexOf, is_voted);
                } else {
                    isLoginSuccess2 = false;
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                }
                break;
        }
    }


    /**
     * Picks the request from the row's current state: a hotel that is not yet favorited is POSTed,
     * a favorited one is DELETEd, both on the same URL.
     */
    private void initColect(int favoritePosition, boolean is_voted) {
        if (is_voted == false) {
            initColecting(favoritePosition);
        } else if (is_voted == true) {
            initUnColecting(favoritePosition);
        }
    }

    /**
     * POSTs to the favorite URL for hotelIdLast with the bearer token. On status 200 it sets
     * is_voted and reloads page 1 through onRefresh, so the rows show the server's new state.
     */
    private void initColecting(final int favoritePosition) {

        Subscription colectSubscribe = OkGo.post("https://api.hotel-search.example" + Constant.COLECTBADYQ + hotelIdLast + Constant.COLECTBADYH)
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
                        // Network failures go to the inherited mRespHandler rather than to a toast
                        // here.
                        mRespHandler.handleFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        // A blank body, or a body that is not JSON, dismisses the dialog and shows
                        // the failure message.
                        if (!TextUtils.isEmpty(s) && s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // getInt throws JSONException when status_code is missing or not a
                                // number, and the catch below turns that into the failure toast.
                                int status_code = jsonObject.getInt("status_code");
                                if (status_code == 200) {
                                    dismissDialog();
                                    is_voted = true;
                                    onRefresh();
                                    Toast.makeText(SearchActivity.this, "收藏成功!", Toast.LENGTH_SHORT).show();
                                } else {
                                    dismissDialog();
                                    is_voted = false;
                                    Toast.makeText(SearchActivity.this, "收藏失败!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismissDialog();
                                Toast.makeText(SearchActivity.this, "收藏失败!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dismissDialog();
                            Toast.makeText(SearchActivity.this, "收藏失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        mSubscriptions.add(colectSubscribe);
    }

    /**
     * The DELETE counterpart of initColecting. Success clears is_voted and reloads page 1, while
     * any other status keeps is_voted true.
     */
    private void initUnColecting(final int favoritePosition) {

        Subscription unColectSubscribe = OkGo.delete("https://api.hotel-search.example" + Constant.COLECTBADYQ + hotelIdLast + Constant.COLECTBADYH)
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
                        // A blank body skips parsing and shows the cancel-failure toast.
                        if (!TextUtils.isEmpty(s) && s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int status_code = jsonObject.getInt("status_code");
                                if (status_code == 200) {
                                    dismissDialog();
                                    is_voted = false;
                                    onRefresh();
                                    Toast.makeText(SearchActivity.this, "取消收藏成功!", Toast.LENGTH_SHORT).show();
                                } else {
                                    dismissDialog();
                                    is_voted = true;
                                    Toast.makeText(SearchActivity.this, "取消收藏失败!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismissDialog();
                                Toast.makeText(SearchActivity.this, "取消收藏失败!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dismissDialog();
                            Toast.makeText(SearchActivity.this, "取消收藏失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        mSubscriptions.add(unColectSubscribe);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Page number last requested. It is reset to 1 before each full reload, raised by onLoadMore,
     * and lowered again when a load-more request fails or cannot start.
     */
    int pageNum = 1; //页数

    /**
     * Reloads page 1 with the current sort and direction. The favorite callbacks and the calendar
     * result also reload through this method.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        initData(orderByType, desc, pageNum);
    }

    /**
     * Requests the next page with the same query fields as initData but appends the rows instead
     * of replacing them, so existing rows and CompareList stay.
     */
    @Override
    public void onLoadMore() {
        // The page number is raised before the request and lowered again on error or when offline,
        // so the next scroll asks for the same page. For example, a failed page 2 returns pageNum
        // to 1, and the next attempt asks for 2 again.
        pageNum++;

        searchSwipeRecyclerView.setLoadMoreEnable(true);
        problemView.setVisibility(View.GONE);
        problemImg.setVisibility(View.GONE);
        problemText.setVisibility(View.GONE);
        btnReload.setVisibility(View.GONE);
        if (NetWorkUtils.isNetAvailable(this)) {

            iS_launched2 = sp.getBoolean("is_launched2", false);

            if (type.equals("full_day_room")) {
                typeCur = "full_day";
            } else if (type.equals("hourly_room")) {
                typeCur = "hourly";
            }

            Map<String, String> initDataMap = new HashMap<>();
            initDataMap.put("type", typeCur);
            initDataMap.put("start_date", start_date);
            initDataMap.put("duration", duration);
            initDataMap.put("price_min", price_min);
            initDataMap.put("price_max", price_max);
            initDataMap.put("region_id", region_id);
            initDataMap.put("page", "" + pageNum);
            if (null != desc && !TextUtils.isEmpty(desc.trim())) {
                initDataMap.put("desc", desc);
            }
            // Unlike initData, the sort field and direction are read straight from the fields
            // rather than passed in.
            if (null != orderByType && !TextUtils.isEmpty(orderByType.trim())) {
                initDataMap.put("order_by", orderByType);
            }
            String searchJSON = new Gson().toJson(initDataMap);

            if (null != accessToken && !TextUtils.isEmpty(accessToken)) {
                accessToken2 = "Bearer " + accessToken;
            } else {
                accessToken2 = null;
            }
            // Same coordinate rule as the first-page query.
            if (!longitude.equals("0") && !latitude.equals("0")) {
                initDataMap.put("longitude", longitude);
                initDataMap.put("latitude", latitude);
            }

            Subscription searchSubscribe = OkGo.get("https://api.hotel-search.example" + Constant.SEARCHBODY)
                    .tag(this)
                    .cacheKey("initDataSearchActivity")
                    .headers("Authorization", accessToken2)
                    .params(initDataMap, false)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {

                            if (isData) {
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
                            // Steps the page back so the failed page is requested again next time.
                            pageNum--;
                            searchSwipeRecyclerView.stopLoadingMore();
                        }

                        @Override
                        public void onNext(String s) {

                            problemView.setVisibility(View.GONE);
                            dismissDialog();
                            searchSwipeRecyclerView.stopLoadingMore();

                            HotelEntity hotelEntity = new Gson().fromJson(s, HotelEntity.class);

                            if (hotelEntity != null) {
                                if (hotelEntity.getStatus_code() == 200) {
                                    if (hotelEntity.toString().length() > 50) {
                                        List<HotelEntity.DataBean> data = hotelEntity.getData();
                                        if (null != data) {
                                            if (data.size() > 0) {

                                                problemView.setVisibility(View.GONE);
                                                if (!iS_launched2) {
                                                    initSetGuide();
                                                    SharedPreferences sp = getSharedPreferences("PREFERENCES_ISFIRST2", MODE_PRIVATE);
                                                    SharedPreferences.Editor edit = sp.edit();
                                                    edit.putBoolean("is_launched2", true);
                                                    edit.commit();
                                                }
                                                searchAdapter.notifyDataSetChanged();
                                                // A page of fewer than six hotels shows the no-more
                                                // footer and ends paging, the same six-row threshold
                                                // that initData uses to enable load-more.
                                                if (data.size() < 6) {
                                                    searchSwipeRecyclerView.onNoMore("没有更多酒店");
                                                    isData = false;
                                                }
                                                searchSwipeRecyclerView.stopLoadingMore();

                                                // Rows are appended after the first notify; the
                                                // notify calls below refresh the list with them.
                                                hotelEntities.addAll(data);
                                                System.out.println("Hotel count second : " + hotelEntities.size());
                                                duibidataBeanList.clear();
                                                duibiItemAdapter.notifyDataSetChanged();
                                                searchAdapter.notifyDataSetChanged();
                                            } else {
                                                searchSwipeRecyclerView.onNoMore("没有更多酒店");
                                                isData = false;
                                                searchSwipeRecyclerView.stopLoadingMore();
                                                searchAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            searchSwipeRecyclerView.onNoMore("没有更多酒店");
                                            isData = false;
                                            searchSwipeRecyclerView.stopLoadingMore();
                                            searchAdapter.notifyDataSetChanged();
                                        }
                                    } else {

                                        searchSwipeRecyclerView.onNoMore("没有更多酒店");
                                        isData = false;
                                        searchSwipeRecyclerView.stopLoadingMore();
                                        searchAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A status other than 200 while loading more empties every
                                    // loaded row and shows the no-hotels message with reload.
                                    searchSwipeRecyclerView.stopLoadingMore();
                                    hotelEntities.clear();
                                    searchAdapter.notifyDataSetChanged();

                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.VISIBLE);
                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.notHotelData);
                                    btnReload.setText(R.string.notDatareloadtext);

                                }
                            } else {
                                searchSwipeRecyclerView.stopLoadingMore();
                                hotelEntities.clear();
                                searchAdapter.notifyDataSetChanged();

                                problemView.setVisibility(View.VISIBLE);
                                problemImg.setVisibility(View.VISIBLE);
                                problemText.setVisibility(View.VISIBLE);
                                btnReload.setVisibility(View.VISIBLE);
                                problemImg.setImageResource(R.mipmap.notpage);
                                problemText.setText(R.string.notHotelData);
                                btnReload.setText(R.string.notDatareloadtext);
                            }

                        }
                    });
            mSubscriptions.add(searchSubscribe);
        } else {
            // Offline: the page is stepped back, the list is emptied and the no-network view with
            // reload is shown.
            pageNum--;
            searchSwipeRecyclerView.stopLoadingMore();
            hotelEntities.clear();
            searchAdapter.notifyDataSetChanged();

            problemView.setVisibility(View.VISIBLE);
            problemImg.setVisibility(View.VISIBLE);
            problemText.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            problemImg.setImageResource(R.mipmap.notwifi);
            problemText.setText(R.string.notwift);
            btnReload.setText(R.string.notwifireloadtext);
        }

    }

    /**
     * Rereads the token and user each time the screen resumes, for example after the login screen
     * opened by the favorite button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        accessToken = PreferenceUtils.getString(this, "token");
        userEntity = SQLUtils.listUserByKey("0");

        // isLoginSuccess2 only changes from false to true here.
        if (!isLoginSuccess2) {
            if (null != userEntity && !TextUtils.isEmpty(accessToken)) {
                isLoginSuccess2 = true;
            }
        }
    }

    /**
     * Cancels the timer so its onFinish cannot start a search during teardown, and unregisters
     * from EventBus to match the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles only the calendar's answer (request 0X74, result 0XCF) with data present. Every
     * result still reaches the superclass afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            if (requestCode == 0X74 && resultCode == 0XCF) {
                String selectedTimeStr = data.getStringExtra("selectedTimeStr");
                String[] split = selectedTimeStr.split("-");

                // selectedTimeStr must split on "-" into at least six fields, in the
                // yyyy-MM-dd-yyyy-MM-dd shape that initTime also builds for searchTime. Fields 1, 2,
                // 4 and 5 are rebuilt into the same "MM.dd-MM.dd" label that initTime writes, and
                // fewer fields throw. This local start_date shadows the field; the field, the
                // nights of a whole-day search and searchTime are set below, and the list reloads.
                String start_date = split[1] + "." + split[2];
                String end_date = split[4] + "." + split[5];

                tv_time1.setText(start_date + "-" + end_date);
                searchTime = selectedTimeStr;
                // Fields 0 to 2 are joined again as yyyy-MM-dd for the query.
                this.start_date = split[0] + "-" + split[1] + "-" + split[2];
                // For whole-day rooms, nights are the millisecond gap between the two dates
                // divided by 86,400,000. An end date three days after the start gives 259,200,000
                // / 86,400,000 = 3. Hourly searches keep their duration.
                if (type.equals("full_day_room")) {
                    try {
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                        long nights = (dayFormat.parse(split[3] + "-" + split[4] + "-" + split[5]).getTime()
                                - dayFormat.parse(this.start_date).getTime()) / (24 * 3600 * 1000);
                        duration = nights + "";
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Reloads page 1 with the new range and the current sort.
                onRefresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
