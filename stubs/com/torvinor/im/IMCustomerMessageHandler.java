// Part of the stand-in for the renamed IM SDK's client: stores customer-service messages.
package com.torvinor.im;

public interface IMCustomerMessageHandler {
    boolean handleMessage(CustomerMessage msg);
}
