package com.ch999.im.imui.kulakeyboard.data;

import android.view.View;
import android.view.ViewGroup;

/** One page of the emoticon pager; it makes its own view. */
public abstract class PageEntity<T extends PageEntity> {
    public abstract View instantiateItem(ViewGroup container, int position, T pageEntity);
}
