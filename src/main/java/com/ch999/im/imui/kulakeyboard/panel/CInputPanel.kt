/*
 * Drives a chat screen's bottom input bar, switching it between soft-keyboard typing, voice
 * recording and the EXPRESSION, MORE, COMMON_WORD and BLANK panels. Touches on the edit box,
 * button clicks, record start and stop, and keyboard-closed callbacks each fix up view visibility
 * and focus, then call handleAnimator with the panel type to move to. handleAnimator pairs that
 * target with lastPanelType, works out negative hide and show distances and scroll offsets from
 * KeyboardHelper's panel heights, and passes them to the layout-animator listener, which moves the
 * layout. The listener must be called before lastPanelType is overwritten, so it sees both the old
 * and the new type. reset acts only after some transition has set isActive.
 */
package com.ch999.im.imui.kulakeyboard.panel

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ch999.im.imui.R
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsEditText
import com.ch999.im.imui.model.IMWelcomeInfoBean
import com.ch999.im.imui.utils.IMUIUtils
import com.ch999.im.imui.view.IMRecordVoiceButton
import com.belletor.kulakeyboard.library.IInputPanel
import com.belletor.kulakeyboard.library.KeyboardHelper
import com.belletor.kulakeyboard.library.OnInputPanelStateChangedListener
import com.belletor.kulakeyboard.library.PanelType
import com.belletor.kulakeyboard.library.util.UIUtil
import com.jakewharton.rxbinding.widget.RxTextView
import kotlinx.android.synthetic.main.layout_input_panel.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * A horizontal LinearLayout that is the input panel behind IInputPanel, so the keyboard library
 * can report keyboard open and close, ask for a reset and read the panel height. It is also the
 * voice button's RecordListener, so a recording in progress brings up the BLANK panel.
 */
class CInputPanel : LinearLayout, IInputPanel, IMRecordVoiceButton.RecordListener {

    companion object {
        const val TAG = "CInputPanel"
    }

    /**
     * Target of the most recent handleAnimator call; reDealAnimator reads it to redo the numbers
     * for the panel now showing.
     */
    private var panelType = PanelType.NONE
    /**
     * Panel shown after the last finished transition, starting at NONE. The click toggles use it
     * to choose direction, and handleAnimator uses it as the "from" side before setting it to the
     * new type.
     */
    private var lastPanelType = PanelType.NONE
    /**
     * Single receiver of the show-panel callbacks; a later set replaces it, and null turns the
     * callbacks off.
     */
    private var onInputPanelStateChangedListener: OnInputPanelStateChangedListener? = null
    /**
     * Receives current type, previous type, hide distance, show distance, final scroll and scroll
     * distance; every value computed here is zero or negative.
     */
    private var onLayoutAnimatorHandleListener: ((currentPanelType: PanelType, lastPanelType: PanelType, distanceToHideInput: Float, distanceToShowInput: Float, scrollFinal: Float, scrollDistance: Float) -> Unit)? = null
    /**
     * Used as the hide distance only when INPUT_MOTHOD follows INPUT_MOTHOD, so a change in
     * keyboard height can be animated; resetInputPanel sets it.
     */
    var lastInputHeight = KeyboardHelper.getInputPanelHeight()
    /**
     * Set true by handleAnimator and reDealAnimator and cleared by reset, so reset does nothing
     * unless a transition came first.
     */
    private var isActive = false//use to control the animator execute
    /**
     * Kept in step by the two keyboard callbacks; the edit-box touch handler reads it so it does
     * not start a second keyboard transition while one is already open.
     */
    private var isKeyboardOpened = false
    override fun onSoftKeyboardOpened() {
        isKeyboardOpened = true
    }

    /**
     * When the keyboard closes while INPUT_MOTHOD is the shown panel, focus is dropped and the bar
     * animates down to NONE. If another panel is shown, the close came from switching panels and
     * the state stays as it is.
     */
    override fun onSoftKeyboardClosed() {
        isKeyboardOpened = false
        if (lastPanelType == PanelType.INPUT_MOTHOD) {
            UIUtil.loseFocus(et_chat)
            UIUtil.hideSoftInput(context, et_chat)
            handleAnimator(PanelType.NONE)
        }
    }

