/*
 * Bank-card recharge page: three copy buttons each put the text of the TextView beside them on the
 * clipboard, and a bind button opens the app_binduser route. initDataAndView calls initData before
 * views are bound; initData is empty. Listeners are attached only after findViewById has filled
 * every field.
 */
package com.ch999.bidlib.base.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.ch999.bidbase.BidBaseFragment;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidlib.R;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Logs;

/**
 * 银行卡充值页
 */
public class RechargeNewFragmentBid extends BidBaseFragment {

    private TextView tvBankName, tvCompanyName, tvCardNo;
    private TextView btBankName, btCompanyName, btCarkNo, btBindCard;

    @Override
    protected int getLayoutId() {
        return R.layout.bid_fragment_rechargenew;
    }

    @Override
    protected void initDataAndView() {
        initData();
        findViewById();
        initClickMethod();
    }

    private void findViewById() {
        tvBankName = (TextView) rootView.findViewById(R.id.bid_tv_rechargenew_bankName);
        btBankName = (TextView) rootView.findViewById(R.id.bid_bt_rechargenew_bankName);
        tvCompanyName = (TextView) rootView.findViewById(R.id.bid_tv_rechargenew_companyName);
        btCompanyName = (TextView) rootView.findViewById(R.id.bid_bt_rechargenew_companyName);
        tvCardNo = (TextView) rootView.findViewById(R.id.bid_tv_rechargenew_cardNo);
        btCarkNo = (TextView) rootView.findViewById(R.id.bid_bt_rechargenew_cardNo);
        btBindCard = (TextView) rootView.findViewById(R.id.bid_rechargenew_bindBankCard);
    }

    private void initData() {


    }

    private void initClickMethod() {
        btBankName.setOnClickListener((v) -> {
            copyText(tvBankName.getText().toString());
        });
        btCompanyName.setOnClickListener((v) -> {
            copyText(tvCompanyName.getText().toString());
        });
        btCarkNo.setOnClickListener((v) -> {
            copyText(tvCardNo.getText().toString());
        });
        btBindCard.setOnClickListener(v -> {
            new MDRouters.Builder().build("app_binduser").create(context).go();
        });
    }

    /**
     * Copies the text as plain text labelled "Simple text". A NullPointerException or
     * IllegalStateException from the clipboard is only logged. The "已复制" toast shows in every
     * case, including null text or a failed copy.
     */
    private void copyText(String text) {
        if (text != null) {
            try {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Simple text", text);
                clipboard.setPrimaryClip(clip);
            } catch (NullPointerException | IllegalStateException e) {
                Logs.Debug("Clipboard bug");
            }
        }
        BidToastUtils.shortToast(context, "已复制");
    }


}
