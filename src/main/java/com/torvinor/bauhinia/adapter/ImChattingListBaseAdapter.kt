/*
 * Abstract base adapter for a chat message list; subclasses supply the message list, the invite
 * filtering, the check-click handling and the per-type content binding. getItemViewType turns each
 * message into an int view type from its recall state, its parsed extras type and its direction.
 * onCreateViewHolder turns that int into a send or receive layout and a matching holder.
 * onBindViewHolder applies shared decoration (top margin, selection check, loading spinners, read
 * receipt) and then hands off to bindViewHolder. Subclasses must assign mContext and mInflater
 * before the first holder is created or bound, because both are dereferenced with !!.
 */
package com.torvinor.bauhinia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.message.Notification
import com.torvinor.bauhinia.db.message.Text
import com.torvinor.bauhinia.db.message.TimeBase
import com.torvinor.imkit.R
import com.ch999.im.imui.utils.IMUIUtils
import com.ch999.im.imui.viewholder.AIMsgViewHolder
import com.ch999.im.imui.viewholder.BusinessCardViewHolder
import com.ch999.im.imui.viewholder.ChatRecordViewHolder
import com.ch999.im.imui.viewholder.ChatVideoOrVoiceViewHolder
import com.ch999.im.imui.viewholder.EvaluateViewHolder
import com.ch999.im.imui.viewholder.FastMenuViewHolder
import com.ch999.im.imui.viewholder.ImViewHolder
import com.ch999.im.imui.viewholder.ImageViewHolder
import com.ch999.im.imui.viewholder.NoticationViewHolder
import com.ch999.im.imui.viewholder.OfflineTipViewHolder
import com.ch999.im.imui.viewholder.OrderViewHolder
import com.ch999.im.imui.viewholder.ProductViewHolder
import com.ch999.im.imui.viewholder.RecallMsgViewHolder
import com.ch999.im.imui.viewholder.TextViewHolder
import com.ch999.im.imui.viewholder.TimeBaseViewHolder
import com.ch999.im.imui.viewholder.VideoViewHolder
import com.ch999.im.imui.viewholder.VoiceViewHolder

/**
 *聊天列表适配器的基类，需要派生实现特定交互的逻辑
 *
 */
abstract class ImChattingListBaseAdapter : RecyclerView.Adapter<ImViewHolder>() {

    /**
     * Used for the dp conversion and color lookups during binding; a null value throws as soon as
     * any row is bound.
     */
    @JvmField protected var mContext: Context? = null
    /**
     * Every onCreateViewHolder branch inflates through this, so it must be set before the list
     * first lays out.
     */
    @JvmField protected var mInflater: LayoutInflater? = null

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder, so each value must stay
     * distinct; any id without a branch in onCreateViewHolder, such as this send-file id, gets the
     * notification layout.
     */
    private val TYPE_SEND_TXT = 0
    private val TYPE_RECEIVE_TXT = 1
    private val TYPE_SEND_IMAGE = 2
    private val TYPE_RECEIVER_IMAGE = 3
    private val TYPE_SEND_FILE = 4
    private val TYPE_RECEIVE_FILE = 5
    private val TYPE_SEND_VOICE = 6
    private val TYPE_RECEIVER_VOICE = 7
    private val TYPE_SEND_LOCATION = 8
    private val TYPE_RECEIVER_LOCATION = 9
    private val TYPE_NOTIFICATION = 10
    private val TYPE_SEND_VIDEO = 11
    private val TYPE_RECEIVE_VIDEO = 12
    private val TYPE_CUSTOM_TXT = 13
    private val TYPE_SEND_ORDER = 14
    private val TYPE_RECEIVER_ORDER = 15
    private val TYPE_SEND_PRODUCT = 16
    private val TYPE_RECEIVER_PRODUCT = 17
    private val TYPE_EVALUATE = 18
    private val TYPE_HIDE_MSG = 19
    private val TYPE_AI_MSG = 20
    private val TYPE_OFFLINE_TIP = 21
    private val TYPE_FAST_MENU = 22
    private val TYPE_TIME_BASE = 23
    private val TYPE_RECALL_MSG = 24
    private val TYPE_CHAT_NOTICE_RECEIVER = 25
    private val TYPE_CHAT_NOTICE_SEND = 26
    private val TYPE_SEND_BUSINESS_CARD = 27
    private val TYPE_RECEIVER_BUSINESS_CARD = 28
    private val TYPE_SEND_CHAT_RECORD = 29
    private val TYPE_RECEIVER_CHAT_RECORD = 30

    /**
     * Only read during binding, so rows already on screen keep their old check visibility until
     * they are rebound after this flag changes.
     */
    var isSelectMode: Boolean = false

