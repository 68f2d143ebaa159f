/*
 * Singleton subclass of ImHelper that logs the bid module in to IM. init must run before
 * getInstance, which otherwise returns null. initIM reuses a cached signature from IMSPManager
 * when it parses, has a host and no refresh is flagged; otherwise it fetches one through
 * BidBaseControl, caches it and starts the service. startImService also ensures a group
 * conversation exists and starts IMChatService. exitIM unbinds the device token when logged in and
 * posts bus action 10057 on every outcome.
 */
package com.ch999.bidbase.utils;

import android.content.Context;

import com.torvinor.bauhinia.db.model.ConversationDB;
import com.torvinor.bauhinia.entity.ImSignature;
import com.torvinor.bauhinia.helper.ImHelper;
import com.ch999.bidbase.request.BidBaseControl;
import com.ch999.bidbase.service.IMChatService;
import com.ch999.im.imui.utils.IMSPManager;
import com.google.gson.Gson;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;

import config.PreferencesProcess;

import okhttp3.Call;

public class IMBidHelper extends ImHelper {
    /**
     * volatile lets the double-checked locking in init safely publish the instance to other
     * threads.
     */
    private static volatile IMBidHelper instance = null;
    public static String IMOA_LOG_TAG = "IM_BID_LOG";

    /**
     * 用来记录上次getsignature失败时错误信息
     */
    public static String getSignatureErrorMessage;
    public static IMBidHelper getInstance() {
        return instance;
    }

    public static void init(final Context context) {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // racing threads from each creating one. A later call with a different context is ignored.
        if (instance == null) {
            synchronized (IMBidHelper.class) {
                if (instance == null) {
                    instance = new IMBidHelper(context);
                }
            }
        }
    }

    private Context context;
    private BidBaseControl baseControl;

    public IMBidHelper(Context context) {
        // The UUID is read once at construction and defaults to "" when it was never stored.
        super(context, PreferencesProcess.getString("BID_UUID", ""));
        this.context = context;
        baseControl = new BidBaseControl();
    }


    @Override
    public void initIM() {
        ImSignature kefuSignature = null;
        try {
            // A missing or unparsable cached value leaves kefuSignature null, which forces a fresh
            // fetch below.
            kefuSignature = new Gson().fromJson(IMSPManager.getString("imLoginSignature"), ImSignature.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logs.Debug(IMOA_LOG_TAG, "getKefuSignature:" + kefuSignature + "getNeedGetSignature:" + IMSPManager.getNeedGetSignature());

        // Refetch when there is no cached signature, its host is empty, or the NeedGetSignature
        // flag is set.
        if (kefuSignature == null || (Tools.isEmpty(kefuSignature.getGoBelieveHost()) || IMSPManager.getNeedGetSignature())) {
            baseControl.getSignature(context, new ResultCallback<ImSignature>(context, new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logs.Debug(IMOA_LOG_TAG, "getKefuSignatureFail:" + e.getLocalizedMessage());
                    getSignatureErrorMessage = e.getLocalizedMessage();
                    // Retries through tryGetUserInfo only while the inherited try count is
                    // positive.
                    if (IMBidHelper.this.getTryLoginCount() > 0) {
                        tryGetUserInfo();
                    }

                }

                @Override
                public void onSucc(Object signature, String code, String msg, int id) {
                    // Success resets the try count to 7 and clears the refresh flag before
                    // caching, so the next initIM starts from the stored signature.
                    IMBidHelper.this.setTryLoginCount(7);
                    IMSPManager.putBool("NeedGetSignature",false);
                    ImSignature signature2 = (ImSignature) signature;
                    Logs.Debug(IMOA_LOG_TAG, "getKefuSignatureSucc:" + signature2.toString());
                    IMSPManager.putString("imLoginSignature", new Gson().toJson(signature2));
                    startImService(signature2);
                }
            });
        } else {
            Logs.Debug("imoa->signature本地已存储，取出来登陆");
            startImService(kefuSignature);
        }
    }

    protected void startImService(ImSignature signature) {
        super.startImService(signature);
        // The group conversation is created only when the lookup for the signature's group id
        // returns null, which avoids duplicates.
        if(ConversationDB.getInstance().getConversation(signature.getGroupId(), 2) == null){
            getInstance().newGroupConversation(signature.getGroupId());
        }
        IMChatService.startService(context, IMChatService.Control.DEAL_MSG_UNREAD_STATUS_AND_RECALL_STATS);
    }


    /**
     * 退出IM的处理
     */
    public void exitIM() {

        // Parent teardown runs first, and unbinding follows.
        super.exitIM();

        // All three branches post the same event, so listeners are notified whether the unbind
        // succeeded, failed or was skipped.
        if (BidTools.isLogin(context,false)) {
            baseControl.unBindDeviceToken(context, new ResultCallback<Boolean>(context, new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logs.Debug(IMOA_LOG_TAG, "im解绑失败：" + e.getLocalizedMessage());
                    BusEvent event = new BusEvent();
                    event.setAction(10057);
                    BusProvider.getInstance().post(event);

                }

                @Override
                public void onSucc(Object o, String code, String msg, int id) {
                    Logs.Debug(IMOA_LOG_TAG, "im解绑成功");
                    BusEvent event = new BusEvent();
                    event.setAction(10057);
                    BusProvider.getInstance().post(event);
                }
            });
        } else {
            BusEvent event = new BusEvent();
            event.setAction(10057);
            BusProvider.getInstance().post(event);
        }

    }


}
