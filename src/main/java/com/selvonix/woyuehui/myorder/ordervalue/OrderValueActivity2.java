/*
 * Activity that lets the user review an order: four star bars give scores, a text box gives the
 * review, and a three-column grid holds up to six photos. The photos picked or kept after preview
 * are mirrored in two lists, selImageList for display and imgPathsCur for upload. Pressing submit
 * checks the text, uploads any photos first to get their server ids, then posts the review JSON
 * with scores and ids. On success it deletes the upload files and closes the screen.
 */
package com.selvonix.woyuehui.myorder.ordervalue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.ImagePickerAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.GetOrderValueImgsInfoEntity;
import com.selvonix.woyuehui.entity.OrderEntity;
import com.selvonix.woyuehui.entity.OrderValueEntity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.PermissionUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.imgdeal.GlideImageLoader;
import com.selvonix.woyuehui.utils.materialratingbar.MaterialRatingBar;
import com.selvonix.woyuehui.utils.statuslayout.StatusLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class OrderValueActivity2 extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.StatusLinearLayout)
    StatusLinearLayout StatusLinearLayout;
    /**
     * Read in onCreate and read again in onResume, so a token stored while LoginActivity was in
     * front (after a 401 below) is used on the next request.
     */
    private String accessToken;
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    /**
     * onItemClick treats this position as the add tile rather than as an index into the images.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult matches to tell a fresh pick from a return from preview.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.loginAccount)
    EditText loginAccount;
    /**
     * Upload files, one per entry in selImageList: appended after a pick, rebuilt after a preview,
     * and deleted once the review is accepted.
     */
    private ArrayList<File> imgPathsCur;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Cap on the total number of photos; onItemClick turns it into the number still free for each
     * pick.
     */
    private int maxImgCount = 6;               //允许选择图片最大数
    private ImagePickerAdapter adapter;
    @BindView(R.id.serviceText)
    TextView serviceText;
    @BindView(R.id.ratJDFW)
    MaterialRatingBar ratJDFW;
    @BindView(R.id.clearText)
    TextView clearText;
    @BindView(R.id.ratQJWS)
    MaterialRatingBar ratQJWS;
    @BindView(R.id.wifiText)
    TextView wifiText;
    @BindView(R.id.ratKDWS)
    MaterialRatingBar ratKDWS;
    @BindView(R.id.sheshiText)
    TextView sheshiText;
    @BindView(R.id.rb_evaluate)
    MaterialRatingBar rbEvaluate;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.btnTJ)
    TextView btnTJ;
    @BindView(R.id.btnIndexItemSearch)
    LinearLayout btnIndexItemSearch;
    /**
     * Scores default to 1, so an untouched bar sends 1; each listener overwrites its own field
     * with the truncated rating.
     */
    private int ratJDFWNum = 1, ratQJWSNum = 1, ratKDWSNum = 1, rbEvaluateNum = 1;
    private String content;
    /**
     * Order id used in the review URL; it stays 0 when the intent action is not "initToValue".
     */
    private int hotelIdLast;
    private List<Integer> imgsIds;//图片id
    /**
     * Holds the status_code of the last photo upload response.
     */
    private int status_code;
    private OrderEntity.DataBean orderEntityDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_value);
        ButterKnife.bind(this);
        accessToken = PreferenceUtils.getString(this, "token");
        imgPathsCur = new ArrayList<>();
        toolbarCenterText.setText("评价订单");
        // The touch listener returns true only when a view had focus and the keyboard was actually
        // hidden; otherwise the touch is not consumed.
        StatusLinearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//点击空白位置，隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View focus = getCurrentFocus();
                return focus != null && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        });
        Intent intent = getIntent();
        String action = intent.getAction();
        // Only this action carries the order parcel, so orderEntityDataBean stays null for any
        // other launch.
        if (action != null && !TextUtils.isEmpty(action) && action.equals("initToValue")) {
            orderEntityDataBean = intent.getParcelableExtra("OrderEntityDataBean");
            hotelIdLast = orderEntityDataBean.getId();
        }
        initImagePicker();
        initWidget();
        // Each listener truncates the float rating and maps it to a label: 0 hides the label, 1 to
        // 5 pick a word; for example 3.5 becomes 3 and shows "一般".
        ratJDFW.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                ratJDFWNum = (int) rating;
                if (ratJDFWNum == 0) {
                    serviceText.setVisibility(View.GONE);
                } else {
                    serviceText.setVisibility(View.VISIBLE);
                    if (ratJDFWNum == 1) {
                        serviceText.setText("糟糕");
                    } else if (ratJDFWNum == 2) {
                        serviceText.setText("差");
                    } else if (ratJDFWNum == 3) {
                        serviceText.setText("一般");
                    } else if (ratJDFWNum == 4) {
                        serviceText.setText("好");
                    } else if (ratJDFWNum == 5) {
                        serviceText.setText("非常好");
                    }
                }
            }
        });
        // Same mapping as the first bar, feeding ratQJWSNum and clearText, sent as "health".
        ratQJWS.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                ratQJWSNum = (int) rating;
                if (ratQJWSNum == 0) {
                    clearText.setVisibility(View.GONE);
                } else {
                    clearText.setVisibility(View.VISIBLE);
                    if (ratQJWSNum == 1) {
                        clearText.setText("糟糕");
                    } else if (ratQJWSNum == 2) {
                        clearText.setText("差");
                    } else if (ratQJWSNum == 3) {
                        clearText.setText("一般");
                    } else if (ratQJWSNum == 4) {
                        clearText.setText("好");
                    } else if (ratQJWSNum == 5) {
                        clearText.setText("非常好");
                    }
                }
            }
        });
        // Same mapping, feeding ratKDWSNum and wifiText, sent as "wifi".
        ratKDWS.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                ratKDWSNum = (int) rating;
                if (ratKDWSNum == 0) {
                    wifiText.setVisibility(View.GONE);
                } else {
                    wifiText.setVisibility(View.VISIBLE);
                    if (ratKDWSNum == 1) {
                        wifiText.setText("糟糕");
                    } else if (ratKDWSNum == 2) {
                        wifiText.setText("差");
                    } else if (ratKDWSNum == 3) {
                        wifiText.setText("一般");
                    } else if (ratKDWSNum == 4) {
                        wifiText.setText("好");
                    } else if (ratKDWSNum == 5) {
                        wifiText.setText("非常好");
                    }
                }
            }
        });
        // Same mapping, feeding rbEvaluateNum and sheshiText, sent as "facility".
        rbEvaluate.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                rbEvaluateNum = (int) rating;
                if (rbEvaluateNum == 0) {
                    sheshiText.setVisibility(View.GONE);
                } else {
                    sheshiText.setVisibility(View.VISIBLE);
                    if (rbEvaluateNum == 1) {
                        sheshiText.setText("糟糕");
                    } else if (rbEvaluateNum == 2) {
                        sheshiText.setText("差");
                    } else if (rbEvaluateNum == 3) {
                        sheshiText.setText("一般");
                    } else if (rbEvaluateNum == 4) {
                        sheshiText.setText("好");
                    } else if (rbEvaluateNum == 5) {
                        sheshiText.setText("非常好");
                    }
                }
            }
        });
    }

    /**
     * Configures the ImagePicker singleton; because it is shared, the select limit set here is
     * replaced in onItemClick before each pick.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);    //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(200);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(200);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(200);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(200);                         //保存文件的高度。单位像素
    }

    /**
     * The local recyclerView is looked up by the same id as the bound field; selImageList is
     * created here and handed to the adapter, and onActivityResult mutates it and passes it back
     * through setImages.
     */
    private void initWidget() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add tile opens the picker; any other position opens the preview of the current
        // images at that index.
        switch (position) {
            case IMAGE_ITEM_ADD:
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's full list and returns the kept images under
                // EXTRA_IMAGE_ITEMS, which onActivityResult reads.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<File> imgPaths = new ArrayList<>();
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // New picks are added after the ones already shown, so earlier selections are
                // kept.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
                for (int i = 0; i < images.size(); i++) {
                    String path = images.get(i).path;
                    File file = new File(path);
                    // Each picked path goes through getBitmapByPath with 400, 400 and a name taken
                    // from the current time in milliseconds; the path it returns is the file sent
                    // on upload.
                    String bitmapByPath = PermissionUtils.getBitmapByPath(path, 400, 400, System.currentTimeMillis() + "");
                    File file0 = new File(bitmapByPath);
                    imgPaths.add(file0);
                }
                imgPathsCur.addAll(imgPaths);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                // Preview may have removed images, so the display list is emptied and filled from
                // the returned list to match what the user kept.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
                // Every remaining image is processed again, and imgPathsCur is cleared and
                // refilled so it stays aligned with selImageList.
                for (int i = 0; i < images.size(); i++) {
                    String path = images.get(i).path;
                    String bitmapByPath = PermissionUtils.getBitmapByPath(path, 400, 400, System.currentTimeMillis() + "");
                    File file0 = new File(bitmapByPath);
                    imgPaths.add(file0);
                }
                imgPathsCur.clear();
                imgPathsCur.addAll(imgPaths);
            }
        }
    }

    @OnClick({R.id.toolbarLeftImg, R.id.btnTJ})
    public void onViewClicked(View view) {
        // The back arrow closes the screen and the submit button starts the send sequence.
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnTJ:
                initTJ();
                break;
        }
    }

    /**
     * Trims the review text and stops with a toast when it is empty; a blank review never reaches
     * the network.
     */
    private void initTJ() {
        content = (loginAccount.getText() + "").trim();
        if (content != null && !TextUtils.isEmpty(content)) {
            initGetUpImgsInfo();
        } else {
            Toast.makeText(this, "评价内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Step one of submitting: with photos, upload them and pass the returned ids on; without
     * photos, go straight to initUpImgs with an empty list.
     */
    private void initGetUpImgsInfo() {
        if (imgPathsCur.size() > 0) {
            // Sends all files in one multipart POST under the field name "images[]", with the
            // bearer token in the Authorization header.
            Subscription GetUpImgsInfoSubscribe = OkGo.post("https://api.booking.example/images")
                    .tag(this)//
                    .cacheKey("initGetUpImgsInfo")
                    .headers("Authorization", "Bearer " + accessToken)//
                    .addFileParams("images[]", imgPathsCur)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // The progress dialog shown here is dismissed in onNext or onError.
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
                                GetOrderValueImgsInfoEntity getOrderValueImgsInfoEntity = new Gson().fromJson(s, GetOrderValueImgsInfoEntity.class);
                                if (getOrderValueImgsInfoEntity != null) {
                                    status_code = getOrderValueImgsInfoEntity.getStatus_code();
                                    // Only a 200 status reads the image ids; they are collected in
                                    // the order the server lists them.
                                    if (status_code == 200) {
                                        List<GetOrderValueImgsInfoEntity.DataBean> data = getOrderValueImgsInfoEntity.getData();
                                        List<Integer> imgsIds = new ArrayList<>();
                                        // With a 200 but an empty data list, initUpImgs is not
                                        // called, so no review is posted.
                                        if (data.size() > 0) {
                                            imgsIds.clear();
                                            for (int i = 0; i < data.size(); i++) {
                                                int id = data.get(i).getId();
                                                imgsIds.add(id);
                                            }
                                            initUpImgs(imgsIds);
                                        }
                                    } else if (status_code == 422) {
                                        Toast.makeText(OrderValueActivity2.this, "格式错误!", Toast.LENGTH_SHORT).show();
                                    } else if (status_code == 401) {
                                        Toast.makeText(OrderValueActivity2.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                        goActivity(LoginActivity.class);
                                        overridePendingTransition(R.anim.button_in, R.anim.button_out);
                                    }
                                }
                            }
                        }
                    });
            // The subscription goes into the inherited mSubscriptions along with the review
            // request.
            mSubscriptions.add(GetUpImgsInfoSubscribe);
        } else {
            // No files to upload, so the review is posted with an empty id list and initUpImgs
            // leaves out the "images" key.
            final List<Integer> imgsIds = new ArrayList<>();
            imgsIds.clear();
            initUpImgs(imgsIds);
        }
    }

    int indexi = 0;

    /**
     * Step two of submitting: builds a map of the review text, the four scores and any image ids,
     * serialises it with Gson and posts it as JSON to the order's reviews URL.
     */
    public void initUpImgs(List<Integer> imgsIds) {
        Map<String, Object> orderValueMap = new HashMap<>();
        // Field names in the JSON body: content, service, health, wifi, facility and, when
        // present, images.
        orderValueMap.put("content", content);
        orderValueMap.put("service", ratJDFWNum);
        orderValueMap.put("health", ratQJWSNum);
        orderValueMap.put("wifi", ratKDWSNum);
        orderValueMap.put("facility", rbEvaluateNum);
        // An empty id list leaves "images" out of the body rather than sending an empty array.
        if (imgsIds.size() > 0) {
            orderValueMap.put("images", imgsIds);
        }
        String orderValueJson = new Gson().toJson(orderValueMap);
        // The path uses hotelIdLast, which comes from the parcel read in onCreate.
        Subscription initTJSub = OkGo.post("https://api.booking.example/purchase_orders/" + hotelIdLast + "/reviews")
                .tag(this)//
                .cacheKey("initTJ")
                .headers("Authorization", "Bearer " + accessToken)//
                .upJson(orderValueJson)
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
                        dismissDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            OrderValueEntity orderValueEntity = new Gson().fromJson(s, OrderValueEntity.class);
                            if (orderValueEntity != null) {
                                // On 200 the upload files listed in imgPathsCur are deleted before
                                // the screen closes; any other status shows a failure toast and
                                // keeps the form so the user can try again.
                                if (orderValueEntity.getStatus_code() == 200) {
                                    for (int i = 0; i < imgPathsCur.size(); i++) {
                                        imgPathsCur.get(i).delete();
                                    }
                                    Toast.makeText(OrderValueActivity2.this, "评价成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(OrderValueActivity2.this, "评价失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(initTJSub);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Reads the token again on each resume so that requests made after returning from login use
     * the new value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        accessToken = PreferenceUtils.getString(this, "token");
    }
}
