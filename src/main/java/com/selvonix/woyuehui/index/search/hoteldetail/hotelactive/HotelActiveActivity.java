/*
 * Loads the offers of one hotel and shows them in a list, or a problem panel when there are none
 * or the load fails. onCreate binds the views, builds the adapter over a shared list, reads the
 * token and, only for the HotelDetailsToHotelActiv action, reads the hotel id, start date and
 * duration from the intent and starts the request. initCheckActive fetches the offers through OkGo
 * as an Rx observable, parses the body with Gson and, on the main thread, either fills the list or
 * sets the panel's image, text and reload button. status_code holds the last parsed status, so a
 * 401 opens the login screen and onResume repeats the request on return, while the reload button
 * repeats it with the stored parameters.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.hotelactive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.HotelActiveAdapter;
import com.selvonix.woyuehui.entity.HotelIsDiscountEntity;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.NetWorkUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * 酒店活动页面
 */

public class HotelActiveActivity extends BaseActivity {
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.activeListView)
    ListView activeListView;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;

    /**
     * initView hands this list to the adapter; the code then changes it in place and calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<HotelIsDiscountEntity.DataBean> hotelsBeanLists;//酒店活动的数据
    private HotelActiveAdapter hotelActiveAdapter;

    /**
     * Read from the "token" preference in onCreate and read again in onResume after a 401, so it
     * reflects a new login.
     */
    private String accessToken;
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    @BindView(R.id.btnReload)
    TextView btnReload;
    @BindView(R.id.problemView)
    LinearLayout problemView;

    /**
     * These three values come from the intent extras and are kept so the reload button and
     * onResume can repeat the same request; they stay null when the intent action does not match.
     */
    private String hotelIdLast;
    private String start_date;
    private String duration;
    /**
     * Starts at 0 and changes only when onNext parses a response, so a network error leaves the
     * previous value in place.
     */
    private int status_code;//接口返回码,401时在onResume中重新请求
    @BindView(R.id.findPassLinear2)
    StatusRelativeLayout findPassLinear2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_active);
        ButterKnife.bind(this);
        toolbarCenterText.setText("酒店活动");

        accessToken = PreferenceUtils.getString(this, "token");

        // The list and adapter must exist before the request starts, because every response
        // callback clears or fills them.
        initView();
        Calendar aCalendar = Calendar.getInstance();
        //获取系统当前时间的年
        int nowYear = aCalendar.get(Calendar.YEAR);
        //获取系统当前时间的月
        int nowMonth = aCalendar.get(Calendar.MONTH);
        //获取系统当前时间的日
        int nowDay = aCalendar.get(Calendar.DAY_OF_MONTH);
        Intent intent = getIntent();
        String action = intent.getAction();
        // Only this action loads data; any other intent leaves the list empty and sends no
        // request.
        if (null != action && !TextUtils.isEmpty(action) && action.equals("HotelDetailsToHotelActiv")) {
            hotelIdLast = intent.getStringExtra("hotelIdLast");
            start_date = intent.getStringExtra("start_date");
            duration = intent.getStringExtra("duration");
            initCheckActive(hotelIdLast, start_date, duration);
        }

    }

    private void initView() {
        hotelsBeanLists = new ArrayList<>();
        hotelActiveAdapter = new HotelActiveAdapter(this, hotelsBeanLists);
        activeListView.setAdapter(hotelActiveAdapter);


    }


    //检查当前酒店是否有活动
    private void initCheckActive(String hotelIdLast, String start_date, String duration) {
        // With no network the request is skipped and the panel shows the no-network image and text
        // with a reload button; otherwise one GET is built and subscribed.
        if (NetWorkUtils.isNetAvailable(HotelActiveActivity.this)) {
            // The hotel id becomes the path segment before /offers, and start_date and duration
            // are sent as query parameters, e.g. id 12 with duration 2 asks for the offers of
            // hotel 12 for a two-night stay.
            String url = "http://api.hotelapp.example/hotels/" + hotelIdLast + "/offers";

            // tag(this) ties the request to this activity, and getCall with StringConvert and
            // RxAdapter gives an observable that emits the response body as one string.
            Subscription subscription = ((GetRequest) OkGo.get(url)
                    .tag(this)
                    .cacheKey("initCheckActive")
                    .params("start_date", start_date)
                    .params("duration", duration))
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
                            dismissDialog();//关闭加载
                            hotelsBeanLists.clear();
                            hotelActiveAdapter.notifyDataSetChanged();
                            problemView.setVisibility(View.VISIBLE);
                            problemImg.setVisibility(View.VISIBLE);
                            problemText.setVisibility(View.VISIBLE);
                            btnReload.setVisibility(View.VISIBLE);

                            problemImg.setImageResource(R.mipmap.notpage);
                            problemText.setText(R.string.notHotelActvData);
                            btnReload.setText(R.string.notDatareloadtext);
                        }

                        @Override
                        public void onNext(String s) {
                            dismissDialog();//关闭加载

                            if (null != s && !TextUtils.isEmpty(s)) {
                                Gson gson = new Gson();
                                HotelIsDiscountEntity hotelIsDiscountEntity = gson.fromJson(s, HotelIsDiscountEntity.class);
                                if (null != hotelIsDiscountEntity) {
                                    // Stored before branching so onResume can tell that the last
                                    // answer was 401.
                                    status_code = hotelIsDiscountEntity.getStatus_code();
                                    if (status_code == 200) {
                                        List<HotelIsDiscountEntity.DataBean> data = hotelIsDiscountEntity.getData();
                                        if (null != data) {
                                            if (data.size() > 0) {
                                                problemView.setVisibility(View.GONE);
                                                hotelsBeanLists.addAll(data);
                                                hotelActiveAdapter.notifyDataSetChanged();
                                            } else {
                                                hotelsBeanLists.clear();
                                                hotelActiveAdapter.notifyDataSetChanged();
                                                problemView.setVisibility(View.VISIBLE);
                                                problemImg.setVisibility(View.VISIBLE);
                                                problemText.setVisibility(View.VISIBLE);
                                                // Reload is hidden here because the server answered
                                                // successfully and simply has no offers, so retrying
                                                // would return the same result.
                                                btnReload.setVisibility(View.GONE);

                                                problemImg.setImageResource(R.mipmap.notpage);
                                                problemText.setText(R.string.notHotelData);
                                            }
                                        } else {
                                            hotelsBeanLists.clear();
                                            hotelActiveAdapter.notifyDataSetChanged();
                                            problemView.setVisibility(View.VISIBLE);
                                            problemImg.setVisibility(View.VISIBLE);
                                            problemText.setVisibility(View.VISIBLE);
                                            btnReload.setVisibility(View.GONE);

                                            problemImg.setImageResource(R.mipmap.notpage);
                                            problemText.setText(R.string.notHotelData);
                                        }
                                    } else if (status_code == 401) {
                                        hotelsBeanLists.clear();
                                        hotelActiveAdapter.notifyDataSetChanged();
                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.VISIBLE);

                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.notHotelActvData);
                                        btnReload.setText(R.string.notDatareloadtext);
                                        Toast.makeText(HotelActiveActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                        // goActivity is a BaseActivity helper; this activity is
                                        // not finished, so after the login screen closes onResume
                                        // sees 401 and reloads with the token saved by the login.
                                        goActivity(LoginActivity.class);
                                        overridePendingTransition(R.anim.button_in, R.anim.button_out);
                                    } else {
                                        hotelsBeanLists.clear();
                                        hotelActiveAdapter.notifyDataSetChanged();
                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.VISIBLE);

                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.notHotelActvData);
                                        btnReload.setText(R.string.notDatareloadtext);
                                    }
                                } else {
                                    hotelsBeanLists.clear();
                                    hotelActiveAdapter.notifyDataSetChanged();
                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.VISIBLE);

                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.notHotelActvData);
                                    btnReload.setText(R.string.notDatareloadtext);
                                }

                            } else {
                                hotelsBeanLists.clear();
                                hotelActiveAdapter.notifyDataSetChanged();
                                problemView.setVisibility(View.VISIBLE);
                                problemImg.setVisibility(View.VISIBLE);
                                problemText.setVisibility(View.VISIBLE);
                                btnReload.setVisibility(View.VISIBLE);

                                problemImg.setImageResource(R.mipmap.notpage);
                                problemText.setText(R.string.notHotelActvData);
                                btnReload.setText(R.string.notDatareloadtext);
                            }
                        }
                    });
            // The subscription is added to the base class's mSubscriptions collection, where the
            // base class keeps it with the activity's other subscriptions.
            mSubscriptions.add(subscription);
        } else {
            hotelsBeanLists.clear();
            hotelActiveAdapter.notifyDataSetChanged();
            problemView.setVisibility(View.VISIBLE);
            problemImg.setVisibility(View.VISIBLE);
            problemText.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            problemImg.setImageResource(R.mipmap.notwifi);
            problemText.setText(R.string.notwift);
            btnReload.setText(R.string.notwifireloadtext);
        }
    }


    @OnClick({R.id.toolbarLeftImg, R.id.btnReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnReload:
                // Repeats the request with the values saved in onCreate, and also rechecks the
                // network, so the offline panel can turn into a list.
                initCheckActive(hotelIdLast, start_date, duration);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but status_code is still 0 then, so the first
        // load is not sent twice; only a stored 401 triggers a repeat.
        if (status_code == 401) {
            accessToken = PreferenceUtils.getString(this, "token");
            initCheckActive(hotelIdLast, start_date, duration);
        }
    }
}
