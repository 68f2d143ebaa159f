/*
 * Builds IMessage records for storage and display, and turns message extras into short preview
 * text. One fillMessage converts a server history entry, deciding direction by comparing the
 * sender with a given uid; the other wraps a local image, voice or video file as an outgoing
 * message. Both build their Text payload with the tenant id read from IMSPManager under
 * "imXenant", and the file path gets its payload from createTextMessage. checkContent and
 * checkContentForMsgBody go the other way, mapping each extras subtype to its own content or a
 * bracketed label.
 */
package com.ch999.imbid.helper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.message.EBBot;
import com.torvinor.bauhinia.db.message.EBEvaluate;
import com.torvinor.bauhinia.db.message.EBImage;
import com.torvinor.bauhinia.db.message.EBOrder;
import com.torvinor.bauhinia.db.message.EBProduct;
import com.torvinor.bauhinia.db.message.EBRebot;
import com.torvinor.bauhinia.db.message.EBText;
import com.torvinor.bauhinia.db.message.EBVideo;
import com.torvinor.bauhinia.db.message.EBVoice;
import com.torvinor.bauhinia.db.message.Text;
import com.torvinor.bauhinia.entity.IMMyMessage;
import com.ch999.bidbase.utils.AndroidQUtils;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.im.imui.utils.IMSPManager;
import com.ch999.imbid.pickerimage.utils.BitmapUtil;
import com.ch999.imbid.realm.object.IMFileDataBean;
import com.ch999.imbid.realm.object.IMUserInfo;
import com.ch999.imbid.realm.operation.IMUserInfoRealmOperation;
import com.gardevex.mylib.Tools.Tools;

import java.util.Date;

public class IMMyMessageHelper {

    /**
     * @param myMessage
     * @return 填充元数据
     */
    public static IMessage fillMessage(IMMyMessage myMessage, long uid) {
        IMessage iMessage = new IMessage();
        // Sender, receiver and time arrive as strings and are converted with BidTools.parseToLong.
        iMessage.sender = BidTools.parseToLong(myMessage.getFrom_uid());
        iMessage.receiver = BidTools.parseToLong(myMessage.getTarget_uid());
        iMessage.timestamp = BidTools.parseToLong(myMessage.getMsg_ctime());
        // A message counts as outgoing only when its parsed sender equals the given uid.
        iMessage.isOutgoing = iMessage.sender == uid;

        // Copies the server fields into a Text one to one; the message body string is parsed into
        // a MsgBodyBean by Text.parseMsgBodyBean.
        Text text = new Text(myMessage.getVersion(), IMSPManager.getLong("imXenant"), myMessage.getTarget_type(), myMessage.getTarget_id(), BidTools.parseToLong(myMessage.getTarget_uid()), myMessage.getFrom_type(), myMessage.getFrom_id(), BidTools.parseToLong(myMessage.getFrom_uid()), myMessage.getMsg_type(), Text.parseMsgBodyBean(myMessage.getMsg_body()), myMessage.getMsg_uuid());
        iMessage.setContent(Text.newText(text));
        // Own messages get flags 2 and read state 1; messages from others are marked as listened.
        if (iMessage.isOutgoing) {
            iMessage.flags = 2;
            iMessage.setReadStats(1);
        } else {
            iMessage.setListened(true);
        }
        return iMessage;
    }

    /**
     * @param : bean 构建消息数据库metadata
     * @return
     */
    public static IMessage fillMessage(Context context, IMFileDataBean bean, boolean isFailure, IMUserInfo targetInfo, IMUserInfo fromInfo, long groupId) {
        IMessage iMessage = new IMessage();
        // The file bean's id becomes fid, and the timestamp is the device time at creation, not a
        // server time.
        iMessage.fid = bean.getId();
        iMessage.timestamp = new Date().getTime();

        Text text = null;
        // Type 0 is an image, 1 voice and 2 video; any other type leaves text null, so the message
        // has no content.
        if (bean.getType() == 0) {
            // An image given as a Uri is measured through the content resolver.
            BitmapFactory.Options op = bean.isUri()
                    ? AndroidQUtils.getBitMapWidthAndHeight(context, Uri.parse(bean.getFilePath()))
                    : BitmapUtil.getBitmapWidthAndHight(bean.getFilePath());
            EBImage eb = new EBImage(bean.getFilePath(),bean.getFsize(), op.outWidth, op.outHeight);
            text = createTextMessage(context, eb, targetInfo, fromInfo,groupId);
        } else if (bean.getType() == 1) {
            EBVoice eb = new EBVoice(bean.getFilePath(), bean.getFsize(), bean.getDuration());
            text = createTextMessage(context, eb, targetInfo, fromInfo,groupId);
        } else if (bean.getType() == 2) {
            // The video poster is always measured from a file path, with no uri branch as the
            // image case has.
            BitmapFactory.Options op = BitmapUtil.getBitmapWidthAndHight(bean.getPosterPath());
            EBVideo ebVideo = new EBVideo(bean.getFilePath(), bean.getFsize(),bean.getPosterPath(), bean.getDuration(), op.outWidth, op.outHeight);
            text = createTextMessage(context, ebVideo,targetInfo, fromInfo,groupId);
        }
        iMessage.content = text;
        // Always outgoing; the failure flag is set only when requested and never cleared here.
        iMessage.isOutgoing = true;
        if (isFailure) {
            iMessage.setFailure(true);
        }
        return iMessage;
    }

