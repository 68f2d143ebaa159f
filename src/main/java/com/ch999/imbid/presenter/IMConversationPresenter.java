/*
 * Fetches and sends chat data for one conversation through IMBidControl, stores some results in
 * Realm or the message database, and reports to a view. Each constructor sets just one of three
 * view interfaces, and the methods that call back use only one of them, so a presenter built for
 * the order list, browsing history or chat screen must be used only with that screen's methods.
 * Media sends follow a fixed order: the file record's status is set, the file is uploaded, a Text
 * message is built from the remote path and handed to the view, and the status is set again.
 * Failures are mostly logged and forwarded as localized messages, though some are only logged.
 */
package com.ch999.imbid.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.torvinor.bauhinia.db.GroupMessageDB;
import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.message.EBImage;
import com.torvinor.bauhinia.db.message.EBVideo;
import com.torvinor.bauhinia.db.message.EBVoice;
import com.torvinor.bauhinia.db.message.Text;
import com.torvinor.bauhinia.entity.IMEvaluateTagBean;
import com.torvinor.bauhinia.entity.IMMyMessage;
import com.torvinor.bauhinia.entity.IMUserComment;
import com.torvinor.bauhinia.helper.ImHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.AndroidQUtils;
import com.ch999.bidbase.utils.IMBidHelper;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.im.imui.model.IMWelcomeInfoBean;
import com.ch999.imbid.helper.IMBidControl;
import com.ch999.imbid.helper.IMMyMessageHelper;
import com.ch999.imbid.model.FileResultBean;
import com.ch999.imbid.model.IMOrderDataListBean;
import com.ch999.imbid.pickerimage.utils.BitmapUtil;
import com.ch999.imbid.realm.object.IMFileDataBean;
import com.ch999.imbid.realm.object.IMProductDataBean;
import com.ch999.imbid.realm.object.IMStaffInfo;
import com.ch999.imbid.realm.object.IMUserInfo;
import com.ch999.imbid.realm.operation.IMFileDataRealmOperation;
import com.ch999.imbid.realm.operation.IMOrderDataRealmOperation;
import com.ch999.imbid.realm.operation.IMProductDataRealmOperation;
import com.ch999.imbid.realm.operation.IMStaffInfoRealmOperation;
import com.ch999.imbid.realm.operation.IMUserInfoRealmOperation;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Logs;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class IMConversationPresenter {

    /**
     * Used both to build callbacks and to show toasts and dialogs from inside them.
     */
    private Context mContext;
    /**
     * Chat-screen view, set only by the ICView constructor and used by most callbacks below.
     */
    private ICView iclView;
    /**
     * Order-list view, used only by getUserOrderByType.
     */
    private IOLView iolView;
    /**
     * Browsing-history view, used only by getUserBrowsingHistory.
     */
    private IOWRView iowrView;

    private IMBidControl imOaControl;

    /**
     * Builds a presenter for the chat screen, and iolView and iowrView stay null.
     */
    public IMConversationPresenter(Context mContext, ICView iclView) {
        this.mContext = mContext;
        this.imOaControl = new IMBidControl(mContext);
        this.iclView = iclView;
    }

    /**
     * For the browsing-history screen, where only getUserBrowsingHistory reports back.
     */
    public IMConversationPresenter(Context mContext, IOWRView iowrView) {
        this.mContext = mContext;
        this.imOaControl = new IMBidControl(mContext);
        this.iowrView = iowrView;
    }

    /**
     * For the order list, where only getUserOrderByType reports back.
     */
    public IMConversationPresenter(Context mContext, IOLView iolView) {
        this.mContext = mContext;
        this.imOaControl = new IMBidControl(mContext);
        this.iolView = iolView;
    }

    /**
     * Callbacks for the chat screen. The two booleans on the user-info callbacks echo what the
     * caller passed, so the view decides which follow-up loads to start.
     */
    public interface ICView {
        void getUserInfoSucc(IMUserInfo userInfo, boolean needGetOrderAndProduct, boolean needGetHistory);
        void getUserInfoFail(String errorMsg, boolean needGetOrderAndProduct, boolean needGetHistory);
        void getHistorySucc(List<IMMyMessage> msgList, boolean needScrollToBottom);
        void getHistoryFail(String errorMsg);
        void getOrderOrProductSucc();
        void getKeFuCommentSucc(int staff_id, List<IMEvaluateTagBean> imEvaluateTagBeanList);
        void getKeFuCommentFail(String errorMsg);
        void getCurrentUserCommentSucc(List<IMUserComment> comment);
        void getStaffListSucc();
        /**
         * The send methods fill msgId with the creation time stored on the uploaded file's Realm
         * record.
         */
        void handleSendMsg(Text text, long msgId);
        void handleUploadFail(long msgId);
        void showToast(String msg);
        void recallMsgSucc(String resultStr, IMessage msg);
        void deleteKefuHistorySucc(String resultStr);
        void deleteMsgSucc(String resultStr, IMessage msg);

        void getWelcomeInfoSucc(IMWelcomeInfoBean imWelcomeInfoBean);

        void getWelcomeInfoFail(String errorMsg);
    }

    public interface IOLView {
        void getUserOrderByTypeSucc(IMOrderDataListBean imOrderDataListBean);
        void getUserOrderByTypeFail(String errorMsg);

    }

    public interface IOWRView {
        void getUserBrowsingHistory(List<IMProductDataBean> imProductDataBeanList);
        void getUserBrowsingHistoryFail(String errorMsg);

    }

    /**
     * Same lookup as in the list presenter, but the callback captures both flags and hands them
     * back unchanged on success and on failure.
     */
    public void getIMUserInfo(String inner_id, String staffId, boolean needGetOrderAndProduct, boolean needGetHistory) {

        imOaControl.getUserInfoByUsername(mContext, inner_id, staffId, new ResultCallback<IMUserInfo>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "getUserInfoByUsernameFail:" + e.getLocalizedMessage());
                iclView.getUserInfoFail(e.getLocalizedMessage(), needGetOrderAndProduct, needGetHistory);
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "getUserInfoByUsernameSucc:" + result);
                iclView.getUserInfoSucc((IMUserInfo) data, needGetOrderAndProduct, needGetHistory);
                // Cached only after the view has been notified.
                IMUserInfoRealmOperation.getInstance().insertOrUpdate((IMUserInfo) data);
            }
        });

    }

    /**
     * Parsing, logging and caching are left entirely to the caller's callback, and nothing is
     * written to Realm here.
     */
    public void getIMUserInfoAndCallback(String inner_id, String staffId, ResultCallback resultCallback) {

        imOaControl.getUserInfoByUsername(mContext, inner_id, staffId, resultCallback);

    }

    /**
     * The first three arguments go to the request as they are, and here needGetOrderAndProduct is
     * an int, unlike the boolean flags elsewhere. needScrollToBottom never reaches the request and
     * is only passed back to the view on success.
     */
    public void getHistoryMsg(long minmsgid, int needGetOrderAndProduct, String uid, boolean needScrollToBottom) {

        imOaControl.getHistoryMsg(minmsgid, needGetOrderAndProduct, uid, new ResultCallback<List<IMMyMessage>>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "getHistoryMsgFail:" + e.getLocalizedMessage());
                iclView.getHistoryFail(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "getHistoryMsgSucc:" + result);

                iclView.getHistorySucc((List<IMMyMessage>) data, needScrollToBottom);
            }
        });

    }

    /**
     * limit is sent as a string. The result goes to iolView, so this needs a presenter built with
     * the IOLView constructor.
     */
    public void getUserOrderByType(String limit) {

        imOaControl.getUserOrderByType(limit, new ResultCallback<IMOrderDataListBean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug("jchat->getUserOrderByTypeFail:" + e.getLocalizedMessage());
                iolView.getUserOrderByTypeFail(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug("jchat->getUserOrderByTypeSucc:" + result);
                IMOrderDataListBean orderDataListBean = (IMOrderDataListBean) data;
                iolView.getUserOrderByTypeSucc(orderDataListBean);
            }
        });

    }

    /**
     * Reports to iowrView, so the presenter must have been built with the IOWRView constructor.
     */
    public void getUserBrowsingHistory() {

        imOaControl.getUserBrowsingHistory(new ResultCallback<List<IMProductDataBean>>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug("jchat->getUserBrowsingHistoryFail:" + e.getLocalizedMessage());
                iowrView.getUserBrowsingHistoryFail(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug("jchat->getUserBrowsingHistorySucc:" + result);
                iowrView.getUserBrowsingHistory((List<IMProductDataBean>) data);
            }
        });

    }

    /**
     * Results go to Realm rather than to the view. The view is told only when needScrollToBottom
     * is true. A failure is only logged, so the view hears nothing in that case.
     */
    public void getProductInfo(String product_ids, boolean needScrollToBottom) {

        imOaControl.getProductInfo(product_ids, new ResultCallback<List<IMProductDataBean>>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug("jchat->getProductInfoFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug("jchat->getProductInfoSucc:" + result);

                IMProductDataRealmOperation.getInstance().insertOrUpdate((List<IMProductDataBean>) data);
                if (needScrollToBottom) {
                    iclView.getOrderOrProductSucc();
                }
            }
        });

    }

    /**
     * A null body is skipped entirely, including the view callback. A failure is only logged.
     */
    public void getUserOrderByTypeAndIds(String type, String orderNo, boolean needScrollToBottom) {

        imOaControl.getUserOrderByTypeAndIds(type, orderNo, new ResultCallback<IMOrderDataListBean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug("jchat->getUserOrderByTypeAndIdsFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug("jchat->getUserOrderByTypeAndIdsSucc:" + result);
                IMOrderDataListBean orderDataListBean = (IMOrderDataListBean) data;
                if (orderDataListBean != null) {
                    // Only the inner list is stored, not the wrapper bean.
                    IMOrderDataRealmOperation.getInstance().insertOrUpdate(orderDataListBean.getList());
                    if (needScrollToBottom) {
                        iclView.getOrderOrProductSucc();
                    }
                }
            }
        });

    }

    /**
     * The callback captures staff_id and returns it with the tags, so the view knows which staff
     * member they belong to.
     */
    public void getKeFuComment(int staff_id) {

        imOaControl.getKeFuComment(staff_id, new ResultCallback<List<IMEvaluateTagBean>>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                iclView.getKeFuCommentFail(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                iclView.getKeFuCommentSucc(staff_id, (List<IMEvaluateTagBean>) data);
            }
        });

    }

    /**
     * Pass-through: the caller's callback receives the outcome, and the presenter neither logs nor
     * notifies a view.
     */
    public void addKeFuComment(int staff_id, int comment_level, String content, String tagIds, String connect, int satisfiedBack, ResultCallback resultCallback) {

        imOaControl.addKeFuComment(staff_id, comment_level, content, tagIds, connect, satisfiedBack, resultCallback);

    }

    public void getCurrentUserComment() {

        imOaControl.getCurrentUserComment(new ResultCallback<List<IMUserComment>>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                // The error's extra data is read as JSON to decide whether to toast. Traced:
                // {"code":1004} shows nothing, {"code":2001} shows a toast, a payload without a
                // code key shows nothing, and a null parse result always shows one.
                JSONObject jsonObject = JSONObject.parseObject(getExtraData());
                // code 1004 is not reported to the user
                if (jsonObject == null || jsonObject.containsKey("code") && jsonObject.getIntValue("code") != 1004) {
                    iclView.showToast(e.getLocalizedMessage());
                }
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                iclView.getCurrentUserCommentSucc((List<IMUserComment>) data);
            }
        });

    }

    /**
     * Staff records are merged into Realm on every success, but the view is told only when the
     * table was empty before this load.
     */
    public void getStaffList() {

        imOaControl.getStaffList(new ResultCallback<List<IMStaffInfo>>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug("getStaffListFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug("getStaffListSucc:" + result);

                // The snapshot must be taken before the insert below. Read afterwards, a non-empty
                // insert would make it non-empty and getStaffListSucc would not fire.
                List<IMStaffInfo> dbStaffInfoList = IMStaffInfoRealmOperation.getInstance().getAll();

                IMStaffInfoRealmOperation.getInstance().insertOrUpdate((List<IMStaffInfo>) data);

                // Example: with 0 stored staff and 12 received, the check sees 0 and the view is
                // notified. On the next call it sees 12 and stays silent.
                if (dbStaffInfoList.size() == 0) {
                    iclView.getStaffListSucc();
                }
            }
        });

    }

    /**
     * Uploads an image described by a Realm file record. On success it builds a Text message
     * carrying the image from sender to target in the given dialog.
     */
    public void sendImageToService(final IMFileDataBean fileDataBean, final IMUserInfo target, final IMUserInfo sender, final long dialog) {

        // Status becomes 1 before the request starts. Later steps set 2 and then 4 on success, or
        // 3 on failure, all keyed by the same record id.
        IMFileDataRealmOperation.getInstance().updateStatus(fileDataBean.getId(), 1);

        // When isUri is true, the stored path is parsed as a content Uri and the File argument is
        // null. Otherwise the path is opened as a File and the Uri is null, so exactly one source
        // is passed.
        imOaControl.uploadFile(fileDataBean.isUri()?null:new File(fileDataBean.getFilePath()), fileDataBean.isUri()? Uri.parse(fileDataBean.getFilePath()):null, new ResultCallback<FileResultBean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "uploadSucc:" + fileDataBean.toString());

                IMFileDataRealmOperation.getInstance().updateStatus(fileDataBean.getId(), 2);

                // The local file or Uri is measured to get the width and height for the message, and the
                // remote path comes from the upload result.
                BitmapFactory.Options options = fileDataBean.isUri()
                        ? AndroidQUtils.getBitMapWidthAndHeight(mContext, Uri.parse(fileDataBean.getFilePath()))
                        : BitmapUtil.getBitmapWidthAndHight(fileDataBean.getFilePath());

                // EBImage takes the remote path from the upload result, the record's fsize, and
                // the measured outWidth and outHeight, in that order.
                Text textMessage = IMMyMessageHelper.createTextMessage(mContext, new EBImage(((FileResultBean) data).getFilePath(), fileDataBean.getFsize(),
                        options.outWidth, options.outHeight), target, sender, dialog);

                // The creation time is looked up in Realm again by id, not read from fileDataBean.
                iclView.handleSendMsg(textMessage, IMFileDataRealmOperation.getInstance().getCreateTime(fileDataBean.getId()));

                // Status 4 is set only after the view has handled the message.
                IMFileDataRealmOperation.getInstance().updateStatus(fileDataBean.getId(), 4);
            }

            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "uploadFail:" + fileDataBean.toString());

                // After a fixed-text toast, the record is marked 3 and the view receives the same
                // creation-time key as on success.
                BidToastUtils.shortToast(mContext, "图片上传失败");

                IMFileDataRealmOperation.getInstance().updateStatus(fileDataBean.getId(), 3);

                iclView.handleUploadFail(IMFileDataRealmOperation.getInstance().getCreateTime(fileDataBean.getId()));
            }
        });

    }

    /**
     * Same flow as sendImageToService but builds an EBVideo, whose dimensions come from the poster
     * image rather than the video.
     */
    public void sendVideoToService(final IMFileDataBean fileDataBean, final IMUserInfo target, final IMUserInfo sender, final long dialog) {

        IMFileDataRealmOperation.getInstance().updateStatus(fileDataBean.getId(), 1);

        imOaControl.uploadFile(fileDataBean.isUri()?null:new File(fileDataBean.getFilePath()), fileDataBean.isUri()? Uri.parse(fileDataBean.getFilePath()):null, new ResultCallback<FileResultBean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug(ImHelper.IMOA_LOG_TAG, "videoUploadSucc:" + fileDataBean.toString());

                IMFileDataRealmOperation.getInstance().updateStatus(fileDataBean.getId(), 2);

                // The poster is always read as a plain file path, even when the video itself is a
                // Uri.
                BitmapFactory.Options optionsPoster = BitmapUtil.getBitmapWidthAndHight(fileDataBean.getPosterPath());

                // The poster URL is the remote video path plus a fixed suffix, so a returned path
                // "v/a.mp4" becomes "v/a.mp4.jpg?ss=0". The duration comes from the local record.
                Text textMessage = IMMyMessageHelper.createTextMessage(mContext, new EBVideo(((FileResultBean) data).getFilePath(), fileDataBean.getFsize(),
                        ((FileResultBean) data).getFilePath() + ".jpg?ss=0", fileDataBean.getDuration(), optionsPoster.outWidth, optionsPoster.outHeight), target, sender, dialog);

                iclView.handleSendMsg(textMessage, IMFileDataRealmOperation.getInstance().getCreateTime(fileDataBean.getId()));

                IMFileDataRealmOperation.getInstance().updateStatus(fileDataBean.getId(), 4);
            }

            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug(ImHelper.IMOA_LOG_TAG, "videoUploadFail:" + fileDataBean.toString());
                BidToastUtils.shortToast(mContext, "视频上传失败");

                IMFileDataRealmOperation.getInstance().updateStatus(fileDataBean.getId(), 3);

                iclView.handleUploadFail(IMFileDataRealmOperation.getInstance().getCreateTime(fileDataBean.getId()));
            }
        });

    }

    /**
     * Voice files are always uploaded as a File from the stored path, and isUri is not consulted.
     */
    public void sendVoiceToService(final IMFileDataBean fileDataBean, final IMUserInfo target, final IMUserInfo sender, final long dialog) {

        IMFileDataRealmOperation.getInstance().updateStatus(fileDataBean.getId(), 1);

        imOaControl.uploadFile(new File(fileDataBean.getFilePath()), null, new ResultCallback<FileResultBean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "uploadSucc:" + fileDataBean.toString());

                IMFileDataRealmOperation.getInstance().updateStatus(fileDataBean.getId(), 2);

                // EBVoice carries no dimensions, only the remote path, size and duration.
                Text textMessage = IMMyMessageHelper.createTextMessage(mContext, new EBVoice(((FileResultBean) data).getFilePath(), fileDataBean.getFsize(),
                        fileDataBean.getDuration()), target, sender, dialog);

                iclView.handleSendMsg(textMessage, IMFileDataRealmOperation.getInstance().getCreateTime(fileDataBean.getId()));

                IMFileDataRealmOperation.getInstance().updateStatus(fileDataBean.getId(), 4);
            }

            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "uploadFail:" + fileDataBean.toString());
                BidToastUtils.shortToast(mContext, "语音上传失败");

                IMFileDataRealmOperation.getInstance().updateStatus(fileDataBean.getId(), 3);

                iclView.handleUploadFail(IMFileDataRealmOperation.getInstance().getCreateTime(fileDataBean.getId()));
            }
        });

    }

    /**
     * The message's UUID identifies it in the request, and the local row's state changes only
     * after success.
     */
    public void recallMessage(final IMessage msg) {

        imOaControl.recallMessage(msg.getUUID(), new ResultCallback<String>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug("jchat->recallMessageFail:" + e.getLocalizedMessage());
                // Errors go to a dialog instead of the view interface.
                BidCustomMsgDialog.showToastDilaog(mContext, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug("jchat->recallMessageSucc:" + result);
                // State 2 is written by msgLocalID before the view callback, so a view that
                // reloads from the database already sees it.
                GroupMessageDB.getInstance().setMessageStats(msg.msgLocalID, 2);
                iclView.recallMsgSucc((String) data, msg);
            }
        });

    }

    public void deleteMessage(final IMessage msg) {

        imOaControl.deleteMessage(msg.getUUID(), new ResultCallback<String>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug("jchat->deleteMessageFail:" + e.getLocalizedMessage());
                BidCustomMsgDialog.showToastDilaog(mContext, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug("jchat->deleteMessageSucc:" + result);
                // Delete writes state 1 where recall writes 2, and both address the row by local
                // id, not UUID.
                GroupMessageDB.getInstance().setMessageStats(msg.msgLocalID, 1);
                iclView.deleteMsgSucc((String) data, msg);
            }
        });

    }

    /**
     * The welcome info arrives as a JSON string and is parsed here with Gson instead of by the
     * callback's serializer.
     */
    public void getWelcomeInfo() {

        imOaControl.getWelcomeInfo(new ResultCallback<String>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug("jchat->getWelcomeInfoFail:" + e.getLocalizedMessage());
                iclView.getWelcomeInfoFail(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug("jchat->getWelcomeInfoSucc:" + result);
                IMWelcomeInfoBean imWelcomeInfoBean = GsonUtils.fromJson((String) data, IMWelcomeInfoBean.class);
                iclView.getWelcomeInfoSucc(imWelcomeInfoBean);
            }
        });
    }

}
