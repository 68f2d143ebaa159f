/*
 * Shared bundle keys, request and result codes, and mutable static chat state, plus routing into
 * the chat screens. gotoChatView checks the app login and IM readiness before it calls
 * startIMChatActivity. Both start methods turn an id string into a Bundle and then call themselves
 * again with an empty id, so the second pass reaches the router call ("imChat" or "chat") with
 * that Bundle. The static maps, list and counters are plain fields with no synchronization, shared
 * by every caller.
 */
package com.ch999.bidbase.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ch999.bidbase.config.AppKey;
import com.ch999.im.imui.utils.IMSPManager;
import com.ch999.lib.view.toast.JiujiToast;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JGApplication {

    private static final String JCHAT_CONFIGS = "JChat_configs";
    public static final String NAME = "name";
    public static final String NOTENAME = "notename";
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_NAME = "groupName";
    public static final String MEMBERS_COUNT = "membersCount";
    public static final String CONV_TITLE = "conv_title";
    public static final String DELETE_MODE = "deleteMode";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";
    public static final String IS_FROM_STAFFHOME = "isFromStaffHome";
    public static final String STAFFTYPE = "staffType";//传过来是客服方式
    /*用户中心网页打开的type*/
    public static final String FROM_TYPE = "fromType";
    public static final String FROM_ID = "fromId";
    public static final int RESULT_BUTTON = 0x00000002;
    public static final String LOCAL_CONV_ID = "localConvId";
    public static final int REQUEST_CODE_SEND_LOCATION = 0x00000018;
    public static final int RESULT_CODE_SEND_LOCATION = 0x00000019;
    public static final int RESULT_CODE_SELECT_FRIEND = 0x00000017;
    public static final int REQUEST_CODE_AT_MEMBER = 0x0000001e;
    public static final int SEARCH_AT_MEMBER_CODE = 0x00000021;
    public static final String SEARCH_AT_MEMBER_NAME = "search_at_member_name";
    public static final String SEARCH_AT_MEMBER_USERNAME = "search_at_member_username";
    public static final String SEARCH_AT_APPKEY = "search_at_appkey";
    public static final int REQUEST_CODE_CHAT_DETAIL = 0x0000000e;
    public static final int REQUEST_CODE_FRIEND_INFO = 0x00000010;
    public static final String MsgIDs = "msgIDs";
    public static final String POSITION = "position";
    public static final String ORDERID = "orderId";
    public static final int RESULT_CODE_FRIEND_INFO = 0x00000011;
    public static final int REQUEST_CODE_ALL_MEMBER = 0x00000015;
    public static final int RESULT_CODE_ALL_MEMBER = 0x00000016;
    public static final int REQUEST_CODE_SEND_FILE = 0x0000001a;
    public static final int RESULT_CODE_SEND_FILE = 0x0000001b;
    public static final int REQUEST_CODE_SELECT_PICTURE = 0x00000006;
    public static final int RESULT_CODE_SELECT_PICTURE = 0x00000008;
    public static final int REQUEST_CODE_BROWSER_PICTURE = 0x0000000c;
    public static final int REQUEST_CODE_TAKE_PHOTO = 0x00000004;
    public static final int RESULT_CODE_SELECT_ALBUM = 0x0000000b;
    public static final int REQUEST_CODE_SELECT_ALBUM = 0x0000000a;
    public static final int REQUEST_CODE_CROP_PICTURE = 0x00000012;
    public static final int RESULT_CODE_ME_INFO = 0x00000014;
    public static final int RESULT_CODE_EDIT_NOTENAME = 0x0000001d;
    public static final int RESULT_CODE_AT_MEMBER = 0x0000001f;
    public static final int RESULT_CODE_AT_ALL = 0x00000020;
    public static final int RESULT_CODE_CHAT_DETAIL = 0x0000000f;
    public static final int RESULT_CODE_BROWSER_PICTURE = 0x0000000d;
    public static final int IMAGE_MESSAGE = 0x00000001;
    public static final int TAKE_PHOTO_MESSAGE = 0x00000002;
    public static final String PRODUCT_INFO = "productInfo";

    public static final int MY_ORDER = 3;
    public static final int RECENTLY_VIEWED = 4;
    public static final int BUSINESS_CARD = 7;
    public static final int AFTER_SALES = 5;
    public static final int SUGGEST = 6;

    public static final String DRAFT = "draft";
    public static final String ATUSER = "atuser";
    public static final String ATALL = "atall";
    public static final String OFFLINE = "offline";
    public static final String N_STAFF_APPKEY = "YOUR_JPUSH_APP_KEY";
    public static final String SHARE_IS_CHAT_RUN = "isChat_run";
    public static final String SHARE_IS_ALERTDIALOG = "isAlertDialog";;
    /**
     * Defaults to 0 until some caller assigns it.
     */
    public static int maxImgCount;                               //允许选择图片最大数
    /**
     * Keyed by a long id; Map.get returns null, not false, for an id never put, so readers must
     * handle a missing key.
     */
    public static Map<Long, Boolean> isAtMe = new HashMap<>();          //是否有人@我
    public static Map<Long, Boolean> isAtall = new HashMap<>();         //是否有@所有人
    /**
     * Starts at 1 and is public and mutable.
     */
    public static long registerOrLogin = 1;

    public static final int START_YEAR = 1900;
    public static final int END_YEAR = 2050;
    public static final int ON_GROUP_EVENT = 3004;

    public static String VIDEO_DIR = "sdcarVIDEOd/JChatDemo/sendFiles/";

    public static List<String> forAddFriend = new ArrayList<>();

    /**
     * Not final, so reassigning it also changes the key startIMChatActivity writes into its
     * Bundle.
     */
    public static String PEER_UID = "peer_uid";//私聊时传过来的单聊uid
    public static String PEER_USERNAME = "peer_user_name";//私聊时传过来的单聊uname

    /**
     * Priority is ya_id first, then chatData; when ya_id is non-empty the passed chatData is
     * ignored and replaced by a Bundle built from ya_id.
     */
    private static void startChatActivity(Context context, String ya_id,
                                         Bundle chatData) {
        if (!Tools.isEmpty(ya_id)) {
            if (ya_id.contains("n_staff_")) {
                // Keeps the text after the first marker, up to any second marker, and adds the
                // prefix back. For "x n_staff_123?a=1" this gives "n_staff_123?a=1". If the id
                // ends with the marker, split has no second element and the index throws; this
                // step sits outside the try below.
                String n_staff_value = "n_staff_" + ya_id.split("n_staff_")[1];;
                if (n_staff_value.contains("?")) {
                    // The "?" is escaped because split takes a regex; this cuts "n_staff_123?a=1"
                    // down to "n_staff_123".
                    n_staff_value = n_staff_value.split("\\?")[0];
                }
                Bundle mData = new Bundle();
                mData.putString("targetId", n_staff_value);
                mData.putString("targetAppKey", AppKey.JPUSH_APPKEY_OA);
                // Passing "" makes the recursive call take the chatData branch with the Bundle
                // built here.
                startChatActivity(context, "", mData);
            } else {
                Bundle fromData = new Bundle();
                String from_type = "", startid= "";

                // For "p?fromType=2&fromId=99" this yields from_type "2" and startid "99". fromId
                // takes everything after "fromId=", so any later "&x=1" stays in startid. If
                // "fromType" appears without "=", the index throws and is caught, which also skips
                // the fromId step.
                try {
                    if (ya_id.contains(FROM_TYPE)){
                        from_type = ya_id.split(FROM_TYPE + "=")[1].split("&")[0];
                    }
                    if (ya_id.contains(FROM_ID)){
                        startid = ya_id.split(FROM_ID + "=")[1];
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                // Both keys are always written, with "" when a value was not found.
                fromData.putString(FROM_TYPE, from_type);
                fromData.putString(FROM_ID, startid);
                startChatActivity(context, "", fromData);
            }
        } else if (null != chatData) {
            new MDRouters.Builder().bind(chatData).build("chat").create(context).go();
        } else {
            new MDRouters.Builder().build("chat").create(context).go();
        }
    }

    /**
     * 调通话详情
     *
     * @param context
     * @param ya_id
     * @param chatData
     */
    public static void startIMChatActivity(Context context, String ya_id, long peerUid,
                                           Bundle chatData) {
        // Same shape as startChatActivity, with a peer-uid tier added: ya_id wins, then a non-zero
        // peerUid, then chatData. The staff id goes under PEER_USERNAME with no app key. Each
        // recursive call passes 0L and "" so it falls through to the Bundle branch.
        if (!Tools.isEmpty(ya_id)) {
            if (ya_id.contains("n_staff_")) {
                String n_staff_value = "n_staff_" + ya_id.split("n_staff_")[1];
                if (n_staff_value.contains("?")) {
                    n_staff_value = n_staff_value.split("\\?")[0];
                }
                Bundle mData = new Bundle();
                mData.putString(JGApplication.PEER_USERNAME, n_staff_value);
                startIMChatActivity(context, "", 0L, mData);
            } else {
                Bundle fromData = new Bundle();
                String from_type = "", startid= "";;

                try {
                    if (ya_id.contains(FROM_TYPE)){
                        from_type = ya_id.split(FROM_TYPE + "=")[1].split("&")[0];
                    }
                    if (ya_id.contains(FROM_ID)){
                        startid = ya_id.split(FROM_ID + "=")[1];
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                fromData.putString(FROM_TYPE, from_type);
                fromData.putString(FROM_ID, startid);
                startIMChatActivity(context, "", 0L, fromData);
            }
        } else if (peerUid != 0L) {
            // A non-zero peerUid overrides any chatData passed in; only the uid is sent.
            Bundle mData = new Bundle();
            mData.putLong(JGApplication.PEER_UID, peerUid);
            startIMChatActivity(context, "", 0L, mData);
        } else if (null != chatData) {
            new MDRouters.Builder().bind(chatData).build("imChat").create(context).go();
        } else {
            new MDRouters.Builder().build("imChat").create(context).go();
        }
    }

    /**
     * 调通话详情
     *
     * @param context
     * @param ya_id
     */
    public static void gotoChatView(Context context, String ya_id, Bundle chatData, long peerUid) {
        // Nothing happens when the app login check fails.
        boolean islogin = BidTools.isLogin(context, true);
        if (islogin) {
            // A stored current uid of 0 means IM is not ready. In that case the method shows the
            // signature error from IMBidHelper if it has one, otherwise a generic retry toast, and
            // never routes.
            if (IMSPManager.getLong("currentUid") != 0) {
                startIMChatActivity(context, ya_id, peerUid, chatData);
            } else if (!TextUtils.isEmpty(IMBidHelper.getSignatureErrorMessage)) {// im初始化失败
                JiujiToast.showToast(IMBidHelper.getSignatureErrorMessage);
            } else {
                JiujiToast.showToast("im 初始化失败，请重试");
            }
        }
    }
}
