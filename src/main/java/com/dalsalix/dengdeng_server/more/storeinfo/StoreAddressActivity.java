/*
 * Lets a store edit its address. The user picks a country, province and city from lists the server
 * supplies, types an area code and a street detail, and sees the geocoded spot on either a Google
 * map or a Baidu map view. A picker tap asks the presenter for that level's entries, which arrive
 * through showAddress into three lists; those lists are copied into parcelable items for
 * AddressSelActivity. The picker's result, handled in onActivityResult, sets the row's name and
 * code and requests the next level down. Saving sends the rows' tag data plus the current latitude
 * and longitude to the presenter, and a successful save broadcasts a refresh event and re-geocodes
 * the map. Geocoding runs as pool tasks tagged with this activity, which onDestroy cancels; map
 * drawing is posted back to the UI thread.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.AddressParcelabelDataBean;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.LanguageUtil;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.threadpool.ThreadPoolManager;
import com.dalbedor.framelibrary.model.data.AddressInfoBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.util.geo.CoordinateConverter;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.MeItemMore;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the view that AddressPresenter reports to (showAddress, showSavedAddress) and as
 * the Google map's ready callback.
 */
public class StoreAddressActivity extends MvpActivity implements OnMapReadyCallback, AddressView {

    @Override
    public Presenter createPresenter() {
        // Every getPresenter() call in this class casts to AddressPresenter, which holds because
        // this returns one.
        return createLoginPresenter();
    }

