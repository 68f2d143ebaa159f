/*
 * Four event kinds as plain enum constants, with no attached data or behaviour.
 */
package com.ch999.imbid.entity;

public enum EventType {
    createConversation, deleteConversation, draft, addFriend
}
