/*
 * Form screen that adds a new frequent traveller or edits an existing one, then saves it to the
 * server. onCreate binds the views and reads the saved token. When the launching Intent's action
 * is initNormalmsgModify, it fills the form from the passed entry and sets isModify. Clicks go
 * through onViewClicked to the sex popup, the date picker or initSaveNorMalMsg, which reads the
 * fields back, runs isValid and then calls initAddMsg (POST) or initModifyMsg (PUT on idLast).
 * Both requests share the same progress, error and status handling, and on status 200 they post an
 * EventBus string and close the screen.
 */
package com.selvonix.woyuehui.normalmsg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.EditNormalMsgEntity;
import com.selvonix.woyuehui.entity.NormalMsgEntity;
import com.selvonix.woyuehui.entity.UpNorMalMsgEntity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.RegexUtil;
import com.selvonix.woyuehui.utils.SelectSexPopupWindow;
import com.selvonix.woyuehui.utils.switchbutton.SwitchButton;
import com.selvonix.woyuehui.utils.wheelview.wheelview2.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * 常用旅客信息管理界面
 */
public class ManageNormalMsgActivity extends BaseActivity {


	@BindView(R.id.toolbarLeftImg)
	ImageView toolbarLeftImg;
	@BindView(R.id.toolbarCenterText)
	TextView toolbarCenterText;
	@BindView(R.id.toolbarRightText)
	TextView toolbarRightText;
	@BindView(R.id.norMalMsgName)
	EditText norMalMsgName;
	@BindView(R.id.norMalMsgSexTextView)
	TextView norMalMsgSexTextView;
	@BindView(R.id.norMalMsgSex)
	LinearLayout norMalMsgSex;
	@BindView(R.id.norMalMsgPhoneNum)
	EditText norMalMsgPhoneNum;
	@BindView(R.id.LinearPart1)
	LinearLayout LinearPart1;
	@BindView(R.id.norMalMsgBirthTextView)
	TextView norMalMsgBirthTextView;
	@BindView(R.id.norMalMsgBirth)
	LinearLayout norMalMsgBirth;
	@BindView(R.id.norMalMsgIDcardNum)
	EditText norMalMsgIDcardNum;
	@BindView(R.id.LinearPart2)
	LinearLayout LinearPart2;
	@BindView(R.id.btnSave)
	TextView btnSave;
	@BindView(R.id.toggleButton)
	ToggleButton toggleButton;

	public ManageNormalMsgActivity() {
	}
	/**
	 * Bearer token for the Authorization header of both requests; it is read only once in
	 * onCreate, so this screen keeps the value it saw at start.
	 */
	private String accessToken;
	private SelectSexPopupWindow mSelectSexPopupWindow;
	/**
	 * Default-traveller flag sent with every save; it starts false and is written by the toggle
	 * button's change listener.
	 */
	private boolean defaults = false;
	private int updateTag;
	/**
	 * Entry passed in for editing; it is set only when the action is initNormalmsgModify.
	 */
	private NormalMsgEntity.DataBean msgDataBeanLast;
	/**
	 * Server id of the edited entry, appended to the PUT path; it stays 0 when adding.
	 */
	private int idLast;
	/**
	 * Selects PUT (true) or POST (false) in initSaveNorMalMsg, and only onCreate's edit branch
	 * sets it.
	 */
	private boolean isModify=false;

	/**
	 * Sex code sent to the server, 1 for 男 and 0 for 女. initSaveNorMalMsg overwrites it only when
	 * the label matches one of those, so any other label sends the edited entry's code, or 0 for a
	 * new entry.
	 */
	private int sex;
	/**
	 * Working copies of the form values, read again from the views on each save.
	 */
	private String norMsgName;
	private String norMsgSex;
	private String norMsgPhone;
	private String norMsgBirth;
	private String norMsgIDCard;

