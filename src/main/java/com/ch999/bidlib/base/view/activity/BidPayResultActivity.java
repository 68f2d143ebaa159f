/*
 * Shows the outcome of a payment started in BidPayMentActivity. The "success" extra, default
 * false, picks one of two layouts in setUp. On success, a BidPayResultAdapter lists the
 * PayOrderResultBean passed as "resultbean". On failure, the "failedreuslt" text is placed into a
 * fixed sentence. The back button only finishes the activity.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.BidPayResultAdapter;
import com.ch999.bidlib.base.bean.PayOrderResultBean;

public class BidPayResultActivity extends BaseActivity implements View.OnClickListener {
    /*支付成功这边*/
    private boolean isSuccess;

    private LinearLayout mPaySuccessLayout;
    private TextView mSuccessHint;
    private RecyclerView mPayContentList;

    private LinearLayout mPayFailLayout;
    private TextView mFailHint;
    private TextView mFailReasonTxt;
    private TextView mBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_pay_result);
        // initData must run before setUp, which branches on isSuccess.
        initData();
        findViewById();
        setUp();
    }

    private void initData() {
        isSuccess = getIntent().getBooleanExtra("success", false);
    }

    @Override
    public void findViewById() {
        mPaySuccessLayout = (LinearLayout) findViewById(R.id.layout_pay_success);
        mSuccessHint = (TextView) findViewById(R.id.tv_success_hint);
        mPayContentList = (RecyclerView) findViewById(R.id.rv_pay_item);

        mPayFailLayout = (LinearLayout) findViewById(R.id.layout_pay_fail);
        mFailHint = (TextView) findViewById(R.id.tv_fail_hint);
        mFailReasonTxt = (TextView) findViewById(R.id.tv_fail_reason);
        mBackBtn = (TextView) findViewById(R.id.tv_back);
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public void setUp() {
        // Both hints are bolded before setUp decides which of the two layouts to show.
        mSuccessHint.getPaint().setFakeBoldText(true);
        mFailHint.getPaint().setFakeBoldText(true);

        if (isSuccess) {
            /*展示成功*/
            mPaySuccessLayout.setVisibility(View.VISIBLE);
            mPayFailLayout.setVisibility(View.GONE);
            BidPayResultAdapter bidPayResultAdapter = new BidPayResultAdapter(context);
            mPayContentList.setAdapter(bidPayResultAdapter);
            // The bean arrives as a Parcelable under "resultbean", put there by payOrderSuccess
            // with its pay money already set.
            PayOrderResultBean resultBean = getIntent().getParcelableExtra("resultbean");
            bidPayResultAdapter.setPayOrderResultBean(resultBean);
        } else {
            /*展示失败*/
            mPaySuccessLayout.setVisibility(View.GONE);
            mPayFailLayout.setVisibility(View.VISIBLE);
            String reason = getIntent().getStringExtra("failedreuslt");
            // The reason from the payment screen goes into a fixed sentence, with a line break
            // before the second part.
            mFailReasonTxt.setText("因" + reason + "，您本次支付未成功，" + "\n" + "余额未扣减，请进入订单内重新支付。");
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_back){
            finish();
        }
    }
}
