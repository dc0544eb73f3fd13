/*
 * Shows hotel search results as map markers. onCreate reads the search criteria from the intent,
 * centers the camera on any given coordinates and starts initSearch at page 1. Each response adds
 * one marker per hotel with that hotel attached and updates a running count in the status text. It
 * then asks for the next page while a page returns at least 6 hotels. Tapping a marker fills and
 * shows the bottom card and stores the hotel in cardHotel, which the card and its order button
 * pass to the hotel detail screen.
 */
package com.selvonix.woyuehui.index.search.pk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * 搜索结果的地图：按 SearchActivity 传来的条件搜酒店（GET /hotels/search，翻完所有页），
 * 每家酒店一个标记；点标记在底部卡片显示该酒店，点卡片或“预订”进酒店详情。
 */
public class PKMapActivity3 extends BaseActivity implements AMap.OnMarkerClickListener {

    @BindView(R.id.PKMap)
    MapView mMapView;
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.searcingTextView)
    TextView searcingTextView;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.PKMapHotelImg)
    ImageView PKMapHotelImg;
    @BindView(R.id.pkAddImg)
    ImageView pkAddImg;
    @BindView(R.id.PKMaphotelNameText)
    TextView PKMaphotelNameText;
    @BindView(R.id.PKMapprcieText)
    TextView PKMapprcieText;
    @BindView(R.id.PKMapsearchRatingBar)
    RatingBar PKMapsearchRatingBar;
    @BindView(R.id.PKMaphotelDistanceText)
    TextView PKMaphotelDistanceText;
    @BindView(R.id.PKMapCountText)
    TextView PKMapCountText;
    @BindView(R.id.PKMapFavourableText)
    TextView PKMapFavourableText;
    @BindView(R.id.PKMapbtnPreOrder)
    TextView PKMapbtnPreOrder;
    @BindView(R.id.PKMapActivityItem)
    LinearLayout PKMapActivityItem;

    private AMap aMap;
    /**
     * "0" in longitude or latitude means no search position: the camera is then not moved up
     * front, and the coordinates are not sent.
     */
    private String type = "", longitude = "0", latitude = "0", start_date, duration, price_min, price_max, order_by, region_id, desc, region_name;
    /**
     * Counts markers across all pages; it is never reset, so it grows with each page of results.
     */
    private int hotelCount;
    /**
     * 底部卡片当前显示的酒店
     */
    private HotelEntity.DataBean cardHotel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pkmap3);
        ButterKnife.bind(this);
        // The MapView needs the activity's lifecycle forwarded, as the AMap SDK requires; onCreate
        // comes before getMap, and the overrides at the end forward the rest.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.setOnMarkerClickListener(this);
        Intent intent = getIntent();
        // Extras are read only for this action; otherwise type stays "", the coordinates stay "0"
        // and the other criteria stay null.
        if ("SEARCHTOMAP".equals(intent.getAction())) {
            type = intent.getStringExtra("type");
            longitude = intent.getStringExtra("longitude");
            latitude = intent.getStringExtra("latitude");
            start_date = intent.getStringExtra("start_date");
            duration = intent.getStringExtra("duration");
            price_min = intent.getStringExtra("price_min");
            price_max = intent.getStringExtra("price_max");
            order_by = intent.getStringExtra("order_by");
            region_id = intent.getStringExtra("region_id");
            desc = intent.getStringExtra("desc");
            region_name = intent.getStringExtra("region_name");
        }
        toolbarCenterText.setText(region_name);
        toolbarRightText.setText("列表");
        toolbarRightText.setVisibility(View.VISIBLE);
        // The card stays hidden until onMarkerClick fills it, so cardHotel is set before either
        // click target can be reached.
        linear2.setVisibility(View.GONE);
        pkAddImg.setVisibility(View.GONE);
        View.OnClickListener toDetail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detail = new Intent(PKMapActivity3.this, HotelDetailActivity.class);
                detail.setAction("searchHotelEntity");
                detail.putExtra("HotelEntity.DataBean", cardHotel);
                // Three values share one extra, joined with commas, e.g. start_date "S", type
                // "hourly_room", duration "3" give "S,hourly_room,3".
                detail.putExtra("start_date", start_date + "," + type + "," + duration);
                startActivity(detail);
            }
        };
        PKMapActivityItem.setOnClickListener(toDetail);
        PKMapbtnPreOrder.setOnClickListener(toDetail);
        // LatLng takes latitude first, and zoom 13 is used both here and when centering on the
        // first hotel.
        if (!"0".equals(longitude) && !"0".equals(latitude)) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 13));
        }
        initSearch(1);
    }

    /**
     * 与 SearchActivity 同样的参数；满 6 条说明还有下一页，接着取
     */
    private void initSearch(final int pageNum) {
        Map<String, String> params = new HashMap<>();
        // Only "hourly_room" maps to "hourly"; any other type, including the default "", is sent
        // as "full_day".
        params.put("type", "hourly_room".equals(type) ? "hourly" : "full_day");
        params.put("start_date", start_date);
        params.put("duration", duration);
        params.put("price_min", price_min);
        params.put("price_max", price_max);
        params.put("region_id", region_id);
        // Each recursive call passes its own page number, so pages are requested one after
        // another, never in parallel.
        params.put("page", "" + pageNum);
        if (!TextUtils.isEmpty(desc)) {
            params.put("desc", desc);
        }
        if (!TextUtils.isEmpty(order_by)) {
            params.put("order_by", order_by);
        }
        if (!"0".equals(longitude) && !"0".equals(latitude)) {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
        // With no stored token the Authorization header value is null, so the search is made
        // without a bearer token.
        String token = PreferenceUtils.getString(this, "token");
        Subscription searchSub = OkGo.<String>get(Constant.BASE_URL + Constant.SEARCHBODY)
                .tag(this)
                .cacheKey("initSearchPKMap")
                .headers("Authorization", TextUtils.isEmpty(token) ? null : "Bearer " + token)
                .params(params, false)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        searcingTextView.setText("搜索中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        searcingTextView.setText("搜索失败");
                    }

                    @Override
                    public void onNext(String s) {
                        HotelEntity hotelEntity = new Gson().fromJson(s, HotelEntity.class);
                        // A bad status stops paging too, since the next-page request comes later
                        // in this method.
                        if (hotelEntity == null || hotelEntity.getStatus_code() != 200) {
                            searcingTextView.setText("搜索失败");
                            return;
                        }
                        List<HotelEntity.DataBean> data = hotelEntity.getData();
                        if (data != null) {
                            for (HotelEntity.DataBean hotel : data) {
                                LatLng latLng = new LatLng(hotel.getLatitude(), hotel.getLongitude());
                                // Only the very first hotel overall centers the camera, and only
                                // when no search position was given.
                                if (hotelCount == 0 && ("0".equals(longitude) || "0".equals(latitude))) {
                                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                                }
                                Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(hotel.getName()));
                                // The attached hotel is what onMarkerClick reads back, so every
                                // marker here carries a HotelEntity.DataBean.
                                marker.setObject(hotel);
                                hotelCount++;
                            }
                        }
                        searcingTextView.setText(hotelCount > 0 ? "共" + hotelCount + "家酒店" : "没有找到酒店");
                        // A full page of 6 is taken to mean more may follow, e.g. 6 then 4 results
                        // make 10 markers and stop. If the last page holds exactly 6, one more
                        // empty page is fetched.
                        if (data != null && data.size() >= 6) {
                            initSearch(pageNum + 1);
                        }
                    }
                });
        // Each page's subscription is added to mSubscriptions, inherited from BaseActivity.
        mSubscriptions.add(searchSub);
    }

    /**
     * Returning true marks the tap as handled, so the map's own marker response is skipped.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        cardHotel = (HotelEntity.DataBean) marker.getObject();
        HotelEntity.DataBean.ProfileBean profile = cardHotel.getProfile();
        // Without a profile the image view keeps whatever it showed before, possibly the previous
        // hotel's picture.
        if (profile != null) {
            Glide.with(this).load(profile.getBig_avatar()).into(PKMapHotelImg);
        }
        PKMaphotelNameText.setText(cardHotel.getName());
        PKMapprcieText.setText(cardHotel.getPrice() + "");
        PKMapsearchRatingBar.setRating((float) cardHotel.getStar());
        // Distance is divided by 1000.0 for kilometres, e.g. 1500 shows "距我 1.5km".
        PKMaphotelDistanceText.setText("距我 " + cardHotel.getDistance() / 1000.0 + "km");
        boolean discount = false, down = false;
        List<HotelEntity.DataBean.OffersBean> offers = cardHotel.getOffers();
        if (offers != null) {
            for (HotelEntity.DataBean.OffersBean offer : offers) {
                // |= keeps a flag set once any offer matches, so each badge shows if at least one
                // offer has that type.
                discount |= "discount".equals(offer.getType());
                down |= "down".equals(offer.getType());
            }
        }
        PKMapCountText.setVisibility(discount ? View.VISIBLE : View.GONE);
        PKMapFavourableText.setVisibility(down ? View.VISIBLE : View.GONE);
        linear2.setVisibility(View.VISIBLE);
        return true;
    }

    @OnClick({R.id.toolbarLeftImg, R.id.toolbarRightText})
    public void onViewClicked(View view) {
        // 左边返回，右边“列表”也回到列表
        finish();
    }

    /**
     * These overrides only forward each lifecycle step to the MapView after the base class runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
