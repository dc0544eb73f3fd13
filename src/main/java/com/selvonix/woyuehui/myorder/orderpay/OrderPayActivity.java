/*
 * Runs the payment screen for a room order. It first gets an order, either by asking the server to
 * create one (from booking details or from a bid) or by taking a ready order from the Intent. It
 * then shows a countdown to the order's expiry and closes the page when the countdown ends. The
 * pay button asks the server for prepay data for the chosen channel and hands it to the Alipay or
 * WeChat SDK. Alipay's result comes back through WeakHandler and is confirmed with the server,
 * while WeChat's arrives as an EventBus string that triggers a server query using the saved
 * short_uuid. Both confirmations open OrderPaySuccessActivity with a success or failure action.
 */
package com.selvonix.woyuehui.myorder.orderpay;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.AlipayEntity;
import com.selvonix.woyuehui.entity.AlipayResultEntity;
import com.selvonix.woyuehui.entity.CreatPayEntity;
import com.selvonix.woyuehui.entity.GetPreInfoEntity;
import com.selvonix.woyuehui.entity.OrderEntity;
import com.selvonix.woyuehui.entity.WeixinPayCheckEntity;
import com.selvonix.woyuehui.index.search.SearchActivity;
import com.selvonix.woyuehui.utils.ActivityStackBaseManager;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.TimeUtils;
import com.selvonix.woyuehui.utils.alipay.OrderInfoUtil2_0;
import com.selvonix.woyuehui.utils.alipay.PayResult;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Relies on BaseActivity for showProgress, dismissDialog, showToast, mRespHandler and
 * mSubscriptions, which every request below uses without declaring them here.
 */
