// Stand-in for XPush (xuexiang) XPushCommand: the result of a push command (register, alias, tags).
package com.xuexiang.xpush.entity;

import java.io.Serializable;

public class XPushCommand implements Serializable {
    public static final int TYPE_REGISTER = 2000, TYPE_UNREGISTER = 2001, TYPE_ADD_TAG = 2002,
            TYPE_DEL_TAG = 2003, TYPE_BIND_ALIAS = 2005, TYPE_UNBIND_ALIAS = 2006;
    public static final int RESULT_OK = 0, RESULT_ERROR = 1;

    private final int type;
    private final int resultCode;
    private final String content;
    private final String error;

    public XPushCommand(int type, int resultCode, String content, String error) {
        this.type = type;
        this.resultCode = resultCode;
        this.content = content;
        this.error = error;
    }

    public int getType() { return type; }

    public int getResultCode() { return resultCode; }

    public boolean isSuccess() { return resultCode == RESULT_OK; }

    public String getContent() { return content; }

    public String getError() { return error; }

    public String getDescription() {
        String name;
        switch (type) {
            case TYPE_REGISTER: name = "register"; break;
            case TYPE_UNREGISTER: name = "unregister"; break;
            case TYPE_ADD_TAG: name = "add tags"; break;
            case TYPE_DEL_TAG: name = "delete tags"; break;
            case TYPE_BIND_ALIAS: name = "bind alias"; break;
            case TYPE_UNBIND_ALIAS: name = "unbind alias"; break;
            default: name = "command " + type;
        }
        return name + (isSuccess() ? " succeeded" : " failed: " + error);
    }

    @Override
    public String toString() {
        return "XPushCommand{type=" + type + ", resultCode=" + resultCode + ", content='" + content + "', error='" + error + "'}";
    }
}
