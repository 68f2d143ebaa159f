package com.ch999.im.imui.kulakeyboard.interfaces;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.im.imui.kulakeyboard.adapter.EmoticonsAdapter;

/** Binds one item of an emoticon page to its view. */
public interface EmoticonDisplayListener<T> {
    void onBindView(int position, ViewGroup parent, RecyclerView.ViewHolder viewHolder, T t, boolean isDelBtn, EmoticonsAdapter adapter);
}
