/*
 * Implements a product search screen that runs in one of two modes, chosen by the "type" extra. As
 * the user types, the text is debounced and passed to BidSearchPresenter, which reports back
 * through searchSucc. History tags are loaded in onResume and reported through getHistorySucc.
 * Type 0 opens a picked result through the router, while type 1 returns the picked name or typed
 * keyword to the caller under "key". Every search and history action first requires
 * AgreementHelper.isAgree, and searches also require BidTools.isLogin.
 */
package com.ch999.bidlib.base.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.BidSearchListAdapter;
import com.ch999.bidlib.base.bean.BidSearchProductBean;
import com.ch999.bidlib.base.contract.BidSearchContract;
import com.ch999.bidlib.base.presenter.BidSearchPresenter;
import com.ch999.bidlib.base.util.AgreementHelper;
import com.ch999.commonUI.UITools;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Logs;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class BidListSearchActivity extends BaseActivity implements View.OnClickListener, BidSearchContract.IBidSearchView {

    /**
     * Created in setUp, which onCreate calls right after findViewById builds the debounced
     * subscription. The skip(1) and the debounce delay keep any search from reaching it before it
     * exists.
     */
    protected BidSearchPresenter mPresenter;
    protected BidSearchListAdapter searchListAdapter;
    /**
     * Read only once, when findViewById builds the text-change subscription. Changing it after
     * onCreate does not change the debounce.
     */
    protected int mIntervals = 500;//防抖动频率时间间隔
    private TextView mBtnBack;
    private EditText mInputText;
    private ImageView mBtnClearInput;
    private TextView mBtnSearch, mBtnClear;
    private TagFlowLayout mSearchHistory;
    private RecyclerView rvList;
    private LinearLayout llNoData, llSearchHistory;
    private TextView tvHistoryEmpty;
    /**
     * Replaced wholesale by each non-empty history reply, and read by position when tags are
     * drawn.
     */
    private List<String> mHistoryDatas = new ArrayList<>();
    /**
     * Read from the "type" extra in setUp with a default of 0. The Context overload of
     * startActivity sends no extra, so it always opens type 0.
     */
    private int type;


    /**
     * @param type 0 为首页，1 为搜拍选择工位
     */
    public static void startActivity(int type, Activity mact) {
        Intent intent = new Intent(mact, BidListSearchActivity.class);
        intent.putExtra("type", type);
        // Request code 10001 lets the caller match the RESULT_OK reply, which carries the chosen
        // text under "key".
        mact.startActivityForResult(intent, 10001);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BidListSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_search);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        mBtnBack = (TextView) findViewById(R.id.btn_btn_cancel);
        mInputText = (EditText) findViewById(R.id.input_search_text);
        mBtnClearInput = (ImageView) findViewById(R.id.btn_clear_input);
        mBtnSearch = (TextView) findViewById(R.id.btn_btn_search);
        mBtnClear = (TextView) findViewById(R.id.btn_clear);
        mSearchHistory = (TagFlowLayout) findViewById(R.id.bid_search_history);
        rvList = findViewById(R.id.rv_search_list);
        llNoData = findViewById(R.id.bid_ll_search_nodata);
        llSearchHistory = findViewById(R.id.ll_search_history);
        tvHistoryEmpty = findViewById(R.id.tv_bid_search_empty);


        mBtnBack.setOnClickListener(this);
        mBtnClearInput.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mBtnClear.setOnClickListener(this);

        // textChanges emits the current text on subscribe, and skip(1) drops it. Typing "abc"
        // quickly then gives a single onSearch("abc") 500 ms after the last keystroke. The result
        // is moved to the main thread because onSearch touches views.
        RxTextView.textChanges(mInputText)
                .skip(1)
                .debounce(mIntervals, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyWords -> onSearch(keyWords), e -> Logs.Error(e.getMessage()));

        //监听搜索
        mInputText.setOnEditorActionListener((v1, actionId, event) -> {
            // Only the IME search action on non-empty text starts doSearch. Returning false leaves
            // the event unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyWords = mInputText.getText().toString();
                if (!TextUtils.isEmpty(keyWords)) {
                    doSearch(keyWords);
                }
            }
            return false;
        });
        // The history section stays hidden until the agreement is accepted.
        llSearchHistory.setVisibility(AgreementHelper.isAgree() ? View.VISIBLE : View.GONE);
    }

    protected void onSearch(CharSequence keyWords) {
        if (AgreementHelper.isAgree()) {
            if (BidTools.isLogin(this, true)) {
                // Non-empty text runs a server search with the current type and hides history.
                // Empty text, such as after the clear button, hides results and the empty view and
                // shows history again.
                if (keyWords.length() > 0) {
                    mBtnClearInput.setVisibility(View.VISIBLE);
                    mPresenter.search(context, keyWords.toString(),type);
                    llSearchHistory.setVisibility(View.GONE);
                } else {
                    mBtnClearInput.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                    rvList.setVisibility(View.GONE);
                    llSearchHistory.setVisibility(View.VISIBLE);
                }
            }
        } else {
            AgreementHelper.loginIfDisagree(this);
        }
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).statusBarView(R.id.fake_status_bar).statusBarDarkFont(true).init();
        mPresenter = new BidSearchPresenter(this);
        type = getIntent().getIntExtra("type", 0);
        // The explicit search button only shows in type 1, where it returns the typed keyword.
        mBtnSearch.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        searchListAdapter = new BidSearchListAdapter(context);
        rvList.setAdapter(searchListAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rvList.setLayoutManager(llm);
        // In type 0 a tapped result opens its link through MDRouters. Any other type returns the
        // result name under "key" and closes.
        searchListAdapter.setItemClickListener(bean -> {
            if (type == 0) {
                MDRouters.Builder builder = new MDRouters.Builder();
                builder.build(bean.getLink()).create(context).go();
            } else {
                Intent intent = new Intent();
                intent.putExtra("key", bean.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is fetched only when logged in and agreed. deleteHistorySucc calls this again to
        // reload the list after clearing.
        if (BidTools.isLogin(context, false) && AgreementHelper.isAgree()) {
            mPresenter.getHistory(context);
        }
    }

    private void doSearch(String keyWords) {
        if (AgreementHelper.isAgree()) {
            if (BidTools.isLogin(context, true)) {
                // Type 1 returns the keyword at once. Otherwise the text goes into the input box,
                // and the search runs through the debounced textChanges path in onSearch.
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("key", keyWords);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    textAutoInput(keyWords);
                }
            }
        } else {
            AgreementHelper.loginIfDisagree(this);
        }
    }

    protected void textAutoInput(String keyWords) {
        mInputText.setText(keyWords);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_btn_cancel) {
            finish();
        } else if (id == R.id.btn_clear_input) {
            mInputText.setText("");
        } else if (id == R.id.btn_btn_search) {
            doSearch(mInputText.getText().toString());
        } else if (id == R.id.btn_clear) {
            // On confirm, this.dialog refers to the activity's dialog field, not the lambda
            // parameter of the same name. It stays shown until deleteHistorySucc dismisses it.
            BidCustomMsgDialog.showMsgDialogClickTwo(context, "提示", "确定清空历史记录吗？",
                    "确定", "取消", true, (dialog, which) -> {
                        this.dialog.show();
                        mPresenter.deleteHistory(context);
                    }, (dialog, which) ->
                            dialog.dismiss()
            );
        }
    }

    @Override
    public void searchSucc(List<BidSearchProductBean> searchProductBeans) {
        // A null or empty list swaps the results list for the no-data view. Non-empty results go
        // to the adapter together with the current input text.
        if (searchProductBeans != null && searchProductBeans.size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            searchListAdapter.setSearchProductBeans(searchProductBeans, mInputText.getText().toString());
        } else {
            rvList.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getHistorySucc(List<String> datas) {
        if (datas != null && datas.size() > 0) {
            tvHistoryEmpty.setVisibility(View.GONE);
            mSearchHistory.setVisibility(View.VISIBLE);
            mHistoryDatas = datas;
            // Each tag is a single-line TextView with 8 dp horizontal and 5 dp vertical padding.
            // Tapping one calls doSearch with its text, so in type 1 it returns that text
            // directly.
            mSearchHistory.setAdapter(new TagAdapter<String>(mHistoryDatas) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    String text = mHistoryDatas.get(position);
                    TextView tv = new TextView(context);
                    tv.setSingleLine(true);
                    tv.setText(text);
                    tv.setTextColor(Color.parseColor("#171a1d"));
                    tv.setTextSize(12);
                    tv.setBackgroundResource(R.drawable.bid_bg_gray_conners);
                    int px1 = UITools.dip2px(context, 8);
                    int py1 = UITools.dip2px(context, 5);
                    tv.setPadding(px1, py1, px1, py1);
                    tv.setOnClickListener(V -> doSearch(text));
                    return tv;
                }
            });
        }else {
            // A null or empty history shows the empty hint instead of the tag layout.
            tvHistoryEmpty.setVisibility(View.VISIBLE);
            mSearchHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteHistorySucc(String mag) {
        // Dismisses the dialog shown when deletion was confirmed, then re-runs onResume to fetch
        // the history again.
        dialog.dismiss();
        onResume();
    }


    /**
     * This and the following view callbacks have empty bodies, so presenter calls to them change
     * nothing on this screen.
     */
    @Override
    public void refreshView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToastMessage(String error) {

    }

    @Override
    public void showMsgDialog(String msg) {

    }

    @Override
    public void stateErrorView() {

    }

    @Override
    public void stateEmptyView() {

    }

    @Override
    public void stateContentView() {

    }
}
