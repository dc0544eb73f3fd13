/*
 * Runs a waiting screen that counts seconds with a self-rescheduling Handler, plays a frame
 * animation and listens for a local broadcast carrying a JSON offer. If an offer arrives while the
 * count is between 1 and 179, it shows that single hotel and its price, and a tap passes the
 * offer's details to WriteActivity. If none has arrived by the 180th second, it runs a full-day
 * hotel search and shows up to three results in a horizontal list that is paged by flings, and a
 * tap opens HotelDetailActivity. wiatOrderResultTag records which of the two results is on screen
 * and routes the click handlers. Confirming the dialog behind the "next" link posts the bid again
 * and restarts the count from zero.
 */
package com.selvonix.woyuehui.index.search.orderwait;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.GetOneOrderAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.base.FrameAnimation2;
import com.selvonix.woyuehui.base.PictureInterface;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.entity.OrderWaitRecivedEntity;
import com.selvonix.woyuehui.entity.OrderWaitSendEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SystemSoundUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Acts as its own touch listener for the result list, as the gesture listener for detector, and as
 * the click listener handed to GetOneOrderAdapter for item taps.
 */
public class OrderWaitActivity extends BaseActivity implements View.OnTouchListener,
        GestureDetector.OnGestureListener, View.OnClickListener {

    @BindView(R.id.systemmsgToolbar)
    LinearLayout systemmsgToolbar;
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.orderwaitImg)
    FrameAnimation2 orderwaitImg;
    @BindView(R.id.orderwaitTextView)
    TextView orderwaitTextView;
    @BindView(R.id.waitOrderLinear)
    LinearLayout waitOrderLinear;
    @BindView(R.id.getorderitemimg)
    ImageView getorderitemimg;
    @BindView(R.id.getorderitemHotelName)
    TextView getorderitemHotelName;
    @BindView(R.id.getorderitemRatingBar)
    RatingBar getorderitemRatingBar;
    @BindView(R.id.getorderitemRatingBarNum)
    TextView getorderitemRatingBarNum;
    @BindView(R.id.getorderitemDistance)
    TextView getorderitemDistance;
    @BindView(R.id.getorderitemPrcie)
    TextView getorderitemPrcie;
    @BindView(R.id.getOneOrderRel)
    FrameLayout getOneOrderRel;
    @BindView(R.id.getOneOrderRec)
    RecyclerView getOneOrderRec;
    @BindView(R.id.pointTextH)
    TextView pointTextH;
    @BindView(R.id.pointTextQ)
    TextView pointTextQ;
    @BindView(R.id.getOneOrderNumTextQ)
    TextView getOneOrderNumTextQ;
    @BindView(R.id.getOneOrderNumTextH)
    TextView getOneOrderNumTextH;
    @BindView(R.id.getOneOrderOkIn)
    TextView getOneOrderOkIn;
    @BindView(R.id.getOneOrderNumLiear)
    LinearLayout getOneOrderNumLiear;
    @BindView(R.id.getOneOrderImg)
    ImageView getOneOrderImg;
    @BindView(R.id.getOneOrderSumRel)
    RelativeLayout getOneOrderSumRel;
    @BindView(R.id.pointTextH0)
    TextView pointTextH0;
    @BindView(R.id.getOneOrderNext)
    TextView getOneOrderNext;
    @BindView(R.id.getOneOrderLinearNext)
    LinearLayout getOneOrderLinearNext;
    @BindView(R.id.qdHotelNumTextView)
    TextView qdHotelNumTextView;
    @BindView(R.id.qdHotelNumLinear)
    LinearLayout qdHotelNumLinear;
    @BindView(R.id.oneWaitOrderLay)
    LinearLayout oneWaitOrderLay;
    @BindView(R.id.notData)
    TextView notData;
    @BindView(R.id.okWaitOrderReal)
    RelativeLayout okWaitOrderReal;
    @BindView(R.id.qdHotelNumTextView0)
    TextView qdHotelNumTextView0;
    @BindView(R.id.qdHotelNumLinear0)
    LinearLayout qdHotelNumLinear0;
    @BindView(R.id.qdHotelNumLinear00)
    LinearLayout qdHotelNumLinear00;
    @BindView(R.id.OKData)
    LinearLayout OKData;
    @BindView(R.id.btnCancelButton)
    TextView btnCancelButton;
    /**
     * Zero-based index of the result card in view. onFling keeps it within 0 to entities.size() -
     * 1, the counter text shows it plus one, and the confirm clicks read it when the tag is 2.
     */
    private int currentPosition = 0;
    /**
     * Created in onCreate with this activity as listener and fed only from onTouch; of its
     * callbacks, only onFling acts.
     */
    private GestureDetector detector;
    /**
     * Seconds counted so far; 0 means the count has not started or was reset by the dialog's
     * confirm button. The receiver accepts an offer only while this is between 1 and 179.
     */
    private int timeNum = 0;
    // Ticks once a second; after 180 seconds without a pushed offer it falls back to a hotel search.
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 is used. Every branch reposts it 1000 ms later, so the loop runs
            // until removeMessages(0) is called or no branch matches.
            if (msg.what == 0) {
                if (timeNum == 0) {
                    // First tick, from onCreate or after a reset: it shows the wait view, starts
                    // the animation and moves the count from 0 to 1, so the text reads "1".
                    waitOrderLinear.setVisibility(View.VISIBLE);
                    okWaitOrderReal.setVisibility(View.GONE);
                    notData.setVisibility(View.GONE);
                    initAnim();
                    timeNum++;
                    orderwaitTextView.setText("" + timeNum);
                    timeHandler.sendEmptyMessageDelayed(0, 1000);
                } else if (timeNum < 180 && timeNum > 0) {
                    // Ticks with a count from 1 to 179; the tick at 179 leaves the text at "180",
                    // and the next tick falls into the branch below.
                    waitOrderLinear.setVisibility(View.VISIBLE);
                    okWaitOrderReal.setVisibility(View.GONE);
                    notData.setVisibility(View.GONE);
                    timeNum++;
                    orderwaitTextView.setText("" + timeNum);
                    timeHandler.sendEmptyMessageDelayed(0, 1000);
                } else if (timeNum >= 180 && (msgEXTRA == null || TextUtils.isEmpty(msgEXTRA))) {
                    // From 180 on, with no stored offer string, each tick reposts itself and also
                    // starts a search, one per second, until a search response removes the pending
                    // ticks. If msgEXTRA was set by a broadcast after the window closed, no branch
                    // matches and the loop stops with no search; for example, an offer arriving at
                    // 185 leaves the next tick doing nothing.
                    waitOrderLinear.setVisibility(View.VISIBLE);
                    okWaitOrderReal.setVisibility(View.GONE);
                    notData.setVisibility(View.GONE);
                    timeNum++;
                    orderwaitTextView.setText("" + timeNum);
                    timeHandler.sendEmptyMessageDelayed(0, 1000);
                    initWaitOrderSearch(null);
                }
            }
        }
    };
    private String accessToken;
    /**
     * Raw JSON from the last matching broadcast. It is stored whatever the count is, so it also
     * decides the 180-second branch, and the dialog's confirm button clears it.
     */
    private String msgEXTRA;
    /**
     * The same list instance backs getOneOrderAdapter, so it is changed in place and then
     * notified. It holds at most three search results.
     */
    private List<HotelEntity.DataBean> entities;
    /**
     * Parsed offer, set only by the receiver inside the acceptance window; the tag-1 click paths
     * read it.
     */
    private OrderWaitRecivedEntity orderWaitRecivedEntity;
    private GetOneOrderAdapter getOneOrderAdapter;
    /**
     * Registered in onCreate for the action it checks and unregistered in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && !TextUtils.isEmpty(action)) {
                if (action.equals("JIGUANGSELFCONTENT")) {
                    msgEXTRA = intent.getStringExtra("msgEXTRA");
                    // Outside the 1 to 179 window the offer string is only stored and the screen
                    // does not change.
                    if (timeNum < 180 && timeNum > 0) {
                        if (msgEXTRA != null && !TextUtils.isEmpty(msgEXTRA)) {
                            orderWaitRecivedEntity = new Gson().fromJson(msgEXTRA, OrderWaitRecivedEntity.class);
                            if (orderWaitRecivedEntity != null) {
                                // Tag 1 routes later clicks to WriteActivity, and removing message
                                // 0 freezes the count. The view changes swap the list and its
                                // counter for the single card and the "next" link.
                                wiatOrderResultTag = 1;
                                notData.setVisibility(View.GONE);
                                timeHandler.removeMessages(0);
                                getOneOrderNumLiear.setVisibility(View.GONE);
                                qdHotelNumLinear00.setVisibility(View.GONE);
                                getOneOrderImg.setVisibility(View.VISIBLE);
                                oneWaitOrderLay.setVisibility(View.VISIBLE);
                                getOneOrderRec.setVisibility(View.GONE);
                                waitOrderLinear.setVisibility(View.GONE);
                                okWaitOrderReal.setVisibility(View.VISIBLE);
                                getOneOrderLinearNext.setVisibility(View.VISIBLE);
                                qdHotelNumLinear.setVisibility(View.VISIBLE);
                                // Plays an alarm and an entrance animation on the card container
                                // to draw attention to the arrived offer.
                                SystemSoundUtils.startAlarm(OrderWaitActivity.this);
                                Animation animation = AnimationUtils.loadAnimation(OrderWaitActivity.this, R.anim.oneorderget);
                                getOneOrderSumRel.startAnimation(animation);
                                OrderWaitRecivedEntity.HotelBean hotelBean = orderWaitRecivedEntity.getHotel();
                                if (hotelBean != null) {
                                    OrderWaitRecivedEntity.HotelBean.ProfileBean hotelBeanProfile = hotelBean.getProfile();
                                    if (hotelBeanProfile != null) {
                                        String big_avatar = hotelBeanProfile.getBig_avatar();
                                        Glide.with(OrderWaitActivity.this).load(big_avatar).placeholder(R.drawable.hotelimage).error(R.drawable.hotelimage).crossFade().dontAnimate().into(getorderitemimg);
                                    }
                                    getorderitemHotelName.setText(hotelBean.getName());
                                    // The star value is rounded for both star count and rating,
                                    // for example 4.6 becomes 5 stars, while the text beside them
                                    // keeps the raw value.
                                    getorderitemRatingBar.setNumStars((int) Math.round(hotelBean.getStar()));
                                    getorderitemRatingBar.setRating((int) Math.round(hotelBean.getStar()));
                                    getorderitemRatingBarNum.setText(hotelBean.getStar() + "分");
                                    getorderitemDistance.setText((hotelBean.getDistance() / 1000) + "km");
                                    getorderitemPrcie.setText("" + orderWaitRecivedEntity.getPrice());
                                }
                            }
                        }
                    }
                }
            }
        }
    };
    private String longitude;
    private String latitude;
    private String start_date;
    private String typeCur;
    private String price_min;
    private String price_max;
    private String duration;
    private String quantity;
    private String region_id;
    private String type;
    private String room_type_id;
    private String price;
    /**
     * 0 until a result appears, 1 after the receiver shows an offer, 2 after a successful search.
     * The click handlers branch on it, and with 0 they do nothing.
     */
    private int wiatOrderResultTag;
    /**
     * Holds the most recently built dialog so its button listeners can dismiss it; each "next"
     * click replaces it.
     */
    private AlertDialog dialogInde;
    private int full_day_room_id;
    private int hotelId;
    private String hotelName;
    private String avatar;
    private int fullRoomPriceLast;
    /**
     * Smallest schedule number of the offer's first full-day room, passed to WriteActivity as an
     * int extra.
     */
    private int roomNumMin;
    private String fullRoomName;
    private String isWoChuJiaTag;
    private String isHourTag0;
    private Bundle intentExtras;
    private int woChuJiaId;
    private String jjHotelNum;
    private String level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before use and the receiver is registered before the first tick, so an
        // offer broadcast during the count is caught.
        super.onCreate(savedInstanceState);
        setTransparentStatusBar2();
        setContentView(R.layout.activity_order_wait);
        ButterKnife.bind(this);
        // Read once; both requests send it as a Bearer Authorization header.
        accessToken = PreferenceUtils.getString(this, "token");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("JIGUANGSELFCONTENT");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
        entities = new ArrayList<>();
        getOneOrderAdapter = new GetOneOrderAdapter(this, entities);
        getOneOrderAdapter.setOnClickListener(this);
        // Horizontal, non-reversed list; because onTouch consumes the touches, its position
        // changes only through smoothScrollToPosition calls driven by flings.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        getOneOrderRec.setLayoutManager(linearLayoutManager);
        getOneOrderRec.setAdapter(getOneOrderAdapter);
        detector = new GestureDetector(this, this);
        getOneOrderRec.setOnTouchListener(this);
        // At start currentPosition is 0, so the list rests on the first card and the counter reads
        // "1".
        getOneOrderRec.smoothScrollToPosition(currentPosition);
        getOneOrderNumTextQ.setText("" + (currentPosition + 1));
        Intent intent = getIntent();
        String action = intent.getAction();
        if (action != null && !TextUtils.isEmpty(action)) {
            String startAction = "竞价房";
            // Only this action loads the bid parameters; with any other action they all stay null
            // and the timer still starts.
            if (action.equals(startAction)) {
                start_date = intent.getStringExtra("start_date");
                room_type_id = intent.getStringExtra("room_type_id");
                price = intent.getStringExtra("price");
                quantity = intent.getStringExtra("quantity");
                latitude = intent.getStringExtra("latitude");
                longitude = intent.getStringExtra("longitude");
                duration = intent.getStringExtra("duration");
                region_id = intent.getStringExtra("cityCode");
                jjHotelNum = intent.getStringExtra("jjHotelNum");
                level = intent.getStringExtra("level");

                // Keeps the first three dash-separated parts of start_date and drops any further
                // part. The value must be non-null and have at least three parts, or this line
                // throws.
                String[] split = start_date.split("-");
                start_date = split[0] + "-" + split[1] + "-" + split[2];
                String cityCode = intent.getStringExtra("cityCode");
                // Shows the passed count, or "0" when it is missing; a successful bid response
                // later overwrites this text.
                if (jjHotelNum != null && !TextUtils.isEmpty(jjHotelNum)) {
                    qdHotelNumTextView0.setText("" + jjHotelNum);
                } else {
                    qdHotelNumTextView0.setText("0");
                }


            }
        }
        // Sends the first tick at once; with timeNum at 0 it takes the first branch.
        timeHandler.sendEmptyMessage(0);
    }

    /**
     * Posts the bid parameters as form fields with the Bearer token and handles the reply on the
     * main thread. A status of 200 writes the returned number into qdHotelNumTextView0, any other
     * status shows a toast, and errors are dropped. Its only caller is the dialog's confirm
     * button.
     */
    private void initSendJinJia() {
        // Replace the last two digits of the region code with "00".
        if (region_id != null && !TextUtils.isEmpty(region_id)) {
            // Needs a region code of at least two characters. For example, "440305" becomes
            // "440300". Because the field itself is overwritten, later calls from here or from the
            // search keep "440300".
            String region_idQ = region_id.substring(0, region_id.length() - 2);
            String region_idH = region_id.substring(region_id.length() - 2, region_id.length());
            region_id = region_idQ + "00";
        }
        Map<String, String> jinjiaMap = new HashMap<>();
        jinjiaMap.put("price", price);
        jinjiaMap.put("room_type_id", room_type_id);
        jinjiaMap.put("longitude", longitude);
        jinjiaMap.put("latitude", latitude);
        jinjiaMap.put("start_date", start_date);
        jinjiaMap.put("duration", duration);
        jinjiaMap.put("quantity", quantity);
        jinjiaMap.put("region_id", region_id);
        // Only level goes through string concatenation, so a null level is sent as the text
        // "null".
        jinjiaMap.put("level", "" + level);
        Subscription subscribe = OkGo
                .<String>post("https://api.hotel-booking.example/hotels/bid")
                .tag(this)
                .cacheKey("initSendJinJia")
                .headers("Authorization", "Bearer " + accessToken)
                .params(jinjiaMap, false)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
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
                            OrderWaitSendEntity orderWaitSendEntity = new Gson().fromJson(s, OrderWaitSendEntity.class);
                            if (orderWaitSendEntity != null) {
                                if (orderWaitSendEntity.getStatus_code() == 200) {
                                    int data = orderWaitSendEntity.getData();
                                    if (("" + data) != null && !TextUtils.isEmpty("" + data)) {
                                        qdHotelNumTextView0.setText("" + data);
                                    } else {
                                        qdHotelNumTextView0.setText("0");
                                    }
                                } else {
                                    Toast.makeText(OrderWaitActivity.this, "发起失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
        // Tracked in the base class's mSubscriptions together with the search subscription.
        mSubscriptions.add(subscribe);
    }

    @OnClick(R.id.btnCancelButton)
    public void onViewClicked() {
    }

    /**
     * Called on each tick that finds the count at 0, so the animation restarts with every new
     * count. A 40 ms gap between frames gives 25 frames per second.
     */
    private void initAnim() {
        orderwaitImg.setBitmapResoursID(PictureInterface.srcId2);
        orderwaitImg.setOnFrameFinisedListener(new FrameAnimation2.OnFrameFinishedListener() {
            @Override
            public void onStop() {
            }

            @Override
            public void onStart() {
            }
        });
        orderwaitImg.setGapTime(40);
        orderwaitImg.start();
    }

    @OnClick({R.id.toolbarLeftImg, R.id.getOneOrderNext, R.id.getOneOrderOkIn, R.id.oneWaitOrderLay, R.id.btnCancelButton})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Stops the pending ticks and the animation before finishing, so no later tick touches
            // the views of a finished screen.
            case R.id.toolbarLeftImg:
                if (timeHandler != null) {
                    timeHandler.removeMessages(0);
                }
                if (orderwaitImg != null) {
                    orderwaitImg.stop();
                }
                finish();
                break;
            case R.id.getOneOrderNext:
                // Builds a confirm dialog from a custom layout. The confirm button resends the bid
                // and restarts the wait; the other button only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view1 = LayoutInflater.from(this).inflate(R.layout.chujiawaitialog_layout, null);
                builder.setView(view1);
                TextView tishiTextView = (TextView) view1.findViewById(R.id.tishiTextView);
                tishiTextView.setText("操作提示");
                TextView baseContentText = (TextView) view1.findViewById(R.id.baseContentText);
                baseContentText.setText("是否放弃本次出价?");
                TextView btnOKbase = (TextView) view1.findViewById(R.id.btnOKbase);
                btnOKbase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Order matters: the dialog closes, the bid is posted again, the offer
                        // count row is hidden, and only then does the count reset.
                        dialogInde.dismiss();
                        initSendJinJia();
                        qdHotelNumLinear.setVisibility(View.GONE);
                        // Resetting to 0 makes the next tick take the first branch again: it shows
                        // the wait view, restarts the animation and counts from 1. msgEXTRA is
                        // cleared so that the 180-second search can run again.
                        msgEXTRA = null;
                        timeNum = 0;
                        timeHandler.sendEmptyMessage(0);
                    }
                });
                TextView btnOKAgain = (TextView) view1.findViewById(R.id.btnOKAgain);
                btnOKAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogInde.dismiss();
                    }
                });
                dialogInde = builder.create();
                dialogInde.setCanceledOnTouchOutside(true);
                dialogInde.show();
                Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                android.view.WindowManager.LayoutParams p = dialogInde.getWindow().getAttributes();
                // Sized after show() from the display size; for example, a 1080 by 1920 display
                // gives a dialog 810 wide and 412 high, since 1920 × 0.215 = 412.8 is truncated.
                p.height = (int) (d.getHeight() * 0.215);
                p.width = (int) (d.getWidth() * 0.75);
                dialogInde.getWindow().setBackgroundDrawableResource(R.drawable.shapeindexexit);
                dialogInde.getWindow().setAttributes(p);

                break;
            case R.id.getOneOrderOkIn:
                // Tag 1 sends the pushed offer to WriteActivity; tag 2 opens the search result in
                // view; with tag 0 a tap does nothing.
                if (wiatOrderResultTag == 1) {
                    intent = new Intent(this, WriteActivity.class);
                    isHourTag0 = "isFullTag";
                    isWoChuJiaTag = "isWoChuJiaTag";

                    // Tag 1 requires a hotel with at least one full-day room.
                    // Otherwise these chained getters throw before the null checks below are
                    // reached.
                    full_day_room_id = orderWaitRecivedEntity.getFull_day_room_id();
                    hotelId = orderWaitRecivedEntity.getHotel_id();
                    hotelName = orderWaitRecivedEntity.getHotel().getName();
                    OrderWaitRecivedEntity.HotelBean.ProfileBean hotelProfile = orderWaitRecivedEntity.getHotel().getProfile();
                    avatar = hotelProfile != null ? hotelProfile.getAvatar() : null;
                    fullRoomPriceLast = orderWaitRecivedEntity.getPrice();
                    fullRoomName = orderWaitRecivedEntity.getHotel().getFull_day_rooms().get(0).getName();
                    woChuJiaId = orderWaitRecivedEntity.getId();
                    OrderWaitRecivedEntity.HotelBean hotelBean = orderWaitRecivedEntity.getHotel();
                    if (hotelBean != null) {
                        List<OrderWaitRecivedEntity.HotelBean.FullDayRoomsBean> full_day_rooms = hotelBean.getFull_day_rooms();
                        if (full_day_rooms.size() > 0) {
                            OrderWaitRecivedEntity.HotelBean.FullDayRoomsBean fullDayRoomsBean = full_day_rooms.get(0);
                            if (fullDayRoomsBean != null) {
                                List<OrderWaitRecivedEntity.HotelBean.FullDayRoomsBean.SchedulesBean> schedules = fullDayRoomsBean.getSchedules();
                                // Collects every schedule's number and keeps the smallest; for
                                // example, numbers 3, 1 and 2 give roomNumMin 1. Collections.min
                                // needs at least one schedule, since it throws on an empty list.
                                List<Integer> roomNums = new ArrayList<>();
                                if (schedules.size() > 0) {
                                    for (int i = 0; i < schedules.size(); i++) {
                                        int number = schedules.get(i).getNumber();
                                        roomNums.add(number);
                                    }
                                }
                                roomNumMin = Collections.min(roomNums);
                            }
                        }
                    }


                    // roomNumMin goes in as an int extra and every other value as a string, with
                    // numbers converted by concatenation.
                    intent.setAction("HotelDetailDialogActivityToWriteActivity");
                    intent.putExtra("full_day_room_id", "" + full_day_room_id);
                    intent.putExtra("hotelIdLast", "" + hotelId);
                    intent.putExtra("start_date", "" + start_date);
                    intent.putExtra("hotelNameLast", "" + hotelName);
                    intent.putExtra("duration", "" + duration);
                    intent.putExtra("avarTar", "" + avatar);
                    intent.putExtra("quantity", "" + quantity);
                    intent.putExtra("fullRoomPriceLast", "" + fullRoomPriceLast);
                    intent.putExtra("fullRoomName", fullRoomName);
                    intent.putExtra("isWoChuJiaTag", isWoChuJiaTag);
                    intent.putExtra("isHourTag", isHourTag0);
                    intent.putExtra("woChuJiaId", "" + woChuJiaId);
                    intent.putExtra("roomNumMin", roomNumMin);
                    startActivity(intent);
                } else if (wiatOrderResultTag == 2) {
                    // Guards against a currentPosition past the end of the list; the card in view
                    // opens in HotelDetailActivity.
                    HotelEntity.DataBean dataBean = currentPosition < entities.size() ? entities.get(currentPosition) : null;
                    if (dataBean != null) {
                        intent = new Intent(this, HotelDetailActivity.class);
                        intent.setAction("searchHotelEntity");
                        intent.putExtra("HotelEntity.DataBean", dataBean);
                        // Packs the date, a fixed room type and the duration into one
                        // comma-separated extra; for example, a duration of "2" gives
                        // "<start_date>,full_day_room,2".
                        intent.putExtra("start_date", start_date + ",full_day_room," + duration);
                        intent.putExtra("duration", "" + duration);
                        intent.putExtra("type", "full_day_room");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.oneWaitOrderLay:
                // Same two routes as getOneOrderOkIn, for taps on the card itself; changes to the
                // extras must be made in both places.
                if (wiatOrderResultTag == 1) {
                    intent = new Intent(this, WriteActivity.class);
                    isHourTag0 = "isFullTag";
                    isWoChuJiaTag = "isWoChuJiaTag";

                    full_day_room_id = orderWaitRecivedEntity.getFull_day_room_id();
                    hotelId = orderWaitRecivedEntity.getHotel_id();
                    hotelName = orderWaitRecivedEntity.getHotel().getName();
                    OrderWaitRecivedEntity.HotelBean.ProfileBean hotelProfile = orderWaitRecivedEntity.getHotel().getProfile();
                    avatar = hotelProfile != null ? hotelProfile.getAvatar() : null;
                    fullRoomPriceLast = orderWaitRecivedEntity.getPrice();
                    fullRoomName = orderWaitRecivedEntity.getHotel().getFull_day_rooms().get(0).getName();
                    woChuJiaId = orderWaitRecivedEntity.getId();
                    OrderWaitRecivedEntity.HotelBean hotelBean = orderWaitRecivedEntity.getHotel();
                    if (hotelBean != null) {
                        List<OrderWaitRecivedEntity.HotelBean.FullDayRoomsBean> full_day_rooms = hotelBean.getFull_day_rooms();
                        if (full_day_rooms.size() > 0) {
                            OrderWaitRecivedEntity.HotelBean.FullDayRoomsBean fullDayRoomsBean = full_day_rooms.get(0);
                            if (fullDayRoomsBean != null) {
                                List<OrderWaitRecivedEntity.HotelBean.FullDayRoomsBean.SchedulesBean> schedules = fullDayRoomsBean.getSchedules();
                                List<Integer> roomNums = new ArrayList<>();
                                if (schedules.size() > 0) {
                                    for (int i = 0; i < schedules.size(); i++) {
                                        int number = schedules.get(i).getNumber();
                                        roomNums.add(number);
                                    }
                                }
                                roomNumMin = Collections.min(roomNums);
                            }
                        }
                    }

                    intent.setAction("HotelDetailDialogActivityToWriteActivity");
                    intent.putExtra("full_day_room_id", "" + full_day_room_id);
                    intent.putExtra("hotelIdLast", "" + hotelId);
                    intent.putExtra("start_date", "" + start_date);
                    intent.putExtra("hotelNameLast", "" + hotelName);
                    intent.putExtra("duration", "" + duration);
                    intent.putExtra("avarTar", "" + avatar);
                    intent.putExtra("quantity", "" + quantity);
                    intent.putExtra("fullRoomPriceLast", "" + fullRoomPriceLast);
                    intent.putExtra("fullRoomName", fullRoomName);
                    intent.putExtra("isWoChuJiaTag", isWoChuJiaTag);
                    intent.putExtra("isHourTag", isHourTag0);
                    intent.putExtra("woChuJiaId", "" + woChuJiaId);
                    intent.putExtra("roomNumMin", roomNumMin);
                    startActivity(intent);
                } else if (wiatOrderResultTag == 2) {
                    // Unlike the other branch, this reads without a bounds check, so
                    // currentPosition must be inside entities here.
                    HotelEntity.DataBean dataBean = entities.get(currentPosition);
                    if (dataBean != null) {
                        intent = new Intent(this, HotelDetailActivity.class);
                        intent.setAction("searchHotelEntity");
                        intent.putExtra("HotelEntity.DataBean", dataBean);
                        intent.putExtra("start_date", start_date + ",full_day_room," + duration);
                        intent.putExtra("duration", "" + duration);
                        intent.putExtra("type", "full_day_room");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.btnCancelButton:
                // Same shutdown as the back arrow; timeHandler is assigned when the field is
                // created, so it is non-null here.
                timeHandler.removeMessages(0);
                if (orderwaitImg != null) {
                    orderwaitImg.stop();
                }
                finish();
                break;
        }
    }

    /**
     * Runs a GET hotel search for full-day rooms priced 0 to 2000 around the stored location and
     * date. On status 200 it switches to the list view with up to three hotels. Every failure path
     * shows a toast, finishes the screen and stops the ticks and the animation.
     */
    private void initWaitOrderSearch(String recommend) {
        type = "full_day_room";
        price_max = "2000";
        price_min = "0";

        // Replace the last two digits of the region code with "00".
        if (region_id != null && !TextUtils.isEmpty(region_id)) {
            String region_idQ = region_id.substring(0, region_id.length() - 2);
            String region_idH = region_id.substring(region_id.length() - 2, region_id.length());
            region_id = region_idQ + "00";
        }
        // type is fixed just above, so typeCur is always "full_day" here.
        if (type.equals("full_day_room")) {
            typeCur = "full_day";
        } else if (type.equals("hourly_room")) {
            typeCur = "hourly";
        }
        // An empty token is turned into null before the header is built.
        if (accessToken == null || TextUtils.isEmpty(accessToken)) {
            accessToken = null;
        }
        // Every query value is turned into a string by concatenation before it is sent; recommend
        // is sent as null.
        Subscription subscribe = OkGo
                .<String>get("https://api.hotel-booking.example" + Constant.SEARCHBODY)
                .tag(this)
                .cacheKey("initDataSearchActivity")
                .headers("Authorization", "Bearer " + accessToken)
                .params("type", "" + typeCur)
                .params("longitude", "" + longitude)
                .params("latitude", "" + latitude)
                .params("start_date", "" + start_date)
                .params("duration", "" + duration)
                .params("price_min", "" + price_min)
                .params("price_max", "" + price_max)
                .params("region_id", "" + region_id)
                .params("recommend", (String) null).getCall(StringConvert.create(), RxAdapter.<String>create()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error is handled like an empty result.
                        Toast.makeText(OrderWaitActivity.this, "暂无商家", Toast.LENGTH_SHORT).show();
                        finish();
                        timeHandler.removeMessages(0);
                        if (orderwaitImg != null) {
                            orderwaitImg.stop();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            HotelEntity hotelEntity = new Gson().fromJson(s, HotelEntity.class);
                            if (hotelEntity != null) {
                                if (hotelEntity.getStatus_code() == 200) {
                                    // Tag 2 routes later clicks to HotelDetailActivity. Removing
                                    // message 0 ends the per-second searches and the count, and
                                    // the view changes swap the single card for the list and its
                                    // position counter.
                                    wiatOrderResultTag = 2;
                                    timeHandler.removeMessages(0);
                                    if (orderwaitImg != null) {
                                        orderwaitImg.stop();
                                    }
                                    List<HotelEntity.DataBean> hotelEntityData = hotelEntity.getData();
                                    getOneOrderNumLiear.setVisibility(View.VISIBLE);
                                    qdHotelNumLinear00.setVisibility(View.VISIBLE);
                                    getOneOrderImg.setVisibility(View.GONE);
                                    oneWaitOrderLay.setVisibility(View.GONE);
                                    getOneOrderRec.setVisibility(View.VISIBLE);
                                    waitOrderLinear.setVisibility(View.GONE);
                                    okWaitOrderReal.setVisibility(View.VISIBLE);
                                    getOneOrderLinearNext.setVisibility(View.GONE);
                                    qdHotelNumLinear.setVisibility(View.GONE);
                                    Animation animation = AnimationUtils.loadAnimation(OrderWaitActivity.this, R.anim.oneorderget);
                                    getOneOrderSumRel.startAnimation(animation);
                                    entities.clear();
                                    // Keeps at most three hotels: five results give the first
                                    // three (subList's end is exclusive), three give all three,
                                    // and two give two.
                                    if (hotelEntityData.size() >= 4) {
                                        entities.addAll(hotelEntityData.subList(0, 3));
                                        getOneOrderAdapter.notifyDataSetChanged();
                                    } else {
                                        entities.addAll(hotelEntityData);
                                        getOneOrderAdapter.notifyDataSetChanged();
                                    }
                                    // The total shown beside the position counter, for example "1"
                                    // of "3".
                                    getOneOrderNumTextH.setText("" + entities.size());
                                } else {
                                    Toast.makeText(OrderWaitActivity.this, "暂无商家", Toast.LENGTH_SHORT).show();
                                    finish();
                                    timeHandler.removeMessages(0);
                                    if (orderwaitImg != null) {
                                        orderwaitImg.stop();
                                    }
                                }
                            } else {
                                Toast.makeText(OrderWaitActivity.this, "暂无商家", Toast.LENGTH_SHORT).show();
                                finish();
                                timeHandler.removeMessages(0);
                                if (orderwaitImg != null) {
                                    orderwaitImg.stop();
                                }
                            }
                        } else {
                            Toast.makeText(OrderWaitActivity.this, "暂无商家", Toast.LENGTH_SHORT).show();
                            finish();
                            timeHandler.removeMessages(0);
                            if (orderwaitImg != null) {
                                orderwaitImg.stop();
                            }
                        }
                    }
                });
        mSubscriptions.add(subscribe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }


    /**
     * Only onFling acts; the other gesture callbacks are empty or return false.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // e1 can be null when the down event was not seen, so both events are checked.
        if (e1 != null && e2 != null) {
            Log.i("phc", "onFling");
            // A right-to-left swipe advances and a left-to-right swipe goes back, each clamped to
            // the list. For example, with three entries and position 2, a further left swipe
            // changes nothing.
            if (e1.getX() - e2.getX() > 0 && currentPosition < entities.size() - 1) {
                currentPosition++;
                getOneOrderNumTextQ.setText("" + (currentPosition + 1));
            } else if (e2.getX() - e1.getX() > 0 && currentPosition > 0) {
                currentPosition--;
                getOneOrderNumTextQ.setText("" + (currentPosition + 1));
            }
            // Scrolls even when the position did not change, keeping the list aligned with the
            // counter.
            getOneOrderRec.smoothScrollToPosition(currentPosition);
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the list, so its own drag scrolling never runs
        // and the detector's fling is the only way to move between cards.
        detector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.getorderitemLinear:
                // The tapped item's tag must be an Integer position into entities.
                int position = (int) v.getTag();
                HotelEntity.DataBean dataBean = entities.get(position);
                // Item taps open a hotel only while search results are shown.
                if (wiatOrderResultTag == 2) {
                    if (dataBean != null) {
                        Intent intent = new Intent(this, HotelDetailActivity.class);
                        intent.setAction("searchHotelEntity");
                        intent.putExtra("HotelEntity.DataBean", dataBean);
                        intent.putExtra("start_date", start_date + ",full_day_room," + duration);
                        intent.putExtra("duration", "" + duration);
                        intent.putExtra("type", "full_day_room");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity; the pending ticks and the animation are
        // stopped as well, so no tick runs after it.
        super.onBackPressed();
        if (timeHandler != null) {
            timeHandler.removeMessages(0);
        }
        if (orderwaitImg != null) {
            orderwaitImg.stop();
        }
        finish();
    }
}
