/*
 * Runs a deposit top-up screen that pays through Alipay or WeChat Pay. The two selector rows set
 * payTag, and the pay button posts to cash/prepay with the chosen platform. An Alipay reply feeds
 * PayTask on a worker thread, whose result returns to the main thread through WeakHandler and is
 * then posted to alipay/query for confirmation. A WeChat reply stores short_uuid and sends a
 * PayReq through the IWXAPI; a later EventBus tag makes the screen query wxpay/query with that
 * short_uuid. Each request adds its Subscription to mSubscriptions, and on confirmed success the
 * screen posts UPDATEPERSONTOEDITTAG and finishes.
 */
package com.selvonix.woyuehui.yajin.yajinin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.selvonix.woyuehui.entity.GetPreInfoEntity;
import com.selvonix.woyuehui.entity.WeixinPayCheckEntity;
import com.selvonix.woyuehui.entity.YaJinInAlipayEntity;
import com.selvonix.woyuehui.entity.YaJinInEntity;
import com.selvonix.woyuehui.utils.ActivityStackBaseManager;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.alipay.PayResult;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class YaJinInActivity extends BaseActivity {
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.YaJinInPrice)
    TextView YaJinInPrice;
    @BindView(R.id.yajinInLinear1)
    LinearLayout yajinInLinear1;
    @BindView(R.id.YaJinInZhifubaoPoint)
    ImageView YaJinInZhifubaoPoint;
    @BindView(R.id.YaJinInWeixinPoint)
    ImageView YaJinInWeixinPoint;
    @BindView(R.id.yajinInLinear2)
    LinearLayout yajinInLinear2;
    @BindView(R.id.tishiTitle)
    TextView tishiTitle;
    @BindView(R.id.tishiContent1)
    TextView tishiContent1;
    @BindView(R.id.tishiContent2)
    TextView tishiContent2;
    @BindView(R.id.btnYaJinIn)
    TextView btnYaJinIn;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    /**
     * Bearer token read from preferences in onCreate; each of the four requests in this class
     * sends it in its Authorization header.
     */
    private String accessToken;
    private IWXAPI api;
    /**
     * Order number taken from the WeChat prepay reply and later sent as out_trade_no by
     * initCkeckShortUuid, so a query only matches an order once a prepay reply has set it.
     */
    private String short_uuid;
    /**
     * Selected payment method, 1 for Alipay (the default) and 2 for WeChat. Only
     * initSelectZhifubao and initSelectWeixin assign it, and initYaJinIn reads it.
     */
    private int payTag = 1;
    @BindView(R.id.YaJinInZhifubaoPointLinear)
    LinearLayout YaJinInZhifubaoPointLinear;
    @BindView(R.id.YaJinInWeixinPointLinear)
    LinearLayout YaJinInWeixinPointLinear;
    /**
     * Built by the field initialiser while the activity is created on the main thread, so messages
     * sent from the Alipay worker thread are handled on the main thread.
     */
    private WeakHandler mHandler = new WeakHandler(this);
    /**
     * Code that tags the Alipay result message; handleMessage ignores any other code.
     */
    private static final int PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ya_jin_in);
        ButterKnife.bind(this);
        ActivityStackBaseManager.addActivity(this);
        //注册
        EventBus.getDefault().register(this);
        toolbarCenterText.setText("充值押金");
        accessToken = PreferenceUtils.getString(this, "token");

        //微信支付
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        // The same app id string is used in createWXAPI, registerApp and PayReq.appId in
        // initWeixinPay, so a change must be made in all three places.
        api.registerApp("WX_APP_ID_PLACEHOLDER");


    }

    /**
     * One handler for the four listed views. The two selector rows only change payTag and the
     * indicator icons, and no request is sent until btnYaJinIn is pressed.
     */
    @OnClick({R.id.toolbarLeftImg,
            R.id.YaJinInZhifubaoPointLinear, R.id.YaJinInWeixinPointLinear, R.id.btnYaJinIn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.YaJinInZhifubaoPointLinear:
                //阿里支付
                initSelectZhifubao();
                break;
            case R.id.YaJinInWeixinPointLinear:
                //微信支付
                initSelectWeixin();
                break;
            case R.id.btnYaJinIn:
                //获取支付信息
                initYaJinIn();
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on payTag. Any value other than 1 or 2 would do nothing, but only those two are
     * ever assigned.
     */
    private void initYaJinIn() {
        if (payTag == 1) {
            initGetAlipayInfo("alipay", "app");
        } else if (payTag == 2) {
            initGetWeixinpayInfo("wxpay", "app");
        }
    }

    /**
     * Receives every String event on the main thread. Only the exact tag WEIXINYAJINPAYTAG starts
     * the WeChat payment query, and other strings on the bus are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkShort_uuid(String shortuuidTag) {
        if (shortuuidTag != null && !TextUtils.isEmpty(shortuuidTag)) {
            if (shortuuidTag.equals("WEIXINYAJINPAYTAG")) {
                initCkeckShortUuid(shortuuidTag);
            }
        }
    }

    /**
     * Asks the server about the WeChat order in short_uuid. A progress dialog shows on subscribe
     * and is dismissed on error or reply. Success needs status_code 200 and a non-null data
     * object, and then it posts UPDATEPERSONTOEDITTAG so other screens refresh, then closes. A 200
     * reply without data shows the failure toast. A non-200 or empty reply shows nothing beyond
     * closing the dialog.
     */
    private void initCkeckShortUuid(String shortuuidTag) {
        Subscription subscribe = ((PostRequest) OkGo.post("https://api.payservice.example/wxpay/query")
                .tag(this)
                .cacheKey("initCkeckShortUuid")
                .headers("Authorization", "Bearer " + accessToken)
                .params("out_trade_no", short_uuid + ""))
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe comes before observeOn, so this runs on the subscribing
                        // thread, which is the main thread here because checkShort_uuid uses
                        // ThreadMode.MAIN.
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
                            if (weixinPayCheckEntity != null && weixinPayCheckEntity.getStatus_code() == 200) {
                                WeixinPayCheckEntity.DataBean weixinPayCheckEntityData = weixinPayCheckEntity.getData();
                                if (weixinPayCheckEntityData != null) {
                                    Toast.makeText(YaJinInActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                    //更新个人中心的信息
                                    EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");
                                    finish();
                                } else {
                                    Toast.makeText(YaJinInActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    }
                });
        mSubscriptions.add(subscribe);
    }

    /**
     * Requests a WeChat prepay order from the same cash/prepay endpoint as Alipay, with platform
     * wxpay. A 200 reply with data stores short_uuid before initWeixinPay runs, because the later
     * query in initCkeckShortUuid needs it. Empty or non-200 replies do nothing, and transport
     * errors go to mRespHandler.handleFailure.
     */
    private void initGetWeixinpayInfo(String wxpay, String app) {
        Subscription initGetWeixinpayInfoSubscribe = ((PostRequest) OkGo.post("https://api.payservice.example/cash/prepay")
                .tag(this)
                .cacheKey("initGetAlipayInfo")
                .headers("Authorization", "Bearer " + accessToken)
                .params("platform", wxpay)
                .params("type", app))
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .observeOn(AndroidSchedulers.mainThread())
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
                            GetPreInfoEntity yaJinInWeixinEntity = new Gson().fromJson(s, GetPreInfoEntity.class);
                            if (yaJinInWeixinEntity != null && yaJinInWeixinEntity.getStatus_code() == 200) {
                                GetPreInfoEntity.DataBean yaJinInWeixinEntityData = yaJinInWeixinEntity.getData();
                                if (yaJinInWeixinEntityData != null) {
                                    //获取微信订单编号
                                    short_uuid = yaJinInWeixinEntityData.getShort_uuid();
                                    //微信支付
                                    GetPreInfoEntity.DataBean.OriginalBean original = yaJinInWeixinEntityData.getOriginal();
                                    if (original != null) {
                                        initWeixinPay(original);
                                    }
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(initGetWeixinpayInfoSubscribe);
    }

    /**
     * Copies the signed fields from the prepay reply into a PayReq and hands it to the WeChat
     * client. String fields are trimmed, the timestamp is converted to text, and packageValue is
     * the fixed value Sign=WXPay. Nothing is sent when prepayid is null or empty. This method does
     * not receive the payment outcome; the server query runs only when checkShort_uuid gets its
     * tag.
     */
    private void initWeixinPay(GetPreInfoEntity.DataBean.OriginalBean original) {

        if (original != null && original.getPrepayid() != null && !TextUtils.isEmpty(original.getPrepayid() + "")) {
            PayReq payRequest = new PayReq();
            payRequest.appId = "WX_APP_ID_PLACEHOLDER";
            payRequest.partnerId = original.getPartnerid().toString().trim();
            payRequest.prepayId = original.getPrepayid().toString().trim();
            payRequest.packageValue = "Sign=WXPay";
            payRequest.nonceStr = original.getNoncestr().toString().trim();
            payRequest.timeStamp = original.getTimestamp() + "";
            payRequest.sign = original.getSign().toString().trim();
            // Compares the API level reported by the installed WeChat client with a fixed minimum.
            // A lower level shows a long toast asking the user to upgrade instead of sending.
            boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
            //发送支付请求前判断微信版本是否支持微信支付
            if (isPaySupported) {
                api.sendReq(payRequest);
            } else {
                Toast.makeText(YaJinInActivity.this, "该微信版本不支持微信支付，请升级更高版本!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Requests an Alipay order from cash/prepay with platform alipay and passes the reply's
     * order_string to aliPay. It needs status_code 200 and non-null data and original objects;
     * otherwise nothing happens, and transport errors go to mRespHandler.handleFailure.
     */
    private void initGetAlipayInfo(String alipay, String app) {
        Subscription initGetAlipayInfoSubscribe = ((PostRequest) OkGo.post("https://api.payservice.example/cash/prepay")
                .tag(this)
                .cacheKey("initGetAlipayInfo")
                .headers("Authorization", "Bearer " + accessToken)
                .params("platform", alipay)
                .params("type", app))
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .observeOn(AndroidSchedulers.mainThread())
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
                            YaJinInAlipayEntity yaJinInAlipayEntity = new Gson().fromJson(s, YaJinInAlipayEntity.class);
                            if (yaJinInAlipayEntity != null && yaJinInAlipayEntity.getStatus_code() == 200) {
                                YaJinInAlipayEntity.DataBean yaJinInAlipayEntityData = yaJinInAlipayEntity.getData();
                                if (yaJinInAlipayEntityData != null) {
                                    YaJinInAlipayEntity.DataBean.OriginalBean yaJinInAlipayEntityDataOriginal = yaJinInAlipayEntityData.getOriginal();
                                    if (yaJinInAlipayEntityDataOriginal != null) {
                                        String alipayOrder_string = yaJinInAlipayEntityDataOriginal.getOrder_string();

                                        //支付宝
                                        aliPay(alipayOrder_string);
                                    }

                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(initGetAlipayInfoSubscribe);
    }

    /**
     * payV2 returns only after the user finishes or leaves the payment, so it runs on a new thread
     * to keep the main thread free. The result map travels in a PAY_FLAG Message to mHandler,
     * which handles it on the main thread.
     */
    private void aliPay(String sign) {
        final String orderInfo = sign;   // 订单信息


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(YaJinInActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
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
     * Receives the Alipay result on the main thread and reaches the activity through a
     * WeakReference. When get() returns null the result is dropped without any toast or server
     * call.
     */
    private class WeakHandler extends Handler {

        private WeakReference<YaJinInActivity> mReference;

        public WeakHandler(YaJinInActivity activity) {
            mReference = new WeakReference<YaJinInActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_FLAG:
                    YaJinInActivity activity = mReference.get();
                    if (activity != null) {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                        String resultStatus = payResult.getMemo();

                        // Only resultStatus 9000 counts as success and leads to iniPostResult,
                        // which sends the whole PayResult for the server to confirm. Any other
                        // status shows the failure toast with no server call.
                        String resultStatusTag = payResult.getResultStatus();
                        // 主要通过resultStatus来判断支付结果
                        if (TextUtils.equals(resultStatusTag, "9000")) {
                            //支付成功后将结果上传
                            String payResult1 = new Gson().toJson(payResult);
                            iniPostResult(payResult);
                        }else{
                            activity.showToast("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the PayResult serialised by Gson as the JSON body to alipay/query. A reply with
     * status_code 200 shows success, posts UPDATEPERSONTOEDITTAG and finishes, the same ending as
     * the WeChat path. Any other code shows the recharge failure toast. No progress dialog is
     * shown here, and transport errors go to mRespHandler.handleFailure.
     */
    private void iniPostResult(PayResult payResult) {
        String payResultJson = new Gson().toJson(payResult);
        Subscription iniPostResultSub = ((PostRequest) OkGo.post("https://api.payservice.example/alipay/query")
                .tag(this)
                .cacheKey("iniPostResult")
                .headers("Authorization", "Bearer " + accessToken)
                .upJson(payResultJson))
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .observeOn(AndroidSchedulers.mainThread())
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
                            YaJinInEntity yaJinInEntity = new Gson().fromJson(s, YaJinInEntity.class);
                            if (yaJinInEntity != null) {
                                int status_code = yaJinInEntity.getStatus_code();
                                if (status_code == 200) {
                                    Toast.makeText(YaJinInActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                                    //更新个人中心的信息
                                    EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");
                                    finish();
                                } else {
                                    Toast.makeText(YaJinInActivity.this, "充值失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(iniPostResultSub);
    }

    /**
     * Selects Alipay: sets payTag to 1 and swaps the two indicator images so only the Alipay row
     * appears selected.
     */
    private void initSelectZhifubao() {
        payTag = 1;
        YaJinInZhifubaoPoint.setImageResource(R.mipmap.selected);
        YaJinInWeixinPoint.setImageResource(R.mipmap.choice);
    }

    /**
     * Selects WeChat: sets payTag to 2 and mirrors initSelectZhifubao's image swap.
     */
    private void initSelectWeixin() {
        payTag = 2;
        YaJinInZhifubaoPoint.setImageResource(R.mipmap.choice);
        YaJinInWeixinPoint.setImageResource(R.mipmap.selected);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds the activity to the stack manager on each resume, in addition to the call in
        // onCreate.
        ActivityStackBaseManager.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so tags posted after destruction no longer reach this
        // instance; it pairs with the single register in onCreate.
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }
}
