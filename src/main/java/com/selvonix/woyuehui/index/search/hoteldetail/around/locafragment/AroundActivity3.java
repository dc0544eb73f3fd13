/*
 * Shows a map around a hotel whose coordinates, name, address and region come from the launching
 * intent, draws a route from the device's position to the hotel, and lists nearby places by
 * category. A tab bar switches between the route panel (tab 0) and a list of food, shopping or
 * sights (tabs 1 to 3). Each route button starts an asynchronous AMap route search. Its callback
 * clears the map, redraws the hotel marker and draws an overlay. Positions reach the map through
 * the LocationSource pair activate/onLocationChanged, and the first good position starts a default
 * walking route. POI results fill one list that backs both the list adapter and the numbered
 * markers, and a dialog hands navigation off to an installed Baidu Map or AMap app.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.around.locafragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.AroundAdapter;
import com.selvonix.woyuehui.adapter.FoodsHotelListViewAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.around.fragment.overlay.AMapUtil;
import com.selvonix.woyuehui.index.search.hoteldetail.around.fragment.overlay.BusRouteOverlay;
import com.selvonix.woyuehui.index.search.hoteldetail.around.fragment.overlay.DrivingRouteOverlay;
import com.selvonix.woyuehui.index.search.hoteldetail.around.fragment.overlay.RideRouteOverlay;
import com.selvonix.woyuehui.index.search.hoteldetail.around.fragment.overlay.WalkRouteOverlay;
import com.selvonix.woyuehui.utils.Common;
import com.selvonix.woyuehui.utils.CustomDialog;
import com.selvonix.woyuehui.utils.GCJ02_BD09;
import com.selvonix.woyuehui.utils.ToastUtil;
import com.selvonix.woyuehui.utils.canvastextonmarker.CanvasTextOnMarkerUtils;
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 周边服务activity
 * 导航，可以一键导航：需要设备安装了百度、高德地图才行
 */
