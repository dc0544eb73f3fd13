/*
 * Lets the user pick a city from the device's current location, a fixed grid of six hot cities, or
 * a searchable list sorted by pinyin, and returns it to the caller as an activity result. The list
 * comes from a static entity held by NewIndexActivity. When that list is null, ParseXmlTask reads
 * the raw regions XML off the UI thread, sorts it and stores it back there, so later openings skip
 * the parse. Each selection path sets morenLocaTe, highlights its own choice, clears the other
 * highlights and then calls citySelected. citySelected looks the name up in the cached list and
 * finishes with result code 210, 211 or 213, chosen by the launching intent's action.
 */
package com.selvonix.woyuehui.index.locaactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.promeg.pinyinhelper.Pinyin;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.HotCityAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.LocaCountyEntity;
import com.selvonix.woyuehui.index.locacity.adapter.CityListAdapter;
import com.selvonix.woyuehui.index.locacity.bean.CityEntity;
import com.selvonix.woyuehui.index.locacity.utils.CharacterParser;
import com.selvonix.woyuehui.index.locacity.view.SideBar;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Also serves as the AMap location listener, so location fixes arrive in onLocationChanged for as
 * long as the client runs.
 */
public class LocaActivity extends BaseActivity implements AMapLocationListener {


    /**
     * The views up to sideBar are assigned again by findViewById in initView, using the same ids
     * that ButterKnife binds below.
     */
    private TextView hintTv;
    private ListView listView;
    private SideBar sideBar;
    /**
     * Stays null until showListView runs, which may happen only after ParseXmlTask finishes; the
     * search watcher checks for null for this reason.
     */
    private CityListAdapter adapter;
    private ProgressDialog pd;
    /**
     * Filled and sorted by ParseXmlTask on the background thread, and only handed to the adapter
     * in onPostExecute on the UI thread.
     */
    private List<CityEntity> list = new ArrayList<>();

