/*
 * Binds chat messages to their row view holders. Most handle methods check the message's parsed
 * extras against one payload type, fill the holder's views, and for outgoing messages switch the
 * sending spinner, receipt and resend views by the message's flags. Flags 8 and 2 also add the
 * message's local id to, or remove it from, a per-conversation list kept through IMSPManager under
 * "sendFailForConv" and keyed by localConvId, so setLocalConvId decides which conversation those
 * updates land in. Text bodies go through getSpannableString, which scans for bracketed numbers,
 * links and digit runs and attaches clickable spans. Voice rows share one MediaPlayer plus the
 * mPosition and mSetData state, and everything that leaves the row (dialogs, navigation, loading
 * data, starting playback) is abstract and supplied by a subclass.
 */
package com.torvinor.bauhinia.controller

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import com.alibaba.fastjson.JSONObject
import com.torvinor.bauhinia.adapter.ImChattingListBaseAdapter
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.message.EBBot
import com.torvinor.bauhinia.db.message.EBBusinessCard
import com.torvinor.bauhinia.db.message.EBChatRecord
import com.torvinor.bauhinia.db.message.EBEvaluate
import com.torvinor.bauhinia.db.message.EBImage
import com.torvinor.bauhinia.db.message.EBNotice
import com.torvinor.bauhinia.db.message.EBOrder
import com.torvinor.bauhinia.db.message.EBProduct
import com.torvinor.bauhinia.db.message.EBRebot
import com.torvinor.bauhinia.db.message.EBText
import com.torvinor.bauhinia.db.message.EBVideo
import com.torvinor.bauhinia.db.message.EBVideoChat
import com.torvinor.bauhinia.db.message.EBVoice
import com.torvinor.bauhinia.db.message.Notification
import com.torvinor.bauhinia.db.message.Text
import com.torvinor.bauhinia.db.message.TimeBase
import com.torvinor.bauhinia.tools.IMClickableSpan
import com.torvinor.bauhinia.tools.IMImageUtil
import com.torvinor.bauhinia.tools.IMMenuClickableSpan
import com.torvinor.bauhinia.tools.IMStringUtil
import com.torvinor.bauhinia.tools.ImKitUtils
import com.torvinor.imkit.R
import com.bumptech.glide.Glide
import com.ch999.im.imui.utils.FileHelper
import com.ch999.im.imui.utils.IMSPManager
import com.ch999.im.imui.utils.IMUIUtils
import com.ch999.im.imui.viewholder.AIMsgViewHolder
import com.ch999.im.imui.viewholder.BusinessCardViewHolder
import com.ch999.im.imui.viewholder.ChatRecordViewHolder
import com.ch999.im.imui.viewholder.ChatVideoOrVoiceViewHolder
import com.ch999.im.imui.viewholder.EvaluateViewHolder
import com.ch999.im.imui.viewholder.ImViewHolder
import com.ch999.im.imui.viewholder.ImageViewHolder
import com.ch999.im.imui.viewholder.NoticationViewHolder
import com.ch999.im.imui.viewholder.OrderViewHolder
import com.ch999.im.imui.viewholder.ProductViewHolder
import com.ch999.im.imui.viewholder.RecallMsgViewHolder
import com.ch999.im.imui.viewholder.TextViewHolder
import com.ch999.im.imui.viewholder.TimeBaseViewHolder
import com.ch999.im.imui.viewholder.VideoViewHolder
import com.ch999.im.imui.viewholder.VoiceViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.util.regex.Pattern

/**
 * Base for chat list binders. The context, density and long-click listener are fixed for the
 * object's lifetime. localConvId is the only constructor value that can change later, and it is
 * the key for the send-failure store. mUserName only switches text rows to the reduced span set of
 * getRebotSpannableString.
 */
abstract class ImChatItemControllerBase(private val mContext: Context, private val mDensity: Float, private val mLongClickListener: ImChattingListBaseAdapter.ContentLongClickListener, private var localConvId: String, private val mUserName: String?) {

    @JvmField
    protected var ivVoice: ImageView? = null
    @JvmField
    protected var mFD: FileDescriptor? = null
    @JvmField
    protected var mFIS: FileInputStream? = null
    /**
     * One rotation animation shared by all pending rows. It must stay above the init block: Kotlin
     * runs property initializers and init blocks in declaration order, and init sets this
     * animation's interpolator.
     */
    @JvmField
    var mSendingAnim: Animation = AnimationUtils.loadAnimation(mContext, R.anim.jmui_rotate)
    @JvmField
    protected var mVoiceAnimation: AnimationDrawable? = null
    protected var nextPlayPosition = 0
    /**
     * The single player behind every voice row. After releaseMediaPlayer it cannot be used again,
     * and because the field is a val nothing replaces it.
     */
    @JvmField
    protected val mp: MediaPlayer? = MediaPlayer()
    /**
     * Written only by setAudioPlayByEarPhone: false after the speaker branch, true after the
     * earpiece branch.
     */
    @JvmField
    protected var mIsEarPhoneOn = false
    /**
     * Row whose audio is loaded in mp. clickVoice compares it with the clicked row. It starts at
     * -1, which matches no row.
     */
    @JvmField
    protected var mPosition = -1
    /**
     * Set by pauseVoice. When it is true and the clicked row equals mPosition, clickVoice resumes
     * mp instead of calling playVoice again.
     */
    @JvmField
    protected var mSetData = false
    /**
     * Raised by clickVoice just before playVoice for an incoming voice message that has not been
     * listened to yet.
     */
    @JvmField
    protected var autoPlay = false
    @JvmField
    var mIndexList: MutableList<Int> = java.util.ArrayList()

    protected abstract val imgUrlList: ArrayList<String>?

