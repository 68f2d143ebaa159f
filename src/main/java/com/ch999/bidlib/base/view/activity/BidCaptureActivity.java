/*
 * Implements the scan screen on top of a barcode capture base class. Each decoded text either goes
 * back to the launching screen or is looked up as a product, and a found product opens its auction
 * details. The launch extra REQUST_SCAN_KEY picks the mode. In lookup mode the JSON reply decides
 * whether an order URL is passed on.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.alibaba.fastjson.JSONObject;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.base.BaseCaptureBarCodeActivity;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.commonUI.UITools;
import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;

import okhttp3.Call;

/**
 * 扫码页面
 */
public class BidCaptureActivity extends BaseCaptureBarCodeActivity {


    /**
     * 启动扫码结果监听
     */
    public static final int REQUST_SCAN_CODE = 0x1001;
    /**
     * 启动页面 type
     */
    public static final String REQUST_SCAN_KEY = "requestResult";
    /**
     * 返回扫码结果key
     */
    public static final String SCAN_RESULT_KEY = "scanResult";

    /**
     * Holds this activity, set in onCreate, so the network callback can show messages and start
     * screens.
     */
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.ll_top))
                .init();
    }

    @Override
    public void handleDecodeInternally(Result rawResult) {
        // A null decode result is ignored, so scanning goes on without any reply.
        if (rawResult == null) {
            return;
        }
        initSCanResults(rawResult.getText());
    }

    private void initSCanResults(String result) {
        Logs.Debug("testResult:" + result);
        // Empty scan text is dropped before the mode is checked, so neither the caller nor the
        // server sees it.
        if (Tools.isEmpty(result)) {
            return;
        }
        // When true, the raw text is returned to the caller under SCAN_RESULT_KEY with RESULT_OK
        // and the screen closes without any request.
        boolean isReqResult = getIntent().getExtras().getBoolean(REQUST_SCAN_KEY, false);
        if (isReqResult) {
            Intent intent = new Intent();
            intent.putExtra(SCAN_RESULT_KEY, result);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Removes every lowercase r before the lookup, so a scan like r12345 is sent as 12345.
            result = result.replace("r", "");
            new DataControl().getProductInfoByMkcid(context, result, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    UITools.showMsg(BidCaptureActivity.this.context, e.getLocalizedMessage());
                }

                @Override
                public void onSucc(Object jsonObject, String msg, String ResultData, int ResultStatus) {
                    // The success payload is cast to a String and parsed. A reply without
                    // productId counts as not found and shows ResultData instead.
                    JSONObject jsonObject1 = JSONObject.parseObject((String) jsonObject);
                    if (jsonObject1.containsKey("productId")) {
                        String orderUrl = "";
                        if (jsonObject1.containsKey("orderUrl")) {
                            orderUrl = jsonObject1.getString("orderUrl");
                        }
                        int type = 0;
                        if (jsonObject1.containsKey("isShowOrderDetail")) {
                            type = jsonObject1.getIntValue("isShowOrderDetail");
                        }
                        // The order URL is passed only when isShowOrderDetail is 1 and orderUrl is
                        // non-empty. For example,
                        // {"productId":5,"isShowOrderDetail":1,"orderUrl":""} opens details with
                        // an empty URL.
                        if (type == 1 && !TextUtils.isEmpty(orderUrl)) {
                            AuctionDetailsActivity.startAuctionDetails(BidCaptureActivity.this.context, jsonObject1.getIntValue("productId"), orderUrl);
                        } else {
                            AuctionDetailsActivity.startAuctionDetails(BidCaptureActivity.this.context, jsonObject1.getIntValue("productId"), "");
                        }
                    } else {
                        UITools.showMsg(BidCaptureActivity.this.context, ResultData);
                    }
                }
            });
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        // Restarts the preview with no delay as soon as the surface exists.
        restartPreviewAfterDelay(0);
    }
}
