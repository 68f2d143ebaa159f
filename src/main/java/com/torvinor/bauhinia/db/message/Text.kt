/*
 * Models a chat message that carries sender, target and tenant fields, plus a body whose extras
 * JSON object is decoded into a subtype chosen by its type string. parseMsgBodyBean turns raw body
 * JSON into a MsgBodyBean. The other companion helpers take an IMessage and first check with
 * checkIsTextAndExtraNotNull that its content is a Text whose body and extras are non-null. Only
 * then do they read those extras to produce a preview string, the type string or a numeric
 * conversation category. Calling parserContent or parserExtras without that check reaches their
 * unchecked cast and !! operators.
 */
package com.torvinor.bauhinia.db.message

import android.util.Log
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.tools.IMStringUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.UUID

class Text : MessageContent {
    companion object {
        /**
         * parseMsgBodyBean matches extras.type against these values, and MSG_TYPE_UNKNOWN is also
         * the default when the type key is absent.
         */
        const val MSG_TYPE_TEXT = "text"
        const val MSG_TYPE_IMAGE = "image"
        const val MSG_TYPE_VOICE = "voice"
        const val MSG_TYPE_VIDEO = "video"
        const val MSG_TYPE_ORDER = "order"
        const val MSG_TYPE_PRODUCT = "product"
        const val MSG_TYPE_BOT = "bot"
        const val MSG_TYPE_NOTICE = "notice"
        const val MSG_TYPE_EVALUATE = "evaluate"
        const val MSG_TYPE_AUDIO_CHAT = "audioChat"
        const val MSG_TYPE_VIDEO_CHAT = "videoChat"
        const val MSG_TYPE_BUSINESS_CARD = "businessCard"
        const val MSG_TYPE_REBOT = "rebot"
        const val MSG_TYPE_FAST_MENU = "fastMenu"
        const val MSG_TYPE_OFFLINE = "offline"
        const val MSG_TYPE_CHAT_RECORD = "chatRecord"
        const val MSG_TYPE_UNKNOWN = "unknown"

        @JvmStatic
        fun newText(text: Text): Text {
            // A fresh Gson serializes the whole object into raw, and the same instance is
            // returned, so the argument itself is modified.
            text.raw = Gson().toJson(text)
            return text
        }
        @JvmStatic
        fun parseMsgBodyBean(msgBodyJson: JsonObject): MsgBodyBean {
            val msgBodyBean = MsgBodyBean()
            val mGson = GsonBuilder().create()
            // The body must hold an extras object; if that key is absent or not a JSON object,
            // this cast throws instead of falling back.
            val extraJson = msgBodyJson["extras"] as JsonObject
            // Starting from unknown sends a body without a type key to the plain ExtrasBean
            // branch.
            var type: String? = MSG_TYPE_UNKNOWN
            if (extraJson["type"] != null) {
                type = extraJson["type"].asString
            }
            var extrasBean: MsgBodyBean.ExtrasBean? = null

            // Each known type decodes the same extras object into its own subclass. Unknown or
            // unmatched types get a bare ExtrasBean that is not filled from the JSON, so its type
            // field stays null.
            when (type) {
                MSG_TYPE_TEXT -> {
                    extrasBean = mGson.fromJson<EBText>(extraJson, EBText::class.java)
                }
                MSG_TYPE_IMAGE -> {
                    extrasBean = mGson.fromJson<EBImage>(extraJson, EBImage::class.java)
                }
                MSG_TYPE_VOICE -> {
                    extrasBean = mGson.fromJson<EBVoice>(extraJson, EBVoice::class.java)
                }
                MSG_TYPE_EVALUATE -> {
                    extrasBean = mGson.fromJson<EBEvaluate>(extraJson, EBEvaluate::class.java)
                }
                MSG_TYPE_ORDER -> {
                    extrasBean = mGson.fromJson<EBOrder>(extraJson, EBOrder::class.java)
                }
                MSG_TYPE_AUDIO_CHAT -> {
                    extrasBean = mGson.fromJson<EBAudioChat>(extraJson, EBAudioChat::class.java)
                }
                MSG_TYPE_VIDEO_CHAT -> {
                    extrasBean = mGson.fromJson<EBVideoChat>(extraJson, EBVideoChat::class.java)
                }
                MSG_TYPE_VIDEO -> {
                    extrasBean = mGson.fromJson<EBVideo>(extraJson, EBVideo::class.java)
                }
                MSG_TYPE_BOT -> {
                    extrasBean = mGson.fromJson<EBBot>(extraJson, EBBot::class.java)
                }
                MSG_TYPE_NOTICE -> {
                    extrasBean = mGson.fromJson<EBNotice>(extraJson, EBNotice::class.java)
                }
                MSG_TYPE_PRODUCT -> {
                    extrasBean = mGson.fromJson<EBProduct>(extraJson, EBProduct::class.java)
                }
                MSG_TYPE_BUSINESS_CARD -> {
                    extrasBean = mGson.fromJson<EBBusinessCard>(extraJson, EBBusinessCard::class.java)
                }
                MSG_TYPE_REBOT -> {
                    extrasBean = mGson.fromJson<EBRebot>(extraJson, EBRebot::class.java)
                }
                MSG_TYPE_FAST_MENU -> {
                    extrasBean = mGson.fromJson<EBFastMenu>(extraJson, EBFastMenu::class.java)
                }
                MSG_TYPE_OFFLINE -> {
                    extrasBean = mGson.fromJson<EBOffline>(extraJson, EBOffline::class.java)
                }
                MSG_TYPE_CHAT_RECORD -> {
                    // Only the chat-record branch guards decoding: a malformed record yields an
                    // empty EBChatRecord and a debug log, while a decoding error in any other
                    // branch propagates to the caller.
                    try {
                        extrasBean = mGson.fromJson<EBChatRecord>(extraJson, EBChatRecord::class.java)
                    } catch (e: java.lang.Exception) {
                        extrasBean = EBChatRecord()
                        Log.d("IMKIT", e.localizedMessage)
                    }
                }
                MSG_TYPE_UNKNOWN -> {
                    extrasBean = MsgBodyBean.ExtrasBean()
                }
                else -> {
                    extrasBean = MsgBodyBean.ExtrasBean()
                }
            }
            // Only extras is filled, and the returned bean's text stays null.
            msgBodyBean.extras = extrasBean

            return msgBodyBean
        }
        @JvmStatic
        fun checkContentForMsgBody(msg: IMessage): String {
            // Content that is not a Text, or that lacks a body or extras, gets the generic
            // unsupported label instead of being dereferenced.
            return if (checkIsTextAndExtraNotNull(msg)) {
                checkContentForMsgBody(parserExtras(msg))
            } else
                "[不支持消息类型]"
        }

         /**
          * EBText, EBBot, EBRebot and EBNotice return their own content, and the media, order,
          * evaluation, call and card kinds map to fixed bracketed labels. Anything else, including
          * null, EBFastMenu, EBOffline and EBChatRecord, falls to the unsupported label.
          */
         fun checkContentForMsgBody(extrasBean: MsgBodyBean.ExtrasBean?): String =
            when (extrasBean) {
                is EBText -> extrasBean.content
                is EBImage -> "[图片]"
                is EBVoice -> "[语音]"
                is EBVideo -> "[视频]"
                is EBOrder -> "[订单]"
                is EBProduct -> "[商品]"
                is EBBot -> extrasBean.content
                is EBEvaluate -> "[评价]"
                is EBAudioChat -> "[语音通话]"
                is EBVideoChat -> "[视频通话]"
                is EBBusinessCard -> "[个人名片]"
                is EBRebot -> extrasBean.content
                is EBNotice -> extrasBean.content
                else -> "[不支持消息类型]"
            }
        @JvmStatic
        fun checkIsTextAndExtraNotNull(msg: IMessage): Boolean {
            val content = msg.content
            if (content is Text) {
                if (content.msg_body != null && content.msg_body!!.extras != null) {
                    return true
                }
            }
            return false
        }
        @JvmStatic
        fun parseText(msg: IMessage): Text = msg.content as Text

        @JvmStatic
        fun getMsgConversationType(msg: IMessage): Int {
            if (Text.checkIsTextAndExtraNotNull(msg)) {
                val text = msg.content as Text
                // If both ids start with n_staff, the result is 1. Otherwise the result is 5 when
                // one side starts with n_staff and the other with n_, and 2 in every other case.
                // For example, from n_staff1 to n_abc gives 5, and from u1 to n_staff2 gives 2.
                // Because n_staff itself starts with n_, a single staff id paired with any n_ id
                // qualifies for 5.
                return if (!text.from_id.startsWith("n_staff") || !text.target_id.startsWith("n_staff")) {
                    if (text.from_id.startsWith("n_staff") && text.target_id.startsWith("n_") || text.from_id.startsWith("n_") && text.target_id.startsWith("n_staff")) 5 else 2
                } else {
                    1
                }
            }
            // Messages that fail the Text and extras check also report category 1.
            return 1
        }
        @JvmStatic
        fun getMsgType(msg: IMessage): String? {
            if (Text.checkIsTextAndExtraNotNull(msg)) {
                val extrasBean = parserExtras(msg)
                // The result can be null when the decoded extras carried no type.
                return extrasBean.type
            }
            return MSG_TYPE_UNKNOWN
        }
        @JvmStatic
        fun parserContent(msg: IMessage): Text {
            return msg.content as Text
        }
        @JvmStatic
        fun parserExtras(msg: IMessage): MsgBodyBean.ExtrasBean {
            // Both !! operators throw on null, so this must be called only after
            // checkIsTextAndExtraNotNull returns true.
            return parserContent(msg).msg_body!!.extras!!
        }

    }

