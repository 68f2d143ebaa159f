/*
 * Collects a card number, a holder name and a bank chosen from a bottom-sheet list, then submits
 * them through the presenter as JSON. The bank list is requested once in setUp without a progress
 * dialog. If the list is still missing when the chooser row is tapped, it is requested again with
 * the dialog shown, and the user must tap again to see the sheet. The commit button is
 * re-evaluated whenever either text field changes or a bank is picked. After a successful submit,
 * bindType 1 with a non-empty URL routes to that page, and the activity then finishes.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.SelectBankAdapter;
import com.ch999.bidlib.base.bean.AddCardJsonBean;
import com.ch999.bidlib.base.bean.BankInfo;
import com.ch999.bidlib.base.contract.NewBindBankCardContract;
import com.ch999.bidlib.base.presenter.NewBindBankCardPresenter;
import com.ch999.bidlib.base.util.Utils;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.commonUI.MDCoustomDialog;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;

import java.util.List;

public class NewBindBankCardActivity extends BaseActivity implements SelectBankAdapter.onItemClickCallback, View.OnClickListener, NewBindBankCardContract.INewBindBankCardView {

    /**
     * Read from the intent extra "type", defaulting to 0. It is sent inside the JSON and decides
     * whether a successful result follows toPageUrl.
     */
    private int bindType;
    private EditText etCardNum;
    private EditText etCardUserName;
    private TextView tvCommit;
    private List<BankInfo> mBankList;
    private TextView tvBankName;
    private MDCoustomDialog mSelectBankDialog;
    private ImageView ivSelectBank;
    private NewBindBankCardPresenter mPresenter;
    private BankInfo selectedBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_bind_bank_card);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        etCardUserName = findViewById(R.id.et_card_user_name);
        etCardNum = findViewById(R.id.et_card_num);
        tvBankName = findViewById(R.id.tv_bank_name);
        ivSelectBank = findViewById(R.id.iv_select_bank);
        RelativeLayout mRlSelectBank = findViewById(R.id.rl_choose_bank);
        mRlSelectBank.setOnClickListener(this);
        tvCommit = findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void setUp() {
        bindType = getIntent().getIntExtra("type", 0);
        mPresenter = new NewBindBankCardPresenter(this);
        mPresenter.getBankList(this);
        // Each watcher checks its own field's new text together with the other field, trimmed, and
        // whether a bank has been picked. All three must be present to enable commit.
        RxTextView.textChanges(etCardNum).subscribe(c -> {
            tvCommit.setEnabled(!TextUtils.isEmpty(c) && selectedBank != null && !TextUtils.isEmpty(etCardUserName.getText().toString().trim()));
        });
        RxTextView.textChanges(etCardUserName).subscribe(character -> {
            tvCommit.setEnabled(!TextUtils.isEmpty(character) && selectedBank != null && !TextUtils.isEmpty(etCardNum.getText().toString().trim()));
        });
    }

    private void showBankDialog(List<BankInfo> mList) {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.bid_dialog_select_bank_card, null);
        TextView titleTv = mDialogView.findViewById(R.id.tv_title);
        titleTv.setText("银行选择");
        RecyclerView mRvBank = mDialogView.findViewById(R.id.rv_bank_card);
        RelativeLayout mRlAddCard = mDialogView.findViewById(R.id.rl_add_bank_card);
        mRlAddCard.setVisibility(View.GONE);
        ImageView mIvDismiss = mDialogView.findViewById(R.id.iv_close);

        mRvBank.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the adapter's click callback, so a tapped row arrives in
        // onItemClick.
        mRvBank.setAdapter(new SelectBankAdapter(mList, this));

        mIvDismiss.setOnClickListener(v -> {
            mSelectBankDialog.dismiss();
        });

        // Any earlier dialog is dismissed and a new one is built, so each open shows a fresh sheet
        // for the list passed in.
        if (mSelectBankDialog != null) {
            mSelectBankDialog.dismiss();
        }

        mSelectBankDialog = new MDCoustomDialog(context);
        mSelectBankDialog.setBackgroundColor(0);
        mSelectBankDialog.setCustomView(mDialogView);
        // 317 dp is converted to pixels for the height. The width is the full screen width, in
        // pixels.
        mSelectBankDialog.setDialog_height(Utils.dip2px(context, 317.0F));
        mSelectBankDialog.setDialog_width(getResources().getDisplayMetrics().widthPixels);
        /**
         * 对话框显示在底部
         */
        mSelectBankDialog.setGravity(Gravity.BOTTOM);
        mSelectBankDialog.create();
        mSelectBankDialog.show();
    }

    @Override
    public void onItemClick(BankInfo bankInfo) {
        // A bank has just been chosen, so only the two text fields still need checking before
        // commit is enabled.
        selectedBank = bankInfo;
        tvCommit.setEnabled(!TextUtils.isEmpty(etCardNum.getText().toString().trim()) && !TextUtils.isEmpty(etCardUserName.getText().toString().trim()));
        tvBankName.setText(bankInfo.getBankName());
        mSelectBankDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit) {
            // Commit can only be enabled once a bank is picked, so selectedBank is set here. Both
            // text fields are trimmed before serializing.
            AddCardJsonBean mJson = new AddCardJsonBean(
                    etCardNum.getText().toString().trim(),
                    selectedBank.getBankId(),
                    "",
                    etCardUserName.getText().toString().trim(),
                    bindType);
            mPresenter.addOrEditBankCard(this, new Gson().toJson(mJson));
        } else if (v.getId() == R.id.rl_choose_bank) {
            if (mBankList == null || mBankList.isEmpty()) {
                dialog.show();
                mPresenter.getBankList(this);
            } else {
                showBankDialog(mBankList);
            }
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onGetBankListResult(boolean isSuccess, List<BankInfo> list, String errorMsg) {
        // The dismiss also runs after the first fetch from setUp, when no dialog was shown.
        dialog.dismiss();
        if (isSuccess) {
            // A successful result only stores the list. The sheet is not opened here.
            mBankList = list;
        } else {
            BidCustomMsgDialog.showToastDilaog(this, errorMsg);
        }
    }

    @Override
    public void onAddOrEditCardResult(boolean isSuccess, String msg, String toPageUrl) {
        if (isSuccess) {
            // Routing happens only for bindType 1 with a non-empty URL. Every success then
            // finishes the activity.
            if (bindType == 1 && !Tools.isEmpty(toPageUrl)) {
                new MDRouters.Builder().build(toPageUrl).create(context).go();
            }
            finish();
        } else {
            BidCustomMsgDialog.showToastDilaog(NewBindBankCardActivity.this, msg);
        }
    }
}
