/*
 * Lets the user pick an address, either from points of interest around a coordinate or from
 * keyword suggestions, and hands the chosen one back to the calling screen. On start it reads
 * lat/lng from the intent, or locates the device when both are zero, then runs a category-filtered
 * nearby search. Typing a non-empty keyword replaces the list with input-tip results, and clearing
 * the text reruns the nearby search. Both result paths replace mPoiItems and rebuild the adapter
 * over it, and a tap reads the item back from that shared list before finishing with result code
 * SEARCH1.
 */
package com.ch999.bidbase.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ch999.View.MDProgressDialog;
import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.R;
import com.ch999.bidbase.RxTools.location.LocationSubscriber;
import com.ch999.bidbase.RxTools.location.RxLocation;
import com.ch999.bidbase.adapter.NewAddressAdapter;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.commonUI.UITools;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.ch999.lib.map.core.data.InputTipsQuery;
import com.ch999.lib.map.core.data.LatLng;
import com.ch999.lib.map.core.data.PoiItem;
import com.ch999.lib.map.core.data.PoiResult;
import com.ch999.lib.map.core.data.PoiSearchBound;
import com.ch999.lib.map.core.data.PoiSearchQuery;
import com.ch999.lib.map.core.interfaces.OnPoiSearchListener;
import com.ch999.lib.map.search.JiujiInputTipsQuery;
import com.ch999.lib.map.search.JiujiPoiSearch;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.utils.Gps;
import com.gardevex.mylib.utils.PositionUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAddrActivity extends BaseActivity implements  OnPoiSearchListener, TextWatcher, NewAddressAdapter.CallBack {

    /**
     * Search input; each text change copies its trimmed content into mKeyWord and starts a query.
     */
    EditText ed_search;
    ImageView mIvClear;

    NewAddressAdapter mAdapter;
    Context mContext;
    CustomToolBar mdToolbar;
    SwipeToLoadLayout mSwipeToLoadLayout;
    RecyclerView mRecycler;
    /**
     * Last trimmed search text; it decides clear-icon visibility and is handed to every new
     * adapter through setKeyWord.
     */
    String mKeyWord = "";
    PoiResult mPoiResult;
    JiujiPoiSearch mPoiSearch;
    /**
     * Number of rows the adapter held when a load-more began, used as the index of the first item
     * to append.
     */
    int mItem;
    /**
     * Null until a nearby search returns items, then "map"; loadMore appends rows only in that
     * state.
     */
    String mType;
    MDProgressDialog mDialog;
    /**
     * mLat and mLng both being zero is treated as "no position yet" and leads to device location
     * instead of a search.
     */
    double mLng;
    double mLat;
    private String cityName;

    /**
     * Items from the last successful search; itemClick indexes into it by row position, so it is
     * replaced together with the adapter.
     */
    List<PoiItem> mPoiItems = new ArrayList<>();

    /**
     * Result code given to setResult when an address is picked.
     */
    final int SEARCH1 = 202;
    final int SEARCH2 = 303;
    /**
     * Category filter for the nearby search, with categories separated by "|".
     */
    private final String mSearchType = "商务住宅|住宿服务|政府机构及社会团体|金融保险服务|公司企业|高等院校";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_addr);
        findViewById();
    }


    @Override
    public void findViewById() {
        mContext = this;
        // The dialog stays up until a nearby search answers or location reports services off.
        mDialog = new MDProgressDialog(mContext);
        mDialog.show();
        mdToolbar = findViewById(R.id.toolbar);
        ed_search = findViewById(R.id.ed_search);
        mIvClear = findViewById(R.id.iv_clear_input);

        mRecycler = findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = findViewById(R.id.swipe_load_layout);

        // setUp is chained from here, so onCreate only has to call findViewById.
        setUp();
    }

    @Override
    public void setUp() {
        mdToolbar.setTitle("定位地址");
        mdToolbar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mdToolbar.getLeftImageButton().setOnClickListener(v -> finish());

        // A missing extra reads as 0, so an intent without both coordinates falls through to
        // device location.
        mLat = getIntent().getDoubleExtra("lat", 0);
        mLng = getIntent().getDoubleExtra("lng", 0);
        cityName = getIntent().getStringExtra("cityName");
        if (mLat == 0 && mLng == 0) {
            located();
        } else {
            initMap(mLat, mLng);
        }

        // Captured before the listeners are attached so the focus listener has a keyword to test.
        mKeyWord = ed_search.getText().toString().trim();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(manager);

        mIvClear.setOnClickListener(v -> ed_search.setText(""));
        ed_search.addTextChangedListener(this);
        // Same rule as in onTextChanged: the clear icon shows only while the field is focused and
        // holds text.
        ed_search.setOnFocusChangeListener((view, hasFocus) ->
                mIvClear.setVisibility(hasFocus && !Tools.isEmpty(mKeyWord) ? View.VISIBLE : View.GONE));
        initSwipeEvent();

        // Any change of scroll state hides the soft keyboard.
        mRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hintKbTwo();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void located() {
        RxLocation.get().locate(this).subscribe(new LocationSubscriber() {
            @Override
            public void onLocatedSucc(Gps gps) {
                // State -1 means location services are off. The list stays empty and the progress
                // dialog is dismissed.
                if (gps.getState() == -1) {
                    mDialog.dismiss();
                    UITools.showMsg(context, "请检查定位服务是否开启");
                    return;
                }
                // A search runs only when both coordinates are non-zero; otherwise nothing is
                // searched and the progress dialog is not dismissed here.
                if (!Tools.isEmpty(gps.toString())) {
                    mLat = gps.getWgLat();
                    mLng = gps.getWgLon();
                    if (mLat != 0 && mLng != 0) {
                        initMap(mLat, mLng);
                    }
                }
            }

            @Override
            public void onLocatedFail(Throwable e) {
                // Location failure is handed to UITools.turnSets with no search and no dialog
                // dismissal.
                UITools.turnSets(mContext);
            }
        });
    }

    private void initSwipeEvent() {

        // A pull-up passes the current mType, so it appends rows only after a nearby search.
        mSwipeToLoadLayout.setOnLoadMoreListener(() -> {
            loadMore(mType);
        });
    }

    /**
     * Appends at most 10 items from mPoiItems beyond those the adapter holds; e.g. with 100 items
     * and 25 shown, counts = min(10, 75) = 10 and items 25 to 34 are added one per addList call.
     * When every item is shown, counts is 0, the toast appears and the loop does nothing.
     */
    private void loadMore(String s) {
        if ("map".equals(s)) {

            mItem = mAdapter.getItemCount();
            if (mItem == mPoiItems.size()) {
                BidCustomMsgDialog.showToastWithDilaog(mContext, "没有更多数据了");
            }
            int counts = (mPoiItems.size() - mItem) > 10 ? 10 : (mPoiItems.size() - mItem);
            for (int i = mItem; i < mItem + counts; i++) {
                List<PoiItem> poiItems = new ArrayList<>();
                poiItems.add(mPoiItems.get(i));
                mAdapter.addList(poiItems);
                mAdapter.notifyDataSetChanged();
            }

        }
        // Nudges the list 100 pixels and always ends the loading indicator, even when nothing was
        // appended.
        mRecycler.smoothScrollBy(0, 100);
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void initMap(double lat, double lng) {
        Logs.Debug("====jjingweidu==" + lat + "\n" + lng + "\n");
        if (Tools.isEmpty("" + lat) || Tools.isEmpty("" + lng)) {
            return;
        }

        try {
            // Empty keyword with the category filter and empty city, page 1 of up to 100 results,
            // inside a radius of 5000 around the given point; results arrive in onPoiSearched.
            PoiSearchQuery query = new PoiSearchQuery("", mSearchType, "");
            query.setPageSize(100);
            query.setPageNum(1);
            query.setBound(new PoiSearchBound(new LatLng(lat, lng), 5000, true));

            // A new search object is made for each call.
            mPoiSearch = new JiujiPoiSearch(mContext);
            mPoiSearch.doSearch(query, this::onPoiSearched);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change issues a new query or nearby reload.
        mKeyWord = s.toString().trim();
        Logs.Debug("=======mKeyWord=====" + mKeyWord);
        mIvClear.setVisibility(!Tools.isEmpty(mKeyWord) && ed_search.isFocused() ? View.VISIBLE : View.GONE);
        if (!Tools.isEmpty(mKeyWord)) {
            try {
                searchKey();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Empty text restores the nearby list, locating first when no coordinates are known
            // yet.
            if (mLat == 0 && mLng == 0) {
                located();
            } else {
                initMap(mLat, mLng);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void itemClick(int pos) {
        // pos is a row of the current adapter, which was built over this same list.
        PoiItem item = mPoiItems.get(pos);

        // Converts the item's point with PositionUtil.gcj_To_Gps84 before returning it.
        Gps jm = PositionUtil.gcj_To_Gps84(item.getLatLng().getLat(), item.getLatLng().getLng());

        // Province, city and district names joined by colons, e.g. "A:B:C".
        String snippet = item.getProvinceName() + ":" + item.getCityName() + ":" + item.getAdName();
        // The "id" extra carries title followed by snippet text.
        String content = item.getTitle() + item.getSnippet();
        Intent intent = new Intent();
        intent.putExtra("snippet", snippet);
        intent.putExtra("id", content);
        // Coordinates go back as strings, so the caller must parse them.
        intent.putExtra("lat", String.valueOf(jm.getWgLat()));
        intent.putExtra("lng", String.valueOf(jm.getWgLon()));
        intent.putExtra("cityId", item.getAdCode());
        setResult(SEARCH1, intent);
        finish();
    }

    /**
     * 隐藏软键盘。
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void searchKey() {
        // A null cityName becomes an empty string; page 1 of up to 100 tips with city limiting
        // off.
        InputTipsQuery inputquery = new InputTipsQuery(mKeyWord, cityName == null ? "" : cityName);
        inputquery.setPageSize(100);
        inputquery.setPageNum(1);
        inputquery.setCityLimit(false);
        JiujiInputTipsQuery inputTips = new JiujiInputTipsQuery(this);

        inputTips.query(inputquery, result -> {
            // On failure the existing list and adapter are kept.
            if (result.isSuc()) {
                mPoiItems = result.getPois();
                mAdapter = new NewAddressAdapter(mContext, mPoiItems, "search", this);
                mAdapter.setKeyWord(mKeyWord);
                mRecycler.setAdapter(mAdapter);
            }
        });

    }

    @Override
    public void onPoiSearched(PoiResult poiResult) {
        // Both branches dismiss the progress dialog; failure shows the returned code.
        if (poiResult.isSuc()) {
            mDialog.dismiss();
            mSwipeToLoadLayout.setVisibility(View.VISIBLE);
            // An empty or null result returns after the dialog is dismissed, leaving the list as it
            // was.
            if (poiResult.getPois() == null || poiResult.getPois().isEmpty()) {
                return;
            }
            mPoiResult = poiResult;
            mPoiItems = poiResult.getPois();
            Logs.Debug("======mPoiItems====" + mPoiItems.toString());
            mAdapter = new NewAddressAdapter(mContext, mPoiItems, "search", this);
            mAdapter.setKeyWord(mKeyWord);
            mRecycler.setAdapter(mAdapter);
            // Enables loadMore for this result set.
            mType = "map";
        } else {
            mDialog.dismiss();
            UITools.showMsg(mContext, "周边检索失败, 错误码：" + poiResult.getCode());
        }
    }

}