public class AroundActivity3 extends BaseActivity
        implements LocationSource,
        AMapLocationListener,
        AMap.OnMarkerClickListener,
        RouteSearch.OnRouteSearchListener,
        AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener, PoiSearch.OnPoiSearchListener {

    /**
     * Every annotated view below is injected by ButterKnife.bind in onCreate, so none of them may
     * be touched before that call.
     */
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.AroundTabLayout)
    TabLayout AroundTabLayout;
    @BindView(R.id.findPassLinear2)
    StatusRelativeLayout findPassLinear2;
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.onWalk)
    LinearLayout onWalk;
    @BindView(R.id.onDrive)
    LinearLayout onDrive;
    @BindView(R.id.onWalkText)
    TextView onWalkText;
    @BindView(R.id.onDriveText)
    TextView onDriveText;
    @BindView(R.id.onBus)
    LinearLayout onBus;
    @BindView(R.id.onBusText)
    TextView onBusText;
    @BindView(R.id.onRide)
    LinearLayout onRide;
    @BindView(R.id.onRideText)
    TextView onRideText;
    @BindView(R.id.locationImgLinear)
    LinearLayout locationImgLinear;
    @BindView(R.id.locaLinear)
    LinearLayout locaLinear;
    @BindView(R.id.searchItemLinear)
    LinearLayout searchItemLinear;

    /**
     * Tab titles in position order; the cases 0 to 3 in initSelectedTab depend on this order, and
     * the search keywords in cases 1 to 3 repeat titles 1 to 3.
     */
    private String[] tabs = {"位置", "美食", "购物", "景点"};
    private List<Fragment> fragments = new ArrayList<>();
    private AroundAdapter aroundAdapter;
    private FragmentManager mSupportFragmentManager;
    @BindView(R.id.locationImg)
    ImageView locationImg;
    @BindView(R.id.foodsMarkerHotelListView)
    ListView foodsMarkerHotelListView;

    //----------------------------------------------定位---------------------------------------------
    private AMap aMap;
    /**
     * Accuracy circle colours; setupLocationStyle applies them and then overwrites both with fully
     * transparent colours, so the circle is drawn invisible.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private MyLocationStyle myLocationStyle;
    /**
     * Position of the last successful location result, written only by onLocationChanged;
     * initLocation re-centres on it when a result already exists.
     */
    private LatLng latLng;
    /**
     * True until the next successful location result is handled; that result centres the camera
     * and starts the default walking route. Selecting tab 0 sets it back to true so the next
     * result does this again.
     */
    private boolean isFirstLoc = true;
    /**
     * Coordinates of the last good location result; searchRouteResult builds the route start point
     * from these two fields.
     */
    private double latitude;
    private double longitude;
    private UiSettings uiSettings;
    //定位
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Last successful location result, null until one arrives; searchRouteResult and initLocation
     * treat null here as having no start position yet.
     */
    private AMapLocation mLocation;
    /**
     * Listener the map hands to activate once my-location is enabled. onLocationChanged drops
     * every result while it is null, and deactivate clears it.
     */
    private OnLocationChangedListener mListener;

    /**
     * 酒店位置坐标，用作路线终点和导航目的地
     */
    private LatLng mEndlatLngLoc;
    /**
     * Hotel data copied from the intent extras in onCreate; they keep 0 or null when the intent
     * action does not match. initMapView may later rewrite the address with a line break.
     */
    private double hotelLatitudeLast;
    private double hotelLongitudeLast;
    private String hotelNameLast;
    private String hotelAddressLast;
    /**
     * The hotel marker added most recently. It carries the string tag "markerLoc", which
     * onMarkerClick uses to tell it apart from POI markers, whose tag is a PoiItem.
     */
    private Marker markerLoc;
    private MarkerOptions markerOption;

    //--------------------------------------------路线----------------------------------------------
    private final int ROUTE_TYPE_BUS = 1;
    private final int ROUTE_TYPE_DRIVE = 2;
    private final int ROUTE_TYPE_WALK = 3;
    private final int ROUTE_TYPE_RIDE = 4;
    /**
     * Route endpoints for the search services. The end point is the hotel and also the centre of
     * every POI search. The start point is rebuilt from the latest location on each route search.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    private BusRouteResult mBusRouteResult;
    private DriveRouteResult mDriveRouteResult;
    private WalkRouteResult mWalkRouteResult;
    private RideRouteResult mRideRouteResult;
    private RouteSearch mRouteSearch;
    /**
     * City reported by the latest good location result; it is passed to the bus query and stays
     * null until a result supplies it.
     */
    private String city;
    //自定义Dialog
    private CustomDialog customDialog;
    /**
     * Region from the intent, used as the search area of the POI query in doSearchQuery.
     */
    private String region_name;

    @BindView(R.id.buttonNavigation)
    Button buttonNavigation;
    @BindView(R.id.buttonItemRel)
    RelativeLayout buttonItemRel;

    /**
     * The hotel extras are read before initMapView, because the map setup builds the hotel marker
     * from them. No location request is started here; the first one comes from onResume.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_around);
        // Binding has to follow setContentView so the annotated fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        //页面初始化样式，控件初始化
        toolbarCenterText.setText("周边服务");
        // Walking is the default route mode, so its button starts filled with white text while the
        // other three show orange text on a transparent background; onViewClicked applies the same
        // pattern for whichever mode is chosen.
        onWalk.setBackgroundResource(R.drawable.aroundlocashapeleft);
        onWalkText.setTextColor(Color.argb(255, 255, 255, 255));
        onDrive.setBackgroundColor(0);
        onDriveText.setTextColor(getResources().getColor(R.color.orange));
        onBus.setBackgroundColor(0);
        onBusText.setTextColor(getResources().getColor(R.color.orange));
        onRide.setBackgroundColor(0);
        onRideText.setTextColor(getResources().getColor(R.color.orange));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        //接回传
        Intent intent = getIntent();
        final String action = intent.getAction();
        // Only the hotel-detail action supplies coordinates. With any other action mEndPoint and
        // mEndlatLngLoc stay null, and the marker code in initMapView depends on them. Missing
        // coordinate extras fall back to 0.
        if (action != null && !TextUtils.isEmpty(action) && action.equals("hotelDeatilAround")) {
            hotelLatitudeLast = intent.getDoubleExtra("hotelLatitudeLast", 0);
            hotelLongitudeLast = intent.getDoubleExtra("hotelLongitudeLast", 0);
            hotelNameLast = intent.getStringExtra("hotelNameLast");
            hotelAddressLast = intent.getStringExtra("hotelAddressLast");
            region_name = intent.getStringExtra("region_name");
            Log.i("Ruby_start", "hotelLatitudeLast:" + hotelLatitudeLast + ",hotelLongitudeLast" + hotelLongitudeLast);
            // Both point types are built from the same coordinates: LatLonPoint for the route and
            // POI search services, LatLng for map markers and camera moves.
            mEndPoint = new LatLonPoint(hotelLatitudeLast, hotelLongitudeLast);
            mEndlatLngLoc = new LatLng(hotelLatitudeLast, hotelLongitudeLast);
        }
        //先初始化地图
        initMapView(bundle);
        //tap布局添加Tab
        AroundTabLayout.addTab(AroundTabLayout.newTab().setText(tabs[0]));
        AroundTabLayout.addTab(AroundTabLayout.newTab().setText(tabs[1]));
        AroundTabLayout.addTab(AroundTabLayout.newTab().setText(tabs[2]));
        AroundTabLayout.addTab(AroundTabLayout.newTab().setText(tabs[3]));
        //设置Tab文字，默认选中第一个
        AroundTabLayout.getTabAt(0).setText(tabs[0]);
        AroundTabLayout.getTabAt(1).setText(tabs[1]);
        AroundTabLayout.getTabAt(2).setText(tabs[2]);
        AroundTabLayout.getTabAt(3).setText(tabs[3]);
        // The four tabs are added in the order of the tabs array, so each position matches a case
        // in initSelectedTab. Tab 0 is selected here, before the listener below is registered, so
        // the route panel shows without running initSelectedTab.
        AroundTabLayout.getTabAt(0).select();
        locaLinear.setVisibility(View.VISIBLE);
        searchItemLinear.setVisibility(View.GONE);

        onWalk.setBackgroundResource(R.drawable.aroundlocashapeleft);
        onWalkText.setTextColor(Color.argb(255, 255, 255, 255));
        onDrive.setBackgroundColor(0);
        onDriveText.setTextColor(getResources().getColor(R.color.orange));
        onBus.setBackgroundColor(0);
        onBusText.setTextColor(getResources().getColor(R.color.orange));
        onRide.setBackgroundColor(0);
        onRideText.setTextColor(getResources().getColor(R.color.orange));
        //监听
        AroundTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Every new selection, including a return to tab 0, goes through initSelectedTab.
            // Reselecting the current tab does nothing, so it neither reruns a search nor
            // re-centres the map.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                initSelectedTab(position);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * 页面显示设置
     * @param bundle
     */
    private void initMapView(Bundle bundle) {
        // The null check makes this setup run only once. MapView.onCreate receives the bundle the
        // activity got so that it can restore its own state.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mMapView.onCreate(bundle);// 此方法必须调用
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

            // The info window layout is filled and turned into a bitmap for the marker icon, but
            // setIcon below replaces it with the place image. The marker therefore shows that
            // image, while its title and snippet feed the default info window.
            View view = LayoutInflater.from(this).inflate(R.layout.infowindow, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(hotelNameLast);
            TextView content = (TextView) view.findViewById(R.id.content);
            content.setText(hotelAddressLast);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            //获取到屏幕的宽度
            int scrWidth = this.getScrWidth();
            // The address is split after a character count equal to one tenth of the sp width left
            // once 90 dp is taken off each side. Example: a 1080 px screen at density 3 gives 1080
            // − 540 = 540 px, and px2sp turns that into 540 / 3 + 0.5, or 180, so an address
            // longer than 18 characters gets a break after the 18th. This runs after the view
            // above was filled, so only the snippet and later markers see the break.
            // hotelAddressLast must not be null here.
            if (hotelAddressLast.length() > px2sp(AroundActivity3.this, scrWidth - (dp2px(90) * 2)) / 10) {
                String hotelAddressLastq = hotelAddressLast.substring(0, px2sp(AroundActivity3.this, scrWidth - (dp2px(90) * 2)) / 10);
                String hotelAddressLasth = hotelAddressLast.substring(px2sp(AroundActivity3.this, scrWidth - (dp2px(90) * 2)) / 10, hotelAddressLast.length());
                hotelAddressLast = hotelAddressLastq + "\n" + hotelAddressLasth;
            }
            markerOption = new MarkerOptions()
                    .icon(bitmapDescriptor)
                    .position(mEndlatLngLoc)
                    .title(hotelNameLast)
                    .snippet(hotelAddressLast)
                    .draggable(true);
            markerLoc = aMap.addMarker(markerOption);
            markerLoc.setIcon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.city_place)));
            // This tag string is what onMarkerClick compares against to recognise the hotel
            // marker.
            markerLoc.setObject("markerLoc");
            uiSettings = aMap.getUiSettings();
            uiSettings.setLogoPosition(-100);

            // With this activity registered as the location source, enabling my-location makes the
            // map call activate with the listener that onLocationChanged later feeds.
            aMap.setLocationSource(this);// 设置定位监听
            uiSettings.setMyLocationButtonEnabled(false);//显示定位按钮，false则不显示
            aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
            uiSettings.setZoomControlsEnabled(false);//隐藏缩放控件
            setUpMap();
            /**
             * 设置点击事件
             */
            aMap.setOnMarkerClickListener(this);
            aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
            aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
            // The route search object is created only here, so searchRouteResult depends on
            // initMapView having run. All four route callbacks arrive in this activity.
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
        }
    }

    /**
     * Reapplies the my-location settings and style. Each route callback calls it again after
     * aMap.clear, right after re-adding the hotel marker.
     */
    private void setUpMap() {

        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        setupLocationStyle();
    }

    /**
     * 定位蓝点样式
     */
    private void setupLocationStyle() {
        // A fresh style object is built on each call and handed to the map; the field of the same
        // name is left untouched.
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
        myLocationStyle.myLocationType(1);
        // The interval is given in milliseconds.
        myLocationStyle.interval(2000);
        // These transparent colours replace the stroke and fill set a few lines above, so only the
        // location icon stays visible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * True while the route tab is showing. onMarkerClick reads it to bring back the matching panel
     * after a camera move has hidden the POI panel.
     */
    private boolean isTab0 = true;

    /**
     * 设置点击某一项Tap首次跳转页面
     *
     * @param position
     */
    private void initSelectedTab(int position) {
        // Tab 0 shows the route panel, resets the walking highlight and requests a new location.
        // Because isFirstLoc is reset, the result of that request redraws the walking route. Tabs
        // 1 to 3 follow one shared pattern and differ only in their search keyword.
        switch (position) {
            case 0:
                isTab0 = true;
                locaLinear.setVisibility(View.VISIBLE);
                searchItemLinear.setVisibility(View.GONE);
                isFirstLoc = true;
                onWalk.setBackgroundResource(R.drawable.aroundlocashapeleft);
                onWalkText.setTextColor(Color.argb(255, 255, 255, 255));
                onDrive.setBackgroundColor(0);
                onDriveText.setTextColor(getResources().getColor(R.color.orange));
                onBus.setBackgroundColor(0);
                onBusText.setTextColor(getResources().getColor(R.color.orange));
                onRide.setBackgroundColor(0);
                onRideText.setTextColor(getResources().getColor(R.color.orange));
                initLocation();

                break;
            case 1:
                isTab0 = false;
                locaLinear.setVisibility(View.GONE);
                searchItemLinear.setVisibility(View.VISIBLE);
                // Any camera move hides the POI list panel so the map is not covered; a marker tap
                // shows it again. The listener stays registered after a return to tab 0, where
                // that panel is already hidden.
                aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        searchItemLinear.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    }
                });
                // 设置adapter
                poiItems0 = new ArrayList<>();
                // A new empty list and adapter are made on every tab switch. onPoiSearched later
                // fills this same list in place, so the adapter sees the results without being
                // recreated.
                foodsHotelListViewAdapter = new FoodsHotelListViewAdapter(AroundActivity3.this, poiItems0);
                foodsMarkerHotelListView.setAdapter(foodsHotelListViewAdapter);
                foodsMarkerHotelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // selectIndex marks the highlighted row in the adapter; the marker holding
                        // the same POI is then highlighted too.
                        foodsHotelListViewAdapter.selectIndex = position;
                        foodsHotelListViewAdapter.notifyDataSetChanged();
                        LinearLayout fodshotellistitemlinear = (LinearLayout) view;
                        initfodshotellistitemlinear(fodshotellistitemlinear, position);
                    }
                });
                // The search runs asynchronously; its results arrive in onPoiSearched.
                doSearchQuery("美食");
                break;
            case 2:
                isTab0 = false;
                locaLinear.setVisibility(View.GONE);
                searchItemLinear.setVisibility(View.VISIBLE);
                aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        searchItemLinear.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    }
                });
                // 设置adapter
                poiItems0 = new ArrayList<>();
                foodsHotelListViewAdapter = new FoodsHotelListViewAdapter(AroundActivity3.this, poiItems0);
                foodsMarkerHotelListView.setAdapter(foodsHotelListViewAdapter);
                foodsMarkerHotelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        foodsHotelListViewAdapter.selectIndex = position;
                        foodsHotelListViewAdapter.notifyDataSetChanged();
                        LinearLayout fodshotellistitemlinear = (LinearLayout) view;
                        initfodshotellistitemlinear(fodshotellistitemlinear, position);
                    }
                });
                doSearchQuery("购物");
                break;
            case 3:
                isTab0 = false;
                locaLinear.setVisibility(View.GONE);
                searchItemLinear.setVisibility(View.VISIBLE);
                aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        searchItemLinear.setVisibility(View.GONE);

                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    }
                });
                // 设置adapter
                poiItems0 = new ArrayList<>();
                foodsHotelListViewAdapter = new FoodsHotelListViewAdapter(AroundActivity3.this, poiItems0);
                foodsMarkerHotelListView.setAdapter(foodsHotelListViewAdapter);
                foodsMarkerHotelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        foodsHotelListViewAdapter.selectIndex = position;
                        foodsHotelListViewAdapter.notifyDataSetChanged();
                        LinearLayout fodshotellistitemlinear = (LinearLayout) view;
                        initfodshotellistitemlinear(fodshotellistitemlinear, position);
                    }
                });
                doSearchQuery("景点");
                break;
        }
    }

    /**
     * Rows of the POI list. The adapter holds this same list object, and the markers in markerList
     * are built from its elements in order, so marker i belongs to row i.
     */
    private List<PoiItem> poiItems0;
    private FoodsHotelListViewAdapter foodsHotelListViewAdapter;

    /**
     * 定位
     */
    private void initLocation() {
        // Starts a single high-accuracy location request. An existing client is stopped and
        // destroyed first, so repeated calls from onResume, tab 0 and the locate button leave only
        // one client running.
        setUpMap();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        mlocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否开启wifi扫描，默认为true，如果设置为false会同时停止定位和主动刷新
        mLocationOption.setWifiActiveScan(true);

        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        // When a location is already known, the camera and blue dot are updated from it at once
        // instead of waiting for the new result. Another hotel marker is added on top of any hotel
        // marker already on the map.
        if (mListener != null && mLocation != null) {
            if (latLng != null) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                mListener.onLocationChanged(mLocation);// 显示系统小蓝点
                //  地点位置   Marker设置 Marker设置  Marker位置和图片切换
                View view = LayoutInflater.from(this).inflate(R.layout.infowindow, null);
                TextView title = (TextView) view.findViewById(R.id.title);
                title.setText(hotelNameLast);
                TextView content = (TextView) view.findViewById(R.id.content);
                content.setText(hotelAddressLast);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                markerOption = new MarkerOptions()
                        .icon(bitmapDescriptor)
                        .position(mEndlatLngLoc)
                        .title(hotelNameLast)
                        .snippet(hotelAddressLast)
                        .draggable(true);
                markerLoc = aMap.addMarker(markerOption);
                markerLoc.setIcon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(getResources(), R.mipmap.city_place)));
                markerLoc.setObject("markerLoc");
            }
        }
    }

    /**
     * Called by the map after my-location is enabled; the stored listener is the only path by
     * which location results reach the map's location display.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

        mListener = onLocationChangedListener;

    }

    /**
     * Results are dropped until the map has activated location. An error code of 0 counts as
     * success; any other code is shown in a toast together with its message.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                latLng = new LatLng(latitude, longitude);
                mLocation = aMapLocation;
                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));//首次定位定到当前位置
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    //解析定位结果
                    StringBuffer sb = new StringBuffer();
                    sb.append(aMapLocation.getCountry() + ","
                            + aMapLocation.getAddress()+ ","
                            + aMapLocation.getStreetNum() + ","
                            + aMapLocation.getLatitude() + ","
                            + aMapLocation.getLongitude());

                    // The flag is cleared so later results only update the position and the city.
                    // mLocation was set above, and searchRouteResult needs it for its start point,
                    // so that assignment has to come first.
                    isFirstLoc = false;
                    searchRouteResult(ROUTE_TYPE_WALK, 0);//初始化进来，首次定位成功，设置一个默认的步行路线

                }
                // The city is updated on every good result, not only on the first one.
                city = aMapLocation.getCity();
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Toast.makeText(AroundActivity3.this, errText, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Clearing the listener makes onLocationChanged ignore later results. The client is destroyed
     * and set to null, so initLocation builds a new one next time.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 生命周期函数
     */
    @Override
    public void onDestroy() {
        // MapView needs each lifecycle call passed on by hand: onCreate, onResume, onPause,
        // onSaveInstanceState and onDestroy are each forwarded in this class.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();//销毁定位客户端
        }
    }

    /**
     * A new location request starts on every resume. This also covers the first start, since
     * onCreate makes no request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        initLocation();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 根据交通方式切换
     *
     * @param view
     */
    @OnClick({R.id.toolbarLeftImg, R.id.onWalk, R.id.onDrive, R.id.onBus, R.id.onRide, R.id.locationImgLinear, R.id.buttonNavigation})
    public void onViewClicked(View view) {
        // Each mode button restyles all four so that only the chosen one is filled, then starts a
        // route search with mode 0. Walk and ride use shaped drawables for the two outer ends,
        // while drive and bus use a flat colour.
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.onWalk:
                onWalk.setBackgroundResource(R.drawable.aroundlocashapeleft);
                onWalkText.setTextColor(Color.argb(255, 255, 255, 255));
                onDrive.setBackgroundColor(0);
                onDriveText.setTextColor(getResources().getColor(R.color.orange));
                onBus.setBackgroundColor(0);
                onBusText.setTextColor(getResources().getColor(R.color.orange));
                onRide.setBackgroundColor(0);
                onRideText.setTextColor(getResources().getColor(R.color.orange));
                searchRouteResult(ROUTE_TYPE_WALK, 0);
                break;
            case R.id.onDrive:
                onWalk.setBackgroundResource(R.drawable.aroundlocashapeleft2);
                onWalkText.setTextColor(getResources().getColor(R.color.orange));
                onDrive.setBackgroundColor(getResources().getColor(R.color.orange));
                onDriveText.setTextColor(Color.argb(255, 255, 255, 255));
                onBus.setBackgroundColor(0);
                onBusText.setTextColor(getResources().getColor(R.color.orange));
                onRide.setBackgroundColor(0);
                onRideText.setTextColor(getResources().getColor(R.color.orange));
                searchRouteResult(ROUTE_TYPE_DRIVE, 0);
                break;
            case R.id.onBus:
                onWalk.setBackgroundResource(R.drawable.aroundlocashapeleft2);
                onWalkText.setTextColor(getResources().getColor(R.color.orange));
                onDrive.setBackgroundColor(0);
                onDriveText.setTextColor(getResources().getColor(R.color.orange));
                onBus.setBackgroundColor(getResources().getColor(R.color.orange));
                onBusText.setTextColor(Color.argb(255, 255, 255, 255));
                onRide.setBackgroundColor(0);
                onRideText.setTextColor(getResources().getColor(R.color.orange));
                searchRouteResult(ROUTE_TYPE_BUS, 0);

                break;
            case R.id.onRide:
                onWalk.setBackgroundResource(R.drawable.aroundlocashapeleft2);
                onWalkText.setTextColor(getResources().getColor(R.color.orange));
                onDrive.setBackgroundColor(0);
                onDriveText.setTextColor(getResources().getColor(R.color.orange));
                onBus.setBackgroundColor(0);
                onBusText.setTextColor(getResources().getColor(R.color.orange));
                onRide.setBackgroundResource(R.drawable.aroundlocashaperight);
                onRideText.setTextColor(Color.argb(255, 255, 255, 255));
                searchRouteResult(ROUTE_TYPE_RIDE, 0);
                break;
            // Reruns location; if a location is already known, initLocation re-centres on it at
            // once.
            case R.id.locationImgLinear:
                initLocation();
                break;
            case R.id.buttonNavigation:

//判断该手机是否安装了百度地图、高德地图
                if (customDialog == null) {
                    // The dialog and its three button handlers are wired only on first use; later
                    // clicks just show the same dialog again.
                    customDialog = new CustomDialog(AroundActivity3.this);
                    customDialog.setCancelButtion(new CustomDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setBaiduButtion(new CustomDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            // Common.isAvilible is given the app's package name; when it returns
                            // false, only a toast is shown.
                            if (Common.isAvilible(AroundActivity3.this, "com.baidu.BaiduMap")) {
                                //目的地坐标由高德坐标转换为百度坐标
                                GCJ02_BD09.Gps gps;
                                try {
                                    // The converter takes longitude first and latitude second, and
                                    // its result feeds the destination in the order latitude,
                                    // longitude.
                                    gps = GCJ02_BD09.gcj02_To_Bd09(hotelLongitudeLast, hotelLatitudeLast);
                                    double latitudeinputBD = gps.lat;
                                    double longitudeinputBD = gps.lon;
                                    Log.i("Ruby_navigation", "destination=latlng:" + latitudeinputBD + "," + longitudeinputBD + "|name:" + hotelNameLast);

                                    // Intent.getIntent parses the intent: URI, so the scheme and
                                    // package inside the string decide which app opens in driving
                                    // mode. A string that cannot be parsed throws
                                    // URISyntaxException, which is only printed.
                                    Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:" + latitudeinputBD + "," + longitudeinputBD + "|name:" + hotelNameLast + "&mode=driving&#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                    startActivity(intent);
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(AroundActivity3.this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    customDialog.setGaodeiButtion(new CustomDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            if (Common.isAvilible(AroundActivity3.this, "com.autonavi.minimap")) {
                                // Navigation here works by keyword: the URL-encoded hotel name is
                                // sent instead of coordinates. setPackage limits the VIEW intent
                                // to that app, and any exception from startActivity is printed.
                                try {
                                    //包名、目的地
                                    Intent intent = new Intent(
                                            "android.intent.action.VIEW",
                                            Uri.parse("androidamap://keywordNavi?sourceApplication=wooyh&keyword=" + Uri.encode(hotelNameLast) + "&style=2")
                                    );
                                    intent.setPackage("com.autonavi.minimap");
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(AroundActivity3.this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                }
                customDialog.show();


                break;
        }
    }

    /**
     * 从当前位置到酒店进行路线的查找
     *
     * @param routeType
     * @param mode
     */
    public void searchRouteResult(int routeType, int mode) {
        // Built from the last successful fix. Before any fix it is null.
        mStartPoint = mLocation != null ? new LatLonPoint(latitude, longitude) : null;
        // Without a start point nothing is searched and no progress dialog appears.
        if (mStartPoint == null) {
            Toast.makeText(AroundActivity3.this, "起点未设置", Toast.LENGTH_SHORT).show();
        } else {
            if (mEndPoint == null) {
                Toast.makeText(AroundActivity3.this, "终点未设置", Toast.LENGTH_SHORT).show();
            }
            // Each route callback dismisses the progress dialog as its first step, so every query
            // started below ends the dialog in its callback.
            showProgressDialog();
            final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    mStartPoint, mEndPoint);
            if (routeType == ROUTE_TYPE_BUS) {// 公交路径规划
                RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, mode,
                        city, 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
                mRouteSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
            } else if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                        null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
            } else if (routeType == ROUTE_TYPE_WALK) {// 步行路径规划
                RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
                mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
            } else if (routeType == ROUTE_TYPE_RIDE) {// 骑行路径规划
                RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, mode);
                mRouteSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
            }
        }
    }

    /**
     * Thin wrappers over the base activity's progress dialog: shown before a route query and
     * dismissed first in each route callback.
     */
    private void showProgressDialog() {
        showProgress(null);
    }

    private void dissmissProgressDialog() {
        dismissDialog();
    }

    /**
     * 在酒店位置添加Marker
     */
    public void initSetLoca() {
        // Re-adds the hotel marker at the intent coordinates after aMap.clear has removed it. It
        // needs mEndlatLngLoc, which only the hotel-detail intent sets.
        View view = LayoutInflater.from(this).inflate(R.layout.infowindow, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(hotelNameLast);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText(hotelAddressLast);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        markerOption = new MarkerOptions()
                .icon(bitmapDescriptor)
                .position(mEndlatLngLoc)
                .title(hotelNameLast)
                .snippet(hotelAddressLast)
                .draggable(true);
        markerLoc = aMap.addMarker(markerOption);
        markerLoc.setIcon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.city_place)));
        markerLoc.setObject("markerLoc");
    }

    /**
     * Every route callback clears the map, restores the hotel marker and location style, and only
     * then draws the new route, so switching modes never stacks overlays. Code 1000 counts as
     * success; any other code is shown as a raw number in a toast.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        dissmissProgressDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        initSetLoca();
        setUpMap();//加上myLocationStyle
        if (i == 1000) {
            if (busRouteResult != null && busRouteResult.getPaths() != null) {
                if (busRouteResult.getPaths().size() > 0) {
                    mBusRouteResult = busRouteResult;
                    final List<BusPath> busPaths = mBusRouteResult.getPaths();
                    // Only the first bus plan is drawn; no shortest-plan choice is made for buses.
                    BusRouteOverlay busRouteOverlay = new BusRouteOverlay(AroundActivity3.this,
                            aMap, busPaths.get(0),
                            mBusRouteResult.getStartPos(),
                            mBusRouteResult.getTargetPos());
                    busRouteOverlay.removeFromMap();
                    busRouteOverlay.addToMap();
                    busRouteOverlay.zoomToSpan();
                    //画布
                    View view = LayoutInflater.from(this).inflate(R.layout.infowindow, null);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setText(hotelNameLast);
                    TextView content = (TextView) view.findViewById(R.id.content);
                    content.setText(hotelAddressLast);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                    // A second hotel marker is placed at the target position reported by the route
                    // result; markerLoc now refers to it instead of the marker from initSetLoca.
                    markerOption = new MarkerOptions()
                            .icon(bitmapDescriptor)
                            .position(new LatLng(mBusRouteResult.getTargetPos().getLatitude(),
                                    mBusRouteResult.getTargetPos().getLongitude()))
                            .title(hotelNameLast)
                            .snippet(hotelAddressLast)
                            .draggable(true);
                    markerLoc = aMap.addMarker(markerOption);
                    markerLoc.setIcon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.mipmap.city_place)));
                    markerLoc.setObject("markerLoc");
                } else if (busRouteResult != null && busRouteResult.getPaths() == null) {
                    Toast.makeText(AroundActivity3.this, R.string.no_locaresult, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AroundActivity3.this, R.string.no_locaresult, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(AroundActivity3.this, R.string.no_locaresult, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(AroundActivity3.this, String.valueOf(i), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same clear-and-redraw sequence as the bus callback, but draws the shortest of all
     * returned plans, measured by their summed step distances.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        dissmissProgressDialog();
        aMap.clear();
        //在rvoute清理地图上的所有覆盖物时，删除后面初始化的标志也要加上
        initSetLoca();
        setUpMap();
        if (i == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    distances2.clear();
                    final List<DrivePath> drivePaths = mDriveRouteResult.getPaths();

                    // Each plan's length is the sum of its step distances, stored in distances2 in
                    // plan order. The list is cleared first because the drive, walk and ride
                    // callbacks share it.
                    for (int j = 0; j < drivePaths.size(); j++) {
                        List<DriveStep> driveSteps = drivePaths.get(j).getSteps();
                        float d = 0;
                        for (int k = 0; k < driveSteps.size(); k++) {
                            float distance = driveSteps.get(k).getDistance();
                            d += distance;
                        }
                        distances2.add(d);
                    }

                    // Collections.min returns one of the list's own elements, and the == test
                    // compares references, so indexMin ends up as the index holding that element.
                    // Example: sums of 1200, 950 and 1400 give a minimum of 950 and indexMin 1. An
                    // empty plan list cannot reach this point because size() > 0 was checked.
                    Float aFloat1 = Collections.min(distances2);

                    for (int j = 0; j < distances2.size(); j++) {
                        if (aFloat1 == distances2.get(j)) {
                            indexMin = j;
                        }
                    }

                    final DrivePath drivePath = drivePaths.get(indexMin);
                    //画布
                    View view = LayoutInflater.from(this).inflate(R.layout.infowindow, null);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setText(hotelNameLast);
                    TextView content = (TextView) view.findViewById(R.id.content);
                    content.setText(hotelAddressLast);

                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(),
                            null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况，默认true
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "("
                            + AMapUtil.getFriendlyLength(dis) + ")";

                    int taxiCost = (int) mDriveRouteResult.getTaxiCost();
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                    markerOption = new MarkerOptions()
                            .icon(bitmapDescriptor)
                            .position(new LatLng(mDriveRouteResult.getTargetPos().getLatitude(),
                                    mDriveRouteResult.getTargetPos().getLongitude()))
                            .title(hotelNameLast)
                            .snippet(hotelAddressLast)
                            .draggable(true);
                    markerLoc = aMap.addMarker(markerOption);
                    markerLoc.setIcon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.mipmap.city_place)));
                    markerLoc.setObject("markerLoc");
                } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                    Toast.makeText(AroundActivity3.this, R.string.no_locaresult, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(AroundActivity3.this, R.string.no_locaresult, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(AroundActivity3.this, String.valueOf(i), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scratch state shared by the drive, walk and ride callbacks; each clears distances2 and
     * recomputes indexMin before reading it.
     */
    private int indexMin;
    private Map<Integer, Float> distances = new TreeMap<>();
    private List<Float> distances2 = new ArrayList<>();

    /**
     * Chooses the shortest walking plan the same way the drive callback does; this is also the
     * callback for the default route started by the first location result.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        dissmissProgressDialog();
        aMap.clear();
        initSetLoca();
        setUpMap();
        if (i == 1000) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    mWalkRouteResult = walkRouteResult;
                    //                将上一次的清楚
                    distances2.clear();
                    final List<WalkPath> walkPaths = mWalkRouteResult.getPaths();
                    for (int j = 0; j < walkPaths.size(); j++) {
                        List<WalkStep> walkSteps = walkPaths.get(j).getSteps();
                        float d = 0;
                        for (int k = 0; k < walkSteps.size(); k++) {
                            float distance = walkSteps.get(k).getDistance();
                            d += distance;
                        }
                        distances2.add(d);
                    }
                    Float aFloat1 = Collections.min(distances2);
                    for (int j = 0; j < distances2.size(); j++) {
                        if (aFloat1 == distances2.get(j)) {
                            indexMin = j;
                        }
                    }
                    // indexMin is a shared field, rewritten by each route callback just before
                    // this read.
                    final WalkPath walkPath = walkPaths.get(indexMin);

                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                            this, aMap, walkPath,
                            mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();
                    int dis = (int) walkPath.getDistance();
                    int dur = (int) walkPath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "("
                            + AMapUtil.getFriendlyLength(dis) + ")";

                    //画布
                    View view = LayoutInflater.from(this).inflate(R.layout.infowindow, null);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setText(hotelNameLast);
                    TextView content = (TextView) view.findViewById(R.id.content);
                    content.setText(hotelAddressLast);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                    markerOption = new MarkerOptions()
                            .icon(bitmapDescriptor)
                            .position(new LatLng(mWalkRouteResult.getTargetPos().getLatitude(),
                                    mWalkRouteResult.getTargetPos().getLongitude()))
                            .title(hotelNameLast)
                            .snippet(hotelAddressLast)
                            .draggable(true);
                    markerLoc = aMap.addMarker(markerOption);
                    markerLoc.setIcon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.mipmap.city_place)));
                    markerLoc.setObject("markerLoc");
                } else if (walkRouteResult != null && walkRouteResult.getPaths() == null) {
                    Toast.makeText(AroundActivity3.this, R.string.no_locaresult, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(AroundActivity3.this, R.string.no_locaresult, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(AroundActivity3.this, String.valueOf(i), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ride plans use the same sum-and-minimum choice; the overlay and the second hotel marker
     * follow the walk callback's pattern.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        dissmissProgressDialog();
        aMap.clear();
        initSetLoca();
        setUpMap();
        if (i == 1000) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                if (rideRouteResult.getPaths().size() > 0) {
                    mRideRouteResult = rideRouteResult;
                    distances2.clear();
                    final List<RidePath> ridePaths = mRideRouteResult.getPaths();
                    for (int j = 0; j < ridePaths.size(); j++) {
                        List<RideStep> rideSteps = ridePaths.get(j).getSteps();
                        float d = 0;
                        for (int k = 0; k < rideSteps.size(); k++) {
                            float distance = rideSteps.get(k).getDistance();
                            d += distance;
                        }
                        distances2.add(d);
                    }
                    Float aFloat1 = Collections.min(distances2);
                    for (int j = 0; j < distances2.size(); j++) {
                        if (aFloat1 == distances2.get(j)) {
                            indexMin = j;
                        }
                    }
                    final RidePath ridePath = ridePaths.get(indexMin);

                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                            this, aMap, ridePath, mRideRouteResult.getStartPos(),
                            mRideRouteResult.getTargetPos());
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();
                    int dis = (int) ridePath.getDistance();
                    int dur = (int) ridePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "("
                            + AMapUtil.getFriendlyLength(dis) + ")";
                    //画布
                    View view = LayoutInflater.from(this).inflate(R.layout.infowindow, null);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setText(hotelNameLast);
                    TextView content = (TextView) view.findViewById(R.id.content);
                    content.setText(hotelAddressLast);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                    markerOption = new MarkerOptions()
                            .icon(bitmapDescriptor)
                            .position(new LatLng(mRideRouteResult.getTargetPos().getLatitude(),
                                    mRideRouteResult.getTargetPos().getLongitude()))
                            .title(hotelNameLast)
                            .snippet(hotelAddressLast)
                            .draggable(true);
                    markerLoc = aMap.addMarker(markerOption);
                    markerLoc.setIcon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.mipmap.city_place)));
                    markerLoc.setObject("markerLoc");
                } else if (rideRouteResult != null && rideRouteResult.getPaths() == null) {
                    Toast.makeText(AroundActivity3.this, R.string.no_locaresult, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(AroundActivity3.this, R.string.no_locaresult, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(AroundActivity3.this, String.valueOf(i), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Marker点击事件监听回调
     *
     * @param marker
     * @return 返回值为true，表示点击事件被消费，地图会认为你已处理，之后对该事件不会做更多处理，不会出现默认行为
     * 反之返回false，会出现默认行为
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker tap brings back the panel that matches the current tab, undoing what the camera
        // listener hid. The method returns true on every path, so the map's default marker
        // handling never runs and info windows appear only through the toggling below.
        if (isTab0) {
            searchItemLinear.setVisibility(View.GONE);
            locaLinear.setVisibility(View.VISIBLE);
        } else {
            searchItemLinear.setVisibility(View.VISIBLE);
            locaLinear.setVisibility(View.GONE);
        }
        // The hotel marker's info window opens and closes on alternate taps through
        // isonMarkerClick. A tap on any other marker hides that marker's window and resets the
        // toggle, so the next hotel tap opens its window. Concatenating with "" turns a null tag
        // into the text "null" instead of throwing.
        if (("" + marker.getObject()).equals("markerLoc")) {
            if (!isonMarkerClick) {
                marker.showInfoWindow();
                isonMarkerClick = true;
            } else {
                marker.hideInfoWindow();
                isonMarkerClick = false;
            }
        } else {
            marker.hideInfoWindow();
            isonMarkerClick = false;
        }

        // 只有POI的Marker携带PoiItem，酒店Marker携带的是字符串
        if (marker.getObject() instanceof PoiItem) {
            PoiItem poiItem = (PoiItem) marker.getObject();
            if (poiItem.getLatLonPoint() == targetPos) {
            }
            // Walks every POI marker: the tapped one gets the orange numbered icon, and its row is
            // scrolled to and selected, while all others get the black icon. Labels are i + 1, so
            // the first marker reads 1. Matching is by POI id rather than by marker identity.
            for (int i = 0; i < markerList.size(); i++) {
                final PoiItem marker1 = (PoiItem) markerList.get(i).getObject();
                if (poiItem.getPoiId().equals(marker1.getPoiId())) {
                    markerList.get(i).setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                    CanvasTextOnMarkerUtils.drawTextToBitmap(this, R.mipmap.location, "" + (i + 1))));
                    // indexOf finds the POI's row in poiItems0; it equals i as long as the list
                    // has not changed since the markers were built.
                    final int indexOf = poiItems0.indexOf(marker1);
                    foodsMarkerHotelListView.smoothScrollToPosition(indexOf);
                    foodsHotelListViewAdapter.selectIndex = indexOf;
                    foodsHotelListViewAdapter.notifyDataSetChanged();

                } else {
                    markerList.get(i).setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                    CanvasTextOnMarkerUtils.drawTextToBitmap(this, R.mipmap.location_black, "" + (i + 1))));
                }
            }

        }
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * Returning null from both adapter methods keeps the map's default info window, which shows
     * the marker's title and snippet.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Row-tap counterpart of the POI branch in onMarkerClick: it highlights the marker whose POI
     * id matches the tapped row and opens its info window, while the others turn black and close
     * theirs. Rows exist only after onPoiSearched has filled the list and built markerList.
     */
    private void initfodshotellistitemlinear(LinearLayout fodshotellistitemlinear, int position) {
        PoiItem finalPoiItem = poiItems0.get(position);
        for (int i = 0; i < markerList.size(); i++) {
            final Marker marker = markerList.get(i);
            PoiItem poiItem2 = (PoiItem) marker.getObject();
            if (finalPoiItem.getPoiId().equals(poiItem2.getPoiId())) {
                markerList.get(i).setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                                CanvasTextOnMarkerUtils.drawTextToBitmap(this, R.mipmap.location, "" + (i + 1))));
                markerList.get(i).showInfoWindow();
            } else {
                markerList.get(i).setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                                CanvasTextOnMarkerUtils.drawTextToBitmap(this, R.mipmap.location_black, "" + (i + 1))));
                markerList.get(i).hideInfoWindow();
            }
        }

    }

    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private PoiResult poiResult;
    /**
     * Reset to 0 by each search; this class requests only the first page of results.
     */
    private int currentPage;
    private ArrayList<PoiItem> poiItems;

    /**
     * 相关内容搜索。
     *
     * @param type
     */
    protected void doSearchQuery(String type) {
        // Builds a keyword query within region_name, 50 items per page, limited to a 3000 m circle
        // around the hotel. Without a hotel end point no search runs and the list stays empty. The
        // query is kept in a field so that onPoiSearched can recognise results that belong to it.
        currentPage = 0;
        query = new PoiSearch.Query(type, "", region_name);// 第一个参数表示搜索字符串，第二个参数
        // 表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        if (mEndPoint != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以酒店为圆心，其周围3000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(
                    mEndPoint, 3000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    private boolean isonMarkerClick = false;
    private LatLonPoint targetPos;

    /**
     * POI信息查询回调方法
     *
     * @param result
     * @param rcode
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Code 1000 counts as success. A result whose query differs from the latest one is
        // dropped, so fast tab switching cannot show another category's places. Markers are
        // rebuilt only when there is at least one result; an empty result leaves the earlier map
        // content in place.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    // 设置adapter
                    poiItems0.clear();
                    // poiItems0 has to stay the list the adapter was built with in
                    // initSelectedTab, which is why it is cleared and refilled instead of
                    // reassigned.
                    poiItems0.addAll(poiItems);
                    foodsHotelListViewAdapter.notifyDataSetChanged();

                    if (poiItems0.size() > 0) {
                        initAddMarkerToMap(poiItems0);
                    }

                }
            } else {
                // A null result or query under code 1000 shows the no-result message; any other
                // code goes to ToastUtil.showerror.
                ToastUtil.show(AroundActivity3.this, R.string.no_result);
            }
        } else {
            ToastUtil.showerror(AroundActivity3.this, rcode);
        }
    }

    /**
     * Markers for the current POI rows in list order, rebuilt by initAddMarkerToMap; it stays null
     * until the first non-empty search.
     */
    private List<Marker> markerList;

    /**
     * 增加marker到地图
     *
     * @param poiItems0
     */
    private void initAddMarkerToMap(List<PoiItem> poiItems0) {
        // Clearing removes the route overlay and old POI markers. The hotel marker is re-added and
        // the camera jumps to zoom 18 on the hotel before the numbered markers are placed.
        aMap.clear();
        View view = LayoutInflater.from(this).inflate(R.layout.infowindow, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(hotelNameLast);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText(hotelAddressLast);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        markerOption = new MarkerOptions()
                .icon(bitmapDescriptor)
                .position(mEndlatLngLoc)
                .title(hotelNameLast)
                .snippet(hotelAddressLast)
                .draggable(true);
        markerLoc = aMap.addMarker(markerOption);
        markerLoc.setIcon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.city_place)));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));//移动到酒店位置
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(mEndlatLngLoc));
        markerLoc.setObject("markerLoc");
        //此处保存为了点击后居中显示并进行添加和修改marker
        markerList = new ArrayList<>();
        markerList.clear();
        // Marker i shows label i + 1; the first starts orange and the rest black. Each marker
        // carries its PoiItem, which onMarkerClick and the row tap use to match by POI id.
        for (int i = 0; i < poiItems0.size(); i++) {
            PoiItem poiItem = poiItems0.get(i);
            double latitude = poiItem.getLatLonPoint().getLatitude();
            double longitude = poiItem.getLatLonPoint().getLongitude();

            Marker marker1;

            //进行初始化第一个设为橙色即可，其余的设为黑色
            if (i == 0) {
                marker1 = aMap.addMarker(new MarkerOptions().position(
                        new LatLng(latitude, longitude)));
                marker1.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                                CanvasTextOnMarkerUtils.drawTextToBitmap(this, R.mipmap.location, "" + (i + 1))));
                markerList.add(marker1);
                marker1.setObject(poiItem);
            } else {
                marker1 = aMap.addMarker(new MarkerOptions().position(
                        new LatLng(latitude, longitude)));
                marker1.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                                CanvasTextOnMarkerUtils.drawTextToBitmap(this, R.mipmap.location_black, "" + (i + 1))));
                markerList.add(marker1);
                marker1.setObject(poiItem);
            }

        }

    }

    //--------------------------------------文字的适配-----------------------------------------------

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     *
     * @param dp
     * @return
     */
    private int dp2px(int dp) {
        // Converts using the display metrics and truncates the result; 90 dp at density 3 gives
        // 270 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Divides by scaledDensity and adds 0.5 before truncating, which rounds positive values to the
     * nearest integer: 540 px at a scaledDensity of 3 gives 180.5, which becomes 180.
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Width of the default display in pixels; initMapView uses it only to decide where the hotel
     * address breaks.
     */
    public int getScrWidth() {
        WindowManager m = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        int width =  d.getWidth();
        return width;

    }
}