    /**
     * 过滤客服邀请消息
     */
    protected abstract fun filterMsgChatInvite()


    /**
     * Filtering runs before the size is read, so the count matches the list that getItemViewType
     * and onBindViewHolder index by position; it runs again on every count query.
     */
    override fun getItemCount(): Int {
        filterMsgChatInvite()
        return getmMsgList().size
    }

    /**
     * The id is just the position, so row 2 always has id 2 whatever message sits there, and an id
     * does not follow a message when items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * The one list behind count, view type and binding; every position handed in by RecyclerView
     * indexes into it.
     */
    protected abstract fun getmMsgList() : List<IMessage>

    /**
     * Invoked by the check area tap with the message and the position captured when that row was
     * bound.
     */
    protected abstract fun itemCheckClick(msg: IMessage, position: Int)

    /**
     * The base class indexes getmMsgList directly in getItemViewType and onBindViewHolder rather
     * than going through this method.
     */
    open fun getMessage(position : Int): IMessage {
        return getmMsgList()[position]
    }

    /**
     * Send and receive variants share a holder class but differ in layout, and inflation passes
     * attachToRoot false because RecyclerView attaches the view itself. Any view type without its
     * own branch ends in the final else and gets the notification layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImViewHolder {
        val holder: ImViewHolder
        if (viewType == TYPE_SEND_TXT) {
            val view = mInflater!!.inflate(R.layout.im_chat_item_send_text, parent, false)
            holder = TextViewHolder(view)
        } else if (viewType == TYPE_RECEIVE_TXT) {
            val view = mInflater!!.inflate(R.layout.im_chat_item_receive_text, parent, false)
            holder = TextViewHolder(view)
        } else if (viewType == TYPE_SEND_IMAGE) {
            val view = mInflater!!.inflate(R.layout.im_chat_item_send_image, parent, false)
            holder = ImageViewHolder(view)
        } else if (viewType == TYPE_RECEIVER_IMAGE) {
            val view = mInflater!!.inflate(R.layout.im_chat_item_receive_image, parent, false)
            holder = ImageViewHolder(view)
        } else if (viewType == TYPE_SEND_VOICE) {
            val view = mInflater!!.inflate(R.layout.im_chat_item_send_voice, parent, false)
            holder = VoiceViewHolder(view)
        } else if (viewType == TYPE_RECEIVER_VOICE) {
            val view = mInflater!!.inflate(R.layout.im_chat_item_receive_voice, parent, false)
            holder = VoiceViewHolder(view)
        } else if (viewType == TYPE_SEND_VIDEO){
            val view = mInflater!!.inflate(R.layout.im_chat_item_send_video, parent, false)
            holder = VideoViewHolder(view)
        }else if (viewType == TYPE_RECEIVE_VIDEO){
            val view = mInflater!!.inflate(R.layout.im_chat_item_receive_video, parent, false)
            holder = VideoViewHolder(view)
        } else if (viewType == TYPE_SEND_ORDER){
            val view = mInflater!!.inflate(R.layout.im_chat_item_send_order, parent, false)
            holder = OrderViewHolder(view)
        } else if (viewType == TYPE_RECEIVER_ORDER){
            val view = mInflater!!.inflate(R.layout.im_chat_item_receive_order, parent, false)
            holder = OrderViewHolder(view)
        } else if (viewType == TYPE_SEND_PRODUCT){
            val view = mInflater!!.inflate(R.layout.im_chat_item_send_product, parent, false)
            holder = ProductViewHolder(view)
        } else if (viewType == TYPE_RECEIVER_PRODUCT){
            val view = mInflater!!.inflate(R.layout.im_chat_item_receive_product, parent, false)
            holder = ProductViewHolder(view)
        } else if (viewType == TYPE_RECALL_MSG){
            val view = mInflater!!.inflate(R.layout.im_chat_item_recall_msg, parent, false)
            holder = RecallMsgViewHolder(view)
        } else if (viewType == TYPE_NOTIFICATION){
            val view = mInflater!!.inflate(R.layout.im_chat_item_notification, parent, false)
            holder = NoticationViewHolder(view)
        } else if (viewType == TYPE_EVALUATE){
            val view = mInflater!!.inflate(R.layout.im_chat_item_evaluate, parent, false)
            holder = EvaluateViewHolder(view)
        } else if (viewType == TYPE_AI_MSG){
            val view = mInflater!!.inflate(R.layout.im_chat_item_receive_aimsg, parent, false)
            holder = AIMsgViewHolder(view)
        } else if (viewType == TYPE_OFFLINE_TIP){
            val view = mInflater!!.inflate(R.layout.im_chat_item_offlinetip, parent, false)
            holder = OfflineTipViewHolder(view)
        } else if (viewType == TYPE_FAST_MENU){
            val view = mInflater!!.inflate(R.layout.im_chat_item_fastmenu, parent, false)
            holder = FastMenuViewHolder(view)
        } else if (viewType == TYPE_TIME_BASE){
            val view = mInflater!!.inflate(R.layout.im_chat_item_timebase, parent, false)
            holder = TimeBaseViewHolder(view)
        }else if (viewType == TYPE_CHAT_NOTICE_SEND){
            val view = mInflater!!.inflate(R.layout.im_chat_item_send_notice, parent, false)
            holder = ChatVideoOrVoiceViewHolder(view)
        }else if (viewType == TYPE_CHAT_NOTICE_RECEIVER){
            val view = mInflater!!.inflate(R.layout.im_chat_item_receive_notice, parent, false)
            holder = ChatVideoOrVoiceViewHolder(view)
        }else if (viewType == TYPE_SEND_BUSINESS_CARD){
            val view = mInflater!!.inflate(R.layout.im_chat_item_send_business_card, parent, false)
            holder = BusinessCardViewHolder(view)
        }else if (viewType == TYPE_RECEIVER_BUSINESS_CARD){
            val view = mInflater!!.inflate(R.layout.im_chat_item_receive_business_card, parent, false)
            holder = BusinessCardViewHolder(view)
        }else if (viewType == TYPE_SEND_CHAT_RECORD){
            val view = mInflater!!.inflate(R.layout.im_chat_item_send_chat_record, parent, false)
            holder = ChatRecordViewHolder(view)
        }else if (viewType == TYPE_RECEIVER_CHAT_RECORD){
            val view = mInflater!!.inflate(R.layout.im_chat_item_receive_chat_record, parent, false)
            holder = ChatRecordViewHolder(view)
        }
        else {
            val view = mInflater!!.inflate(R.layout.im_chat_item_notification, parent, false)
            holder = NoticationViewHolder(view)
        }


        return holder
    }

    /**
     * Shared decoration is applied first and bindViewHolder runs last, so a subclass can override
     * any of these view settings for its own types.
     */
    override fun onBindViewHolder(holder: ImViewHolder, position: Int) {
        //最后一条消息增加 10dp 的顶部间距，其余为 0
        if (holder.imChatItemBg != null && holder.imChatItemBg?.layoutParams is LinearLayout.LayoutParams) {
            val params = holder.imChatItemBg?.layoutParams as LinearLayout.LayoutParams
            params.topMargin = if (position == getmMsgList().size -1) IMUIUtils.dip2px(mContext!!, 10f) else 0
        }
        val msg = getmMsgList()[position]
        handItemChecked(msg, holder, position);
        handLoadingStats(msg, holder)
        handReadStats(msg, holder)
        bindViewHolder(msg, holder, position)

    }


