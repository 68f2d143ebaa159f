/*
 * Handles taps and display details for message rows in a chat list, passing row events to the chat
 * activity and the list adapter. Voice, image and video rows lead to playback, a gallery or a
 * video player. Link and phone spans either open a route or show a copy/call dialog. Bot menu
 * items either open a route or send a reply. Voice playback downloads the audio file and then
 * plays it through player state inherited from the base controller: `playVoice` records which row
 * is playing, `playCompletion` and `stopMediaPlayer` clear that state again.
 */
package com.ch999.imbid.controller

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.torvinor.bauhinia.adapter.ImChattingListBaseAdapter
import com.torvinor.bauhinia.controller.ImChatItemControllerBase
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.message.EBBot
import com.torvinor.bauhinia.db.message.EBImage
import com.torvinor.bauhinia.db.message.EBRebot
import com.torvinor.bauhinia.db.message.EBVideo
import com.torvinor.bauhinia.db.message.EBVoice
import com.torvinor.bauhinia.db.message.Text
import com.ch999.bidbase.activity.ImageGalleryActivity
import com.ch999.bidbase.activity.VideoPlayActivity
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.utils.BidUiTools
import com.ch999.commonUI.MDCoustomDialog
import com.ch999.commonUI.UITools
import com.ch999.im.imui.viewholder.ChatRecordViewHolder
import com.ch999.im.imui.viewholder.EvaluateViewHolder
import com.ch999.im.imui.viewholder.ImViewHolder
import com.ch999.im.imui.viewholder.ImageViewHolder
import com.ch999.im.imui.viewholder.OrderViewHolder
import com.ch999.im.imui.viewholder.ProductViewHolder
import com.ch999.im.imui.viewholder.VideoViewHolder
import com.ch999.im.imui.viewholder.VoiceViewHolder
import com.ch999.imbid.R
import com.ch999.imbid.activity.ImChatActivity
import com.ch999.imbid.adapter.ImChattingListAdapter
import com.ch999.imbid.helper.IMMyMessageHelper
import com.ch999.imbid.realm.operation.IMUserInfoRealmOperation
import com.gardevex.mylib.Routers.MDRouters
import com.gardevex.mylib.Tools.Tools
import com.gardevex.mylib.http.MyHttp
import com.gardevex.mylib.http.iface.DownLoadHandler
import com.gardevex.mylib.utils.FileUtil

import java.io.FileInputStream

/**
 * `localConvId` is forced non-null before it reaches the base constructor, so passing null throws
 * at construction. `group_id` is attached only to the bot reply messages built in
 * `clickableMenuSpanClick`.
 */