    constructor()

    constructor(msgBody: MsgBodyBean?) {
        msg_body = msgBody
    }

    constructor(
        version: Int,
        xtenant: Long,
        targetType: String?,
        targetId: String,
        targetUid: Long,
        fromType: String?,
        fromId: String,
        fromUid: Long,
        msgType: String?,
        msgBodyBean: MsgBodyBean?,
        uuid: String?
    ) {
        // A null or empty uuid is replaced with a random UUID, so every message built by this
        // constructor has an id.
        this.msg_uuid = if (IMStringUtil.isNullOrEmpty(uuid)) UUID.randomUUID().toString() else uuid
        this.xtenant = xtenant
        this.version = version
        this.target_type = targetType
        this.target_id = targetId
        // The numeric uid is stored as its decimal string, so 42L becomes "42"; the same applies
        // to from_uid below.
        this.target_uid = targetUid.toString() + ""
        this.from_type = fromType
        this.from_id = fromId
        this.from_uid = fromUid.toString() + ""
        this.msg_type = msgType
        this.msg_body = msgBodyBean
    }

    override fun getType(): MessageContent.MessageType = MessageContent.MessageType.MESSAGE_TEXT

    var xtenant: Long = 0;

    var version: Int = 0

    var target_type: String? = null

    var target_id: String = ""

