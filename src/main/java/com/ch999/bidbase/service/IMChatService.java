/*
 * Started service that brings local IM message state in line with the server. startService puts a
 * Control value in the intent, and onStartCommand reads it back. For
 * DEAL_MSG_UNREAD_STATUS_AND_RECALL_STATS it fires two independent async requests, one for unread
 * UUIDs and one for recalled UUIDs. Each reply's UUIDs are matched against every message loaded
 * from the peer and group stores, and the matching local ids are updated in bulk. If either store
 * reports success, a bus event is posted, with action 10058 for read state or 10063 for recall.
 * onCreate prepares the stores and the request helper before any command arrives.
 */
package com.ch999.bidbase.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.IBinder;

import com.torvinor.bauhinia.db.GroupMessageDB;
import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.IMessageDB;
import com.torvinor.bauhinia.db.MessageIterator;
import com.torvinor.bauhinia.db.PeerMessageDB;
import com.torvinor.bauhinia.db.model.ConversationDB;
import com.ch999.bidbase.data.RecalledMsgIds;
import com.ch999.bidbase.data.UnReadMsgIds;
import com.ch999.bidbase.request.BidBaseControl;
import com.ch999.bidbase.utils.ResultCallback;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.MyBusProvide;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * descrp: IM维护消息状态相关service
 */

public class IMChatService extends Service  {
    public String  LOG_TAG = "IMChatService";
    private GroupMessageDB groupMessageDB;
    private PeerMessageDB peerMessageDB;
    private BidBaseControl imOaControl;//新数据控制边

    /**
     * Commands travel in the intent extra named key. Enum values are Serializable, which lets
     * startService put one in a Bundle.
     */
    public enum Control{
        DEAL_MSG_UNREAD_STATUS_AND_RECALL_STATS// 获取消息未读和撤回信息
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logs.Debug( LOG_TAG + ":onCreate");
        imOaControl = new BidBaseControl();
        peerMessageDB = PeerMessageDB.getInstance();
        groupMessageDB = GroupMessageDB.getInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logs.Debug( LOG_TAG +"onStartCommand---startId:"+startId);

        if (null != intent){

            Bundle bundle = intent.getExtras();
            if(null != bundle){
                // An intent without extras, or without a Control under key, is accepted and
                // otherwise ignored.
                Control control = (Control) bundle.getSerializable("key");
                if (null != control){
                    switch (control){

                        case DEAL_MSG_UNREAD_STATUS_AND_RECALL_STATS:
                            // Both requests are started back to back and run independently, so
                            // neither waits for the other and either may finish first.
                            dealMsgUnreadStatus();
                            dealMsgRecallStatus();
                            break;
                    }
                }
            }
        }

        // Falls back to the default Service start result.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 处理未读消息
     */
    private void dealMsgUnreadStatus(){
        imOaControl.getPljMemberUnreadMsg(this, new ResultCallback<List<UnReadMsgIds>>(this , new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.Debug( LOG_TAG + "getStaffUnreadMsgFail:"+e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object bean, String msg, String code, int showapi_res_code) {
                Logs.Debug( LOG_TAG + "getStaffUnreadMsgSucc:"+msg);

                List<UnReadMsgIds> unReadMsgIdsList = (List<UnReadMsgIds>) bean;
                List<String> msgUUIds = new ArrayList<>();

                // A null or empty reply ends the handler here, with no store update and no event.
                if (unReadMsgIdsList == null || unReadMsgIdsList.size() == 0){
                    return;
                }

                for (UnReadMsgIds unReadMsgIds : unReadMsgIdsList){

                    // Each entry may carry several UUIDs. All of them are flattened into one list,
                    // and duplicates are kept.
                    for (String uuid : unReadMsgIds.getMsgUUID()){
                        msgUUIds.add(uuid);
                    }
                }

                if (msgUUIds.size() > 0){

                    // Both stores are searched even when the first one succeeds. The event fires
                    // if either update returned true.
                    boolean result1 = dealUnreadMsg( msgUUIds, peerMessageDB);
                    boolean result2 = dealUnreadMsg( msgUUIds, groupMessageDB);

                    if (result1 || result2){
                        BusEvent busEvent = new BusEvent();
                        // The event is posted with action 10058 only when at least one store
                        // reported a change.
                        busEvent.setAction(10058);
                        MyBusProvide.getInstance().post(busEvent);
                    }
                }
            }
        });
    }

