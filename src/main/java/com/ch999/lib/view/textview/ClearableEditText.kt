/*
 * An edit text that shows a clear icon in the end compound-drawable slot while it holds text and
 * has focus, and empties the text when the icon is tapped. If clearIconShowIgnoreFocus is set, the
 * icon also shows without focus. The icon is taken from the clearIcon attribute, then from an
 * existing end drawable, then from the shared default resource. Text and focus changes call
 * refreshClearIconState, and its clearIconVisible setter swaps the icon in or out. Touches go
 * first to DrawableClickHelper, which reads the icon and the listener through lambdas each time,
 * so they stay current.
 */
package com.ch999.lib.view.textview

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.ch999.lib.view.textview.drawable.DrawableClickHelper

open class ClearableEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    private var drawableClickHelper: DrawableClickHelper? = null

    var clearIcon: Drawable? = null

    private var useRelative = false
    var clearIconShowIgnoreFocus = false
    var clearIconVisible = false
        set(value) {
            field = value
            // Calls made before initAttrs finishes, such as from text set during construction,
            // only record the value; the drawables are not touched yet.
            if (!clearIconInitialized) {
                return
            }
            val icon = if (value) clearIcon else null
            // The relative slots are used when the icon came from them or when a relative start
            // drawable exists, so that drawable is kept; otherwise the absolute slots are used,
            // and index 2 is end or right.
            if (useRelative || getCompoundDrawablesRelative()[0] != null) {
                getCompoundDrawablesRelative().let {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(it[0], it[1], icon, it[3])
                }
            } else {
                getCompoundDrawables().let {
                    setCompoundDrawablesWithIntrinsicBounds(it[0], it[1], icon, it[3])
                }
            }
        }
    private var clearIconInitialized = false

    init {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.ClearableEditText)
            clearIcon = array.getDrawable(R.styleable.ClearableEditText_clearIcon)
            clearIconShowIgnoreFocus = array.getBoolean(R.styleable.ClearableEditText_clearIconShowIgnoreFocus, clearIconShowIgnoreFocus)
            array.recycle()
        }
        if (clearIcon == null) {
            // Finding the icon among the relative drawables sets useRelative, so later swaps write
            // it back to the relative end slot.
            clearIcon = getCompoundDrawablesRelative()[2]?.also {
                useRelative = true
            }
        }
        if (clearIcon == null) {
            clearIcon = getCompoundDrawables()[2]
        }
        // A default of 0 turns off this last fallback.
        if (clearIcon == null && defaultClearIconResId != 0) {
            clearIcon = ContextCompat.getDrawable(context, defaultClearIconResId)
        }
        // Takes the shared companion value if one was set, otherwise 10dp converted to pixels.
        var minTouchPadding = minTouchPadding
        if (minTouchPadding == null) {
            minTouchPadding = dp2px(context, MIN_TOUCH_PADDING_DP)
        }
        drawableClickHelper = DrawableClickHelper(
                this,
                minTouchPadding,
                { clearIcon },
                { if (clearIcon == null || !clearIconVisible) null else clearClickListener }
        )
        // End padding is reserved only when none was set, so padding set in the layout is kept.
        if (paddingEnd == 0) {
            setPaddingRelative(paddingStart, paddingTop, minTouchPadding, paddingBottom)
        }
        clearIconInitialized = true
        // Applies the first real visibility now that the setter is active, since earlier calls
        // were only recorded.
        refreshClearIconState()
    }

    private fun dp2px(context: Context, dp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5, plus 0.5 is 28.
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics) + 0.5f).toInt()
    }

    /**
     * This is read only when a touch reaches the helper, which happens after construction, so
     * declaring it after the init block is fine.
     */
    private val clearClickListener = OnClickListener {
        setText("")
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        refreshClearIconState()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        refreshClearIconState()
    }

    protected open fun refreshClearIconState() {
        // In the layout editor the icon is always shown for preview; otherwise it needs focus
        // (unless focus is ignored) and non-empty text.
        clearIconVisible = if (isInEditMode) true else (clearIconShowIgnoreFocus || hasFocus()) && !TextUtils.isEmpty(text)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // If the helper consumes the event, the editor's own touch handling does not run for it.
        return (drawableClickHelper?.onTouchEvent(event) ?: false) || super.onTouchEvent(event)
    }

    companion object {
        // 最小的触摸空间，单位像素，默认为10dp
        var minTouchPadding: Int? = null

        // 默认的清除按钮
        var defaultClearIconResId: Int = R.drawable.ic_clearable_edit_text_default

        private const val MIN_TOUCH_PADDING_DP = 10
    }
}
