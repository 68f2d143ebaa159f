/*
 * Drives a withdrawal form through three presenter calls: balance, bound cards and the withdrawal
 * itself. setUp reads the cached user id, then refreshView shows the progress dialog and requests
 * the balance and the card list. onGetBalanceInfo stores the balance and runs checkAmount again,
 * and onGetBankCardListResult preselects the first card. Every text change also runs checkAmount,
 * which is the only thing that enables confirm, and a click checks the card and amount once more
 * before applying. After a successful withdrawal the form is cleared and everything loads again.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ch999.commonUI.MDCoustomDialog;
import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidlib.base.adapter.SelectBankCardAdapter;
import com.ch999.bidlib.base.bean.BankCardInfo;
import com.ch999.bidlib.base.bean.NewBalanceInfo;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.NewWithDrawPresenter;
import com.ch999.bidlib.base.util.CasherInputFilter;
import com.ch999.bidlib.base.util.Utils;
import com.ch999.bidlib.databinding.BidActivityNewWithdrawBinding;
import com.ch999.bidlib.databinding.BidDialogSelectBankCardBinding;
import com.ch999.util.FullScreenUtils;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.utils.AsynImageUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.math.BigDecimal;
import java.util.List;

/**
 * Withdrawal from the balance to a bound bank card (the balance screen opens it once a card is
 * bound): the amount may not exceed the balance; the card is picked from the bound cards.
 */
public class NewWithDrawActivity extends BaseActivity implements BidMainContract.INewWithDrawView {

