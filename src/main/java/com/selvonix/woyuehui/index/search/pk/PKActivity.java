/*
 * Shows a side-by-side comparison of up to four hotels returned by a hotel search. onCreate binds
 * the views and attaches a PKListAdapter to the Hotels list. Only when the activity is started
 * with the "SearchToPkActivity" action does it pass the search parameters to initData. initData
 * fetches the search result as an Rx observable, parses it with Gson on the main thread and copies
 * one to four hotels into duibidataBeanList. initDuiBI then sorts those hotels by price, adds them
 * to Hotels for the list, hides the rows that have no hotel and marks each hotel's service tags in
 * its own row.
 */
package com.selvonix.woyuehui.index.search.pk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.selvonix.woyuehui.adapter.PKListAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.index.search.SerMap;
import com.selvonix.woyuehui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * pk图
 */

public class PKActivity extends BaseActivity {


    /**
     * Back arrow in the toolbar; its click is handled by onViewClicked, which closes the screen.
     */
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.pkListView)
    ListView pkListView;
    /**
     * Backing list of pkListAdapter. The adapter is built over this same instance in onCreate, so
     * initDuiBI adds hotels here and calls notifyDataSetChanged instead of creating a new adapter.
     */
    private List<HotelEntity.DataBean> Hotels;
    /**
     * Holds the one to four hotels taken from the latest response. It is cleared at the start of
     * each successful parse and sorted in place by initDuiBI, so after sorting indices 0 to 3 feed
     * rows A to D.
     */
    private List<HotelEntity.DataBean> duibidataBeanList = new ArrayList<>();
    @BindView(R.id.pkRecyclerViewimgview1)
    ImageView pkRecyclerViewimgview1;
    @BindView(R.id.pkRecyclerViewimgview2)
    ImageView pkRecyclerViewimgview2;
    @BindView(R.id.pkRecyclerViewimgview3)
    ImageView pkRecyclerViewimgview3;
    @BindView(R.id.pkRecyclerViewimgview4)
    ImageView pkRecyclerViewimgview4;
    @BindView(R.id.pkRecyclerViewimgview5)
    ImageView pkRecyclerViewimgview5;
    @BindView(R.id.pkRecyclerViewimgview6)
    ImageView pkRecyclerViewimgview6;
    @BindView(R.id.pkRecyclerViewimgview7)
    ImageView pkRecyclerViewimgview7;
    @BindView(R.id.pkRecyclerViewimgview8)
    ImageView pkRecyclerViewimgview8;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    /**
     * Rows A to D each hold eight icon views, one per service tag. The row letter is the hotel's
     * position after the price sort, with A the lowest.
     */
    @BindView(R.id.levelA)
    TextView levelA;
    @BindView(R.id.levelLinearA)
    LinearLayout levelLinearA;
    @BindView(R.id.levelB)
    TextView levelB;
    @BindView(R.id.levelC)
    TextView levelC;
    @BindView(R.id.levelD)
    TextView levelD;
    @BindView(R.id.serviceType)
    TextView serviceType;
    @BindView(R.id.serviceType1)
    TextView serviceType1;
    @BindView(R.id.serviceType2)
    TextView serviceType2;
    @BindView(R.id.serviceType3)
    TextView serviceType3;
    @BindView(R.id.serviceType5)
    TextView serviceType5;
    @BindView(R.id.serviceType6)
    TextView serviceType6;
    @BindView(R.id.serviceType7)
    TextView serviceType7;
    @BindView(R.id.serviceType8)
    TextView serviceType8;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    /**
     * Created once in onCreate; initDuiBI only notifies it after adding to Hotels.
     */
    private PKListAdapter pkListAdapter;


    /**
     * In each row, WIFI, BREAKF, HOTWATER, TV, CLOCK, STOP, HAIR and TIME are set for the tag
     * strings "wifi", "breakfast", "bathroom", "tv", "clock", "stop", "hairdrier" and "time".
     * HOTWATER pairs with "bathroom", not with a tag of its own name.
     */
    @BindView(R.id.levelAWIFI)
    ImageView levelAWIFI;
    @BindView(R.id.levelABREAKF)
    ImageView levelABREAKF;
    @BindView(R.id.levelAHOTWATER)
    ImageView levelAHOTWATER;
    @BindView(R.id.levelATV)
    ImageView levelATV;
    @BindView(R.id.levelACLOCK)
    ImageView levelACLOCK;
    @BindView(R.id.levelASTOP)
    ImageView levelASTOP;
    @BindView(R.id.levelAHAIR)
    ImageView levelAHAIR;
    @BindView(R.id.levelATIME)
    ImageView levelATIME;
    @BindView(R.id.levelLinearB)
    LinearLayout levelLinearB;
    @BindView(R.id.levelBWIFI)
    ImageView levelBWIFI;
    @BindView(R.id.levelBBREAKF)
    ImageView levelBBREAKF;
    @BindView(R.id.levelBHOTWATER)
    ImageView levelBHOTWATER;
    @BindView(R.id.levelBTV)
    ImageView levelBTV;
    @BindView(R.id.levelBCLOCK)
    ImageView levelBCLOCK;
    @BindView(R.id.levelBSTOP)
    ImageView levelBSTOP;
    @BindView(R.id.levelBHAIR)
    ImageView levelBHAIR;
    @BindView(R.id.levelBTIME)
    ImageView levelBTIME;
    @BindView(R.id.levelLinearC)
    LinearLayout levelLinearC;
    @BindView(R.id.levelCWIFI)
    ImageView levelCWIFI;
    @BindView(R.id.levelCBREAKF)
    ImageView levelCBREAKF;
    @BindView(R.id.levelCHOTWATER)
    ImageView levelCHOTWATER;
    @BindView(R.id.levelCTV)
    ImageView levelCTV;
    @BindView(R.id.levelCCLOCK)
    ImageView levelCCLOCK;
    @BindView(R.id.levelCSTOP)
    ImageView levelCSTOP;
    @BindView(R.id.levelCHAIR)
    ImageView levelCHAIR;
    @BindView(R.id.levelCTIME)
    ImageView levelCTIME;
    @BindView(R.id.levelLinearD)
    LinearLayout levelLinearD;
    @BindView(R.id.levelDWIFI)
    ImageView levelDWIFI;
    @BindView(R.id.levelDBREAKF)
    ImageView levelDBREAKF;
    @BindView(R.id.levelDHOTWATER)
    ImageView levelDHOTWATER;
    @BindView(R.id.levelDTV)
    ImageView levelDTV;
    @BindView(R.id.levelDCLOCK)
    ImageView levelDCLOCK;
    @BindView(R.id.levelDSTOP)
    ImageView levelDSTOP;
    @BindView(R.id.levelDHAIR)
    ImageView levelDHAIR;
    @BindView(R.id.levelDTIME)
    ImageView levelDTIME;

    /**
     * Query parameters from the search screen, read out of the SerMap extra and sent as the
     * request parameters in initData.
     */
    private HashMap<String, String> initMap;

    /**
     * The setup order matters here. ButterKnife.bind must run after setContentView so the
     * annotated fields resolve to views in activity_pk. The adapter must also be attached before
     * initData can deliver results into Hotels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();//控制沉浸式状态栏
        setContentView(R.layout.activity_pk);
        ButterKnife.bind(this);


        // The toolbar title is set in code rather than taken from the layout.
        toolbarCenterText.setText("PK");

        // Starts empty, so the list shows nothing until a response arrives and initDuiBI fills it.
        Hotels = new ArrayList<>();
        pkListAdapter = new PKListAdapter(this, Hotels);
        pkListView.setAdapter(pkListAdapter);

        //搜索界面跳进PK界面的地方
        Intent intent = getIntent();
        // The action string is how the search screen marks this launch. It is compared with
        // equals, so spelling and case must match exactly.
        String action = intent.getAction();
        // Any other start, including one with no action, leaves the screen with an empty list and
        // makes no request.
        if (action != null && !TextUtils.isEmpty(action) && action.equals("SearchToPkActivity")) {
            // The sender must put a SerMap under the extra key "KEY"; any other type there throws
            // ClassCastException at this cast.
            SerMap serializableMap = (SerMap) intent.getExtras().get("KEY");
            initMap = serializableMap.getMap();
            initData(initMap);
        }
    }


    //初始化对比项的执行方法

    /**
     * 设置标签
     * 打勾所有标签
     */
    private void initDuiBI(List<HotelEntity.DataBean> duibidataBeanList) {
        //从低到高排（价格）
        Collections.sort(duibidataBeanList, new Comparator<HotelEntity.DataBean>() {
            // Orders by the compareTo of getPrice's own type, ascending, so the lowest price ends
            // at index 0 and lands in row A. For example, prices 300, 150 and 220 become 150, 220,
            // 300 and fill rows A, B and C.
            @Override
            public int compare(HotelEntity.DataBean o1, HotelEntity.DataBean o2) {
                return o1.getPrice().compareTo(o2.getPrice());
            }
        });
        // The sorted hotels are appended to the adapter's list. The list is not cleared here, so
        // each call adds to whatever earlier calls put there.
        if (duibidataBeanList.size() > 0) {
            Hotels.addAll(duibidataBeanList);
            // Refreshes the ListView from Hotels now that the sorted hotels are in it.
            pkListAdapter.notifyDataSetChanged();
            // The size picks how many rows stay visible: 1 keeps only A, 2 keeps A and B, 3 keeps
            // A to C, and 4 keeps all. Rows are never made visible here, so their starting
            // visibility comes from the layout.
            if (duibidataBeanList.size() == 1) {
                levelLinearB.setVisibility(View.GONE);
                levelLinearC.setVisibility(View.GONE);
                levelLinearD.setVisibility(View.GONE);
                HotelEntity.DataBean dataBean = duibidataBeanList.get(0);
                List<String> service_tags = dataBean.getService_tags();
                // Each tag is tested against all eight names with exact, case-sensitive equals. An
                // unmatched tag is skipped, and a repeated tag just sets the same image again.
                // Icons for tags the hotel lacks are never touched, so they keep the image the
                // layout gave them.
                for (int i = 0; i < service_tags.size(); i++) {
                    String serviceTag = service_tags.get(i);
                    if (serviceTag.equals("wifi")) levelAWIFI.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("bathroom"))
                        levelAHOTWATER.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("breakfast")) levelABREAKF.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("tv")) levelATV.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("clock")) levelACLOCK.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("stop")) levelASTOP.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("hairdrier")) levelAHAIR.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("time")) levelATIME.setImageResource(R.drawable.pkgreencircle);
                }
            } else if (duibidataBeanList.size() == 2) {
                levelLinearC.setVisibility(View.GONE);
                levelLinearD.setVisibility(View.GONE);
                HotelEntity.DataBean dataBean = duibidataBeanList.get(0);
                List<String> service_tags = dataBean.getService_tags();
                for (int i = 0; i < service_tags.size(); i++) {
                    String serviceTag = service_tags.get(i);
                    if (serviceTag.equals("wifi")) levelAWIFI.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("bathroom"))
                        levelAHOTWATER.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("breakfast")) levelABREAKF.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("tv")) levelATV.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("clock")) levelACLOCK.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("stop")) levelASTOP.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("hairdrier")) levelAHAIR.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("time")) levelATIME.setImageResource(R.drawable.pkgreencircle);
                }
                // The second hotel after sorting, the higher of the two prices, fills row B.
                HotelEntity.DataBean dataBean1 = duibidataBeanList.get(1);
                List<String> service_tags1 = dataBean1.getService_tags();
                for (int i = 0; i < service_tags1.size(); i++) {
                    String serviceTag = service_tags1.get(i);
                    if (serviceTag.equals("wifi")) levelBWIFI.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("bathroom"))
                        levelBHOTWATER.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("breakfast")) levelBBREAKF.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("tv")) levelBTV.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("clock")) levelBCLOCK.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("stop")) levelBSTOP.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("hairdrier")) levelBHAIR.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("time")) levelBTIME.setImageResource(R.drawable.pkgreencircle);
                }
            } else if (duibidataBeanList.size() == 3) {
                levelLinearD.setVisibility(View.GONE);
                HotelEntity.DataBean dataBean = duibidataBeanList.get(0);
                List<String> service_tags = dataBean.getService_tags();
                for (int i = 0; i < service_tags.size(); i++) {
                    String serviceTag = service_tags.get(i);
                    if (serviceTag.equals("wifi")) levelAWIFI.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("bathroom"))
                        levelAHOTWATER.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("breakfast")) levelABREAKF.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("tv")) levelATV.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("clock")) levelACLOCK.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("stop")) levelASTOP.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("hairdrier")) levelAHAIR.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("time")) levelATIME.setImageResource(R.drawable.pkgreencircle);
                }
                HotelEntity.DataBean dataBean1 = duibidataBeanList.get(1);
                List<String> service_tags1 = dataBean1.getService_tags();
                for (int i = 0; i < service_tags1.size(); i++) {
                    String serviceTag = service_tags1.get(i);
                    if (serviceTag.equals("wifi")) levelBWIFI.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("bathroom"))
                        levelBHOTWATER.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("breakfast")) levelBBREAKF.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("tv")) levelBTV.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("clock")) levelBCLOCK.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("stop")) levelBSTOP.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("hairdrier")) levelBHAIR.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("time")) levelBTIME.setImageResource(R.drawable.pkgreencircle);
                }
                // The highest of the three prices fills row C.
                HotelEntity.DataBean dataBean2 = duibidataBeanList.get(2);
                List<String> service_tags2 = dataBean2.getService_tags();
                for (int i = 0; i < service_tags2.size(); i++) {
                    String serviceTag = service_tags2.get(i);
                    if (serviceTag.equals("wifi")) levelCWIFI.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("bathroom"))
                        levelCHOTWATER.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("breakfast")) levelCBREAKF.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("tv")) levelCTV.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("clock")) levelCCLOCK.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("stop")) levelCSTOP.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("hairdrier")) levelCHAIR.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("time")) levelCTIME.setImageResource(R.drawable.pkgreencircle);
                }
            } else if (duibidataBeanList.size() == 4) {
                HotelEntity.DataBean dataBean = duibidataBeanList.get(0);
                List<String> service_tags = dataBean.getService_tags();
                for (int i = 0; i < service_tags.size(); i++) {
                    String serviceTag = service_tags.get(i);
                    if (serviceTag.equals("wifi")) levelAWIFI.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("bathroom"))
                        levelAHOTWATER.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("breakfast")) levelABREAKF.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("tv")) levelATV.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("clock")) levelACLOCK.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("stop")) levelASTOP.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("hairdrier")) levelAHAIR.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("time")) levelATIME.setImageResource(R.drawable.pkgreencircle);
                }
                HotelEntity.DataBean dataBean1 = duibidataBeanList.get(1);
                List<String> service_tags1 = dataBean1.getService_tags();
                for (int i = 0; i < service_tags1.size(); i++) {
                    String serviceTag = service_tags1.get(i);
                    if (serviceTag.equals("wifi")) levelBWIFI.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("bathroom"))
                        levelBHOTWATER.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("breakfast")) levelBBREAKF.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("tv")) levelBTV.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("clock")) levelBCLOCK.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("stop")) levelBSTOP.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("hairdrier")) levelBHAIR.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("time")) levelBTIME.setImageResource(R.drawable.pkgreencircle);
                }
                HotelEntity.DataBean dataBean2 = duibidataBeanList.get(2);
                List<String> service_tags2 = dataBean2.getService_tags();
                for (int i = 0; i < service_tags2.size(); i++) {
                    String serviceTag = service_tags2.get(i);
                    if (serviceTag.equals("wifi")) levelCWIFI.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("bathroom"))
                        levelCHOTWATER.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("breakfast")) levelCBREAKF.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("tv")) levelCTV.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("clock")) levelCCLOCK.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("stop")) levelCSTOP.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("hairdrier")) levelCHAIR.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("time")) levelCTIME.setImageResource(R.drawable.pkgreencircle);
                }
                // Index 3, the highest price after sorting, fills row D.
                HotelEntity.DataBean dataBean3 = duibidataBeanList.get(3);
                List<String> service_tags3 = dataBean3.getService_tags();
                for (int i = 0; i < service_tags3.size(); i++) {
                    String serviceTag = service_tags3.get(i);
                    if (serviceTag.equals("wifi")) levelDWIFI.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("bathroom"))
                        levelDHOTWATER.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("breakfast")) levelDBREAKF.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("tv")) levelDTV.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("clock")) levelDCLOCK.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("stop")) levelDSTOP.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("hairdrier")) levelDHAIR.setImageResource(R.drawable.pkgreencircle);
                    if (serviceTag.equals("time")) levelDTIME.setImageResource(R.drawable.pkgreencircle);
                }
            }
        } else {
            // With no hotels every row is hidden. This branch is also reached when the response
            // had a size other than 1, 2, 3 or 4.
            levelLinearA.setVisibility(View.GONE);
            levelLinearB.setVisibility(View.GONE);
            levelLinearC.setVisibility(View.GONE);
            levelLinearD.setVisibility(View.GONE);
        }

    }

