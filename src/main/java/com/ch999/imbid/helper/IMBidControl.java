/*
 * Client for a set of remote chat and customer-service endpoints, one method per endpoint. Each
 * call builds a fresh OkHttpUtils request from one of three base URLs plus a fixed path, adds its
 * arguments as named parameters, tags it with a context and passes the caller's ResultCallback to
 * execute, which receives the outcome. The only state the methods share is the stored context and
 * the three base URL fields, which are read at call time, so changing a field affects every later
 * request. No call depends on another having run first, and nothing here retries or caches.
 */
package com.ch999.imbid.helper;

import android.content.Context;
import android.net.Uri;

import com.torvinor.bauhinia.entity.IMEvaluateTagBean;
import com.torvinor.bauhinia.entity.IMMyMessage;
import com.torvinor.bauhinia.entity.IMUserComment;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.imbid.model.FileResultBean;
import com.ch999.imbid.model.IMExclusiveWelcomeBean;
import com.ch999.imbid.model.IMMyConversation;
import com.ch999.imbid.model.IMOrderDataListBean;
import com.ch999.imbid.realm.object.IMProductDataBean;
import com.ch999.imbid.realm.object.IMStaffInfo;
import com.ch999.imbid.realm.object.IMUserInfo;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.builder.PostFormBuilder;
import com.gardevex.mylib.utils.FileUtil;

import java.io.File;
import java.util.List;

public class IMBidControl {

    /**
     * Used as the request tag by every method except getUserInfoByUsername and postFile, which
     * take a context argument instead; uploadFile passes this one on to postFile.
     */
    public Context mContext;
    /**
     * Public and non-final, so code holding an instance can repoint the endpoints; requests built
     * after the change use the new value.
     */
    public String IM_BASE_URL = "https://im.shop.example/imservice/api/";//im基础地址
    /**
     * Base for the order, product and browsing-history endpoints, which sit under a different path
     * root from IM_BASE_URL.
     */
    public String IM_BASE_WEB_URL = "https://im.shop.example/web/api/";//im基础地址
    /**
     * postFile appends web/api/open/upload/v2 to this base.
     */
    public String UPLOAD_BASE_URL = "https://m.shop.example/";//上传文件接口基础地址
    private static final long CONNECTION_TIMEOUT = 60000;


    /**
     * Stores the context as given, without a null check; it becomes the tag on most requests.
     */
    public IMBidControl(Context context) {
        mContext = context;
    }