    var target_uid: String? = null

    var from_type: String? = null

    var from_id: String = ""

    var from_uid: String? = null

    var msg_type: String? = null

    /**
     * Java callers see this as a plain field, and the companion helpers read it and its extras
     * directly.
     */
    @JvmField
    var msg_body: MsgBodyBean? = null

    var at: List<Long>? = null

    /**
     * Gson reads and writes this list under the JSON key at_name.
     */
    @SerializedName("at_name")
    var atNames: List<String>? = null

    @JvmField
    var text: String? = ""


    class MsgBodyBean {
        @JvmField
        var extras: ExtrasBean? = null
        @JvmField
        var text: String? = null

        /**
         * This is the base type of the per-type extras that parseMsgBodyBean returns, and it is
         * open so those subclasses can extend it.
         */
        open class ExtrasBean {
            var version = 0
            var platform: String? = null

            // Serialized under the field name ios_push_tips
            private var ios_push_tips: String? = null
            /**
             * This public property lets code use the name iosPushTips while the stored field keeps
             * its own name.
             */
            var iosPushTips: String?
                get() = ios_push_tips
                set(value) {
                    ios_push_tips = value
                }

            @JvmField
            var type: String? = null

            companion object {
                @JvmStatic
                fun appendExtrasBean(eb: ExtrasBean, version: Int, platform: String?, iosPushTips: String?): ExtrasBean {
                    eb.version = version
                    eb.platform = platform
                    eb.iosPushTips = iosPushTips
                    return eb
                }
            }
        }
    }
}
