/*
 * Lets the user pick an address from places near a map point and returns it to the calling screen.
 * Once location permission is granted, onCreate sets up the map and views, and setUp picks a start
 * point: the "latlng" extra if it parses, otherwise a live fix from RxLocation. setMap converts
 * that point from WGS-84 to GCJ-02, centres the camera, draws the markers and, after 500 ms,
 * starts a category POI search around it; every finished camera move searches again. onPoiSearched
 * replaces the list in the RecyclerView. Tapping a row, or getting a pick back from
 * SearchAddrActivity, finishes the activity with result code 101, 202 or 303.
 */
package com.ch999.bidbase.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ch999.View.MDProgressDialog;
import com.ch999.baseres.BaseActivity;
import com.ch999.baseres.permission.JiujiRxPermissions;
import com.ch999.bidbase.R;
import com.ch999.bidbase.RxTools.location.LocationSubscriber;
import com.ch999.bidbase.RxTools.location.RxLocation;
import com.ch999.bidbase.adapter.NewAddressAdapter;
import com.ch999.bidbase.data.StreetPositionInfo;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.commonUI.UITools;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.ch999.lib.jiujihttp.JiujiHttp;
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback;
import com.ch999.lib.map.JiujiMap;
import com.ch999.lib.map.core.data.CameraPosition;
import com.ch999.lib.map.core.data.GeocodeResult;
import com.ch999.lib.map.core.data.LatLng;
import com.ch999.lib.map.core.data.LocationBean;
import com.ch999.lib.map.core.data.MapConfig;
import com.ch999.lib.map.core.data.MarkerOptions;
import com.ch999.lib.map.core.data.MyLocationStyle;
import com.ch999.lib.map.core.data.PoiItem;
import com.ch999.lib.map.core.data.PoiResult;
import com.ch999.lib.map.core.data.PoiSearchBound;
import com.ch999.lib.map.core.data.PoiSearchQuery;
import com.ch999.lib.map.core.data.RegeocodeResult;
import com.ch999.lib.map.core.interfaces.IMarker;
import com.ch999.lib.map.core.interfaces.OnCameraChangeListener;
import com.ch999.lib.map.core.interfaces.OnGeocodeSearchListener;
import com.ch999.lib.map.core.interfaces.OnMyLocationChangeListener;
import com.ch999.lib.map.core.interfaces.OnPoiSearchListener;
import com.ch999.lib.map.core.utils.SensorEventHelper;
import com.ch999.lib.map.search.JiujiGeocodeSearch;
import com.ch999.lib.map.search.JiujiPoiSearch;
import com.ch999.lib.map.widget.JiujiMapView;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.utils.Gps;
import com.gardevex.mylib.utils.PositionUtil;