    /**
     * The check area is shown or hidden by isSelectMode for every holder that has a check view.
     * For voice messages the icon is not updated and the click listener is cleared, so voice rows
     * cannot be toggled from this area. The listener captures position at bind time, so it reports
     * that value until the row is bound again.
     */
    private fun handItemChecked(msg: IMessage, holder: ImViewHolder, position: Int) {
        if (holder.imChatItemCheck != null){
            holder.imChatItemCheck?.setVisibility(if (isSelectMode) View.VISIBLE else View.GONE)
            if (Text.getMsgType(msg) != "voice"){
                holder.imChatItemCheck?.setImageResource(if (msg.isSelected) R.mipmap.im_ic_circle_checked_oa else R.mipmap.im_ic_circle_unchecked_oa)
            }
            holder.imChatItemCheckArea?.setVisibility(if (isSelectMode) View.VISIBLE else View.GONE)

            if (Text.getMsgType(msg) == "voice"){
                holder.imChatItemCheckArea?.setOnClickListener(null)
            }else{
                holder.imChatItemCheckArea?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        itemCheckClick(msg, position)
                    }

                })
            }
        }

    }

    /**
     * Only outgoing messages whose holder has a receipt view are touched; readStats 0 shows 未读 in
     * es_r, and any other value, for example 1, shows 已读 in es_gr.
     */
    private fun handReadStats(msg: IMessage, holder: ImViewHolder) {
        if (msg.isOutgoing && holder.textReceipt != null) {
            //消息状态是未读时为未读，否则都是已读
            if (msg.readStats == 0) {
                holder.textReceipt?.setTextColor(ContextCompat.getColor(mContext!!, R.color.es_r))
                holder.textReceipt?.text = "未读"
            } else {
                holder.textReceipt?.setTextColor(ContextCompat.getColor(mContext!!, R.color.es_gr))
                holder.textReceipt?.text = "已读"
            }
        }
    }

    /**
     * Both spinners are set on every bind, so a recycled holder never keeps a spinner from an
     * earlier message.
     */
    private fun handLoadingStats(msg: IMessage, holder: ImViewHolder) {
        //加载更早消息的loading
        holder?.pbLoadingHead?.setVisibility(if (msg.isLoadEarlier) View.VISIBLE else View.GONE)
        //加载更新消息的loading
        holder?.pbLoadingFoot?.setVisibility(if (msg.isLoadLater) View.VISIBLE else View.GONE)
    }


    /**
     * A recalled message, msgStats 2, wins before its content is looked at. Text messages with
     * extras are then routed by the parsed type string, and a null or unknown type, like rebot,
     * falls back to text by direction. For example, an outgoing message whose extras type is image
     * returns TYPE_SEND_IMAGE, which is 2.
     */
    override fun getItemViewType(position: Int): Int {

        val msg = getmMsgList()[position]
        //已撤回
        if (msg.msgStats == 2){
            return TYPE_RECALL_MSG
        }
        if (Text.checkIsTextAndExtraNotNull(msg)) {
            val bean = Text.parserExtras(msg)
            var type: String? = null
            if (bean != null){
                type = bean.type
            }
            if ("text" == type) {
                return if (msg.isOutgoing) TYPE_SEND_TXT else TYPE_RECEIVE_TXT
            } else if ("image" == type) {
                return if (msg.isOutgoing) TYPE_SEND_IMAGE else TYPE_RECEIVER_IMAGE
            } else if ("voice" == type) {
                return if (msg.isOutgoing) TYPE_SEND_VOICE else TYPE_RECEIVER_VOICE
            } else if ("video" == type){
                return if (msg.isOutgoing) TYPE_SEND_VIDEO else TYPE_RECEIVE_VIDEO
            } else if ("order" == type){
                return if (msg.isOutgoing) TYPE_SEND_ORDER else TYPE_RECEIVER_ORDER
            } else if ("product" == type){
                return if (msg.isOutgoing) TYPE_SEND_PRODUCT else TYPE_RECEIVER_PRODUCT
            }else if ("notice" == type){
                return TYPE_NOTIFICATION
            }else if ("evaluate" == type){
                return TYPE_EVALUATE
            }else if ("bot" == type){
                return TYPE_AI_MSG
            }else if ("rebot" == type){
                return if (msg.isOutgoing) TYPE_SEND_TXT else TYPE_RECEIVE_TXT
            }else if ("offline" == type){
                return TYPE_OFFLINE_TIP
            }else if ("fastMenu" == type){
                return TYPE_FAST_MENU
            }else if ("videoChat" == type){
                return if (msg.isOutgoing) TYPE_CHAT_NOTICE_SEND else TYPE_CHAT_NOTICE_RECEIVER
            }else if ("businessCard" == type){
                return if (msg.isOutgoing) TYPE_SEND_BUSINESS_CARD else TYPE_RECEIVER_BUSINESS_CARD
            }else if ("chatRecord" == type){
                return if (msg.isOutgoing) TYPE_SEND_CHAT_RECORD else TYPE_RECEIVER_CHAT_RECORD
            }
            return if (msg.isOutgoing) TYPE_SEND_TXT else TYPE_RECEIVE_TXT
        } else {
            //通知
            if (msg.content is Notification){
                // The TimeBase test sits inside the Notification branch, so only content that
                // passes both checks gets the time layout; other notifications get the
                // notification layout.
                return if (msg.content is TimeBase) TYPE_TIME_BASE else TYPE_NOTIFICATION
            } else {
                // Content that is neither text with extras nor a Notification is shown as plain
                // text, sent or received by direction.
                return if (msg.isOutgoing) TYPE_SEND_TXT else TYPE_RECEIVE_TXT
            }
        }
    }

    /**
     * Called last in onBindViewHolder with the same message and position, so the subclass fills
     * content for whichever holder class the view type chose.
     */
    protected abstract fun bindViewHolder(msg: IMessage, holder: ImViewHolder, position: Int)




    /**
     * Reads the row position from the view tag, so binding code has to store an Int position there
     * or the cast throws. A null tag skips the callback, yet onLongClick still returns true and
     * consumes the long press.
     */
    abstract class ContentLongClickListener : View.OnLongClickListener {

        abstract fun onContentLongClick(position: Int, view: View?)

        override fun onLongClick(v: View): Boolean {
            //tag 中存放的是条目位置
            v.tag?.let { onContentLongClick(it as Int, v) }
            return true
        }
    }
}
