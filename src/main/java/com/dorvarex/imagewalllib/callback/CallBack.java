/*
 * Generic callback that pairs a data delivery with a request to add an image.
 */
package com.dorvarex.imagewalllib.callback;

public interface CallBack<T> {
    void callBack(T data);
    void addImage();
}
