/*
 * Shows a paged, sortable list of hotels for a chosen region, fetched from a search endpoint, and
 * labels the header with the city from a one-shot device location. onViewCreated builds the
 * adapter over hotelEntities and starts the first load through initSumInstance; the sort handlers,
 * onRefresh and the city picked in LocaActivity all go through initData, which replaces the list
 * with page 1, while onLoadMore requests the next page and appends it. The current sort
 * (orderByType, desc), region (cityCode2) and page (pageNum) are fields shared by these paths, so
 * a later refresh or load-more repeats the query they hold. Item clicks and the search bar open
 * other activities with today's date and the stored coordinates.
 */
package com.selvonix.woyuehui.newstyle.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.SpecialFragmentAdapter;
import com.selvonix.woyuehui.base.BaseFragment;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.index.locaactivity.LocaActivity;
import com.selvonix.woyuehui.index.mohusearch.MoHuSearchActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.utils.NetWorkUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerViewPower;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Acts as its own listener for three callbacks: the swipe list's pull-to-refresh and load-more,
 * adapter item clicks, and location results from the AMap client.
 */
public class SpecialFragment extends BaseFragment implements
        SwipeRecyclerViewPower.OnLoadListener,
        SpecialFragmentAdapter.OnItemClickListener, AMapLocationListener {

    @BindView(R.id.specialSwipeRecyclerView)
    SwipeRecyclerViewPower specialSwipeRecyclerView;
    @BindView(R.id.tv_special_address)
    TextView tv_special_address;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.SearchTittle)
    LinearLayout SearchTittle;

    /**
     * The sort bar: distance, price and evaluation each pair a title with an arrow icon, while the
     * combined column has only a title; the active column's title uses text_red_color and the
     * others gray, and the active icon shows green up or down for the order.
     */
    @BindView(R.id.sumTittle)
    TextView sumTittle;
    @BindView(R.id.distanceTittle)
    TextView distanceTittle;
    @BindView(R.id.distanceImg)
    ImageView distanceImg;
    @BindView(R.id.priceTittle)
    TextView priceTittle;
    @BindView(R.id.priceImg)
    ImageView priceImg;
    @BindView(R.id.evalueTittle)
    TextView evalueTittle;
    @BindView(R.id.evalueImg)
    ImageView evalueImg;
    /**
     * Shown in place of results when there is no network, a request fails, or a page-1 response
     * carries no hotels; a response that arrives hides it again before its outcome is checked.
     */
    @BindView(R.id.special_fragment_problem_view)
    LinearLayout special_fragment_problem_view;

    /**
     * Backing list for the adapter: initData clears and refills it, onLoadMore appends to it, and
     * onItemClick reads it by position.
     */
    private List<HotelEntity.DataBean> hotelEntities;
    private SpecialFragmentAdapter specialFragmentAdapter;
    private String accessToken;
    private String timeCur;
    private String searchTime;
    private UserEntity userEntity;
    /**
     * simpleDateFormat1 is recreated each time with the pattern its caller needs: a two-digit year
     * for the list query, a four-digit year for the detail screen.
     */
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat simpleDateFormat1;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Both stay 0.0 until onLocationChanged delivers a fix, and they are passed as strings to the
     * search screen, so a search opened before the fix sends "0.0".
     */
    private double longitude;
    private double latitude;
    private String city2;
    private String accessToken2;

    /**
     * Each *Asc flag tells what the next click on its column does: true sorts ascending and clears
     * desc, false sorts descending. Every click flips it, and the flags are independent, so going
     * back to a column resumes its own alternation.
     */
    private boolean isStartStanceAsc = true;       // 升序
    /**
     * orderByType and desc together hold the current sort and are reused by onRefresh and
     * onLoadMore; an empty desc means no desc parameter is sent.
     */
    private String orderByType = "distance";
    private boolean isStartPriceAsc = true;
    private boolean isStartEvalueAsc = true;
    private String desc = "";
    private int pageNum = 1;          // 当前页
    /**
     * Set true at the start of every page-1 load that has network, and false once a load-more
     * returns a short, empty or failed page.
     */
    private boolean isData = true;   // 是否有数据

    /**
     * Region sent as region_id until LocaActivity returns another code; the smart search screen
     * receives it too.
     */
    private String cityCode2 = "510100";

    public static SpecialFragment newInstance() {
        SpecialFragment specialFragment = new SpecialFragment();
        return specialFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // INVISIBLE rather than GONE, so the view keeps its layout space until the first response
        // decides what to show.
        special_fragment_problem_view.setVisibility(View.INVISIBLE);
        initTime();
        // Location arrives asynchronously; the first list load below does not wait for it and uses
        // the default region code.
        initLocation();
        accessToken = PreferenceUtils.getString(getActivity(), "token");
        userEntity = SQLUtils.listUserByKey("0");
        //列表
        hotelEntities = new ArrayList<>();
        specialFragmentAdapter = new SpecialFragmentAdapter(getActivity(),hotelEntities);
        specialFragmentAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        specialSwipeRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        specialSwipeRecyclerView.setAdapter(specialFragmentAdapter);
        specialSwipeRecyclerView.setOnLoadListener(this);

        // Starts the first load with the combined sort (distance, no desc). It must run after the
        // adapter, layout manager and load listener are set, because the response callbacks update
        // hotelEntities and the adapter.
        initSumInstance();
    }

    /**
     * Configures a single high-accuracy fix with address lookup. setNeedAddress is what gives
     * onLocationChanged a city name, and setOnceLocation asks for just one result.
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
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then ButterKnife binds the @BindView fields and the @OnClick
        // handler to this view; this must happen before onViewCreated touches any of them.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.special_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Loads one page and replaces the list with it. The parameters shadow the fields of the same
     * names, so the caller decides what is sent and the fields are not updated here.
     */
    private void initData(final String orderByType,String region_id,int pageNum,String desc) {
        showProgress("加载中...");
        if (NetWorkUtils.isNetAvailable(getActivity())) {
            isData = true;
            simpleDateFormat1 = new SimpleDateFormat("yy-MM-dd");
            Date date = Calendar.getInstance().getTime();
            // The start date is today, formatted with a two-digit year.
            searchTime = simpleDateFormat1.format(date);

            Map<String, String> initDataMap = new HashMap<>();
            initDataMap.put("type", "full_day");
            initDataMap.put("start_date", searchTime);  // 当前时间
            initDataMap.put("duration", "1");
            initDataMap.put("order_by", orderByType);
            initDataMap.put("region_id", "" + region_id);
            initDataMap.put("sale_room", "1");
            initDataMap.put("page", "" + pageNum);
            // desc is sent only when it holds non-blank text, so ascending sorts, which set desc
            // to an empty string, leave the parameter out.
            if (desc == null || TextUtils.isEmpty(desc.trim())){

            }else{
                initDataMap.put("desc", desc);
            }

            // The request is tagged with the fragment and its result is observed on the main
            // thread, because every callback below changes views and the adapter.
            Subscription searchSubscribe = OkGo.get("http://api.hotelapp.example" + Constant.SEARCHBODY)
                    .tag(this)
                    .params(initDataMap, false)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                        }
                    })
                    // 指定 subscribe() 回调所在线程,在主线程执行
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            specialSwipeRecyclerView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request is handled like an empty result: the refresh
                            // indicator completes, load-more is disabled, the list is emptied and
                            // the problem view is shown.
                            specialSwipeRecyclerView.setVisibility(View.VISIBLE);
                            specialSwipeRecyclerView.complete();
                            specialSwipeRecyclerView.setLoadMoreEnable(false);
                            dismissDialog();
                            hotelEntities.clear();
                            specialFragmentAdapter.notifyDataSetChanged();
                            special_fragment_problem_view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(String s) {
                            specialSwipeRecyclerView.setVisibility(View.VISIBLE);
                            special_fragment_problem_view.setVisibility(View.GONE);
                            dismissDialog();
                            specialSwipeRecyclerView.complete();
                            Gson gson = new Gson();
                            HotelEntity hotelEntity = gson.fromJson(s, HotelEntity.class);
                            if (hotelEntity != null) {
                                // Only status_code 200 with a non-empty data list fills the list.
                                // A null body, any other status, null data or an empty list each
                                // clear it, disable load-more and show the problem view.
                                if (hotelEntity.getStatus_code() == 200) {
                                    List<HotelEntity.DataBean> data = hotelEntity.getData();
                                    if (data != null) {
                                        if (data.size() > 0) {
                                            special_fragment_problem_view.setVisibility(View.GONE);
                                            // A full page holds exactly 6 hotels: a count of 6
                                            // keeps load-more on, while any other count, 1 to 5 or
                                            // more than 6, turns it off.
                                            if (data.size() == 6) {
                                                specialSwipeRecyclerView.setLoadMoreEnable(true);
                                            } else {
                                                specialSwipeRecyclerView.setLoadMoreEnable(false);
                                            }
                                            // Clearing before addAll makes this a replacement,
                                            // whereas onLoadMore appends.
                                            hotelEntities.clear();
                                            hotelEntities.addAll(data);
                                            specialFragmentAdapter.notifyDataSetChanged();
                                        } else {
                                            specialSwipeRecyclerView.setLoadMoreEnable(false);
                                            hotelEntities.clear();
                                            specialFragmentAdapter.notifyDataSetChanged();
                                            special_fragment_problem_view.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        specialSwipeRecyclerView.setLoadMoreEnable(false);
                                        hotelEntities.clear();
                                        specialFragmentAdapter.notifyDataSetChanged();
                                        special_fragment_problem_view.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    specialSwipeRecyclerView.setLoadMoreEnable(false);
                                    hotelEntities.clear();
                                    specialFragmentAdapter.notifyDataSetChanged();
                                    special_fragment_problem_view.setVisibility(View.VISIBLE);
                                }
                            } else {
                                specialSwipeRecyclerView.setLoadMoreEnable(false);
                                hotelEntities.clear();
                                specialFragmentAdapter.notifyDataSetChanged();
                                special_fragment_problem_view.setVisibility(View.VISIBLE);
                            }
                        }

                    });
            mSubscriptions.add(searchSubscribe);
        } else {
            // Without network no request is made: the list is set GONE and the problem view shown,
            // while pageNum and the list contents stay as they were.
            dismissDialog();
            special_fragment_problem_view.setVisibility(View.VISIBLE);
            specialSwipeRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads today's date once and formats it twice: timeCur in yyyy-MM-dd for the search screen,
     * and the header range in MM.dd. Tomorrow is today plus 24 * 60 * 60 * 1000 = 86,400,000 ms,
     * which fits in an int, so the header reads in the form "MM.dd-MM.dd".
     */
    private void initTime() {
        simpleDateFormat = new SimpleDateFormat("MM.dd");
        Calendar calendar = Calendar.getInstance();
        Date timeCurDate = calendar.getTime();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        timeCur = simpleDateFormat2.format(timeCurDate);
        Date tomorrowDate = new Date(timeCurDate.getTime() + 24 * 60 * 60 * 1000);
        tv_time1.setText(simpleDateFormat.format(timeCurDate) + "-" + simpleDateFormat.format(tomorrowDate));
    }

    /**
     * One handler for the search bar, the four sort columns and the city label, chosen by view id.
     */
    @OnClick({R.id.indexSearEdit, R.id.sumLinear, R.id.distanceLinear, R.id.priceLinear, R.id.evalueLinear,R.id.tv_special_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.indexSearEdit://智能搜索
                // The smart search receives all its parameters as strings: a one-day full_day_room
                // stay starting on timeCur, the current coordinates and cityCode2.
                Intent intentToMoh = new Intent(getActivity(), MoHuSearchActivity.class);
                intentToMoh.setAction("IndexToMohu");
                intentToMoh.putExtra("duration", "1");
                intentToMoh.putExtra("type", "full_day_room");
                intentToMoh.putExtra("longitude", "" + longitude);
                intentToMoh.putExtra("latitude", "" + latitude);
                intentToMoh.putExtra("start_date", "" + timeCur);
                intentToMoh.putExtra("cityCode", "" + cityCode2);
                startActivity(intentToMoh);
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
            case R.id.tv_special_address:  //切换城市
                SpecialFragmentToLocaActivity();
                break;
        }
    }

    /**
     * Opens the city picker with request code 124; onActivityResult acts only on result code 213
     * for that request.
     */
    private void SpecialFragmentToLocaActivity() {
        Intent intent = new Intent(getActivity(), LocaActivity.class);
        intent.setAction("special");
        startActivityForResult(intent,124);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Applies the picked city only when data is present and both codes match; getIntExtra
        // falls back to 0, which gives region "0" if the picker sends no code.
        if (data != null){
            if (requestCode == 124 && resultCode == 213){
                city2 = data.getStringExtra("locaCity");
                cityCode2 = "" + data.getIntExtra("cityCode",0);
                desc = "";
                tv_special_address.setText(city2);
                // Reloads page 1 with the distance order and no desc, passed in directly. The
                // orderByType and pageNum fields and the sort-bar colors keep their previous
                // values, so a later refresh or load-more uses them with the new region.
                initData(Constant.SEARCH_DISTANCE,cityCode2,1,desc);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The combined column: distance order with desc cleared, all arrows gray, only its own title
     * red, and the page reset to 1. It leaves isStartStanceAsc as it is.
     */
    private void initSumInstance() {
        orderByType = Constant.SEARCH_DISTANCE;
        desc = "";
        distanceImg.setImageResource(R.mipmap.upgray);
        priceImg.setImageResource(R.mipmap.upgray);
        evalueImg.setImageResource(R.mipmap.upgray);
        sumTittle.setTextColor(getResources().getColor(R.color.text_red_color));
        distanceTittle.setTextColor(Color.GRAY);
        priceTittle.setTextColor(Color.GRAY);
        evalueTittle.setTextColor(Color.GRAY);
        pageNum = 1;
        initData(orderByType,cityCode2,pageNum,desc);
    }

    /**
     * Toggles the price sort. Example: the first click (flag true) sends order_by price with no
     * desc, shows upgreen and sets the flag false; the second click sends desc = SEARCH_DESC,
     * shows downgreen and sets it true again. initData does not read the flag, so flipping it
     * before or after the call gives the same request.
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
            initData(orderByType,cityCode2,pageNum,desc);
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
            initData(orderByType,cityCode2,pageNum,desc);
        }
    }

    /**
     * The same alternation as price, applied to the evaluation column with SEARCH_EVALUE as the
     * order.
     */
    private void initCheckEvalue() {
        if (isStartEvalueAsc) {
            desc = "";
            orderByType = Constant.SEARCH_EVALUE;
            distanceImg.setImageResource(R.mipmap.upgray);
            priceImg.setImageResource(R.mipmap.upgray);
            evalueImg.setImageResource(R.mipmap.upgeen);
            sumTittle.setTextColor(Color.GRAY);
            distanceTittle.setTextColor(Color.GRAY);
            priceTittle.setTextColor(Color.GRAY);
            evalueTittle.setTextColor(getResources().getColor(R.color.text_red_color));
            isStartEvalueAsc = false;
            pageNum = 1;
            initData(orderByType,cityCode2,pageNum,desc);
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
            initData(orderByType,cityCode2,pageNum,desc);
        }
    }

    /**
     * The same alternation for distance. Both branches use SEARCH_DISTANCE, so the first click
     * sends the same query as the combined column, and only the indicators differ.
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
            initData(orderByType,cityCode2,pageNum,desc);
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
            initData(orderByType,cityCode2,pageNum,desc);
        }
    }

    /**
     * Pull-to-refresh repeats the current sort and region from page 1 through initData, which also
     * replaces the list.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        initData(orderByType,cityCode2,pageNum,desc);
    }

    /**
     * Builds the same query as initData, but for the incremented pageNum, and appends the results
     * instead of replacing the list.
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request so the query carries the next page; onError steps it
        // back, so the next scroll asks for the same page again.
        pageNum ++;
        // Load-more is re-enabled and the problem view hidden before the network check. With no
        // network the page counter is stepped back and the loading footer stopped.
        specialSwipeRecyclerView.setLoadMoreEnable(true);
        special_fragment_problem_view.setVisibility(View.GONE);
        if (NetWorkUtils.isNetAvailable(getActivity())) {
            simpleDateFormat1 = new SimpleDateFormat("yy-MM-dd");
            Date date = Calendar.getInstance().getTime();
            searchTime = simpleDateFormat1.format(date);

            Map<String, String> initDataMap = new HashMap<>();
            initDataMap.put("type", "full_day");
            initDataMap.put("start_date", searchTime);  // 当前时间
            initDataMap.put("duration", "1");
            initDataMap.put("order_by", orderByType);
            initDataMap.put("region_id", "" + cityCode2);
            initDataMap.put("sale_room", "1");
            initDataMap.put("page", "" + pageNum);
            if (desc == null || TextUtils.isEmpty(desc.trim())) {

            } else {
                initDataMap.put("desc", desc);
            }

            Subscription searchSubscribe = OkGo.get("http://api.hotelapp.example" + Constant.SEARCHBODY)
                    .tag(this)
                    .params(initDataMap, false)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (isData) {
                            }
                        }
                    })
                    // 指定 subscribe() 回调所在线程,在主线程执行
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            pageNum --;
                            specialSwipeRecyclerView.stopLoadingMore();
                        }

                        @Override
                        public void onNext(String s) {
                            // The footer spinner stops before the body is read, so every outcome
                            // below ends the loading state.
                            specialSwipeRecyclerView.stopLoadingMore();
                            specialSwipeRecyclerView.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            HotelEntity hotelEntity = gson.fromJson(s, HotelEntity.class);
                            if (hotelEntity != null) {
                                if (hotelEntity.getStatus_code() == 200) {
                                    List<HotelEntity.DataBean> data = hotelEntity.getData();
                                    if (data != null) {
                                        if (data.size() > 0) {
                                            special_fragment_problem_view.setVisibility(View.GONE);
                                            // A short page of 1 to 5 hotels is treated as the last
                                            // one: the footer shows the no-more message and isData
                                            // is cleared, but those hotels are still appended. A
                                            // page of exactly 6 leaves load-more on.
                                            if (data.size() < 6) {
                                                specialSwipeRecyclerView.onNoMore("没有更多酒店");
                                                isData = false;
                                            }
                                            hotelEntities.addAll(data);
                                            specialFragmentAdapter.notifyDataSetChanged();
                                        } else {
                                            // An empty, null or non-200 page appends nothing, and
                                            // pageNum stays advanced.
                                            isData = false;
                                            specialSwipeRecyclerView.stopLoadingMore();
                                            specialFragmentAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        isData = false;
                                        specialSwipeRecyclerView.stopLoadingMore();
                                        specialFragmentAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    isData = false;
                                    specialSwipeRecyclerView.stopLoadingMore();
                                    specialFragmentAdapter.notifyDataSetChanged();
                                }
                            } else {
                                isData = false;
                                specialSwipeRecyclerView.stopLoadingMore();
                                specialFragmentAdapter.notifyDataSetChanged();
                            }
                        }

                    });
            mSubscriptions.add(searchSubscribe);
        } else {
            pageNum --;
            specialSwipeRecyclerView.stopLoadingMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a token stored while the fragment was paused is picked up.
        accessToken = PreferenceUtils.getString(getActivity(), "token");
    }

    @Override
    public void onDestroy() {
        // The client is stopped and destroyed, then set to null, so a second call finds null and
        // does nothing.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * position indexes hotelEntities directly, so it must match the adapter's current list. The
     * detail screen receives the whole hotel item plus a comma-joined start_date made of today's
     * yyyy-MM-dd date, then full_day_room, then 1.
     */
    @Override
    public void onItemClick(View view, int position) {
        simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = Calendar.getInstance().getTime();
        searchTime = simpleDateFormat1.format(date);

        HotelEntity.DataBean dataBeanHotelImg = hotelEntities.get(position);
        Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
        intent.setAction("searchHotelEntity");
        intent.putExtra("HotelEntity.DataBean", dataBeanHotelImg);
        intent.putExtra("start_date", "" + searchTime + "," + "full_day_room" + "," + "1");
        startActivity(intent);
    }

    /**
     * Updates only the city label and the coordinates. cityCode2 is not changed and no reload
     * starts, so the list keeps the region it was loaded with; a null result is ignored.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null){
            city2 = aMapLocation.getCity();
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            tv_special_address.setText(city2);
        }
    }


}
