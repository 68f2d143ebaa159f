// Stand-in for the Tencent LBS search SDK (result base): the answer's status (0 = ok) and message.
package com.tencent.lbssearch.object.result;

public class BaseObject {
    public int status = -1;
    public String message;
}
