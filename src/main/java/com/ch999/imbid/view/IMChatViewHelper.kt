/*
 * Supplies the base chat view helper with a tool bar built in code rather than from a layout: a
 * borderless back button at the left and a centred title. Both views are stored in the base's
 * ibBack and tvTitle once getToolBar runs. Clicks on the title go to the listener passed to
 * setListeners. The clipboard hint is written into the chat activity's input field when the
 * context is that activity.
 */
package com.ch999.imbid.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.torvinor.bauhinia.activity.IMChatBaseActivity
import com.torvinor.bauhinia.view.IMChatViewHelperBase
import com.ch999.imbid.R

/**
 * The chat screen's views: the tool bar with the back button and the chat's title, the message
 * list and the clipboard and picture hints of the base.
 */
class IMChatViewHelper(context: Context, view: View) : IMChatViewHelperBase(context, view) {

    override fun getToolBar(context: Context, rlToolbar: RelativeLayout): View {
        val bar = RelativeLayout(context)
        // Fills the whole tool bar area it is placed in.
        bar.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        val back = ImageButton(context)
        back.setImageResource(R.mipmap.im_ic_back)
        // Color 0 is fully transparent and removes the button's default background.
        back.setBackgroundColor(0)
        val backParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        backParams.addRule(RelativeLayout.CENTER_VERTICAL)
        bar.addView(back, backParams)
        val title = TextView(context)
        title.gravity = Gravity.CENTER
        title.textSize = 17f
        val titleParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Centring in the parent keeps the title in the middle of the bar, whatever the back
        // button's width.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        bar.addView(title, titleParams)
        ibBack = back
        tvTitle = title
        return bar
    }

    override fun setListeners(listener: View.OnClickListener) {
        // Only the title gets the listener in this helper.
        tvTitle?.setOnClickListener(listener)
    }

    /** A tap on the clipboard hint puts its text into the chat's input field. */
    override fun setClipHint(hint: String) {
        // Does nothing when the context is not an IMChatBaseActivity or it has no input field.
        val input = (context as? IMChatBaseActivity)?.inputPanel?.etChat ?: return
        input.setText(hint)
        // Puts the cursor after the pasted text.
        input.setSelection(hint.length)
    }
}