//网络数据


    private void initData(HashMap<String, String> initMap) {
        //从搜索界面跳进PK界面执行的方法

        showProgress("");

        // The progress dialog is opened first, then the GET runs with initMap as query parameters.
        // Results are observed on the main thread because the callbacks touch views. tag(this)
        // labels the request with this activity so OkGo can cancel it by that tag, and cacheKey
        // names its cache entry.
        Subscription searchSubscribe = OkGo.get("http://api.hotelapp.example" + Constant.SEARCHBODY)//搜索酒店地址
                .tag(this)
                .cacheKey("initDataSearchActivity")
                .params(initMap, false)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    // Nothing happens on subscribe, because the progress dialog is already shown
                    // before the request is built.
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // dismissDialog is called from onNext, onCompleted and onError, so the dialog
                    // closes whichever way the stream ends. A success calls it twice, once in
                    // onNext and once here.
                    @Override
                    public void onCompleted() {
                        dismissDialog();
                    }

                    // A failed request ends here. No hotels are added, and the rows keep their
                    // layout state.
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.show(PKActivity.this, "数据异常，请稍后重试");
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        HotelEntity hotelEntity = new Gson().fromJson(s, HotelEntity.class);
                        if (hotelEntity != null) {
                            // Success is decided by the status code inside the JSON body, not by
                            // the HTTP status. A 200 body with null data still shows the toast.
                            if (hotelEntity.getStatus_code() == 200) {
                                List<HotelEntity.DataBean> hotelEntityData = hotelEntity.getData();
                                if (hotelEntityData != null) {
                                    // Clearing first keeps a later response from mixing with
                                    // hotels from an earlier one in this list.
                                    duibidataBeanList.clear();
                                    // Only a result of exactly 1, 2, 3 or 4 hotels is copied. Any
                                    // other size, including 0 or more than 4, leaves
                                    // duibidataBeanList empty, so initDuiBI takes its else branch
                                    // and hides all four comparison rows while the toast is not
                                    // shown.
                                    if (hotelEntityData.size() == 1) {
                                        duibidataBeanList.add(hotelEntityData.get(0));
                                    } else if (hotelEntityData.size() == 2) {
                                        duibidataBeanList.add(hotelEntityData.get(0));
                                        duibidataBeanList.add(hotelEntityData.get(1));
                                    } else if (hotelEntityData.size() == 3) {
                                        duibidataBeanList.add(hotelEntityData.get(0));
                                        duibidataBeanList.add(hotelEntityData.get(1));
                                        duibidataBeanList.add(hotelEntityData.get(2));
                                    } else if (hotelEntityData.size() == 4) {
                                        duibidataBeanList.add(hotelEntityData.get(0));
                                        duibidataBeanList.add(hotelEntityData.get(1));
                                        duibidataBeanList.add(hotelEntityData.get(2));
                                        duibidataBeanList.add(hotelEntityData.get(3));
                                    }
                                    // Called even when the copy above added nothing, which happens
                                    // for a result of 0 or more than 4 hotels.
                                    initDuiBI(duibidataBeanList);//初始化对比项
                                } else {
                                    ToastUtil.show(PKActivity.this, "数据异常，请稍后重试");
                                }
                            } else {
                                ToastUtil.show(PKActivity.this, "数据异常，请稍后重试");
                            }
                        } else {
                            ToastUtil.show(PKActivity.this, "数据异常，请稍后重试");
                        }
                    }
                });
        // The subscription is kept in mSubscriptions alongside the activity's other subscriptions
        // held by the base class.
        mSubscriptions.add(searchSubscribe);
    }


    /**
     * Only the toolbar back image is bound here; a click finishes the activity.
     */
    @OnClick({R.id.toolbarLeftImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
        }
    }
}
