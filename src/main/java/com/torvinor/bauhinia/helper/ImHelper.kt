/*
 * Base class that connects one signed-in user to the IMService singleton and the message stores.
 * The constructor registers the message handlers and connectivity receiver once. startImService
 * then stops the service, repoints every message store at a per-uid SQLite file, loads sync keys
 * and restarts it. Subclasses supply initIM, which tryGetUserInfo re-runs on a timer with growing
 * delays. The conversation helpers create, reuse or update rows in ConversationDB.
 */
package com.torvinor.bauhinia.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.HandlerThread
import android.util.Log
import com.torvinor.bauhinia.db.CustomerMessageDB
import com.torvinor.bauhinia.db.CustomerMessageHandler
import com.torvinor.bauhinia.db.EPeerMessageDB
import com.torvinor.bauhinia.db.GroupMessageDB
import com.torvinor.bauhinia.db.GroupMessageHandler
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.PeerMessageDB
import com.torvinor.bauhinia.db.PeerMessageHandler
import com.torvinor.bauhinia.db.SyncKeyHandler
import com.torvinor.bauhinia.db.helper.MessageDatabaseHelper
import com.torvinor.bauhinia.db.model.Conversation
import com.torvinor.bauhinia.db.model.ConversationDB
import com.torvinor.bauhinia.entity.ImSignature
import com.torvinor.bauhinia.tools.IMTimeFormat
import com.torvinor.im.IMService
import com.ch999.im.imui.utils.IMSPManager
import java.io.File
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

abstract class ImHelper(context: Context, deviceID: String?) {
    private val context: Context
    /**
     * Retries left, starting at 7; it also indexes delayTime, so it must stay between 0 and
     * delayTime.size.
     */
    protected var tryLoginCount: Int
    /**
     * Read back to front: the first retry uses index 6 (1 s), then 2, 3, 5, 8, 13 and finally 21
     * seconds.
     */
    private val delayTime: LongArray
    private var timerLogin: Timer? = null
    private fun refreshHost(host: String?) {
        RefreshHostTask(host).execute()
    }

    /**
     * The service is stopped before the stores are detached and reopened for the new uid, and is
     * only started again once token, UID and sync keys are in place.
     */
    protected open fun startImService(signature: ImSignature) {
        val imThread = HandlerThread("im_service")
        imThread.start()
        IMService.getInstance().looper = imThread.looper
        IMService.getInstance().setHost(signature.goBelieveHost)
        IMService.getInstance().port = signature.goBelievePort
        refreshHost(signature.goBelieveHost)
        IMService.getInstance().stop()
        val pdb = PeerMessageDB.getInstance()
        // Every store is detached before openDB hands them the new user's database, so none keeps
        // the previous handle.
        pdb.setDb(null)
        val epdb = EPeerMessageDB.getInstance()
        epdb.setDb(null)
        val gdb = GroupMessageDB.getInstance()
        gdb.setDb(null)
        val cdb = CustomerMessageDB.getInstance()
        cdb.setDb(null)
        val cdb2 = ConversationDB.getInstance()
        cdb2.setDb(null)
        openDB(signature.uid)
        PeerMessageHandler.getInstance().setUID(signature.uid)
        GroupMessageHandler.getInstance().setUID(signature.uid)
        IMService.getInstance().token = signature.accessToken
        val skh = SyncKeyHandler(context, "sync_key")
        skh.load()
        val contacts = skh.superGroupSyncKeys
        IMService.getInstance().clearSuperGroupSyncKeys()
        // Throws NullPointerException if the handler yields no super-group key map.
        for ((key, value) in contacts!!) {
            IMService.getInstance().addSuperGroupSyncKey(key, value)
            Log.d(IMOA_LOG_TAG, "group id:" + key + "sync key:" + value)
        }
        IMService.getInstance().syncKey = skh.syncKey
        Log.d(IMOA_LOG_TAG, "sync key:" + skh.syncKey)
        IMService.getInstance().setSyncKeyHandler(skh)
        IMService.getInstance().start()
        // exitIM writes 0 back to both keys.
        IMSPManager.putLong("currentUid", signature.uid)
        IMSPManager.putLong("imXenant", signature.xtenant.toLong())
    }

