/*
 * Shows the signed-in user's profile and lets the user change it, either field by field on the
 * server from this screen or through separate editing screens. Values arrive first from a
 * Parcelable extra and then from a GET on the user endpoint, and both paths fill the same views
 * with the same masking and placeholder rules. Sex, marriage status, birthday and wedding
 * anniversary are picked here in popups or a date picker and sent by initUpdatePersonByUpdateStr
 * as a PATCH whose body is chosen by an integer tag. A successful PATCH posts an EventBus string
 * that this activity receives and answers with a fresh GET. A new portrait goes through a
 * permission check, a gallery pick or camera capture, a square crop, a multipart upload and then
 * the same PATCH path, with the working image URI carried between steps in a field.
 */
package com.selvonix.woyuehui.personinfo;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.soundcloud.android.crop.Crop;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.PersonInfoEntity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.personinfo.address.AddressActivity;
import com.selvonix.woyuehui.personinfo.email.EmailActivity;
import com.selvonix.woyuehui.personinfo.idcardnum.IdCardNumActivity;
import com.selvonix.woyuehui.personinfo.nickname.NickNameActivity;
import com.selvonix.woyuehui.personinfo.personentity.AvatarEntity;
import com.selvonix.woyuehui.personinfo.personentity.BirthEntity;
import com.selvonix.woyuehui.personinfo.personentity.SexEntity;
import com.selvonix.woyuehui.personinfo.personentity.UpAvatarEntity;
import com.selvonix.woyuehui.personinfo.personentity.WendDayEntity;
import com.selvonix.woyuehui.personinfo.personentity.WendStatusEntity;
import com.selvonix.woyuehui.personinfo.professor.ProfessorActivity;
import com.selvonix.woyuehui.personinfo.username.UserNameActivity;
import com.selvonix.woyuehui.utils.FileUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SelectSexPopupWindow;
import com.selvonix.woyuehui.utils.SelectWendPopupWindow;
import com.selvonix.woyuehui.utils.UriToPath;
import com.selvonix.woyuehui.utils.patch.BroadOkGo;
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;
import com.selvonix.woyuehui.utils.takephoto.FileStorage;
import com.selvonix.woyuehui.utils.takephoto.FileUtils2;
import com.selvonix.woyuehui.utils.takephoto.ImageUtils;
import com.selvonix.woyuehui.utils.wheelview.wheelview2.TimePickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Bound views are filled by ButterKnife in onCreate, so none of them may be touched before
 * ButterKnife.bind runs.
 */