    /**
     * 处理撤回信息
     */
    private void dealMsgRecallStatus(){

        imOaControl.getStaffRecalledMsg(this, new ResultCallback<RecalledMsgIds>(this , new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.Debug( LOG_TAG + "getStaffRecalledMsgFail:"+e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object bean, String msg, String code, int showapi_res_code) {
                Logs.Debug( LOG_TAG + "getStaffRecalledMsgSucc:"+msg);

                RecalledMsgIds recalledMsgIds = (RecalledMsgIds) bean;

                List<String> msgUUIds = new ArrayList<>();

                // A null reply or a null UUID list ends the handler without any update or event.
                if (recalledMsgIds == null || recalledMsgIds.getMsgUUIDs() == null){
                    return;
                }

                for (String uuid : recalledMsgIds.getMsgUUIDs()){
                    msgUUIds.add(uuid);
                }

                if (!msgUUIds.isEmpty()){

                    // Same double pass as for unread messages, but it marks recall state, and any
                    // success posts action 10063.
                    boolean result1 = dealRecallMsg(msgUUIds, peerMessageDB);
                    boolean result2 = dealRecallMsg(msgUUIds, groupMessageDB);

                    if (result1 || result2){
                        BusEvent busEvent = new BusEvent();
                        busEvent.setAction(10063);
                        MyBusProvide.getInstance().post(busEvent);
                    }
                }
            }
        });
    }

    /**
     * 处理撤回消息
     */
    protected boolean dealRecallMsg(List<String> recalledMsgIds, IMessageDB messageDB){

        // Unlike dealUnreadMsg, this first checks the conversation database and returns false when
        // it has no open handle.
        SQLiteDatabase conversationDBDb = ConversationDB.getInstance().getDb();

        if (conversationDBDb==null){
            Logs.Debug( LOG_TAG + "消息数据库里未初始化成功");
            return false;
        }

        boolean updateResult = false;
        // Loads every message in the store and compares each one with each recalled UUID. n
        // messages and m UUIDs cost n×m comparisons; for example, 200 messages and 3 UUIDs mean
        // 600 equals calls.
        List<IMessage> imMsgs = loadMessageData(messageDB);
        List<Long> localIds = new ArrayList<Long>();

        for (IMessage msg : imMsgs){
            for (String uuid : recalledMsgIds){
                if (uuid.equals(msg.getUUID())){

                    // A message whose UUID appears twice in the list has its local id added twice.
                    localIds.add(Long.valueOf(msg.msgLocalID));
                }
            }
        }

        Logs.Debug( LOG_TAG + "更新被撤回消息localIds:"+ localIds);

        // The store is written only when something matched; otherwise the method returns false.
        if (!localIds.isEmpty())
            updateResult = messageDB.setMsgsRecallStats(localIds);

        Logs.Debug( LOG_TAG + "更新消息撤回状态结果:"+updateResult);

        return updateResult;
    }

    /**
     * 处理未读消息
     */
    protected boolean dealUnreadMsg(List<String> readedMsgIds, IMessageDB messageDB){

        boolean updateResult = false;

        List<IMessage> imMsgs = loadMessageData(messageDB);
        List<Long> localIds = new ArrayList<Long>();

        for (IMessage msg : imMsgs){
            for (String uuid : readedMsgIds){
                if (uuid.equals(msg.getUUID())){
                    localIds.add(Long.valueOf(msg.msgLocalID));
                }
            }
        }

        Logs.Debug( LOG_TAG + "未读消息localIds:"+ localIds);

        // Unlike dealRecallMsg, this calls setAllMsgReadStats even when no id matched, so the
        // result for an empty list depends on the store.
        updateResult = messageDB.setAllMsgReadStats(localIds);
        Logs.Debug( LOG_TAG + "更新消息已读状态结果:"+updateResult);

        return updateResult;
    }

    /**
     * Reads the store through its iterator until next() returns null. A null iterator, or an
     * exception partway through, returns whatever was collected so far, so callers get an empty or
     * partial list but never null.
     */
    protected ArrayList<IMessage> loadMessageData(IMessageDB messageDB) {
        ArrayList<IMessage> messageArrayList = new ArrayList<>();
        try {
            MessageIterator iterator = messageDB.newMessageIterator();

            if (iterator == null){
                return messageArrayList ;
            }

            IMessage msg = iterator.next();

            while (msg != null) {
                messageArrayList.add(msg);
                msg = iterator.next();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return messageArrayList ;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logs.Debug( LOG_TAG + ":onDestroy");
    }

    /**
     * 启动IMChatService处理消息
     */
    public static void startService(Context context, Control control){
        Intent intent = new Intent(context,IMChatService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key",control);
        intent.putExtras(bundle);
        context.startService(intent);
    }

}