    init {
        // Gives the sending spinner a constant rotation rate.
        val interpolator = LinearInterpolator()
        mSendingAnim.interpolator = interpolator
        (mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = AudioManager.MODE_NORMAL
        // Sets the stream type at construction, before any data source is set.
        mp!!.setAudioStreamType(AudioManager.STREAM_RING)
        // Returning false marks the error as unhandled. MediaPlayer then calls its completion
        // listener, so code waiting for playback to end still runs after an error.
        mp!!.setOnErrorListener(MediaPlayer.OnErrorListener { mp, what, extra -> false })
    }

    /**
     * Replaces the conversation key used by every later checkAndSaveSendFail and
     * checkAndRemoveSendFail call from this binder.
     */
    fun setLocalConvId(lcId: String) {
        localConvId = lcId
    }

    /**
     * Shows a text row. The body comes from an EBText or an EBRebot payload, or else a fixed
     * placeholder. It is turned into a span-bearing string, and for outgoing messages the
     * send-state views are set.
     */
    fun handleTextMsg(msg: IMessage, holder: TextViewHolder, position: Int) {
        holder.txtContent!!.visibility = View.VISIBLE
        var content = ""
        // parserExtras is called again for each check and cast. The EBText test comes first, so a
        // payload that is neither type falls through to the placeholder.
        if (Text.checkIsTextAndExtraNotNull(msg) && Text.parserExtras(msg) is EBText) {
            val ebText = Text.parserExtras(msg) as EBText
            content = ebText.content
        } else if (Text.checkIsTextAndExtraNotNull(msg) && Text.parserExtras(msg) is EBRebot) {
            val ebRebot = Text.parserExtras(msg) as EBRebot
            content = ebRebot.content
        } else {
            content = "[暂不支持此类型]"
        }
        // An empty body returns right away, before the text, listeners or send-state views are
        // touched.
        if (IMStringUtil.isNullOrEmpty(content)) return
        val spannableString: SpannableStringBuilder
        // Any user name containing "chat_bot" gets only the address-book link from
        // getRebotSpannableString. All other rows get the full pattern scan.
        spannableString = if (mUserName != null && !mUserName!!.isEmpty() && mUserName!!.contains("chat_bot")) {
            getRebotSpannableString(content)
        } else {
            getSpannableString(mContext, content, msg, object : IMClickableSpan.ClickListener {
                override fun spanClick(selection: String, type: Int) {
                    clickableSpanClick(selection, type)
                }
            })
        }
        holder.txtContent!!.text = spannableString
        // A transparent highlight keeps a tapped span from being tinted.
        holder.txtContent!!.highlightColor = mContext!!.resources.getColor(R.color.transparent)
        holder.txtContent!!.setTextIsSelectable(true)
        holder.txtContent!!.isClickable = true
        // The movement method is set after setTextIsSelectable, because that call installs its own
        // movement method. In the other order, taps on the clickable spans would not be delivered.
        holder.txtContent!!.movementMethod = LinkMovementMethod.getInstance()
        // View.OnLongClickListener receives only the view, so the row position stored in the tag
        // is what ties the shared listener to this message.
        holder.txtContent!!.tag = position
        holder.txtContent!!.setOnLongClickListener(mLongClickListener)
        // Only outgoing messages show send state. flags 8 and 2 each pick a fixed layout of views,
        // and every other value shows the rotating spinner.
        if (msg.isOutgoing) {
            when (msg.flags) {
                8 -> {
                    // Adds the local id to the conversation's failure list, then hides the receipt
                    // and spinner and shows the resend button.
                    checkAndSaveSendFail(msg.msgLocalID.toString(), localConvId)
                    holder.textReceipt!!.visibility = View.GONE
                    holder.sendingIv!!.clearAnimation()
                    holder.sendingIv!!.visibility = View.GONE
                    holder.resend!!.visibility = View.VISIBLE
                }
                2 -> {
                    // Drops the local id from the failure list and shows the receipt. Calling it
                    // again for an id that is not listed changes nothing.
                    checkAndRemoveSendFail(msg.msgLocalID.toString(), localConvId)
                    holder.textReceipt!!.visibility = View.VISIBLE
                    holder.sendingIv!!.clearAnimation()
                    holder.sendingIv!!.visibility = View.GONE
                    holder.resend!!.visibility = View.GONE
                }
                else -> {
                    // Any other flag value starts the shared rotation and hides both the receipt
                    // and resend views.
                    holder.textReceipt!!.visibility = View.GONE
                    holder.resend!!.visibility = View.GONE
                    holder.sendingIv!!.visibility = View.VISIBLE
                    holder.sendingIv!!.startAnimation(mSendingAnim)
                }
            }
        }
        // The resend click is bound whatever the flags are. Only its visibility changes with the
        // send state.
        if (holder.resend != null) {
            holder.resend!!.setOnClickListener(View.OnClickListener {
                showResendDialog(holder, msg)
            })
        }
    }

    /**
     * Shows an image row. The EBImage width and height are first capped by
     * calculeImageWidthAndHeight, and then setDensity sets the ImageView's pixel size before Glide
     * loads the picture into it.
     */
    fun handleImgMsg(msg: IMessage, holder: ImageViewHolder, position: Int) {
        if (Text.checkIsTextAndExtraNotNull(msg) && "image" == Text.getMsgType(msg)) {
            val ebImage = Text.parserExtras(msg) as EBImage
            val imgUrl = ebImage.src
            val width = ImKitUtils.parseToDouble(ebImage.width)
            val height = ImKitUtils.parseToDouble(ebImage.height)
            // A payload without a source returns before any view is changed or any listener is
            // bound.
            if (imgUrl == null) { return }
            // Worked example, if the 135 dp cap comes out at 405 px: an 800x400 image becomes
            // 405x202, and setDensity then sees a width above 350 and sets the view to 550x274.
            val imageSize = calculeImageWidthAndHeight(mContext, width, height)
            // Any source starting with "http", including https, is loaded as a URL. Everything
            // else is treated as a local file path.
            if (imgUrl.startsWith("http")) {
                Glide.with(mContext!!).load(imgUrl).into(setDensity(null, imageSize.width.toDouble(), imageSize.height.toDouble(), holder.picture!!))
            } else {
                val file = File(imgUrl)
                Glide.with(mContext!!).load(file).into(setDensity(null, imageSize.width.toDouble(), imageSize.height.toDouble(), holder.picture!!))
            }
            if (msg.isOutgoing) {
                // Same flag handling as the text row, plus alpha, enabled state and the progress
                // label on the picture.
                if (msg.flags == 2) {
                    checkAndRemoveSendFail(msg.msgLocalID.toString(), localConvId)
                    holder.picture!!.isEnabled = true
                    holder.sendingIv!!.clearAnimation()
                    holder.textReceipt!!.visibility = View.VISIBLE
                    holder.sendingIv!!.visibility = View.GONE
                    holder.picture!!.alpha = 1.0f
                    holder.progressTv!!.visibility = View.GONE
                    holder.resend!!.visibility = View.GONE
                } else if (msg.flags == 8) {
                    checkAndSaveSendFail(msg.msgLocalID.toString(), localConvId)
                    holder.resend!!.isEnabled = true
                    holder.picture!!.isEnabled = true
                    holder.sendingIv!!.clearAnimation()
                    holder.sendingIv!!.visibility = View.GONE
                    holder.textReceipt!!.visibility = View.GONE
                    holder.picture!!.alpha = 1.0f
                    holder.progressTv!!.visibility = View.GONE
                    holder.resend!!.visibility = View.VISIBLE
                } else {
                    // While sending, the picture is dimmed to 0.75 and disabled so clicks are
                    // ignored, and the progress label is cleared to an empty string.
                    holder.picture!!.alpha = 0.75f
                    holder.picture!!.isEnabled = false
                    holder.sendingIv!!.visibility = View.VISIBLE
                    holder.sendingIv!!.startAnimation(mSendingAnim)
                    holder.progressTv!!.visibility = View.VISIBLE
                    holder.progressTv!!.text = ""
                    holder.resend!!.visibility = View.GONE
                    holder.textReceipt!!.visibility = View.GONE
                }
            }
            // Click, tag and long-click are bound on every bind, so a reused holder gets this
            // row's position.
            if (holder.picture != null) {
                holder.picture!!.setOnClickListener(BtnOrTxtListener(position, holder))
                holder.picture!!.tag = position
                holder.picture!!.setOnLongClickListener(mLongClickListener)
            }
            if (holder.resend != null) {
                holder.resend!!.setOnClickListener(View.OnClickListener {
                    showResendDialog(holder, msg)
                })
            }
        } else {
            Log.d("IMKIT", "消息体缺失")
        }
    }

    /**
     * Shows a voice row. The bubble's width grows with the duration, and incoming messages show an
     * unread marker until the message is marked as listened.
     */
    fun handleVoiceMsg(msg: IMessage, holder: VoiceViewHolder, position: Int) {
        if (Text.checkIsTextAndExtraNotNull(msg) && "voice" == Text.getMsgType(msg)) {
            val voiceBean = Text.parserExtras(msg) as EBVoice
            val voiceDuration = ImKitUtils.parseToDouble(voiceBean.duration).toInt()
            val voiceStrLenght = voiceDuration.toString() + mContext!!.getString(R.string.im_symbol_second)
            // A quadratic in the duration in seconds. For 10 s: -4 + 45.26 + 75.214 = 116.47,
            // giving 116. For 60 s: -144 + 271.56 + 75.214 = 202.77, giving 202.
            val len = (-0.04 * voiceDuration * voiceDuration + 4.526 * voiceDuration + 75.214).toInt()
            holder.voiceLength!!.text = voiceStrLenght
            // The result is in dp, so it is multiplied by the screen density before being used as
            // pixels.
            holder.txtContent!!.width = (len * mDensity).toInt()
            holder.txtContent!!.tag = position
            holder.txtContent!!.setOnLongClickListener(mLongClickListener)
            if (msg.isOutgoing) {
                // Shows the static send frame. clickVoice swaps in the animated drawable only when
                // playback starts.
                holder.voice!!.setImageResource(R.mipmap.send_3)
                when (msg.flags) {
                    8 -> {
                        checkAndSaveSendFail(msg.msgLocalID.toString(), localConvId)
                        holder.sendingIv!!.clearAnimation()
                        holder.sendingIv!!.visibility = View.GONE
                        holder.textReceipt!!.visibility = View.GONE
                        holder.resend!!.visibility = View.VISIBLE
                    }
                    2 -> {
                        checkAndRemoveSendFail(msg.msgLocalID.toString(), localConvId)
                        holder.sendingIv!!.clearAnimation()
                        holder.sendingIv!!.visibility = View.GONE
                        holder.resend!!.visibility = View.GONE
                        holder.textReceipt!!.visibility = View.VISIBLE
                    }
                    else -> {
                        holder.sendingIv!!.visibility = View.VISIBLE
                        holder.resend!!.visibility = View.GONE
                        holder.textReceipt!!.visibility = View.GONE
                    }
                }
            } else {
                holder.voice!!.setImageResource(R.mipmap.receive_3)
                // The unread marker follows msg.isListened on each bind, so a reused holder cannot
                // keep a marker from another row.
                if (!msg.isListened) {
                    holder.readStatus!!.visibility = View.VISIBLE
                } else if (msg.isListened) {
                    holder.readStatus!!.visibility = View.GONE
                }
            }
            if (holder.resend != null) {
                holder.resend!!.setOnClickListener(View.OnClickListener {
                    showResendDialog(holder, msg)
                })
            }
            // A tap on the bubble goes through BtnOrTxtListener to btnOrTxtClick. The subclass
            // decides there whether to call clickVoice.
            holder.txtContent!!.setOnClickListener(BtnOrTxtListener(position, holder))
        } else {
            Log.d("IMKIT", "消息体缺失")
        }
    }

    /**
     * Switches voice output between speaker (state 0) and earpiece (any other value). Both
     * branches leave the audio mode set to in-call.
     */
    fun setAudioPlayByEarPhone(state: Int) {
        val audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The voice-call volume is read before the mode change. The earpiece branch writes this
        // same value back, while the speaker branch sets the stream to its maximum.
        val currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        audioManager.mode = AudioManager.MODE_IN_CALL
        if (state == 0) {
            mIsEarPhoneOn = false
            audioManager.isSpeakerphoneOn = true
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0)
        } else {
            mIsEarPhoneOn = true
            audioManager.isSpeakerphoneOn = false
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0)
        }
    }

    /**
     * Shows a video row using its poster image, sized the same way as image rows, with a
     * minutes-and-seconds duration label.
     */
    fun handleVideoMsg(msg: IMessage, holder: VideoViewHolder, position: Int) {
        if (Text.checkIsTextAndExtraNotNull(msg) && "video" == Text.getMsgType(msg)) {
            val ebVideo = Text.parserExtras(msg) as EBVideo
            val posterUrl = ebVideo.poster
            var size: IMImageUtil.ImageSize
            val width = ImKitUtils.parseToDouble(ebVideo.width)
            val height = ImKitUtils.parseToDouble(ebVideo.height)
            val duration = ImKitUtils.parseToDouble(ebVideo.duration)
            if (posterUrl == null) {
                return
            }
            size = calculeImageWidthAndHeight(mContext, width, height)
            if (posterUrl.startsWith("http")) {
                Glide.with(mContext!!).load(posterUrl).into(setDensity(null, size.width.toDouble(), size.height.toDouble(), holder.picture!!))
            } else {
                val file = File(posterUrl)
                Glide.with(mContext!!).load(file).into(setDensity(null, size.width.toDouble(), size.height.toDouble(), holder.picture!!))
            }
            // The duration is parsed as a double and truncated to whole seconds before it is
            // formatted.
            holder.duration!!.text = ImKitUtils.secondToMinuteStr(duration.toInt())
            if (msg.isOutgoing) {
                when (msg.flags) {
                    8 -> {
                        checkAndSaveSendFail("" + msg.msgLocalID.toString(), localConvId)
                        holder.resend!!.isEnabled = true
                        holder.picture!!.isEnabled = true
                        holder.sendingIv!!.clearAnimation()
                        holder.sendingIv!!.visibility = View.GONE
                        holder.textReceipt!!.visibility = View.GONE
                        holder.picture!!.alpha = 1.0f
                        holder.resend!!.visibility = View.VISIBLE
                    }
                    2 -> {
                        checkAndRemoveSendFail(msg.msgLocalID.toString(), localConvId)
                        holder.picture!!.isEnabled = true
                        holder.sendingIv!!.clearAnimation()
                        holder.textReceipt!!.visibility = View.VISIBLE
                        holder.sendingIv!!.visibility = View.GONE
                        holder.picture!!.alpha = 1.0f
                        holder.resend!!.visibility = View.GONE
                    }
                    else -> {
                        holder.picture!!.alpha = 0.75f
                        holder.picture!!.isEnabled = false
                        holder.sendingIv!!.visibility = View.VISIBLE
                        holder.sendingIv!!.startAnimation(mSendingAnim)
                        holder.resend!!.visibility = View.GONE
                        holder.textReceipt!!.visibility = View.GONE
                    }
                }
            }
            if (holder.picture != null) {
                holder.picture!!.setOnClickListener(BtnOrTxtListener(position, holder))
                holder.picture!!.tag = position
                holder.picture!!.setOnLongClickListener(mLongClickListener)
            }
            if (holder.resend != null) {
                holder.resend!!.setOnClickListener(View.OnClickListener {
                    showResendDialog(holder, msg)
                })
            }
        } else {
            Log.d("IMKIT", "消息体缺失")
        }
    }

    /**
     * Handles a tap on a voice row. It pauses when this row is playing, resumes when this row is
     * paused with its data still loaded, and otherwise asks the subclass to start playback.
     */
    protected fun clickVoice(msg: IMessage, holder: VoiceViewHolder, position: Int) {
        if (!FileHelper.isSdCardExist()) {
            Toast.makeText(mContext, R.string.im_sdcard_not_exist_toast, Toast.LENGTH_SHORT).show()
            return
        }
        // Stops whichever row's frame animation is running, so only one row animates at a time.
        if (mVoiceAnimation != null) {
            mVoiceAnimation!!.stop()
        }
        // Pause path: mp is playing and the tap is on the loaded row.
        if (mp!!.isPlaying && mPosition == position) {
            if (msg.isOutgoing) {
                holder.voice!!.setImageResource(R.drawable.jmui_voice_send)
            } else {
                holder.voice!!.setImageResource(R.drawable.jmui_voice_receive)
            }
            // The cast needs the send and receive voice drawables to be animation lists. Otherwise
            // it throws here.
            mVoiceAnimation = holder.voice!!.drawable as AnimationDrawable
            pauseVoice(msg, holder.voice!!)
        } else {
            if (msg.isOutgoing) {
                holder.voice!!.setImageResource(R.drawable.jmui_voice_send)
                mVoiceAnimation = holder.voice!!.drawable as AnimationDrawable
                // Resume path. mSetData is true only after pauseVoice, and the same row means the
                // loaded audio is still this message.
                if (mSetData && mPosition == position) {
                    mVoiceAnimation!!.start()
                    mp!!.start()
                } else {
                    playVoice(position, holder, true)
                }
            } else {
                holder.voice!!.setImageResource(R.drawable.jmui_voice_receive)
                mVoiceAnimation = holder.voice!!.drawable as AnimationDrawable
                // Only the incoming branch catches these player exceptions. In the outgoing branch
                // they propagate to the caller.
                try {
                    if (mSetData && mPosition == position) {
                        mVoiceAnimation!!.start()
                        mp!!.start()
                    } else {
                        // Both branches call playVoice the same way. An unlistened message differs
                        // only in raising autoPlay first.
                        if (!msg.isListened) {
                            autoPlay = true
                            playVoice(position, holder, false)
                        } else {
                            playVoice(position, holder, false)
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: SecurityException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Ends the player for good. Calling initMediaPlayer, clickVoice or pauseVoice after this
     * fails.
     */
    fun releaseMediaPlayer() {
        mp?.release()
    }

    /**
     * Returns the shared player to its idle state, so a new data source can be set for another
     * row.
     */
    fun initMediaPlayer() {
        mp!!.reset()
    }

    /**
     * Shows the static frame for the message's direction and pauses playback.
     */
    protected fun pauseVoice(msg: IMessage, voice: ImageView) {
        if (msg.isOutgoing) {
            voice.setImageResource(R.mipmap.send_3)
        } else {
            voice.setImageResource(R.mipmap.receive_3)
        }
        mp?.pause()
        // Marks the loaded audio as resumable, which clickVoice checks together with mPosition.
        mSetData = true
    }

    /**
     * Shows an order card. The order id is parsed to a long and showOrderData loads the details.
     * Send state and listeners are handled as in the other rows.
     */
    fun handleOrderMsg(msg: IMessage, holder: OrderViewHolder, position: Int) {
        if (Text.checkIsTextAndExtraNotNull(msg) && "order" == Text.getMsgType(msg)) {
            val orderBean = Text.parserExtras(msg) as EBOrder
            showOrderData(ImKitUtils.parseToLong(orderBean.orderId), holder)
            if (msg.isOutgoing) {
                when (msg.flags) {
                    8 -> {
                        checkAndSaveSendFail("" + msg.msgLocalID.toString(), localConvId)
                        holder.sendingIv!!.clearAnimation()
                        holder.textReceipt!!.visibility = View.GONE
                        holder.sendingIv!!.visibility = View.GONE
                        holder.resend!!.visibility = View.VISIBLE
                    }
                    2 -> {
                        checkAndRemoveSendFail(msg.msgLocalID.toString(), localConvId)
                        holder.textReceipt!!.visibility = View.VISIBLE
                        holder.sendingIv!!.clearAnimation()
                        holder.sendingIv!!.visibility = View.GONE
                        holder.resend!!.visibility = View.GONE
                    }
                    else -> {
                        holder.sendingIv!!.visibility = View.VISIBLE
                        holder.resend!!.visibility = View.GONE
                        holder.textReceipt!!.visibility = View.GONE
                    }
                }
            }
            if (holder.resend != null) {
                holder.resend!!.setOnClickListener(View.OnClickListener {
                    showResendDialog(holder, msg)
                })
            }
            holder.layoutOrder!!.tag = position
            holder.layoutOrder!!.setOnLongClickListener(mLongClickListener)
            holder.layoutOrder!!.setOnClickListener(BtnOrTxtListener(position, holder))
        } else {
            Log.d("IMKIT", "消息体缺失")
        }
    }

    /**
     * Shows a product card. The ppid is parsed to a long and passed with the product type to
     * showProductData.
     */
    fun handleProductMsg(msg: IMessage, holder: ProductViewHolder, position: Int) {
        if (Text.checkIsTextAndExtraNotNull(msg) && "product" == Text.getMsgType(msg)) {
            val pdBean = Text.parserExtras(msg) as EBProduct
            val ppid = ImKitUtils.parseToLong(pdBean.ppid)
            val pidType = pdBean.productType
            showProductData(ppid, pidType, holder)
            if (msg.isOutgoing) {
                when (msg.flags) {
                    8 -> {
                        checkAndSaveSendFail("" + msg.msgLocalID.toString(), localConvId)
                        holder.sendingIv!!.clearAnimation()
                        holder.textReceipt!!.visibility = View.GONE
                        holder.sendingIv!!.visibility = View.GONE
                        holder.resend!!.visibility = View.VISIBLE
                    }
                    2 -> {
                        checkAndRemoveSendFail(msg.msgLocalID.toString(), localConvId)
                        holder.textReceipt!!.visibility = View.VISIBLE
                        holder.sendingIv!!.clearAnimation()
                        holder.sendingIv!!.visibility = View.GONE
                        holder.resend!!.visibility = View.GONE
                    }
                    else -> {
                        holder.sendingIv!!.visibility = View.VISIBLE
                        holder.resend!!.visibility = View.GONE
                        holder.textReceipt!!.visibility = View.GONE
                    }
                }
            }
            if (holder.resend != null) {
                holder.resend!!.setOnClickListener(View.OnClickListener {
                    showResendDialog(holder, msg)
                })
            }
            holder.layoutProduct!!.tag = position
            holder.layoutProduct!!.setOnLongClickListener(mLongClickListener)
            holder.layoutProduct!!.setOnClickListener(BtnOrTxtListener(position, holder))
        } else {
            Log.d("IMKIT", "消息体缺失")
        }
    }

    /**
     * Shows a contact card with avatar, name and department. The call and message actions are
     * offered only for cards received from someone else that describe another person.
     */
    fun handleBusinessCardMsg(msg: IMessage, holder: BusinessCardViewHolder, user: String, position: Int) {
        if (Text.checkIsTextAndExtraNotNull(msg) && "businessCard" == Text.getMsgType(msg)) {
            val cdBean = Text.parserExtras(msg) as EBBusinessCard
            Glide.with(mContext!!).load(cdBean.avatar).into(holder.ivAvatar!!)
            holder.tvName!!.text = cdBean.name
            holder.tvDepartName!!.text = cdBean.department
            // The bar is also hidden when the card's staffId equals the user argument, even on an
            // incoming message.
            if (cdBean.staffId == user || msg.isOutgoing) {//自己发的不显示
                holder.clBottom!!.visibility = View.GONE
            } else {
                holder.clBottom!!.visibility = View.VISIBLE
                // These listeners are bound only in the visible branch. When the bar is hidden,
                // any listeners from an earlier bind stay on it.
                holder.tvCall!!.setOnClickListener { callMobile(cdBean.tel) }
                holder.tvSendMsg!!.setOnClickListener { sendMsg(cdBean.staffId) }
            }
            //消息状态
            if (msg.isOutgoing) {
                when (msg.flags) {
                    8 -> {
                        checkAndSaveSendFail("" + msg.msgLocalID.toString(), localConvId)
                        holder.sendingIv!!.clearAnimation()
                        holder.textReceipt!!.visibility = View.GONE
                        holder.sendingIv!!.visibility = View.GONE
                        holder.resend!!.visibility = View.VISIBLE
                    }
                    2 -> {
                        checkAndRemoveSendFail(msg.msgLocalID.toString(), localConvId)
                        holder.textReceipt!!.visibility = View.VISIBLE
                        holder.sendingIv!!.clearAnimation()
                        holder.sendingIv!!.visibility = View.GONE
                        holder.resend!!.visibility = View.GONE
                    }
                    else -> {
                        holder.sendingIv!!.visibility = View.VISIBLE
                        holder.resend!!.visibility = View.GONE
                        holder.textReceipt!!.visibility = View.GONE
                    }
                }
            }
            if (holder.resend != null) {
                holder.resend!!.setOnClickListener {
                    showResendDialog(holder, msg)
                }
            }
            holder.layoutCard!!.tag = position
            holder.layoutCard!!.setOnLongClickListener(mLongClickListener)
            // A card tap opens the contact's details directly, instead of going through
            // btnOrTxtClick as most other rows do.
            holder.layoutCard!!.setOnClickListener {
                gotoContactDetail(cdBean.staffId)
            }

        } else {
            Log.d("IMKIT", "消息体缺失")
        }
    }

    /**
     * Shows a forwarded chat-record card with its title and preview lines. A tap goes through
     * btnOrTxtClick.
     */
    fun handleChatRecordMsg(msg: IMessage, holder: ChatRecordViewHolder, position: Int) {
        if (Text.checkIsTextAndExtraNotNull(msg) && "chatRecord" == Text.getMsgType(msg)) {
            val crBean = Text.parserExtras(msg) as EBChatRecord
            holder.title!!.text = crBean.title
            //动态添加多条展示数据
            showChatRecordData(crBean.showInfos, holder)
            //消息状态
            if (msg.isOutgoing) {
                when (msg.flags) {
                    8 -> {
                        checkAndSaveSendFail("" + msg.msgLocalID.toString(), localConvId)
                        holder.sendingIv!!.clearAnimation()
                        holder.textReceipt!!.visibility = View.GONE
                        holder.sendingIv!!.visibility = View.GONE
                        holder.resend!!.visibility = View.VISIBLE
                    }
                    2 -> {
                        checkAndRemoveSendFail(msg.msgLocalID.toString(), localConvId)
                        holder.textReceipt!!.visibility = View.VISIBLE
                        holder.sendingIv!!.clearAnimation()
                        holder.sendingIv!!.visibility = View.GONE
                        holder.resend!!.visibility = View.GONE
                    }
                    else -> {
                        holder.sendingIv!!.visibility = View.VISIBLE
                        holder.resend!!.visibility = View.GONE
                        holder.textReceipt!!.visibility = View.GONE
                    }
                }
            }
            if (holder.resend != null) {
                holder.resend!!.setOnClickListener {
                    showResendDialog(holder, msg)
                }
            }
            holder.layoutChatRecord!!.tag = position
            holder.layoutChatRecord!!.setOnLongClickListener(mLongClickListener)
            holder.layoutChatRecord!!.setOnClickListener(BtnOrTxtListener(position, holder))

        } else {
            Log.d("IMKIT", "消息体缺失")
        }
    }

    /**
     * Sets the recall notice. Only a recalled outgoing text gets the re-edit link, which returns
     * the original text through setRecallTips.
     */
    fun handleRecallMsg(msg: IMessage, holder: RecallMsgViewHolder, nickName: String) {
        if (msg.isOutgoing) {
            if (Text.checkIsTextAndExtraNotNull(msg) && "text" == Text.getMsgType(msg)) {
                val textBean = Text.parserExtras(msg) as EBText
                val content = "您撤回了一条消息 重新编辑"
                // The notice is 13 characters and index 8 is the space, so recoloring from 9 to
                // the end covers only the last four characters.
                val sp = ImKitUtils.changeTextColor(content, Color.parseColor("#576B95"), 9, content.length)
                holder.tvRecallTip!!.text = sp
                holder.tvRecallTip!!.setOnClickListener { setRecallTips(textBean.content) }
            } else {
                holder.tvRecallTip!!.text = "您撤回了一条消息"
                // Clearing the listener keeps a re-edit click from an earlier bind of this holder
                // from firing on this row.
                holder.tvRecallTip!!.setOnClickListener(null)
            }
        } else {
            holder.tvRecallTip!!.text = nickName + "撤回了一条消息"
            holder.tvRecallTip!!.setOnClickListener(null)
        }
    }

    /**
     * Shows a service-evaluation prompt. The text is chosen here, and showEvaluateData renders it
     * with the staff id and dialogue id.
     */
    fun handleEvaluateMsg(msg: IMessage, holder: EvaluateViewHolder) {
        if (Text.checkIsTextAndExtraNotNull(msg) && Text.parserExtras(msg) is EBEvaluate) {
            val evaluateBean = Text.parserExtras(msg) as EBEvaluate
            val staffId = evaluateBean.staffId
            val dialogueId: String = evaluateBean.dialogueId
            var content = ""
            // The stored text is used only when it is non-empty and contains 点击这里. Otherwise the
            // fixed sentence is used, which also contains that phrase.
            content = if (!IMStringUtil.isNullOrEmpty(evaluateBean.content)) {
                if (evaluateBean.content.contains("点击这里")) evaluateBean.content
                else "感谢您的咨询！为提升服务质量，诚邀您点击这里对本次服务进行评价。"
            } else {
                "感谢您的咨询！为提升服务质量，诚邀您点击这里对本次服务进行评价。"
            }
            //显示评价信息
            showEvaluateData(msg, staffId, dialogueId, content, holder)
        } else {
            Log.d("IMKIT", "消息体缺失")
        }
    }

    /**
     * Shows a bot reply: body text with pattern spans, an optional image that can link out, and an
     * optional list of tappable actions, one per line.
     */
    fun handleAIMsg(msg: IMessage, holder: AIMsgViewHolder) {
        if (Text.checkIsTextAndExtraNotNull(msg) && Text.parserExtras(msg) is EBBot) {
            val aiMsgBean = Text.parserExtras(msg) as EBBot
            val content: String = aiMsgBean.getContent()
            val image: String? = aiMsgBean.getImage()
            val actionGson = Gson()
            val actionTemp: String? = aiMsgBean.getAction()
            val image_m_link: String? = aiMsgBean.getImage_m_link()
            val spannableString = getSpannableString(mContext, content,
                    msg, object : IMClickableSpan.ClickListener {
                override fun spanClick(selection: String, type: Int) {
                    clickableSpanClick(selection, type)
                }
            })
            holder.txtContent!!.setText(spannableString)
            holder.txtContent!!.highlightColor = mContext!!.resources.getColor(R.color.transparent)
            holder.txtContent!!.setTextIsSelectable(true)
            holder.txtContent!!.isClickable = true
            holder.txtContent!!.movementMethod = LinkMovementMethod.getInstance()
            //image
            if (image.isNullOrEmpty()) holder.tvContentImg!!.visibility = View.GONE
            else {
                holder.tvContentImg!!.visibility = View.VISIBLE
                // With 600x600 the width branch of setDensity applies, so the image view becomes
                // 550x550 px.
                Glide.with(mContext!!).load(image)
                        .into(setDensity(null, 600.0, 600.0, holder.tvContentImg!!))
                // The link listener is set only when a link exists, so the image is not clickable
                // otherwise.
                if (!image_m_link.isNullOrEmpty()) holder.tvContentImg!!.setOnClickListener { gotoUrl(image_m_link) }
            }
            //action_list
            val menuSpannable = SpannableStringBuilder()
            try {
                // The action field is a JSON list of ActionBean, parsed with Gson; a null, empty or
                // malformed field gives no actions.
                val actionList: List<EBBot.ActionBean> = actionGson.fromJson(actionTemp, object : TypeToken<MutableList<EBBot.ActionBean?>?>() {}.type) ?: emptyList()
                var lastEndIndex: Int
                for (i in actionList.indices) {
                    val bean = actionList[i]
                    // Every item after the first starts with a newline, so each action sits on its
                    // own line.
                    val text = (if (i == 0) "" else "\n") + bean.text
                    menuSpannable.append(text)
                    lastEndIndex = menuSpannable.length
                    // The span covers the text just appended, including its leading newline. For
                    // actions "A" and "BC", the spans are [0,1) and [1,4).
                    menuSpannable.setSpan(IMMenuClickableSpan(mContext!!, bean, object : IMMenuClickableSpan.ClickListener {
                        override fun spanClick(actionBean: EBBot.ActionBean) {
                            clickableMenuSpanClick(actionBean)
                        }
                    }), lastEndIndex - text.length, lastEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } catch (e: Exception) {
                // An exception while adding spans leaves the actions already appended in place,
                // and they are still shown.
                e.printStackTrace()
            }
            // The action view is hidden when no action was added, whether the list was empty or
            // parsing failed.
            if (menuSpannable.isNotEmpty()) {
                holder.tvContentItem!!.visibility = View.VISIBLE
                holder.tvContentItem!!.text = menuSpannable
                holder.tvContentItem!!.highlightColor = mContext!!.resources.getColor(R.color.transparent)
                holder.tvContentItem!!.setTextIsSelectable(true)
                holder.tvContentItem!!.isClickable = true
                holder.tvContentItem!!.movementMethod = LinkMovementMethod.getInstance()
            } else holder.tvContentItem!!.visibility = View.GONE
        } else {
            Log.d("IMKIT", "消息体缺失")
        }
    }

    /**
     * Shows a system notice. A Notification body is shown as is. An EBNotice is hidden on this row
     * when showPopup is passed and the notice asks for a popup.
     */
    fun handleNotificationMsg(msg: IMessage, holder: NoticationViewHolder, showPopup: Boolean) {
        var description = ""
        // The Notification branch sets only the text and does not touch the view's visibility.
        if (msg.content is Notification) {
            val notification = msg.content as Notification
            description = notification.description
        } else if (Text.checkIsTextAndExtraNotNull(msg) && Text.parserExtras(msg) is EBNotice) {
            val notice: EBNotice = Text.parserExtras(msg) as EBNotice
            description = notice.content
            // Returns before setting text, so the hidden view keeps whatever text it had.
            if (showPopup && notice.isNeed_popup) {
                holder.notification!!.visibility = View.GONE
                return
            }
            holder.notification!!.visibility = View.VISIBLE
        } else {
            Log.d("IMKIT", "消息体缺失")
            // An unknown body leaves both the text and the visibility unchanged.
            return
        }
        holder.notification!!.text = description
    }

    /**
     * Shows a time separator from a TimeBase body. Any other body only logs.
     */
    fun handleTimeBaseMsg(msg: IMessage, holder: TimeBaseViewHolder) {
        if (msg.content is TimeBase) {
            val timeBase = msg.content as TimeBase
            val description = timeBase.description
            holder.timeBase!!.text = description
        } else {
            Log.d("IMKIT", "消息体缺失")
        }
    }

    /**
     * Shows a video- or voice-call summary row. The icons and prompt maps are built on each bind
     * and passed to showChatInfo.
     */
    fun handleChatVideoMsg(msg: IMessage, holder: ChatVideoOrVoiceViewHolder, position: Int) {
        // Index 0 holds the video icon and index 1 the voice icon. showChatInfo picks one from the
        // payload's type field.
        val blackIcon = intArrayOf(R.mipmap.icon_notice_black_border_video, R.mipmap.icon_notice_black_border_voice)
        val witeIcon = intArrayOf(R.mipmap.icon_notice_wite_border_video, R.mipmap.icon_notice_wite_border_voice)
        val receivePromptMap: HashMap<String, String> = HashMap()
        val sendPromptMap: HashMap<String, String> = HashMap()
        // The same status text can read differently by direction. For example, 对方无应答 appears as
        // 对方已取消 on an incoming row and stays unchanged on an outgoing one.
        receivePromptMap["已取消"] = "对方已取消"
        receivePromptMap["已拒绝"] = "已拒绝"
        receivePromptMap["忙线未接听"] = "忙线未接听"
        receivePromptMap["连接失败"] = "连接失败"
        receivePromptMap["对方无应答"] = "对方已取消"
        sendPromptMap["已取消"] = "已取消"
        sendPromptMap["已拒绝"] = "对方已拒绝"
        sendPromptMap["忙线未接听"] = "对方忙线中"
        sendPromptMap["连接失败"] = "连接失败"
        sendPromptMap["对方无应答"] = "对方无应答"
        holder.txtContent!!.setOnClickListener(BtnOrTxtListener(position, holder))
        showChatInfo(msg, blackIcon, witeIcon, receivePromptMap, sendPromptMap, holder)
    }

    /**
     * Parses the call payload's JSON content, picks an icon and a side by direction, and sets the
     * mapped status text.
     */
    private fun showChatInfo(msg: IMessage, blackIcon: IntArray, witeIcon: IntArray, receivePromptMap: HashMap<String, String>, sendPromptMap: HashMap<String, String>, holder: ChatVideoOrVoiceViewHolder) {
        // The compound drawable is bounded to a 20 dp square.
        val size = IMUIUtils.dip2px(holder.txtContent!!.context, 20f)
        var drawable: Drawable?
        var mapText: String? = null
        holder.txtContent!!.visibility = View.VISIBLE
        // A payload that is not EBVideoChat leaves the view visible but unchanged.
        val obj = Text.parserExtras(msg)
        if (obj is EBVideoChat) {
            val ebVideoChat = obj
            val content: String = ebVideoChat.getContent()
            try {
                val chat_content = JSONObject.parseObject(content)
                val context = chat_content.getString("content")
                // The type field is 1-based. Type 1 gives index 0 (the video icon) and type 2
                // gives index 1 (the voice icon).
                val type = chat_content.getInteger("type") - 1
                if (msg.isOutgoing) {
                    // Outgoing rows use the white icon on the right. Incoming rows use the black
                    // icon on the left.
                    drawable = holder.txtContent!!.resources.getDrawable(witeIcon[type])
                    drawable.setBounds(0, 0, size, size)
                    mapText = getMapText(sendPromptMap, context)
                    holder.txtContent!!.setCompoundDrawables(null, null, drawable, null)
                } else {
                    drawable = holder.txtContent!!.resources.getDrawable(blackIcon[type])
                    drawable.setBounds(0, 0, size, size)
                    mapText = getMapText(receivePromptMap, context)
                    holder.txtContent!!.setCompoundDrawables(drawable, null, null, null)
                }
                // A status missing from the map yields null here, which shows empty text. Any
                // parse or lookup exception skips this line and is only printed.
                holder.txtContent!!.text = mapText
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Text containing 通话时长 passes through unchanged, so call lengths are shown as sent. Any other
     * text is looked up in the given map, whatever the parameter is named.
     */
    private fun getMapText(sendPromptMap: HashMap<String, String>, value: String): String? {
        return if (!value.contains("通话时长")) sendPromptMap[value] else value
    }

    /**
     * Receives the recalled text when the re-edit link on an outgoing recall notice is tapped.
     */
    protected abstract fun setRecallTips(content: String?)

    protected abstract fun stopMediaPlayer()
    /**
     * Called by clickVoice to load and start a row's audio. isSender is true for outgoing
     * messages.
     */
    protected abstract fun playVoice(position: Int, holder: VoiceViewHolder?, isSender: Boolean)
    /**
     * Bound to the resend button of every row type that has one, with that row's holder and
     * message.
     */
    protected abstract fun showResendDialog(holder: ImViewHolder?, msg: IMessage?)

    protected abstract fun showOrderData(orderId: Long, orderViewHolder: OrderViewHolder?)
    protected abstract fun showProductData(ppid: Long, productType: String?, orderViewHolder: ProductViewHolder?)
    protected abstract fun showChatRecordData(showInfos: List<String>?, chatRecordViewHolder: ChatRecordViewHolder?)


    /**
     * Receives the span's selection and its type: 1 or 2 from getSpannableString, or 4 from
     * getRebotSpannableString.
     */
    protected abstract fun clickableSpanClick(selection: String?, type: Int)
    protected abstract fun clickableMenuSpanClick(text: EBBot.ActionBean)
    protected abstract fun callMobile(mobile: String)
    protected abstract fun sendMsg(userName: String)
    protected abstract fun gotoContactDetail(staffId: String)
    protected abstract fun gotoUrl(url: String)
    protected abstract fun showEvaluateData(msg: IMessage, staffId: Int, dialogueId: String, content: String, holder: EvaluateViewHolder)
    /**
     * The single entry point for row taps passed through BtnOrTxtListener, with the tapped view
     * and the position fixed at bind time.
     */
    protected abstract fun btnOrTxtClick(holder: ImViewHolder?, position: Int, v: View?)

    /**
     * Inner class, so each instance holds the binder and can call its abstract btnOrTxtClick. The
     * position and holder are captured when the row is bound.
     */
    inner class BtnOrTxtListener(private val position: Int, private val holder: ImViewHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            btnOrTxtClick(holder, position, v)
        }
    }

    /**
     * Makes only the first occurrence of 通讯录 clickable, with type 4. Text without it is returned
     * without spans.
     */
    private fun getRebotSpannableString(str: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(str)

        if (str.contains("通讯录")) {
            spannableString.setSpan(IMClickableSpan(mContext, 4, object : IMClickableSpan.ClickListener {
                override fun spanClick(selection: String, type: Int) {
                    clickableSpanClick(selection, type)
                }
            }), str.indexOf("通讯录"), str.indexOf("通讯录") + "通讯录".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }

    companion object {

        /**
         * Index 0 matches bracketed numbers from [0] to [79]. Index 1 matches addresses with a
         * scheme or a www, wap, ftp or file prefix. Index 2 matches at least four digits with up
         * to two spaces after each of the first ones. The index is the span type passed on.
         */
        private val regexs = arrayOf("\\[[1-7]?\\d\\]", "([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}.|[wW][aA][pP].|[fF][tT][pP].|[fF][iI][lL][eE].)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]", "(\\d {0,2}){3,}\\d")

        /**
         * Fits a picture into a 135 dp square and keeps its aspect ratio. Only the longer side is
         * compared with the cap, and a picture already inside the cap keeps its size.
         */
        fun calculeImageWidthAndHeight(context: Context?, originWidth: Double, originHeight: Double): IMImageUtil.ImageSize {

            val maxWidth = IMUIUtils.dip2px(context!!, 135f)
            val maxHeight = IMUIUtils.dip2px(context, 135f)
            var newHeight: Double
            var newWidth: Double

            // A missing or zero dimension gives the full cap on both sides.
            if (originWidth == 0.0 || originHeight == 0.0) {
                return IMImageUtil.ImageSize(maxWidth, maxHeight)
            } else {
                // For a square or portrait picture, height is the side checked. For example,
                // 300x900 with a 405 px cap becomes 135x405.
                if (originWidth > originHeight) {
                    if (originWidth > maxWidth) {
                        newWidth = maxWidth.toDouble()
                        newHeight = originHeight / originWidth * newWidth
                    } else {
                        newWidth = originWidth
                        newHeight = originHeight
                    }
                } else {
                    if (originHeight > maxHeight) {
                        newHeight = maxHeight.toDouble()
                        newWidth = originWidth / originHeight * newHeight
                    } else {
                        newWidth = originWidth
                        newHeight = originHeight
                    }
                }
            }

            return IMImageUtil.ImageSize(newWidth.toInt(), newHeight.toInt())
        }

        //根据图片尺寸设置控件宽高
        fun setDensity(extra: String?, imageWidth: Double, imageHeight: Double, imageView: ImageView): ImageView {
            // Sets the view's layout size in pixels by the first matching rule. A non-null extra
            // gives 200x200. Otherwise the width is 550, 300, 200, 100 or 300, and the height is
            // scaled by the same factor as the width.
            var height = 0 //px
            var width = 0 //px
            if (extra != null) {
                height = 200
                width = 200
            } else if (imageWidth > 350) {
                width = 550
                height = (550 / imageWidth * imageHeight).toInt()
            } else if (imageHeight > 450) {
                width = 300
                height = (300 / imageWidth * imageHeight).toInt()
            } else if (imageWidth < 50 && imageWidth > 20 || imageHeight < 50 && imageHeight > 20) {

                // A side between 20 and 50 px gives width 200. For example, 40x80 becomes 200x400.
                height = (200 / imageWidth * imageHeight).toInt()
                width = 200
            } else if (imageWidth < 20 || imageHeight < 20) {
                height = (100 / imageWidth * imageHeight).toInt()
                width = 100
            } else {
                width = 300
                height = (300 / imageWidth * imageHeight).toInt()
            }
            // Changes the existing layout params in place and assigns them back, which requests a
            // new layout.
            val layoutParams = imageView.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            imageView.layoutParams = layoutParams
            return imageView
        }

        /**
         * Adds clickable, underline and color spans over matched links and digit runs in str. It
         * moves through the text one match at a time, each time choosing the pattern whose first
         * match starts earliest in the remaining text.
         */
        @JvmStatic
        fun getSpannableString(context: Context?, str: String, msg: IMessage, clickListener: IMClickableSpan.ClickListener?): SpannableStringBuilder {
            val ss = SpannableStringBuilder(str)
            var offset = 0
            // -1 means no pattern matches anywhere, and the string is returned without spans.
            var frontLength = getMatherRegx(regexs, str)
            if (frontLength == -1) {
                return ss
            }
            var nextString = str
            var m = Pattern.compile(regexs[frontLength])
                    .matcher(str)
            // Each pass handles one match. The last lines of the loop replace m with a fresh
            // matcher on the remaining text, so this find always looks from the start of
            // nextString.
            while (m.find()) {
                val subString: String = m.group()
                Log.d("testMatcher", "type" + frontLength + ",subString->" + subString)
                // start is relative to nextString, while offset is how far nextString begins
                // inside str.
                val start = nextString.indexOf(subString)
                val subLength = subString.length
                val key = offset + start

                // Bracketed numbers (type 0) get no span, but the scan still steps over them.
                if (frontLength == 2 || frontLength == 1) {
                    setSpan(context, ss, frontLength, key, subLength, msg, clickListener)
                }

                // offset now points just past the match in str, and temp is everything after it.
                offset += start + subLength
                val temp = str.substring(offset)

                // Finds the bounds of temp without leading and trailing characters at or below the
                // space character, the same rule as Java's trim.
                var startPoint = 0
                var endPoint = temp.length - 1
                var isFinds = false
                while (startPoint <= endPoint) {
                    val index = if (isFinds) endPoint else startPoint
                    val isDelete = temp[index] <= ' '
                    if (isFinds) {
                        if (!isDelete) {
                            break
                        }
                        endPoint--
                    } else {
                        if (!isDelete) {
                            isFinds = true
                        } else {
                            startPoint++
                        }
                    }
                }
                endPoint += 1

                // Nothing but whitespace remains, so the scan ends here.
                if (temp.subSequence(startPoint, endPoint).toString().isEmpty()) {
                    return ss
                }
                nextString = temp
                // Only a leading plain space is skipped. offset moves forward to the first
                // non-blank character, and nextString is cut from str again to match.
                if (nextString.startsWith(" ")) {
                    startPoint = 0
                    endPoint = temp.length - 1
                    isFinds = false
                    while (startPoint <= endPoint) {
                        val index = if (isFinds) endPoint else startPoint
                        val isDelete = temp[index] <= ' '
                        if (isFinds) {
                            if (!isDelete) {
                                break
                            }
                            endPoint--
                        } else {

                            if (!isDelete) {
                                isFinds = true
                            } else {
                                startPoint++
                            }
                        }
                    }
                    endPoint += 1
                    offset += temp.indexOf(temp.subSequence(startPoint, endPoint).toString())
                    nextString = str.substring(offset)
                }
                // The next pattern is chosen again from the remaining text, so links and digit
                // runs can alternate in any order.
                frontLength = getMatherRegx(regexs, nextString)
                if (frontLength == -1) {
                    return ss
                }

                m = Pattern.compile(regexs[frontLength])
                        .matcher(nextString)
            }
            return ss
        }

        /**
         * Puts three spans over the same range: the click handler, an underline and a text color.
         * The color depends on both the match type and the message direction.
         */
        private fun setSpan(context: Context?, ss: SpannableStringBuilder, type: Int, start: Int, subLength: Int, msg: IMessage, clickListener: IMClickableSpan.ClickListener?) {
            val spanColorStr = if (msg.isOutgoing) "#FFFFFF" else "#2978E7"
            // Links (type 1) always use the fixed color. Digit runs are white on outgoing messages
            // and the fixed color on incoming ones.
            val colorValue = if (type == 1) Color.parseColor("#2978E7") else Color.parseColor(spanColorStr)//默认跟着发送方走，网页为蓝色
            // A null context or listener throws here, so callers must pass both whenever the text
            // can contain a link or digit run.
            val span = IMClickableSpan(context!!, type, clickListener!!)
            ss.setSpan(span, start, start + subLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val spanUnderline = UnderlineSpan()
            ss.setSpan(spanUnderline, start, start + subLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val colorSpan = ForegroundColorSpan(colorValue)
            ss.setSpan(colorSpan, start, start + subLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        /**
         * Returns the index of the pattern whose first match starts earliest in the string, or -1
         * when none matches.
         */
        private fun getMatherRegx(regexs: Array<String>, searchString: String): Int {
            var type = -1
            var lastIndex = -1
            for (i in regexs.indices) {
                val m1 = Pattern.compile(regexs[i]).matcher(searchString)

                if (m1.find()) {
                    // On a tie, or when the later match starts further on, the earlier pattern is
                    // kept. So a link and a digit run at the same index resolve to the link.
                    if (lastIndex != -1 && lastIndex <= searchString.indexOf(m1.group())) {
                        continue
                    }
                    lastIndex = searchString.indexOf(m1.group())
                    type = i
                }

            }
            return type
        }

        /**
         * Adds a local message id to the comma-terminated failure list stored for one
         * conversation, and writes the whole map back through IMSPManager.
         */
        @JvmStatic
        fun checkAndSaveSendFail(msgId: String, localConvId: String) {
            // An id of "0" is never recorded.
            if ("0" == msgId) {
                return
            }
            var map = IMSPManager.getMap<String>("sendFailForConv")
            if (map == null) {
                map = HashMap()
            }
            val value = map!![localConvId]
            val str: String
            if (IMStringUtil.isNullOrEmpty(value)) {
                str = "$msgId,"
            } else {
                // Splitting keeps the empty piece after the trailing comma. It never equals a real
                // id, so the duplicate check is not affected.
                val msgIds = value!!.split(",")
                var b = false
                for (s in msgIds) {
                    if (msgId == s) {
                        b = true
                    }
                }
                // For the stored value "12,15,", id 15 leaves it unchanged, while id 17 gives
                // "12,15,17,".
                str = if (b) value else value + msgId + ","
            }
            map!![localConvId] = str
            IMSPManager.putMap("sendFailForConv", map)
        }

        /**
         * Removes a local message id from a conversation's failure list. The conversation's key is
         * dropped when the list becomes empty.
         */
        @JvmStatic
        fun checkAndRemoveSendFail(msgId: String, localConvId: String) {
            if ("0" == msgId) {
                return
            }
            // With no stored map there is nothing to remove and nothing is written.
            val map = IMSPManager.getMap<String>("sendFailForConv") ?: return
            if (map!!.containsKey(localConvId)) {
                val value = map!![localConvId]
                if (IMStringUtil.isNullOrEmpty(value)) {
                    map!!.remove(localConvId)
                } else {
                    val msgIds = value!!.split(",")
                    val sb = StringBuilder()
                    for (s in msgIds) {
                        // Empty pieces and the removed id are skipped. For example, "12,15,"
                        // without 12 becomes "15,".
                        if (s.length > 0 && msgId != s) {
                            sb.append(s).append(",")
                        }
                    }
                    // When no id is left, the key is removed instead of being stored with an empty
                    // value.
                    if (IMStringUtil.isNullOrEmpty(sb.toString())) {
                        map!!.remove(localConvId)
                    } else {
                        map!![localConvId] = sb.toString()
                    }
                }
                // The map is written back only when the conversation key existed. Otherwise the
                // stored map is left untouched.
                IMSPManager.putMap("sendFailForConv", map)
            }
        }
    }
}
