package com.ch999.im.imui.kulakeyboard.interfaces;

/** A tap on an emoticon (or on the delete key of the emoticon page). */
public interface EmoticonClickListener<T> {
    void onEmoticonClick(T t, int actionType, boolean isDelBtn);
}