    /**
     * Country row: its visible text is the name and its tag data is the country code, which the
     * save handler sends.
     */
    @BindView(R.id.mim_countrycode)
    MeItemMore mimCountrycode;
    /**
     * Holds the area code, sent as area_code on save.
     */
    @BindView(R.id.et_emailcode)
    EditText etEmailcode;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_min_more)
    RelativeLayout rlMinMore;
    /**
     * Province row, used the same way as the country row: name as text, code as tag data.
     */
    @BindView(R.id.mim_provincecityarea)
    MeItemMore mimProvincecityarea;
    @BindView(R.id.mim_city)
    MeItemMore mimCity;
    @BindView(R.id.et_detailaddress)
    EditText etDetailaddress;
    @BindView(R.id.ll_googlemap)
    LinearLayout llGooglemap;
    /**
     * Baidu map view; onResume, onPause and onDestroy forward the activity lifecycle to it.
     */
    @BindView(R.id.bmapView)
    com.baidu.mapapi.map.MapView bmapView;
    @BindView(R.id.ll_bdmap)
    LinearLayout llBdmap;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * level was picked.
     */
    public static int REQUEST_COUNTRY = 10000;
    public static int REQUEST_PROVINCE = 10001;
    public static int REQUEST_CITY = 10002;

    /**
     * Names and codes of the current selection, filled from the restore bundle and from picker
     * results, and written back in onSaveInstanceState.
     */
    String country;
    String province;
    String city;
    String area;
    String detail;
    String countryCode;
    String provinceCode;
    String cityCode;
    String areaCode;

    /**
     * Last restored or geocoded position. Save sends it as "lat,lng", and the geocode runnables
     * overwrite it on the UI thread.
     */
    private double latitude;
    private double longitude;
    private String coordinate;

    /**
     * Entries from the latest showAddress response for each level, from which the picker lists are
     * built.
     */
    List<AddressInfoBean.DataBean> countryList = new ArrayList<>();
    List<AddressInfoBean.DataBean> provinceList = new ArrayList<>();
    List<AddressInfoBean.DataBean> cityList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storeaddress);
        ButterKnife.bind(this);

        // A first launch has no saved state, so the launching screen's "BUNDLE" extra is read
        // through the same keys instead.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            savedInstanceState = intent.getBundleExtra("BUNDLE");
        }
        if (savedInstanceState != null) {

            // These keys, spellings "provice", "proviceCode", "lattitude" and "longtitude"
            // included, must match those written in onSaveInstanceState.
            country = savedInstanceState.getString("country");
            province = savedInstanceState.getString("provice");
            city = savedInstanceState.getString("city");
            area = savedInstanceState.getString("area");
            detail = savedInstanceState.getString("detail");
            countryCode = savedInstanceState.getString("countryCode");
            provinceCode = savedInstanceState.getString("proviceCode");
            cityCode = savedInstanceState.getString("cityCode");
            areaCode = savedInstanceState.getString("areaCode");

            coordinate = savedInstanceState.getString("coordinate");
            latitude = savedInstanceState.getDouble("lattitude");
            longitude = savedInstanceState.getDouble("longtitude");

            // The "lat,lng" string takes priority over the separate doubles; "22.5,114.1" gives
            // latitude 22.5 and longitude 114.1. A null or malformed string throws, and the catch
            // falls back to the doubles, which are 0.0 when absent.
            try {

                String arr[] = coordinate.split(",");
                latitude = Double.parseDouble(arr[0]);
                longitude = Double.parseDouble(arr[1]);
            } catch (Exception e) {
                latitude = savedInstanceState.getDouble("lattitude");
                longitude = savedInstanceState.getDouble("longtitude");
            }
        }
        // The Google map fragment is requested whichever container ends up visible; onMapReady
        // then runs the first geocode.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapview);
        supportMapFragment.getMapAsync(this);

        // Only one map container is shown: Google when Play services and a Firebase token are both
        // present, Baidu otherwise. updateMapLocation makes the same choice.
        if (isGoogleServiceAvailable()) {
            llGooglemap.setVisibility(View.VISIBLE);
            llBdmap.setVisibility(View.GONE);
        } else {
            llGooglemap.setVisibility(View.GONE);
            llBdmap.setVisibility(View.VISIBLE);
        }

        ViewBuilder.TitleBarBuilder titleBarBuilder = new ViewBuilder.TitleBarBuilder(this);
        titleBarBuilder.setLeftIcon(R.mipmap.back_blue).setRightText(StringUtil.getString(R.string.text_save)).setTitle(StringUtil.getString(R.string.text_storeaddress))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values come from the widgets, not the fields, with tag data carrying the
                        // codes. Latitude 22.5 and longitude 114.1 are sent as coordinate
                        // "22.5,114.1". The presenter's reply arrives in showSavedAddress.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("country", mimCountrycode.getTagData());
                        map.put("province", mimProvincecityarea.getTagData());
                        map.put("city", mimCity.getTagData());
                        map.put("area_code", etEmailcode.getText().toString().trim());
                        map.put("coordinate", latitude + "," + longitude);
                        map.put("address", etDetailaddress.getText().toString().trim());
                        ((AddressPresenter) getPresenter()).saveAddress(map);
                    }
                });


        ViewBuilder viewBuilder = titleBarBuilder.build();
        viewBuilder.setTextColor(R.id.bar_title, AppUtils.getColor(R.color.color_text_black));
        viewBuilder.setTextColor(R.id.bar_textright, AppUtils.getColor(R.color.color_text_blue));
        viewBuilder.setBackgroundColor(AppUtils.getColor(R.color.color_white));


        // Fills the rows and text boxes from the restored values; with no bundle at all they are
        // given nulls.
        mimCountrycode.setTvContent(country);
        mimCountrycode.setTagData(countryCode);

        mimProvincecityarea.setTvContent(province);
        mimProvincecityarea.setTagData(provinceCode);

        mimCity.setTvContent(city);
        mimCity.setTagData(cityCode);

        etEmailcode.setText(areaCode);
        etDetailaddress.setText(detail);
    }

    /**
     * Needs both a SUCCESS result from Play services and a non-empty Firebase token; if either is
     * missing, the Baidu path is used.
     */
    private boolean isGoogleServiceAvailable() {
        String token = FirebaseInstanceId.getInstance().getToken();
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        return (result == ConnectionResult.SUCCESS && !StringUtil.isEmpty(token));
    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Keys mirror those read in onCreate, spelling included.
        savedInstanceState.putString("country", country);
        savedInstanceState.putString("provice", province);
        savedInstanceState.putString("city", city);
        savedInstanceState.putString("area", area);
        savedInstanceState.putString("detail", detail);
        savedInstanceState.putString("countryCode", countryCode);
        savedInstanceState.putString("proviceCode", provinceCode);
        savedInstanceState.putString("cityCode", cityCode);
        savedInstanceState.putString("areaCode", areaCode);

        // The coordinate is written both as a "lat,lng" string and as two doubles; onCreate parses
        // the string first and uses the doubles only if that fails.
        savedInstanceState.putString("coordinate", latitude + "," + longitude);
        savedInstanceState.putDouble("lattitude", latitude);
        savedInstanceState.putDouble("longtitude", longitude);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void showAddress(int type, AddressInfoBean addressInfoBean) {

        // A null response, or any status other than 200 or 1000, leaves all three lists unchanged.
        if (addressInfoBean == null) return;
        if (addressInfoBean.getStatus() != 200 && addressInfoBean.getStatus() != 1000) return;

        //1代表国家，2代表二级行政区划,3代表三级行政区划
        if (type == 1) {
            // Replacing a level clears every level below it. A new country list empties provinces
            // and cities, so children of an earlier parent never reach the picker. A type outside
            // 1 to 3 is ignored.
            countryList.clear();
            provinceList.clear();
            cityList.clear();
            countryList.addAll(addressInfoBean.getData());
        } else if (type == 2) {
            provinceList.clear();
            cityList.clear();
            provinceList.addAll(addressInfoBean.getData());
        } else if (type == 3) {

            cityList.clear();
            cityList.addAll(addressInfoBean.getData());
        }
    }

    @Override
    public void showSavedAddress(AddressInfoBean addressInfoBean) {

        // Only status 200 counts as success here, while showAddress also accepts 1000. On success,
        // the event asks other screens to refresh store info and the more page, and then the map
        // is re-geocoded from the entered text.
        if (addressInfoBean != null && addressInfoBean.getStatus() == 200) {

            EventBean eventBean = new EventBean();
            eventBean.setRefreshStoreInfo(true);
            eventBean.setReFreshMore(true);
            EventBus.getDefault().post(eventBean);
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_suc), true).show();

            updateMapLocation();
        } else {
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err), false).show();
        }

    }

    /**
     * onLoginExpired is overridden to open ServerLoginActivity from this screen.
     */
    public AddressPresenter createLoginPresenter() {
        // The anonymous subclass keeps the rest of AddressPresenter's behaviour; only the
        // login-expired reaction is overridden.
        return new AddressPresenter(this) {
            @Override
            public void onLoginExpired() {

                Intent intent = new Intent(StoreAddressActivity.this, ServerLoginActivity.class);
                StoreAddressActivity.this.startActivity(intent);
            }
        };
    }

    @OnClick({R.id.mim_provincecityarea, R.id.mim_city, R.id.mim_countrycode})
    public void onViewClicked(View view) {
        // Each branch asks the presenter for its level: countries with no parameters, provinces
        // and cities with the parent's code. It then builds the picker from what the matching list
        // holds at that moment.
        switch (view.getId()) {

            case R.id.mim_countrycode:

                Map<String, String> countryParams = new HashMap<String, String>();
                ((AddressPresenter) getPresenter()).requestAddress(1, countryParams);

                Intent countryIntent = new Intent(StoreAddressActivity.this, AddressSelActivity.class);
                Bundle countryBundle = new Bundle();

                List<AddressParcelabelDataBean> countryItems = new ArrayList<>();

                // Copies each entry field by field into the parcelable type so the list can travel
                // in the Intent bundle.
                for (AddressInfoBean.DataBean dataBean : countryList) {


                    AddressParcelabelDataBean item = new AddressParcelabelDataBean();
                    item.setId(dataBean.getId());
                    item.setUpdate_time(dataBean.getUpdate_time());
                    item.setGa_sort(dataBean.getGa_sort());
                    item.setGa_parentcode(dataBean.getGa_parentcode());
                    item.setGa_name(dataBean.getGa_name());
                    item.setCreate_time(dataBean.getCreate_time());
                    item.setGa_level(dataBean.getGa_level());
                    item.setGa_islower(dataBean.getGa_islower());
                    item.setCreate_creator(dataBean.getCreate_creator());
                    item.setGa_code(dataBean.getGa_code());
                    countryItems.add(item);
                }

                // With no entries, the method returns and the picker is not opened.
                if (countryItems.size() == 0) return;
                // The picker receives the list as "groups" inside the "BUNDLE" extra; its reply
                // returns under REQUEST_COUNTRY.
                countryBundle.putParcelableArrayList("groups", (ArrayList<? extends Parcelable>) countryItems);


                countryIntent.putExtra("BUNDLE", countryBundle);
                startActivityForResult(countryIntent, REQUEST_COUNTRY);
                break;
            case R.id.mim_provincecityarea:

                Map<String, String> provinceParams = new HashMap<String, String>();
                // Provinces are looked up under the chosen countryCode; if no country is set,
                // parentcode holds null.
                provinceParams.put("parentcode", countryCode);
                ((AddressPresenter) getPresenter()).requestAddress(2, provinceParams);

                Intent provinceIntent = new Intent(StoreAddressActivity.this, AddressSelActivity.class);
                Bundle provinceBundle = new Bundle();

                List<AddressParcelabelDataBean> provinceItems = new ArrayList<>();

                for (AddressInfoBean.DataBean dataBean : provinceList) {


                    AddressParcelabelDataBean item = new AddressParcelabelDataBean();
                    item.setId(dataBean.getId());
                    item.setUpdate_time(dataBean.getUpdate_time());
                    item.setGa_sort(dataBean.getGa_sort());
                    item.setGa_parentcode(dataBean.getGa_parentcode());
                    item.setGa_name(dataBean.getGa_name());
                    item.setCreate_time(dataBean.getCreate_time());
                    item.setGa_level(dataBean.getGa_level());
                    item.setGa_islower(dataBean.getGa_islower());
                    item.setCreate_creator(dataBean.getCreate_creator());
                    item.setGa_code(dataBean.getGa_code());
                    provinceItems.add(item);
                }

                if (provinceItems.size() == 0) return;
                provinceBundle.putParcelableArrayList("groups", (ArrayList<? extends Parcelable>) provinceItems);


                provinceIntent.putExtra("BUNDLE", provinceBundle);
                startActivityForResult(provinceIntent, REQUEST_PROVINCE);
                break;
            case R.id.mim_city:

                Map<String, String> cityParams = new HashMap<String, String>();
                // Cities are looked up under provinceCode.
                cityParams.put("parentcode", provinceCode);
                ((AddressPresenter) getPresenter()).requestAddress(3, cityParams);

                Intent cityIntent = new Intent(StoreAddressActivity.this, AddressSelActivity.class);
                Bundle cityBundle = new Bundle();

                List<AddressParcelabelDataBean> cityItems = new ArrayList<>();

                for (AddressInfoBean.DataBean dataBean : cityList) {


                    AddressParcelabelDataBean item = new AddressParcelabelDataBean();
                    item.setId(dataBean.getId());
                    item.setUpdate_time(dataBean.getUpdate_time());
                    item.setGa_sort(dataBean.getGa_sort());
                    item.setGa_parentcode(dataBean.getGa_parentcode());
                    item.setGa_name(dataBean.getGa_name());
                    item.setCreate_time(dataBean.getCreate_time());
                    item.setGa_level(dataBean.getGa_level());
                    item.setGa_islower(dataBean.getGa_islower());
                    item.setCreate_creator(dataBean.getCreate_creator());
                    item.setGa_code(dataBean.getGa_code());
                    cityItems.add(item);
                }

                cityBundle.putParcelableArrayList("groups", (ArrayList<? extends Parcelable>) cityItems);

                // As for the other levels, an empty city list returns before the picker starts.
                if (cityItems.size() == 0) return;

                cityIntent.putExtra("BUNDLE", cityBundle);
                startActivityForResult(cityIntent, REQUEST_CITY);
                break;
        }

    }


    /**
     * Set when onMapReady fires; the Google branch of updateMapLocation draws on it.
     */
    GoogleMap googleMap;
    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Stores the map and geocodes the current address at once to place the first marker.
        this.googleMap=googleMap;

        StoreAddressActivity.this.updateMapLocation();
    }


    private void updateMapLocation() {

        String address = "";
        // English puts the detail first, other languages start with the country

        if ("EN".equals(LanguageUtil.getLanguage(this))) {
            address = etDetailaddress.getText().toString() + "," + mimCity.getContentView().getText().toString() + "," + mimProvincecityarea.getContentView().getText().toString() + "," + mimCountrycode.getContentView().getText().toString();
        } else {
            address = mimCountrycode.getContentView().getText().toString() + "," + mimProvincecityarea.getContentView().getText().toString() + "," + mimCity.getContentView().getText().toString() + "," + etDetailaddress.getText().toString();
        }


        // Same check as in onCreate, so the map drawn on is the one whose container is visible.
        if (isGoogleServiceAvailable()) {
            Geocoder geocoder = new Geocoder(this);
            final String finalAddress = address;
            // Geocoding blocks on I/O, so it runs on the pool. The task is tagged with this
            // activity so that onDestroy can cancel it by that tag.
            ThreadPoolManager.getInstance().getExecutor().execute(new ThreadPoolManager.TaggedTask(this) {
                @Override
                public void run() {

                    final List<Address> fromLocationName;

                    try {
                        // Asks for at most one match.
                        fromLocationName = geocoder.getFromLocationName(finalAddress, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On an I/O failure the task ends without touching the coordinates or the
                        // map.
                        return;
                    }

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {

                            for (Address result : fromLocationName) {
                                AppLog.log("geoaddress:" + result);
                            }

                            // An empty result makes get(0) throw; the catch keeps the previous
                            // latitude and longitude, so the marker is drawn at the earlier spot.
                            try {
                                latitude = fromLocationName.get(0).getLatitude();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                longitude = fromLocationName.get(0).getLongitude();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The geocoded pair goes through CoordinateConverter before plotting,
                            // with index 0 used as latitude and 1 as longitude. The latitude and
                            // longitude fields keep the unconverted values, which are what save
                            // sends.
                            double[] latlng = CoordinateConverter.transform(latitude, longitude);

                            final MarkerOptions markerOptions = new MarkerOptions()
                                    .position(new LatLng(latlng[0], latlng[1]))
                                    .title(finalAddress);
                            // Clearing first leaves a single marker; the camera then animates to
                            // it at zoom 10.
                            googleMap.clear();
                            googleMap.addMarker(markerOptions);
                            LatLng latLng = new LatLng(latlng[0], latlng[1]);
                            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(10).bearing(0).tilt(0).build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                        }
                    };
                    // Field and map updates are posted to the UI thread.
                    AppUtils.runOnUiThread(runnable);
                }
            });
        } else {

            final String finalAddress = address;
            ThreadPoolManager.getInstance().getExecutor().execute(new ThreadPoolManager.TaggedTask(this) {
                @Override
                public void run() {

                    // Unlike the Google branch, an I/O failure here yields a null list rather than
                    // a return, so the UI step still runs.
                    Geocoder geocoder = new Geocoder(StoreAddressActivity.this);
                    List<Address> fromLocationName;

                    try {
                        fromLocationName = geocoder.getFromLocationName(finalAddress, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        fromLocationName = null;
                    }
                    final List<Address> addressList = fromLocationName;

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty list throws on get(0), and the catch keeps the
                            // earlier coordinates.
                            try {
                                latitude = addressList.get(0).getLatitude();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                longitude = addressList.get(0).getLongitude();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            BaiduMap mBaiduMap = bmapView.getMap();
                            // Hides the scale and zoom controls and the map view's child at index
                            // 1.
                            bmapView.showScaleControl(false);
                            bmapView.showZoomControls(false);
                            mBaiduMap.setMyLocationEnabled(true);
                            bmapView.getChildAt(1).setVisibility(View.GONE);
                            // The marker is an inflated layout showing the address text, turned
                            // into a bitmap; anchor(0, 1) pins its bottom-left corner to the
                            // point.
                            View marker = LayoutInflater.from(StoreAddressActivity.this).inflate(R.layout.mark_baidu, null);
                            TextView tvTips = marker.findViewById(R.id.tv_tips);
                            tvTips.setText(finalAddress);
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(marker);
                            com.baidu.mapapi.map.MarkerOptions markerOptions = new com.baidu.mapapi.map.MarkerOptions().position(new com.baidu.mapapi.model.LatLng(latitude, longitude))
                                    .icon(bitmapDescriptor)
                                    .anchor(0, 1);
                            // Removes earlier overlays, then centres on the same unconverted
                            // coordinates at zoom 18.
                            mBaiduMap.clear();
                            mBaiduMap.addOverlay(markerOptions);

                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                                    .target(new com.baidu.mapapi.model.LatLng(latitude, longitude)).zoom(18).build());
                            mBaiduMap.setMapStatus(mapStatusUpdate);
                        }
                    };
                    AppUtils.runOnUiThread(runnable);
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts only on RESULT_OK with a known request code and a "BUNDLE" extra; a cancelled
        // picker changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_COUNTRY) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("BUNDLE");
                if (bundle != null) {
                    AppLog.log("countryBack");
                    String name = bundle.getString("name");
                    String code = bundle.getString("code");
                    mimCountrycode.setTvContent(name);
                    country = name;
                    AppLog.log("country:" + name);
                    AppLog.log("countryCode:" + code);
                    countryCode = code;
                    mimCountrycode.setTagData(code);

                    // A new country at once requests its provinces and blanks the province and
                    // city rows. A save right after this sends empty province and city codes until
                    // they are chosen again.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("parentcode", code);
                    ((AddressPresenter) getPresenter()).requestAddress(2, map);

                    mimProvincecityarea.setTvContent("");
                    mimProvincecityarea.setTagData("");
                    mimCity.setTvContent("");
                    mimCity.setTagData("");
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PROVINCE) {

            if (data != null) {
                Bundle bundle = data.getBundleExtra("BUNDLE");
                if (bundle != null) {
                    String name = bundle.getString("name");
                    String code = bundle.getString("code");
                    mimProvincecityarea.setTvContent(name);
                    mimProvincecityarea.setTagData(code);
                    province = name;
                    provinceCode = code;
                    // A new province requests its cities and blanks only the city row.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("parentcode", code);
                    ((AddressPresenter) getPresenter()).requestAddress(3, map);

                    mimCity.setTvContent("");
                    mimCity.setTagData("");
                }
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CITY) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("BUNDLE");
                if (bundle != null) {
                    String name = bundle.getString("name");
                    String code = bundle.getString("code");
                    // City is the last level, so nothing further is requested.
                    city = name;
                    cityCode = code;
                    AppLog.log("city:" + name);
                    AppLog.log("cityCode:" + code);

                    mimCity.setTvContent(name);
                    mimCity.setTagData(code);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pool tasks that updateMapLocation tagged with this activity, then destroys
        // the Baidu map view.
        ThreadPoolManager.getInstance().getExecutor().cancelByTag(this);
        bmapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu map view needs the activity's resume and pause forwarded to it.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }
}
