/*
 * Shows a paged list of saved traveller records and lets the user add, edit, delete or pick one.
 * initData fetches page 1 and replaces the shared list, while onLoadMore fetches the next page and
 * appends to it; pages, isData and the list are the state these two share. The NormalMsgAdapter
 * draws rows from that same list and sends row, edit and delete taps back to onClick. Adding and
 * editing open ManageNormalMsgActivity, and an EventBus string event reloads page 1. When the
 * launching intent's action is "WriteToNormalMsg", tapping a row returns the name and phone to the
 * caller.
 */
package com.selvonix.woyuehui.normalmsg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.NormalMsgAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.EditNormalMsgEntity;
import com.selvonix.woyuehui.entity.NormalMsgEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.NetWorkUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SlideLayout;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/*常用信息*/
public class NormalMsgActivity extends BaseActivity implements View.OnClickListener ,
        SwipeRecyclerView.OnLoadListener {

    /**
     * Toolbar views: the left image closes the screen, and the right image is shown as an add
     * button in onCreate.
     */
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    ImageView toolbarRightText;
    /**
     * Pull-to-refresh list whose refresh and load-more callbacks are this activity's onRefresh and
     * onLoadMore.
     */
    @BindView(R.id.normalmsgRec)
    SwipeRecyclerView normalmsgRec;
    /**
     * These views together make the placeholder shown in place of the list for no-network, empty
     * and error states; btnReload is hidden only in the empty-data case.
     */
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    @BindView(R.id.btnReload)
    TextView btnReload;
    @BindView(R.id.problemView)
    LinearLayout problemView;

    /**
     * Backing list for the adapter; every fetch path edits this same instance and then calls
     * notifyDataSetChanged, so it must never be reassigned after initSet.
     */
    private List<NormalMsgEntity.DataBean> normalMsgEntities;
    private NormalMsgAdapter normalMsgAdapter;
    private String accessToken;
    /**
     * Status code from the latest list response, shared by initData and onLoadMore.
     */
    private int status_code;
    /**
     * Set to true by initData and to false when a load-more page is short or empty; while false,
     * later load-more requests skip the progress dialog.
     */
    private boolean isData=true;
    /**
     * Page number of the last requested page; set back to 1 by every full reload.
     */
    private int pages=1;

    /**
     * Intent action this screen was started with; onClick checks it to decide whether a row tap
     * returns a result.
     */
    private String action;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_normal_msg);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy so that getUpdateNorMsgTag
        // receives posted events while the screen exists.
        EventBus.getDefault().register(this);
        // Token read once here and sent as a Bearer Authorization header on every list and delete
        // request.
        accessToken= PreferenceUtils.getString(this,"token");
        Intent intent=getIntent();
        action=intent.getAction();
        if (action!=null&& !TextUtils.isEmpty(action)){//从添加哪判断从哪里过来
            if (action.equals("WriteToNormalMsg")){//从填写订单过来

            }
        }
        toolbarCenterText.setText("旅客信息");
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setBackgroundResource(R.mipmap.add_more);
        // Must run after ButterKnife.bind, because initSet uses the bound views.
        initSet();
    }
    //更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdateNorMsgTag(String tag){
        // Only the exact string "UPDATENORMALMSGTAG" triggers a reload; any other String event
        // posted on the bus is ignored.
        if (tag!=null&& !TextUtils.isEmpty(tag)){
            if (tag.equals("UPDATENORMALMSGTAG")){
                // Reset to page 1 so the list is rebuilt from scratch rather than appended to.
                pages=1;
                initData(pages);
            }
        }
    }

    //控件的实例化
    private void initSet() {
        normalMsgEntities=new ArrayList<>();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        // The adapter gets the same list instance and the placeholder view, so changes made here
        // show after notifyDataSetChanged.
        normalMsgAdapter=new NormalMsgAdapter(this,normalMsgEntities,problemView);
        normalmsgRec.getRecyclerView().setLayoutManager(linearLayoutManager);
        normalmsgRec.setAdapter(normalMsgAdapter);
        normalmsgRec.setOnLoadListener(this);
        // Row, edit and delete clicks from the adapter arrive in this activity's onClick, keyed by
        // view id.
        normalMsgAdapter.setOnClickListener(this);
        //点击事件
        toolbarLeftImg.setOnClickListener(this);
        toolbarRightText.setOnClickListener(this);
        btnReload.setOnClickListener(this);
        pages=1;
        // First load on screen creation.
        initData(pages);
    }

    // 获取数据
    private void initData(final int pageNum) {
        // Without a network the request is not sent and the no-network placeholder is shown at
        // once.
        if (NetWorkUtils.isNetAvailable(this)) {
            // A full reload restores the progress dialog for later load-more requests.
            isData=true;
            // Same endpoint and cache key as onLoadMore; only the page parameter differs.
            Subscription getNormalSubscribe = ((GetRequest) OkGo.get("https://api.hotelbooking.example/passenger")
                    .tag(this)
                    .cacheKey("initData")
                    .headers("Authorization", "Bearer " + accessToken)
                    .params("page",pageNum))
                    .getCall(StringConvert.create(),RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    //准备请求网络
                    showProgress(null);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Any request failure empties the list, disables load-more and shows the error
                    // placeholder with a reload button.
                    normalmsgRec.complete();
                    normalmsgRec.setLoadMoreEnable(false);
                    dismissDialog();
                    normalMsgEntities.clear();
                    normalMsgAdapter.notifyDataSetChanged();
                    problemView.setVisibility(View.VISIBLE);
                    problemImg.setVisibility(View.VISIBLE);
                    problemText.setVisibility(View.VISIBLE);
                    btnReload.setVisibility(View.VISIBLE);
                    problemImg.setImageResource(R.mipmap.notpage);
                    problemText.setText(R.string.errorNormalData);
                    btnReload.setText(R.string.notDatareloadtext);
                }

                @Override
                public void onNext(String s) {
                    // Ends the pull-to-refresh indicator before the body is examined, so it stops
                    // whatever the response contains.
                    normalmsgRec.complete();
                    dismissDialog();
                    if (s!=null&& !TextUtils.isEmpty(s)){
                        // Gson maps the raw body onto NormalMsgEntity; a status other than 200
                        // inside that body is handled as a failure below.
                        NormalMsgEntity normalMsgEntity=new Gson().fromJson(s,NormalMsgEntity.class);
                        if (normalMsgEntity!=null){
                            status_code=normalMsgEntity.getStatus_code();
                            if (status_code==200){//成功
                                List<NormalMsgEntity.DataBean> data=normalMsgEntity.getData();
                                if (data!=null){
                                    if (data.size()>0){//数据大于零
                                        problemView.setVisibility(View.GONE);

                                        //功能数据15条  定义小于15 不能进行下拉加载
                                        if (data.size()>=15){
                                            normalmsgRec.setLoadMoreEnable(true);
                                        }else {
                                            normalmsgRec.setLoadMoreEnable(false);
                                        }
                                        // Page 1 replaces the list instead of appending, so a
                                        // refresh cannot duplicate rows.
                                        normalMsgEntities.clear();
                                        normalMsgEntities.addAll(data);
                                        normalMsgAdapter.notifyDataSetChanged();
                                    }else {//数据为零时候
                                        // An empty result is not an error, so the placeholder
                                        // shows the no-data text without a reload button.
                                        normalmsgRec.setLoadMoreEnable(false);
                                        normalMsgEntities.clear();
                                        normalMsgAdapter.notifyDataSetChanged();
                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.GONE);
                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.notHotelData);
                                    }
                                }else {//数据为零时候
                                    normalmsgRec.setLoadMoreEnable(false);
                                    normalMsgEntities.clear();
                                    normalMsgAdapter.notifyDataSetChanged();
                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.GONE);
                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.notHotelData);
                                }
                            }else {//不成功
                                // A non-200 status, an unparsed body or an empty body all produce
                                // the same error placeholder with a reload button.
                                normalmsgRec.setLoadMoreEnable(false);
                                normalMsgEntities.clear();
                                normalMsgAdapter.notifyDataSetChanged();
                                problemView.setVisibility(View.VISIBLE);
                                problemImg.setVisibility(View.VISIBLE);
                                problemText.setVisibility(View.VISIBLE);
                                btnReload.setVisibility(View.VISIBLE);
                                problemImg.setImageResource(R.mipmap.notpage);
                                problemText.setText(R.string.errorNormalData);
                                btnReload.setText(R.string.notDatareloadtext);
                            }
                        }else {//不成功
                            normalmsgRec.setLoadMoreEnable(false);
                            normalMsgEntities.clear();
                            normalMsgAdapter.notifyDataSetChanged();
                            problemView.setVisibility(View.VISIBLE);
                            problemImg.setVisibility(View.VISIBLE);
                            problemText.setVisibility(View.VISIBLE);
                            btnReload.setVisibility(View.VISIBLE);
                            problemImg.setImageResource(R.mipmap.notpage);
                            problemText.setText(R.string.errorNormalData);
                            btnReload.setText(R.string.notDatareloadtext);
                        }
                    }else {//不成功
                        normalmsgRec.setLoadMoreEnable(false);
                        normalMsgEntities.clear();
                        normalMsgAdapter.notifyDataSetChanged();
                        problemView.setVisibility(View.VISIBLE);
                        problemImg.setVisibility(View.VISIBLE);
                        problemText.setVisibility(View.VISIBLE);
                        btnReload.setVisibility(View.VISIBLE);
                        problemImg.setImageResource(R.mipmap.notpage);
                        problemText.setText(R.string.errorNormalData);
                        btnReload.setText(R.string.notDatareloadtext);
                    }
                }
            });
            // The subscription is added to the inherited mSubscriptions collection.
            mSubscriptions.add(getNormalSubscribe);
        }else {//没有网络
            // The no-network state clears the list and uses the no-wifi image and texts, unlike
            // the server-error state.
            normalMsgEntities.clear();
            normalMsgAdapter.notifyDataSetChanged();
            problemView.setVisibility(View.VISIBLE);
            problemImg.setVisibility(View.VISIBLE);
            problemText.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            problemImg.setImageResource(R.mipmap.notwifi);
            problemText.setText(R.string.notwift);
            btnReload.setText(R.string.notwifireloadtext);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.toolbarRightText:
                initAddNormalmsg();
                break;
            // The row's name and phone are read back from its TextViews rather than from the list
            // entry.
            case R.id.normalmsgLinear://点击事件,获取旅客信息---》跳转到填写订单
                TextView normalmsgUserNameTextView=(TextView) v.findViewById(R.id.normalmsgUserName);
                TextView replaceTextView=(TextView) v.findViewById(R.id.replace);
                String phoneCur=replaceTextView.getText()+"".trim();
                String normalmsgUserName=normalmsgUserNameTextView.getText()+"".trim();
                if (action!=null&& !TextUtils.isEmpty(action)){//从添加哪判断从哪里过来
                    if (action.equals("WriteToNormalMsg")){//写订单
                        Intent intent=new Intent(this,WriteActivity.class);
                        intent.putExtra("normalmsgUserName",normalmsgUserName);
                        intent.putExtra("phoneCur",phoneCur);
                        // Result code 204 carries the chosen name and phone back to the caller;
                        // with any other action the tap does nothing.
                        setResult(204,intent);
                        finish();
                    }
                }
                break;
            case R.id.normalmsgModify://修改旅客信息
                // The adapter stores the row position as the view's plain tag and the row's
                // SlideLayout under the normalmsgSwilayout key; both must be set or these casts
                // fail.
                int position= (int) v.getTag();//获取响应位置
                SlideLayout  normalmsgSwilayoutM= (SlideLayout) v.getTag(R.id.normalmsgSwilayout);
                initNormalmsgModify(position,normalmsgSwilayoutM);
                break;
            case R.id.normalmsgDelet://删除旅客信息
                int positionDelet= (int) v.getTag();//获取响应位置
                SlideLayout  normalmsgSwilayout= (SlideLayout) v.getTag(R.id.normalmsgSwilayout);
                initDeletMsg(positionDelet,normalmsgSwilayout);
                break;
            // Reload always restarts from page 1.
            case R.id.btnReload:
                pages=1;
                initData(pages);
                break;
            default:
                break;
        }
    }

    /**
     * Message what 0 empties the list and refreshes the adapter; other messages are ignored.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what==0){//清空数据
                normalMsgEntities.clear();
                normalMsgAdapter.notifyDataSetChanged();
            }

        }
    };
    //删除旅客
    private void initDeletMsg(final int positionDelet, final SlideLayout normalmsgSwilayout) {
        // When the row's slide state is 2, it is animated closed before the request is sent.
        if (normalmsgSwilayout.getSlideState()== 2){//关闭
            normalmsgSwilayout.smoothCloseSlide();
        }
        // The passenger id comes from the list entry at the tapped position and forms the last
        // path segment of the DELETE URL.
        NormalMsgEntity.DataBean msgDataBean=normalMsgEntities.get(positionDelet);//获取数据
        final int msgIdCur=msgDataBean.getId();//旅客的Id
        Subscription deletSubscribe = ((DeleteRequest) OkGo.delete("https://api.hotelbooking.example/passenger/"+msgIdCur)
                .tag(this)
                .cacheKey("initDeletMsg")
                .headers("Authorization", "Bearer " + accessToken))
                .getCall(StringConvert.create(),RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
            @Override
            public void call() {
                //准备请求网络
                showProgress("删除中．．．");
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Transport failures go to the inherited mRespHandler; the list stays unchanged.
                mRespHandler.handleFailure(e);
            }

            @Override
            public void onNext(String s) {
                dismissDialog();
                if (s!=null&& !TextUtils.isEmpty(s)){
                    EditNormalMsgEntity editNormalMsgEntity=new Gson().fromJson(s,EditNormalMsgEntity.class);
                    if (editNormalMsgEntity!=null){
                        int status_code=editNormalMsgEntity.getStatus_code();
                        // On 200 the row is removed locally at the position captured when it was
                        // clicked, without refetching the page.
                        if (status_code==200){//删除成功
                            Toast.makeText(NormalMsgActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                            normalMsgEntities.remove(positionDelet);
                            normalMsgAdapter.notifyDataSetChanged();

                        }else if (status_code==401){//token失效，请重新登录
                            Toast.makeText(NormalMsgActivity.this,"登录超时，请重新登录",Toast.LENGTH_SHORT).show();
                            goActivity(LoginActivity.class);
                            overridePendingTransition(R.anim.button_in,R.anim.button_out);
                        }
                    }
                }
            }
        });
        mSubscriptions.add(deletSubscribe);

    }

    //添加旅客msg
    private void initAddNormalmsg(){
        Intent intent=new Intent(this,ManageNormalMsgActivity.class);
        // The action tells ManageNormalMsgActivity to open in add mode; request code 104 tells
        // this flow apart from editing.
        intent.setAction("initAddNormalmsg");
        startActivityForResult(intent,104);

    }
    //修改旅客信息
    private void initNormalmsgModify( int positionCur, SlideLayout normalmsgSwilayoutM) {
        // Same slide check as in delete: a row in state 2 is closed before the editor opens.
        if (normalmsgSwilayoutM.getSlideState()== 2){//关闭
            normalmsgSwilayoutM.smoothCloseSlide();
        }
        NormalMsgEntity.DataBean msgDataBean=normalMsgEntities.get(positionCur);
        Intent intent=new Intent(this,ManageNormalMsgActivity.class);
        intent.setAction("initNormalmsgModify");
        // The whole list entry is passed as an extra so the editor can prefill it; request code
        // 103 marks the edit flow.
        intent.putExtra("msgDataBean",msgDataBean);
        startActivityForResult(intent,103);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh is a full reload of page 1.
        pages=1;
        initData(pages);
    }
    //上拉加载
    @Override
    public void onLoadMore() {
        if (NetWorkUtils.isNetAvailable(this)) {
            // pages moves forward before the request is sent. It is moved back if the request
            // fails, but not if it returns nothing.
            pages++;
            // Load-more stays enabled while the request is in flight; short or empty responses
            // turn it off through onNoMore.
            normalmsgRec.setLoadMoreEnable(true);
            Subscription getNormalSubscribe = ((GetRequest) OkGo.get("https://api.hotelbooking.example/passenger")
                    .tag(this)
                    .cacheKey("initData")
                    .headers("Authorization", "Bearer " + accessToken)
                    .params("page",pages))
                    .getCall(StringConvert.create(),RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            //准备请求网络
                            if (isData){
                                showProgress(null);
                            }
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Undoing the increment on failure lets the next attempt ask for the
                            // same page; for example, a failed request for page 3 leaves pages at
                            // 2.
                            pages--;
                            normalmsgRec.stopLoadingMore();
                            dismissDialog();
                        }

                        @Override
                        public void onNext(String s) {
                            dismissDialog();
                            if (s!=null&& !TextUtils.isEmpty(s)){
                                NormalMsgEntity normalMsgEntity=new Gson().fromJson(s,NormalMsgEntity.class);
                                if (normalMsgEntity!=null){
                                    status_code=normalMsgEntity.getStatus_code();
                                    if (status_code==200){//成功
                                        // A 200 response whose toString() is 60 characters or
                                        // fewer is treated the same as an empty page.
                                        if (normalMsgEntity.toString().length()>60) {
                                            List<NormalMsgEntity.DataBean> data = normalMsgEntity.getData();
                                            if (data!=null){
                                                if (data.size() > 0) {//数据大于零
                                                    problemView.setVisibility(View.GONE);
                                                    //功能数据15条  定义小于15 不能进行下拉加载
                                                    if (data.size()<15){
                                                        normalmsgRec.onNoMore("没有更多常用信息");
                                                        isData=false;
                                                    }
                                                    normalmsgRec.stopLoadingMore();
                                                    // Load-more appends, unlike initData, which replaces
                                                    // the list.
                                                    normalMsgEntities.addAll(data);
                                                    normalMsgAdapter.notifyDataSetChanged();
                                                }else {//数据为零时候
                                                    normalmsgRec.onNoMore("没有更多常用信息");
                                                    isData=false;
                                                    normalmsgRec.stopLoadingMore();
                                                    normalMsgAdapter.notifyDataSetChanged();
                                                }
                                            }else {//数据为零时候
                                                normalmsgRec.onNoMore("没有更多常用信息");
                                                isData=false;
                                                normalmsgRec.stopLoadingMore();
                                                normalMsgAdapter.notifyDataSetChanged();
                                            }
                                        }else {//数据为零时候
                                            normalmsgRec.onNoMore("没有更多常用信息");
                                            isData=false;
                                            normalmsgRec.stopLoadingMore();
                                            normalMsgAdapter.notifyDataSetChanged();
                                        }
                                    }else if (status_code==401){//token失效，请重新登录
                                        normalmsgRec.stopLoadingMore();
                                        Toast.makeText(NormalMsgActivity.this,"登录超时，请重新登录",Toast.LENGTH_SHORT).show();
                                        goActivity(LoginActivity.class);
                                        overridePendingTransition(R.anim.button_in,R.anim.button_out);
                                    }else {//不成功
                                        // Other status codes and unparsed bodies only stop the
                                        // footer; the rows already loaded stay in place.
                                        normalmsgRec.stopLoadingMore();
                                    }
                                }else {
                                    normalmsgRec.stopLoadingMore();
                                }
                            }
                        }
                    });
            mSubscriptions.add(getNormalSubscribe);
        }else {//没有网络
            // Without a network, load-more clears every loaded row and shows the no-wifi
            // placeholder, and pages is left unchanged.
            normalMsgEntities.clear();
            normalMsgAdapter.notifyDataSetChanged();
            problemView.setVisibility(View.VISIBLE);
            problemImg.setVisibility(View.VISIBLE);
            problemText.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            problemImg.setImageResource(R.mipmap.notwifi);
            problemText.setText(R.string.notwift);
            btnReload.setText(R.string.notwifireloadtext);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
