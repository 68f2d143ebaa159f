/*
 * Single-method callback that hands one value of type T to its listener.
 */
package com.ch999.bidbase.utils;

public interface RecyclerViewCallBack<T> {
    void callBack(T t);
}