    /**
     * Both short constructors pass on to the three-argument one, so inflation and listener setup
     * run only there.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflation attaches the layout to this view, so the synthetic view ids resolve. It must
     * happen before init and setListeners, which touch those child views.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_input_panel, this, true)
        init()
        setListeners()
    }

    /**
     * Puts children side by side, aligned to the bottom, and turns a tap on the edit box into a
     * switch to the keyboard.
     */
    private fun init() {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        // Acts only on ACTION_UP while the keyboard is closed. The face icon is reset, the
        // animator and listener fire at once, and focus plus the keyboard request follow on the
        // main thread 100 ms later.
        et_chat.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP && !isKeyboardOpened) {

                GlobalScope.launch (Dispatchers.Main) {
                    delay(100)
                    UIUtil.requestFocus(et_chat)
                    UIUtil.showSoftInput(context, et_chat)
                }

                btn_face.setImageResource(R.mipmap.chat_face_pass)
                handleAnimator(PanelType.INPUT_MOTHOD)
                onInputPanelStateChangedListener?.onShowInputMethodPanel()
            }
            // Returning false leaves the event unconsumed, so the EditText still runs its own
            // touch handling such as cursor placement.
            false
        }
    }

    /**
     * The accessors below hand inflated child views to the host so it can attach its own send,
     * voice, close and forward handlers.
     */
    fun getBtnSend(): TextView {
        return btn_send
    }

    val etChat: EmoticonsEditText get() = et_chat

    fun getVoiceOrText(): ImageView {
        return btn_voice_or_text
    }

    fun getBtnVoice(): IMRecordVoiceButton {
        return btn_voice
    }
    fun getExitChatBtn(): LinearLayout {
        return btn_close_chat
    }

    fun getForwardBtn(): LinearLayout {
        return ll_bottom_forward
    }

    /**
     * Forward mode and normal mode are exclusive: exactly one of the forward bar and the content
     * bar is visible after each call.
     */
    fun switchSelectMode(isSelect: Boolean) {
        if(isSelect) {
            ll_bottom_forward.visibility = View.VISIBLE
            ll_bottom_content.visibility = View.GONE
        } else {
            ll_bottom_forward.visibility = View.GONE
            ll_bottom_content.visibility = View.VISIBLE
        }
    }

    /**
     * Toggles between voice and text based on whether the text row is shown. isShown is also false
     * when any ancestor is hidden, and in that case the text branch runs.
     */
    fun setVoiceText() {
        btn_face.setImageResource(R.mipmap.chat_face_pass)

        if (rl_input.isShown) {
            btn_voice_or_text.setImageResource(R.drawable.btn_voice_or_text_keyboard)
            btn_voice.visibility = View.VISIBLE
            rl_input.visibility = View.GONE
            UIUtil.loseFocus(et_chat)
            UIUtil.hideSoftInput(context, et_chat)

            // Moving to VOICE only hides the panel being left, because voice mode shows no panel
            // below the bar.
            handleAnimator(PanelType.VOICE)
            onInputPanelStateChangedListener?.onShowVoicePanel()
        } else {
            // The text branch brings the keyboard back and animates to INPUT_MOTHOD but calls no
            // listener callback, unlike the voice branch.
            btn_voice_or_text.setImageResource(R.drawable.message_button_bottom_audio_selector)
            btn_voice.visibility = View.GONE
            rl_input.visibility = View.VISIBLE
            UIUtil.requestFocus(et_chat)
            UIUtil.showSoftInput(context, et_chat)

            handleAnimator(PanelType.INPUT_MOTHOD)
        }

    }

    /**
     * Stores the old keyboard height, then requests INPUT_MOTHOD, which skips the same-type guard.
     * If the keyboard was already the shown panel, the old height 600 and a new height of 700 give
     * a hide distance of -600 and a show distance of -700.
     */
    fun resetInputPanel(lastInputHeight: Int) {
        this.lastInputHeight = lastInputHeight
        handleAnimator(PanelType.INPUT_MOTHOD)
    }

    /**
     * True only while the text row and all its ancestors are visible.
     */
    fun isText(): Boolean {
        return rl_input.isShown
    }

    /**
     * Wires the face and multimedia toggles, the send-button visibility stream and the record
     * callbacks; the constructor calls it once, after init.
     */
    private fun setListeners() {
        // Tapping the face button always returns to text mode first, hiding the voice button and
        // showing the text row, before it toggles between the expression panel and the keyboard.
        btn_face.setOnClickListener {
            btn_voice.visibility = View.GONE
            rl_input.visibility = View.VISIBLE
            btn_voice_or_text.setImageResource(R.drawable.message_button_bottom_audio_selector)
            // A second tap while the expression panel is shown goes back to the keyboard and
            // restores the normal face icon.
            if (lastPanelType == PanelType.EXPRESSION) {
                btn_face.setImageResource(R.mipmap.chat_face_pass)

                UIUtil.requestFocus(et_chat)
                UIUtil.showSoftInput(context, et_chat)
                handleAnimator(PanelType.INPUT_MOTHOD)
            } else {
                // The keyboard icon replaces the face icon while the expression panel is up,
                // showing that the next tap returns to typing.
                btn_face.setImageResource(R.mipmap.icon_softkeyboard_nomal)

                UIUtil.loseFocus(et_chat)
                UIUtil.hideSoftInput(context, et_chat)
                handleAnimator(PanelType.EXPRESSION)
                onInputPanelStateChangedListener?.onShowExpressionPanel()
            }
        }
        // Same toggle as the face button, for the MORE panel. The face icon is reset because any
        // expression panel is being replaced.
        btn_multimedia.setOnClickListener {
            btn_face.setImageResource(R.mipmap.chat_face_pass)
            btn_voice.visibility = View.GONE
            rl_input.visibility = View.VISIBLE
            if (lastPanelType == PanelType.MORE) {
                UIUtil.requestFocus(et_chat)
                UIUtil.showSoftInput(context, et_chat)
                handleAnimator(PanelType.INPUT_MOTHOD)
            } else {
                UIUtil.loseFocus(et_chat)
                UIUtil.hideSoftInput(context, et_chat)
                handleAnimator(PanelType.MORE)
                onInputPanelStateChangedListener?.onShowMorePanel()
            }
        }
        // RxBinding's textChanges emits the current text on subscription, and skip(1) drops that
        // first value. Debounce waits for a 200 ms pause in typing, and observeOn moves the result
        // to the main thread before views are touched.
        RxTextView.textChanges(et_chat)
                .skip(1)
                .debounce(200, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ charSequence ->
                    if (charSequence == null || charSequence.isEmpty()) {
                        btn_send.visibility = View.GONE
                    } else {
                        btn_send.visibility = View.VISIBLE
                        btn_send.setBackgroundResource(R.drawable.btn_send_bg_disable)
                    }
                }, {
                })

        // Routes the voice button's start and stop events to startRecord and stopRecord below.
        btn_voice.setRecordListener(this)
    }

    /**
     * Forces text mode and hides the keyboard before showing the common-words panel. If that panel
     * is already shown, handleAnimator returns early but onShowWordsPanel still fires.
     */
    fun showCommonWords() {
        btn_voice.visibility = View.GONE
        rl_input.visibility = View.VISIBLE
        UIUtil.loseFocus(et_chat)
        UIUtil.hideSoftInput(context, et_chat)
        handleAnimator(PanelType.COMMON_WORD)
        onInputPanelStateChangedListener?.onShowWordsPanel()
    }

    /**
     * true shows the BLANK panel; false goes back to VOICE, which hides the BLANK panel's height.
     * Leaving BLANK therefore gives a hide distance of minus the blank height and a show distance
     * of 0.
     */
    fun showAndHideBlank(isShow: Boolean) {
        if(isShow){
            UIUtil.loseFocus(et_chat)
            UIUtil.hideSoftInput(context, et_chat)
            handleAnimator(PanelType.BLANK)
            onInputPanelStateChangedListener?.onShowBlankPanel()
        }else{
            UIUtil.loseFocus(et_chat)
            UIUtil.hideSoftInput(context, et_chat)
            handleAnimator(PanelType.VOICE)
            onInputPanelStateChangedListener?.onShowVoicePanel()
        }
    }

    /**
     * Opens text input from any state; unlike the other entry points it sends no listener
     * callback.
     */
    fun showInput() {
        btn_voice.visibility = View.GONE
        rl_input.visibility = View.VISIBLE
        UIUtil.requestFocus(et_chat)
        UIUtil.showSoftInput(context, et_chat)
        handleAnimator(PanelType.INPUT_MOTHOD)
    }

    /**
     * Repeats the last transition for the current panelType, using the caller's old scroll height
     * for the final scroll. Hide and show distances are both the same panel height, and neither
     * panel-type field changes, so the listener receives the same type twice once handleAnimator
     * has run. VOICE and NONE send all zeros. With an expression height of 500, oldScrollHeight
     * 200 and a current scroll height of 300, scrollFinal is -300 and scrollDistance is -200.
     */
    fun reDealAnimator(oldScrollHeight: Int){
        isActive = true
        Log.d(TAG, "isActive = $isActive")
        var distanceToHideInput = 0f
        var distanceToShowInput = 0F
        var scrollFinal = 0F
        var scrollDistance = 0F
        when (panelType) {
            PanelType.INPUT_MOTHOD -> {
                distanceToHideInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                distanceToShowInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                scrollFinal = getScrollValue(KeyboardHelper.getInputPanelHeight(), oldScrollHeight)
                scrollDistance = getScrollValue(KeyboardHelper.getInputPanelHeight())
            }
            PanelType.EXPRESSION -> {
                distanceToHideInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                distanceToShowInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                scrollFinal = getScrollValue(KeyboardHelper.getExpressionPanelHeight(), oldScrollHeight)
                scrollDistance = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
            }
            PanelType.MORE -> {
                distanceToHideInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                distanceToShowInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                scrollFinal = getScrollValue(KeyboardHelper.getMorePanelHeight(), oldScrollHeight)
                scrollDistance = getScrollValue(KeyboardHelper.getMorePanelHeight())
            }
            PanelType.COMMON_WORD -> {
                distanceToHideInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                distanceToShowInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                scrollFinal = getScrollValue(KeyboardHelper.getWordsPanelHeight(), oldScrollHeight)
                scrollDistance = getScrollValue(KeyboardHelper.getWordsPanelHeight())
            }
            PanelType.BLANK -> {
                distanceToHideInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                distanceToShowInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                scrollFinal = getScrollValue(KeyboardHelper.getBlankPanelHeight(), oldScrollHeight)
                scrollDistance = getScrollValue(KeyboardHelper.getBlankPanelHeight())
            }
            else -> {

            }
        }
        Log.d("reDealAnimator", "$panelType-$lastPanelType-$distanceToHideInput-$distanceToShowInput-$scrollFinal-$scrollDistance")
        onLayoutAnimatorHandleListener?.invoke(panelType, lastPanelType, distanceToHideInput, distanceToShowInput, scrollFinal, scrollDistance)
    }

    /**
     * The hub for every panel change: works out the four motion values for moving from
     * lastPanelType to panelType, hands them to the layout-animator listener, then records the new
     * type.
     */
    internal fun handleAnimator(panelType: PanelType) {
        var distanceToHideInput = 0F
        var distanceToShowInput = 0F
        var scrollFinal = 0F
        var scrollDistance = 0F
        Log.d(TAG, "lastPanelType = $lastPanelType\tpanelType = $panelType")

        // A repeat request for the shown panel is dropped before any state changes. INPUT_MOTHOD
        // is let through so a change in keyboard height can still be animated.
        if (lastPanelType == panelType && panelType != PanelType.INPUT_MOTHOD) {
            return
        }

        isActive = true
        Log.d(TAG, "isActive = $isActive")
        // Stored before the values are computed so reDealAnimator can later rebuild them for this
        // panel.
        this.panelType = panelType
        // For each pair, hide distance is minus the height of the panel being left (0 when leaving
        // VOICE or NONE) and show distance is minus the height of the incoming panel. The two
        // scroll values come from getScrollValue on those same heights. Pairs not listed keep all
        // four values at zero.
        when (panelType) {
            // Example: from INPUT_MOTHOD at 700 to EXPRESSION at 500, with a scroll height of 300,
            // gives hide -700, show -500, scrollFinal -400 and scrollDistance -200.
            PanelType.EXPRESSION -> {
                when (lastPanelType) {
                    PanelType.MORE -> {
                        distanceToHideInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getMorePanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
                    }
                    PanelType.VOICE ->{
                        distanceToShowInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                        scrollDistance = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
                    }
                    PanelType.INPUT_MOTHOD -> {
                        distanceToHideInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getInputPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
                    }
                    PanelType.NONE ->{
                        distanceToShowInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                        scrollDistance = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
                    }
                    PanelType.COMMON_WORD -> {
                        distanceToHideInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getWordsPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
                    }
                    PanelType.BLANK -> {
                        distanceToHideInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getBlankPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
                    }
                    else -> {

                    }
                }
            }
            PanelType.INPUT_MOTHOD -> {
                when (lastPanelType) {
                    PanelType.VOICE -> {
                        distanceToShowInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        scrollDistance = getScrollValue(KeyboardHelper.getInputPanelHeight())
                    }
                    PanelType.EXPRESSION -> {
                        distanceToHideInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getInputPanelHeight())
                    }
                    PanelType.MORE -> {
                        distanceToHideInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getMorePanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getInputPanelHeight())
                    }
                    PanelType.COMMON_WORD -> {
                        distanceToHideInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getWordsPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getInputPanelHeight())
                    }
                    PanelType.BLANK -> {
                        distanceToHideInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getBlankPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getInputPanelHeight())
                    }
                    // Keyboard to keyboard: the hide side uses the stored lastInputHeight and the
                    // show side uses the current input height, so only the difference in height
                    // moves.
                    PanelType.INPUT_MOTHOD -> {
                        distanceToHideInput = -lastInputHeight.toFloat()
                        distanceToShowInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        scrollFinal = getScrollValue(lastInputHeight)
                        scrollDistance = getScrollValue(KeyboardHelper.getInputPanelHeight())
                    }
                    PanelType.NONE ->{
                        distanceToShowInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        scrollDistance = getScrollValue(KeyboardHelper.getInputPanelHeight())
                    }
                    else -> {

                    }
                }
            }
            PanelType.MORE -> {
                when (lastPanelType) {
                    PanelType.EXPRESSION -> {
                        distanceToHideInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getMorePanelHeight())
                    }
                    PanelType.INPUT_MOTHOD -> {
                        distanceToHideInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getInputPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getMorePanelHeight())
                    }
                    PanelType.VOICE ->{
                        distanceToShowInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                        scrollDistance = getScrollValue(KeyboardHelper.getMorePanelHeight())
                    }
                    PanelType.COMMON_WORD -> {
                        distanceToHideInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getWordsPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getMorePanelHeight())
                    }
                    PanelType.BLANK -> {
                        distanceToHideInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getBlankPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getMorePanelHeight())
                    }
                    PanelType.NONE ->{
                        distanceToShowInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                        scrollDistance = getScrollValue(KeyboardHelper.getMorePanelHeight())
                    }
                    else -> {

                    }
                }
            }
            // Only hide values are set here; coming from NONE, all four values stay at zero.
            PanelType.VOICE -> {
                when (lastPanelType) {
                    PanelType.INPUT_MOTHOD ->{
                        distanceToHideInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getInputPanelHeight())
                    }
                    PanelType.EXPRESSION ->{
                        distanceToHideInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
                    }
                    PanelType.MORE ->{
                        distanceToHideInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getMorePanelHeight())
                    }
                    PanelType.COMMON_WORD ->{
                        distanceToHideInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getWordsPanelHeight())
                    }
                    PanelType.BLANK ->{
                        distanceToHideInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getBlankPanelHeight())
                    }
                    else ->{

                    }
                }
            }
            PanelType.COMMON_WORD -> {
                when (lastPanelType) {
                    PanelType.INPUT_MOTHOD ->{
                        distanceToHideInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getInputPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getWordsPanelHeight())
                    }
                    PanelType.VOICE ->{
                        distanceToShowInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                        scrollDistance = getScrollValue(KeyboardHelper.getWordsPanelHeight())
                    }
                    PanelType.EXPRESSION ->{
                        distanceToHideInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getWordsPanelHeight())
                    }
                    PanelType.NONE -> {
                        distanceToShowInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                        scrollDistance = getScrollValue(KeyboardHelper.getWordsPanelHeight())
                    }
                    PanelType.MORE -> {
                        distanceToHideInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getMorePanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getWordsPanelHeight())
                    }
                    PanelType.BLANK -> {
                        distanceToHideInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getBlankPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getWordsPanelHeight())
                    }
                    else ->{

                    }
                }
            }
            PanelType.BLANK -> {
                when (lastPanelType) {
                    PanelType.INPUT_MOTHOD ->{
                        distanceToHideInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getInputPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getBlankPanelHeight())
                    }
                    PanelType.VOICE ->{
                        distanceToShowInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                        scrollDistance = getScrollValue(KeyboardHelper.getBlankPanelHeight())
                    }
                    PanelType.EXPRESSION ->{
                        distanceToHideInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getBlankPanelHeight())
                    }
                    PanelType.NONE -> {
                        distanceToShowInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                        scrollDistance = getScrollValue(KeyboardHelper.getBlankPanelHeight())
                    }
                    PanelType.MORE -> {
                        distanceToHideInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getMorePanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getBlankPanelHeight())
                    }
                    PanelType.COMMON_WORD -> {
                        distanceToHideInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                        distanceToShowInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getWordsPanelHeight())
                        scrollDistance = getScrollValue(KeyboardHelper.getBlankPanelHeight())
                    }
                    else ->{

                    }
                }
            }
            // Closing everything only hides; coming from VOICE, nothing is left to hide and all
            // four values stay at zero.
            PanelType.NONE -> {
                when (lastPanelType) {
                    PanelType.INPUT_MOTHOD ->{
                        distanceToHideInput = -KeyboardHelper.getInputPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getInputPanelHeight())
                    }
                    PanelType.EXPRESSION ->{
                        distanceToHideInput = -KeyboardHelper.getExpressionPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getExpressionPanelHeight())
                    }
                    PanelType.MORE ->{
                        distanceToHideInput = -KeyboardHelper.getMorePanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getMorePanelHeight())
                    }
                    PanelType.COMMON_WORD ->{
                        distanceToHideInput = -KeyboardHelper.getWordsPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getWordsPanelHeight())
                    }
                    PanelType.BLANK ->{
                        distanceToHideInput = -KeyboardHelper.getBlankPanelHeight().toFloat()
                        scrollFinal = getScrollValue(KeyboardHelper.getBlankPanelHeight())
                    }
                    else ->{

                    }
                }
            }
        }
        Log.d("handleAnimator", "$panelType-$lastPanelType-$distanceToHideInput-$distanceToShowInput-$scrollFinal-$scrollDistance")

        // The listener runs before lastPanelType is updated, so its second argument is the panel
        // being left.
        onLayoutAnimatorHandleListener?.invoke(panelType, lastPanelType, distanceToHideInput, distanceToShowInput, scrollFinal, scrollDistance)
        lastPanelType = panelType

        // Only logs the view's bottom one second later; no state changes here.
        postDelayed({
            Log.d("handleAnimator", "$bottom")
        }, 1000)

    }

    /**
     * Works out how far the list must move so a panel of this height does not cover its content. A
     * scroll height of 800 with a panel of 500 gives 0; a scroll height of 300 with a panel of 500
     * gives -200.
     */
    private fun getScrollValue(panelHeight: Int): Float {
        val recyclerViewScrollingHeight = KeyboardHelper.getRvScrollHeight()
        return if (recyclerViewScrollingHeight > panelHeight) {
            0f
        } else {
            -(panelHeight - recyclerViewScrollingHeight).toFloat()
        }
    }

    /**
     * Same rule as above, but takes the scroll height from the caller instead of KeyboardHelper;
     * only reDealAnimator uses it.
     */
    private fun getScrollValue(panelHeight: Int, oldScrollHeight: Int): Float {
        return if (oldScrollHeight > panelHeight) {
            0f
        } else {
            -(panelHeight - oldScrollHeight).toFloat()
        }
    }

    /**
     * Keeps one listener; a later call replaces it.
     */
    override fun setOnInputStateChangedListener(onInputStateChangedListener: OnInputPanelStateChangedListener?) {
        this.onInputPanelStateChangedListener = onInputStateChangedListener
    }

    /**
     * Keeps one animator callback; while null, transitions are computed but nothing moves.
     */
    override fun setOnLayoutAnimatorHandleListener(onLayoutAnimatorHandleListener: ((currentPanelType: PanelType, lastPanelType: PanelType, distanceToHideInput: Float, distanceToShowInput: Float, scrollFinal: Float, scrollDistance: Float) -> Unit)?) {
        this.onLayoutAnimatorHandleListener = onLayoutAnimatorHandleListener
    }

    /**
     * Does nothing unless a transition ran since the last reset. It hides the keyboard, resets the
     * face icon and animates to NONE 100 ms later. isActive is cleared at once, but the delayed
     * handleAnimator sets it again unless the shown panel is already NONE.
     */
    override fun reset() {
        if (!isActive) {
            return
        }
        Log.d("CInputPanel", "reset()")
        UIUtil.loseFocus(et_chat)
        UIUtil.hideSoftInput(context, et_chat)
        btn_face.setImageResource(R.mipmap.chat_face_pass)
        GlobalScope.launch (Dispatchers.Main) {
            delay(100)
            handleAnimator(PanelType.NONE)
        }
        isActive = false
    }

    /**
     * Gives the library the keyboard height from IMUIUtils, read once for the log and once for the
     * return value.
     */
    override fun getPanelHeight(): Int {
        //与输入法的高度保持一致
        Log.d("keyboardHeight", "->getInput:${IMUIUtils.getKeyboardHeight(context)}")
        return IMUIUtils.getKeyboardHeight(context)
    }

    /**
     * While recording, the BLANK panel takes the space under the bar.
     */
    override fun startRecord() {
        showAndHideBlank(true)
    }

    /**
     * When recording ends, the bar goes back to VOICE, which hides the BLANK panel.
     */
    override fun stopRecord() {
        showAndHideBlank(false)
    }

    /**
     * The close-chat row and the menu row are shown one at a time; this call hides the menu row.
     */
    fun showCloseChat(){
        ll_close_chat.visibility = View.VISIBLE
        ll_need_menu.visibility = View.GONE
    }
    /**
     * Hides only the close row and does not bring the menu row back.
     */
    fun hideCloseChat(){
        ll_close_chat.visibility = View.GONE
    }

    /**
     * Clears earlier chips, then adds one TextView per bean in list order, with margin, padding,
     * background and colour from resources. An empty list leaves a visible but empty row. Each
     * click hands back the bean from its own loop pass.
     */
    fun showNeedMenu(menusBeans : List<IMWelcomeInfoBean.MainMenusBean>, onNeedMenuClickListener: NeedMenuClickListener){
        ll_close_chat.visibility = View.GONE
        ll_need_menu.visibility = View.VISIBLE
        ll_need_menu_content.removeAllViews()
        for(bean in menusBeans){
            val itemView = TextView(context)
            var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.rightMargin = context.resources.getDimension(R.dimen.es_pitch10).toInt()
            itemView.layoutParams = params
            itemView.setPadding(context.resources.getDimension(R.dimen.es_pitch8).toInt(), context.resources.getDimension(R.dimen.es_pitch6).toInt(), context.resources.getDimension(R.dimen.es_pitch8).toInt(), context.resources.getDimension(R.dimen.es_pitch6).toInt())
            itemView.setBackgroundResource(R.drawable.cornerbg_gray)
            itemView.setTextColor(context.resources.getColor(R.color.es_gr))
            itemView.textSize = IMUIUtils.getXmlDef(context, R.dimen.es_font11)
            itemView.text = bean.text
            itemView.setOnClickListener {
                onNeedMenuClickListener.menuClick(bean)
            }
            ll_need_menu_content.addView(itemView)
        }
    }

    /**
     * Callback for menu chips; the host implements it to act on the chosen bean.
     */
    interface NeedMenuClickListener{
        fun menuClick(menuBean : IMWelcomeInfoBean.MainMenusBean)
    }
}