    private fun openDB(uid: Long) {
        val path = context.getDir("db", Context.MODE_PRIVATE)
        // For example, uid 42 opens gobelieve_42.db in the app-private "db" directory, so each
        // user gets a separate file.
        val dbPath = File(path, String.format("gobelieve_%d.db", uid)).path
        val helper = MessageDatabaseHelper.getInstance()
        helper.open(context, dbPath)
        val db: SQLiteDatabase = helper.getDatabase()
        Log.d(IMOA_LOG_TAG, "db version:" + db.version)
        val pdb = PeerMessageDB.getInstance()
        pdb.setDb(db)
        val epdb = EPeerMessageDB.getInstance()
        epdb.setDb(db)
        val gdb = GroupMessageDB.getInstance()
        gdb.setDb(db)
        val cdb = CustomerMessageDB.getInstance()
        cdb.setDb(db)
        val cdb2 = ConversationDB.getInstance()
        // All five stores share the same SQLiteDatabase object.
        cdb2.setDb(db)
    }

    protected abstract fun initIM()
    /**
     * Subclasses overriding this should call it so the saved uid and tenant are cleared.
     */
    protected open fun exitIM() {
        IMService.getInstance().stop()
        IMSPManager.putLong("currentUid", 0)
        IMSPManager.putLong("imXenant", 0)
    }

    /**
     * With tryLoginCount 7 this schedules initIM on a Timer thread after 1 s and drops the count
     * to 6; the seventh call waits 21 s, and after that nothing is scheduled. Each call makes a
     * new Timer.
     */
    protected fun tryGetUserInfo() {
        if (tryLoginCount > 0) {
            timerLogin = Timer()
            timerLogin!!.schedule(object : TimerTask() {
                override fun run() {
                    initIM()
                }
            }, delayTime[tryLoginCount - 1] * 1000)
            Log.d(IMOA_LOG_TAG,
                "imoa->重试获取用户信息次数：" + tryLoginCount + "重试秒数：" + delayTime[tryLoginCount - 1])
            tryLoginCount -= 1
        }
    }

    fun newPeerConversation(cid: Long, type: Int): Conversation? {
        // Type 2 is the group type, which newGroupConversation handles.
        if (type == 2) {
            return null
        }
        var conversation: Conversation? = null
        // Returns the stored conversation if one exists, otherwise a new row stamped with the
        // current time; if the insert throws, the unsaved object is still returned.
        try {
            conversation =
                ConversationDB.getInstance().getConversation(cid, type)
            if (conversation != null) {
                return conversation
            }
            conversation = Conversation()
            conversation.type = type
            conversation.cid = cid
            conversation.lastMsgTime = IMTimeFormat.now()
            ConversationDB.getInstance().addConversation(conversation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return conversation
    }

    fun newGroupConversation(groupId: Long): Conversation? {
        // Unlike the peer version, this returns null when the group conversation already exists;
        // it only returns an object when it created one.
        var conversation: Conversation? = null
        try {
            if (ConversationDB.getInstance().getConversation(groupId, 2) == null) {
                conversation = Conversation()
                conversation.type = 2
                conversation.cid = groupId
                conversation.lastMsgTime = IMTimeFormat.now()
                ConversationDB.getInstance().addConversation(conversation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return conversation
    }

    fun changeConversationState(conversation: Conversation): Conversation {
        // State 2 becomes 0 and 3 becomes 1; any other state is kept. The last-message time is
        // refreshed and saved in every case.
        if (conversation.state == 2) {
            ConversationDB.getInstance().setState(conversation.rowid, 0)
            conversation.state = 0
        } else if (conversation.state == 3) {
            ConversationDB.getInstance().setState(conversation.rowid, 1)
            conversation.state = 1
        }
        conversation.lastMsgTime = IMTimeFormat.now()
        ConversationDB.getInstance().setLastMsgContentAndTime(conversation)
        return conversation
    }
    companion object {
        @JvmField
        var IMOA_LOG_TAG = "IMKIT"

        /**
         * One list shared by all instances, exposed to Java callers as a static field.
         */
        @JvmField
        var offlineMessage: MutableList<IMessage> = ArrayList()
    }

    init {
        this.context = context
        // Seven retries to match the seven entries of delayTime.
        tryLoginCount = 7
        delayTime = longArrayOf(21, 13, 8, 5, 3, 2, 1)
        val service = IMService.getInstance()
        service.setDeviceID(deviceID)
        service.registerConnectivityChangeReceiver(context)
        service.setPeerMessageHandler(PeerMessageHandler.getInstance())
        service.setGroupMessageHandler(GroupMessageHandler.getInstance())
        service.setCustomerMessageHandler(CustomerMessageHandler.getInstance())
    }
}
