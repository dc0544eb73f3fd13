/*
 * Drives the booking form for one hotel room. onCreate copies the hotel, room, date and tag
 * extras, fills the header and stay dates, and sets the first price through initSetRoomNum. Room
 * count, the applied offer and the offer list are shared fields that initDiscount and onClick turn
 * into the total and discount labels. initCheckIsDisCuont refreshes the offers asynchronously and
 * then recomputes. Contact fields come from the passenger request, the profile fallback or the
 * results for request codes 108 and 109. Submitting validates the contact, then starts
 * OrderPayActivity or, for full-day pay-at-hotel orders, posts the order directly.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.writeorder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelIsDiscountEntity;
import com.selvonix.woyuehui.adapter.WriteDiscountItemAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.CreatPayEntity;
import com.selvonix.woyuehui.entity.DaodianPayEntity2;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.entity.NormalMsgEntity;
import com.selvonix.woyuehui.entity.PersonInfoEntity;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.myorder.orderpay.OrderPayActivity;
import com.selvonix.woyuehui.myorder.orderpay.OrderPaySuccessActivity;
import com.selvonix.woyuehui.normalmsg.NormalMsgActivity;
import com.selvonix.woyuehui.utils.ActivityStackBaseManager;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.PhoneSplitUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.RegexUtil;
import com.selvonix.woyuehui.utils.SQLUtils;
import com.selvonix.woyuehui.utils.ScroolListView;
import com.selvonix.woyuehui.utils.ToastUtil;
import com.selvonix.woyuehui.utils.callphonenumber.CallPhoneNumActivity;
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;

import java.text.ParseException;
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
 * The activity is also the click listener handed to the offers adapter, so onClick receives taps
 * on each row's select image. ButterKnife routes the form's other clicks to onViewClicked.
 */
