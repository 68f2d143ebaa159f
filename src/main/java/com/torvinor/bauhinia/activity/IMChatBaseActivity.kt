/*
 * Base screen for a one-to-one or group chat: it sets up the input, emoticon, more and
 * common-words panels, and registers with IMService for peer, group, real-time and service
 * callbacks from onCreate until onDestroy. It keeps the visible messages in mMsgList and fills it
 * a page at a time from IMessageDB iterators. Each batch drops entries with msgStats 1, repeated
 * uuids and P2P-session messages, reports unread incoming messages back with a "read" real-time
 * command, and rebuilds the time-separator entries. Incoming messages are deduplicated by uuid and
 * handed to addMsgToList, while "read" and "recall" commands change entries already in the list.
 * messageDB, currentUid, mIsSingle and peerUid or groupId must be set before any load or send, and
 * subclasses supply conversation creation, order and product lookups, dialogs and adapter refresh.
 */
package com.torvinor.bauhinia.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.IMessageDB
import com.torvinor.bauhinia.db.MessageIterator
import com.torvinor.bauhinia.db.message.EBEvaluate
import com.torvinor.bauhinia.db.message.EBNotice
import com.torvinor.bauhinia.db.message.EBOrder
import com.torvinor.bauhinia.db.message.EBProduct
import com.torvinor.bauhinia.db.message.MessageContent
import com.torvinor.bauhinia.db.message.Text
import com.torvinor.bauhinia.db.message.TimeBase
import com.torvinor.bauhinia.tools.ClipboardInterface
import com.torvinor.bauhinia.tools.IMStringUtil
import com.torvinor.bauhinia.tools.IMTimeFormat
import com.torvinor.bauhinia.tools.ImKitUtils
import com.torvinor.bauhinia.tools.swipeback.app.SwipeBackActivity
import com.torvinor.bauhinia.view.IMChatViewHelperBase
import com.torvinor.bauhinia.view.IMCheckableTextView
import com.torvinor.im.GroupMessageObserver
import com.torvinor.im.IMMessage
import com.torvinor.im.IMService
import com.torvinor.im.IMServiceObserver
import com.torvinor.im.PeerMessageObserver
import com.torvinor.im.RTMessage
import com.torvinor.im.RTMessageObserver
import com.torvinor.imkit.R
import com.ch999.im.imui.kulakeyboard.adapter.IMAppsAdapter
import com.ch999.im.imui.kulakeyboard.interfaces.EmoticonClickListener
import com.ch999.im.imui.kulakeyboard.panel.CExpressionPanel
import com.ch999.im.imui.kulakeyboard.panel.CInputPanel
import com.ch999.im.imui.kulakeyboard.panel.CMorePanel
import com.ch999.im.imui.kulakeyboard.panel.CWordsPanel
import com.ch999.im.imui.model.IMWelcomeInfoBean
import com.ch999.im.imui.utils.IMSPManager
import com.ch999.im.imui.view.IMRecordVoiceButton
import com.belletor.kulakeyboard.library.KeyboardHelper

