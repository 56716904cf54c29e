/*
 * Runs the driver's home tab: it shows the driver's index figures for a chosen trip type, opens an
 * offer-price dialog and a ranking help dialog, and reports device location. Requests go out
 * through DriverApi, and each reply comes back to onDialogConfirm keyed by its request path, where
 * Gson parses it and the result drives view updates or follow-up requests. The selected trip type
 * lives only as typeSelector's text, which updateIndexViews and applyTypeColor match against the
 * same four labels. Location fixes flow from the LocationClient built in initListeners to
 * LocationReceiver, which pushes each valid fix to the server.
 */
package com.pelsalin.jywl.ui.home;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.api.DriverApi;
import com.pelsalin.jywl.obj.CommonVo;
import com.pelsalin.jywl.obj.IndexVo;
import com.pelsalin.jywl.obj.UserVo;
import com.pelsalin.jywl.obj.VersionObj;
import com.pelsalin.jywl.ui.base.BaseFragment;
import com.pelsalin.jywl.ui.mine.MessageActivity;
import com.pelsalin.jywl.ui.other.Public_TextView;
import com.pelsalin.jywl.utils.ScreenUtils;
import com.pelsalin.jywl.widget.HintDialog;
import com.pelsalin.jywl.widget.SetPriceDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    RelativeLayout titleLayout;
    LinearLayout topBgLayout;
    TextView typeSelector;
    /**
     * Null until the first showTypeMenu call, which builds it; later calls reuse it.
     */
    PopupWindow typePopup;
    private TextView orderByText;
    private TextView departQtyText;
    private TextView onlineQtyText;
    private TextView marketPriceText;
    private TextView areaText;
    private TextView myPriceText;
    private TextView helpText;
    /**
     * Last parsed /common/getIndex reply; updateIndexViews reads it without a null check, so it
     * must be set first.
     */
    private IndexVo indexInfo;
    private TextView statusTopText;
    private TextView extraText;
    private ImageView newsIcon;
    private boolean needRefresh = true;
    LocationClient locationClient = null;
    /**
     * Last valid fix written by LocationReceiver, whose locals of the same names shadow these
     * fields, hence the HomeFragment.this qualifier there.
     */
    private double longitude;
    private double latitude;
    private BDLocationListener locationListener = new LocationReceiver();

    private LinearLayout secondaryLayout;
    private LinearLayout setPriceLayout;

    /**
     * Assigned from the version reply before message 5 is posted, so the handler's callback can
     * read it.
     */
    VersionObj versionInfo;
    /**
     * Its callback is HomeMessageCallback; it also goes to the hint, agreement and price dialogs.
     */
    private Handler handler = new Handler(new HomeMessageCallback(this));

    public HomeFragment() {
        super(R.layout.fag_one, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selectType:
                showTypeMenu(typeSelector);
                break;
            case R.id.ll_setPrice:
                // Real-name status 2 stops here with a toast, any other value except 1 asks
                // whether to verify, and 1 opens the price dialog. A null user passes both checks
                // and goes straight to the price dialog.
                if (getUser() != null && 2 == getUser().isRealname()) {
                    showToast("实名认证审核中");
                    return;
                }
                if (getUser() != null && 1 != getUser().isRealname()) {
                    HintDialog.showHintWithAction(getActivity(), 1, handler, "提示", "您还没有实名认证,是否实名认证", "否", "是");
                } else {
                    // The prompt embeds whatever marketPriceText shows now, e.g. "200" gives
                    // "当前市场价200元"; the dialog gets the handler with code 2.
                    SetPriceDialog.showPriceDialog(getActivity(), "当前市场价" + marketPriceText.getText().toString() + "元", handler, 2);
                }
                break;
            case R.id.tv_help:
                showRankingBasis("根据示例平台大数据及司机基础信息计算所得，人工无法干预。");
                break;
            case R.id.iv_news:
                startPage(MessageActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {
        // Assumes a logged-in user, since getUser() is dereferenced; the reply is handled under
        // /common/getIndex.
        DriverApi.getIndex(this, getUser().getId());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again the figures are refetched and the status bar is recoloured for
        // the selected type.
        if (!hidden) {
            DriverApi.getIndex(this, getUser().getId());
            applyTypeColor();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client started in initListeners stops reporting with the fragment.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
    }

    private void updateIndexViews() {
        // Only the departure count falls back to "0" when empty; the other optional fields keep
        // whatever the view showed before.
        if (!TextUtils.isEmpty(indexInfo.getDepartQty())) {
            departQtyText.setText(indexInfo.getDepartQty());
        } else {
            departQtyText.setText("0");
        }
        if (!TextUtils.isEmpty(indexInfo.getOnlineQty())) {
            onlineQtyText.setText(indexInfo.getOnlineQty());
        }
        if (!TextUtils.isEmpty(getUser().getArea())) {
            areaText.setText(getUser().getArea());
        }
        // The selector's label picks the field set, e.g. "省内游" shows the in-province price, rank
        // and market price. The market price is written even when empty, and a label outside the
        // four leaves all three views unchanged.
        if ("接送机".equals(typeSelector.getText().toString())) {
            if (!TextUtils.isEmpty(indexInfo.getAirPrice())) {
                myPriceText.setText(indexInfo.getAirPrice());
            }
            if (!TextUtils.isEmpty(indexInfo.getOrderByAir())) {
                orderByText.setText(indexInfo.getOrderByAir());
            }
            marketPriceText.setText(indexInfo.getAirMarketPrice());
        } else if ("接火车站".equals(typeSelector.getText().toString())) {
            if (!TextUtils.isEmpty(indexInfo.getRailwayPrice())) {
                myPriceText.setText(indexInfo.getRailwayPrice());
            }
            if (!TextUtils.isEmpty(indexInfo.getOrderByRailway())) {
                orderByText.setText(indexInfo.getOrderByRailway());
            }
            marketPriceText.setText(indexInfo.getRailwayMarketPrice());
        } else if ("省内游".equals(typeSelector.getText().toString())) {
            if (!TextUtils.isEmpty(indexInfo.getInprovincePrice())) {
                myPriceText.setText(indexInfo.getInprovincePrice());
            }
            if (!TextUtils.isEmpty(indexInfo.getOrderByIn())) {
                orderByText.setText(indexInfo.getOrderByIn());
            }
            marketPriceText.setText(indexInfo.getInprovinceMarketPrice());
        } else if ("省际游".equals(typeSelector.getText().toString())) {
            if (!TextUtils.isEmpty(indexInfo.getOutprovincePrice())) {
                myPriceText.setText(indexInfo.getOutprovincePrice());
            }
            if (!TextUtils.isEmpty(indexInfo.getOrderByOut())) {
                orderByText.setText(indexInfo.getOrderByOut());
            }
            marketPriceText.setText(indexInfo.getOutprovinceMarketPrice());
        }
    }

    // 高精度定位，每120秒一次，需要地址、位置描述与POI信息
    private void configureLocation() {
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll makes fixes come back as Baidu BD-09 latitude and longitude, the values later
        // sent by pushLocation.
        locationOption.setCoorType("bd09ll");
        locationOption.setScanSpan(120000);
        locationOption.setIsNeedAddress(true);
        locationOption.setOpenGps(true);
        locationOption.setLocationNotify(false);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedLocationPoiList(true);
        locationOption.setIgnoreKillProcess(false);
        locationOption.SetIgnoreCacheException(false);
        locationOption.setEnableSimulateGps(false);
        // Needs locationClient to exist already; initListeners constructs it before calling this
        // method.
        locationClient.setLocOption(locationOption);
    }

    private void showTypeMenu(View view) {
        // The popup is 30% of the screen width, e.g. a 1080 px wide screen gives (int) (0.3 *
        // 1080) = 324 px.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (typePopup == null) {
            typePopup = new PopupWindow();
            View contentView = View.inflate(activity, R.layout.type_item, null);
            TextView text1 = contentView.findViewById(R.id.tv_type1);
            TextView text2 = contentView.findViewById(R.id.tv_type2);
            TextView text3 = contentView.findViewById(R.id.tv_type3);
            TextView text4 = contentView.findViewById(R.id.tv_type4);
            // Each of the four items gets its own listener class, each holding this fragment.
            text1.setOnClickListener(new PickupClickListener(this));
            text2.setOnClickListener(new RailwayClickListener(this));
            text3.setOnClickListener(new InProvinceClickListener(this));
            text4.setOnClickListener(new OutProvinceClickListener(this));
            typePopup.setContentView(contentView);
            typePopup.setWidth((int) (0.3 * width));
            typePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

            typePopup.setFocusable(true);
            //可触摸
            typePopup.setTouchable(true);
            typePopup.setOutsideTouchable(true);
        }
        // Shown below the view passed in, which onClick sets to the type selector.
        typePopup.showAsDropDown(view);
    }

    @Override
    protected void initListeners() {
        // Order matters: the client must exist before the listener is registered and before
        // configureLocation sets its options; the permission request comes last and its result
        // goes to LocationPermissionObserver.
        locationClient = new LocationClient(getActivity());
        locationClient.registerLocationListener(locationListener);
        configureLocation();
        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new LocationPermissionObserver(this));
    }

    @Override
    protected void initViews() {
        titleLayout = (RelativeLayout) findView(R.id.rl_title);
        topBgLayout = (LinearLayout) findView(R.id.ll_topbg);
        orderByText = (TextView) findView(R.id.tv_orderBy);
        departQtyText = (TextView) findView(R.id.tv_departQty);
        onlineQtyText = (TextView) findView(R.id.tv_onlineQty);
        marketPriceText = (TextView) findView(R.id.tv_marketPrice);
        areaText = (TextView) findView(R.id.tv_area);
        helpText = (TextView) findView(R.id.tv_help);
        helpText.setOnClickListener(this);
        myPriceText = (TextView) findView(R.id.tv_myPrice);
        setPriceLayout = (LinearLayout) findView(R.id.ll_setPrice);
        setPriceLayout.setOnClickListener(this);
        statusTopText = (TextView) findView(R.id.tv_statustop);
        extraText = (TextView) findView(R.id.tv_extra);
        newsIcon = (ImageView) findView(R.id.iv_news);
        newsIcon.setOnClickListener(this);
        typeSelector = (TextView) findView(R.id.tv_selectType);
        typeSelector.setOnClickListener(this);
        // These starting colours match the 接送机 branch of applyTypeColor (FFA36A).
        titleLayout.setBackgroundColor(Color.parseColor("#FFA36A"));
        topBgLayout.setBackgroundResource(R.mipmap.home_topbg1);
        ScreenUtils.setStatusBarColor(getActivity(), R.color.tFFA36A, 1);
        // With no stored hint the agreement dialog is shown and no version check is made here;
        // otherwise the latest version is requested at once, its reply handled under
        // /common/findLatestVersionByDeviceType.
        if (TextUtils.isEmpty(getHintShown())) {
            HintDialog.showAgreementDialog(getActivity(), handler, "服务协议和隐私协议", "", "暂不使用", "同意");
        } else {
            DriverApi.findLatestVersion(this);
        }
    }


    public void applyTypeColor() {
        // Maps each of the four type labels to a status bar colour; any other text leaves the bar
        // as it is.
        if ("接送机".equals(typeSelector.getText().toString())) {

            ScreenUtils.setStatusBarColor(getActivity(), R.color.tFFA36A, 1);
        } else if ("接火车站".equals(typeSelector.getText().toString())) {
            ScreenUtils.setStatusBarColor(getActivity(), R.color.tEC9A37, 1);
        } else if ("省内游".equals(typeSelector.getText().toString())) {
            ScreenUtils.setStatusBarColor(getActivity(), R.color.t18C7A2, 1);
        } else if ("省际游".equals(typeSelector.getText().toString())) {
            ScreenUtils.setStatusBarColor(getActivity(), R.color.t36C8E0, 1);
        }
    }

    protected void showRankingBasis(String content) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("排名依据").setMessage(content)
                .setCancelable(true).setNegativeButton("确定", null).create();
        dialog.show();
        // The negative button's listener is replaced after show() because the button only exists
        // once the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogClickListener(this, dialog));
    }

    @Override
    public void onDialogConfirm(String content, String url) {
        // Switches on the request path passed as url and treats content as that request's JSON
        // body; paths not listed are ignored.
        switch (url) {
            case "/common/getIndex": // 首页
                indexInfo = new Gson().fromJson(content, IndexVo.class);
                updateIndexViews();
                break;
            case "/common/findLatestVersionByDeviceType": /*版本信息*/
                versionInfo = new Gson().fromJson(content, VersionObj.class);
                // A reply without a tid ends silently here, unlike MineFragment, which shows a
                // toast; otherwise message 5 goes to HomeMessageCallback with versionInfo already
                // set.
                if (versionInfo != null && !TextUtils.isEmpty(versionInfo.getTid())) {
                    handler.sendEmptyMessage(5);
                }
                break;
            case "/common/content/get": /*获取内容*/
                CommonVo contentVo = new Gson().fromJson(content, CommonVo.class);
                // Public_TextView receives the content value as url, the category name as
                // titleName, and flag "0".
                HashMap<String, String> map = new HashMap<>();
                map.put("url", contentVo.getValue());
                map.put("titleName", contentVo.getCategoryName());
                map.put("flag", "0");
                startPageWithData(Public_TextView.class, map);
                break;
            case "/drv/driver/setOfferPrice": // 设置报价
                showToast("设置成功");
                // Refetching the index is what makes the new offer price appear in myPriceText.
                DriverApi.getIndex(this, getUser().getId());
                break;
            case "/drv/driver/online": /*上线下线*/
                // After going online or offline the driver record is reloaded; its reply is the
                // /drv/driver/getInfo case below, which stores it without touching the views.
                DriverApi.fetchDriverInfo(this, getUser().getId());
                break;
            case "/drv/driver/getInfo": // 司机信息获取
                //更新本地信息
                setUser(new Gson().fromJson(content, UserVo.class));
                break;
        }
    }

    /**
     * Receives each location callback from the client; only GPS, network and offline fix types
     * update the stored coordinates and get pushed to the server for the current user.
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 读取定位结果的各项信息
            String time = location.getTime();
            String locationId = location.getLocationID();
            int errorCode = location.getLocType();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            float radius = location.getRadius();
            String addr = location.getAddrStr();
            String country = location.getCountry();
            String countryCode = location.getCountryCode();
            String city = location.getCity();
            String citycode = location.getCityCode();
            String district = location.getDistrict();
            String street = location.getStreet();
            String streetNumber = location.getStreetNumber();
            String locationDescribe = location.getLocationDescribe();
            List<Poi> poilist = location.getPoiList();
            String buildingId = location.getBuildingID();
            String buildingName = location.getBuildingName();
            String floor = location.getFloor();
            // This check runs after location has already been dereferenced above, so a null
            // location would throw before reaching it. Only a GPS, network or offline fix is a
            // position; other types are failures whose coordinates mean nothing.
            if (null != location && (errorCode == BDLocation.TypeGpsLocation
                    || errorCode == BDLocation.TypeNetWorkLocation || errorCode == BDLocation.TypeOffLineLocation)) {
                // 上报当前位置
                HomeFragment.this.latitude = location.getLatitude();
                HomeFragment.this.longitude = location.getLongitude();
                // Coordinates go out longitude first, as string concatenations, e.g. longitude
                // 121.47 and latitude 31.23 are sent as "121.47" then "31.23", followed by the
                // address string.
                DriverApi.pushLocation(HomeFragment.this, getUser().getId(), HomeFragment.this.longitude + "", HomeFragment.this.latitude + "", location.getAddrStr());
            }
        }
    }

}
