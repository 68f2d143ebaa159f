/*
 * Shows the user's balance and decides where the withdraw button leads from the fetched bank card
 * list. On each resume, refreshData reads the cached user from MDCache, finishing the screen if
 * none is cached, and asks PersonMoneyPresenter for the balance and the cards. The results arrive
 * in onGetBalanceInfo and onGetBankCarListResult, which hide the loading dialog and then either
 * update state or show the error message. bankCardList stays null until a card request succeeds.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.BankCardInfo;
import com.ch999.bidlib.base.bean.NewBalanceInfo;
import com.ch999.bidlib.base.contract.PersonMoneyContract;
import com.ch999.bidlib.base.presenter.PersonMoneyPresenter;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.ch999.util.FullScreenUtils;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.cache.MDCache;

import java.util.List;

public class PersonMoneyActivity extends BaseActivity implements PersonMoneyContract.IPersonMoneyView {

    private AppCompatTextView accountDetailTv;
    private CustomToolBar customTool;
    private PersonMoneyContract.IPersonMoneyPresenter presenter;
    private TextView moneyRemain;
    private TextImageView llWithdrawCash;
    private List<BankCardInfo> bankCardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_person_money);
        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar), true);
        findViewById();
        // setUp must run during onCreate because onResume's refreshData calls the presenter it
        // creates.
        initClickMethod();
        setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the balance and card list are fetched again
        // each time.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.detachView(context);
        super.onDestroy();
    }

    @Override
    public void findViewById() {
        customTool = (CustomToolBar) findViewById(R.id.custom_tool);
        accountDetailTv = (AppCompatTextView) findViewById(R.id.account_detail_tv);
        moneyRemain = (TextView) findViewById(R.id.bid_money_remain);
        llWithdrawCash = (TextImageView) findViewById(R.id.ll_withdrawal);
    }

    private void initClickMethod() {
        customTool.getLeftImageButton().setOnClickListener(v -> finish());
        accountDetailTv.setOnClickListener(v -> startActivity(new Intent(this, NewAccountDetailActivity.class)));
        llWithdrawCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null list means the cards have not loaded yet, so it is requested again and
                // the user must tap once more. An empty list opens BankCardListActivity, and any
                // cards open NewWithDrawActivity.
                if (bankCardList == null) {
                    showLoading();
                    presenter.getBankCardList(PersonMoneyActivity.this);
                } else if (bankCardList.isEmpty()) {
                    startActivity(new Intent(PersonMoneyActivity.this, BankCardListActivity.class));
                } else {
                    startActivity(new Intent(PersonMoneyActivity.this, NewWithDrawActivity.class));
                }
            }
        });
    }

    @Override
    public void setUp() {
        presenter = new PersonMoneyPresenter(this);
        // The dialog shown here is shown again by refreshData in onResume.
        showLoading();
    }

    @Override
    public void refreshView() {

    }

    private void refreshData() {
        // If no user is cached under "newUserData", the screen closes without any request.
        NewUserInfo mUserInfo = (NewUserInfo) new MDCache(this).getObject("newUserData");
        if (mUserInfo == null) {
            finish();
        } else {
            showLoading();
            // Both requests share one dialog, so whichever result arrives first hides it.
            presenter.getBalance(this, mUserInfo.getUserId());
            presenter.getBankCardList(this);
        }
    }

    public void showLoading() {
        SafeDialogHandler.INSTANCE.safeShowDailog(dialog);
    }

    public void hideLoading() {
        SafeDialogHandler.INSTANCE.safeDismissDialog(dialog);
    }


    @Override
    public void onGetBalanceInfo(boolean success, NewBalanceInfo info, String msg) {
        hideLoading();
        if (success) {
            moneyRemain.setText(info.getBalance());
        } else {
            BidCustomMsgDialog.showToastDilaog(PersonMoneyActivity.this, msg);
        }

    }

    @Override
    public void onGetBankCarListResult(boolean success, List<BankCardInfo> bankCardInfos, String msg) {
        hideLoading();
        if (success) {
            // On failure the previous list is kept, so a list that was never loaded stays null.
            bankCardList = bankCardInfos;
        } else {
            BidCustomMsgDialog.showToastDilaog(PersonMoneyActivity.this, msg);
        }
    }

}
