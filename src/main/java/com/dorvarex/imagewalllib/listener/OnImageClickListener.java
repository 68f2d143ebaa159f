/*
 * Click listener that reports either one image path or the whole path list, each with a position.
 */
package com.dorvarex.imagewalllib.listener;

import java.util.List;

public interface OnImageClickListener {
    void itemCallBack(String path, int position);
    void ContentCallBack(List<String> list, int position);
}