    private BidActivityNewWithdrawBinding mBinding;
    private BidMainContract.INewWithDrawPresenter mPresenter;
    /**
     * Id of the cached user, sent with the balance and withdrawal requests.
     */
    private int userId;
    /**
     * Balance text from the server. It stays null until the first successful answer, and while it
     * is null no amount is accepted.
     */
    private String balance;
    private List<BankCardInfo> mCardList;
    /**
     * The card the withdrawal goes to. showCard sets it, and it is cleared when the server lists
     * no cards.
     */
    private BankCardInfo selectedCard;
    private MDCoustomDialog mSelectCardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = BidActivityNewWithdrawBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        FullScreenUtils.setFullScreenDefault(this, mBinding.fakeStatusBar, true);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        mBinding.customTool.setCenterTitle("提现");
        mBinding.customTool.getLeftImageButton().setOnClickListener(v -> finish());
        mBinding.etMoney.setFilters(new InputFilter[]{new CasherInputFilter()});
        // Stays off until checkAmount accepts an amount.
        mBinding.btnConfirm.setEnabled(false);
    }

    @Override
    public void setUp() {
        NewUserInfo userInfo = (NewUserInfo) new MDCache(this).getObject("newUserData");
        // Without a cached user there is no id to send, so the screen closes before the presenter
        // is created and nothing is loaded.
        if (userInfo == null) {
            finish();
            return;
        }
        userId = userInfo.getUserId();
        mPresenter = new NewWithDrawPresenter(this);
        // RxBinding's textChanges also emits the current text on subscribe, so the check runs once
        // here before any typing.
        RxTextView.textChanges(mBinding.etMoney).subscribe(text -> checkAmount());
        mBinding.rlAddBankCard.setOnClickListener(v -> {
            // With no cards yet, the tap goes to the card list to bind one; otherwise it opens the
            // picker over mCardList.
            if (mCardList == null || mCardList.isEmpty()) {
                startActivity(new Intent(this, BankCardListActivity.class));
            } else {
                showSelectCardDialog();
            }
        });
        mBinding.btnConfirm.setOnClickListener(v -> {
            if (selectedCard == null) {
                BidCustomMsgDialog.showToastDilaog(this, "请选择银行卡");
                return;
            }
            // Checked again on click, so the request goes out only for an amount checkAmount
            // accepts at this moment.
            if (!checkAmount()) return;
            dialog.show();
            // The presenter sends its int as the user id and its last argument as the card.
            mPresenter.applyWithdraw(this, userId, mBinding.etMoney.getText().toString().trim(), selectedCard.getCardNo());
        });
        refreshView();
    }

    @Override
    public void refreshView() {
        // Dismissed in onGetBalanceInfo or onWithdrawResult; the card list answer does not touch
        // it.
        dialog.show();
        mPresenter.getBalance(this, userId);
        mPresenter.getBankCardList(this);
    }

    /**
     * Confirm is enabled for an amount above zero and not above the balance; a larger amount shows
     * the tip in red place of the balance line.
     */
    private boolean checkAmount() {
        String text = mBinding.etMoney.getText().toString().trim();
        BigDecimal amount;
        try {
            // Empty or unparsable text counts as zero, which keeps the button off.
            amount = TextUtils.isEmpty(text) ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        // With a balance of 100.00, an amount of 150 gives over = true and the tip text, while 50
        // gives ok = true. An amount of 0, or a null balance, gives ok = false and shows the
        // balance line, with 0.00 when the balance is null.
        boolean over = balance != null && amount.compareTo(new BigDecimal(balance)) > 0;
        mBinding.tvRechargeMoneyTips.setText(over ? "输入金额超过可提现余额" : "可提现余额 ¥" + (balance == null ? "0.00" : balance));
        boolean ok = !over && balance != null && amount.compareTo(BigDecimal.ZERO) > 0;
        mBinding.btnConfirm.setEnabled(ok);
        return ok;
    }

    private void showSelectCardDialog() {
        BidDialogSelectBankCardBinding dialogBinding = BidDialogSelectBankCardBinding.inflate(LayoutInflater.from(this));
        dialogBinding.tvTitle.setText("选择到账银行卡");
        dialogBinding.rvBankCard.setLayoutManager(new LinearLayoutManager(this));
        // Picking a card shows it on the form and closes the picker.
        dialogBinding.rvBankCard.setAdapter(new SelectBankCardAdapter(this, mCardList, cardInfo -> {
            showCard(cardInfo);
            mSelectCardDialog.dismiss();
        }));
        dialogBinding.ivClose.setOnClickListener(v -> mSelectCardDialog.dismiss());
        dialogBinding.rlAddBankCard.setOnClickListener(v -> {
            mSelectCardDialog.dismiss();
            startActivity(new Intent(this, BankCardListActivity.class));
        });
        // A picker still open from an earlier tap is closed before a new one is built, so two
        // pickers do not stack.
        if (mSelectCardDialog != null) mSelectCardDialog.dismiss();
        mSelectCardDialog = new MDCoustomDialog(this);
        mSelectCardDialog.setBackgroundColor(0);
        mSelectCardDialog.setCustomView(dialogBinding.getRoot());
        // A sheet 317dp tall, as wide as the screen, pinned to the bottom.
        mSelectCardDialog.setDialog_height(Utils.dip2px(this, 317.0F));
        mSelectCardDialog.setDialog_width(getResources().getDisplayMetrics().widthPixels);
        mSelectCardDialog.setGravity(Gravity.BOTTOM);
        mSelectCardDialog.create();
        mSelectCardDialog.show();
    }

    private void showCard(BankCardInfo card) {
        selectedCard = card;
        mBinding.tvBankName.setText(card.getBank());
        String no = card.getCardNo();
        // Card numbers longer than four characters show only the tail, so 6222020200112233 becomes
        // 尾号2233. Shorter numbers, or null, are shown as they are.
        mBinding.tvBankDesc.setText(no != null && no.length() > 4 ? "尾号" + no.substring(no.length() - 4) : no);
        AsynImageUtil.display(card.getIcon(), mBinding.ivBankIcon);
    }

    @Override
    public void onGetBalanceInfo(boolean isSuccess, NewBalanceInfo data, String msg) {
        dialog.dismiss();
        if (isSuccess && data != null) {
            // Storing the balance and checking again validates any amount typed before the balance
            // arrived.
            balance = data.getBalance();
            mBinding.tvBalance.setText("¥" + balance);
            checkAmount();
        } else {
            BidCustomMsgDialog.showToastDilaog(this, msg);
        }
    }

    @Override
    public void onGetBankCardListResult(boolean isSuccess, List<BankCardInfo> data, String msg) {
        if (!isSuccess) {
            BidCustomMsgDialog.showToastDilaog(this, msg);
            return;
        }
        mCardList = data;
        if (data != null && !data.isEmpty()) {
            // The first card is marked with setSelcted for the picker and shown, so confirm has a
            // card without a tap.
            BankCardInfo first = data.get(0);
            first.setSelcted(true);
            showCard(first);
        } else {
            // Cleared so that confirm asks for a card instead of sending one the server no longer
            // lists.
            selectedCard = null;
            mBinding.tvBankName.setText("添加银行卡");
            mBinding.tvBankDesc.setText("");
        }
    }

    @Override
    public void onWithdrawResult(boolean isSuccess, String msg) {
        dialog.dismiss();
        if (isSuccess) {
            // Clearing the amount fires the text watcher, which turns confirm off again.
            mBinding.etMoney.setText("");
            BidCustomMsgDialog.showToastDilaog(this, TextUtils.isEmpty(msg) ? "提现申请已提交" : msg);
            // Reloads the balance and the cards; the card list reply selects its first card again.
            refreshView();
        } else {
            BidCustomMsgDialog.showToastDilaog(this, msg);
        }
    }

    @Override
    protected void onDestroy() {
        // The picker is dismissed so its window does not outlive the activity.
        if (mSelectCardDialog != null) mSelectCardDialog.dismiss();
        super.onDestroy();
    }
}
