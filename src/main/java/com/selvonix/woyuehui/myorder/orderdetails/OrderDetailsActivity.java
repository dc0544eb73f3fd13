/*
 * Shows the details of one hotel order that arrives as a Parcelable extra, and offers whatever
 * action that order's status string allows. onCreate fills every field once and picks a branch by
 * status. An unpaid order gets a pay button and a CountDownTimer toward its expiry. A paid order
 * may get a refund button if check-in is more than six hours away, and finished orders lead to the
 * review screen. Cancelling sends a DELETE through OkGo and RxJava, while refunding first sends a
 * POST and, on success, runs that same DELETE. Both confirmations share one dialog field, and the
 * toolbar phone icon opens the dialer with the contact's number.
 */
package com.selvonix.woyuehui.myorder.orderdetails;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.OrderEntity;
import com.selvonix.woyuehui.entity.OrderPriceOutEntity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.myorder.orderpay.OrderPayActivity;
import com.selvonix.woyuehui.myorder.ordervalue.OrderValueActivity2;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.TimeUtils;
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class OrderDetailsActivity extends BaseActivity {
    /**
     * Holds whichever confirmation dialog, refund or cancel, was built last. The button listeners
     * inside each dialog dismiss it through this field, so it must be assigned before the dialog
     * can be clicked.
     */
    private AlertDialog dialogInde;
    /**
     * Bearer token read from preferences in onCreate and again in onResume; each request header in
     * this class is built from it at the moment the request is sent.
     */
    private String accessToken;
    /**
     * The order passed in by the caller. When it is absent, onCreate does nothing beyond setting
     * up the toolbar. The pay and review screens receive this same object as an extra.
     */
    private OrderEntity.DataBean orderEntityDataBean;
    /**
     * Contact phone from the order; initDial puts it into the dial Intent and skips dialing when
     * it is null or empty.
     */
    private String phoneLast;
    /**
     * Server order id used in both the cancel and refund URLs. Only the unpaid branch and the
     * refundable paid branch set it, and only those branches wire buttons to those requests, so
     * elsewhere it stays 0.
     */
    private int id;
    /**
     * Payment countdown, created only for an unpaid order whose expiry is still ahead; started
     * from the slide-in animation and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimerPay;
    /**
     * Order type string; when it contains "bidding", a paid order is non-cancellable however far
     * off check-in is.
     */
    private String type;
    /**
     * Payment type. Value 1 shows the pay button and a minutes-and-seconds countdown. Any other
     * value hides the button and shows a day, hour, minute and second countdown.
     */
    private int pay_type;
    private String order_number;
    private String avatar;
    private String OrderDetailsPhoneNumber;

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.findPassLinear2)
    StatusRelativeLayout findPassLinear2;
    @BindView(R.id.OrderDetailsHotelImg)
    ImageView OrderDetailsHotelImg;
    @BindView(R.id.OrderDetailsOrderNum)
    TextView OrderDetailsOrderNum;
    @BindView(R.id.OrderDetailsHotelName)
    TextView OrderDetailsHotelName;
    @BindView(R.id.OrderDetailsBedType)
    TextView OrderDetailsBedType;
    @BindView(R.id.OrderDetailsStayDayNum)
    TextView OrderDetailsStayDayNum;
    @BindView(R.id.OrderDetailsInDay)
    TextView OrderDetailsInDay;
    @BindView(R.id.OrderDetailsOutDay)
    TextView OrderDetailsOutDay;
    @BindView(R.id.OrderDetailsRoomNum)
    TextView OrderDetailsRoomNum;
    @BindView(R.id.OrderDetailsUserName)
    TextView OrderDetailsUserName;
    @BindView(R.id.OrderDetailsPhone)
    TextView OrderDetailsPhone;
    @BindView(R.id.OrderDetailsInvoice)
    TextView OrderDetailsInvoice;
    @BindView(R.id.OrderDetailsPrice)
    TextView OrderDetailsPrice;
    @BindView(R.id.OrderDetailsStatus)
    TextView OrderDetailsStatus;
    @BindView(R.id.btnOrderDetailsGray)
    TextView btnOrderDetailsGray;
    @BindView(R.id.btnOrderDetailsGreen)
    TextView btnOrderDetailsGreen;
    @BindView(R.id.OrderPayPointHour)
    TextView OrderPayPointHour;
    @BindView(R.id.OrderPayPointMin)
    TextView OrderPayPointMin;
    @BindView(R.id.OrderPayPointSec)
    TextView OrderPayPointSec;
    @BindView(R.id.hourTextView)
    TextView hourTextView;
    @BindView(R.id.dayTextView)
    TextView dayTextView;
    @BindView(R.id.minitTextView)
    TextView minitTextView;
    @BindView(R.id.pointHTextView)
    TextView pointHTextView;
    @BindView(R.id.qiTextView)
    TextView qiTextView;
    @BindView(R.id.orderPayPoint)
    LinearLayout orderPayPoint;
    @BindView(R.id.OrderPayPointDay)
    TextView OrderPayPointDay;

    /**
     * Two distinct request codes. RC_CALL_PERM ties the EasyPermissions request to
     * requestCameraPerm through its annotation, while CALLPHONE_REQUEST_CODE marks the direct
     * ActivityCompat request handled in onRequestPermissionsResult.
     */
    private final int RC_CALL_PERM = 101;
    private final int CALLPHONE_REQUEST_CODE = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout; every view access below relies on it.
        ButterKnife.bind(this);


        // Read before any request can be sent; onResume refreshes it so that a token stored while
        // another screen was on top is picked up.
        accessToken = PreferenceUtils.getString(this, "token");



        toolbarCenterText.setText("订单详情");
        // The right toolbar text is emptied and given a phone image as its background, turning it
        // into the dial button that onViewClicked handles.
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText("");
        toolbarRightText.setBackgroundResource(R.mipmap.phone);

        // Every view below is filled only when both the Intent and its order extra are present;
        // otherwise the screen keeps its layout defaults.
        Intent intent = getIntent();
        if (intent != null) {
            orderEntityDataBean = intent.getParcelableExtra("OrderEntityDataBean");
            avatar = intent.getStringExtra("avatar");
            if (orderEntityDataBean != null) {
                orderEntityDataBean.getHotel();
                // Loads the avatar URL from the caller into the hotel image, showing the hotel
                // placeholder while loading and on failure.
                Glide.with(this).load(avatar).placeholder(R.drawable.hoteloder).error(R.drawable.hoteloder).crossFade().dontAnimate().into(OrderDetailsHotelImg);
                order_number = orderEntityDataBean.getOrder_number();
                OrderDetailsOrderNum.setText(order_number);
                pay_type = orderEntityDataBean.getPay_type();
                OrderEntity.DataBean.HotelBean hotel = orderEntityDataBean.getHotel();
                if (hotel != null) {
                    String name = hotel.getName();
                    OrderDetailsHotelName.setText(name);
                }
                OrderEntity.DataBean.RoomDetailBean room_detail = orderEntityDataBean.getRoom_detail();
                if (room_detail != null) {
                    String name = room_detail.getName();
                    OrderDetailsBedType.setText(name);
                }
                String start_date = orderEntityDataBean.getStart_date();
                int duration = orderEntityDataBean.getDuration();
                OrderDetailsStayDayNum.setText(duration + "晚");

                // start_date is expected in yyyy-MM-dd HH:mm:ss form, so characters 5–6 are the
                // month and 8–9 the day, shown as MM月dd日. A shorter string throws
                // StringIndexOutOfBoundsException here, outside the try block below.
                OrderDetailsInDay.setText(start_date.substring(5, 7) + "月" + start_date.substring(8, 10) + "日");

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    long timeStampCur = sdf.parse(start_date).getTime();
                    // Casting duration to long before multiplying keeps the product from
                    // overflowing int. 25 nights is 2,160,000,000 ms, above Integer.MAX_VALUE; 2
                    // nights adds 172,800,000 ms to the check-in time.
                    long timeItme = (long) duration * 24 * 60 * 60 * 1000;

                    long timeResult = timeStampCur + timeItme;
                    // Reformatting the sum with the same pattern keeps month and day at the same
                    // character positions as in the check-in string. A parse failure only logs the
                    // stack trace and leaves the check-out text unset.
                    String dateString = sdf.format(new Date(timeResult));
                    OrderDetailsOutDay.setText(dateString.substring(5, 7) + "月" + dateString.substring(8, 10) + "日");
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                type = orderEntityDataBean.getType();
                if (type.contains("hourly")) {

                    int price = orderEntityDataBean.getPaid();
                    OrderDetailsPrice.setText("¥" + price);
                } else {
                    OrderDetailsPrice.setText("¥" + orderEntityDataBean.getPaid());
                }

                OrderDetailsRoomNum.setText(orderEntityDataBean.getQuantity() + "间");
                OrderDetailsUserName.setText(orderEntityDataBean.getContact().getName() + "");
                // Stored for initDial, which the toolbar phone icon calls.
                phoneLast = orderEntityDataBean.getContact().getPhone();
                OrderDetailsPhone.setText(phoneLast);

                // The contains tests run in this order because the names overlap. "unpaid"
                // contains "paid" and "uncommented" contains "commented", so the longer names must
                // be tested first or they would be taken for the shorter ones. A status matching
                // none of the names leaves the status text and buttons at their layout defaults.
                String status = orderEntityDataBean.getStatus();
                if (status.contains("unpaid")) {
                    // Starts with the countdown block hidden; the expiry check below decides
                    // whether it returns as a timeout message or as a live timer.
                    btnOrderDetailsGray.setVisibility(View.VISIBLE);
                    OrderPayPointHour.setVisibility(View.GONE);
                    hourTextView.setVisibility(View.GONE);
                    qiTextView.setVisibility(View.GONE);
                    OrderPayPointMin.setVisibility(View.GONE);
                    minitTextView.setVisibility(View.GONE);
                    OrderPayPointSec.setVisibility(View.GONE);
                    pointHTextView.setVisibility(View.GONE);
                    btnOrderDetailsGreen.setVisibility(View.VISIBLE);

                    orderPayPoint.setVisibility(View.GONE);


                    id = orderEntityDataBean.getId();

                    OrderDetailsStatus.setText("待付款");
                    btnOrderDetailsGray.setVisibility(View.VISIBLE);
                    btnOrderDetailsGreen.setVisibility(View.VISIBLE);
                    btnOrderDetailsGray.setText("取消订单");
                    // Cancel is offered for every unpaid order until the expiry check hides it.
                    // The click only opens a confirmation dialog; the DELETE is sent after the
                    // user confirms.
                    btnOrderDetailsGray.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initCacelOder();
                        }
                    });


                    //pays_type==1去支付
                    if (pay_type == 1) {
                        // With pay_type 1 the pay button is shown; otherwise it stays hidden,
                        // though its label is still set.
                        btnOrderDetailsGreen.setVisibility(View.VISIBLE);
                        btnOrderDetailsGreen.setText("去支付");
                    } else {
                        btnOrderDetailsGreen.setVisibility(View.GONE);
                        btnOrderDetailsGreen.setText("去支付");
                    }

                    // expired_at uses the same yyyy-MM-dd HH:mm:ss pattern. A parse failure just
                    // logs and leaves the screen as set above, with no countdown and no pay
                    // listener.
                    String expired_at = orderEntityDataBean.getExpired_at();
                    SimpleDateFormat sdfPay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d = Calendar.getInstance().getTime();
                    long timeStampCur = d.getTime();//当前时间戳

                    try {
                        long timeStamp = sdfPay.parse(expired_at).getTime();
                        // An expiry at or before now means the order has timed out: both buttons
                        // are hidden and the countdown block is reused to show only the re-order
                        // message.
                        if (timeStamp <= timeStampCur) {
                            OrderDetailsStatus.setText("订单超时");
                            OrderDetailsStatus.setTextColor(Color.RED);
                            btnOrderDetailsGreen.setVisibility(View.GONE);
                            btnOrderDetailsGreen.setVisibility(View.GONE);
                            btnOrderDetailsGray.setVisibility(View.GONE);
                            orderPayPoint.setVisibility(View.VISIBLE);
                            qiTextView.setVisibility(View.VISIBLE);
                            qiTextView.setText("订单超时，请重新下单");
                            qiTextView.setClickable(false);
                            OrderPayPointHour.setVisibility(View.GONE);
                            hourTextView.setVisibility(View.GONE);
                            OrderPayPointMin.setVisibility(View.GONE);
                            minitTextView.setVisibility(View.GONE);
                            OrderPayPointSec.setVisibility(View.GONE);
                            pointHTextView.setVisibility(View.GONE);
                        } else {

                            qiTextView.setVisibility(View.VISIBLE);
                            OrderPayPointHour.setVisibility(View.GONE);
                            hourTextView.setVisibility(View.GONE);
                            OrderPayPointMin.setVisibility(View.VISIBLE);
                            minitTextView.setVisibility(View.VISIBLE);
                            OrderPayPointSec.setVisibility(View.VISIBLE);
                            pointHTextView.setVisibility(View.VISIBLE);


                            orderPayPoint.setVisibility(View.VISIBLE);
                            // The countdown block slides in, and the timer starts from
                            // onAnimationStart. That callback runs when the animation begins on a
                            // later frame, after onCreate has assigned countDownTimerPay further
                            // down, so the timer exists when start is called.
                            Animation animIn = AnimationUtils.loadAnimation(this, R.anim.paypint_in);


                            orderPayPoint.startAnimation(animIn);
                            animIn.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    //开始倒计时
                                    countDownTimerPay.start();
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            // The pay listener is attached only while the order is still payable;
                            // it hands the same order object to the payment screen with the action
                            // OrderDetailsToPay.
                            btnOrderDetailsGreen.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //去付款
                                    Intent intentToPay = new Intent(OrderDetailsActivity.this, OrderPayActivity.class);
                                    intentToPay.setAction("OrderDetailsToPay");
                                    intentToPay.putExtra("orderEntityDataBean", orderEntityDataBean);
                                    startActivity(intentToPay);
                                }
                            });


                            // Both timers count down from the remaining time, timeStamp minus now,
                            // ticking once per second. They differ only in which fields they show.
                            if (pay_type == 1) {
                                OrderPayPointDay.setVisibility(View.GONE);
                                dayTextView.setVisibility(View.GONE);
                                OrderPayPointHour.setVisibility(View.GONE);
                                hourTextView.setVisibility(View.GONE);
                                countDownTimerPay = new CountDownTimer(timeStamp - timeStampCur, 1000) {

                                    @Override
                                    public void onTick(long millisUntilFinished) {


                                        // TimeUtils.stampToDate turns the remaining milliseconds
                                        // into a string, and characters 14–15 and 17–18 are taken
                                        // as minutes and seconds, the positions of mm and ss in a
                                        // yyyy-MM-dd HH:mm:ss layout. Only those two fields are
                                        // displayed in this branch.
                                        String time = TimeUtils.stampToDate(millisUntilFinished + "");
                                        String minit = time.substring(14, 16);
                                        String sec = time.substring(17, 19);

                                        OrderPayPointMin.setText(minit);
                                        OrderPayPointSec.setText(sec);

                                    }

                                    @Override
                                    public void onFinish() {


                                        // onFinish zeros the display, marks the order as timed
                                        // out, then slides the block out. When that slide ends,
                                        // the block is shown again holding only the re-order
                                        // message, matching the already-expired layout above.
                                        OrderPayPointMin.setText("0");
                                        OrderPayPointSec.setText("0");

                                        OrderDetailsStatus.setText("订单超时");
                                        OrderDetailsStatus.setTextColor(Color.RED);
                                        btnOrderDetailsGreen.setVisibility(View.GONE);


                                        Animation animOut = AnimationUtils.loadAnimation(OrderDetailsActivity.this, R.anim.paypint_out);
                                        orderPayPoint.startAnimation(animOut);
                                        animOut.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                btnOrderDetailsGreen.setVisibility(View.GONE);
                                                btnOrderDetailsGray.setVisibility(View.GONE);

                                                orderPayPoint.setVisibility(View.VISIBLE);
                                                qiTextView.setVisibility(View.VISIBLE);
                                                qiTextView.setText("订单超时，请重新下单");
                                                qiTextView.setClickable(false);
                                                OrderPayPointHour.setVisibility(View.GONE);
                                                hourTextView.setVisibility(View.GONE);
                                                OrderPayPointMin.setVisibility(View.GONE);
                                                minitTextView.setVisibility(View.GONE);
                                                OrderPayPointSec.setVisibility(View.GONE);
                                                pointHTextView.setVisibility(View.GONE);

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });
                                    }
                                };

                            } else {
                                OrderPayPointDay.setVisibility(View.VISIBLE);
                                dayTextView.setVisibility(View.VISIBLE);
                                OrderPayPointHour.setVisibility(View.VISIBLE);
                                hourTextView.setVisibility(View.VISIBLE);
                                //计时器
                                countDownTimerPay = new CountDownTimer(timeStamp - timeStampCur, 1000) {

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // Splits the remainder by integer division. For 90,061,000
                                        // ms that is 90,061 s: day 90,061/86,400 = 1, hour
                                        // 90,061/3,600 = 25 mod 24 = 1, minute 1,501 mod 60 = 1,
                                        // second 1. Values are shown without zero padding.
                                        int day = (int) (((millisUntilFinished) / 1000) / 60 / 60 / 24);
                                        int hour = (int) (((millisUntilFinished) / 1000) / 60 / 60 % 24);
                                        int minute = (int) ((millisUntilFinished / 1000) / 60 % 60);
                                        int sec = (int) ((millisUntilFinished / 1000) % 60);
                                        OrderPayPointDay.setText(day + "");
                                        OrderPayPointHour.setText(hour + "");
                                        OrderPayPointMin.setText(minute + "");
                                        OrderPayPointSec.setText(sec + "");


                                    }

                                    @Override
                                    public void onFinish() {


                                        // Same ending as the minutes-only timer, except that the
                                        // day and hour fields are also zeroed and then hidden.
                                        OrderPayPointDay.setText("0");
                                        OrderPayPointHour.setText("0");
                                        OrderPayPointMin.setText("0");
                                        OrderPayPointSec.setText("0");

                                        OrderDetailsStatus.setText("订单超时");
                                        OrderDetailsStatus.setTextColor(Color.RED);
                                        btnOrderDetailsGreen.setVisibility(View.GONE);


                                        Animation animOut = AnimationUtils.loadAnimation(OrderDetailsActivity.this, R.anim.paypint_out);
                                        orderPayPoint.startAnimation(animOut);
                                        animOut.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                btnOrderDetailsGreen.setVisibility(View.GONE);
                                                btnOrderDetailsGray.setVisibility(View.GONE);

                                                orderPayPoint.setVisibility(View.VISIBLE);
                                                qiTextView.setVisibility(View.VISIBLE);
                                                qiTextView.setText("订单超时，请重新下单");
                                                qiTextView.setClickable(false);
                                                OrderPayPointDay.setVisibility(View.GONE);
                                                dayTextView.setVisibility(View.GONE);
                                                OrderPayPointHour.setVisibility(View.GONE);
                                                hourTextView.setVisibility(View.GONE);
                                                OrderPayPointMin.setVisibility(View.GONE);
                                                minitTextView.setVisibility(View.GONE);
                                                OrderPayPointSec.setVisibility(View.GONE);
                                                pointHTextView.setVisibility(View.GONE);

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });

                                    }
                                };
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                } else if (status.contains("paid")) {
                    // Reached for a status containing "paid" but not "unpaid". The countdown block
                    // is hidden unless the order turns out to be non-cancellable, in which case it
                    // carries the notice.
                    OrderDetailsStatus.setText("待入住");
                    orderPayPoint.setVisibility(View.GONE);


                    SimpleDateFormat sdfPaid = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d = Calendar.getInstance().getTime();
                    long timeStampCulTime = d.getTime();
                    try {
                        long timeStampStart = sdfPaid.parse(start_date).getTime();
                        // Milliseconds from now until check-in. The value is negative once
                        // check-in has passed, which also falls under the six-hour rule below.
                        long timeCenter = timeStampStart - timeStampCulTime;


                        // A bidding order gets no buttons, only the non-cancellable notice,
                        // whatever the time to check-in.
                        if (type.contains("bidding")) {
                            btnOrderDetailsGreen.setVisibility(View.GONE);
                            btnOrderDetailsGray.setVisibility(View.GONE);


                            orderPayPoint.setVisibility(View.VISIBLE);
                            qiTextView.setVisibility(View.VISIBLE);
                            qiTextView.setText("此订单不可取消");
                            qiTextView.setClickable(false);
                            OrderPayPointMin.setVisibility(View.GONE);
                            minitTextView.setVisibility(View.GONE);
                            OrderPayPointSec.setVisibility(View.GONE);
                            pointHTextView.setVisibility(View.GONE);


                        } else {

                            // less than six hours before check-in: no refund
                            if (timeCenter <= 60 * 60 * 6 * 1000) {

                                // The limit is 60*60*6*1000 = 21,600,000 ms, which fits in int. A
                                // check-in exactly six hours away also counts as too close, and
                                // the same notice as for a bidding order is shown.
                                btnOrderDetailsGreen.setVisibility(View.GONE);
                                btnOrderDetailsGray.setVisibility(View.GONE);


                                orderPayPoint.setVisibility(View.VISIBLE);
                                qiTextView.setVisibility(View.VISIBLE);
                                qiTextView.setText("此订单不可取消");
                                qiTextView.setClickable(false);
                                OrderPayPointMin.setVisibility(View.GONE);
                                minitTextView.setVisibility(View.GONE);
                                OrderPayPointSec.setVisibility(View.GONE);
                                pointHTextView.setVisibility(View.GONE);


                            } else {
                                // id is set here because the refund URL needs it; the green button
                                // becomes a refund button that first asks for confirmation.
                                id = orderEntityDataBean.getId();
                                btnOrderDetailsGray.setVisibility(View.GONE);
                                btnOrderDetailsGreen.setText("退款");
                                btnOrderDetailsGreen.setVisibility(View.VISIBLE);
                                btnOrderDetailsGreen.setClickable(true);
                                btnOrderDetailsGreen.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initOrderPriceOut();
                                    }
                                });
                            }

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                } else if (status.contains("uncommented")) {
                    // Both uncommented and unused orders show the review label and open the review
                    // screen with the action initToValue. The order is passed under the same key
                    // this screen reads.
                    OrderDetailsStatus.setText("待评价");
                    btnOrderDetailsGray.setVisibility(View.GONE);
                    btnOrderDetailsGreen.setVisibility(View.VISIBLE);
                    orderPayPoint.setVisibility(View.GONE);
                    btnOrderDetailsGreen.setText("评价");
                    btnOrderDetailsGreen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrderEntity.DataBean orderEntityDataBeenValue = orderEntityDataBean;

                            Intent intent = new Intent(OrderDetailsActivity.this, OrderValueActivity2.class);
                            intent.setAction("initToValue");
                            intent.putExtra("OrderEntityDataBean", orderEntityDataBeenValue);
                            startActivity(intent);
                        }
                    });
                } else if (status.contains("unused")) {
                    OrderDetailsStatus.setText("待评价");
                    btnOrderDetailsGray.setVisibility(View.GONE);
                    btnOrderDetailsGreen.setVisibility(View.VISIBLE);
                    orderPayPoint.setVisibility(View.GONE);
                    btnOrderDetailsGreen.setText("评价");
                    btnOrderDetailsGreen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrderEntity.DataBean orderEntityDataBeenValue = orderEntityDataBean;
                            Intent intent = new Intent(OrderDetailsActivity.this, OrderValueActivity2.class);
                            intent.setAction("initToValue");

                            intent.putExtra("OrderEntityDataBean", orderEntityDataBeenValue);
                            startActivity(intent);
                        }
                    });
                } else if (status.contains("commented")) {

                    // The finished and refunded branches attach no click listener, so the green
                    // button is only a visible label.
                    OrderDetailsStatus.setText("已完成");
                    btnOrderDetailsGray.setVisibility(View.GONE);
                    btnOrderDetailsGreen.setVisibility(View.VISIBLE);
                    orderPayPoint.setVisibility(View.GONE);
                    btnOrderDetailsGreen.setText("已评价");
                } else if (status.contains("refunded")) {

                    OrderDetailsStatus.setText("已退款");
                    btnOrderDetailsGray.setVisibility(View.GONE);
                    btnOrderDetailsGreen.setVisibility(View.VISIBLE);
                    orderPayPoint.setVisibility(View.GONE);
                    btnOrderDetailsGreen.setText("已退款");
                } else if (status.contains("expired")) {
                    // An order already marked expired gets the same timeout layout that the expiry
                    // check gives an unpaid order past its deadline.
                    OrderDetailsStatus.setText("订单超时");
                    OrderDetailsStatus.setTextColor(Color.RED);
                    btnOrderDetailsGreen.setVisibility(View.GONE);
                    btnOrderDetailsGray.setVisibility(View.GONE);
                    orderPayPoint.setVisibility(View.VISIBLE);
                    qiTextView.setVisibility(View.VISIBLE);
                    qiTextView.setText("订单超时，请重新下单");
                    qiTextView.setClickable(false);
                    OrderPayPointMin.setVisibility(View.GONE);
                    minitTextView.setVisibility(View.GONE);
                    OrderPayPointSec.setVisibility(View.GONE);
                    pointHTextView.setVisibility(View.GONE);


                }
            }
        }
    }

    /**
     * Builds the refund confirmation dialog. Its confirm button dismisses it and calls
     * initGoOrderPriceOut2; its cancel button and a touch outside simply close it.
     */
    private void initOrderPriceOut() {
        //退款
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater =
                (LayoutInflater) LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.priceindialog_layout, null);
        builder.setView(dialogView);
        TextView tishiTextView = (TextView) dialogView.findViewById(R.id.tishiTextView);
        tishiTextView.setText("提示");
        TextView baseContentText = (TextView) dialogView.findViewById(R.id.baseContentText);
        baseContentText.setText("确认要退款吗？");

        TextView btnOKbase = (TextView) dialogView.findViewById(R.id.btnOKbase);
        btnOKbase.setText("确定");
        btnOKbase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogInde.dismiss();
                initGoOrderPriceOut2();
            }
        });

        TextView btnCacelbase = (TextView) dialogView.findViewById(R.id.btnCacelbase);
        btnCacelbase.setText("取消");
        btnCacelbase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogInde.dismiss();
            }
        });

        // The field is assigned before show, so the dismiss calls in the buttons above reach this
        // dialog. After show, the window is resized to 75% of the display width and 21.5% of its
        // height, 810 by 412 pixels on a 1080 by 1920 display, and given a custom background.
        dialogInde = builder.create();
        dialogInde.setCanceledOnTouchOutside(true);
        dialogInde.show();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialogInde.getWindow().getAttributes();
        layoutParams.height = (int) (display.getHeight() * 0.215);
        layoutParams.width = (int) (display.getWidth() * 0.75);
        dialogInde.getWindow().setBackgroundDrawableResource(R.drawable.shapeindexexit);
        dialogInde.getWindow().setAttributes(layoutParams);
    }

    /**
     * Sends the refund POST for the current id; the response body is parsed as
     * OrderPriceOutEntity.
     */
    private void initGoOrderPriceOut2() {
        String url = "https://api.booking.example/purchase_orders/" + id + "/refund";
        // The request is tagged with this activity and carries the bearer token. observeOn moves
        // the callbacks to the main thread so the Toasts can be shown, and the Subscription is
        // kept in the inherited mSubscriptions collection.
        Subscription orderPriceOutSubscribe = OkGo.<String>post(url).tag(this).cacheKey("initOrderPriceOut").headers("Authorization", "Bearer " + accessToken)
                .getCall(StringConvert.create(), RxAdapter.<String>create()).observeOn(AndroidSchedulers.mainThread())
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
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Gson gson = new Gson();
                            OrderPriceOutEntity orderPriceOutEntity = gson.fromJson(s, OrderPriceOutEntity.class);
                            if (orderPriceOutEntity != null) {
                                // status_code is read from the JSON body, not from the HTTP
                                // status. Any other code shows the server message. A body that
                                // parses to null does nothing, and onError dismisses the dialog
                                // and passes the error to the failure handler.
                                if (orderPriceOutEntity.getStatus_code() == 200) {
                                    Toast.makeText(OrderDetailsActivity.this, "退款成功", Toast.LENGTH_SHORT).show();
                                    // A successful refund then runs the cancel DELETE as well; its
                                    // success handler notifies subscribers and closes this screen.
                                    initGoOrderPriceOut();

                                } else {
                                    Toast.makeText(OrderDetailsActivity.this, orderPriceOutEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(orderPriceOutSubscribe);
    }

    /**
     * Builds the cancel confirmation dialog with the same layout as the refund one; only
     * confirming sends the DELETE.
     */
    private void initCacelOder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater =
                (LayoutInflater) LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.priceindialog_layout, null);
        builder.setView(dialogView);
        TextView tishiTextView = (TextView) dialogView.findViewById(R.id.tishiTextView);
        tishiTextView.setText("提示");
        TextView baseContentText = (TextView) dialogView.findViewById(R.id.baseContentText);
        baseContentText.setText("确认要取消订单吗？");

        TextView btnOKbase = (TextView) dialogView.findViewById(R.id.btnOKbase);
        btnOKbase.setText("确定");
        btnOKbase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogInde.dismiss();
                //确定的操作
                initGoOrderPriceOut();
            }
        });

        TextView btnCacelbase = (TextView) dialogView.findViewById(R.id.btnCacelbase);
        btnCacelbase.setText("取消");
        btnCacelbase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消的操作
                dialogInde.dismiss();
            }
        });

        // Assigned before show and sized like the refund dialog, at 75% of the display width and
        // 21.5% of its height.
        dialogInde = builder.create();
        dialogInde.setCanceledOnTouchOutside(true);
        dialogInde.show();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialogInde.getWindow().getAttributes();
        layoutParams.height = (int) (display.getHeight() * 0.215);
        layoutParams.width = (int) (display.getWidth() * 0.75);
        dialogInde.getWindow().setBackgroundDrawableResource(R.drawable.shapeindexexit);
        dialogInde.getWindow().setAttributes(layoutParams);
    }

    /**
     * Sends the DELETE that cancels the order with the current id. A progress indicator is shown
     * on subscribe, and both onNext and onError dismiss it.
     */
    private void initGoOrderPriceOut() {
        String urlCanel = "https://api.booking.example/purchase_orders/" + id;
        Subscription wholeOrderSubscribe = OkGo.<String>delete(urlCanel).tag(this).cacheKey("WholeOrder").headers("Authorization", "Bearer " + accessToken)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgress(null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the refund request, a failure closes the progress indicator before
                        // the inherited handler deals with the error.
                        dismissDialog();
                        mRespHandler.handleFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        // An empty body is ignored; only the progress indicator is closed.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Gson gson = new Gson();
                            // The cancel response is parsed as OrderEntity only to read its
                            // status_code and message.
                            OrderEntity orderEntity = gson.fromJson(s, OrderEntity.class);

                            if (orderEntity != null) {
                                int status_code = orderEntity.getStatus_code();
                                // A 200 posts the string ORDERPATCANCEL on the default EventBus so
                                // subscribers elsewhere can react, then closes this screen. A 401
                                // opens the login screen; when the user returns, onResume rereads
                                // the token. A 422 shows the server message, and any other code
                                // leaves the screen unchanged with no message.
                                if (status_code == 200) {
                                    EventBus.getDefault().post("ORDERPATCANCEL");
                                    Toast.makeText(OrderDetailsActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if (status_code == 401) {
                                    Toast.makeText(OrderDetailsActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(OrderDetailsActivity.this, LoginActivity.class));
                                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                                } else if (status_code == 422) {
                                    String errorMessage = orderEntity.getMessage();
                                    Toast.makeText(OrderDetailsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(wholeOrderSubscribe);

    }

    /**
     * Only the toolbar's back image and phone text are handled; any other view bound to this
     * method reaches the default case and does nothing.
     */
    @OnClick({2131755179, 2131755181, 2131755488, 2131755489})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.toolbarRightText:
                // The phone icon dials directly. ACTION_DIAL only opens the dialer with the number
                // filled in, so it does not need the CALL_PHONE permission.
                initDial();
                break;
            default:
                break;
        }
    }

    private void checkGetPhoneUserPermission2() {
    }

    /**
     * When CALL_PHONE is not held, requests it through ActivityCompat with CALLPHONE_REQUEST_CODE,
     * with the same request whether or not a rationale is due. The answer comes back through
     * onRequestPermissionsResult; when the permission is already held it goes to initDial.
     */
    private void checkGetPhoneUserPermission() {
        String permission = Manifest.permission.CALL_PHONE;

        if (ContextCompat.checkSelfPermission(OrderDetailsActivity.this, permission)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(OrderDetailsActivity.this, permission)) {
                ActivityCompat.requestPermissions(OrderDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALLPHONE_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(OrderDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALLPHONE_REQUEST_CODE);
            }
        } else {
            initDial();
        }
        if (ContextCompat.checkSelfPermission(OrderDetailsActivity.this,
                Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            /**
             * 拨打电话
             */
            initDial();
        }
    }

    /**
     * The annotation lets EasyPermissions run this method again once the request made with
     * RC_CALL_PERM is granted. When the permission is held it dials; otherwise it asks, showing
     * the rationale string.
     */
    @AfterPermissionGranted(RC_CALL_PERM)
    public void requestCameraPerm() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {

            initDial();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.callphone2_permission),
                    RC_CALL_PERM, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean isAllGranted = true;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CALLPHONE_REQUEST_CODE:
                // only the last grant result is checked
                int len = grantResults.length;
                if (len < 1 || grantResults[len - 1] != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }
                if (isAllGranted) {

                    initDial();

                } else {

                    new AppSettingsDialog.Builder(this, "没有拨号权限，app将不能进行拨号功能；打开设置界面修改权限")
                            .setTitle("权限申请")
                            .setPositiveButton("确认")
                            .setNegativeButton("取消", null)
                            .setRequestCode(106)
                            .build()
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Opens the dialer prefilled with the contact number and does nothing when there is none;
     * placing the call is left to the user.
     */
    private void initDial() {
        if (phoneLast != null && !TextUtils.isEmpty(phoneLast + "")) {
            //跳转到拨号界面，同时传递电话号码
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneLast));
            startActivity(dialIntent);
        }
    }

    /**
     * Refreshes the token each time the screen returns, so requests sent afterwards use whatever
     * token is now stored.
     */
    @Override
    public void onResume() {
        super.onResume();

        accessToken = PreferenceUtils.getString(this, "token");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Cancels the payment countdown so its ticks stop updating views once the activity is gone.
     * The field is null when no countdown was ever created.
     */
    @Override
    public void onDestroy() {
        if (countDownTimerPay != null) {
            countDownTimerPay.cancel();
        }
        super.onDestroy();
    }
}
