/*
 * Shows a hotel search screen: each change to the search text sends a keyword query and lists the
 * matching hotels, and a grid shows hotels picked before. onCreate reads the search context from
 * the launching intent, fills the history grid from the SQLUtils table and hooks the text box, the
 * keyboard search key and both lists. initCheckHistory builds the request from that context and
 * the current keyword, cancels the previous request, and on the main thread either refills
 * SearchStrs or shows the problem view with a message. Tapping a result opens HotelDetailActivity
 * and records that hotel in the history table. The user token is read from preferences in onCreate
 * and again in every onResume.
 */
package com.selvonix.woyuehui.index.mohusearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.HotelAdapter;
import com.selvonix.woyuehui.adapter.SearchItemAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.MoHuSearchEntity;
import com.selvonix.woyuehui.entity.SearchHistoryHotelEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.utils.NetWorkUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;
import com.selvonix.woyuehui.utils.statuslayout.StatusLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class MoHuSearchActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.searchTopRela)
    StatusLinearLayout searchTopRela;
    @BindView(R.id.searchHistoryGrideView)
    GridView searchHistoryGrideView;
    @BindView(R.id.searchListView)
    ListView searchListView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.mohuSearchLine)
    LinearLayout mohuSearchLine;
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    @BindView(R.id.btnReload)
    TextView btnReload;
    @BindView(R.id.problemView)
    LinearLayout problemView;
    @BindView(R.id.mohuSearchRela)
    FrameLayout mohuSearchRela;
    @BindView(R.id.searchHistoryLine)
    LinearLayout searchHistoryLine;
    /**
     * The search context stays null unless the intent action is "IndexToMohu"; the request then
     * sends these values as the text "null", because of the + "" used there.
     */
    private String start_date;
    private String duration;
    private String type;
    /**
     * Latest search text, kept so the reload button can repeat the same query.
     */
    private String keywordthis;
    private String longitude;
    private String latitude;
    /**
     * Rows read from the history table; historyStrs is the adapter's own list and is refilled from
     * these with clear and addAll, so the adapter keeps the same list instance.
     */
    private List<SearchHistoryHotelEntity> searchHistoryHotelEntities;
    private List<SearchHistoryHotelEntity> historyStrs;
    /**
     * The list hotelAdapter displays; every response replaces its contents in place, so list
     * positions match result positions.
     */
    private List<MoHuSearchEntity.DataBean> SearchStrs;
    private SearchItemAdapter searchItemAdapter, searchItemAdapter2;
    private HotelAdapter hotelAdapter;
    /**
     * accessToken is the raw stored token; accessToken2 is the Authorization header value built
     * from it before each request.
     */
    private String accessToken, accessToken2;
    /**
     * City code from the intent; initCheckHistory overwrites its last two characters with "00"
     * before sending it.
     */
    private String region_id;
    private MoHuSearchEntity.DataBean dataBean;
    /**
     * Subscription of the request in flight, kept so a newer keystroke can cancel it before an
     * older answer arrives.
     */
    private Subscription searchSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        setTransparentStatusBar();
        setContentView(R.layout.activity_mo_hu_search);
        // 绑定控件
        ButterKnife.bind(this);
        //初始化表头
        toolbarLeftImg.setImageResource(R.mipmap.close_white);
        toolbarCenterText.setText("搜索");
        // The right toolbar text is hidden and made unclickable on this screen.
        toolbarRightText.setVisibility(View.GONE);
        toolbarRightText.setClickable(false);
        toolbarRightText.setText("确定");
        //获取用户标识
        accessToken = PreferenceUtils.getString(MoHuSearchActivity.this, "token");
        //获取搜索条件
        Intent intent = getIntent();
        String action = intent.getAction();
        // Any action other than "IndexToMohu", or none at all, leaves every context field null.
        if (action != null && !TextUtils.isEmpty(action)) {
            if (action.equals("IndexToMohu")) {
                duration = intent.getStringExtra("duration");
                type = intent.getStringExtra("type");
                longitude = intent.getStringExtra("longitude");
                latitude = intent.getStringExtra("latitude");
                start_date = intent.getStringExtra("start_date");
                region_id = intent.getStringExtra("cityCode");
            }
        }
        // 设置历史记录布局
        // 定义数据
        historyStrs = new ArrayList<>();
        SearchStrs = new ArrayList<>();
        // 初始化适配器
        searchItemAdapter = new SearchItemAdapter(historyStrs, this);
        searchHistoryGrideView.setAdapter(searchItemAdapter);
        searchHistoryGrideView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The listener is registered before searchHistoryHotelEntities is assigned, but a
                // click can only arrive after onCreate has run that assignment. That list holds
                // the same rows as historyStrs, so the grid position indexes it directly.
                if (searchHistoryHotelEntities.size() > 0) {
                    String historyhotelName = searchHistoryHotelEntities.get(position).getHotelName();
                    // setText fires the TextWatcher, so choosing a history item also starts a
                    // search for that name.
                    etSearch.setText(historyhotelName);
                }
            }
        });
        searchHistoryHotelEntities = SQLUtils.listAllHotel();
        //根据数据库进行设置初始显示
        historyStrs.clear();
        historyStrs.addAll(searchHistoryHotelEntities);
        searchItemAdapter.notifyDataSetChanged();
        //设置模糊搜索布局
        hotelAdapter = new HotelAdapter(SearchStrs, this);
        searchListView.setAdapter(hotelAdapter);
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes SearchStrs, the same list that hotelAdapter shows.
                dataBean = SearchStrs.get(position);
                Intent intent = new Intent(MoHuSearchActivity.this, HotelDetailActivity.class);
                intent.setAction("MohuSearchEntity");
                intent.putExtra("hotelIdLast", dataBean.getId());//hotelid
                intent.putExtra("type", type + "");
                // type, start_date and duration are passed as text; a null value arrives as
                // "null".
                intent.putExtra("start_date", start_date + "");
                intent.putExtra("is_voted", false);
                intent.putExtra("duration", duration + "");
                startActivity(intent);
                if (dataBean != null) {
                    String hotelName = dataBean.getName();
                    int hotelId = dataBean.getId();
                    // The history table is looked up by hotel id as text and a row is added only
                    // when none exists, so each hotel appears in history once.
                    SearchHistoryHotelEntity searchHistoryHotelEntity = SQLUtils.listHotelByKey(hotelId + "");
                    if (searchHistoryHotelEntity == null) {
                        SQLUtils.insertHotelByhotel(new SearchHistoryHotelEntity(hotelName, hotelId));
                    }
                    // The grid is refilled from the table rather than by appending, so it shows
                    // the stored rows in the table's order.
                    searchHistoryHotelEntities = SQLUtils.listAllHotel();
                    //根据数据库刷新历史记录显示
                    historyStrs.clear();
                    historyStrs.addAll(searchHistoryHotelEntities);
                    searchItemAdapter.notifyDataSetChanged();
                }
            }
        });
        //键盘搜索键监听事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean isSearch = false;
                //判断键盘的类型是否为搜索键盘
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(textView.getText())) {
                        closeKeyBroad();
                        isSearch = true;
                    }
                }
                return isSearch;
            }
        });
        //文本变化监听事件
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change, including one from setText, sends a query; clearing the box sends
                // the keyword as an empty string.
                keywordthis = charSequence.toString();
                initCheckHistory(keywordthis);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box hides the results list; INVISIBLE keeps its space in the layout.
                searchListView.setVisibility(editable.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.toolbarLeftImg, R.id.btnReload})
    public void onViewClicked(View view) {
        // The close icon ends the activity; reload repeats the last query, and its button is made
        // visible only in the offline branch of initCheckHistory.
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnReload:
                initCheckHistory(keywordthis);
                break;
            default:
                break;
        }
    }

    // 收起软键盘
    private void closeKeyBroad() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    //  设置模糊搜索布局数据查询
    private void initCheckHistory(String keyword) {
        // 地区编码的后两位替换为00
        if (region_id != null && !TextUtils.isEmpty(region_id)) {
            // The code keeps all but its last two characters, then gets "00" appended: "110105"
            // becomes "1101" + "00" = "110100". Because region_id itself is overwritten, later
            // calls get the same result again.
            String region_ids = region_id.substring(0, region_id.length() - 2);
            String region_ids2 = region_id.substring(region_id.length() - 2, region_id.length());
            region_id = region_ids + "00";
        }
        //判断是否具备网络
        if (NetWorkUtils.isNetAvailable(this)) {
            // The header becomes "Bearer " followed by the token when a token exists, or null when
            // none is stored.
            if (accessToken != null && !TextUtils.isEmpty(accessToken)) {
                accessToken2 = "Bearer " + accessToken;
            } else {
                accessToken2 = null;
            }
            // Cancelling the older request stops a slower answer for an earlier keyword from
            // overwriting the results of the newer one.
            if (searchSubscription != null) {
                searchSubscription.unsubscribe();
            }
            // Every value except region_id goes through + "", so a null is sent as "null";
            // region_id is passed as it is.
            Subscription subscription = OkGo.get("https://api.hotelsearch.example" + Constant.SEARCHBODY)
                    .tag(this)
                    .cacheKey("initCheckHistory")
                    .headers("Authorization", accessToken2)
                    .params("duration", duration + "")
                    .params("keyword", keyword + "")
                    .params("type", "keyword")
                    .params("longitude", longitude + "")
                    .params("latitude", latitude + "")
                    .params("start_date", start_date + "")
                    .params("order_by", "distance")
                    .params("region_id", region_id)
                    .getCall(StringConvert.create(), RxAdapter.create())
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

                        // A failed request changes nothing on screen: the previous results and
                        // problem view stay as they were.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(String s) {
                            //判断是否为空
                            String mohuSearchData = s;
                            // An empty body, an unparsed entity, a status other than 200 or 422,
                            // and a 200 with missing or empty data all clear the list and show the
                            // "no hotel" image and text, with the reload button hidden.
                            if (mohuSearchData != null && !TextUtils.isEmpty(mohuSearchData)) {
                                Gson gson = new Gson();
                                MoHuSearchEntity moHuSearchEntity = gson.fromJson(mohuSearchData, MoHuSearchEntity.class);
                                if (moHuSearchEntity != null) {
                                    int status_code = moHuSearchEntity.getStatus_code();
                                    // Only a 200 with at least one hotel replaces the list and
                                    // hides the problem view.
                                    if (status_code == 200) {
                                        List<MoHuSearchEntity.DataBean> data = moHuSearchEntity.getData();
                                        if (data != null) {
                                            if (data.size() > 0) {
                                                problemView.setVisibility(View.GONE);
                                                SearchStrs.clear();
                                                SearchStrs.addAll(data);
                                                hotelAdapter.notifyDataSetChanged();
                                            } else {
                                                SearchStrs.clear();
                                                hotelAdapter.notifyDataSetChanged();
                                                problemView.setVisibility(View.VISIBLE);
                                                problemImg.setVisibility(View.VISIBLE);
                                                problemText.setVisibility(View.VISIBLE);
                                                btnReload.setVisibility(View.GONE);
                                                problemImg.setImageResource(R.mipmap.notpage);
                                                problemText.setText(R.string.notHotelData);
                                            }
                                        } else {
                                            SearchStrs.clear();
                                            hotelAdapter.notifyDataSetChanged();
                                            problemView.setVisibility(View.VISIBLE);
                                            problemImg.setVisibility(View.VISIBLE);
                                            problemText.setVisibility(View.VISIBLE);
                                            btnReload.setVisibility(View.GONE);
                                            problemImg.setImageResource(R.mipmap.notpage);
                                            problemText.setText(R.string.notHotelData);
                                        }
                                    } else if (status_code == 422) {
                                        problemView.setVisibility(View.GONE);
                                    } else {
                                        SearchStrs.clear();
                                        hotelAdapter.notifyDataSetChanged();
                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.GONE);
                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.notHotelData);
                                    }
                                } else {
                                    SearchStrs.clear();
                                    hotelAdapter.notifyDataSetChanged();
                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.GONE);
                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.notHotelData);
                                }
                            } else {
                                SearchStrs.clear();
                                hotelAdapter.notifyDataSetChanged();
                                problemView.setVisibility(View.VISIBLE);
                                problemImg.setVisibility(View.VISIBLE);
                                problemText.setVisibility(View.VISIBLE);
                                btnReload.setVisibility(View.GONE);
                                problemImg.setImageResource(R.mipmap.notpage);
                                problemText.setText(R.string.notHotelData);
                            }
                        }
                    });
            // The subscription is also added to mSubscriptions, a collection held by BaseActivity.
            searchSubscription = subscription;
            mSubscriptions.add(subscription);
        } else {
            // Offline: the list is cleared and the no-network message is shown, the only case
            // where the reload button is made visible.
            SearchStrs.clear();
            hotelAdapter.notifyDataSetChanged();
            problemView.setVisibility(View.VISIBLE);
            problemImg.setVisibility(View.VISIBLE);
            problemText.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            problemImg.setImageResource(R.mipmap.notwifi);
            problemText.setText(R.string.notwift);
            btnReload.setText(R.string.notwifireloadtext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取用户标识
        accessToken = PreferenceUtils.getString(MoHuSearchActivity.this, "token");
    }
}