abstract class IMChatBaseActivity : SwipeBackActivity(), EmoticonClickListener<Any>,
    IMAppsAdapter.AppsClickListener,
    IMRecordVoiceButton.RecordFinishListener, IMServiceObserver, PeerMessageObserver,
    GroupMessageObserver,
    RTMessageObserver {
    /**
     * When this is non-empty it takes precedence over the user id carried inside each order
     * message when the order lookup JSON is built.
     */
    @JvmField
    protected var userId: String? = null

    @JvmField
    var inputPanel: CInputPanel? = null
    @JvmField
    protected var morePanel //更多
            : CMorePanel? = null
    @JvmField
    protected var expressionPanel //表情面板
            : CExpressionPanel? = null
    @JvmField
    protected var wordsPanel //常用语面板
            : CWordsPanel? = null

    @JvmField
    protected var keyboardHelper: KeyboardHelper? = null
    /**
     * Conversation key for single chats. It is passed to the loaders and filters incoming peer
     * messages, ACKs, failures and peer RT commands.
     */
    @JvmField
    protected var peerUid: Long = 0
    /**
     * Conversation key for group chats. It is passed to the loaders when mIsSingle is false and
     * filters group messages, ACKs, failures and group RT commands.
     */
    @JvmField
    protected var groupId: Long = 0
    @JvmField
    protected var peerUserName: String? = null
    @JvmField
    protected var keyboardLastScrollHeight = 0

    /**
     * Last draft read from the "draftForConv" map. It keeps its old value if the map cannot be
     * read.
     */
    private var draft: String? = null

    //是否聚焦到栏位
    var etChatfocus = false

    /**
     * Compared with each message sender to decide isOutgoing, both for database loads and for live
     * messages.
     */
    @JvmField
    protected var currentUid: Long = 0
    @JvmField
    protected var peerNickName: String? = null

    /**
     * Dereferenced with !! by every loader and by the save, mark and read-state helpers, so it
     * must be assigned before any of them runs.
     */
    @JvmField
    protected var messageDB: IMessageDB? = null
    /**
     * Key under which this conversation's draft is stored in the shared "draftForConv" map.
     */
    @JvmField
    protected var localConvId: String? = null

    /**
     * When non-zero, loadMessageData(append) loads a window around this local id instead of the
     * newest page, and loadLaterData is allowed to run.
     */
    @JvmField
    protected var locationMsgId: Long = 0
    @JvmField
    protected var mChatViewHelper: IMChatViewHelperBase? = null

    //是否是单聊
    @JvmField
    protected var mIsSingle = true

    /**
     * 消息数据
     */
    @JvmField
    protected var mMsgList = ArrayList<IMessage>()

    /**
     * 选中的数据ID
     */
    @JvmField
    var mSelectedMsgIDList = ArrayList<Long>()

    /**
     * 自动显示常用语等通知
     */
    @JvmField
    protected var isAutoShowCommonWords = false
    /**
     * Set by loadMessageData(append) and never cleared here.
     */
    @JvmField
    protected var isLoadData = false //是否已加载过数据
    /**
     * Cleared once loadEarlierData gets an empty page from the database, after which it returns 0
     * without querying.
     */
    @JvmField
    protected var hasEarlierMore = true
    /**
     * Starts false, so loadLaterData does nothing until a subclass enables it. It is cleared again
     * when a later-page query returns nothing.
     */
    @JvmField
    protected var hasLateMore = false

    //是否显示通知消息的等待弹框
    @JvmField
    protected var showNoticePopup = true

    /**
     * Collects the non-empty uuids currently in mMsgList. Callers use the set to skip messages
     * already shown when merging a new page.
     */
    fun getUUIDSet(): HashSet<String> {
        val uuids = HashSet<String>()
        val size = mMsgList.size
        for (i in 0 until size) {
            val msg = mMsgList[i]
            if (!TextUtils.isEmpty(msg.uuid)) {
                uuids.add(msg.uuid)
            }
        }
        return uuids
    }

    /**
     * Inflates the chat layout and looks up the panels first, because the focus listener and
     * keyboard helper depend on them. Observer registration here is paired with removeImObservers
     * in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_activity_chat)
        inputPanel = findViewById<View>(R.id.chat_input_panel) as CInputPanel?
        expressionPanel = findViewById(R.id.expression_panel)
        morePanel = findViewById(R.id.more_panel)
        wordsPanel = findViewById(R.id.words_panel)
        if (inputPanel != null && inputPanel!!.etChat != null) {
            // Gaining focus on the chat input triggers the clipboard hint check. The focus flag is
            // also kept so onResume can repeat the check.
            inputPanel!!.etChat!!.setOnFocusChangeListener { _, hasFocus ->
                etChatfocus = hasFocus
                if (hasFocus) {
                    checkClipText()
                }
            }
        }
        keyboardHelper = KeyboardHelper()
        // Registers this activity for all four callback kinds. From here on, messages for other
        // conversations still arrive and are filtered out inside each handler.
        IMService.getInstance()
            .addObserver(this)
        IMService.getInstance()
            .addPeerObserver(this)
        IMService.getInstance()
            .addRTObserver(this)
        IMService.getInstance()
            .addGroupObserver(this)
    }

    override fun onPause() {
        super.onPause()
        // Saves the draft on every pause, so text typed before leaving the screen survives until
        // the conversation is opened again.
        checkAndSaveDraft()
    }

    override fun onResume() {
        super.onResume()
        // Checks the clipboard again on return only if the input had focus, since the focus
        // listener will not fire a second time.
        if (etChatfocus) {
            checkClipText()
        }
    }

    protected fun getAndSetDraft() {
        // Reads the draft saved for localConvId and puts it into the input only when it is
        // non-empty. Requires inputPanel and its etChat to exist.
        val maps = IMSPManager.getMap("draftForConv")
        if (maps != null) {
            // 输入草稿
            draft = maps[localConvId]
        }
        if (draft != null && !TextUtils.isEmpty(draft)) {
            inputPanel!!.etChat.setText(draft)
        }
    }

    /**
     * 检查and保存草稿
     */
    private fun checkAndSaveDraft() {
        // Non-empty input first asks the subclass to make sure the conversation exists. The draft
        // string is then stored even when it is empty, so clearing the input also clears the saved
        // draft.
        val draft: String = inputPanel!!.etChat.text.toString()
        if (draft.isNotEmpty()) {
            // 新建会话
            checkAndCreateConversation()
        }
        // Read-modify-write of the whole map. Drafts of other conversations are kept and only this
        // conversation's key is replaced.
        val maps = IMSPManager.getMap("draftForConv") ?: HashMap()
        maps[localConvId] = draft
        IMSPManager.putMap("draftForConv", maps)
    }

    /**
     * 新建（检查是否新建）会话
     */
    protected abstract fun checkAndCreateConversation()

    private fun checkClipText() {
        // Shows the clipboard hint at most once per text. A null clipboard returns at once, while
        // an empty one hides any hint that is showing.
        val clipText: String? = ClipboardInterface.getText(this)
        if (clipText == null) {
            return
        }
        val paramsNullOrEmpty = IMStringUtil.isNullOrEmpty(clipText)
        if (paramsNullOrEmpty) {
            if (mChatViewHelper != null) mChatViewHelper!!.hideClipHintView(null)
            return
        }
        // Text equal to the value saved under "clipLastCloseText" is treated as already dismissed
        // and is not offered again.
        if (clipText == IMSPManager.getString("clipLastCloseText")) {
            if (mChatViewHelper != null) mChatViewHelper!!.hideClipHintView(null)
            return
        }
        // Returns if a hint is already visible, so a fresh show and its 5-second timer are not
        // stacked on top of it.
        var clipViewIsShow: Boolean? = mChatViewHelper?.clipViewIsShow()
        clipViewIsShow!!
        if (clipViewIsShow) {
            return
        }
        if (mChatViewHelper != null) mChatViewHelper!!.showClipHintView(clipText)
        val editText = mChatViewHelper?.getListView()
        // Schedules the hide 5000 ms later on the list view's queue. The clip text is passed so
        // the helper can tell which hint to hide.
        editText?.postDelayed({
            runOnUiThread {
                if (mChatViewHelper != null) mChatViewHelper!!.hideClipHintView(clipText)
            }
        }, 5 * 1000L)
    }

    open fun closePicHintView() {
        if (mChatViewHelper != null) mChatViewHelper!!.hidePicHintView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observers when the activity is destroyed, so IMService no longer calls back
        // into it.
        removeImObservers()
    }

    /**
     * Undoes the four registrations made in onCreate. It is protected so subclasses can also
     * detach earlier.
     */
    protected fun removeImObservers() {
        IMService.getInstance()
            .removeObserver(this)
        IMService.getInstance()
            .removePeerObserver(this)
        IMService.getInstance()
            .removeRTObserver(this)
        IMService.getInstance()
            .removeGroupObserver(this)
    }

    /**
     * Full reload of the newest page. The list is reset first, so dealMessages deduplicates only
     * within this batch.
     */
    protected fun loadMessageData() {
        mMsgList = ArrayList()
        val msgs = loadMessageData(if (mIsSingle) peerUid else groupId)
        dealMessages(msgs)
        val count = mMsgList.size
        // The count equals the whole list at this point, so every loaded message is checked for
        // the failure flag.
        checkMessageFailureFlag(mMsgList, count)
        checkOrderAndProductMessageAndRefresh(mMsgList)
        //重置时间分隔
        resetMessageTimeBase(mMsgList)
    }

    /**
     * Filters a batch into mMsgList. Entries with msgStats 1, uuids already seen in this batch and
     * P2P-session messages are skipped. Messages without a uuid are still added but are never
     * reported as read.
     */
    private fun dealMessages(newMessages: List<IMessage>) {
        val stringBuilder = StringBuilder()
        val uuids = HashSet<String>()
        for (msg in newMessages) {
            if (msg.msgStats == 1) {
                continue
            }
            if (!TextUtils.isEmpty(msg.uuid) && uuids.contains(msg.uuid)) {
                continue
            }
            if (msg.type == MessageContent.MessageType.MESSAGE_P2P_SESSION) {
                continue
            }
            mMsgList.add(msg)
            if (TextUtils.isEmpty(msg.uuid)) {
                continue
            }
            uuids.add(msg.uuid)
            // Only incoming messages are reported, and a voice message is reported only once it
            // has been listened to. For example, an unplayed incoming voice note stays unread.
            if (!msg.isOutgoing && ("voice" != Text.getMsgType(msg) || msg.isListened)) {
                stringBuilder.append(msg.uuid).append(",")
            }
        }
        // The builder ends with a comma, such as "u1,u2,". sendReadRtMsg trims it and sends
        // nothing if no uuid was collected.
        sendReadRtMsg(stringBuilder)
    }

    protected open fun loadMessageData(append: Boolean) {
        // When append is false the list is replaced, so the uuid set built below is empty and
        // deduplication covers only the new batch.
        isLoadData = true
        if (!append) {
            mMsgList = ArrayList()
        }

        // A non-zero locationMsgId selects the window around that message. Otherwise the newest
        // page of up to PAGE_MESSAGE_COUNT is loaded.
        val messages = if (locationMsgId != 0L) {
            loadMiddleData(if (mIsSingle) peerUid else groupId, locationMsgId)
        } else {
            loadMessageData(if (mIsSingle) peerUid else groupId)
        }
        val stringBuilder = StringBuilder()
        // When appending, the set starts with the uuids already shown, so the new page cannot
        // duplicate them.
        val uuids = getUUIDs()
        for (msg in messages) {
            if (msg.msgStats == 1) {
                continue
            }
            if (!TextUtils.isEmpty(msg.uuid) && uuids.contains(msg.uuid)) {
                continue
            }
            if (msg.type == MessageContent.MessageType.MESSAGE_P2P_SESSION) {
                continue
            }
            mMsgList.add(msg)
            if (TextUtils.isEmpty(msg.uuid)) {
                continue
            }
            uuids.add(msg.uuid)
            if (!msg.isOutgoing && ("voice" != Text.getMsgType(msg) || msg.isListened)) {
                stringBuilder.append(msg.uuid).append(",")
            }
        }
        sendReadRtMsg(stringBuilder)
        checkMessageFailureFlag(mMsgList)
        checkOrderAndProductMessageAndRefresh(mMsgList)
        //重置时间分隔
        resetMessageTimeBase(mMsgList)
    }

    /**
     * Same result as getUUIDSet: every non-empty uuid currently in mMsgList.
     */
    private fun getUUIDs(): HashSet<String> {
        //排重
        val uuids = HashSet<String>()
        val size = mMsgList.size
        for (i in 0 until size) {
            val msg = mMsgList[i]
            if (!TextUtils.isEmpty(msg.uuid)) {
                uuids.add(msg.uuid)
            }
        }
        return uuids
    }

    /**
     * 加载定位消息之后的更新数据
     */
    protected open fun loadLaterData(): Int {
        // Returns how many messages were inserted. It runs only in located mode with later pages
        // still expected and a non-empty list.
        if (!hasLateMore || locationMsgId == 0L) {
            return 0
        }

        if (mMsgList.size == 0) {
            return 0
        }

        // The anchor is the first entry with a positive local id, so time-separator entries and
        // unsaved messages are skipped. Its timestamp is where the later query starts.
        var msg: IMessage? = null
        for (msg_ in mMsgList) {
            if (msg_.msgLocalID > 0) {
                msg = msg_
                break
            }
        }
        if (msg == null) {
            return 0
        }
        //排重
        val uuids = HashSet<String>()
        for (msg_ in mMsgList) {
            if (!TextUtils.isEmpty(msg_.uuid)) {
                uuids.add(msg_.uuid)
            }
        }
        // The loader has already dropped entries with msgStats 1, which is why that check is
        // absent from the loop below.
        val messages = loadLaterData(if (mIsSingle) peerUid else groupId, msg.timestamp!!)
        val count = messages.size
        if (count == 0) {
            hasLateMore = false
            return 0
        }

        var c = 0
        val sb = StringBuilder()
        for (msg_ in messages) {
            if (!TextUtils.isEmpty(msg_.uuid) && uuids.contains(msg_.uuid)) {
                continue
            }
            if (msg_.type == MessageContent.MessageType.MESSAGE_P2P_SESSION) {
                continue
            }
            // Each new message goes to index 0, so the last message returned by the loader ends up
            // first in the list.
            mMsgList.add(0, msg_)
            c++
            if (TextUtils.isEmpty(msg_.uuid)) {
                continue
            }
            uuids.add(msg_.uuid)
            if (!msg_.isOutgoing && ("voice" != Text.getMsgType(msg_) || msg_.isListened)) {
                sb.append(msg_.uuid).append(",")
            }
        }
        sendReadRtMsg(sb)
        checkOrderAndProductMessageAndRefresh(mMsgList)
        //重置时间分隔
        resetMessageTimeBase(mMsgList)
        return c
    }

    /**
     * 收集订单及商品消息的 id，分别请求订单和商品信息
     */
    fun checkOrderAndProductMessageAndRefresh(messages: ArrayList<IMessage>) {
        // 订单 type -> (id -> userId)
        val orderMap = HashMap<String, MutableMap<Long, String?>>()
        // 商品 type -> id 列表
        val productMap = HashMap<String, MutableList<Long>>()
        // Order messages are grouped by orderType with a map from id to user id, so a repeated
        // order id within a type is requested only once. Product messages are grouped by
        // productType with a list, which keeps repeats. A missing productType falls back to "0".
        for (i in messages.indices) {
            val msg = messages[i]
            if ("order" == Text.getMsgType(msg)) {
                val orderD: EBOrder = Text.parserExtras(msg) as EBOrder
                val id = ImKitUtils.parseToLong(orderD.orderId)
                val type = orderD.orderType
                if (orderMap.containsKey(type)) {
                    orderMap[type]!![id] = orderD.userId
                } else {
                    val idMap = mutableMapOf<Long, String?>()
                    idMap[id] = orderD.userId
                    orderMap[type] = idMap
                }
            } else if ("product" == Text.getMsgType(msg)) {
                val productD: EBProduct = Text.parserExtras(msg) as EBProduct
                val id = ImKitUtils.parseToLong(productD.ppid)
                val type = productD.productType ?: "0"
                if (productMap.containsKey(type)) {
                    productMap[type]!!.add(id)
                } else {
                    val idList = mutableListOf<Long>()
                    idList.add(id)
                    productMap[type] = idList
                }
            }
        }
        // Builds one JSON object per (type, id) pair. getOrderInfo is called even when no order
        // messages were found, in which case the string is "[]".
        val jsonArray = JSONArray()
        for ((key, value) in orderMap) {
            for ((ids, entryUserId) in value) {
                // For example, type "1", id 42 and an empty activity userId with "u9" in the
                // message gives {"type":"1","ids":42,"userId":"u9"}.
                val jsonObject = JSONObject()
                jsonObject["type"] = key
                jsonObject["ids"] = ids
                // 如果 userID 为空用提取到的 uid
                jsonObject["userId"] = userId.takeUnless { it.isNullOrEmpty() } ?: entryUserId
                jsonArray += jsonObject
            }
        }
        getOrderInfo(jsonArray.toJSONString())
        for ((key, value) in productMap) {
            val sb = StringBuilder()
            for (id in value) {
                sb.append(id.toLong()).append(",")
            }
            val ids = sb.toString()
            // The list for each type has at least one id, so the trailing comma can always be
            // trimmed. For example, ids 12 and 34 become "12,34".
            getProductInfo(key, ids.substring(0, sb.length - 1))
        }
    }

    /**
     * 请求商品信息
     */
    protected abstract fun getProductInfo(type: String, ids: String)

    /**
     * 请求订单信息
     */
    protected abstract fun getOrderInfo(jsonString: String)

    /**
     * 检查消息失败标志
     */
    private fun checkMessageFailureFlag(msg: IMessage) {
        // A message is marked failed in memory and in the database when it is outgoing, has no
        // ACK, and is timestamped before uptime. In practice that means it was sent before the
        // companion was initialized in this process.
        if (msg.isOutgoing && msg.timestamp!! < uptime && !msg.isAck) {
            msg.setFailure(true)
            markMessageFailure(msg)
        }
    }

    private fun checkMessageFailureFlag(messages: ArrayList<IMessage>) {
        val size = messages.size
        for (i in 0 until size) {
            val msg = messages[i]
            checkMessageFailureFlag(msg)
        }
    }

    private fun markMessageFailure(imsg: IMessage) {
        messageDB!!.markMessageFailure(imsg)
    }

    fun markMessageListened(imsg: IMessage) {
        messageDB!!.markMessageListened(imsg)
    }

    fun setMessageReadStats(imsg: IMessage, readStats: Int) {
        messageDB!!.setMessageReadStats(imsg, readStats)
    }

    /**
     * Checks only the first count entries. If count is larger than the list, nothing is checked at
     * all.
     */
    private fun checkMessageFailureFlag(messages: ArrayList<IMessage>, count: Int) {
        if (count > messages.size) {
            return
        }

        val size = count
        for (i in 0 until size) {
            val msg = messages[i]
            checkMessageFailureFlag(msg)
        }
    }

    /**
     * Returns how many messages were appended. It stops early when the earlier history is
     * exhausted or the list is empty.
     */
    protected fun loadEarlierData(): Int {
        if (!hasEarlierMore) {
            return 0
        }

        if (mMsgList.size == 0) {
            return 0
        }

        var msg: IMessage? = null
        // The anchor is searched from the last element down to index 1 and is the first entry
        // found with a positive local id.
        for (i in mMsgList.size - 1 downTo 1) {
            val candidate = mMsgList[i]
            if (candidate.msgLocalID > 0) {
                msg = candidate
                break
            }
        }
        if (msg == null) {
            return 0
        }
        //排重
        val uuids = getUUIDSet()
        // Queries with peerUid for single chats and groupId for group chats, like loadLaterData.
        val messages = loadEarlierData(if (mIsSingle) peerUid else groupId, msg.timestamp!!)
        // An empty page clears hasEarlierMore, so later calls return 0 without querying the
        // database.
        val count = messages.size
        if (count == 0) {
            hasEarlierMore = false
            return 0
        }

        var c = 0
        val sb = StringBuilder()
        // The loader returns its page reversed, so walking it from the end appends messages in the
        // order the iterator produced them.
        for (idx in count - 1 downTo 0) {
            val m = messages[idx]
            if (m.msgStats == 1) {
                continue
            }
            if (!TextUtils.isEmpty(m.uuid) && uuids.contains(m.uuid)) {
                continue
            }
            if (m.type == MessageContent.MessageType.MESSAGE_P2P_SESSION) {
                continue
            }
            mMsgList.add(m)
            c++
            if (TextUtils.isEmpty(m.uuid)) {
                continue
            }
            uuids.add(m.uuid)
            if (!m.isOutgoing && ("voice" != Text.getMsgType(m) || m.isListened)) {
                sb.append(m.uuid).append(",")
            }
        }
        sendReadRtMsg(sb)
        // count is the page size, so the failure check covers the first count entries of the
        // combined list.
        checkMessageFailureFlag(mMsgList, count)
        checkOrderAndProductMessageAndRefresh(mMsgList)
        //重置时间分隔
        resetMessageTimeBase(mMsgList)
        return c
    }

    fun sendReadRtMsg(stringBuilder: StringBuilder) {
        // Expects uuids each followed by a comma and strips the last comma. For example, "a,b," is
        // sent as {"cmd":"read","args":"a,b"}. An empty builder sends nothing.
        if (stringBuilder.isEmpty()) {
            return
        }
        val jsonRt = JSONObject()
        jsonRt["cmd"] = "read"
        jsonRt["args"] = stringBuilder.substring(0, stringBuilder.length - 1)
        sendRTMessage(jsonRt.toJSONString())
        Log.d("IMKIT", "发送RT消息：read " + jsonRt.toJSONString())
    }

    /**
     * Same comma convention as sendReadRtMsg, but the command is "recall". For example, "x," is
     * sent with args "x".
     */
    fun sendRecallRtMsg(stringBuilder: StringBuilder) {
        if (stringBuilder.isEmpty()) {
            return
        }
        val rtRecallMsg = JSONObject()
        rtRecallMsg["cmd"] = "recall"
        rtRecallMsg["args"] = stringBuilder.substring(0, stringBuilder.length - 1)
        sendRTMessage(rtRecallMsg.toJSONString())
        Log.d("IMKIT", "发送RT消息：recall " + rtRecallMsg.toJSONString())
    }

    /**
     * 与列表首条消息间隔超过 3 分钟时，在列表头部插入时间 base
     */
    protected open fun checkAddTimeBase(msg: IMessage): Boolean {
        // Returns true when an entry was inserted at index 0, so callers can allow for the shifted
        // indices. A non-positive timestamp never adds a separator.
        var add = false
        if (mMsgList.isEmpty()) {
            return add
        }
        val lastMsg = mMsgList[0]
        // 180000 ms is three minutes. For example, a head message at 10:00:00 and a new message at
        // 10:04:00 differ by 240000 ms, so a separator stamped 10:04:00 is inserted.
        if (msg.timestamp!! > 0 && msg.timestamp!! - lastMsg.timestamp!! > 180000) {
            //增加时间
            val timeBase = TimeBase.newTimeBase(msg.timestamp)
            val iMTimeFormat = IMTimeFormat(this, msg.timestamp, "")
            timeBase.description = iMTimeFormat.detailTime
            val msgI = IMessage()
            msgI.content = timeBase
            msgI.timestamp = msg.timestamp
            mMsgList.add(0, msgI)
            add = true
        }
        return add
    }

    /**
     * Rebuilds separators from scratch. Existing time-base entries and msgStats 1 entries are
     * dropped, and each element is treated as older than the one before it.
     */
    protected open fun resetMessageTimeBase(mMsgList: List<IMessage>) {
        var lastMsg: IMessage? = null
        val msgs = ArrayList<IMessage>()
        for (msg in mMsgList) {
            if (msg.content.type == MessageContent.MessageType.MESSAGE_TIME_BASE) {
                continue
            }
            if (msg.msgStats == 1) {
                continue
            }
            // A gap of more than three minutes to the previous message inserts a separator stamped
            // with that previous message's time. For example, 10:09 followed by 10:00 gives
            // [10:09, TB 10:09, 10:00].
            if (msg.timestamp!! > 0 && lastMsg != null && lastMsg.timestamp!! - msg.timestamp!! > 1000 * 60 * 3) {
                //增加时间
                val timeBase = TimeBase.newTimeBase(lastMsg.timestamp)
                val iMTimeFormat = IMTimeFormat(this, lastMsg.timestamp, "")
                timeBase.description = iMTimeFormat.detailTime
                val msgI = IMessage()
                msgI.content = timeBase
                msgI.timestamp = lastMsg.timestamp
                msgs.add(msgI)
            }
            msgs.add(msg)
            lastMsg = msg
        }
        // The final separator is stamped with the last kept message's time, as long as that
        // timestamp is positive. An empty input yields an empty list.
        if (lastMsg != null && lastMsg.timestamp!! > 0) {
            //增加时间
            val timeBase = TimeBase.newTimeBase(lastMsg.timestamp)
            val iMTimeFormat = IMTimeFormat(this, lastMsg.timestamp, "")
            timeBase.description = iMTimeFormat.detailTime
            val msgI = IMessage()
            msgI.content = timeBase
            msgI.timestamp = lastMsg.timestamp
            msgs.add(msgI)
        }
        // Assigns the field, not the parameter of the same name, so callers must read mMsgList
        // again afterwards.
        this.mMsgList = msgs
    }

    /**
     * Reads at most PAGE_MESSAGE_COUNT (20) messages from the conversation iterator in iteration
     * order. Filtering is left to the caller. A null iterator yields an empty list.
     */
    protected open fun loadMessageData(conversationID: Long): ArrayList<IMessage> {
        val messages = ArrayList<IMessage>()
        val iterator = messageDB!!.newMessageIterator(conversationID)
        var count = 0
        while (true) {
            var msg = iterator?.next()
            if (msg == null) {
                break
            }
            msg.isOutgoing = (msg.sender == currentUid)
            messages.add(msg)
            count++
            if (count >= PAGE_MESSAGE_COUNT) {
                break
            }
        }
        return messages
    }

    /**
     * Reads the entire conversation, skipping msgStats 1, and returns up to ten messages on either
     * side of the one whose local id is msgId. Returns an empty list when that id is not found.
     */
    protected open fun loadMiddleData(
        conversationID: Long,
        msgId: Long
    ): List<IMessage> {
        val messages = ArrayList<IMessage>()
        val results = ArrayList<IMessage>()
        val iterator = messageDB!!.newMessageIterator(conversationID)
        var count = 0
        var resultId = -1
        while (true) {
            var msg = iterator?.next()
            if (msg == null) {
                break
            }
            // 跳过 msgStats 为 1 的消息
            if (msg.msgStats == 1) {
                continue
            }
            // The index is that of the last match in the filtered list, and the scan continues to
            // the end either way.
            if (msgId == msg.msgLocalID) {
                resultId = count
            }
            msg.isOutgoing = (msg.sender == currentUid)
            results.add(msg)
            count++
        }
        // The window is [resultId-10, resultId+10) clamped to the list. For example, index 5 of
        // 100 gives 0..14, and index 95 gives 85..99. It is copied into a new list rather than
        // returned as a view.
        if (resultId != -1) {
            var min = resultId - 10
            min = if (min > 0) min else 0
            var max = resultId + 10
            max = if (max >= results.size) results.size else max
            return ArrayList(results.subList(min, max))
        }
        return messages
    }

    /**
     * Reads up to 20 messages from the forward iterator that starts at timestamp. Each is inserted
     * at the front, so the result is reversed compared with the iterator.
     */
    private fun loadEarlierData(conversationID: Long, timestamp: Long): List<IMessage> {
        val messages = ArrayList<IMessage>()
        val iterator = messageDB!!.newForwardMessageIterator(conversationID, timestamp)
        var count = 0
        while (true) {
            var msg = iterator?.next()
            if (msg == null) {
                break
            }
            msg.isOutgoing = (msg.sender == currentUid)
            // The reversal here is undone by the reverse loop in loadEarlierData().
            messages.add(0, msg)
            count++
            if (count >= PAGE_MESSAGE_COUNT) {
                break
            }
        }
        return messages
    }

    /**
     * Reads up to 20 messages from the backward iterator that starts at timestamp. Messages with
     * msgStats 1 are skipped and do not count toward the page size.
     */
    protected open fun loadLaterData(
        conversationID: Long,
        timestamp: Long
    ): List<IMessage> {
        val messages = ArrayList<IMessage>()
        val iterator: MessageIterator? =
            messageDB!!.newBackwardMessageIterator(conversationID, timestamp)
        var count = 0
        while (true) {
            var msg = iterator?.next() ?: break
            // 跳过 msgStats 为 1 的消息
            if (msg.msgStats == 1) {
                continue
            }
            msg.isOutgoing = (msg.sender == currentUid)
            messages.add(msg)
            count++
            if (count >= PAGE_MESSAGE_COUNT) {
                break
            }
        }
        return messages
    }

    /**
     * Copies the stored message into an IMMessage using the raw content text and sends it through
     * the peer or group channel according to mIsSingle. imsg must not be null, and its timestamp
     * must be set.
     */
    open fun sendMessage(imsg: IMessage?) {
        val imMessage = IMMessage()
        imMessage.sender = imsg!!.sender
        imMessage.receiver = imsg.receiver
        imMessage.msgLocalID = imsg.msgLocalID
        imMessage.content = imsg.content.raw
        imMessage.plainContent = imMessage.content
        imMessage.timestamp = imsg.timestamp!!
        val service: IMService = IMService.getInstance()
        if (mIsSingle) {
            service.sendPeerMessageAsync(imMessage)
        } else {
            service.sendGroupMessageAsync(imMessage)
        }
    }

    /**
     * Takes sender and receiver from newOutMessage, so it needs a subclass override that returns a
     * message, because the base version returns null.
     */
    fun sendRTMessage(content: String?) {
        val imsg = newOutMessage()
        val rt = RTMessage()
        rt.sender = imsg!!.sender
        rt.receiver = imsg.receiver
        rt.content = content
        val im = IMService.getInstance()
        // Sends immediately when connected. Otherwise it schedules a single retry after 2000 ms on
        // the calling thread's looper, and that retry does not check the connection again.
        if (im.connectState == IMService.ConnectState.STATE_CONNECTED) {
            if (mIsSingle) {
                im.sendRTMessageAsync(rt)
            } else {
                im.sendGroupRTMessageAsync(rt)
            }
        } else {
            Handler().postDelayed({
                if (mIsSingle) {
                    im.sendRTMessageAsync(rt)
                } else {
                    im.sendGroupRTMessageAsync(rt)
                }
            }, 2000)
        }
    }

    /**
     * Builds the message, saves it to the database and then sends it, in that order. Returns the
     * message so the caller can show it.
     */
    open fun sendMessageContent(content: Text?): IMessage {
        val imsg = createIMessage(content)
        saveMessage(imsg)
        sendMessage(imsg)
        return imsg
    }

    private fun createIMessage(content: Text?): IMessage {
        val imsg = newOutMessage()
        imsg!!.setContent(content)
        imsg.timestamp = IMTimeFormat.now()
        imsg.isOutgoing = true
        return imsg
    }

    private fun saveMessage(imsg: IMessage) {
        messageDB!!.saveMessage(imsg)
    }

    /**
     * Subclasses supply the sender, receiver and any other fields needed for outgoing messages.
     */
    protected open fun newOutMessage(): IMessage? = null

    /**
     * Linear search for the first entry whose uuid matches. An empty uuid returns null without
     * searching.
     */
    protected open fun findMessage(uuid: String): IMessage? {
        if (TextUtils.isEmpty(uuid)) {
            return null
        }
        for (msg in mMsgList) {
            if (uuid == msg.uuid) {
                return msg
            }
        }
        return null
    }

    protected open fun findMessage(msgLocalID: Long): IMessage? {
        for (msg in mMsgList) {
            if (msg.msgLocalID == msgLocalID) {
                return msg
            }
        }
        return null
    }

    /**
     * Handles a live peer message. It is ignored unless the peer is the sender or the receiver,
     * and for a uuid already in the list only the flags are updated.
     */
    override fun onPeerMessage(msg: IMMessage, isSyncing: Boolean) {
        if (msg.sender != peerUid && msg.receiver != peerUid) {
            return
        }
        Log.i("IMKIT", "onPeerMessage forChat:" + msg.content)
        val m = IMessage().apply {
            this.timestamp = msg.timestamp
            this.msgLocalID = msg.msgLocalID
            this.sender = msg.sender
            this.receiver = msg.receiver
            this.setContent(msg.content)
            this.isOutgoing = (msg.sender == currentUid)
            // Outgoing messages get flag bit 2 set before the duplicate check below.
            if (isOutgoing) {
                this.flags = this.flags or 2
            }
        }
        // Runs before the duplicate check, so a repeated notice can show the wait dialog again.
        checkNoticeMsgNeedWaitDialog(m)
        val uuid = m.uuid
        val origin = findMessage(uuid)
        if (origin != null) {
            Log.i("IMKIT", "receive repeat message:" + m.uuid)
            if (m.isOutgoing) {
                // Clears bit 8 and sets bit 2 on the existing entry. For example, flags 10 become
                // (10 and not 8) or 2 = 2.
                val flags: Int =
                    m.flags and (8.inv()) or 2
                origin.setFlags(flags)
            }
            return
        }
        // Messages with isSelf set are not added, even when they are not duplicates.
        if (msg.isSelf) {
            return
        }
        // The subclass decides where the message goes. Order and product info is refreshed 500 ms
        // later over the whole list.
        addMsgToList(m)
        // 延迟执行
        findViewById<RelativeLayout>(R.id.chat_view)?.postDelayed({
            this.checkOrderAndProductMessageAndRefresh(mMsgList)
        }, 500)
        // Unlike the page loaders, this sends a read report for outgoing messages as well, and for
        // any incoming message that is not an unheard voice message.
        if (m.isOutgoing || "voice" != Text.getMsgType(m) || m.isListened) {
            val sb = StringBuilder()
            sb.append(m.uuid).append(",")
            sendReadRtMsg(sb)
        }

    }

    /**
     * Only failures of messages sent to the current peer with a positive local id are applied. The
     * failed state is set on the list entry only and is not written to the database here.
     */
    override fun onPeerMessageFailure(msg: IMMessage) {
        val msgLocalID = msg.msgLocalID
        val receiver = msg.receiver
        // Matching on receiver means only messages sent to the current peer are considered.
        if (peerUid != receiver) {
            return
        }
        Log.i("IMKIT", "message failure")
        if (msgLocalID <= 0) {
            return
        }
        val m = findMessage(msgLocalID)
        if (m == null) {
            Log.i("IMKIT", "can't find msg:$msgLocalID")
            return
        }

        m.setFailure(true)
        notifyAdapter()
    }

    /**
     * Mirrors onPeerMessageFailure but sets the ACK state. Messages not found in the list are only
     * logged.
     */
    override fun onPeerMessageACK(msg: IMMessage) {
        val msgLocalID = msg.msgLocalID
        val receiver = msg.receiver
        if (peerUid != receiver) {
            return
        }
        Log.d("IMKIT", "message ack")
        if (msgLocalID <= 0) {
            return
        }

        val m = findMessage(msgLocalID)
        if (m == null) {
            Log.d("IMKIT", "can't find msg:$msgLocalID")
            return
        }

        m.setAck(true)
        notifyAdapter()
    }

    override fun onPeerSecretMessage(msg: IMMessage?) {

    }

    /**
     * Group version of the failure handler, matched on groupId as the receiver.
     */
    override fun onGroupMessageFailure(msg: IMMessage) {
        val msgLocalID = msg.msgLocalID
        val receiver = msg.receiver
        if (groupId != receiver) {
            return
        }
        Log.i("IMKIT", "groupMessage failure")
        if (msgLocalID <= 0) {
            return
        }

        val m = findMessage(msgLocalID)
        if (m == null) {
            Log.i("IMKIT", "can't find msg:$msgLocalID")
            return
        }

        m.setFailure(true)
        notifyAdapter()
    }

    /**
     * Group version of the ACK handler, matched on groupId as the receiver.
     */
    override fun onGroupMessageACK(msg: IMMessage) {
        val msgLocalID = msg.msgLocalID
        val receiver = msg.receiver
        if (groupId != receiver) {
            return
        }
        Log.d("IMKIT", "groupMessage ack")
        if (msgLocalID <= 0) {
            return
        }

        val m = findMessage(msgLocalID)
        if (m == null) {
            Log.d("IMKIT", "can't find msg:$msgLocalID")
            return
        }

        m.setAck(true)
        notifyAdapter()
    }

    override fun onGroupNotification(notification: String?) {

    }

    /**
     * Each message in the batch goes through the same per-message path. isSyncing is ignored.
     */
    override fun onGroupMessages(msgs: List<IMMessage>, isSyncing: Boolean) {
        for (msg in msgs) {
            onGroupMessage(msg)
        }
    }

    /**
     * Same flow as onPeerMessage, filtered on the group as receiver. It also checks for evaluation
     * messages before the duplicate check, so a repeat can reopen that dialog.
     */
    private fun onGroupMessage(msg: IMMessage) {
        val receiver = msg.receiver
        if (receiver != groupId) {
            return
        }
        Log.i("IMKIT", "onPeerMessage forChat:" + msg.content)
        val m = IMessage().apply {
            this.timestamp = msg.timestamp
            this.msgLocalID = msg.msgLocalID
            this.sender = msg.sender
            this.receiver = msg.receiver
            this.setContent(msg.content)
            this.isOutgoing = (msg.sender == currentUid)
            if (isOutgoing) {
                this.flags = this.flags or 2
            }
        }
        checkNoticeMsgNeedWaitDialog(m)
        checkEvaluateMsgAndShowDialog(m)
        val uuid = m.uuid
        val origin = findMessage(uuid)
        if (origin != null) {
            Log.d("IMKIT", "receive repeat message:" + m.uuid)
            if (m.isOutgoing) {
                val flags = m.flags and 8.inv() or
                        2
                origin.setFlags(flags)
            }
            return
        }
        if (msg.isSelf) {
            return
        }
        addMsgToList(m)
        // 延迟执行
        findViewById<RelativeLayout>(R.id.chat_view)?.postDelayed({
            this.checkOrderAndProductMessageAndRefresh(mMsgList)
        }, 500)
        if (m.isOutgoing || "voice" != Text.getMsgType(m) || m.isListened) {
            val sb = java.lang.StringBuilder()
            sb.append(m.uuid).append(",")
            sendReadRtMsg(sb)
        }
    }

    // 显示等待弹框
    private fun checkNoticeMsgNeedWaitDialog(imsg: IMessage) {
        // Only applies while showNoticePopup is true and the message is a text message whose
        // extras parse to an EBNotice.
        if (showNoticePopup && Text.checkIsTextAndExtraNotNull(imsg) //是notice类型消息
            && Text.parserExtras(imsg) is EBNotice
        ) {
            // 需要自动弹出
            if ((Text.parserExtras(imsg) as EBNotice).isNeed_popup) {
                // Passes the notice content and popup_tips to the subclass dialog. Nothing is
                // shown when isNeed_popup is false.
                showWaitDialog(
                    (Text.parserExtras(imsg) as EBNotice).content,
                    (Text.parserExtras(imsg) as EBNotice).popup_tips
                )
            }
        }
    }

    /**
     * 显示等待弹框
     */
    protected abstract fun showWaitDialog(content: String, tips: String)

    // 显示评价弹框
    private fun checkEvaluateMsgAndShowDialog(imsg: IMessage) {
        // An evaluation message first asks for the bottom menu with no welcome info and then opens
        // the evaluation dialog.
        if (Text.checkIsTextAndExtraNotNull(imsg) //是评价类型消息
            && Text.parserExtras(imsg) is EBEvaluate
        ) {
            showBottonMenu(null)
            showEvaluateDialog(imsg)
        }
    }

    /**
     * 显示评价弹框
     */
    protected abstract fun showEvaluateDialog(msg: IMessage)

    /**
     * The submit button is enabled only while tvSphizText is visible and one of the two choices is
     * checked. Otherwise it stays disabled.
     */
    fun checkSubmitBtnEnable(
        tvSubmit: TextView,
        tvSphizText: TextView,
        cbSolved: IMCheckableTextView,
        cbUnSolved: IMCheckableTextView
    ) {
        tvSubmit.isEnabled =
            if (tvSphizText.visibility == View.VISIBLE) cbSolved.isChecked || cbUnSolved.isChecked else false
    }

    protected abstract fun showBottonMenu(welcomeInfo: IMWelcomeInfoBean?)

    /**
     * 为缺少本地 id 的消息从数据库补全 msgLocalID
     */
    fun dealMsgListId() {
        // Only entries with local id 0 and a non-empty uuid are looked up, and an id is copied
        // only when the database finds the message.
        for (msg in mMsgList) {
            if (msg.msgLocalID == 0L && msg.uuid.isNotEmpty()) {
                val msgDB = messageDB?.getMessageByUUID(msg.uuid)
                if (msgDB != null) {
                    msg.msgLocalID = msgDB.msgLocalID
                }
            }
        }
    }

    /**
     * 新消息加到消息列表中的判断
     */
    protected abstract fun addMsgToList(msg: IMessage)

    protected abstract fun notifyAdapter()

    /**
     * Peer RT commands are accepted only when they come from the current peer.
     */
    override fun onRTMessage(rt: RTMessage) {
        Log.d("IMKIT", " 接受PeerRT消息")
        if (rt.sender != peerUid) {
            return
        }
        dealRTMessage(rt)
    }

    /**
     * Group RT commands are accepted only when they are addressed to the current group. A null rt
     * fails at the !!.
     */
    override fun onGroupRTMessage(rt: RTMessage?) {
        Log.d("IMKIT", " 接受GroupRT消息")
        if (rt!!.receiver != groupId) {
            return
        }
        dealRTMessage(rt)
    }

    /**
     * Dispatches on the "cmd" field. Content with no cmd, or an unknown command, is ignored.
     */
    private fun dealRTMessage(rt: RTMessage) {
        Log.d("IMKIT", "透传消息：" + rt.content)
        // parseObject can return null for blank content, which the check below allows for.
        val jsonRt: JSONObject? = JSONObject.parseObject(rt.content)
        if (jsonRt != null && jsonRt.containsKey("cmd")) {
            val cmd = jsonRt.getString("cmd")
            if ("input" == cmd) {
                val args = jsonRt.getString("args")
                dealInputRt(args)
            } else if ("read" == cmd) {
                // For example, args "a,b" marks both a and b as read (readStats 1) on every entry
                // with that uuid, then refreshes the adapter once.
                val args = jsonRt.getString("args")
                if (IMStringUtil.isNullOrEmpty(args)) {
                    return
                }
                val uuids = if (args != null && args.contains(",")) args.split(",")
                    .toTypedArray() else arrayOf(args)
                for (uuid in uuids) {
                    for (msg in mMsgList) {
                        if (uuid == msg.uuid) {
                            msg.setReadStats(1)
                        }
                    }
                }
                notifyAdapter()
            } else if ("recall" == cmd) {
                // Recall uses the same comma-separated uuid list but sets msgStats to 2 on each
                // matching entry.
                val args = jsonRt.getString("args")
                if (IMStringUtil.isNullOrEmpty(args)) {
                    return
                }
                val uuids = if (args != null && args.contains(",")) args.split(",")
                    .toTypedArray() else arrayOf(args)
                for (uuid in uuids) {
                    for (msg in mMsgList) {
                        if (uuid == msg.uuid) {
                            msg.setMsgStats(2)
                        }
                    }
                }
                notifyAdapter()
            } else if ("queueRank" == cmd) {
                // 排队接入不同人数推送
                val args = jsonRt.getString("args")
                // The args string is passed to the subclass without being parsed.
                dealQueueRankRt(args)
            } else if ("popup" == cmd) {
                // 弹框
                val args = jsonRt.getJSONObject("args")
                // Here args must be a JSON object. A plain string value would not be passed on as
                // one.
                dealPopupRt(args)
            }

        }
    }

    protected abstract fun dealInputRt(args: String)
    protected abstract fun dealQueueRankRt(args: String)
    protected abstract fun dealPopupRt(args: JSONObject)

    companion object {
        // Upper limit on messages read per page by the newest-page, earlier and later loaders.
        const val PAGE_MESSAGE_COUNT = 20

        // Captured once when the companion is initialized. An outgoing message without an ACK and
        // timestamped before this is treated as failed by checkMessageFailureFlag.
        var uptime: Long = IMTimeFormat.now()
    }
}