import config.PreferencesProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapSearchActivity extends BaseActivity implements View.OnClickListener, OnPoiSearchListener, OnGeocodeSearchListener, OnCameraChangeListener, OnMyLocationChangeListener, NewAddressAdapter.CallBack {
    /**
     * Pieces of the "latlng" extra after splitting on commas: index 0 is longitude and index 1 is
     * latitude.
     */
    String[] mLatLng;
    Context mContext;
    MDProgressDialog dialog;

    CustomToolBar mdToolbar;
    LinearLayout mLayoutBottom;
    TextView tv_search;
    private ImageView mLocalPoint;
    RecyclerView mRecycler;
    NewAddressAdapter mAdapter;
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Raw coordinates from the intent extra or from RxLocation; they are converted to GCJ-02 only
     * inside setMap.
     */
    double mLat, mLng ;
    /**
     * Read from the "addid" extra, with a default of 0; -1 forces live location, and any other
     * value tries the "latlng" extra first.
     */
    int mAddiD;
    /**
     * Assigned in setUp only when mAddiD is not -1, which is the same condition under which the
     * refresh listener reads it.
     */
    String latlng;

    ImageView image;
    PoiResult mPoiResult;
    /**
     * GCJ-02 centre from the latest setMap call; it stays null until then and is read by the
     * delayed search and the search button.
     */
    Gps gps;

    /**
     * Category filter handed to every PoiSearchQuery as its type, with categories separated by
     * "|".
     */
    private final String mSearchType = "商务住宅|住宿服务|政府机构及社会团体|金融保险服务|公司企业|高等院校";

    JiujiMapView mapView;
    /**
     * mPoiItemList is the full result list of the last search. mPoiItems is the copy given to the
     * adapter, and itemClick indexes into it.
     */
    List<PoiItem> mPoiItemList = new ArrayList<>(), mPoiItems = new ArrayList<>();
    private String cityName;
    IMarker myLocalMarker;//定位图标
    IMarker myLocalMarkerSplash;//扩大缩小图标
    private MyLocationStyle myLocationStyle;
    /**
     * Camera target that the iv_local button jumps back to; setMap sets it first, then each
     * onMyLocationChange replaces it.
     */
    CameraPosition mUpdata;
    private SensorEventHelper mSensorHelper;
    JiujiPoiSearch poiSearch;
    JiujiGeocodeSearch mGeocoderSearch;
    int mItem = 0;
    /**
     * mItem is the page number and mPageSize the page size for every query. mType is reused by
     * loadMore as the number of rows already shown.
     */
    int mPageSize = 100, mType = 1;
    /**
     * Result codes for setResult: 101 for a place picked here, 202 and 303 passed through from
     * SearchAddrActivity.
     */
    final int MAPSEARCH1 = 101, MAPSEARCH2 = 202, MAPSEARCH3 = 303;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);
        mapView = findViewById(R.id.mapView);
        // The map view gets savedInstanceState before anything else touches it; the other
        // lifecycle methods below forward to it the same way.
        mapView.onMapCreate(savedInstanceState);
        JiujiRxPermissions rxPermissions = new JiujiRxPermissions(this);
        // initMap must run before findViewById, because setUp can reach getMarkerOptions, which
        // uses the mSensorHelper created in initMap. On denial only the dialog appears and no
        // views are bound.
        rxPermissions.request(4099, (granted, permission) -> {
            if (granted) {
                initMap();
                findViewById();
            } else {
                BidCustomMsgDialog.showMsgDialogClickOne(MapSearchActivity.this,"未开启位置权限,将不能正常使用定位地址功能,请前往设置中开启位置权限!",false);
            }
        });
    }


    @Override
    public void refreshView() {

    }

    @Override
    public void findViewById() {
        mContext = MapSearchActivity.this;
        dialog = new MDProgressDialog(mContext);
        // The progress dialog stays up until a search succeeds with results; onPoiSearched returns
        // early on failed or empty searches without dismissing it.
        dialog.show();
        mdToolbar = findViewById(R.id.toolbar);
        mLayoutBottom = findViewById(R.id.layout_bottom);

        tv_search = findViewById(R.id.tv_search);
        mRecycler = findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = findViewById(R.id.swipe_load_layout);
        image = findViewById(R.id.image_load);

        mLocalPoint = findViewById(R.id.iv_local);

        mdToolbar.setTitle("定位地址");
        mdToolbar.getCenterTextView().setTypeface (Typeface.defaultFromStyle (Typeface.BOLD));
        mdToolbar.getLeftImageButton().setOnClickListener(view -> MapSearchActivity.this.finish());

        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) mLayoutBottom.getLayoutParams();
        // The bottom list panel is half the screen height, for example 960 px on a 1920 px
        // display.
        layoutParams.height= mContext.getResources().getDisplayMetrics().heightPixels/2;
        mLayoutBottom.setLayoutParams(layoutParams);

        // With both switches off, swipe gestures do not fire the refresh and load-more listeners
        // set in initSwipeEvent.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);  //不要加载更多 关闭上拉加载
        mSwipeToLoadLayout.setRefreshEnabled(false);

        mLocalPoint.setOnClickListener(this);


        // Runs last because setUp uses mRecycler and tv_search, which are bound above.
        setUp();
    }

    private void Located() {
        // One-shot location fix. On success it stores the raw coordinates, centres the map and
        // posts the position to the server. On failure it hands off to UITools.turnSets.
        RxLocation.get().locate(this).subscribe(new LocationSubscriber() {
            @Override
            public void onLocatedSucc(Gps g) {
                if (!Tools.isEmpty(g.toString())) {
                    mLat = g.getWgLat();//经纬度坐标
                    mLng = g.getWgLon();

                    setMap(g.getWgLat(), g.getWgLon());
                    Logs.Debug("====latlng3====" + mLat + "," + mLng);
                    getCityInfo(mLat, mLng);
                    // Keeps the text after the last ':', so "A:B:C" becomes "C", and a name
                    // without a colon is kept whole. The search screen receives it.
                    cityName = g.getCityName().substring(g.getCityName().lastIndexOf(":") + 1);
                }
            }

            @Override
            public void onLocatedFail(Throwable e) {
                UITools.turnSets(mContext);
            }
        });
    }

    private void getCityInfo(double mLat, double mLng) {
        // 保留六位小数
        String mlat = String.format(Locale.US, "%.6f", mLat);
        // Locale.US keeps '.' as the decimal separator whatever the device locale, so 22.5 is sent
        // as "22.500000".
        String mlng = String.format(Locale.US, "%.6f", mLng);

        JiujiHttp.get(StreetPositionInfo.class, "https://m.mall.example/web/api/member/getStreetByPosition")
                .param("latitude", mlat)
                .param("longitude", mlng)
                .readTimeoutMillis(300)
                .execute(new SimpleRequestCallback<StreetPositionInfo>() {
                    @Override
                    public void onSuccess(StreetPositionInfo response) {
                        super.onSuccess(response);
                        if (response !=null){
                            // Only cityId is kept, in preferences under "cityIdInfo". Errors go
                            // only to the base callback, and the read timeout is 300 ms.
                            PreferencesProcess.putInt("cityIdInfo",response.getCityId());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    private void setMap(double lat, double lng) {// 设置定位初始化
        // The map config is applied again on each call, including calls from the refresh listener.
        MapConfig  mapConfig = new MapConfig();
                mapConfig.setZoomControlsEnabled(false);// 设置地图默认的比例尺是否显示
                mapConfig.setCompassEnabled(false);// 设置地图默认的指南针是否显示
                mapConfig.setLogoPosition(MapConfig.LogoPosition.LOGO_POSITION_BOTTOM_RIGHT);// 设置地图logo显示在底部右边
        mapView.init(mapConfig);

        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        // Location updates every 5000 ms feed onMyLocationChange. The built-in dot is hidden
        // because the custom markers from getMarkerOptions stand in for it.
        myLocationStyle.interval(5000);
        myLocationStyle.myLocationType(1);//定位蓝点类型
        myLocationStyle.showMyLocation(false);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景
        mapView.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mapView.setOnMyLocationChangeListener(this);//定位展示控件回调监听
        mapView.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        // Camera, markers and searches all use the converted point, while mLat and mLng keep the
        // raw input.
        gps = PositionUtil.gps84_To_Gcj02(lat, lng);//坐标转换，wgs84 转为 gcj02

        if (gps != null && !Tools.isEmpty(lat + "") && !Tools.isEmpty(lng + "")) {
            // This position is also stored as mUpdata so the locate button can return to it.
            mUpdata = new CameraPosition(new LatLng(gps.getWgLat(), gps.getWgLon()), 15, 0, 30);
            mapView.moveCamera(mUpdata);
            image.setVisibility(View.VISIBLE);
            //中间没有蓝点，添加定位图标
            getMarkerOptions(gps.getWgLat(), gps.getWgLon());
        }
        // The post on the image view delays the first search by 500 ms; gps is read when the
        // delayed code runs, not when it is posted.
        image.postDelayed(() -> {
            if (gps != null) {
                initSearch(gps.getWgLat(), gps.getWgLon());
            }
        }, 500);
    }

    /**
     * Searches with an empty keyword, filtered by mSearchType, for page mItem of mPageSize items,
     * within a radius of 5000 around the point. A new JiujiPoiSearch is made each call and results
     * arrive in onPoiSearched. Exceptions are only printed, so the list shown does not change.
     */
    private void initSearch(double lat, double lng) {
        Logs.Debug("====jjingweidu==" + lat + "\n" + lng + "\n");
        if (!Tools.isEmpty(lat + "") && !Tools.isEmpty(lng + "")) {
            try {
                PoiSearchQuery query = new PoiSearchQuery("", mSearchType, "");
                query.setPageSize(mPageSize);
                query.setPageNum(mItem);
                query.setBound(new PoiSearchBound(new LatLng(lat, lng), 5000, true));
                poiSearch = new JiujiPoiSearch(mContext);
                poiSearch.doSearch(query, this );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //初始化定位
    private void initMap() {
        // JiujiMap.init comes before other map calls. The camera listener makes
        // onCameraChangeFinished search again after each move.
        JiujiMap.init(this);//初始化地图
        mapView.setOnCameraChangeListener(this);


        mSensorHelper = new SensorEventHelper(this);//初始化方向角传感器的帮助类（小图标可以根据位置旋转方向）
        // Registered here and again in onResume, then unregistered and dropped in onDestroy.
        mSensorHelper.registerSensorListener();
        try {
            mGeocoderSearch = new JiujiGeocodeSearch(this);//初始化逆地理编码搜索功能
            // Both geocode callbacks in this class are empty, so this search produces no visible
            // effect.
            mGeocoderSearch.setOnGeocodeSearchListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds two markers at the same point: an animated one cycling eight frames with period 2, and
     * a static inflated view. The static one goes to mSensorHelper so it turns with the device
     * heading. onMyLocationChange moves both.
     */
    private void getMarkerOptions(double lat, double lng) {
        // 设置扩大缩小图标集合
        ArrayList<Integer> giflist = new ArrayList<>();
        giflist.add(R.mipmap.iv_local_1);
        giflist.add(R.mipmap.iv_local_2);
        giflist.add(R.mipmap.iv_local_3);
        giflist.add(R.mipmap.iv_local_4);
        giflist.add(R.mipmap.iv_local_5);
        giflist.add(R.mipmap.iv_local_6);
        giflist.add(R.mipmap.iv_local_7);
        giflist.add(R.mipmap.iv_local_8);
        //设置扩大缩小图标
        MarkerOptions options = new MarkerOptions(new LatLng(lat, lng));
        options.anchor(0.5f, 0.5f).icons(giflist).period(2).draggable(false);
        myLocalMarkerSplash = mapView.addMarker(options);
        myLocalMarkerSplash.showInfoWindow();

        //设置中间定位图标
        View custom = LayoutInflater.from(context).inflate(R.layout.item_location_marker, mapView, false);
        myLocalMarker = mapView.addMarker(new MarkerOptions(new LatLng(lat, lng)).anchor(0.5f, 0.5f).icon(custom).draggable(false));
        mSensorHelper.setCurrentMarker(myLocalMarker);//定位雷达小图标
    }

    @Override
    public void setUp() {
        mAddiD = getIntent().getIntExtra("addid", 0);
        if (mAddiD != -1) {
            latlng = getIntent().getStringExtra("latlng");
            if (latlng==null){
                // A missing extra becomes "", which splits into the one-element array [""], so the
                // two-part check fails and Located runs.
                latlng="";
            }
            Logs.Debug("====latlng2====" + latlng);
            // "latlng" is read as "longitude,latitude", so "113.9,22.5" gives mLng 113.9 and mLat
            // 22.5; any string that does not split into exactly two parts, or holds "null", falls
            // back to live location.
            mLatLng = latlng.split(",");
            if (mLatLng.length == 2 && !latlng.contains("null")) {
                // Double.parseDouble throws NumberFormatException for non-numeric parts such as
                // "a,b", and it is not caught here.
                mLat = Double.parseDouble(mLatLng[1]);//纬度
                mLng = Double.parseDouble(mLatLng[0]);//经度
                setMap(mLat, mLng);
            } else {
                Located();
            }
        } else {//根据位置定位
            Located();
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // The layout manager is set now; the adapter comes only with the first successful search.
        mRecycler.setLayoutManager(mLayoutManager);
        initSwipeEvent();
        tv_search.setOnClickListener(view -> {
            Intent search = new Intent(mContext, SearchAddrActivity.class);
            // Sends the GCJ-02 point that was used to centre the map; without one the search
            // screen locates the device itself.
            if (gps != null) {
                search.putExtra("lat", gps.getWgLat());
                search.putExtra("lng", gps.getWgLon());
            }
            search.putExtra("cityName", cityName);
            // Request code 2 is the one matched in onActivityResult.
            startActivityForResult(search, 2);//进入城市搜索
        });
    }

    private void initSwipeEvent() {
         //Swipe下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(() -> {
            mPoiItemList.clear();
            //刷新重新定位
            if (mAddiD != -1) {
                // Only the "null" test from setUp is repeated here, so an extra that failed the
                // two-part split still re-centres on mLat and mLng, which by then hold the live
                // fix.
                if (!latlng.contains("null")) {
                    setMap(mLat, mLng);
                    return;
                }
            }
            Located();
        });
        //Swipe上拉加载监听
        mSwipeToLoadLayout.setOnLoadMoreListener(() -> {
            loadMore();
            mAdapter.notifyDataSetChanged();
            // After appending, the list scrolls 100 px so the new rows show, and the load-more
            // spinner is stopped.
            mRecycler.smoothScrollBy(0, 100);
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Appends at most 10 items from mPoiItemList, starting at the adapter's current count. With 25
     * results and 10 rows shown it adds indices 10 to 19; with 20 shown it adds 20 to 24. When the
     * counts match, a toast appears and the loop adds nothing.
     */
    private void loadMore() {
        mType = mAdapter.getItemCount();
        if (mType != 0) {
            if (mType == mPoiItemList.size()) {//是否有更多数据
                BidCustomMsgDialog.showToastWithDilaog(mContext,"没有更多数据了");
            }
            for (int i = mType; i < mType + (mPoiItemList.size() - mType > 10 ? 10 : (mPoiItemList.size() - mType)); i++) {
                List<PoiItem> stateList = new ArrayList<>();
                stateList.add(mPoiItemList.get(i));
                mAdapter.addList(stateList);
            }
        }
    }


    /**
     * 搜索周边信息回调
     */
    @Override
    public void onPoiSearched(PoiResult result) {
        // On failure the error code is shown and the previous list stays.
        if (!result.isSuc()){
            UITools.showMsg(mContext, "周边检索失败, 错误码：" + result.getCode());
            return;
        }

        // An empty result keeps the previous list and only shows a toast.
        if (result.getPois()==null || result.getPois().isEmpty()) {
            BidCustomMsgDialog.showToastWithDilaog(mContext,"对不起，没有搜索到相关数据");
            return;
        }

        mLayoutBottom.setVisibility(View.VISIBLE);
        dialog.dismiss();
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        mPoiResult = result;
        mPoiItemList.clear();
        // The clear above empties the previous list; after this line mPoiItemList refers to the
        // new result's own list. mPoiItems is refilled so itemClick indexes the same data as the
        // new adapter.
        mPoiItemList = mPoiResult.getPois();
        mPoiItems.clear();
        mPoiItems.addAll(mPoiItemList);
        mAdapter = new NewAddressAdapter(mContext, mPoiItems, "map", this);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onMapResume();
        // mSensorHelper exists only after permission was granted and initMap ran, and it is null
        // again after onDestroy.
        if (null != mSensorHelper) {
            mSensorHelper.setCurrentMarker(myLocalMarker);//定位图标旋转
            mSensorHelper.registerSensorListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onMapPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onMapSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mSensorHelper) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        mapView.onMapDestroy();
    }

    @Override
    public void itemClick(int pos) {
        PoiItem poiItem= mPoiItems.get(pos);
        // Converts the GCJ-02 point back to WGS-84, the system setMap assumes for its input.
        Gps gps = PositionUtil.gcj_To_Gps84(poiItem.getLatLng().getLat(), poiItem.getLatLng().getLng());
        String info = poiItem.getTitle() + poiItem.getSnippet();//名称加详细地址
        Intent intent = new Intent();
        // "addr" is the province, city and AdName joined with ':'. "id" carries the title plus
        // snippet, and "cityId" carries the POI's ad code.
        intent.putExtra("addr", poiItem.getProvinceName() + ":" + mPoiItems.get(pos).getCityName() + ":" + mPoiItems.get(pos).getAdName());
        intent.putExtra("id", info);
        intent.putExtra("lat", String.valueOf(gps.getWgLat()));
        intent.putExtra("lng", String.valueOf(gps.getWgLon()));
        intent.putExtra("cityId", poiItem.getAdCode());
        setResult(MAPSEARCH1, intent);
        MapSearchActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards a pick from SearchAddrActivity. Code 202 requires a non-empty "snippet" and
        // code 303 a non-empty "name"; otherwise this screen stays open.
        if (requestCode == 2) {
            if (resultCode == MAPSEARCH2) {
                String snippet = data.getStringExtra("snippet");
                String gpsid = data.getStringExtra("id");
                if (!Tools.isEmpty(snippet)) {
                    Intent intent = new Intent();
                    intent.putExtra("snippet", snippet);
                    intent.putExtra("id", gpsid);
                    intent.putExtra("lat", data.getStringExtra("lat"));
                    intent.putExtra("lng", data.getStringExtra("lng"));
                    intent.putExtra("cityId", data.getStringExtra("cityId"));
                    setResult(MAPSEARCH2, intent);
                    MapSearchActivity.this.finish();
                }
            } else if (resultCode == MAPSEARCH3) {
                String name = data.getStringExtra("name");
                String gpsid = data.getStringExtra("id");
                if (!Tools.isEmpty(name)) {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.putExtra("id", gpsid);
                    intent.putExtra("lat", data.getStringExtra("lat"));
                    intent.putExtra("lng", data.getStringExtra("lng"));
                    intent.putExtra("cityId", data.getStringExtra("cityId"));
                    setResult(MAPSEARCH3, intent);
                    MapSearchActivity.this.finish();
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_local) {
            // Returns the camera to the last known position; the move then triggers a new search
            // through onCameraChangeFinished.
            mapView.moveCamera  (mUpdata);

        }
    }


    /**
     * 逆地理编码回调 (坐标转地址)
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult POIList) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult) {
    }

    /**
     * 地图移动结束后搜索周边
     */
    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        // Each finished camera move reloads nearby places centred on the new target.
        com.ch999.lib.map.core.data.LatLng location = cameraPosition.getLatLng();
        initSearch(location.getLat(), location.getLng());
    }

    @Override
    public void onMyLocationChange(LocationBean locationBean) {

        // Updates arriving with no data, or after the activity is no longer alive, are ignored.
        if ((locationBean == null)||(!isAlive())) {
            return;
        }

        //获取经纬度
        com.ch999.lib.map.core.data.LatLng siteLatLng = new com.ch999.lib.map.core.data.LatLng(locationBean.getOriginalLatLng().getLat(), locationBean.getOriginalLatLng().getLng());
        // The new fix becomes the locate button's target, and both markers move to it.
        mUpdata = new CameraPosition(siteLatLng, 15, 0, 30);
        myLocalMarker.setPosition(siteLatLng);
        myLocalMarkerSplash.setPosition(siteLatLng);
    }

}