public class WriteActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.writeHotelImg)
    ImageView writeHotelImg;
    @BindView(R.id.writeHotelTitle)
    TextView writeHotelTitle;
    @BindView(R.id.writeBedType)
    TextView writeBedType;
    @BindView(R.id.writeChangeTextView)
    TextView writeChangeTextView;
    @BindView(R.id.writeRoomNum)
    TextView writeRoomNum;
    @BindView(R.id.writeInTime)
    TextView writeInTime;
    @BindView(R.id.writeOutTime)
    TextView writeOutTime;
    @BindView(R.id.writeTimeNum)
    TextView writeTimeNum;
    @BindView(R.id.OrderDetailsPrice)
    TextView OrderDetailsPrice;
    @BindView(R.id.OrderDetailsConutSugessted)
    TextView OrderDetailsConutSugessted;
    @BindView(R.id.OrderDetailsBuutonPrice)
    TextView OrderDetailsBuutonPrice;
    @BindView(R.id.btnWriteTOPay)
    TextView btnWriteTOPay;
    @BindView(R.id.findPassLinear2)
    StatusRelativeLayout findPassLinear2;
    @BindView(R.id.WriteToSelectUser)
    ImageView WriteToSelectUser;
    @BindView(R.id.WriteSelectPhone)
    EditText WriteSelectPhone;
    @BindView(R.id.WriteSelectUserName)
    EditText WriteSelectUserName;
    @BindView(R.id.btnWriteSelectPhone)
    ImageView btnWriteSelectPhone;
    @BindView(R.id.orderWriteLinear1)
    LinearLayout orderWriteLinear1;
    @BindView(R.id.orderWriteLinear2)
    LinearLayout orderWriteLinear2;
    @BindView(R.id.orderWriteLinear3)
    LinearLayout orderWriteLinear3;
    @BindView(R.id.orderWriteLinear4)
    LinearLayout orderWriteLinear4;
    @BindView(R.id.orderWriteLinear5)
    LinearLayout orderWriteLinear5;
    @BindView(R.id.orderWriteLinear6)
    LinearLayout orderWriteLinear6;
    @BindView(R.id.orderWriteLinear7)
    LinearLayout orderWriteLinear7;
    @BindView(R.id.writeAddImg)
    ImageView writeAddImg;
    @BindView(R.id.writeReduceImg)
    ImageView writeReduceImg;
    @BindView(R.id.orderWritePointLinear)
    LinearLayout orderWritePointLinear;
    @BindView(R.id.writeOrderPointTextView)
    TextView writeOrderPointTextView;
    @BindView(R.id.zaixianPayImg)
    ImageView zaixianPayImg;
    @BindView(R.id.zaixianPayLinear)
    LinearLayout zaixianPayLinear;
    @BindView(R.id.daodianPayImg)
    ImageView daodianPayImg;
    @BindView(R.id.daodianPayLinear)
    LinearLayout daodianPayLinear;
    @BindView(R.id.zaixianPayTextView)
    TextView zaixianPayTextView;
    @BindView(R.id.daodianpayTextView)
    TextView daodianpayTextView;
    @BindView(R.id.daodianPayPointLinear)
    LinearLayout daodianPayPointLinear;
    @BindView(R.id.daodianPayPointTextView)
    TextView daodianPayPointTextView;
    @BindView(R.id.daodianfuWholeLinear)
    LinearLayout daodianfuWholeLinear;
    @BindView(R.id.disCountListView)
    ScroolListView disCountListView;
    @BindView(R.id.youhuiLinear)
    LinearLayout youhuiLinear;

    /**
     * Number of rooms in the order. initAdd and initReduce keep it between 1 and 10, while bid
     * orders take it from the quantity extra without those bounds. Every change goes through
     * initSetRoomNum.
     */
    private int roomNum = 1;
    /**
     * Discount per room per night of the applied offer. It is set to 0 when the offer list is
     * empty, so the no-offer total carries no discount.
     */
    private int rate;
    /**
     * Undiscounted total: price times rooms. sumDiscount is rate times rooms times disCountDay,
     * and sumPriceCur is the difference between the two, shown on the pay button.
     */
    private int sumPrice;
    private int sumDiscount;
    private int sumPriceCur;
    /**
     * Stays empty until onCreate copies the extra. Only the literal value isWoChuJiaTag turns on
     * the bid path with its fixed room count.
     */
    private String isWoChuJiaTag = "";
    /**
     * Bid id from the launching intent, forwarded to OrderPayActivity on the bid path.
     */
    private String woChuJiaId = "";
    /**
     * Nights of the stay covered by the applied offer, worked out by the date branch chains. It
     * keeps its value between calls, so a chain that matches no branch leaves the previous count
     * in place.
     */
    private long disCountDay;
    /**
     * Id of the applied offer, or -1 when there are no offers. It is sent as offer_id, and
     * initToOrderNum leaves offer_id out when it is -1.
     */
    private int offerId;
    private AlertDialog dialogInde;
    private String accessToken;

    /**
     * Check-in day as yyyy-MM-dd; every date calculation here parses it with that pattern.
     */
    private String start_date;
    /**
     * Year, month and day parts of start_date, used for the check-in label.
     */
    private String[] split;
    private String timeCur;
    /**
     * Stay length in nights as text. Integer.parseInt turns it into whole days added to the
     * check-in time, and it is sent unchanged in the order parameters.
     */
    private String duration;
    private String hotelIdLast;
    /**
     * Room count, contact name and phone, captured from the form when the pay button passes
     * validation. initToOrderNum2 reuses these fields for its OrderPayActivity intent.
     */
    private String roomNumTo;
    private String userName;
    private String phoneCur;
    /**
     * Cash value from the profile response, set by initCkeckIsYaJin.
     */
    private int cash;
    private UserEntity userEntity;
    private PersonInfoEntity.DataBean data;
    /**
     * Status code of the latest passenger or profile response.
     */
    private int status_code;
    private String phone;
    private WriteDiscountItemAdapter writeDiscountItemAdapter;
    /**
     * The offer list that mCurrentPosition indexes. The adapter keeps the list object created in
     * onCreate, while taps repoint this field at disCountEntitiesReplace1 or
     * disCountEntitiesReplace2.
     */
    private List<HotelIsDiscountEntity.DataBean> disCountEntities;
    /**
     * Index of the offer row last tapped or selected. initDiscount reads the offer at this index
     * whenever the current list is not empty.
     */
    private int mCurrentPosition = 0;
    private String full_day_room_id;
    /**
     * Image address of the hotel, loaded into the header with Glide.
     */
    private String avarTar;
    /**
     * Room price text from the intent. initDiscount parses it directly when offers exist, and
     * strips 时 and anything after a slash when they do not.
     */
    private String fullRoomPriceLast;
    private String hotelName;
    private HotelEntity.DataBean.FullDayRoomsBean fullDayRoomsBean;
    /**
     * Nothing in this class adds to this list, so pointing disCountEntities at it makes
     * initDiscount take the no-offer branch. That is how tapping the applied offer a second time
     * removes its discount.
     */
    private List<HotelIsDiscountEntity.DataBean> disCountEntitiesReplace1 = new ArrayList<>();
    /**
     * Copy of the offers from the last successful discount response. Pointing disCountEntities
     * here applies the offer at mCurrentPosition again.
     */
    private List<HotelIsDiscountEntity.DataBean> disCountEntitiesReplace2 = new ArrayList<>();
    /**
     * True while an offer counts as applied. The item click handler flips it when the same row is
     * tapped twice in a row.
     */
    private boolean isSelecte = true;
    /**
     * Limit day for paying at the hotel. onCreate parses it as yyyy-MM-dd, and it is also shown
     * inside the pay-at-hotel notice text.
     */
    private String room_limit_time;
    private String hotelNameLast;
    private String fullRoomName;
    /**
     * The value isHourTag marks an hourly room. initToOrderNum also checks for isFullTag to send
     * the room as a full-day room.
     */
    private String isHourTag;
    private int roomNumMin;
    /**
     * 1 means online payment and 2 means paying at the hotel; the two payment rows set it. A value
     * of 2 on a full-day, non-bid order makes submit post the order directly.
     */
    private int pay_type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时平移界面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_write);
        ButterKnife.bind(this);
        ActivityStackManager.add4(this);
        // Read before any request, because every request sends it as a Bearer token. onResume
        // reads it again.
        accessToken = PreferenceUtils.getString(WriteActivity.this, "token");
        //获取用户信息，获取用户名和手机号
        userEntity = SQLUtils.listUserByKey("0");
        if (userEntity != null) {

        }
        // Runs asynchronously and only fills the contact name and phone, so it does not depend on
        // the extras read below.
        getDefaultPerson();
        Intent intent = getIntent();
        String action = intent.getAction();
        // Nothing below runs without a non-empty action. The extras are copied only for the
        // HotelDetailDialogActivityToWriteActivity action, while the offer list, notice and price
        // setup after that block run for any non-empty action.
        if (action != null && !TextUtils.isEmpty(action)) {
            if (action.equals("HotelDetailDialogActivityToWriteActivity")) {
                room_limit_time = intent.getStringExtra("room_limit_time");
                hotelIdLast = intent.getStringExtra("hotelIdLast");
                start_date = intent.getStringExtra("start_date");
                Log.i("write_", "start_date=" + start_date);
                hotelNameLast = intent.getStringExtra("hotelNameLast");
                isWoChuJiaTag = intent.getStringExtra("isWoChuJiaTag");
                String quantity = intent.getStringExtra("quantity");
                roomNumMin = intent.getIntExtra("roomNumMin", 0);
                // For bid orders the room quantity comes from the caller and the plus and minus
                // buttons are disabled. roomNum takes that quantity.
                if (isWoChuJiaTag.equals("isWoChuJiaTag")) {
                    // quantity must be a decimal integer here; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    roomNum = Integer.parseInt(quantity);
                    writeReduceImg.setClickable(false);
                    writeAddImg.setClickable(false);
                    writeRoomNum.setText(quantity);
                    writeChangeTextView.setText(quantity);
                }
                woChuJiaId = intent.getStringExtra("woChuJiaId");
                duration = intent.getStringExtra("duration");
                isHourTag = intent.getStringExtra("isHourTag");
                fullRoomPriceLast = intent.getStringExtra("fullRoomPriceLast");
                full_day_room_id = intent.getStringExtra("full_day_room_id");
                fullRoomName = intent.getStringExtra("fullRoomName");
                avarTar = intent.getStringExtra("avarTar");
                // The same drawable is shown while the image loads and when loading fails.
                Glide.with(this)
                        .load(avarTar)
                        .placeholder(R.drawable.hoteloder)
                        .error(R.drawable.hoteloder)
                        .crossFade()
                        .dontAnimate()
                        .into(writeHotelImg);
                toolbarCenterText.setText("提交订单");
                writeHotelTitle.setText(hotelNameLast);
                writeBedType.setText(fullRoomName);
                // The price is shown as received; initDiscount parses this same text for the
                // totals.
                OrderDetailsPrice.setText(fullRoomPriceLast);
                // A ParseException from any date parse below is printed and skips the rest of this
                // block. Labels meant to be set after the failing parse keep their layout text.
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    long time2 = sdf.parse(start_date).getTime();
                    // Check-out is check-in plus duration whole days in milliseconds; a duration
                    // of 2 adds 2 * 86,400,000 ms. The long cast comes before the multiplications,
                    // so large durations do not overflow int.
                    long longTime = time2 + ((long) Integer.parseInt(duration) * 24 * 60 * 60 * 1000);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                    String dayCur = sdf2.format(new Date(longTime));
                    // The split on hyphens gives year, month and day. The check-in month keeps its
                    // leading zero, while the check-out month goes through Integer.parseInt and
                    // loses it, so the labels read 05月 for check-in and 5月 for check-out.
                    split = start_date.split("-");
                    writeInTime.setText(split[1] + "月" + split[2] + "日");
                    writeOutTime.setText(Integer.parseInt(dayCur.substring(5, 7)) + "月" + dayCur.substring(8, 10) + "日");
                    writeTimeNum.setText(duration + "晚");
                    // Hourly rooms have no check-out day or night count to show.
                    if (isHourTag.equals("isHourTag")) {
                        writeOutTime.setVisibility(View.GONE);
                        writeTimeNum.setVisibility(View.GONE);
                    }
                    //预约日期和当前时间都晚于房间限制时间时展示到店支付，否则不展示
                    Calendar timethis1 = Calendar.getInstance();
                    Date time1 = timethis1.getTime();
                    long timethis = time1.getTime();
                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
                    // Concatenating an empty string turns a null limit into the text null. The
                    // parser rejects that with ParseException, which the catch below handles.
                    long timeLimit = sdf3.parse(room_limit_time + "").getTime();
                    // The pay-at-hotel row is shown only when both the check-in day and the
                    // current time are after the limit day. After the extras block this visibility
                    // is set again: hidden for hourly and bid orders, shown for the rest.
                    if (time2 > timeLimit) {
                        if (timethis > timeLimit) {
                            daodianfuWholeLinear.setVisibility(View.VISIBLE);
                        } else {
                            daodianfuWholeLinear.setVisibility(View.GONE);
                        }
                    } else {
                        daodianfuWholeLinear.setVisibility(View.GONE);
                    }
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }
            // Starts empty. initCheckIsDisCuont fills this same list object in place, and the
            // adapter keeps it as its data.
            disCountEntities = new ArrayList<>();
            writeDiscountItemAdapter = new WriteDiscountItemAdapter(this, disCountEntities);
            disCountListView.setAdapter(writeDiscountItemAdapter);
            // Registering the activity lets onClick handle the select image in each row.
            writeDiscountItemAdapter.setOnClickListener(this);
            disCountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the row that is already current toggles it. If an offer is applied,
                    // the empty list removes the discount; if none is, the server offers are
                    // applied again. Either way the price is recomputed with the current roomNum.
                    if (mCurrentPosition == position) {
                        if (isSelecte) {
                            writeDiscountItemAdapter.index = position;
                            writeDiscountItemAdapter.isSelected = false;
                            // The adapter redraws its rows from index and isSelected, so both must
                            // be set before notifyDataSetChanged.
                            writeDiscountItemAdapter.notifyDataSetChanged();
                            mCurrentPosition = position;
                            isSelecte = false;
                            disCountEntities = disCountEntitiesReplace1;
                            initSetRoomNum(roomNum);
                        } else if (!isSelecte) {
                            writeDiscountItemAdapter.index = position;
                            writeDiscountItemAdapter.isSelected = true;
                            writeDiscountItemAdapter.notifyDataSetChanged();
                            mCurrentPosition = position;
                            disCountEntities = disCountEntitiesReplace2;
                            isSelecte = true;
                            initSetRoomNum(roomNum);
                        }
                    } else {
                        // A different row always ends up applied. isSelecte is cleared first, so
                        // only the else branch can run; it selects the row, points at the server
                        // offers and recomputes. For example, tapping row 2 while row 0 is current
                        // applies row 2's rate.
                        isSelecte = false;
                        if (isSelecte) {
                            writeDiscountItemAdapter.index = position;
                            writeDiscountItemAdapter.isSelected = false;
                            writeDiscountItemAdapter.notifyDataSetChanged();
                            mCurrentPosition = position;
                            disCountEntities = disCountEntitiesReplace1;
                            isSelecte = false;
                            initSetRoomNum(roomNum);
                        } else if (!isSelecte) {
                            writeDiscountItemAdapter.index = position;
                            writeDiscountItemAdapter.isSelected = true;
                            writeDiscountItemAdapter.notifyDataSetChanged();
                            mCurrentPosition = position;
                            disCountEntities = disCountEntitiesReplace2;
                            isSelecte = true;
                            initSetRoomNum(roomNum);
                        }
                    }
                }
            });

            // Hourly and bid orders each get their own no-refund notice text. Other orders show
            // the panel with the text it already holds.
            if (isHourTag.equals("isHourTag")) {
                orderWritePointLinear.setVisibility(View.VISIBLE);
                writeOrderPointTextView.setText("订单确认后，不可取消或退款，请及时入住！");
            } else if (isWoChuJiaTag.equals("isWoChuJiaTag")) {
                writeOrderPointTextView.setText("订单支付后，不可取消退款；房间整完保留，请及时入住！");
                orderWritePointLinear.setVisibility(View.VISIBLE);
            } else {
                orderWritePointLinear.setVisibility(View.VISIBLE);
            }
            //钟点房和我出价订单不展示到店支付
            if (isHourTag.equals("isHourTag") || isWoChuJiaTag.equals("isWoChuJiaTag")) {
                daodianfuWholeLinear.setVisibility(View.GONE);
            } else {
                //查询优惠活动，并展示到店支付提示
                initCheckIsDisCuont();
                // The limit time is placed inside the fixed notice text shown under the
                // pay-at-hotel option.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("到店支付如果在入住当天");
                builder.append(room_limit_time);
                builder.append("前未在酒店确认，订单将会自动取消，如果需要延长时间，您需要在线支付");
                daodianPayPointTextView.setText(builder);
                daodianfuWholeLinear.setVisibility(View.VISIBLE);
            }
            //房间数
            if (!isWoChuJiaTag.equals("isWoChuJiaTag")) {
                roomNum = 1;
            }
            // The first price is computed here, before any offers arrive, so it goes through the
            // no-offer branch of initDiscount.
            initSetRoomNum(roomNum);
        }

    }

    /**
     * Fetches saved passengers and fills the contact fields from any entry flagged as default. If
     * the list has entries but none is default, or the data is null, it falls back to
     * getPersonIfno. An empty list or a non-200 status leaves the fields as they are, and request
     * errors are ignored.
     */
    private void getDefaultPerson() {
        // Results are observed on the main thread so onNext can write the EditTexts. The request
        // is tagged with this activity, and its subscription is added to mSubscriptions.
        Subscription getNormalSubscribe = OkGo.get("https://api.hotelbooking.example/passenger")
                .tag(this)
                .cacheKey("initData")
                .headers("Authorization", "Bearer " + accessToken)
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
                        // An empty body is ignored rather than passed to Gson.
                        if (s == null || TextUtils.isEmpty(s)) return;
                        NormalMsgEntity normalMsgEntity = new Gson().fromJson(s, NormalMsgEntity.class);
                        if (normalMsgEntity != null) {
                            status_code = normalMsgEntity.getStatus_code();
                            if (status_code == 200) {
                                String dafaultsPhone;
                                String defaultsName;
                                if (normalMsgEntity.getData() != null) {
                                    List<NormalMsgEntity.DataBean> data = normalMsgEntity.getData();
                                    // When no entry is the default, one getPersonIfno request
                                    // fills both fields from the profile.
                                    if (data.size() > 0) {
                                        boolean hasDefault = false;
                                        // Every default entry is written to the fields, so if
                                        // several are flagged the last one wins.
                                        for (int i = 0; i < data.size(); i++) {
                                            NormalMsgEntity.DataBean dataBean = data.get(i);
                                            if (dataBean != null) {
                                                boolean defaults = dataBean.isDefaults();
                                                if (defaults) {
                                                    hasDefault = true;
                                                    dafaultsPhone = dataBean.getPhone();
                                                    defaultsName = dataBean.getName();
                                                    WriteSelectUserName.setText(defaultsName);
                                                    WriteSelectPhone.setText(dafaultsPhone);
                                                }
                                            }
                                        }
                                        if (!hasDefault) {
                                            getPersonIfno();
                                        }
                                    }
                                }else {
                                    getPersonIfno();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(getNormalSubscribe);
    }

    /**
     * Loads the user's profile and fills the phone, and the name when the profile has one. Unlike
     * the other requests here, a failure shows a toast.
     */
    private void getPersonIfno() {
        Subscription getPersonInfoSubscribe = OkGo.get("https://api.hotelbooking.example/user")
                .tag(this)
                .cacheKey("getPersonIfno")
                .headers("Authorization", "Bearer " + accessToken)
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
                        ToastUtil.show(WriteActivity.this, R.string.userInfoError);
                    }

                    @Override
                    public void onNext(String s) {
                        if (s == null || TextUtils.isEmpty(s)) return;
                        PersonInfoEntity personInfoEntity = new Gson().fromJson(s, PersonInfoEntity.class);
                        if (personInfoEntity != null) {
                            status_code = personInfoEntity.getStatus_code();
                            if (status_code == 200) {
                                // The profile is kept in the shared data field, which
                                // initCkeckIsYaJin also writes.
                                data = personInfoEntity.getData();
                                if (data != null) {
                                    phone = data.getPhone();
                                    WriteSelectPhone.setText(phone);
                                    if (data.getProfile().getName() != null) {
                                        WriteSelectUserName.setText(data.getProfile().getName());
                                    }
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(getPersonInfoSubscribe);

    }

    /**
     * Requests the same user endpoint, with the same cache key, as getPersonIfno. It only stores
     * the profile data and its cash value, leaves the form alone and ignores failures.
     */
    private void initCkeckIsYaJin() {
        Subscription getPersonInfoSubscribe = OkGo.get("https://api.hotelbooking.example/user")
                .tag(this)
                .cacheKey("getPersonIfno")
                .headers("Authorization", "Bearer " + accessToken)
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
                    }

                    @Override
                    public void onNext(String s) {
                        if (s == null || TextUtils.isEmpty(s)) return;
                        PersonInfoEntity personInfoEntity = new Gson().fromJson(s, PersonInfoEntity.class);
                        if (personInfoEntity != null) {
                            // The status is compared as trimmed text; the 422 and 401 branches
                            // take no action.
                            String status_code = personInfoEntity.getStatus_code() + "";
                            status_code = status_code.trim();
                            if (status_code.equals("200")) {
                                data = personInfoEntity.getData();
                                if (data != null) {
                                    data.getProfile();
                                    cash = data.getCash();
                                }
                            } else if (status_code.equals("422")) {
                            } else if (status_code.equals("401")) {
                            }
                        }
                    }
                });
        mSubscriptions.add(getPersonInfoSubscribe);

    }

    //按所选优惠和房间数设置价格
    private void initDiscount(int roomNumStr) {
        // Works out how many stay nights fall inside the applied offer, then sets total = price *
        // rooms - rate * rooms * nights. For example, an offer from day 2 to day 5 and a 4-night
        // stay from day 3, leaving on day 7, match the second branch: 5 - 3 = 2 nights. With price
        // 200, rate 30 and 2 rooms, that gives 400 - 120 = 280.
        int roomNum = roomNumStr;
        if (disCountEntities.size() > 0) {
            // mCurrentPosition must be a valid index into the current list. After a second tap on
            // the same row the list is empty, and the else branch runs instead.
            HotelIsDiscountEntity.DataBean dataBeanDis = disCountEntities.get(mCurrentPosition);
            offerId = dataBeanDis.getId();
            rate = dataBeanDis.getRate();

            try {
                // In this branch fullRoomPriceLast must be a plain number. Double.parseDouble
                // throws NumberFormatException for other text, and the catch below only handles
                // ParseException.
                double roomPrice = Double.parseDouble(fullRoomPriceLast);
                String discStart_date = dataBeanDis.getStart_date();
                String discEnd_date = dataBeanDis.getEnd_date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                long discStart_date0 = sdf.parse(discStart_date).getTime();
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                long discEnd_date0 = sdf1.parse(discEnd_date).getTime();
                //用户预定入住到离店时间
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                long userInTime = sdf2.parse(start_date).getTime();
                long userOutTime = userInTime + ((long) Integer.parseInt(duration) * 24 * 60 * 60 * 1000);
                // Branches are tried in order and the first match wins, so the order matters where
                // conditions overlap. All timestamps are midnights of yyyy-MM-dd days, so each
                // difference divided by 86,400,000 ms gives whole nights. If no branch matches,
                // disCountDay keeps its value from the last calculation.
                if (userInTime == discStart_date0 && userOutTime == discEnd_date0) {
                    //所选日期与活动日期一致
                    disCountDay = (discEnd_date0 - userInTime) / (24 * 60 * 60 * 1000);
                } else if (userInTime > discStart_date0 && (userInTime < discEnd_date0) && discEnd_date0 < userOutTime) {
                    //入住时间在活动期内，且活动结束时间早于用户离店时间
                    disCountDay = (discEnd_date0 - userInTime) / (24 * 60 * 60 * 1000);
                } else if (userInTime == discEnd_date0) {
                    //所选入住时间等于优惠活动结束时间，按1天计
                    disCountDay = 1;
                } else if (userInTime > discEnd_date0) {
                    //所选入住时间大于优惠活动最后一天，不打折扣
                    disCountDay = 0;
                } else if (discStart_date0 > userOutTime) {
                    //所选离店时间小于优惠活动开始时间，不打折扣
                    disCountDay = 0;
                } else if (discStart_date0 == userOutTime) {
                    //所选离店时间等于优惠活动开始时间，按1天计
                    disCountDay = 1;
                } else if (userInTime > discStart_date0 && userOutTime < discEnd_date0) {
                    //入住与离店时间在活动日期内
                    disCountDay = (userOutTime - userInTime) / (24 * 60 * 60 * 1000);
                } else if (userInTime < discStart_date0 && userOutTime > discEnd_date0) {
                    //活动日期在入住与离店时间之内
                    disCountDay = (discEnd_date0 - discStart_date0) / (24 * 60 * 60 * 1000);
                } else if (userInTime < discStart_date0 && (userOutTime == discEnd_date0)) {
                    //入住时间早于活动开始时间，离店时间等于活动结束时间
                    disCountDay = (discEnd_date0 - discStart_date0) / (24 * 60 * 60 * 1000);
                } else if (userInTime > discStart_date0 && (userOutTime == discEnd_date0)) {
                    //入住时间在活动日期内，离店时间等于活动结束时间
                    disCountDay = (userOutTime - userInTime) / (24 * 60 * 60 * 1000);
                } else if (userInTime == discStart_date0 && (userOutTime > discEnd_date0)) {
                    //入住时间等于活动开始时间，离店时间晚于活动结束时间
                    disCountDay = (discEnd_date0 - discStart_date0) / (24 * 60 * 60 * 1000);
                } else if (userInTime == discStart_date0 && (userOutTime < discEnd_date0)) {
                    //入住时间等于活动开始时间，离店时间早于活动结束时间
                    disCountDay = (userOutTime - userInTime) / (24 * 60 * 60 * 1000);
                } else if (userInTime < discStart_date0 && userOutTime > discStart_date0 && userOutTime < discEnd_date0) {
                    //入住时间早于活动开始时间，离店时间在活动日期内
                    disCountDay = (userOutTime - discStart_date0) / (24 * 60 * 60 * 1000);
                }
                // The cast drops any fraction of the price, so 199.5 counts as 199. rate * roomNum
                // * disCountDay is computed as a long and then cast to int.
                sumPrice = ((int) roomPrice) * roomNum;
                sumDiscount = (int) (rate * roomNum * disCountDay);
                sumPriceCur = sumPrice - sumDiscount;
                OrderDetailsBuutonPrice.setText("" + sumPriceCur);

                // Both branches write the same text; only the visibility of the discount row
                // depends on whether the discount is zero.
                if (sumDiscount == 0) {
                    youhuiLinear.setVisibility(View.GONE);
                    OrderDetailsConutSugessted.setText("" + sumDiscount);
                } else {
                    youhuiLinear.setVisibility(View.VISIBLE);
                    OrderDetailsConutSugessted.setText("" + sumDiscount);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            // With no offers, rate 0 makes the discount zero whatever disCountDay holds. offerId
            // -1 tells initToOrderNum to leave offer_id out.
            rate = 0;
            String roomPrice0 = fullRoomPriceLast;
            roomPrice0 = roomPrice0.replace("时", "");
            // The price text may carry an hourly suffix. 150/时 becomes 150/ after the replace, and
            // the split keeps 150; a plain 300 stays 300.
            String[] split = roomPrice0.split("/");
            offerId = -1;
            double roomPrice = Double.parseDouble(split[0]);
            sumPrice = ((int) roomPrice) * roomNum;
            sumDiscount = (int) (rate * roomNum * disCountDay);
            sumPriceCur = sumPrice - sumDiscount;
            OrderDetailsBuutonPrice.setText("" + sumPriceCur);

            OrderDetailsConutSugessted.setText("" + sumDiscount);
            if (sumDiscount == 0) {
                youhuiLinear.setVisibility(View.GONE);
                OrderDetailsConutSugessted.setText("" + sumDiscount);
            } else {
                youhuiLinear.setVisibility(View.VISIBLE);
                OrderDetailsConutSugessted.setText("" + sumDiscount);
            }

        }

    }

    //按入住日期和天数查询酒店的优惠活动
    private void initCheckIsDisCuont() {
        // The path is Constant.COLECTBADYQ, then the hotel id, then Constant.WRITEBODY, with
        // start_date and duration as query parameters. Only a 200 status with at least one offer
        // changes anything; errors and empty lists leave the no-offer price in place.
        Subscription checkIsDisCuontSubscribe = OkGo.get("https://api.hotelbooking.example" + Constant.COLECTBADYQ + hotelIdLast + Constant.WRITEBODY)
                .tag(this)
                .cacheKey("initCheckIsDisCuont")
                .headers("Authorization", "Bearer " + accessToken)
                .params("start_date", start_date)
                .params("duration", duration)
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
                        if (s == null || TextUtils.isEmpty(s)) return;
                        HotelIsDiscountEntity hotelIsDiscountEntity = new Gson().fromJson(s, HotelIsDiscountEntity.class);
                        if (hotelIsDiscountEntity != null) {
                            String status_code = hotelIsDiscountEntity.getStatus_code() + "";
                            status_code = status_code.trim();
                            if (status_code.equals("200")) {
                                List<HotelIsDiscountEntity.DataBean> data = hotelIsDiscountEntity.getData();
                                if (data.size() > 0) {
                                    //有优惠活动，刷新优惠列表并重新计算价格
                                    disCountEntities.clear();
                                    disCountEntities.addAll(data);
                                    disCountEntitiesReplace2.clear();
                                    disCountEntitiesReplace2.addAll(data);
                                    // The first offer is applied and roomNum is reset to 1 before
                                    // initDiscount runs. initDiscount updates the price labels but
                                    // not the room-count labels.
                                    writeDiscountItemAdapter.index = 0;
                                    writeDiscountItemAdapter.isSelected = true;
                                    writeDiscountItemAdapter.notifyDataSetChanged();
                                    mCurrentPosition = 0;
                                    roomNum = 1;
                                    initDiscount(roomNum);
                                }
                            }
                        }

                    }
                });
        mSubscriptions.add(checkIsDisCuontSubscribe);

    }

    /**
     * Handles the form's button clicks. The payment rows only change pay_type and the highlight;
     * they do not recompute prices.
     */
    @OnClick({R.id.toolbarLeftImg, R.id.writeReduceImg, R.id.writeAddImg, R.id.WriteToSelectUser, R.id.btnWriteSelectPhone, R.id.zaixianPayLinear, R.id.daodianPayLinear, R.id.btnWriteTOPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.writeReduceImg:
                //点击减号
                initReduce();
                break;
            case R.id.writeAddImg:
                initAdd();
                break;
            case R.id.WriteToSelectUser:
                //前往选择常用人联系方式
                initGoNormalMsgActivity();
                break;
            case R.id.btnWriteSelectPhone:
                //选择手机号
                initSelectPhone();
                break;
            case R.id.zaixianPayLinear:
                //在线支付
                pay_type = 1;
                zaixianPayImg.setImageResource(R.mipmap.selected);
                zaixianPayTextView.setTextColor(Color.BLACK);
                daodianPayImg.setImageResource(R.mipmap.chosegray);
                // The unselected option is drawn in the gray the pay-at-hotel branch uses for the
                // online text, and the pay-at-hotel notice is hidden.
                daodianpayTextView.setTextColor(Color.argb(0xff, 0xab, 0xa9, 0xa9));
                daodianPayPointLinear.setVisibility(View.GONE);
                break;
            case R.id.daodianPayLinear:
                //到店支付
                pay_type = 2;
                zaixianPayImg.setImageResource(R.mipmap.chosegray);
                zaixianPayTextView.setTextColor(Color.argb(0xff, 0xab, 0xa9, 0xa9));
                daodianPayImg.setImageResource(R.mipmap.selected);
                daodianpayTextView.setTextColor(Color.BLACK);
                daodianPayPointLinear.setVisibility(View.VISIBLE);
                break;
            case R.id.btnWriteTOPay:
                // When isFastClick() returns false, a toast is shown and no order is started.
                if (!isFastClick()) {
                    Toast.makeText(this, R.string.sendRequest, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    initToOrderPayActivity();
                }
                break;
        }
    }

    //前往订单提交Activity
    private void initToOrderPayActivity() {
        //需要根据判断是钟点房还是全日房 来判断提交订单的逻辑
        roomNumTo = writeChangeTextView.getText() + "".trim();
        userName = WriteSelectUserName.getText() + "".trim();
        phoneCur = WriteSelectPhone.getText() + "".trim();
        // Nothing is submitted unless isValid passes; otherwise it has already shown the reason.
        boolean valid = isValid(userName, phoneCur);
        if (valid) {
            // Hourly orders go to OrderPayActivity with empty bid extras, and bid orders go there
            // with the bid id, whatever pay_type is. Only full-day, non-bid orders with pay_type 2
            // post the order from this screen.
            if (isHourTag.equals("isHourTag")) {
                start_date.split("-");
                Intent intent = new Intent(WriteActivity.this, OrderPayActivity.class);
                // OrderPayActivity receives every value as a string; offer_id is -1 when no offer
                // applies.
                intent.setAction("initToOrderPayActivity");
                intent.putExtra("full_day_room_id", full_day_room_id + "");
                intent.putExtra("start_date", start_date + "");
                intent.putExtra("duration", duration + "");
                intent.putExtra("quantity", roomNumTo + "");
                intent.putExtra("offer_id", offerId + "");
                intent.putExtra("name", userName + "");
                intent.putExtra("phone", phoneCur + "");
                intent.putExtra("isHourTag", isHourTag + "");
                intent.putExtra("isWoChuJiaTag", "");
                intent.putExtra("woChuJiaId", "");
                intent.putExtra("pay_type", pay_type + "");
                startActivity(intent);
            } else {
                if (isWoChuJiaTag != null && !TextUtils.isEmpty(isWoChuJiaTag)) {
                    Intent intent = new Intent(WriteActivity.this, OrderPayActivity.class);
                    intent.setAction("initToOrderPayActivity");
                    intent.putExtra("full_day_room_id", full_day_room_id + "");
                    intent.putExtra("start_date", start_date + "");
                    intent.putExtra("duration", duration + "");
                    intent.putExtra("quantity", roomNumTo + "");
                    intent.putExtra("offer_id", offerId + "");
                    intent.putExtra("name", userName + "");
                    intent.putExtra("phone", phoneCur + "");
                    intent.putExtra("isHourTag", isHourTag + "");
                    intent.putExtra("isWoChuJiaTag", isWoChuJiaTag);
                    intent.putExtra("woChuJiaId", woChuJiaId + "");
                    intent.putExtra("pay_type", pay_type + "");
                    startActivity(intent);
                } else {
                    Log.i("xiadan", "2");
                    // Paying at the hotel creates the order directly and skips OrderPayActivity.
                    if (pay_type == 2) {
                        initToOrderNum(full_day_room_id, start_date, duration, roomNumTo, offerId + "", userName, phoneCur, isHourTag);
                    } else {
                        Intent intent = new Intent(WriteActivity.this, OrderPayActivity.class);
                        intent.setAction("initToOrderPayActivity");
                        intent.putExtra("full_day_room_id", full_day_room_id + "");
                        intent.putExtra("start_date", start_date + "");
                        intent.putExtra("duration", duration + "");
                        intent.putExtra("quantity", roomNumTo + "");
                        intent.putExtra("offer_id", offerId + "");
                        intent.putExtra("name", userName + "");
                        intent.putExtra("phone", phoneCur + "");
                        intent.putExtra("isHourTag", isHourTag + "");
                        intent.putExtra("isWoChuJiaTag", isWoChuJiaTag);
                        intent.putExtra("woChuJiaId", woChuJiaId + "");
                        intent.putExtra("pay_type", pay_type + "");
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Posts a purchase order as a JSON body, then opens OrderPaySuccessActivity with a success or
     * failure action based on the status. It is called only from initToOrderPayActivity, on the
     * full-day pay-at-hotel path. pay_type comes from the field, not from a parameter.
     */
    private void initToOrderNum(String full_day_room_id, String start_date, String duration, String quantity, String offer_id, String name, String phone, String
            isHourTag) {
        Map<String, String> toOrderNumMap = new HashMap<>();
        toOrderNumMap.put("start_date", start_date);
        toOrderNumMap.put("duration", duration);
        toOrderNumMap.put("quantity", quantity);
        toOrderNumMap.put("name", name);
        toOrderNumMap.put("phone", phone);
        toOrderNumMap.put("pay_type", pay_type + "");
        // The room id is sent as full_day_room_id for isFullTag and as hourly_room_id for
        // isHourTag. offer_id goes only with full-day rooms, and only when an offer was applied.
        if (isHourTag.equals("isFullTag")) {
            toOrderNumMap.put("full_day_room_id", full_day_room_id);
            if(!offer_id.equals("-1")) {
                toOrderNumMap.put("offer_id", offer_id);
            }
        } else if (isHourTag.equals("isHourTag")) {
            toOrderNumMap.put("hourly_room_id", full_day_room_id);
        }
        String orderNumMapJson = new Gson().toJson(toOrderNumMap);
        Subscription toOrderNumSubscribe = OkGo.post("https://api.hotelbooking.example/purchase_orders")
                .tag(this)
                .cacheKey("initToOrderNum")
                .headers("Authorization", "Bearer " + accessToken)
                .upJson(orderNumMapJson)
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
                        if (s == null || TextUtils.isEmpty(s)) return;
                        DaodianPayEntity2 daodianPayEntity = new Gson().fromJson(s, DaodianPayEntity2.class);
                        if (daodianPayEntity != null) {
                            if (daodianPayEntity.getStatus_code() == 200) {
                                Intent intent = new Intent(WriteActivity.this, OrderPaySuccessActivity.class);
                                intent.setAction("DaodianPaySuccess");
                                startActivity(intent);
                            } else {
                                Toast.makeText(WriteActivity.this, daodianPayEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(WriteActivity.this, OrderPaySuccessActivity.class);
                                intent.setAction("DaodianPayFailed");
                                intent.putExtra("FailedMessage", daodianPayEntity.getMessage());
                                startActivity(intent);
                            }
                        }
                    }
                });
        mSubscriptions.add(toOrderNumSubscribe);

    }

    /**
     * Posts the bid confirmation as form fields, with the bid id in the path, and opens
     * OrderPayActivity on a 200 status. The intent uses the name, phone and room-count fields
     * captured by initToOrderPayActivity, not the name and phone arguments. A non-200 status shows
     * nothing.
     */
    private void initToOrderNum2(final String woChuJiaId, String name, String phone) {
        Subscription subscribe = OkGo.post("https://api.hotelbooking.example/purchase_orders/" + woChuJiaId + "/bidding")
                .tag(this)
                .cacheKey("initToOrderNum2")
                .headers("Authorization", "Bearer " + accessToken)
                .params("name", name)
                .params("phone", phone)
                .params("pay_type", pay_type)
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
                        if (s == null || TextUtils.isEmpty(s)) return;
                        CreatPayEntity creatPayEntity = new Gson().fromJson(s, CreatPayEntity.class);
                        if (creatPayEntity != null) {
                            if (creatPayEntity.getStatus_code() == 200) {
                                start_date.split("-");
                                Intent intent = new Intent(WriteActivity.this, OrderPayActivity.class);
                                intent.setAction("initToOrderPayActivity");
                                intent.putExtra("full_day_room_id", full_day_room_id + "");
                                intent.putExtra("start_date", start_date + "");
                                intent.putExtra("duration", duration + "");
                                intent.putExtra("quantity", roomNumTo + "");
                                intent.putExtra("offer_id", offerId + "");
                                intent.putExtra("name", userName + "");
                                intent.putExtra("phone", phoneCur + "");
                                intent.putExtra("isHourTag", isHourTag + "");
                                intent.putExtra("isWoChuJiaTag", isWoChuJiaTag);
                                intent.putExtra("woChuJiaId", woChuJiaId + "");
                                intent.putExtra("pay_type", pay_type + "");
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(WriteActivity.this, creatPayEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        mSubscriptions.add(subscribe);
    }


    /**
     * Checks the name, then whether a phone is present, then the phone format, and shows a toast
     * only for the first failure. The pattern needs exactly 11 digits starting with 1, so a
     * 10-digit number or one starting with 0 fails.
     */
    private boolean isValid(String userName, String contactPhone) {
        boolean flag = false;
        if (userName == null || TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if (contactPhone == null || TextUtils.isEmpty(contactPhone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (!RegexUtil.match("^1[\\d]{10}$", contactPhone)) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;

    }


    /**
     * Opens the saved-contact picker with request code 109; onActivityResult reads its answer only
     * when the result code is 204.
     */
    private void initGoNormalMsgActivity() {
        Intent intent = new Intent(WriteActivity.this, NormalMsgActivity.class);
        intent.setAction("WriteToNormalMsg");
        startActivityForResult(intent, 109);
    }

    /**
     * Opens the phone picker with request code 108; onActivityResult accepts result code 203 from
     * it.
     */
    private void initSelectPhone() {
        Intent intent = new Intent(WriteActivity.this, CallPhoneNumActivity.class);
        intent.setAction("WriteActivity");
        startActivityForResult(intent, 108);
    }

    /**
     * Adds a room up to 10 and recomputes; at 10 it shows a toast instead.
     */
    private void initAdd() {
        if (roomNum < 10) {
            roomNum += 1;
            initSetRoomNum(roomNum);
        } else {
            ToastUtil.showShort(this, "房间数最大为10!");
        }

    }

    /**
     * Removes a room down to 1 and recomputes; at 1 it shows a toast instead.
     */
    private void initReduce() {
        if (roomNum > 1) {
            roomNum -= 1;
            initSetRoomNum(roomNum);
        } else {
            ToastUtil.showShort(this, "房间数最小为1!");
        }
    }

    /**
     * Single path for room-count changes: both labels show the new count, then initDiscount
     * recomputes the price for it.
     */
    private void initSetRoomNum(int roomNum) {
        writeChangeTextView.setText("" + roomNum);
        writeRoomNum.setText("" + roomNum);
        initDiscount(roomNum);
    }

    /**
     * Applies the offer whose select image was tapped. The row position comes from the view's
     * default tag and the marker text from tag WriteHuiTag. Unlike the item click, this always
     * applies the offer and never toggles it off.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.WriteHuiSelectedImg:
                // The default tag must hold an Integer position; the cast fails otherwise.
                int position = (int) v.getTag();
                String discountTag = (String) v.getTag(R.id.WriteHuiTag);
                writeDiscountItemAdapter.index = position;
                writeDiscountItemAdapter.isSelected = true;
                writeDiscountItemAdapter.notifyDataSetChanged();
                mCurrentPosition = position;
                isSelecte = true;
                disCountEntities = disCountEntitiesReplace2;
                HotelIsDiscountEntity.DataBean dataBeanDis = disCountEntities.get(position);
                offerId = dataBeanDis.getId();
                int rate = dataBeanDis.getRate();
                // The room count is read back from the label, which initSetRoomNum keeps equal to
                // roomNum. The label must hold an integer.
                int roomNum = Integer.parseInt(writeChangeTextView.getText() + "".trim());
                double roomPrice = Double.parseDouble(fullRoomPriceLast);

                try {
                    String discStart_date = dataBeanDis.getStart_date();
                    String discEnd_date = dataBeanDis.getEnd_date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    long discStart_date0 = sdf.parse(discStart_date).getTime();
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    long discEnd_date0 = sdf1.parse(discEnd_date).getTime();
                    //用户预定入住到离店时间
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                    long userInTime = sdf2.parse(start_date).getTime();
                    long userOutTime = userInTime + ((long) Integer.parseInt(duration) * 24 * 60 * 60 * 1000);

                    // Same branch chain as initDiscount, but without its last branch for a stay
                    // that starts before the offer and ends inside it. Such a stay keeps the
                    // previous disCountDay.
                    if (userInTime == discStart_date0 && userOutTime == discEnd_date0) {
                        //所选日期与活动日期一致
                        disCountDay = (discEnd_date0 - userInTime) / (24 * 60 * 60 * 1000);
                    } else if (userInTime > discStart_date0 && (userInTime < discEnd_date0) && discEnd_date0 < userOutTime) {
                        //入住时间在活动期内，且活动结束时间早于用户离店时间
                        disCountDay = (discEnd_date0 - userInTime) / (24 * 60 * 60 * 1000);
                    } else if (userInTime == discEnd_date0) {
                        //所选入住时间等于优惠活动结束时间，按1天计
                        disCountDay = 1;
                    } else if (userInTime > discEnd_date0) {
                        //所选入住时间大于优惠活动最后一天，不打折扣
                        disCountDay = 0;
                    } else if (discStart_date0 > userOutTime) {
                        //所选离店时间小于优惠活动开始时间，不打折扣
                        disCountDay = 0;
                    } else if (discStart_date0 == userOutTime) {
                        //所选离店时间等于优惠活动开始时间，按1天计
                        disCountDay = 1;
                    } else if (userInTime > discStart_date0 && userOutTime < discEnd_date0) {
                        //入住与离店时间在活动日期内
                        disCountDay = (userOutTime - userInTime) / (24 * 60 * 60 * 1000);
                    } else if (userInTime < discStart_date0 && userOutTime > discEnd_date0) {
                        //活动日期在入住与离店时间之内
                        disCountDay = (discEnd_date0 - discStart_date0) / (24 * 60 * 60 * 1000);
                    } else if (userInTime < discStart_date0 && (userOutTime == discEnd_date0)) {
                        //入住时间早于活动开始时间，离店时间等于活动结束时间
                        disCountDay = (discEnd_date0 - discStart_date0) / (24 * 60 * 60 * 1000);
                    } else if (userInTime > discStart_date0 && (userOutTime == discEnd_date0)) {
                        //入住时间在活动日期内，离店时间等于活动结束时间
                        disCountDay = (userOutTime - userInTime) / (24 * 60 * 60 * 1000);
                    } else if (userInTime == discStart_date0 && (userOutTime > discEnd_date0)) {
                        //入住时间等于活动开始时间，离店时间晚于活动结束时间
                        disCountDay = (discEnd_date0 - discStart_date0) / (24 * 60 * 60 * 1000);
                    } else if (userInTime == discStart_date0 && (userOutTime < discEnd_date0)) {
                        //入住时间等于活动开始时间，离店时间早于活动结束时间
                        disCountDay = (userOutTime - userInTime) / (24 * 60 * 60 * 1000);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Prices are recomputed only when the row's tag text is 惠. For any other tag, the
                // offer id and selection change but the totals stay as they were.
                if (discountTag.equals("惠")) {
                    // As in initDiscount, the total is the room price per room minus the discount.
                    // For example, price 300, rate 50, 2 rooms and 3 nights gives 600 - 300 = 300,
                    // with a discount of 50*2*3 = 300.
                    sumDiscount = (int) (rate * roomNum * disCountDay);
                    sumPrice = ((int) roomPrice) * roomNum;
                    sumPriceCur = sumPrice - sumDiscount;
                    OrderDetailsBuutonPrice.setText("" + sumPriceCur);
                    OrderDetailsConutSugessted.setText("" + sumDiscount);
                    if (sumDiscount == 0) {
                        youhuiLinear.setVisibility(View.GONE);
                        OrderDetailsConutSugessted.setText("" + sumDiscount);
                    } else {
                        youhuiLinear.setVisibility(View.VISIBLE);
                        OrderDetailsConutSugessted.setText("" + sumDiscount);
                    }
                }
                break;
        }
    }

    /**
     * Copies the chosen contact into the form. From the phone picker, it acts only when a phone
     * came back and passes the phone through PhoneSplitUtils first. From the saved-contact picker,
     * it writes both extras without checks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 108 && resultCode == 203) {
            String userPhoneCur = data.getStringExtra("userPhoneCur");
            if (userPhoneCur != null && !TextUtils.isEmpty(userPhoneCur)) {
                userPhoneCur = PhoneSplitUtils.phoneSplitUtils(userPhoneCur);
                String userNameCur = data.getStringExtra("userNameCur");
                WriteSelectPhone.setText(userPhoneCur);
                WriteSelectUserName.setText(userNameCur);
            }
        } else if (requestCode == 109 && resultCode == 204) {
            String normalmsgUserNameCur = data.getStringExtra("normalmsgUserName");
            String phoneCur = data.getStringExtra("phoneCur");
            WriteSelectUserName.setText(normalmsgUserNameCur);
            WriteSelectPhone.setText(phoneCur);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Re-reads the token each time the screen returns, so later requests use the stored value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        accessToken = PreferenceUtils.getString(WriteActivity.this, "token");
        ActivityStackBaseManager.addActivity(this);
    }

}