    private LocaCountyEntity locaCountyEntity;
    private List<CityEntity> countyBeenLists;
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.centerHintTv)
    TextView centerHintTv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.lineHotCity)
    LinearLayout lineHotCity;
    @BindView(R.id.hotGrideView)
    GridView hotGrideView;
    /**
     * Action of the launching intent; citySelected compares it to pick the result code.
     */
    private String action;
    @BindView(R.id.morenLocaText)
    TextView morenLocaText;
    @BindView(R.id.locaItem1)
    LinearLayout locaItem1;
    @BindView(R.id.morenLocaProgressBar)
    ProgressBar morenLocaProgressBar;
    @BindView(R.id.locaItem2)
    LinearLayout locaItem2;

    /**
     * The city name and coordinates from the latest location fix; the coordinates sent back come
     * from the matched list entry instead.
     */
    private String city;
    private double latitude, longitude;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * The name of the city currently chosen; citySelected reads it, and null or empty means
     * nothing is chosen yet.
     */
    private String morenLocaTe;
    /**
     * Id of the last list entry whose name matched, sent back under the "cityCode" extra.
     */
    private int CityId = 0;
    /**
     * Fixed hot city names; a position in this list is the same as the position in hotCityAdapter.
     */
    private List<String> hotCitys;
    private HotCityAdapter hotCityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_loca);
        ButterKnife.bind(this);
        // Reads the list cached by an earlier parse; null here makes initView start the XML parse.
        countyBeenLists = NewIndexActivity.locaCountyEntity.getCityEntities();
        initView(countyBeenLists);
        toolbarLeftImg.setImageResource(R.mipmap.close_white);
        toolbarCenterText.setText("选择城市");
        toolbarCenterText.setTextColor(Color.WHITE);
        toolbarRightText.setText("确定");
        toolbarRightText.setTextColor(Color.WHITE);
        toolbarRightText.setVisibility(View.VISIBLE);
        // Until the first location fix arrives, the progress bar is shown in place of the
        // located-city button.
        morenLocaText.setVisibility(View.GONE);
        morenLocaProgressBar.setVisibility(View.VISIBLE);
        locaCountyEntity = new LocaCountyEntity();
        initHotCity();
        initLocation();

        // Choosing the located city sets both adapter indexes to Integer.MAX_VALUE, the value used
        // here to mean no item is selected, so only the located-city button stays highlighted.
        morenLocaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morenLocaTe = morenLocaText.getText()+"".trim();
                morenLocaText.setBackgroundResource(R.drawable.loginselectorlocagreen);
                morenLocaText.setTextColor(Color.WHITE);
                hotCityAdapter.index = Integer.MAX_VALUE;
                hotCityAdapter.notifyDataSetChanged();
                adapter.index = Integer.MAX_VALUE;
                adapter.notifyDataSetChanged();
                citySelected();
            }
        });

        // The action is stored now and only read when a city is chosen.
        Intent intent=getIntent();
         action = intent.getAction();
        if (action != null && !TextUtils.isEmpty(action) && !action.equals("btnwholedayLoca")) {
            if (action.equals("temdayloca")) {
            }
        }
    }

    /**
     * Builds the six-city grid; a tap stores the tapped city, resets the located-city button to
     * its unselected look, clears the list highlight and selects at once.
     */
    private void initHotCity() {
        hotCitys = new ArrayList<>();
        hotCitys.clear();
        hotCitys.add("成都市");
        hotCitys.add("北京市");
        hotCitys.add("上海市");
        hotCitys.add("广州市");
        hotCitys.add("深圳市");
        hotCitys.add("天津市");
        hotCityAdapter = new HotCityAdapter(LocaActivity.this, hotCitys);
        hotGrideView.setAdapter(hotCityAdapter);
        hotGrideView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView hotCityText = (TextView) view.findViewById(R.id.hotCityText);
                morenLocaTe = hotCityText.getText() + "".trim();
                // Setting the index and notifying makes the adapter redraw with the tapped cell
                // marked.
                hotCityAdapter.index = position;
                hotCityAdapter.notifyDataSetChanged();
                morenLocaText.setBackgroundResource(R.drawable.loginselectorlocawhite);
                morenLocaText.setTextColor(Color.BLACK);
                adapter.index = Integer.MAX_VALUE;
                adapter.notifyDataSetChanged();
                // Reads the name by position from hotCitys, so the chosen value is the stored name
                // rather than the cell's text.
                morenLocaTe = hotCitys.get(hotCityAdapter.index);
                if (adapter.index != Integer.MAX_VALUE) {
                    morenLocaTe = adapter.getItem(adapter.index).getCityStr();
                }
                citySelected();
            }
        });
    }

    /**
     * Starts continuous high-accuracy location with address data, because setOnceLocation(false)
     * keeps fixes coming until onDestroy stops the client.
     */
    private void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
// 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息
        mLocationOption.setOnceLocation(false);//设置是否只定位一次
        mLocationOption.setWifiActiveScan(true);//设置是否强制刷新WIFI