	/**
	 * Year-month-day picker built once in onCreate with today as its start; initSelectBirth
	 * attaches its listener again before each show.
	 */
	private TimePickerView mTimePickerView;
	private SwitchButton norMalMsgSwitch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_normal_msg);
		// Found by hand because this view has no @BindView field.
		norMalMsgSwitch = (SwitchButton) this.findViewById(R.id.norMalMsgSwitch);
		//初始化黄油刀
		ButterKnife.bind(this);
		// ButterKnife.bind must run before this line, or toggleButton is still null.
		toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				defaults = isChecked;
			}
		});

		accessToken = PreferenceUtils.getString(this, "token");

		Calendar c = Calendar.getInstance();
		c.get(Calendar.YEAR);
		c.get(Calendar.MONTH);
		c.get(Calendar.DAY_OF_MONTH);

		toolbarCenterText.setText("添加常用旅客");

		norMalMsgSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				defaults=isChecked;
			}
		});
		norMalMsgSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			}
		});
		/**
		 * 创建选择出生年月的选择器
		 */
		mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
		mTimePickerView.setTime(new Date());

		Intent intent = getIntent();
		String action = intent.getAction();
		// Only an explicit action switches to edit mode; a plain launch leaves the form empty and
		// isModify false.
		if (action!=null&&!TextUtils.isEmpty(action)) {
			//修改已有旅客时回填原有信息
			if (action.equals("initNormalmsgModify")) {
				// Precondition: the Intent must carry a parcelable under msgDataBean, since the
				// getters below dereference it straight away.
				msgDataBeanLast = intent.getParcelableExtra("msgDataBean");
				norMsgName = msgDataBeanLast.getName();
				sex = msgDataBeanLast.getSex();
				norMsgPhone = msgDataBeanLast.getPhone();
				norMsgBirth = msgDataBeanLast.getBirthday();
				norMsgIDCard = msgDataBeanLast.getId_card();
				idLast = msgDataBeanLast.getId();
				isModify = true;

				norMalMsgName.setText(norMsgName);

				// A sex code other than 0 or 1 leaves the label showing its layout text.
				if (sex == 0) {
					norMalMsgSexTextView.setText("女");
				} else if (sex == 1) {
					norMalMsgSexTextView.setText("男");
				}
				norMalMsgPhoneNum.setText(norMsgPhone);

				// The birthday is shown as stored, but the picker is not moved to it, so it still
				// opens on today.
				norMalMsgBirthTextView.setText(norMsgBirth);

				norMalMsgIDcardNum.setText(norMsgIDCard);

			}

		}
		norMalMsgSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});
	}

	/**
	 * One handler for the four views the binding wires up; it does nothing for any other id.
	 */
	@OnClick({R.id.toolbarLeftImg, R.id.norMalMsgSex, R.id.norMalMsgBirth, R.id.btnSave})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.toolbarLeftImg:
				finish();
				break;
			//选择性别
			case R.id.norMalMsgSex:
				initSelectSex();
				break;
			//选择出生年月
			case R.id.norMalMsgBirth:
				initSelectBirth();
				break;
			case R.id.btnSave:
				initSaveNorMalMsg();
				break;
		}
	}
	//保存常用旅客信息
	private void initSaveNorMalMsg() {
		// Values are taken from the views at save time, so the label texts, not earlier picks,
		// decide sex and birthday.
		norMsgName = (norMalMsgName.getText()+"").trim();
		norMsgSex = (norMalMsgSexTextView.getText()+"").trim();
		// Example: label 男 gives sex 1 and 女 gives 0; an empty or other label keeps the previous
		// code.
		if (norMsgSex!=null&&!TextUtils.isEmpty(norMsgSex)) {
			if (norMsgSex.equals("男")) {
				sex = 1;
			}else if (norMsgSex.equals("女")){
				sex = 0;
			}
		}
		norMsgPhone = (norMalMsgPhoneNum.getText()+"").trim();
		norMsgBirth = (norMalMsgBirthTextView.getText()+"").trim();
		norMsgIDCard = (norMalMsgIDcardNum.getText()+"").trim();

		// Only name and phone are checked here, so sex, birthday and ID card are sent even when
		// empty.
		if (isValid(norMsgName,norMsgSex,norMsgPhone,norMsgBirth,norMsgIDCard)) {
			Map<String, String> norMsgMap = new HashMap<>();
			norMsgMap.put("name", norMsgName);
			norMsgMap.put("sex", "" + sex);
			norMsgMap.put("phone", norMsgPhone);
			norMsgMap.put("birthday", norMsgBirth);
			norMsgMap.put("id_card", norMsgIDCard);
			norMsgMap.put("defaults", "" + defaults);

			// isModify picks the request: false creates a new entry, true updates the entry at
			// idLast.
			if (isModify == false) {
				initAddMsg(norMsgName, sex, norMsgPhone, norMsgBirth, norMsgIDCard, defaults);
			}else if (isModify==true){
				initModifyMsg(norMsgName, sex, norMsgPhone, norMsgBirth, norMsgIDCard, defaults);
			}

		}
	}

	//修改原有常用联系人
	private void initModifyMsg(final String norMsgName, final int sex, final String norMsgPhone, final String norMsgBirth, final String norMsgIDCard, final boolean defaultsCur) {
		// The body is the Gson form of the whole entity, so unlike initAddMsg an empty ID card is
		// not left out.
		UpNorMalMsgEntity upNorMalMsgEntity = new UpNorMalMsgEntity(norMsgName, sex, norMsgPhone, norMsgBirth, norMsgIDCard, defaultsCur);
		String modifyMsgJson = new Gson().toJson(upNorMalMsgEntity);
		// Uses the same cache key and tag as the add request, and the subscription is kept in
		// mSubscriptions with the activity's others.
		Subscription modifyNorMalMsgSubscribe = OkGo.<String>put("https://api.travel-app.example/passenger/"+idLast).tag(this)
				.cacheKey("initSaveNorMalMsg")
				.headers("Authorization", "Bearer " + accessToken)
				.upJson(modifyMsgJson)
				.getCall(StringConvert.create(), RxAdapter.<String>create())
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						// The progress dialog opens on subscribe and is closed first thing in both
						// onError and onNext.
						showProgress("保存中．．．");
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
						mRespHandler.handleFailure(e);
					}

					@Override
					public void onNext(String s) {
						dismissDialog();
						// On an empty body the dialog closes, nothing is shown and the screen
						// stays open.
						if (s == null || TextUtils.isEmpty(s)) {
							return;
						}
						//解析json串,保持保存，并发送到前一个界面
						Gson gson = new Gson();
						EditNormalMsgEntity editNormalMsgEntity = gson.fromJson(s, EditNormalMsgEntity.class);
						if (editNormalMsgEntity != null) {
							int status_code = editNormalMsgEntity.getStatus_code();
							// Status 200 announces the change with UPDATENORMALMSGTAG and closes
							// the screen. 401 opens login without finishing this screen, and 422
							// shows the server's message. Any other code does nothing visible.
							if (status_code == 200) {
								Toast.makeText(ManageNormalMsgActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
								EventBus.getDefault().post("UPDATENORMALMSGTAG");
								ManageNormalMsgActivity.this.finish();
							} else if (status_code == 401) {
								Toast.makeText(ManageNormalMsgActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
								ManageNormalMsgActivity.this.goActivity(LoginActivity.class);
								ManageNormalMsgActivity.this.overridePendingTransition(R.anim.button_in, R.anim.button_out);
							} else if (status_code == 422) {
								String errorMessage = editNormalMsgEntity.getMessage();
								Toast.makeText(ManageNormalMsgActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
		mSubscriptions.add(modifyNorMalMsgSubscribe);
	}

	//保存新增的常用旅客信息
	private void initAddMsg(final String norMsgName, final int sex, final String norMsgPhone, final String norMsgBirth, final String norMsgIDCard, final boolean defaultsCur) {
		UpNorMalMsgEntity upNorMalMsgEntity = new UpNorMalMsgEntity(norMsgName, sex, norMsgPhone, norMsgBirth, norMsgIDCard, defaultsCur);
		// Built as a map so that id_card can be left out when blank; sex stays a JSON number and
		// defaults a JSON boolean, e.g. {"sex":1,"defaults":false,...}.
		Map<String, Object> norMsgMap = new HashMap<>();
		norMsgMap.put("name", norMsgName);
		norMsgMap.put("sex", sex);
		norMsgMap.put("phone", norMsgPhone);
		norMsgMap.put("birthday", norMsgBirth);
		norMsgMap.put("defaults", defaultsCur);
		if (norMsgIDCard != null && !TextUtils.isEmpty(norMsgIDCard)) {
			norMsgMap.put("id_card", norMsgIDCard);
		}


		String addMsgJson = new Gson().toJson(norMsgMap);
		// POST to the collection path creates the entry, and its response is handled exactly as in
		// initModifyMsg.
		Subscription addNorMalMsgSubscribe = OkGo.<String>post("https://api.travel-app.example/passenger").tag(this)
				.cacheKey("initSaveNorMalMsg")
				.headers("Authorization", "Bearer " + accessToken)
				.upJson(addMsgJson)
				.getCall(StringConvert.create(), RxAdapter.<String>create())
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						showProgress("保存中．．．");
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
						mRespHandler.handleFailure(e);
					}

					@Override
					public void onNext(String s) {
						dismissDialog();
						if (s == null || TextUtils.isEmpty(s)) {
							return;
						}
						//解析json串,保持保存，并发送到前一个界面
						Gson gson = new Gson();
						EditNormalMsgEntity editNormalMsgEntity = gson.fromJson(s, EditNormalMsgEntity.class);
						if (editNormalMsgEntity != null) {
							int status_code = editNormalMsgEntity.getStatus_code();
							if (status_code == 200) {
								Toast.makeText(ManageNormalMsgActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
								EventBus.getDefault().post("UPDATENORMALMSGTAG");
								ManageNormalMsgActivity.this.finish();
							} else if (status_code == 401) {
								Toast.makeText(ManageNormalMsgActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
								ManageNormalMsgActivity.this.goActivity(LoginActivity.class);
								ManageNormalMsgActivity.this.overridePendingTransition(R.anim.button_in, R.anim.button_out);
							} else if (status_code == 422) {
								String errorMessage = editNormalMsgEntity.getMessage();
								Toast.makeText(ManageNormalMsgActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
		mSubscriptions.add(addNorMalMsgSubscribe);
	}

	//提交之前做有效性判断
	private boolean isValid(String norMsgName, String norMsgSex, String norMsgPhone,
							String norMsgBirth, String norMsgIDCard) {
		// Checks run in order and only the first problem is toasted: empty name, then empty phone,
		// then phone format.
		boolean valid = false;
		if(norMsgName ==null||TextUtils.isEmpty(norMsgName)){
			Toast.makeText(this,"联系人不能为空",Toast.LENGTH_SHORT).show();
		}else if (norMsgPhone==null||TextUtils.isEmpty(norMsgPhone)){
			Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
		}else if (!RegexUtil.match("^1[\\d]{10}$",norMsgPhone)){
			Toast.makeText(this,"手机号格式不正确",Toast.LENGTH_SHORT).show();
		}else
			//正则暂时不向往判断联系人性别,出生年月,证件号

		valid=true;
		return valid;
	}

	//选择乘客性别
	private void initSelectSex() {
		// A new popup is built on each click, and itemsOnClick gets its button clicks.
		mSelectSexPopupWindow = new SelectSexPopupWindow(this, itemsOnClick);
		//显示窗口
		mSelectSexPopupWindow.showAtLocation((View) this.findViewById(R.id.findPassLinear2), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
	}

	/**
	 * Handles only btnOkSex: it closes the popup and copies the clicked view's tag string into the
	 * sex label, which initSaveNorMalMsg later maps to the code.
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btnOkSex:
					mSelectSexPopupWindow.dismiss();
					String sexName = (String) v.getTag();
					norMalMsgSexTextView.setText("" + sexName);

					break;
				default:
					break;
			}


		}
	};

	//设置旅客出生年月
	private void initSelectBirth() {

		// The listener is replaced on each open, so only the latest one fires.
		mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				// The picked date is formatted as yyyy-MM-dd, so 2 March 1990 becomes 1990-03-02,
				// and it is sent unchanged as the birthday.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
				String birthCur = simpleDateFormat.format(date);
				norMalMsgBirthTextView.setText(birthCur);
			}
		});
		mTimePickerView.show();
	}

}
