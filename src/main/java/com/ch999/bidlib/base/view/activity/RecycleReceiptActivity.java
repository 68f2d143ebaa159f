/*
 * Shows a fixed receipt screen: it loads its layout, styles the toolbar's centre title in bold at
 * size 16 with a set text, and makes the back button finish the activity.
 */
package com.ch999.bidlib.base.view.activity;

import android.graphics.Typeface;
import android.os.Bundle;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.ch999.util.FullScreenUtils;

public class RecycleReceiptActivity extends BaseActivity {

    private CustomToolBar customToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_recyclereceipt);
        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar), true);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        customToolBar = (CustomToolBar) findViewById(R.id.custom_tool);
    }

    @Override
    public void setUp() {
        // The title is styled in code. The plain setTextSize(16) call uses scaled pixels by
        // default.
        customToolBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        customToolBar.getCenterTextView().setTextSize(16);
        customToolBar.getCenterTextView().setText("回收小票");
        customToolBar.getLeftImageButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void refreshView() {

    }
}
