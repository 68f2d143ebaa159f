/*
 * Binds the views shared by every chat screen from the given root view and lets subclasses build
 * the toolbar. It shows and hides the clip-hint and picture-hint banners, and it scrolls the chat
 * list. The constructor looks up the views and then calls the abstract getToolBar, so that method
 * runs before the subclass's own initializers. setChatListAdapter installs a reversed
 * ScrollSpeedLinearLayoutManger, where position 0 is the bottom of the list. Every later scroll
 * call casts the list's layout manager back to that type. Closing the clip hint records its text
 * in IMSPManager under clipLastCloseText.
 */
package com.torvinor.bauhinia.view

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvinor.bauhinia.adapter.ImChattingListBaseAdapter
import com.torvinor.bauhinia.tools.IMStringUtil
import com.torvinor.imkit.R
import com.ch999.im.imui.utils.IMSPManager

abstract class IMChatViewHelperBase(protected var context: Context, view: View) {

    /**
     * tvTitle and ibBack are never looked up here and stay null unless a subclass assigns them.
     * While they are null, setChatTitle does nothing and getmBackTv returns null.
     */
    protected var tvTitle: TextView? = null

    protected var ibBack: ImageButton? = null

    private var mChatListView: RecyclerView? = null

    private var llClipHint: LinearLayout? = null
    private var tvClipHint: TextView? = null

    private var rl_picHint: RelativeLayout? = null
    private var iv_picHint: ImageView? = null

    var rlToolbar: RelativeLayout? = null
    var rlHeader: RelativeLayout? = null
    var llContent: LinearLayout? = null


    init {
        mChatListView = view.findViewById(R.id.lv_chat)
        llClipHint = view.findViewById(R.id.ll_clipHint)
        tvClipHint = view.findViewById(R.id.tv_clipHint)
        rl_picHint = view.findViewById(R.id.ll_picHint)
        iv_picHint = view.findViewById(R.id.iv_picHint)
        rlToolbar = view.findViewById(R.id.rl_toolbar)
        rlHeader = view.findViewById(R.id.rl_header)
        llContent = view.findViewById(R.id.ll_content)
        // The subclass toolbar is built and added only when the layout contains rl_toolbar.
        rlToolbar?.addView(getToolBar(context, rlToolbar!!))
    }

    /**
     * 创建不同的聊天工具栏
     */
    protected abstract fun getToolBar(context: Context, rlToolbar: RelativeLayout): View

    open fun setChatTitle(title: String?) {
        if (tvTitle != null) tvTitle!!.text = title
    }

    open fun getmBackTv(): ImageButton? {
        return ibBack
    }

    abstract fun setListeners(listener: View.OnClickListener)

    /**
     * 拷贝短语功能
     */
    protected abstract fun setClipHint(hint: String)

    /**
     * This needs ll_clipHint and tv_clipHint in the layout. A tap on the banner passes the hint to
     * setClipHint and then stores it as the last closed text.
     */
    open fun showClipHintView(hint: String) {
        llClipHint!!.visibility = View.VISIBLE
        tvClipHint!!.text = hint
        llClipHint!!.setOnClickListener { //主动关闭一次，传的值相同  后面就不在提示
            setClipHint(hint)
            hideClipHintView(hint)
        }
    }

    open fun picHintViewIsShow(): Boolean {
        // Returns false when the layout has no picture hint view.
        return rl_picHint != null && rl_picHint!!.visibility == View.VISIBLE
    }

    open fun showPicHintView(uri: Uri?, listener: View.OnClickListener?) {
        rl_picHint!!.visibility = View.VISIBLE
        iv_picHint!!.setImageURI(uri)
        rl_picHint!!.setOnClickListener(listener)
    }

    open fun hidePicHintView() {
        if (rl_picHint != null) rl_picHint!!.visibility = View.GONE
    }

    open fun clipViewIsShow(): Boolean {
        return llClipHint!!.visibility == View.VISIBLE
    }

    open fun getLl_clipHint(): LinearLayout? {
        return llClipHint
    }

    open fun hideClipHintView(hint: String?) {
        // A null or empty hint still hides the banner but leaves the stored clipLastCloseText
        // unchanged.
        if (!IMStringUtil.isNullOrEmpty(hint)) {
            IMSPManager.putString("clipLastCloseText", hint)
        }
        llClipHint!!.visibility = View.GONE
    }


    open fun setChatListAdapter(chatAdapter: ImChattingListBaseAdapter) {
        mChatListView?.adapter = chatAdapter
        val manger = ScrollSpeedLinearLayoutManger(context, LinearLayoutManager.VERTICAL, true)
        // This is decided once, from the item count at call time: 19 items turns stackFromEnd on
        // and 20 turns it off. Items added later do not change it.
        manger.stackFromEnd = chatAdapter.itemCount<20
        mChatListView?.layoutManager = manger
    }


    open fun getListView(): RecyclerView? {
        return mChatListView
    }

    /**
     * position  对应item索引
     * delayMillis 延时时间
     * slow 滚动速度
     */
    open fun scrollToPosition(position: Int, delayMillis: Long, slow: Boolean) {
        // With no adapter, the null count is not equal to 0, so the call goes on and the null-safe
        // calls below do nothing.
        if (mChatListView?.adapter?.itemCount == 0)return
        //先失去原来的焦点，防止move是Scrolle的飞速滚动，需要先消除
        mChatListView?.clearFocus()
        mChatListView?.postDelayed(object : Runnable {
            override fun run() {
                // The cast throws if the list holds any other non-null layout manager, so
                // setChatListAdapter must have installed the manager first.
                val manger = mChatListView?.layoutManager as ScrollSpeedLinearLayoutManger?
                if (slow) {
                    // Animates the scroll. The other branch jumps at once so that the item sits at
                    // offset 0 from the layout's start edge.
                    manger?.smoothScrollToPosition(mChatListView, null, position)
                } else {
                    manger?.scrollToPositionWithOffset(position, 0)
                }
            }
        }, delayMillis)
    }

    /**
     * 滚动到底部，
     * 理论上这的position永远是0，因为数据源是倒序的，
     * 而这个列表时 Invert 的，这样它的顺序依然是正序的，
     * 它的底部就是position  0 slow true 平滑滚动，
     * false 直接定位
     */
    open fun setToBottom(slow: Boolean) {
       // A fixed 200 ms delay applies to both smooth and instant scrolling.
       scrollToPosition(0, 200, slow)
    }
}
