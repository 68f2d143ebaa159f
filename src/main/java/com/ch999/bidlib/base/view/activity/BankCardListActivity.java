/*
 * Shows the user's bank cards, fetched through one of two presenter calls. A tap returns the
 * chosen card or opens quick payment on it, and a long press unbinds it. Each resume reloads the
 * list. The presenter answers through onGetBankCardListResult and onDelBankCardResult, and these
 * dismiss the loading dialog that refreshView and the unbind confirmation show. mCards is shared
 * with the adapter and refilled in place on every load. The open-quick-payment dialog is created
 * once and reused for every card.
 */
package com.ch999.bidlib.base.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidlib.base.adapter.BankCardListAdapter;
import com.ch999.bidlib.base.bean.BankCardInfo;
import com.ch999.bidlib.base.bean.BindBankNoteEntity;
import com.ch999.bidlib.base.contract.BankCardListContract;
import com.ch999.bidlib.base.presenter.BankCardListPresenter;
import com.ch999.bidlib.base.view.dialog.OpenQuickPaymentDialog;
import com.ch999.bidlib.databinding.BidActivityBankCardListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bank cards (routes app/bankCard/getBankCardList, app/native/allinpayBankList).
 * Extras: "isAllinPay" lists the cards of the payment account (else the older card list),
 * "viewType" 1 picks a card for the caller (result code 1 with "bankCardInfo"), "bankCardFunc"
 * "quickPayment" opens quick payment on a card (RESULT_OK once opened). A long press unbinds a
 * card; adding goes to NewBindBankCardActivity, and the list reloads on every resume.
 */
public class BankCardListActivity extends BaseActivity implements BankCardListContract.IBankCardListView, BankCardListAdapter.onItemClickLisener {

    /**
     * Value of the "viewType" extra that makes a tap return the card to the caller.
     */
    public static final int VIEW_TYPE_SELECT = 1;

    private BidActivityBankCardListBinding mBinding;
    private BankCardListContract.IBankCardListPresenter mPresenter;
    /**
     * The adapter is built on this same list, so clearing and refilling it, then calling
     * notifyDataSetChanged, updates the rows.
     */
    private final List<BankCardInfo> mCards = new ArrayList<>();
    private BankCardListAdapter mAdapter;
    private boolean isAllinPay;
    private int viewType;
    private String bankCardFunc;
    private OpenQuickPaymentDialog mOpenDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = BidActivityBankCardListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        mBinding.toolbar.getLeftImageButton().setOnClickListener(v -> finish());
        mAdapter = new BankCardListAdapter(mCards, this);
        mBinding.rvCardList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvCardList.setAdapter(mAdapter);
    }

    @Override
    public void setUp() {
        Intent intent = getIntent();
        isAllinPay = intent.getBooleanExtra("isAllinPay", false);
        viewType = intent.getIntExtra("viewType", 0);
        bankCardFunc = intent.getStringExtra("bankCardFunc");
        mBinding.toolbar.setCenterTitle(viewType == VIEW_TYPE_SELECT ? "选择银行卡" : "我的银行卡");
        mPresenter = new BankCardListPresenter(this);
        // Four add views share one listener that opens NewBindBankCardActivity. A newly bound card
        // appears when this screen resumes and reloads.
        View.OnClickListener add = v -> startActivity(new Intent(this, NewBindBankCardActivity.class));
        mBinding.clAdd.setOnClickListener(add);
        mBinding.tvAddBankCard.setOnClickListener(add);
        mBinding.ivAddBankCard.setOnClickListener(add);
        mBinding.tvAddBinkCard.setOnClickListener(add);
        if (isAllinPay) {
            // The note shown as the no-account prompt is fetched only for the payment-account
            // list.
            mPresenter.getBindBankNote();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first start, which is why setUp does not load the list itself.
        refreshView();
    }

    @Override
    public void refreshView() {
        // The loading dialog comes from the base activity and is dismissed in the result
        // callbacks.
        dialog.show();
        if (isAllinPay) {
            // The no-argument call serves the payment-account list. The call taking this activity
            // serves the other list.
            mPresenter.getBankCardList();
        } else {
            mPresenter.getBankCardList(this);
        }
    }

    @Override
    public void onGetBankCardListResult(boolean isSuccess, List<BankCardInfo> list, String message) {
        dialog.dismiss();
        // On failure the previous cards stay listed and only the message is shown.
        if (!isSuccess) {
            BidCustomMsgDialog.showToastDilaog(this, message);
            return;
        }
        mCards.clear();
        // A null list is treated as no cards.
        if (list != null) mCards.addAll(list);
        mAdapter.notifyDataSetChanged();
        boolean empty = mCards.isEmpty();
        // With no cards, the empty block shows and both the list and the bottom add row are
        // hidden. With cards, it is the reverse.
        mBinding.llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.rvCardList.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBinding.clAdd.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDelBankCardResult(boolean isSuccess, String message) {
        dialog.dismiss();
        if (isSuccess) {
            // Falls back to a fixed success text when the server sends no message, then reloads
            // the list.
            BidCustomMsgDialog.showToastDilaog(this, TextUtils.isEmpty(message) ? "解绑成功" : message);
            refreshView();
        } else {
            BidCustomMsgDialog.showToastDilaog(this, message);
        }
    }

    @Override
    public void onBindBankNote(BindBankNoteEntity note) {
        // Nothing changes when the note or its list is missing. Otherwise the lines are joined one
        // per row.
        if (note == null || note.getNoteList() == null) return;
        mBinding.noAccountPromptTv.setText(TextUtils.join("\n", note.getNoteList()));
    }

    @Override
    public void onItemClick(BankCardInfo bankCardInfo) {
        if (viewType == VIEW_TYPE_SELECT) {
            setResult(1, new Intent().putExtra("bankCardInfo", bankCardInfo));
            finish();
        } else if ("quickPayment".equals(bankCardFunc) && bankCardInfo.getCardCheck() != 7) {
            onOpenQuickPaymentClick(bankCardInfo);
        }
    }

    @Override
    public void onItemLongClick(BankCardInfo bankCardInfo) {
        BidCustomMsgDialog.showMsgDialogClickTwo(this, "提示", "确定解绑该银行卡吗？", "解绑", "取消", true,
                (d, which) -> {
                    d.dismiss();
                    // The confirmation closes first, and the loading dialog stays up until
                    // onDelBankCardResult. The card is identified by its card number.
                    dialog.show();
                    mPresenter.delBankCard(bankCardInfo.getCardNo());
                }, (d, which) -> d.dismiss());
    }

    @Override
    public void onOpenQuickPaymentClick(BankCardInfo bankCardInfo) {
        // Created on first use and kept, so later taps only update it with the newly chosen card.
        if (mOpenDialog == null) {
            mOpenDialog = new OpenQuickPaymentDialog(this);
            mOpenDialog.setOnOpenSuccessListener(() -> {
                // Marks the result as OK for the caller. The activity stays open and reloads the
                // list.
                setResult(Activity.RESULT_OK);
                refreshView();
                // The listener must return a value, so the lambda returns null.
                return null;
            });
        }
        mOpenDialog.updateUi(bankCardInfo);
        mOpenDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (mOpenDialog != null) mOpenDialog.dismiss();
        super.onDestroy();
    }
}
