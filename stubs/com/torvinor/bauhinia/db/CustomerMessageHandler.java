// Stand-in for the IM SDK's customer-service message handler: stores customer messages into
// CustomerMessageDB, keyed by the store the customer talks to.
package com.torvinor.bauhinia.db;

import com.torvinor.im.CustomerMessage;
import com.torvinor.im.IMCustomerMessageHandler;

public class CustomerMessageHandler implements IMCustomerMessageHandler {
    private static final CustomerMessageHandler instance = new CustomerMessageHandler();

    public static CustomerMessageHandler getInstance() { return instance; }

    @Override
    public boolean handleMessage(CustomerMessage msg) {
        CustomerMessageDB db = CustomerMessageDB.getInstance();
        if (db.getDb() == null) {
            return false;
        }
        IMessage imsg = new IMessage();
        imsg.isOutgoing = msg.isSelf;
        imsg.sender = msg.isSelf ? msg.customerID : msg.storeID;
        imsg.receiver = msg.isSelf ? msg.storeID : msg.customerID;
        imsg.timestamp = msg.timestamp;
        imsg.setContent(msg.content);
        boolean ok = db.saveMessage(imsg);
        msg.msgLocalID = imsg.msgLocalID;
        return ok;
    }
}