class ImChatItemController(
    private val mAdapter: ImChattingListAdapter,
    private val mActivity: ImChatActivity,
    density: Float,
    longClickListener: ImChattingListBaseAdapter.ContentLongClickListener,
    localConvId: String?,
    userName: String?,
    private val group_id: Long
) : ImChatItemControllerBase(mActivity, density, longClickListener, localConvId!!, userName) {

    override fun btnOrTxtClick(holder: ImViewHolder?, position: Int, v: View?) {
        // The row's message is read by position from the adapter's list and cast to `IMessage`.
        // Holder types other than voice, image and video fall through the `when` and nothing
        // happens.
        val iMessage = mAdapter.getmMsgList()[position] as IMessage
        when {
            holder is VoiceViewHolder -> //播放语音
                clickVoice(iMessage, holder, position)
            holder is ImageViewHolder -> //查看图片
                dealImageJump(holder, iMessage, v)
            holder is VideoViewHolder -> //视频播放
                dealVideoJump(iMessage)
        }
    }

    /**
     * 视频跳转
     *
     */
    private fun dealVideoJump(msg: IMessage) {
        // Only text messages whose extras are non-null are handled. The parsed extras are treated
        // as `EBVideo`, and only their `src` goes to the player.
        if (Text.checkIsTextAndExtraNotNull(msg)) {
            val ebVideo = Text.parserExtras(msg)
            VideoPlayActivity.startPlayVideo(
                mActivity,
                (ebVideo as EBVideo).src
            )
        }
    }

    /**
     * 查看图片
     *
     */
    private fun dealImageJump(holder: ImageViewHolder, msg: IMessage, v: View?) {
        if (holder.picture != null) {
            // Reacts only when the tapped view is the picture itself, so taps elsewhere on an
            // image row are ignored. `v` is asserted non-null.
            if (v!!.id == holder.picture.id
                && Text.checkIsTextAndExtraNotNull(msg)
            ) {
                // `imgUrlList` is rebuilt on every access, so the gallery receives a fresh list
                // that is newest-first. The loop keeps the last index whose URL equals this
                // message's `src`, and stays at 0 if none matches. For example, list [a, b, a]
                // with src a gives position 2.
                val imgList = imgUrlList!!
                val size = imgList.size
                var position = 0
                for (i in 0 until size) {
                    if (imgList[i] == (Text.parserExtras(msg) as EBImage).src) {
                        position = i
                    }
                }
                ImageGalleryActivity.startActivity(mActivity, imgList, position)
            }
        }
    }

    /**
     * 拨打电话
     *
     * @param mobile
     */
    override fun callMobile(mobile: String) {
        BidTools.tel(mActivity, mobile)
    }

    /**
     * 跳转
     *
     * @param url
     */
    override fun gotoUrl(url: String) {
        MDRouters.Builder().build(url).create(mActivity).go()
    }

    /**
     * 发送消息
     *
     * @param content
     */
    override fun sendMsg(content: String) {

    }

    override fun clickableSpanClick(selection: String?, type: Int) {
        dealSpanClick(mActivity, selection, type)
    }

    /**
     * 机器人菜单项点击
     *
     * @param actionBean
     */
    override fun clickableMenuSpanClick(actionBean: EBBot.ActionBean) {
        // "jump" opens `mUrl` through the router. "msg" and "smartMsg" each wrap the item's id and
        // text in an `EBRebot`, with 1 or 3 as the third argument respectively, then send it
        // through the activity and append the returned message to the list. Any other type does
        // nothing.
        when (actionBean.type) {
            "jump" -> MDRouters.Builder().build(actionBean.mUrl).create(mActivity).go()
            "msg" -> mActivity.addMsgToList(
                mActivity.sendMessageContent(
                    IMMyMessageHelper.createTextMessage(
                        mActivity, EBRebot(actionBean.id, actionBean.text,1), mActivity.peerUserInfo, mActivity.myUserInfo,group_id
                    )
                )
            )
            "smartMsg" -> mActivity.addMsgToList(
                mActivity.sendMessageContent(
                    IMMyMessageHelper.createTextMessage(
                        mActivity, EBRebot(actionBean.id, actionBean.text,3), mActivity.peerUserInfo, mActivity.myUserInfo,group_id
                    )
                )
            )
        }
    }

    /**
     * 处理消息中的电话、链接、邮箱点击事件
     *
     * @param context
     * @param selection 点击的值
     * @param type      电话、链接、邮箱标识（电话：2，链接：1）
     */
    private fun dealSpanClick(context: Context, selection: String?, type: Int) {
        // Type 1 is routed straight to its target, and no dialog is built.
        if (type == 1) {
            MDRouters.Builder().build(selection).create(context).go()
            return
        }
        val dialog = MDCoustomDialog(context)
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_chat_menu, null)
        val call = contentView.findViewById<TextView>(R.id.tvCall)
        val copy = contentView.findViewById<TextView>(R.id.tvCopy)
        val send_call = contentView.findViewById<TextView>(R.id.tvCancel)
        val title = contentView.findViewById<TextView>(R.id.tvTitle)
        when (type) {
            // A type 2 selection longer than 7 characters gets a title and keeps the call row, in
            // a 250dp dialog. A shorter one, such as "1234567", hides the call row and its divider
            // and shrinks the dialog to 150dp, the same as every other type.
            2 -> if (selection!!.length > 7) {
                title.text = selection + "\n可能是一个电话号码，您可以"
                title.visibility = View.VISIBLE
                dialog.dialog_height = UITools.dip2px(context, 250f)
            } else {
                contentView.findViewById<View>(R.id.tvCall).visibility = View.GONE
                contentView.findViewById<View>(R.id.call_line).visibility =
                    View.GONE
                dialog.dialog_height = UITools.dip2px(context, 150f)
            }
            else -> {
                contentView.findViewById<View>(R.id.tvCall).visibility = View.GONE
                contentView.findViewById<View>(R.id.call_line).visibility =
                    View.GONE
                dialog.dialog_height = UITools.dip2px(context, 150f)
            }
        }
        // One listener serves all three buttons, and every tap dismisses the dialog after its
        // action. Cancel therefore only dismisses.
        val listener = View.OnClickListener { v: View ->
            when (v.id) {
                R.id.tvCall ->                 //拨打电话
                    BidTools.tel(mActivity, selection)
                R.id.tvCopy -> {
                    //复制
                    val cmb =
                        context.getSystemService(Context.CLIPBOARD_SERVICE)
                                as ClipboardManager
                    // Copies the tapped value to the clipboard as plain text, then confirms with a
                    // toast.
                    cmb.setPrimaryClip(ClipData
                        .newPlainText("", selection))
                    BidToastUtils.shortToast(context, "已复制")
                }
                R.id.tvCancel -> {
                }
            }
            dialog.dismiss()
        }
        call.setOnClickListener(listener)
        copy.setOnClickListener(listener)
        send_call.setOnClickListener(listener)
        dialog.setCustomView(contentView)
        dialog.create()
        dialog.contentView.setBackgroundResource(R.color.transparent)
        dialog.show()
    }

    /**
     * 显示聊天记录
     *
     */
    override fun showChatRecordData(
        showInfos: List<String>?,
        chatRecordViewHolder: ChatRecordViewHolder?
    ) {

    }

    /**
     *
     * 显示订单
     *
     */
    override fun showOrderData(orderId: Long, orderViewHolder: OrderViewHolder?) {

    }

    /**
     *
     * 商品卡片
     *
     */
    override fun showProductData(
        productId: Long,
        info: String?,
        productViewHolder: ProductViewHolder?
    ) {
    }

    /**
     * 消息评价
     *
     * @param msg
     */
    override fun showEvaluateData(
        msg: IMessage, staffId: Int, dialogueId: String, content: String,
        holder: EvaluateViewHolder
    ) {
        // With no comment list, both the evaluate prompt and the success label are hidden.
        val userComments = mActivity.getUserComments()
        if (userComments == null) {
            holder.imChatItemBg.visibility = View.GONE
            holder.tvEvaluateSucc.visibility = View.GONE
            return
        }
        // A comment matches when its `dialogueId`, turned into a string, equals the row's
        // `dialogueId`. An empty `dialogueId` never matches. A match means the dialogue was
        // already evaluated, so only the success label shows.
        val index = userComments.indexOfFirst { comment ->
            (!Tools.isEmpty(dialogueId))
                    && (dialogueId == "" + comment.dialogueId)
        }
        if (index != -1) {
            holder.imChatItemBg.visibility = View.GONE
            holder.tvEvaluateSucc.visibility = View.VISIBLE
        } else {
            holder.imChatItemBg.visibility = View.VISIBLE
            holder.tvEvaluateSucc.visibility = View.GONE
            // The colored range runs from the first "点击这里" to 4 characters past it, which covers
            // exactly that four-character phrase.
            holder.txtContent.text = BidUiTools.changeTextColor(
                content, ContextCompat.getColor(mActivity, R.color.es_bl),
                content.indexOf("点击这里"),
                content.indexOf("点击这里") + 4
            )
            holder.txtContent.setOnClickListener { mActivity.showEvaluateDialog(msg) }
            // For incoming rows, the sender's nickname comes from the local user store, looked up
            // by the sender value. The name shows only when a record is found.
            if (!msg.isOutgoing) {
                val imUserInfo = IMUserInfoRealmOperation.getInstance()
                    .getOneByUidOrUserName(
                        msg.sender, ""
                    )
                if (imUserInfo != null) {
                    holder.displayName.visibility = View.VISIBLE
                    holder.displayName.text = imUserInfo.nickname
                }
            }
        }
    }

    override fun showResendDialog(imViewHolder: ImViewHolder?, iMessage: IMessage?) {
        mAdapter.showResendDialog(imViewHolder, iMessage)
    }

    /**
     * Walks the adapter's messages in order and inserts each non-empty image `src` at the front,
     * so the result is reversed. For example, messages [image A, image B] give [B, A]. Non-image
     * messages and empty sources are skipped.
     */
    override val imgUrlList: ArrayList<String>? get() {
        val srcList = ArrayList<String>()
        var message: IMessage
        for (iMessage in mAdapter.getmMsgList()) {
            message = iMessage as IMessage
            if (Text.checkIsTextAndExtraNotNull(message)
                && ("image" == Text.getMsgType(message))
                && !Tools.isEmpty((Text.parserExtras(message) as EBImage).src)
            ) {
                srcList.add(0, (Text.parserExtras(message) as EBImage).src!!)
            }
        }
        return srcList
    }

    override fun playVoice(position: Int, holder: VoiceViewHolder?, isSender: Boolean) {
        // The position and the voice icon are stored so that `stopMediaPlayer` can later find the
        // playing row.
        mPosition = position
        ivVoice = holder!!.voice
        val msg = mAdapter.getmMsgList()[position] as IMessage
        // In auto-play, the message is marked listened locally and through the activity. A read
        // receipt of the uuid plus a comma is sent, the unread dot is hidden, and any running
        // animation is replaced by the receive animation drawable.
        if (autoPlay) {
            msg.setListened(true)
            mActivity.markMessageListened(msg)
            mActivity.sendReadRtMsg(StringBuilder(msg.uuid).append(","))
            holder.readStatus!!.visibility = View.GONE
            if (mVoiceAnimation != null) {
                mVoiceAnimation!!.stop()
                mVoiceAnimation = null
            }
            holder.voice.setImageResource(R.drawable.jmui_voice_receive)
            mVoiceAnimation = holder.voice.drawable as AnimationDrawable
        }
        // The shared player is reset before a new source is loaded.
        mp!!.reset()

        if (Text.checkIsTextAndExtraNotNull(msg)) {
            val ebVoice = Text.parserExtras(msg) as EBVoice
            // Only text messages with extras are played. The audio is downloaded into the app data
            // path as `<uuid>.amr`. Success hands the local path to `doPlayVoice`, failure shows a
            // toast, and progress is ignored.
            MyHttp.download(ebVoice.src,
                FileUtil.appDataPath(mActivity)
                        + "${msg.uuid}.amr",object : DownLoadHandler {
                    override fun onSuccess(path: String) {
                        doPlayVoice(path, holder, isSender, position)
                    }

                    override fun onProgress(progress: Int) {
                    }

                    override fun onFailure(throwable: Throwable) {
                        BidToastUtils.shortToast(mActivity, "语音下载失败")
                    }

                })
        }

    }

    private fun doPlayVoice(
        path: String,
        holder: VoiceViewHolder,
        isSender: Boolean,
        position: Int
    ) {
        try {
            // The stream and its descriptor are kept in inherited fields while the player reads
            // from them. The earphone flag selects the voice-call stream, otherwise the music
            // stream.
            mFIS = FileInputStream(path)
            mFD = mFIS!!.fd
            mp?.setDataSource(mFD)
            if (mIsEarPhoneOn) {
                mp?.setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
            } else {
                mp?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            }
            // `prepare()` runs synchronously here. Any exception in this block is printed and
            // playback does not begin.
            mp?.prepare()
            mp?.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp ->
                mVoiceAnimation!!.start()
                mp.start()
            })
            mp?.setOnCompletionListener(MediaPlayer.OnCompletionListener { mp ->
                playCompletion(
                    mp,
                    holder,
                    isSender,
                    position
                )
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 语音播放完成
     *
     * @param mp
     * @param holder
     * @param isSender
     * @param position
     */
    private fun playCompletion(
        mp: MediaPlayer,
        holder: VoiceViewHolder?,
        isSender: Boolean,
        position: Int
    ) {
        try {
            // Stops the animation, resets the player, clears `mSetData` and restores the static
            // icon that matches the message direction.
            mVoiceAnimation!!.stop()
            mp.reset()
            mSetData = false
            if (isSender) {
                if (holder!=null) holder.voice?.setImageResource(R.drawable.send_3)
            } else {
                if (holder!=null) holder.voice?.setImageResource(R.drawable.jmui_receive_3)
            }
            // In auto-play, `mIndexList` holds pending positions. For [3, 5, 8], finishing 5 gives
            // index 1; since 2 < 3 the list is refreshed so the next row can play, and 5 is
            // removed, leaving [3, 8]. Finishing 8 gives index 2; since 3 >= 3 auto-play turns off
            // and 8 is removed. An unknown position is never removed.
            if (autoPlay) {
                val index = mIndexList.indexOf(position)
                if (index + 1 >= mIndexList.size) {
                    autoPlay = false
                } else {
                    mAdapter.notifyDataSetChanged()
                }
                if (index < 0) {
                    return
                }
                mIndexList.removeAt(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止播放
     */
    public override fun stopMediaPlayer() {
        // Pauses only when a row has been played and its icon recorded. Afterwards the animation
        // is stopped and `mSetData` is set to true, the opposite of what `playCompletion` sets.
        if (mPosition != -1) {
            if (ivVoice != null) {
                val msg = mAdapter.getmMsgList()[mPosition] as IMessage
                pauseVoice(msg, ivVoice!!)
            }
        }
        if (mVoiceAnimation != null) {
            mVoiceAnimation!!.stop()
        }
        mSetData = true
    }

    override fun setRecallTips(content: String?) {
        // Puts the recalled text into the input box and moves the cursor to its end. A null
        // `content` throws at the `!!`.
        mActivity.inputPanel!!.etChat.setText(content)
        mActivity.inputPanel!!.etChat.setSelection(content!!.length)
    }

    /**
     * Left empty, so contact taps do nothing in this controller.
     */
    override fun gotoContactDetail(contact: String) {}

}