public class OrderPayActivity extends BaseActivity {
    /**
     * Message code the Alipay worker thread puts on its result, so that WeakHandler handles that
     * message and ignores any other code.
     */
    private static final int PAY_FLAG = 1;
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.btnOrderPay)
    TextView btnOrderPay;
    @BindView(R.id.OrderPayZhifubaoPointLinear)
    LinearLayout OrderPayZhifubaoPointLinear;
    @BindView(R.id.OrderPayWeixinPointLinear)
    LinearLayout OrderPayWeixinPointLinear;
    @BindView(R.id.OrderPayPointMin)
    TextView OrderPayPointMin;
    @BindView(R.id.OrderPayPointSec)
    TextView OrderPayPointSec;
    @BindView(R.id.OrderPayWeixinPoint)
    ImageView OrderPayWeixinPoint;
    @BindView(R.id.OrderPayZhifubaoPoint)
    ImageView OrderPayZhifubaoPoint;
    @BindView(R.id.OrderPayPointHour)
    TextView OrderPayPointHour;
    @BindView(R.id.orderPayPoint)
    LinearLayout orderPayPoint;
    @BindView(R.id.orderPayPointWai)
    LinearLayout orderPayPointWai;
    private boolean isSelectedZhifubao = true;
    /**
     * 支付标示
     */
    private int payTag = 1;
    /**
     * Raw Intent extras for the "initToOrderPayActivity" action, kept as strings and forwarded
     * unchanged into the order-creation requests. pay_type is sent by both of those requests.
     */
    private String pay_type, full_day_room_id, start_date, duration, quantity, offer_id, name, phone, accessToken, isWoChuJiaTag, woChuJiaId, isHourTag;
    private IWXAPI api;
    private OrderEntity.DataBean orderEntityDataBean;
    /**
     * Server id of the current order, filled by whichever order path ran. It stays 0 if no path
     * produced an order, and it is sent as purchase_order_id in both prepay requests.
     */
    private int purchase_order_id;
    private String order_number;
    private String subjectName;
    /**
     * Expiry time of the order, which initRelainPayTime parses with the pattern "yyyy-MM-dd
     * HH:mm:ss" in the device's default time zone.
     */
    private String expired_at;
    /**
     * Order total, passed together with order_number and subjectName into the Alipay sign
     * parameter.
     */
    private double price;
    private CountDownTimer countDownTimer;
    private CreatPayEntity.DataBean data;
    private GetPreInfoEntity getPreInfoEntity;
    private GetPreInfoEntity.DataBean getWeixinPreInfo;
    /**
     * Set from the WeChat prepay reply and sent back later as out_trade_no when the WeChat payment
     * is checked. Its value must survive from the prepay step until the EventBus event arrives.
     */
    private String short_uuid;
    /**
     * Receives the Alipay result from the worker thread in aliPay, so the follow-up network call
     * and UI work run on the main thread.
     */
    private WeakHandler mHandler;
    private int cashyj;

    /**
     * The Intent action selects one of three ways to get an order. "initToOrderPayActivity" asks
     * the server to create one. "OrderDetailsToPay" and "initWholeTotoPay" carry a finished order
     * and start the countdown at once, without a request. If the action is null or not one of
     * these, no order fields are set and purchase_order_id stays 0.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        ActivityStackBaseManager.addActivity(this);
        mHandler = new WeakHandler(this);
        accessToken = PreferenceUtils.getString(this, "token");
        toolbarCenterText.setText("支付订单");
        // Registering here pairs with the unregister in onDestroy. Without it, checkShort_uuid
        // would never receive the WeChat result string.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", false);
        // The WeChat API must be registered with the same app id that initWeixinPay later puts
        // into PayReq.appId.
        api.registerApp("YOUR_WEIXIN_APP_ID");
        Intent intent = getIntent();
        String action = intent.getAction();
        if (action != null && !TextUtils.isEmpty(action)) {
            if (action.equals("initToOrderPayActivity")) {
                pay_type = intent.getStringExtra("pay_type");
                full_day_room_id = intent.getStringExtra("full_day_room_id");
                start_date = intent.getStringExtra("start_date");
                duration = intent.getStringExtra("duration");
                quantity = intent.getStringExtra("quantity");
                offer_id = intent.getStringExtra("offer_id");
                isWoChuJiaTag = intent.getStringExtra("isWoChuJiaTag");
                woChuJiaId = intent.getStringExtra("woChuJiaId");
                name = intent.getStringExtra("name");
                phone = intent.getStringExtra("phone");
                isHourTag = intent.getStringExtra("isHourTag");
                // A non-empty isWoChuJiaTag means the order comes from a bid. In that case only
                // woChuJiaId, name and phone are used, and the room, date and offer extras are
                // ignored.
                if (isWoChuJiaTag != null && !TextUtils.isEmpty(isWoChuJiaTag)) {
                    initToOrderNum2(woChuJiaId, name, phone);
                } else {
                    initToOrderNum(full_day_room_id, start_date, duration, quantity, offer_id, name, phone, isHourTag);//下订单
                }
            } else if (action.equals("OrderDetailsToPay")) {//我的-->订单详情-->支付
                // The two ready-order actions read the parcelable under different extra keys:
                // "orderEntityDataBean" here and "OrderEntityDataBean" below. The key must match
                // the exact spelling the caller used.
                orderEntityDataBean = intent.getParcelableExtra("orderEntityDataBean");
                if (orderEntityDataBean != null) {
                    purchase_order_id = orderEntityDataBean.getId();
                    order_number = orderEntityDataBean.getOrder_number();
                    subjectName = orderEntityDataBean.getRoom_detail().getName();
                    expired_at = orderEntityDataBean.getExpired_at();
                    price = orderEntityDataBean.getTotal_price();
                    initRelainPayTime(expired_at);//剩余支付倒计时
                }

            } else if (action.equals("initWholeTotoPay")) {//下单成功,获取下单成功的entity
                orderEntityDataBean = intent.getParcelableExtra("OrderEntityDataBean");
                if (orderEntityDataBean != null) {
                    purchase_order_id = orderEntityDataBean.getId();
                    order_number = orderEntityDataBean.getOrder_number();
                    subjectName = orderEntityDataBean.getRoom_detail().getName();
                    expired_at = orderEntityDataBean.getExpired_at();
                    price = orderEntityDataBean.getTotal_price();
                    initRelainPayTime(expired_at);//剩余支付倒计时
                }
            }
        }
    }


    /**
     * 出价订单->下订单
     */
    private void initToOrderNum2(String woChuJiaId, String name, String phone) {
        // Turns a bid into an order using form parameters. A network error is reported and closes
        // the page, and a non-200 reply only shows a toast while the page stays open.
        Subscription subscribe = OkGo.<String>post("https://api.hotel.example/purchase_orders/" + woChuJiaId + "/bidding")//
                .tag(this)//
                .cacheKey("initToOrderNum2")//
                .headers("Authorization", "Bearer " + accessToken)//
                .params("name", name)//
                .params("phone", phone)//
                .params("pay_type", pay_type)//
                .getCall(StringConvert.create(), RxAdapter.create())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRespHandler.handleFailure(e);
                        finish();
                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            CreatPayEntity creatPayEntity = new Gson().fromJson(s, CreatPayEntity.class);
                            if (creatPayEntity != null) {
                                if (creatPayEntity.getStatus_code() == 200) {
                                    data = creatPayEntity.getData();
                                    if (data != null) {
                                        purchase_order_id = data.getId();
                                        order_number = data.getOrder_number();
                                        subjectName = data.getRoom_detail().getName();
                                        expired_at = data.getExpired_at();
                                        price = data.getTotal_price();
                                        initRelainPayTime(expired_at);//剩余支付倒计时
                                    }
                                } else {
                                    Toast.makeText(OrderPayActivity.this, creatPayEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
        // Tracking the subscription in mSubscriptions ties it to the lifetime of the base
        // activity.
        mSubscriptions.add(subscribe);
    }

    /**
     * 剩余支付的时间
     *
     * @param expired_at
     */
    private void initRelainPayTime(String expired_at) {
        // Shows the countdown panel and plays its entry animation. The timer itself is built
        // further down in this method.
        orderPayPoint.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.paypint_in);
        orderPayPoint.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The listener runs only when the animation actually begins drawing, which happens
                // after this method has returned and countDownTimer has been assigned below.
                countDownTimer.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Calendar calendar = Calendar.getInstance();
        Date curDate = calendar.getTime();
        long timeStampCur = curDate.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long expired_atCur = simpleDateFormat.parse(expired_at).getTime();
            // The duration is the expiry minus the current time. For example, an expiry 15 minutes
            // ahead gives 900000 ms, ticking each 1000 ms. If the expiry has already passed, the
            // duration is zero or negative, so Android's CountDownTimer goes straight to onFinish
            // and the page closes as soon as the animation starts.
            countDownTimer = new CountDownTimer((expired_atCur - timeStampCur), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String timeStamp = "" + millisUntilFinished;
                    String stamToTime = TimeUtils.stampToDate(timeStamp);
                    // Takes characters 14–15 and 17–18 of the formatted remaining time. In a
                    // string laid out as "yyyy-MM-dd HH:mm:ss", these are the minutes and seconds.
                    String mm = stamToTime.substring(14, 16);
                    String ss = stamToTime.substring(17, 19);
                    OrderPayPointMin.setText(mm);
                    OrderPayPointSec.setText(ss);
                }

                @Override
                public void onFinish() {
                    // Forces the display to 00:00, because the last onTick can run up to a second
                    // before the timer ends.
                    OrderPayPointMin.setText("00");
                    OrderPayPointSec.setText("00");
                    Animation animation = AnimationUtils.loadAnimation(OrderPayActivity.this, R.anim.paypint_out);
                    orderPayPoint.startAnimation(animation);
                    // Closing the page on expiry stops the user from paying for an order whose
                    // payment window has ended.
                    finish();
                }
            };
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * 支付->下订单
     */
    private void initToOrderNum(String full_day_room_id, String start_date, String duration, String quantity, String offer_id, String name, String phone, String isHourTag) {
        // Builds the order body as a JSON object. Keys with null values are left out, because Gson
        // skips nulls by default.
        final Map<String, String> toOrderNumMap = new HashMap<>();
        toOrderNumMap.put("start_date", start_date);
        toOrderNumMap.put("duration", duration);
        toOrderNumMap.put("quantity", quantity);
        toOrderNumMap.put("name", name);
        toOrderNumMap.put("phone", phone);
        toOrderNumMap.put("pay_type", pay_type + "");
        // The room id travels under a different key depending on the room type. "isFullTag" sends
        // full_day_room_id, plus offer_id unless the offer is "-1" (for example "-1" means no
        // offer key is sent). "isHourTag" sends the same id as hourly_room_id. Any other value
        // sends no room id at all.
        if (isHourTag.equals("isFullTag")) {
            toOrderNumMap.put("full_day_room_id", full_day_room_id);
            if (!offer_id.equals("-1")) {
                toOrderNumMap.put("offer_id", offer_id);
            }
        } else if (isHourTag.equals("isHourTag")) {
            toOrderNumMap.put("hourly_room_id", full_day_room_id);
        }
        String orderNumMapJson = new Gson().toJson(toOrderNumMap);
        Subscription toOrderNumSubscribe = OkGo.<String>post("https://api.hotel.example/purchase_orders")
                .tag(this)
                .cacheKey("initToOrderNum")
                .headers("Authorization", "Bearer " + accessToken)
                .upJson(orderNumMapJson)
                .getCall(StringConvert.create(), RxAdapter.create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The progress dialog opens when the request is subscribed and is closed
                        // in both onError and onNext, so it never stays on screen after a reply or
                        // a failure.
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
                        // A network failure only closes the dialog, so the page stays open with no
                        // order and purchase_order_id still 0.
                        dismissDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            CreatPayEntity creatPayEntity = new Gson().fromJson(s, CreatPayEntity.class);
                            if (creatPayEntity != null) {
                                if (creatPayEntity.getStatus_code() == 200) {
                                    data = creatPayEntity.getData();
                                    if (data != null) {
                                        purchase_order_id = data.getId();
                                        order_number = data.getOrder_number();
                                        subjectName = data.getRoom_detail().getName();
                                        expired_at = data.getExpired_at();
                                        price = data.getTotal_price();
                                        initRelainPayTime(expired_at);//剩余支付倒计时
                                    }
                                } else {
                                    // Unlike the bid path, a server rejection here closes the page
                                    // after the toast.
                                    Toast.makeText(OrderPayActivity.this, creatPayEntity.getMessage(), Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(toOrderNumSubscribe);
    }

    /**
     * ButterKnife routes the four clicks here. The pay button uses whichever channel payTag
     * currently holds, and that defaults to Alipay (1) until the user picks WeChat.
     */
    @OnClick({R.id.toolbarLeftImg, R.id.OrderPayZhifubaoPointLinear, R.id.OrderPayWeixinPointLinear, R.id.btnOrderPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg://返回键
                finish();
                break;
            case R.id.OrderPayZhifubaoPointLinear://选中支付宝
                initSelectZhifubao();
                break;
            case R.id.OrderPayWeixinPointLinear://选中微信支付
                initSelectWeixin();
                break;
            case R.id.btnOrderPay://去支付btn
                initToOrderPay();//去支付
                break;
        }
    }

    private void initSelectZhifubao() {
        // Only payTag and the two indicator icons change here. The order itself is untouched, so
        // switching channels before paying needs no new request.
        payTag = 1;//支付标识：1-》支付宝   2-》微信微信
        OrderPayZhifubaoPoint.setImageResource(R.mipmap.selected);
        OrderPayWeixinPoint.setImageResource(R.mipmap.choice);

    }

    private void initSelectWeixin() {
        payTag = 2;//支付标识：1-》支付宝   2-》微信微信
        OrderPayZhifubaoPoint.setImageResource(R.mipmap.choice);
        OrderPayWeixinPoint.setImageResource(R.mipmap.selected);

    }

    /**
     * Any payTag other than 1 or 2 makes the pay button do nothing.
     */
    private void initToOrderPay() {
        if (payTag == 1) {
            /**
             * 支付宝支付
             */
            initGetAlipayInfo(purchase_order_id, "alipay", "app");
        } else if (payTag == 2) {
            /**
             * 微信支付
             */
            initGetWeixinInfo(purchase_order_id, "wxpay", "app");
        }
    }

    /**
     * 支付宝支付：1.后台获取支付宝需要的信息：签名
     *
     * @param purchase_order_id
     * @param alipay
     * @param app
     */
    private void initGetAlipayInfo(int purchase_order_id, String alipay, String app) {
        // A TreeMap keeps the form parameters in key order: platform, purchase_order_id, sign,
        // type. The sign value is the string form of what buildOrderParamMap returns for the
        // current order number, price and subject name.
        showProgress("");
        Map<String, String> map = new TreeMap<>();
        map.put("purchase_order_id", purchase_order_id + "");
        map.put("platform", alipay);
        map.put("type", app);
        map.put("sign", OrderInfoUtil2_0.buildOrderParamMap(order_number, price, subjectName).toString());
        Subscription getAlipayInfoSubscribe = OkGo.<String>post("https://api.hotel.example/prepay_order")
                .tag(this)
                .cacheKey("initGetWeixinInfo")
                .headers("Authorization", "Bearer " + accessToken)
                .params(map, false)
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

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        // Only a 200 reply that contains data.original.order_string reaches
                        // aliPay. A null at any level ends the flow silently, and a non-200 reply
                        // only shows the server message.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            AlipayEntity alipayEntity = new Gson().fromJson(s, AlipayEntity.class);
                            if (alipayEntity != null) {
                                if (alipayEntity.getStatus_code() == 200) {
                                    AlipayEntity.DataBean data = alipayEntity.getData();
                                    if (data != null) {
                                        AlipayEntity.DataBean.OriginalBean prepay_order = data.getOriginal();
                                        if (prepay_order != null) {
                                            String order_string = prepay_order.getOrder_string();
                                            aliPay(order_string);
                                        }
                                    }
                                } else {
                                    Toast.makeText(OrderPayActivity.this, alipayEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(getAlipayInfoSubscribe);
    }

    /**
     * 调用支付宝支付
     *
     * @param data
     */
    private void aliPay(String data) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
        // map is sent back through mHandler instead of touching views from that thread.
        final String orderInfo = data;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(OrderPayActivity.this);

                Map<String, String> result = alipay.payV2(orderInfo, true);
                // Logs the raw result map returned by the SDK.
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Sends the Alipay client result to the server as JSON and relies on the server's status
     * rather than the client result. A "paid" status opens the success screen with the returned
     * data, and any other status or a non-200 reply opens it with the failure action. This
     * activity is not finished on either branch.
     */
    private void iniPostResult(PayResult payResult) {
        String payResultJson = new Gson().toJson(payResult);
        Subscription iniPostResultSub = OkGo.<String>post("https://api.hotel.example/alipay/query")//
                .tag(this)//
                .cacheKey("iniPostResult")//
                .headers("Authorization", "Bearer " + accessToken)//
                .upJson(payResultJson)
                .getCall(StringConvert.create(), RxAdapter.create())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRespHandler.handleFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            AlipayResultEntity alipayEntity = new Gson().fromJson(s, AlipayResultEntity.class);
                            if (alipayEntity != null) {
                                if (alipayEntity.getStatus_code() == 200) {
                                    AlipayResultEntity.DataBean data = alipayEntity.getData();
                                    if (data != null) {
                                        // The status must be non-null here, because equals is
                                        // called on it directly.
                                        if (data.getStatus().equals("paid")) {
                                            completePay();//支付完成后调用
                                            data.getHotel();
                                            Toast.makeText(OrderPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(OrderPayActivity.this, OrderPaySuccessActivity.class);
                                            intent.setAction("ALIPAYSUCESS");
                                            intent.putExtra("dataHotel", data);
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(OrderPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(OrderPayActivity.this, OrderPaySuccessActivity.class);
                                            intent.setAction("ALIPAYFAILD");
                                            startActivity(intent);

                                        }
                                    }
                                } else {
                                    Toast.makeText(OrderPayActivity.this, alipayEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(OrderPayActivity.this, OrderPaySuccessActivity.class);
                                    intent.setAction("ALIPAYFAILD");
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(iniPostResultSub);
    }

    /**
     * 支付完成后调用的方法
     */
    private void completePay() {
    }


    /**
     * Asks the server for WeChat prepay data for the current order. Unlike the Alipay request, it
     * sends no sign parameter. A non-200 reply ends the flow without a message.
     */
    private void initGetWeixinInfo(int purchase_order_id, String wxpay, String app) {
        showProgress("");
        Subscription getWeixinInfoSubscribe = OkGo.<String>post("https://api.hotel.example/prepay_order")
                .tag(this)
                .cacheKey("initGetWeixinInfo")
                .headers("Authorization", "Bearer " + accessToken)
                .params("purchase_order_id", purchase_order_id + "")
                .params("platform", wxpay)
                .params("type", app)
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

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            getPreInfoEntity = new Gson().fromJson(s, GetPreInfoEntity.class);
                            if (getPreInfoEntity != null) {
                                if (getPreInfoEntity.getStatus_code() == 200) {
                                    getWeixinPreInfo = getPreInfoEntity.getData();
                                    // short_uuid is stored before the app is launched, so that the
                                    // later query in initCkeckShortUuid can name this payment.
                                    short_uuid = getWeixinPreInfo.getShort_uuid();
                                    initWeixinPay(getPreInfoEntity);//调起微信支付

                                }
                            }

                        }
                    }
                });
        mSubscriptions.add(getWeixinInfoSubscribe);
    }

    /**
     * 用后台返回的预支付信息调起微信支付
     */
    private void initWeixinPay(GetPreInfoEntity getPreInfoEntity) {
        // Builds the PayReq field by field from the server's original prepay block. The
        // packageValue is fixed to "Sign=WXPay", and the timestamp is turned into a string. The
        // request is sent only when prepayid is present and the installed WeChat reports an API
        // level at least equal to the constant below; otherwise the user gets a toast asking them
        // to upgrade.
        if (getPreInfoEntity != null) {
            GetPreInfoEntity.DataBean data = getPreInfoEntity.getData();
            if (data != null) {
                GetPreInfoEntity.DataBean.OriginalBean prepay_order = data.getOriginal();
                if (prepay_order != null) {
                    if (prepay_order.getPrepayid() != null && !TextUtils.isEmpty(prepay_order.getPrepayid() + "")) {
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WEIXIN_APP_ID";
                        request.partnerId = prepay_order.getPartnerid().toString().trim();
                        request.prepayId = prepay_order.getPrepayid().toString().trim();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = prepay_order.getNoncestr().toString().trim();
                        request.timeStamp = prepay_order.getTimestamp() + "";
                        request.sign = prepay_order.getSign().toString().trim();
                        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
                        if (isPaySupported) {
                            api.sendReq(request);
                        } else {
                            Toast.makeText(this, "该微信版本不支持微信支付，请升级更高版本!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * EventBus delivers every String posted to the default bus here, on the main thread. Only the
     * exact value "WEIXINORDERPAYTAG" starts the payment check, and every other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkShort_uuid(String shortuuidTag) {
        if (shortuuidTag != null && !TextUtils.isEmpty(shortuuidTag)) {
            if (shortuuidTag.equals("WEIXINORDERPAYTAG")) {
                initCkeckShortUuid(shortuuidTag);

            }
        }
    }

    /**
     * Asks the server about the WeChat payment identified by short_uuid. A "paid" status opens the
     * success screen with the returned data and then calls ActivityStackManager.exit2 with
     * SearchActivity.class. Any other status opens the failure screen, and a non-200 reply only
     * shows the server message.
     */
    private void initCkeckShortUuid(String shortuuidTag) {
        Subscription checkSub = OkGo.<String>post("https://api.hotel.example/wxpay/query")
                .tag(this)
                .cacheKey("initCkeckShortUuid")
                .headers("Authorization", "Bearer " + accessToken)
                .params("out_trade_no", short_uuid + "")
                .getCall(StringConvert.create(), RxAdapter.create())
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
                            WeixinPayCheckEntity weixinPayCheckEntity = new Gson().fromJson(s, WeixinPayCheckEntity.class);
                            if (weixinPayCheckEntity != null) {
                                if (weixinPayCheckEntity.getStatus_code() == 200) {
                                    WeixinPayCheckEntity.DataBean weixinPayCheckEntityData = weixinPayCheckEntity.getData();
                                    if (weixinPayCheckEntityData != null) {
                                        if (weixinPayCheckEntityData.getStatus().equals("paid")) {
                                            Toast.makeText(OrderPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                            weixinPayCheckEntityData.getHotel();
                                            Intent intent = new Intent(OrderPayActivity.this, OrderPaySuccessActivity.class);
                                            intent.setAction("WEIXINSUCESS");
                                            intent.putExtra("weixinPayCheckEntityData", weixinPayCheckEntityData);
                                            startActivity(intent);
                                            ActivityStackManager.exit2(SearchActivity.class);
                                        } else {
                                            Toast.makeText(OrderPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(OrderPayActivity.this, OrderPaySuccessActivity.class);
                                            intent.setAction("WEIXINFAILD");
                                            startActivity(intent);
                                        }
                                    }
                                } else {
                                    Toast.makeText(OrderPayActivity.this, weixinPayCheckEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(checkSub);
    }

    /**
     * Adds this activity to ActivityStackBaseManager again on each resume, on top of the add in
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ActivityStackBaseManager.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping a reference to this destroyed activity and
        // from delivering further WeChat result strings to it.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            // Cancelling stops any further ticks from updating views and stops onFinish from
            // calling finish after the activity is gone. The timer may be null if no order was
            // ever loaded.
            countDownTimer.cancel();
        }
    }

    /**
     * Holds the activity through a WeakReference, so a pending Alipay result does not keep a
     * destroyed activity in memory. If the activity has already been collected, the message is
     * dropped.
     */
    private class WeakHandler extends Handler {
        private WeakReference<OrderPayActivity> mReference;

        public WeakHandler(OrderPayActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_FLAG: {
                    OrderPayActivity activity = mReference.get();
                    if (activity != null) {
                        // msg.obj is the map that payV2 returned, so the unchecked cast holds for
                        // PAY_FLAG messages.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String memo = payResult.getMemo();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            String json = new Gson().toJson(payResult);
                            iniPostResult(payResult);
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            activity.showToast("支付失败");
                            Intent intent = new Intent(OrderPayActivity.this, OrderPaySuccessActivity.class);
                            intent.setAction("ALIPAYFAILD");
                            startActivity(intent);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
