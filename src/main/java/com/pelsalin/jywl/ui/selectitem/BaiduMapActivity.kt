/*
 * Shows a Baidu map centered on a point passed in through the intent extra "data". It also starts
 * a one-shot location client whose fixes are drawn on the map's my-location layer. getData reads
 * the "lat" and "lon" strings and creates, configures and starts mLocationClient. findView parses
 * those strings with !!, so it needs getData to have run first. findView also sets mBaiduMap,
 * which MyLocationListener writes each accepted fix to, and sets up a suggestion search on the
 * search field. The MapView lifecycle is forwarded in onResume, onPause and onDestroy, and
 * onDestroy also tears down the search instance and the location client.
 */
package com.pelsalin.jywl.ui.selectitem

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.UiSettings
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.pelsalin.jywl.R
import com.pelsalin.jywl.ui.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions

class BaiduMapActivity : BaseActivity(), View.OnClickListener {
    /**
     * Kept as strings from the intent extra and converted to Double only when findView centers the
     * map.
     */
    private var lat: String? = null
    private var lon: String? = null
    /**
     * Assigned in findView; the location listener later pushes fixes into it.
     */
    private var mBaiduMap: BaiduMap? = null
    private var mUiSettings: UiSettings? = null
    var mSuggestionSearch: SuggestionSearch? = null
    var mLocationClient: LocationClient? = null
    /**
     * A single instance, so the same listener registered in getData can be unregistered in
     * onDestroy.
     */
    private val myListener = MyLocationListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_baidumap)

        // ACCESS_FINE_LOCATION is requested, and the result goes to LocationPermissionObserver,
        // which is given this activity.
        RxPermissions(this)
            .request(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .subscribe(
                LocationPermissionObserver(this)
            )
        // Relies on lat and lon already being set; if they are still null, the !! in findView
        // throws.
        findView()
    }

    override fun getData() {
        // The extra must be a HashMap whose "lat" and "lon" entries are Strings. A missing key or
        // another value type makes the casts below throw.
        val mPasser: HashMap<String, Any> = intent.getSerializableExtra("data") as HashMap<String, Any>

        lat = mPasser["lat"] as String
        lon = mPasser["lon"] as String

        //定位初始化
        mLocationClient = LocationClient(this)

        // The listener is registered before start() so that the first fix reaches it.
        mLocationClient!!.registerLocationListener(myListener) //注册监听函数

        //配置定位
        initLocation()

        //启动定位
        mLocationClient!!.start()
    }

    override fun onSuccess(res: String?, incode: String?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The suggestion search and map view are released first. Then the listener is unregistered
        // before the client is stopped.
        mSuggestionSearch!!.destroy()
        findViewById<MapView>(R.id.bmapView).onDestroy()
        // The location client started in getData stops with the screen.
        mLocationClient!!.unRegisterLocationListener(myListener)
        mLocationClient!!.stop()
    }

    override fun onPause() {
        super.onPause()
        // The MapView must get the activity's pause and resume calls to follow its lifecycle.
        findViewById<MapView>(R.id.bmapView).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.bmapView).onResume()
    }

    /**
     * 配置定位SDK参数
     */
    private fun initLocation() {
        val option = LocationClientOption()
        option.locationMode =
            LocationClientOption.LocationMode.Hight_Accuracy //设置定位模式为高精度
        // bd09ll is the coordinate type asked for in results, and the listener passes it to
        // MyLocationData without conversion.
        option.setCoorType("bd09ll") //设置返回的定位结果坐标类型：bd09ll（百度经纬度坐标）
        // A span of 0 asks the Baidu location SDK for a single fix rather than repeated requests.
        option.setScanSpan(0) //设置发起定位请求的间隔

        option.setIsNeedAddress(true) //需要地址信息
        option.setOpenGps(true) //打开gps定位
        option.setLocationNotify(true) //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true) //需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true) //需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false) //设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false) //设置是否收集CRASH信息
        option.setEnableSimulateGps(false) //设置是否需要过滤GPS仿真结果
        mLocationClient!!.setLocOption(option)
    }

    /**
     * 实现定位回调
     */
    inner class MyLocationListener() :
        BDLocationListener {
        /**
         * Runs on each fix from mLocationClient. Only the radius, direction, latitude and
         * longitude of an accepted fix reach the map.
         */
        override fun onReceiveLocation(location: BDLocation) {
            val time: String? = location.getTime()
            val locationID: String? = location.getLocationID()
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            val errorCode: Int = location.getLocType()

            //获取经纬度相关（常用）的结果
            val lat: Double = location.getLatitude()
            val lon: Double = location.getLongitude()

            val accuracy: Float = location.getRadius()
            val address: String? = location.getAddrStr()
            val country: String? = location.getCountry()
            val countryCode: String? = location.getCountryCode()
            val city: String? = location.getCity()
            val cityCode: String? = location.getCityCode()
            val district: String? = location.getDistrict()
            val street: String? = location.getStreet()
            val streetNumber: String? = location.getStreetNumber()
            val locationDescribe: String? = location.getLocationDescribe()

            val poiList = location.getPoiList()
            val buildingID: String? = location.getBuildingID()
            val buildingName: String? = location.getBuildingName()
            val floor: String? = location.getFloor()

            // Skips the update once the map view can no longer be found, and on a failed fix: only
            // a GPS, network or offline fix is a position.
            val view: MapView? = findViewById<MapView>(R.id.bmapView)
            if (view == null || (errorCode != BDLocation.TypeGpsLocation
                        && errorCode != BDLocation.TypeNetWorkLocation && errorCode != BDLocation.TypeOffLineLocation)) {
                return
            }

            // Accuracy comes from the fix radius and direction from the fix heading. These are
            // drawn on the my-location layer that findView enabled.
            val locData = MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build()
            mBaiduMap!!.setMyLocationData(locData)


        }
    }

    fun findView() {

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "选择出发地"

        // The map is taken once from the MapView and kept, so the listener can update it without
        // looking it up again.
        mBaiduMap = findViewById<MapView>(R.id.bmapView).map
        mBaiduMap!!.isTrafficEnabled = true
        mBaiduMap!!.isMyLocationEnabled = true
        mUiSettings = mBaiduMap!!.uiSettings
        mUiSettings!!.isCompassEnabled = true
        mUiSettings!!.isScrollGesturesEnabled = true
        findViewById<MapView>(R.id.bmapView).showScaleControl(false)
        findViewById<MapView>(R.id.bmapView).showZoomControls(false)
        //定义Maker坐标点
        val point: LatLng = LatLng(lat!!.toDouble(), lon!!.toDouble())

        // newLatLng changes only the map center and leaves the zoom level as it is.
        val mapStatus: MapStatusUpdate = MapStatusUpdateFactory.newLatLng(point)
        mBaiduMap!!.setMapStatus(mapStatus)

        //开启定位图层
        mBaiduMap!!.isMyLocationEnabled = true

        // 创建Sug检索实例
        // 初始化建议搜索模块，注册搜索事件监听
        mSuggestionSearch = SuggestionSearch.newInstance()
        // Suggestion results go to SuggestionLogListener. The text watcher on et_searchValue is
        // given this activity.
        mSuggestionSearch!!.setOnGetSuggestionResultListener(SuggestionLogListener())
        findViewById<EditText>(R.id.et_searchValue).addTextChangedListener(SuggestionTextWatcher(this))

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_back -> finish()
        }
    }
}
