package com.ch999.im.imui.kulakeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.ch999.im.imui.kulakeyboard.adapter.PageSetAdapter;
import com.ch999.im.imui.kulakeyboard.data.PageEntity;
import com.ch999.im.imui.kulakeyboard.data.PageSetEntity;

/** The emoticon pager: it tells its listener when paging moves to another emoticon set. */
public class EmoticonsFuncView extends ViewPager {

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity<? extends PageEntity<?>> pageSetEntity);

        void playTo(int position, PageSetEntity<?> pageSetEntity);

        void playBy(int oldPosition, int newPosition, PageSetEntity<? extends PageEntity<?>> pageSetEntity);
    }

    private PageSetAdapter pageSetAdapter;
    private OnEmoticonsPageViewListener listener;
    private PageSetEntity currentPageSet;
    private int currentPosition;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkPageChange(position);
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        pageSetAdapter = adapter;
        if (adapter != null && adapter.getCount() > 0) checkPageChange(0);
    }

    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        if (pageSetAdapter == null || pageSetEntity == null) return;
        int start = pageSetAdapter.getPageSetStartPosition(pageSetEntity);
        if (start >= 0) setCurrentItem(start);
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        this.listener = listener;
    }

    private void checkPageChange(int position) {
        PageSetEntity pageSet = pageSetAdapter.getPageSetEntity(position);
        if (pageSet == null || listener == null) return;
        int inSet = position - pageSetAdapter.getPageSetStartPosition(pageSet);
        if (pageSet != currentPageSet) {
            currentPageSet = pageSet;
            currentPosition = inSet;
            listener.emoticonSetChanged(pageSet);
            listener.playTo(inSet, pageSet);
        } else {
            listener.playBy(currentPosition, inSet, pageSet);
            currentPosition = inSet;
        }
    }
}
