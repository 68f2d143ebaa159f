package com.ch999.im.imui.kulakeyboard.data;

import android.view.View;
import android.view.ViewGroup;

import com.ch999.im.imui.kulakeyboard.adapter.EmoticonsAdapter;
import com.ch999.im.imui.kulakeyboard.interfaces.EmoticonClickListener;
import com.ch999.im.imui.kulakeyboard.interfaces.EmoticonDisplayListener;
import com.ch999.im.imui.kulakeyboard.utils.SimpleCommonUtils;
import com.ch999.im.imui.kulakeyboard.widget.EmoticonPageView;

import java.util.List;

/** A page of emoticons laid out in rows of row items, line rows high. */
public class EmoticonPageEntity<T> extends PageEntity<EmoticonPageEntity> {
    private final List<T> emoticonList;
    private final int line;
    private final int row;
    private final EmoticonClickListener clickListener;
    private final EmoticonDisplayListener displayListener;

    public EmoticonPageEntity(List<T> emoticonList, int line, int row, EmoticonClickListener clickListener,
                              EmoticonDisplayListener displayListener) {
        this.emoticonList = emoticonList;
        this.line = line;
        this.row = row;
        this.clickListener = clickListener;
        this.displayListener = displayListener;
    }

    public List<T> getEmoticonList() {
        return emoticonList;
    }

    public int getLine() {
        return line;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
        EmoticonPageView pageView = new EmoticonPageView(container.getContext());
        pageView.setNumColumns(row);
        EmoticonsAdapter adapter = new EmoticonsAdapter(container.getContext(), this, clickListener);
        adapter.setOnDisPlayListener(displayListener);
        pageView.getEmoticonsGridView().setAdapter(adapter);
        SimpleCommonUtils.emoticonsAdapter = adapter;
        return pageView;
    }
}