public class EditPersonInfoActivity extends BaseActivity {
    private static final String TAG = "PhotoTag";
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.editPersonPortrait)
    ImageView editPersonPortrait;
    @BindView(R.id.btnSelectPortrait)
    LinearLayout btnSelectPortrait;
    @BindView(R.id.editPersonSexText)
    TextView editPersonSexText;
    @BindView(R.id.btnSex)
    LinearLayout btnSex;
    @BindView(R.id.scrollZong)
    LinearLayout scrollZong;
    @BindView(R.id.phoneText)
    TextView phoneText;
    @BindView(R.id.nickNameText)
    TextView nickNameText;
    @BindView(R.id.btnNickName)
    LinearLayout btnNickName;
    @BindView(R.id.emailText)
    TextView emailText;
    @BindView(R.id.eamilImageView)
    ImageView eamilImageView;
    @BindView(R.id.btnEmail)
    LinearLayout btnEmail;
    @BindView(R.id.realNameText)
    TextView realNameText;
    @BindView(R.id.realNameImageView)
    ImageView realNameImageView;
    @BindView(R.id.btnRealName)
    LinearLayout btnRealName;
    @BindView(R.id.professText)
    TextView professText;
    @BindView(R.id.btnProfessor)
    LinearLayout btnProfessor;
    @BindView(R.id.birthText)
    TextView birthText;
    @BindView(R.id.btnBirth)
    LinearLayout btnBirth;
    @BindView(R.id.homeText)
    TextView homeText;
    @BindView(R.id.btnHome)
    LinearLayout btnHome;
    @BindView(R.id.IDCardText)
    TextView IDCardText;
    @BindView(R.id.idCardImageView)
    ImageView idCardImageView;
    @BindView(R.id.btnIDCard)
    LinearLayout btnIDCard;
    @BindView(R.id.marryText)
    TextView marryText;
    @BindView(R.id.btnMarry)
    LinearLayout btnMarry;
    @BindView(R.id.marryDayText)
    TextView marryDayText;
    @BindView(R.id.btnMarryDay)
    LinearLayout btnMarryDay;
    @BindView(R.id.findPassLinear2)
    StatusRelativeLayout findPassLinear2;
    /**
     * Profile handed in by the starting screen; it is read only in onCreate for the first render,
     * and later fetches render their own parsed copy instead.
     */
    private PersonInfoEntity.DataBean personInfoData;
    private boolean no_password;
    /**
     * Status of the last profile fetch as text. It is written only by getPersonIfno, because the
     * update and upload callbacks declare locals of the same name, and onResume reads it to retry
     * after a "401".
     */
    private String status_code;
    /**
     * Bearer token read from preferences under "token"; all three requests in this class send it,
     * and onResume reloads it after a 401.
     */
    private String accessToken;
    private SelectSexPopupWindow mSelectSexPopupWindow;
    private SelectWendPopupWindow mSelectWendPopupWindow;
    private TimePickerView mTimePickerView;
    /**
     * Selects which body initUpdatePersonByUpdateStr builds: 0 sex, 1 marriage status, 3 birthday,
     * 4 wedding anniversary, 5 avatar path. Callers set it and then pass it in explicitly, and the
     * method's parameter of the same name shadows this field.
     */
    private int updateTag;
    /**
     * Dialog item picked for the portrait, kept across the permission request so
     * onRequestPermissionsResult can resume the same action: 1 opens the gallery, any other index
     * opens the camera.
     */
    private int whichThis;
    /**
     * Current values handed to the editing screens as extras; they are refreshed whenever a
     * profile is rendered, except email, which only getPersonIfno assigns.
     */
    private String email;
    private String nickname;
    private String id_card;
    private String address;
    private String profession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_edit_person_info_fragment);
        ButterKnife.bind(this);

        // Registration lets getUpdatePersonTag receive the refresh event; onDestroy undoes it.
        EventBus.getDefault().register(this);

        toolbarCenterText.setText("个人资料");

        // Read once here; every request started before onResume's reload sends this value.
        accessToken = PreferenceUtils.getString(this, "token");

        // One picker instance serves both date rows: initSelectBirth and initSelectMarryDay each
        // replace its listener before showing it, and it opens at today's date.
        mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        mTimePickerView.setTime(new Date());

        Intent intent = getIntent();
        String action = intent.getAction();
        // The extra is read only for this exact action string; any other or missing action leaves
        // every row as laid out until the fetch at the end of onCreate returns.
        if (action != null && !TextUtils.isEmpty(action)) {
            if (action.equals("INDEXTOEDITACTIVITY")) {
                personInfoData = intent.getParcelableExtra("personInfoData");

                if (personInfoData != null) {
                    no_password = personInfoData.isNo_password();

                    String phone = personInfoData.getPhone();
                    if (phone != null && !TextUtils.isEmpty(phone)) {
                        // Keeps the first three and last three of eleven characters, e.g.
                        // "12345678901" becomes "123*****901"; substring needs at least 11
                        // characters or it throws.
                        String phoneCur = phone.substring(0, 3) + "*****" + phone.substring(8, 11);
                        phoneText.setText(phoneCur);
                    } else {
                        phoneText.setText("未填写");
                    }

                    // This local shadows the email field, so the field stays null until
                    // getPersonIfno succeeds and EmailActivity receives no current value before
                    // then.
                    String email = personInfoData.getEmail();
                    if (email != null && !TextUtils.isEmpty(email)) {
                        emailText.setText(email);
                    } else {
                        emailText.setText("未填写");
                    }

                    // When profile is null every row below keeps its layout text and the later
                    // fetch fills them.
                    PersonInfoEntity.DataBean.ProfileBean profile = personInfoData.getProfile();

                    if (profile != null) {
                        String avatar = profile.getAvatar();

                        // Glide shows the bundled user image while loading and again if the avatar
                        // URL is null or the load fails.
                        Glide.with(EditPersonInfoActivity.this)
                                .load(avatar).placeholder(R.mipmap.userimage)
                                .error(R.mipmap.userimage).crossFade()
                                .dontAnimate()
                                .into(editPersonPortrait);

                        // Stored in the field so btnNickName can pass it on to NickNameActivity.
                        nickname = profile.getNickname();
                        if (nickname != null && !TextUtils.isEmpty(nickname)) {
                            nickNameText.setText(nickname);
                        } else {
                            nickNameText.setText("未填写");
                        }

                        // Only "0" and "1" are mapped; any other non-empty value leaves the text
                        // from the layout unchanged.
                        String sex = profile.getSex();
                        if (sex != null && !TextUtils.isEmpty(sex)) {
                            if (sex.equals("0")) {
                                editPersonSexText.setText("女");
                            } else if (sex.equals("1")) {
                                editPersonSexText.setText("男");
                            }
                        } else {
                            editPersonSexText.setText("未填写");
                        }

                        // Stored in the field for the AddressActivity extra.
                        address = profile.getAddress();
                        if (address != null && !TextUtils.isEmpty(address)) {
                            homeText.setText(address);
                        } else {
                            homeText.setText("未填写");
                        }

                        String birthday = profile.getBirthday();
                        if (birthday != null && !TextUtils.isEmpty(birthday)) {
                            birthText.setText(birthday);
                        } else {
                            birthText.setText("未填写");
                        }

                        id_card = profile.getId_card();
                        if (id_card != null && !TextUtils.isEmpty(id_card)) {
                            idCardImageView.setVisibility(View.INVISIBLE);
                            // Masks characters 7 to 12, e.g. "ABCDEF123456UVWXYZ" becomes
                            // "ABCDEF******UVWXYZ" and a 15-digit number keeps its last 3.
                            String idCardCur = id_card.substring(0, 6) + "******" + id_card.substring(12);
                            // A stored ID number locks the row: the arrow is hidden and clicks are
                            // disabled, so IdCardNumActivity can be opened only while no number
                            // exists. INVISIBLE keeps the arrow's space in the layout.
                            btnIDCard.setClickable(false);
                            IDCardText.setText(idCardCur);
                        } else {
                            idCardImageView.setVisibility(View.VISIBLE);
                            btnIDCard.setClickable(true);
                            IDCardText.setText("未填写");
                        }

                        // Codes 0 to 4 pick one of five marriage labels, in the same order
                        // initUpdatePersonByUpdateStr maps them back to numbers; any other code
                        // leaves the text as laid out.
                        int marriage = profile.getMarriage();
                        if ((marriage + "" != null) && !TextUtils.isEmpty(marriage + "")) {
                            if (marriage == 0) {
                                marryText.setText("保密");
                            } else if (marriage == 1) {
                                marryText.setText("未婚");
                            } else if (marriage == 2) {
                                marryText.setText("恋爱中");
                            } else if (marriage == 3) {
                                marryText.setText("已婚");
                            } else if (marriage == 4) {
                                marryText.setText("离异");
                            }

                        } else {
                            marryText.setText("未填写");
                        }

                        // Same lock as the ID row: once a real name is stored, UserNameActivity
                        // can no longer be opened from here.
                        String name = profile.getName();
                        if (name != null && !TextUtils.isEmpty(name)) {
                            realNameImageView.setVisibility(View.INVISIBLE);
                            btnRealName.setClickable(false);
                            realNameText.setText(name);
                        } else {
                            realNameImageView.setVisibility(View.VISIBLE);
                            btnRealName.setClickable(true);
                            realNameText.setText("未填写");
                        }

                        // Stored in the field so btnProfessor can pass it to ProfessorActivity.
                        profession = profile.getProfession();
                        if (profession != null && !TextUtils.isEmpty(profession)) {
                            professText.setText(profession);
                        } else {
                            professText.setText("未填写");
                        }

                        String wedding_anniversary = profile.getWedding_anniversary();
                        if (wedding_anniversary != null && !TextUtils.isEmpty(wedding_anniversary)) {
                            marryDayText.setText(wedding_anniversary);
                        } else {
                            marryDayText.setText("未填写");
                        }
                    }
                }
            }
        }

        // Runs even when the extra was used, so the server's copy replaces the passed-in snapshot.
        getPersonIfno();
    }

    /**
     * EventBus delivers String posts here on the main thread. Only "UPDATEPERSONTOEDITTAG", which
     * initUpdatePersonByUpdateStr posts after a successful PATCH, triggers a refetch; any other
     * String on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdatePersonTag(String Tag) {
        if (Tag != null && !TextUtils.isEmpty(Tag)) {
            if (Tag.equals("UPDATEPERSONTOEDITTAG")) {
                getPersonIfno();
            }
        }
    }

    /**
     * Fetches the user record and applies onCreate's rendering rules to the result. onError is
     * empty, so a failed request leaves the screen as it is, and the subscription is added to the
     * base class's mSubscriptions like every request here.
     */
    private void getPersonIfno() {
        Subscription getPersonInfoSubscribe = OkGo.<String>get("https://api.appserver.example/user")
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
                        // An empty body is ignored and leaves the views unchanged.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            PersonInfoEntity personInfoEntity = new Gson().fromJson(s, PersonInfoEntity.class);

                            if (personInfoEntity != null) {
                                // Concatenation with an empty string turns the numeric status into
                                // text, e.g. 200 becomes "200", so it can be compared with equals;
                                // the result stays in the field for onResume.
                                status_code = personInfoEntity.getStatus_code() + "".trim();

                                if (status_code.equals("200")) {
                                    PersonInfoEntity.DataBean data = personInfoEntity.getData();

                                    if (data != null) {
                                        no_password = data.isNo_password();

                                        String phone = data.getPhone();
                                        if (phone != null && !TextUtils.isEmpty(phone)) {
                                            String phoneCur = phone.substring(0, 3) + "*****" + phone.substring(8, 11);
                                            phoneText.setText(phoneCur);
                                        } else {
                                            phoneText.setText("未填写");
                                        }

                                        // Unlike onCreate, this assigns the email field, which the
                                        // email row then passes to EmailActivity.
                                        email = data.getEmail();
                                        if (email != null && !TextUtils.isEmpty(email)) {
                                            emailText.setText(email);
                                        } else {
                                            emailText.setText("未填写");
                                        }

                                        PersonInfoEntity.DataBean.ProfileBean profile = data.getProfile();

                                        if (profile != null) {
                                            String avatar = profile.getAvatar();

                                            Glide.with(EditPersonInfoActivity.this)
                                                    .load(avatar).placeholder(R.mipmap.userimage)
                                                    .error(R.mipmap.userimage)
                                                    .crossFade()
                                                    .dontAnimate()
                                                    .into(editPersonPortrait);

                                            nickname = profile.getNickname();
                                            if (nickname != null && !TextUtils.isEmpty(nickname)) {
                                                nickNameText.setText(nickname);
                                            } else {
                                                nickNameText.setText("未填写");
                                            }

                                            String sex = profile.getSex();
                                            if (sex != null && !TextUtils.isEmpty(sex)) {
                                                if (sex.equals("0")) {
                                                    editPersonSexText.setText("女");
                                                } else if (sex.equals("1")) {
                                                    editPersonSexText.setText("男");
                                                }
                                            } else {
                                                editPersonSexText.setText("未填写");
                                            }

                                            address = profile.getAddress();
                                            if (address != null && !TextUtils.isEmpty(address)) {
                                                homeText.setText(address);
                                            } else {
                                                homeText.setText("未填写");
                                            }

                                            String birthday = profile.getBirthday();
                                            if (birthday != null && !TextUtils.isEmpty(birthday)) {
                                                birthText.setText(birthday);
                                            } else {
                                                birthText.setText("未填写");
                                            }

                                            // Also fills id_card, which btnIDCard passes along
                                            // while the row is still clickable.
                                            id_card = profile.getId_card();
                                            if (id_card != null && !TextUtils.isEmpty(id_card)) {
                                                idCardImageView.setVisibility(View.INVISIBLE);
                                                btnIDCard.setClickable(false);

                                                // Same masking as in onCreate.
                                                String idCardCur = id_card.substring(0, 6) + "******" + id_card.substring(12);
                                                IDCardText.setText(idCardCur);
                                            } else {
                                                idCardImageView.setVisibility(View.VISIBLE);
                                                btnIDCard.setClickable(true);
                                                IDCardText.setText("未填写");
                                            }

                                            int marriage = profile.getMarriage();
                                            if ((marriage + "" != null) && !TextUtils.isEmpty(marriage + "")) {
                                                if (marriage == 0) {
                                                    marryText.setText("保密");
                                                } else if (marriage == 1) {
                                                    marryText.setText("未婚");
                                                } else if (marriage == 2) {
                                                    marryText.setText("恋爱中");
                                                } else if (marriage == 3) {
                                                    marryText.setText("已婚");
                                                } else if (marriage == 4) {
                                                    marryText.setText("离异");
                                                }

                                            } else {
                                                marryText.setText("未填写");
                                            }

                                            String name = profile.getName();
                                            if (name != null && !TextUtils.isEmpty(name)) {
                                                realNameImageView.setVisibility(View.INVISIBLE);
                                                btnRealName.setClickable(false);
                                                realNameText.setText(name);
                                            } else {
                                                realNameImageView.setVisibility(View.VISIBLE);
                                                btnRealName.setClickable(true);

                                                realNameText.setText("未填写");
                                            }

                                            profession = profile.getProfession();
                                            if (profession != null && !TextUtils.isEmpty(profession)) {
                                                professText.setText(profession);
                                            } else {
                                                professText.setText("未填写");
                                            }

                                            String wedding_anniversary = profile.getWedding_anniversary();
                                            if (wedding_anniversary != null && !TextUtils.isEmpty(wedding_anniversary)) {
                                                marryDayText.setText(wedding_anniversary);
                                            } else {
                                                marryDayText.setText("未填写");
                                            }
                                        }
                                    }
                                } else if (status_code.equals("422")) {

                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(getPersonInfoSubscribe);
    }

    /**
     * Decodes a fixed asset image, writes a PNG copy of it to a fixed path under a fixed folder on
     * external storage, and returns the bitmap. It returns null when decoding yields no bitmap or
     * when opening, writing or closing throws IOException; the folder, path and stream live in the
     * fields at the end of the class.
     */
    public Bitmap getImageFromAssetsFile(Context mContext) {
        AssetManager am = mContext.getAssets();
        try {
            InputStream is = am.open("xqpictureicon1.png");
            Bitmap image = BitmapFactory.decodeStream(is);
            is.close();

            /**将文件保存到SD卡**/
            fileCur = new File("/sdcard/myImage/user/");
            if (!fileCur.exists()) {
                fileCur.mkdirs();
            }
            mFileNamePathCur = "/sdcard/myImage/user/xqpictureicon1.png";
            fos = new FileOutputStream(mFileNamePathCur);
            // The stream is closed on both branches; PNG is lossless, so the quality value 100 has
            // no effect on the output.
            if (image != null) {
                image.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } else {
                fos.close();
                return null;
            }

            return image;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @OnClick({R.id.toolbarLeftImg, R.id.btnSelectPortrait, R.id.btnNickName, R.id.btnSex, R.id.btnEmail, R
            .id.btnRealName, R.id.btnProfessor, R.id.btnBirth, R.id.btnHome, R.id.btnIDCard, R.id.btnMarry, R.id
            .btnMarryDay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnSelectPortrait:
                showSelectDialog();
                break;
            case R.id.btnNickName:
                Intent intentNickName = new Intent(this, NickNameActivity.class);
                intentNickName.setAction("intentNickName");
                intentNickName.putExtra("intentNickName", nickname);
                // Request codes 110 to 113 tell the sub-screens apart; onActivityResult acts only
                // on the portrait codes, so these results go straight to the base class.
                startActivityForResult(intentNickName, 110);
                break;
            case R.id.btnSex:
                initSelectSex();
                break;
            case R.id.btnEmail:
                Intent intentEmail = new Intent(this, EmailActivity.class);
                intentEmail.setAction("intentEmail");
                intentEmail.putExtra("intentEmail", email);
                startActivityForResult(intentEmail, 111);
                break;
            case R.id.btnRealName:
                // Started with no extra; the row is clickable only while no real name is stored.
                goActivity(UserNameActivity.class);
                break;
            case R.id.btnProfessor:
                Intent intentProfessor = new Intent(this, ProfessorActivity.class);
                intentProfessor.setAction("intentProfessor");
                intentProfessor.putExtra("intentProfessor", profession);
                startActivityForResult(intentProfessor, 112);
                break;
            case R.id.btnBirth:
                initSelectBirth();
                break;
            case R.id.btnHome:
                Intent intentAddress = new Intent(this, AddressActivity.class);
                intentAddress.setAction("intentAddress");
                intentAddress.putExtra("intentAddress", address);
                // Started without a result request, unlike the nickname, email, profession and ID
                // screens.
                startActivity(intentAddress);
                break;
            case R.id.btnIDCard:
                Intent intentIDCard = new Intent(this, IdCardNumActivity.class);
                intentIDCard.setAction("intentIDCard");
                intentIDCard.putExtra("intentIDCard", id_card);
                startActivityForResult(intentIDCard, 113);
                break;
            case R.id.btnMarry:
                initSelectWend();
                break;
            case R.id.btnMarryDay:
                initSelectMarryDay();
                break;
            default:
                break;
        }
    }

    /**
     * Binds the shared picker to the wedding anniversary and shows it; the chosen date is sent
     * with tag 4.
     */
    private void initSelectMarryDay() {
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Pattern yyyy-MM-dd gives a four-digit year and two-digit month and day joined by
                // hyphens, which is the string sent unchanged in the PATCH body.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String marryDayCur = format.format(date);

                // The field is set and then passed as an argument, so initUpdatePersonByUpdateStr
                // reads the argument rather than the field.
                updateTag = 4;
                if (marryDayCur != null && !TextUtils.isEmpty(marryDayCur)) {
                    initUpdatePersonByUpdateStr(updateTag, marryDayCur);
                }
            }
        });
        mTimePickerView.show();
    }

    /**
     * Same flow as initSelectMarryDay but sends the birthday with tag 3; whichever of the two ran
     * last owns the picker's listener.
     */
    private void initSelectBirth() {
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String birthCur = format.format(date);

                updateTag = 3;
                if (birthCur != null && !TextUtils.isEmpty(birthCur)) {
                    initUpdatePersonByUpdateStr(updateTag, birthCur);
                }
            }
        });
        mTimePickerView.show();
    }

    /**
     * A new popup is built on every click and anchored at the bottom centre of the root status
     * layout; its confirm button reports back through itemsOnClick.
     */
    private void initSelectWend() {
        mSelectWendPopupWindow = new SelectWendPopupWindow(this, itemsOnClick);
        mSelectWendPopupWindow.showAtLocation((View) findViewById(R.id.findPassLinear2), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initSelectSex() {
        mSelectSexPopupWindow = new SelectSexPopupWindow(this, itemsOnClick);
        mSelectSexPopupWindow.showAtLocation((View) findViewById(R.id.findPassLinear2), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // Handles the confirm buttons of both popups, told apart by view id, with the chosen label
        // carried in the button's tag. The row text changes before the PATCH is sent, so the new
        // label stays on screen after a failed update until the next fetch.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnOkSex:
                    mSelectSexPopupWindow.dismiss();
                    String sexName = (String) v.getTag();
                    editPersonSexText.setText("" + sexName);
                    // Tag 0 makes initUpdatePersonByUpdateStr map the label back to the numeric
                    // sex code.
                    updateTag = 0;
                    if (sexName != null && !TextUtils.isEmpty(sexName)) {
                        initUpdatePersonByUpdateStr(updateTag, sexName);
                    }
                    break;
                case R.id.btnOkWend:
                    mSelectWendPopupWindow.dismiss();
                    String wendStatus = (String) v.getTag();
                    marryText.setText("" + wendStatus);
                    // Tag 1 selects the marriage-status body, where the label becomes a code from
                    // 0 to 4.
                    updateTag = 1;
                    if (wendStatus != null && !TextUtils.isEmpty(wendStatus)) {
                        initUpdatePersonByUpdateStr(updateTag, wendStatus);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Turns a tag and a value into one of five JSON bodies, each wrapping a profile object, and
     * PATCHes it to the user endpoint. Labels are matched by exact text: the two sex labels become
     * 0 and 1 and the five marriage labels become 0 to 4, so they must match the text the popups
     * put in their button tags. If no label matches, the entity stays null and Gson produces the
     * text null as the body; a tag other than 0, 1, 3, 4 or 5 leaves updatePersonInfoJson null.
     */
    private void initUpdatePersonByUpdateStr(int updateTag, String updateStr) {
        String updatePersonInfoJson = null;

        if (updateTag == 0) {
            SexEntity sexEntity = null;
            if (updateStr.equals("女")) {
                SexEntity.ProfileBean profileBeanFemale = new SexEntity.ProfileBean(0);
                sexEntity = new SexEntity(profileBeanFemale);
            } else if (updateStr.equals("男")) {
                SexEntity.ProfileBean profileBeanMale = new SexEntity.ProfileBean(1);
                sexEntity = new SexEntity(profileBeanMale);
            }
            Gson gson = new Gson();
            updatePersonInfoJson = gson.toJson(sexEntity);
        } else if (updateTag == 1) {
            WendStatusEntity wendStatusEntity = null;
            if (updateStr.equals("保密")) {
                WendStatusEntity.ProfileBean profileBeanWend1 = new WendStatusEntity.ProfileBean(0);
                wendStatusEntity = new WendStatusEntity(profileBeanWend1);
            } else if (updateStr.equals("未婚")) {
                WendStatusEntity.ProfileBean profileBeanWend2 = new WendStatusEntity.ProfileBean(1);
                wendStatusEntity = new WendStatusEntity(profileBeanWend2);
            } else if (updateStr.equals("恋爱中")) {
                WendStatusEntity.ProfileBean profileBeanWend3 = new WendStatusEntity.ProfileBean(2);
                wendStatusEntity = new WendStatusEntity(profileBeanWend3);
            } else if (updateStr.equals("已婚")) {
                WendStatusEntity.ProfileBean profileBeanWend4 = new WendStatusEntity.ProfileBean(3);
                wendStatusEntity = new WendStatusEntity(profileBeanWend4);
            } else if (updateStr.equals("离异")) {
                WendStatusEntity.ProfileBean profileBeanWend5 = new WendStatusEntity.ProfileBean(4);
                wendStatusEntity = new WendStatusEntity(profileBeanWend5);
            }
            Gson gson = new Gson();
            updatePersonInfoJson = gson.toJson(wendStatusEntity);
        } else if (updateTag == 3) {
            BirthEntity.ProfileBean profileBean = new BirthEntity.ProfileBean(updateStr);
            BirthEntity birthEntity = new BirthEntity(profileBean);
            Gson gson = new Gson();
            updatePersonInfoJson = gson.toJson(birthEntity);
        } else if (updateTag == 4) {
            WendDayEntity.ProfileBean profileBean = new WendDayEntity.ProfileBean(updateStr);
            WendDayEntity wedDayEntity = new WendDayEntity(profileBean);
            Gson gson = new Gson();
            updatePersonInfoJson = gson.toJson(wedDayEntity);
        } else if (updateTag == 5) {
            UpAvatarEntity.ProfileBean profileBean = new UpAvatarEntity.ProfileBean(updateStr);
            UpAvatarEntity upAvatarEntity = new UpAvatarEntity(profileBean);
            Gson gson = new Gson();
            updatePersonInfoJson = gson.toJson(upAvatarEntity);
        }

        // The PATCH goes through BroadOkGo instead of OkGo, with the body sent as JSON through
        // upJson and the same bearer header as the other requests.
        Subscription updatePersonByUpdateStrSubscribe = BroadOkGo.<String>patch("https://api.appserver.example/user")
                .tag(this)
                .cacheKey("initUpdatePersonByUpdateStr")
                .headers("Authorization", "Bearer " + accessToken)
                .upJson(updatePersonInfoJson)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgress("更新中．．．");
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
                            PersonInfoEntity personInfoEntity = new Gson().fromJson(s, PersonInfoEntity.class);

                            if (personInfoEntity != null) {

                                // A local status, so an update result never changes the field that
                                // onResume inspects.
                                String status_code = personInfoEntity.getStatus_code() + "".trim();

                                if (status_code.equals("200")) {
                                    // The event comes back to getUpdatePersonTag, which refetches
                                    // the profile so every row shows what the server stored.
                                    EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");

                                    Toast.makeText(EditPersonInfoActivity.this, "更新成功!", Toast.LENGTH_SHORT).show();
                                } else if (status_code.equals("422")) {
                                    Toast.makeText(EditPersonInfoActivity.this, "格式错误！", Toast.LENGTH_SHORT).show();
                                } else if (status_code.equals("401")) {
                                    Toast.makeText(EditPersonInfoActivity.this, "登录超时，请重新登录", Toast
                                            .LENGTH_SHORT).show();
                                    goActivity(LoginActivity.class);
                                    overridePendingTransition(R.anim.button_in, R.anim.button_out);

                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(updatePersonByUpdateStrSubscribe);
    }

    /**
     * Uploads the cropped image as a multipart form field and, on a 200 response, stores the
     * returned path on the profile through tag 5. The uri must resolve to a file path through
     * UriToPath, and the upload name is the text after the last slash, e.g. a path ending in
     * /pictures/123.jpg gives 123.jpg.
     */
    private void initSelectPortrait(Uri uri) {
        String path = UriToPath.getImageAbsolutePath(this, uri);
        File file = new File(path);
        String avatarName = path.substring(path.lastIndexOf("/") + 1, path.length());

        getResources().getResourceName(R.drawable.innerhotelimg);

        // Posted to the images endpoint with the file under the form field "avatar", using the
        // name derived above.
        Subscription avatarSubscribe = OkGo.<String>post("https://api.appserver.example/images")
                .tag(this)
                .cacheKey("initSelectPortrait")
                .headers("Authorization", "Bearer " + accessToken)
                .params("avatar", file, avatarName)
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
                        // After a failed upload the profile is refetched, so the portrait that
                        // onActivityResult already showed locally is replaced by the server's
                        // avatar.
                        Toast.makeText(EditPersonInfoActivity.this, "上传失败!", Toast.LENGTH_SHORT).show();
                        getPersonIfno();
                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            AvatarEntity avatarEntity = new Gson().fromJson(s, AvatarEntity.class);

                            if (avatarEntity != null) {

                                String status_code = avatarEntity.getStatus_code() + "".trim();

                                if (status_code.equals("200")) {

                                    // Only the first returned entry is used; an empty list ends
                                    // the flow without a message.
                                    List<AvatarEntity.DataBean> avatarEntityData = avatarEntity.getData();

                                    if (avatarEntityData.size() > 0) {
                                        // This path is what gets stored in the profile's avatar
                                        // field through tag 5.
                                        String avatarBackPath = avatarEntityData.get(0).getPath() + "".trim();

                                        updateTag = 5;
                                        if (avatarBackPath != null && !TextUtils.isEmpty(avatarBackPath)) {
                                            initUpdatePersonByUpdateStr(updateTag, avatarBackPath);
                                        }
                                    }
                                } else if (status_code.equals("422")) {
                                    Toast.makeText(EditPersonInfoActivity.this, "格式错误!", Toast.LENGTH_SHORT).show();
                                } else if (status_code.equals("401")) {
                                    Toast.makeText(EditPersonInfoActivity.this, "登录超时，请重新登录", Toast
                                            .LENGTH_SHORT).show();
                                    goActivity(LoginActivity.class);
                                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                                }

                            }
                        }
                    }
                });
        mSubscriptions.add(avatarSubscribe);
    }

    private static final int RC_CAMERA_PERM = 101;

    /**
     * Lists the choices from R.array.img_choose; the picked index selects the gallery (1) or the
     * camera (any other), and both CAMERA and WRITE_EXTERNAL_STORAGE must be granted before either
     * starts.
     */
    protected void showSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setItems(R.array.img_choose, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ContextCompat.checkSelfPermission(EditPersonInfoActivity.this, Manifest.permission
                        .CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission
                        (EditPersonInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    // Stored on the granted path as well, so the field always matches the action
                    // that last ran.
                    whichThis = which;
                    if (whichThis == 1) {
                        thisTakePhoto();
                    } else {
                        openCamera();
                    }
                } else {
                    // Both branches request the same pair of permissions under
                    // CAMERA_REQUEST_CODE; the index is saved right after, before the asynchronous
                    // result reaches onRequestPermissionsResult.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(EditPersonInfoActivity.this, Manifest
                            .permission.CAMERA)) {
                        ActivityCompat.requestPermissions(
                                EditPersonInfoActivity.this,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CAMERA_REQUEST_CODE);
                    } else {
                        ActivityCompat.requestPermissions(
                                EditPersonInfoActivity.this,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CAMERA_REQUEST_CODE);
                    }
                    whichThis = which;
                }
            }
        });
        builder.show();
    }

    /**
     * Opens the system gallery picker; the picked image's URI comes back as the intent data under
     * REQUEST_PICTURE.
     */
    private void thisTakePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICTURE);
    }

    /**
     * Capture target for the camera; openCamera copies it into mImageUri, which the rest of the
     * portrait chain reads.
     */
    private Uri image;

    /**
     * Prepares an output URI and asks a camera app to write the photo there, so the
     * REQUEST_CAPTURE result is handled by reading mImageUri rather than the returned intent.
     */
    private void openCamera() {
        Intent intent = new Intent();
        File fileCur = new FileStorage().createIconFile();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            image = FileProvider.getUriForFile(EditPersonInfoActivity.this, "com.selvonix.woyuehui" + ".images", fileCur);
        } else {
            try {
                // If creating the file throws, image keeps whatever URI it held before, and that
                // URI is sent as the camera output.
                image = Uri.fromFile(ImageUtils.createFile(FileUtils2.getInst().getPhotoPathForLockWallPaper(), true));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        setImageUri(image);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri());
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /*1.启动相机功能*/
    private static final int REQUEST_CAPTURE = 701;
    /*2.启动相册功能*/
    private static final int REQUEST_PICTURE = 702;
    /*3.处理权限*/
    private static final int CAMERA_REQUEST_CODE = 703;

    /**
     * Public request codes kept apart from 701 to 703; CROP_PHOTO is the code cropPhoto starts its
     * activity with.
     */
    public static final int CAMERA_CAPTRUE = 10;
    public static final int PICK_PHOTO = 11;
    public static final int CROP_PHOTO = 12;

    /**
     * Starts the platform crop intent for a 1:1 image of 200 by 200 pixels, writing to a new
     * timestamp-named file whose URI replaces mImageUri; crop() is the variant that
     * onActivityResult uses.
     */
    @Deprecated
    protected void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");// crop=true 有这句才能出来最后的裁剪页面
        intent.putExtra("aspectX", 1);// 这两项为裁剪框的比例
        intent.putExtra("aspectY", 1);// x:y=1:1
        intent.putExtra("outputX", 200);// 图片输出大小
        intent.putExtra("outputY", 200);

        // getExternalFilesDir returns null when shared storage is unavailable, which ends the crop
        // with a toast and no activity started.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            Toast.makeText(this, R.string.no_sdCard, Toast.LENGTH_SHORT).show();
        } else {
            setTempFile(FileUtils.createFile(dir.getAbsolutePath(), System.currentTimeMillis() + ".jpg"));
            setImageUri(Uri.fromFile(getTempFile()));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri());

            startActivityForResult(intent, CROP_PHOTO);
        }
    }

    /**
     * Writes a square crop of uri, at most 200 by 200 pixels, to a new file in the app's external
     * pictures folder named by the current time in milliseconds plus .jpg. mImageUri is switched
     * from the source to that file before Crop starts, so the Crop.REQUEST_CROP result finds the
     * cropped image there.
     */
    protected void crop(Uri uri) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (dir == null) {
            Toast.makeText(this, R.string.no_sdCard, Toast.LENGTH_SHORT).show();
        } else {
            // The source was captured as the argument, so overwriting mImageUri here does not
            // change which image is cropped.
            setTempFile(FileUtils.createFile(dir.getAbsolutePath(), System.currentTimeMillis() + ".jpg"));
            setImageUri(Uri.fromFile(getTempFile()));

            // Crop launches its activity for a result under Crop.REQUEST_CROP, which
            // onActivityResult handles.
            Crop.of(uri, getImageUri()).asSquare().withMaxSize(200, 200).start(this);
        }
    }

    /**
     * Resumes the choice saved in whichThis when both permissions come back granted; otherwise it
     * shows a dialog offering the app settings screen, started with request code 106.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // The first and last grant results are checked, which are the camera and storage
                // permissions in both request arrays.
                if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[grantResults.length - 1] == PackageManager
                        .PERMISSION_GRANTED) {
                    if (whichThis == 1) {
                        thisTakePhoto();
                    } else {
                        openCamera();
                    }
                } else {
                    new AppSettingsDialog.Builder(this, "没有相机权限，app将不能进行拍照功能；打开设置界面修改权限")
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
     * URI that the current step of the portrait chain works on: first the capture target or
     * gallery pick, then the crop output.
     */
    private Uri mImageUri;

    public Uri getImageUri() {
        return mImageUri;
    }

    public void setImageUri(Uri imageUri) {
        mImageUri = imageUri;
    }

    /**
     * File created by crop or cropPhoto for the cropped output; mImageUri points to it afterwards.
     */
    private File mTempFile;

    public File getTempFile() {
        return mTempFile;
    }

    public void setTempFile(File tempFile) {
        mTempFile = tempFile;
    }

    /**
     * Chains the portrait steps: camera and gallery results go to crop, and a finished crop is
     * uploaded and shown. Any result that is not RESULT_OK, such as a cancelled crop, stops the
     * chain at that step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera wrote into mImageUri, so that URI is the crop source.
                case REQUEST_CAPTURE:
                    //调用剪切功能
                    crop(getImageUri());
                    break;
                case REQUEST_PICTURE:
                    // The gallery returns the chosen image's URI as the intent data; it replaces
                    // mImageUri before cropping.
                    setImageUri(data.getData());
                    //调用剪切功能
                    crop(getImageUri());
                    break;
                // mImageUri now names the cropped file set by crop(); the upload starts first, and
                // the local image is displayed without waiting for it.
                case Crop.REQUEST_CROP:
                    initSelectPortrait(getImageUri());

                    Glide.with(EditPersonInfoActivity.this)
                            .load(getImageUri()).placeholder(R.mipmap.userimage)
                            .error(R.mipmap.userimage)
                            .crossFade()
                            .dontAnimate()
                            .into(editPersonPortrait);
                    break;
                default:
                    break;
            }
        }
        // Called for every result, including the codes handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus drops its reference once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A 401 from the last profile fetch means the server rejected the token, so reading the
        // token again and refetching picks up a new one saved by the login screen.
        if (status_code != null && !TextUtils.isEmpty(status_code)) {
            if (status_code.equals("401")) {
                accessToken = PreferenceUtils.getString(this, "token");
                getPersonIfno();
            }
        }
    }

    /**
     * Folder, path and stream used only by getImageFromAssetsFile; they keep their values between
     * calls.
     */
    private File fileCur;
    private String mFileNamePathCur;
    private FileOutputStream fos;
}
