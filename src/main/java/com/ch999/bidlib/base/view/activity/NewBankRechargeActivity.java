/*
 * Shows bank transfer details held in layout text views, each with a button that copies that text
 * to the clipboard, plus a button that opens BankCardListActivity. onCreate binds the views before
 * setUp attaches the listeners, because the listeners read those fields.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.gardevex.mylib.Tools.Logs;

public class NewBankRechargeActivity extends BaseActivity{

    private TextView tvBankName;
    private TextView btBankName;
    private TextView tvCompanyName;
    private TextView btCompanyName;
    private TextView tvCardNo;
    private TextView btCarkNo;

    private TextView btBindCard;
    private CustomToolBar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_new_bank_recharge);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        tvBankName = findViewById(R.id.bid_tv_rechargenew_bankName);
        btBankName = findViewById(R.id.bid_bt_rechargenew_bankName);
        tvCompanyName = findViewById(R.id.bid_tv_rechargenew_companyName);
        btCompanyName = findViewById(R.id.bid_bt_rechargenew_companyName);
        tvCardNo = findViewById(R.id.bid_tv_rechargenew_cardNo);
        btCarkNo = findViewById(R.id.bid_bt_rechargenew_cardNo);
        btBindCard = findViewById(R.id.bid_rechargenew_bindBankCard);
        toolBar = findViewById(R.id.custom_tool);
    }

    @Override
    public void setUp() {
        toolBar.getLeftImageButton().setOnClickListener(v -> finish());


        // Each copy button copies whatever text its paired text view shows at the moment of the
        // click.
        btBankName.setOnClickListener(v -> {
            String text = tvBankName.getText().toString();
            copyText(text);
        });
        btCompanyName.setOnClickListener(v -> {
            String text = tvCompanyName.getText().toString();
            copyText(text);
        });
        btCarkNo.setOnClickListener(v -> {
            String text = tvCardNo.getText().toString();
            copyText(text);
        });
        /**
         * 跳转绑定银行卡页面
         */
        btBindCard.setOnClickListener(v ->
                startActivity(new Intent(NewBankRechargeActivity.this,
                BankCardListActivity.class)));
    }

    /**
     * Puts the given text on the system clipboard as plain text. NullPointerException and
     * IllegalStateException from the clipboard service are logged and swallowed.
     */
    private void copyText(String content) {
        try {
            // A null argument skips the clipboard write. The toast below still shows in every
            // case.
            if (content != null) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Simple text", content);
                clipboardManager.setPrimaryClip(clipData);
            }
        } catch (NullPointerException | IllegalStateException e) {
            Logs.Debug("Clipboard bug");
        }
        BidToastUtils.shortToast(context, "已复制");
    }

    @Override
    public void refreshView() {

    }
}
