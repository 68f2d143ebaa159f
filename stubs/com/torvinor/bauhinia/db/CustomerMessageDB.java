// Stand-in for the IM SDK's customer-service message store: messages grouped by the store
// (seller side) the customer talks to.
package com.torvinor.bauhinia.db;

public class CustomerMessageDB extends IMessageDB {
    private static final CustomerMessageDB instance = new CustomerMessageDB();

    public static CustomerMessageDB getInstance() { return instance; }

    @Override
    protected String table() { return "customer_message"; }

    /** The service hands customer messages in with the store id as receiver (or sender). */
    @Override
    protected long conversationId(IMessage msg) {
        return msg.isOutgoing ? msg.receiver : msg.sender;
    }
}