    /**
     * @param : metaData
     * @return : 设置metaData发送失败
     */
    public static IMessage setMsgSendFail(IMessage iMessage) {
        iMessage.setFailure(true);
        return iMessage;
    }

    /**
     * 获取消息类型
     *
     * @return
     */
    public static String checkContent(IMessage iMessage, boolean isSelf) {
        String msgNat = "";
        // With isSelf, a sender prefix is added: the nickname, else the username when the nickname
        // is empty, else the raw sender id when no user is stored, each followed by a full-width
        // colon.
        if (isSelf) {
            IMUserInfo imUserInfo = IMUserInfoRealmOperation.getInstance().getOneByUidOrUserName(iMessage.sender, "");
            if (imUserInfo != null) {
                msgNat = Tools.isEmpty(imUserInfo.getNickname()) ? imUserInfo.getUsername() + "：" : imUserInfo.getNickname() + "：";

            } else {
                msgNat = iMessage.sender + "：";
            }
        }

        // Messages that fail the Text check get the unsupported label, still behind any sender
        // prefix.
        if (!Text.checkIsTextAndExtraNotNull(iMessage)) {
            return msgNat + "[不支持消息类型]";
        }
        Text.MsgBodyBean.ExtrasBean extrasBean = Text.parserExtras(iMessage);
        String msg = checkContentForMsgBody(extrasBean);

        return msgNat + msg;
    }

    /**
     * Text, bot and rebot extras return their own content; image, voice, order, product and
     * evaluate return fixed labels, and any other subtype, EBVideo included, falls to the
     * unsupported label.
     */
    public static String checkContentForMsgBody(Text.MsgBodyBean.ExtrasBean extrasBean) {
        if (extrasBean instanceof EBText) {
            return ((EBText) extrasBean).getContent();
        } else if (extrasBean instanceof EBImage) {
            return "[图片]";
        } else if (extrasBean instanceof EBVoice) {
            return "[语音]";
        } else if (extrasBean instanceof EBOrder) {
            return "[订单]";
        } else if (extrasBean instanceof EBProduct) {
            return "[商品]";
        } else if (extrasBean instanceof EBBot) {
            return ((EBBot) extrasBean).getContent();
        } else if (extrasBean instanceof EBEvaluate) {
            return "[评价]";
        } else if (extrasBean instanceof EBRebot) {
            return ((EBRebot) extrasBean).getContent();
        } else {
            return "[不支持消息类型]";
        }
    }

    /**
     * 创建消息
     *
     * @param context
     * @param extrasBean
     * @param targetInfo
     * @param fromInfo
     * @param groupId
     * @return
     */
    public static Text createTextMessage(Context context, Text.MsgBodyBean.ExtrasBean extrasBean, IMUserInfo targetInfo, IMUserInfo fromInfo, long groupId) {
        Text.MsgBodyBean msgBodyBean = new Text.MsgBodyBean();

        // A null extras becomes an empty ExtrasBean, which matches none of the branches below, so
        // the body text stays unset.
        Text.MsgBodyBean.ExtrasBean ext = extrasBean == null ? new Text.MsgBodyBean.ExtrasBean() : extrasBean;

        if (ext instanceof EBText) {
            String text = ((EBText) ext).getContent();
            // Previews longer than 50 characters are cut: a 60-character text becomes its first 50
            // characters plus "...", 53 in all; a null content would throw here.
            if (text.length() > 50) {
                text = text.substring(0, 50) + "...";
            }
            msgBodyBean.text = text;
        } else if (ext instanceof EBImage) {
            msgBodyBean.text = "[图片]";
        } else if (ext instanceof EBVoice) {
            msgBodyBean.text = "[语音]";
        } else if (ext instanceof EBVideo) {
            msgBodyBean.text = "[视频]";
        }

        // Stamps the extras with 3, the app version as Android/<code> and the sender's username
        // with a |user_staff suffix; fromInfo must not be null here or in the constructor below.
        Text.MsgBodyBean.ExtrasBean.appendExtrasBean(ext, 3, "Android/" + Tools.getVersionCode(context), fromInfo.getUsername() + "|user_staff");

        msgBodyBean.extras = ext;

        // A non-zero groupId makes a group message whose target id and uid are both that id, so 42
        // gives "group", "42" and 42; otherwise it is a single chat aimed at targetInfo, or at an
        // empty id and uid 0 when targetInfo is null.
        Text text = new Text(3, IMSPManager.getLong("imXenant"), groupId != 0 ? "group" : "single", groupId != 0 ? groupId + "" : targetInfo != null ? targetInfo.getUsername() : "", groupId != 0 ? groupId : targetInfo != null ? targetInfo.getUid() : 0L,
                "user", fromInfo.getUsername(), fromInfo.getUid(), "text",
                msgBodyBean, null);

        return Text.newText(text);
    }
}