    /**
     * @param : time
     * @param : sum
     * @param : id
     * 获取im的历史消息
     */
    public void getHistoryMsg(long time, int sum, String id, ResultCallback<List<IMMyMessage>> callback) {
        // beginTime is turned into a string by concatenation, so a time of 1234 is sent as "1234",
        // while size goes in as an int.
        new OkHttpUtils()
                .get()
                .url(IM_BASE_URL + "chatLog/newIM/msg/pailiangji/member/history/v1")
                .param("beginTime", time + "")
                .param("size", sum)
                .param("targetId", id)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * @param :
     * @return : 获取所有历史会话列表
     */
    public void getHistoryConv(ResultCallback<List<IMMyConversation>> callback) {
        new OkHttpUtils()
                .get()
                .url(IM_BASE_URL + "imSession/newIM/list/v1")
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * @param
     * @return : 获取个人信息
     */
    public void getUserInfoByUsername(Context context, String userName, String uid, ResultCallback<IMUserInfo> callback) {
        // Tags the request with the context passed in rather than mContext.
        new OkHttpUtils()
                .get()
                .url(IM_BASE_URL + "common/jiuji/getUserInfo")
                .tag(context)
                .param("userName", userName)
                .param("uid", uid)
                .build()
                .execute(callback);
    }


    /**
     * @param
     * @return : 上传文件，file为空时使用uri
     */
    public void uploadFile(File file, Uri uri, ResultCallback<FileResultBean> callback) {
        // When both a file and a uri are given, the file wins; when both are null, postFile
        // attaches no file part and still posts the collection parameter.
        postFile(mContext, file != null ? file : uri, "imservice", callback);
    }

    public void postFile(Context context, Object fileOrUri, String collection, ResultCallback<FileResultBean> callback) {
        // The collection value is sent as a form field next to the file part; uploadFile always
        // sends "imservice".
        PostFormBuilder builder = new OkHttpUtils()
                .post()
                .url(UPLOAD_BASE_URL + "web/api/open/upload/v2")
                .tag(context)
                .param("collection", collection);


        // The upload name is the current time in milliseconds followed by whatever
        // BidTools.getFileExtension returns, so two uploads in the same millisecond get the same
        // name.
        if (fileOrUri instanceof File) {
            File file = (File) fileOrUri;
            builder.addFile("file", System.currentTimeMillis() + BidTools.getFileExtension(file), file);
        } else if (fileOrUri instanceof Uri) {
            Uri uri = (Uri) fileOrUri;
            // The uri is converted to a file only to read its extension; the bytes themselves are
            // attached from the uri.
            builder.addFileUri(context, "file", System.currentTimeMillis() + BidTools.getFileExtension(FileUtil.uriToFile(context, uri)), uri);
        }

        // Runs even when fileOrUri is neither a File nor a Uri, sending the form without a file
        // part.
        builder
                .build()
                .execute(callback);
    }

    /**
     * The type string is passed through unchanged as the type parameter.
     */
    public void getUserOrderByType(String type, ResultCallback<IMOrderDataListBean> callback) {
        new OkHttpUtils()
                .get()
                .url(IM_BASE_WEB_URL + "im/getUserOrderByType/v1")
                .tag(mContext)
                .param("type", type)
                .build()
                .execute(callback);
    }

    /**
     * ppid goes out as the single parameter of a GET; the callback expects a list of products.
     */
    public void getProductInfo(String ppid, ResultCallback<List<IMProductDataBean>> callback) {
        new OkHttpUtils()
                .get()
                .url(IM_BASE_WEB_URL + "im/getProductInfo/v1")
                .tag(mContext)
                .param("ppid", ppid)
                .build()
                .execute(callback);
    }

    /**
     * Sends no parameters beyond the tag.
     */
    public void getUserBrowsingHistory(ResultCallback<List<IMProductDataBean>> callback) {
        new OkHttpUtils()
                .get()
                .url(IM_BASE_WEB_URL + "im/getUserBrowsingHistory/v1")
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * ids is sent as one string, so any list format is up to the caller.
     */
    public void getUserOrderByTypeAndIds(String type, String ids, ResultCallback<IMOrderDataListBean> callback) {
        new OkHttpUtils()
                .get()
                .url(IM_BASE_WEB_URL + "im/getUserOrderByTypeAndIds/v1")
                .tag(mContext)
                .param("type", type)
                .param("ids", ids)
                .build()
                .execute(callback);
    }

    /**
     * 获取客户上一次服务评价信息
     *
     * @param callback
     */
    public void getCurrentUserComment(ResultCallback<List<IMUserComment>> callback) {
        new OkHttpUtils()
                .get()
                .url(IM_BASE_URL + "kefu/getCurrentUserComment/pailiangji/v1")
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 获取客服标签评论
     *
     * @param through
     * @param callback
     */
    public void getKeFuComment(int through, ResultCallback<List<IMEvaluateTagBean>> callback) {
        // The int argument is sent under the name id.
        new OkHttpUtils()
                .get()
                .url(IM_BASE_URL + "kefu/getKeFuComment/v2")
                .param("id", through)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Parameter names differ from the argument names: quality is sent as star, label as tagIds,
     * sessionId as dialogueId, remark as content and status as settleStatus.
     */
    public void addKeFuComment(int staffId, int quality, String label, String sessionId, String remark, int status, ResultCallback<String> callback) {
        new OkHttpUtils()
                .post()
                .url(IM_BASE_URL + "kefu/addKeFuComment/v1")
                .param("staffId", staffId)
                .param("star", quality)
                .param("tagIds", label)
                .param("dialogueId", sessionId)
                .param("content", remark)
                .param("settleStatus", status)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 获取聊天页通用信息
     *
     * @param callback
     */
    public void getWelcomeInfo(ResultCallback<String> callback) {
        // The category is fixed at 2; the callback receives the response as a String.
        new OkHttpUtils()
                .get()
                .url(IM_BASE_URL + "imHomeConfig/getClientConfig/v2")
                .param("category", 2)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    public void getExclusiveWelecomes(String nickname, ResultCallback<IMExclusiveWelcomeBean> callback) {
        // The nickname argument is sent as targetId.
        new OkHttpUtils()
                .get()
                .url(IM_BASE_URL + "jiuji/kefu/getExclusiveWelecomes/v1")
                .param("targetId", nickname)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * A POST with no parameters.
     */
    public void reportExclusive(ResultCallback<String> callback) {
        new OkHttpUtils()
                .post()
                .url(IM_BASE_URL + "member/report/exclusive/info/v1")
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Sent as a GET with query parameters: session_id becomes targetId, order_type becomes type
     * and order_id becomes orderId.
     */
    public void addOrderInfo(String session_id, int order_type, int order_id, ResultCallback<String> callback) {
        new OkHttpUtils()
                .get()
                .url(IM_BASE_URL + "imOrderInfo/addOrderInfo/v1")
                .tag(mContext)
                .param("targetId", session_id)
                .param("type", order_type)
                .param("orderId", order_id)
                .build()
                .execute(callback);
    }

    public void uploadEntrance(String fromType, String fromId, ResultCallback<String> callback) {
        // Both values are passed through as strings in a POST form.
        new OkHttpUtils()
                .post()
                .url(IM_BASE_URL + "entrance/upload/v1")
                .tag(mContext)
                .param("fromType", fromType)
                .param("fromId", fromId)
                .build()
                .execute(callback);
    }

    public void deleteKefuHistory(long lastTime, ResultCallback<String> callback) {
        // The timestamp is sent as a string, as in getHistoryMsg.
        new OkHttpUtils()
                .post()
                .url(IM_BASE_URL + "imMsgStatus/delete/kefu/message/v1")
                .tag(mContext)
                .param("deleteTs", lastTime + "")
                .build()
                .execute(callback);
    }

    public void getStaffList(ResultCallback<List<IMStaffInfo>> callback) {
        // isGoBelieve is always sent as true.
        new OkHttpUtils()
                .get()
                .url(IM_BASE_URL + "kefu/staffList")
                .param("isGoBelieve", true)
                .tag(mContext)
                .build()
                .execute(callback);
    }


    /**
     * 撤回消息
     * @param msgIds
     * @param callback
     */
    public void recallMessage(String msgIds, ResultCallback<String> callback) {
        // userType is fixed at 3, and msgIds travels as one string, as in deleteMessage.
        new OkHttpUtils()
                .post()
                .url(IM_BASE_URL + "messageTools/recall/messages/v1")
                .tag(mContext)
                .param("userType", 3)
                .param("msgIds", msgIds)
                .build()
                .execute(callback);
    }

    /**
     * 删除消息
     * @param msgIds
     * @param callback
     */
    public void deleteMessage(String msgIds, ResultCallback<String> callback) {
        // Same parameters as recallMessage; only the path differs.
        new OkHttpUtils()
                .post()
                .url(IM_BASE_URL + "messageTools/delete/messages/v1")
                .tag(mContext)
                .param("userType", 3)
                .param("msgIds", msgIds)
                .build()
                .execute(callback);
    }
}
