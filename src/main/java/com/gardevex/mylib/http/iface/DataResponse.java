/*
 * A listener with two outcomes: onSucc takes the result as a plain Object, onFail a text message.
 */
package com.gardevex.mylib.http.iface;

/** Outcome of a data request. */
public interface DataResponse {
    void onSucc(Object o);

    void onFail(String msg);
}