// 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each non-null fix shows the located-city button and hides the progress bar; the text
        // changes only when the fix carries a city name.
        if (aMapLocation != null) {
            city = aMapLocation.getCity();
            aMapLocation.getCityCode();
            aMapLocation.getAdCode();
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            morenLocaText.setVisibility(View.VISIBLE);
            // If a fix has no city name, the button shows its previous text.
            if (!TextUtils.isEmpty(city)) {
                morenLocaText.setText(city+"");
            }
            morenLocaProgressBar.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // Stopping and destroying the client here ends the repeated updates started in
        // initLocation.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Fills the list from the cached entries, or starts the parse when there are none, then wires
     * up search, focus and side bar handling.
     */
    private void initView(List<CityEntity> countyBeenListsCur) {
        hintTv = (TextView) findViewById(R.id.centerHintTv);
        searchEt = (EditText) findViewById(R.id.searchEt);
        listView = (ListView) findViewById(R.id.listview);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        lineHotCity = (LinearLayout) findViewById(R.id.lineHotCity);

        if (countyBeenListsCur == null) {
            new ParseXmlTask().execute();
        } else {
            showListView(countyBeenListsCur);
        }

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the adapter exists does nothing; an empty query restores the full
                // data and any other text filters through queryData.
                if (adapter != null) {
                    int len = s.length();
                    if (len == 0) {
                        adapter.resetData();
                    } else if (len > 0) {
                        adapter.queryData(s.toString());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the search box has focus, the hot city block is hidden to leave room for
                // the filtered list.
                if (hasFocus) {
                    lineHotCity.setVisibility(View.GONE);
                } else {
                    lineHotCity.setVisibility(View.VISIBLE);
                }
            }
        });

        sideBar.setOnSelectListener(new SideBar.OnSelectListener() {
            @Override
            public void onSelect(String s) {
                hintTv.setVisibility(View.VISIBLE);
                hintTv.setText(s);

                // "#" jumps to the top of the list. A letter is turned into an offset from 'A',
                // for example 'C' is 67 minus 65, giving 2, and the adapter maps that offset to
                // the first row to show.
                if ("#".equals(s)) {
                    listView.setSelection(0);
                } else {
                    char[] chars = s.toCharArray();
                    int section = chars[0];
                    int pos = adapter.getPositionForSection(section - 'A');
                    listView.setSelection(pos);
                }
            }

            @Override
            public void onMoveUp(String s) {
                // Releasing the side bar hides the large letter hint again.
                hintTv.setVisibility(View.GONE);
                hintTv.setText(s);
            }
        });

    }

    /**
     * Builds a new adapter for the given list; a row tap marks that row, resets the located-city
     * button and the hot city highlight, then selects the row's city name.
     */
    private void showListView(List<CityEntity> list) {
        adapter = new CityListAdapter(this, list, R.layout.list_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.index = position;
                adapter.notifyDataSetChanged();
                morenLocaText.setBackgroundResource(R.drawable.loginselectorlocawhite);
                morenLocaText.setTextColor(Color.BLACK);
                hotCityAdapter.index = Integer.MAX_VALUE;
                hotCityAdapter.notifyDataSetChanged();
                morenLocaTe = adapter.getItem(position).getCityStr();
                citySelected();
            }
        });
    }

    /**
     * Sorts by the full pinyin of each name joined with no separator, using String.compareTo. For
     * example, 北 starts with B and 成 with C, so 北京市 comes before 成都市.
     */
    private Comparator<CityEntity> comparator = new Comparator<CityEntity>() {
        @Override
        public int compare(CityEntity lhs, CityEntity rhs) {
            String lhsName = lhs.getCityStr();
            String rhsName = rhs.getCityStr();
            String lhsPinyin = Pinyin.toPinyin(lhsName, "");
            String rhsPinyin = Pinyin.toPinyin(rhsName, "");
            int index = lhsPinyin.compareTo(rhsPinyin);
            return index;
        }
    };


    /**
     * The left icon closes with no result set. The right text confirms the current choice: a hot
     * city selection is applied first, and a list selection then overrides it.
     */
    @OnClick({R.id.toolbarLeftImg, R.id.toolbarRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.toolbarRightText:
                // If neither adapter has a selection, morenLocaTe keeps whatever an earlier tap on
                // the located-city button set, or stays null.
                if (hotCityAdapter.index != Integer.MAX_VALUE) {
                    morenLocaTe = hotCitys.get(hotCityAdapter.index);
                }
                if (adapter.index != Integer.MAX_VALUE) {
                    morenLocaTe = adapter.getItem(adapter.index).getCityStr();
                }
                citySelected();
                break;
        }
    }

    /**
     * Needs a non-empty name and a non-empty cached list, otherwise it shows a toast or returns
     * without finishing.
     */
    private void citySelected() {
        if (morenLocaTe == null || TextUtils.isEmpty(morenLocaTe)) {
            ToastUtil.showShort(LocaActivity.this, "选择城市为空，请重新选择");
            return;
        }
        // Reads the cached list again, because it may have been filled by ParseXmlTask after
        // onCreate ran.
        countyBeenLists = NewIndexActivity.locaCountyEntity.getCityEntities();
        if (countyBeenLists.size() <= 0) {
            return;
        }
        for (int i = 0; i < countyBeenLists.size(); i++) {
            CityEntity cityEntity = countyBeenLists.get(i);
            // The match needs exact string equality. For example, a located city of 成都市 is found
            // only if a list entry's name is exactly 成都市.
            if (morenLocaTe.equals(cityEntity.getCityStr())) {
                CityId = cityEntity.getId();
                // These locals shadow the fields, so the coordinates returned are the list
                // entry's, not the latest location fix.
                double latitude = cityEntity.getLatitude();
                double longitude = cityEntity.getLongitude();
                // Each known action gets its own result code with the same extras: 210 for
                // "btnwholedayLoca", 211 for "temdayloca" and 213 for "special".
                if (action.equals("btnwholedayLoca")) {
                    Intent intent = new Intent(LocaActivity.this, NewIndexActivity.class);
                    intent.putExtra("locaCity", morenLocaTe);
                    intent.putExtra("cityCode", CityId);
                    intent.putExtra("latitude2", latitude);
                    intent.putExtra("longitude2", longitude);
                    LocaActivity.this.setResult(210, intent);
                    LocaActivity.this.finish();
                } else if (action.equals("temdayloca")) {
                    Intent intent = new Intent(LocaActivity.this, NewIndexActivity.class);
                    intent.putExtra("locaCity", morenLocaTe);
                    intent.putExtra("cityCode", CityId);
                    intent.putExtra("latitude2", latitude);
                    intent.putExtra("longitude2", longitude);
                    LocaActivity.this.setResult(211, intent);
                    LocaActivity.this.finish();
                } else if (action.equals("special")) {
                    Intent intent = new Intent(LocaActivity.this, NewIndexActivity.class);
                    intent.putExtra("locaCity", morenLocaTe);
                    intent.putExtra("cityCode", CityId);
                    Log.i("LocaActivity", "cityCode=CityId=" + CityId);
                    intent.putExtra("latitude2", latitude);
                    intent.putExtra("longitude2", longitude);
                    LocaActivity.this.setResult(213, intent);
                    LocaActivity.this.finish();
                }
            }
        }
    }

    /**
     * Parses the raw regions XML into CityEntity records in the background, keeping only entries
     * whose name passes the filter, then shows them and caches them in the static entity.
     */
    private class ParseXmlTask extends AsyncTask<Void, Void, Void> {

        private XmlPullParser pullParser;
        private List<CityEntity> cityEntities = new ArrayList<>();
        private CityEntity cityEntity;
        private String name;
        private InputStream is;

        /**
         * Runs on the UI thread: it opens the raw resource, points the pull parser at it as UTF-8
         * and shows the progress dialog before the background work starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pullParser = Xml.newPullParser();
            is = getResources().openRawResource(R.raw.regions);
            try {
                pullParser.setInput(is, "UTF-8");
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            showProgress(null);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Starting from END_DOCUMENT means that if reading the first event fails, the loop is
            // skipped and the list stays empty.
            int eventType = XmlPullParser.END_DOCUMENT;
            try {
                eventType = pullParser.getEventType();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String startTag = pullParser.getName();
                        // Each RECORD start creates a fresh entity, and the child tags below fill
                        // it in.
                        if ("RECORD".equals(startTag)) {
                            cityEntity = new CityEntity();
                        } else if ("id".equals(startTag)) {
                            try {
                                // nextText reads the element's text and moves the parser to its
                                // end tag, so the outer loop carries on after the element.
                                int id = Integer.parseInt(pullParser.nextText().trim());
                                cityEntity.setId(id);
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if ("parent_id".equals(startTag)) {
                            try {
                                int parent_id = Integer.parseInt(pullParser.nextText().trim());
                                cityEntity.setParent_id(parent_id);
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if ("level".equals(startTag)) {
                            try {
                                int level = Integer.parseInt(pullParser.nextText().trim());
                                cityEntity.setLevel(level);
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if ("name".equals(startTag)) {
                            name = null;
                            try {
                                name = pullParser.nextText().trim();
                                if (!name.equals("市辖区") && !name.contains("省") && !TextUtils.isEmpty(name) && name.length() > 0) {
                                    cityEntity.setCityStr(name);
                                    // The sort letter comes from the pinyin of the name's first
                                    // character only.
                                    String substring = cityEntity.getCityStr().substring(0, 1);
                                    CharacterParser characterParser = CharacterParser.getInstance();
                                    String sortString = characterParser.getPinYinSpelling(substring);
                                    // The existing comment depends on an ASCII offset of 32, for
                                    // example 'c' (99) becomes 'C' (67), so the first pinyin
                                    // character is assumed to be lower case.
                                    char charAt = sortString.charAt(0);
                                    // lower-case to upper-case letter
                                    cityEntity.setFirstLetter((char) (charAt - 32));
                                }
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if ("pinyin".equals(startTag)) {
                            try {
                                // The full pinyin text is read only to move the parser past the
                                // element; its value is discarded.
                                pullParser.nextText().trim();
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if ("pinyin_lite".equals(startTag)) {
                            try {
                                String pinyin_lite = pullParser.nextText().trim();
                                // Applies the same name filter as the name tag, so skipped records
                                // never get these fields.
                                if (!name.equals("市辖区") && !name.contains("省") && !TextUtils.isEmpty(name) && name.length() > 0) {
                                    cityEntity.setPinyin_lite(pinyin_lite);
                                }
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if ("longitude".equals(startTag)) {
                            try {
                                double longitude = Double.parseDouble(pullParser.nextText().trim());
                                if (!name.equals("市辖区") && !name.contains("省") && !TextUtils.isEmpty(name) && name.length() > 0) {
                                    cityEntity.setLongitude(longitude);
                                }
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if ("latitude".equals(startTag)) {
                            try {
                                double latitude = Double.parseDouble(pullParser.nextText().trim());
                                if (!name.equals("市辖区") && !name.contains("省") && !TextUtils.isEmpty(name) && name.length() > 0) {
                                    cityEntity.setLatitude(latitude);
                                }
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endTag = pullParser.getName();
                        // A record is added at its end tag only if an entity exists and its name
                        // passed the filter.
                        if ("RECORD".equals(endTag)) {
                            if (cityEntity!=null && name!=null && name.length() > 0&&!name.equals("市辖区") && !name.contains("省") && !TextUtils.isEmpty(name) && name.length() > 0) {
                                cityEntities.add(cityEntity);
                            }
                        }
                        break;
                }
                try {
                    // A failure while advancing is only printed and the loop continues with the
                    // last event type.
                    eventType = pullParser.next();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Appends the parsed entries to the activity's list and sorts them with the pinyin
            // comparator, still off the UI thread.
            if (cityEntities != null) {
                for (CityEntity cityEntity : cityEntities) {
                    list.add(cityEntity);
                }
                Collections.sort(list, comparator);
            }
            return null;
        }


        /**
         * Runs on the UI thread: it dismisses the dialog, shows the sorted list and caches it so
         * the next opening reads it in onCreate and skips the parse.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dismissDialog();
            showListView(list);
            NewIndexActivity.locaCountyEntity.setCityEntities(list);
        }
    }

}
