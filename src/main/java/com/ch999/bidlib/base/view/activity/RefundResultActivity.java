/*
 * Shows a single result screen after a refund submission. The toolbar title and message come from
 * the intent's title and content extras, and each falls back to the same fixed text when it is
 * missing or empty. onCreate calls only setUp, which binds and fills the views through
 * findViewById and then attaches the back listener. Both the toolbar's left button and the back
 * text close the activity with finish.
 */
package com.ch999.bidlib.base.view.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public class RefundResultActivity extends BaseActivity {
    private ImageView resultPic;
    private TextView resultText;
    private TextView back;
    protected CustomToolBar customToolBar;
    private String mTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_refund_result);
        setUp();
    }

    @Override
    public void findViewById() {
        resultPic = findViewById(R.id.refund_result);
        resultText = findViewById(R.id.refund_result_text);
        customToolBar = findViewById(R.id.bid_activity_refund_toolbar);
        back = findViewById(R.id.bid_tv_refund_result_back);
        customToolBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        customToolBar.getCenterTextView().setTextSize(18);
        String title = getIntent().getStringExtra("title");
        if(TextUtils.isEmpty(title)){
            title = "提交成功";
        }
        customToolBar.getCenterTextView().setText(title);
        String content = getIntent().getStringExtra("content");
        if(TextUtils.isEmpty(content)){
            content = "提交成功";
        }
        resultText.setText(content);
        customToolBar.getLeftImageButton().setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void setUp() {
        // Order matters here: initOnClick dereferences back, which is assigned only inside
        // findViewById.
        findViewById();
        initOnClick();
    }

    private void initOnClick(){
        back.setOnClickListener(v ->{
            finish();
        });
    }

    @Override
    public void refreshView() {

    }
}
