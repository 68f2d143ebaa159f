/*
 * Builds one emoticon page by inflating R.layout.item_emoticonpage into itself, and exposes its
 * grid RecyclerView and the rl_del layout to callers. The grid gets no layout manager until
 * setNumColumns creates a GridLayoutManager, and the scroll listener reads that manager, so before
 * that call the listener does nothing. On each scroll the listener hides cells in the last one or
 * two columns of the last visible row and of the row above it, and shows again the matching cells
 * two rows higher. Column tests count positions after skipping the adapter's used-emoji count.
 */
package com.ch999.im.imui.kulakeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.im.imui.R;
import com.ch999.im.imui.kulakeyboard.adapter.EmoticonsAdapter;

/**
 *  表情页 id 为 R.layout.item_emoticonpage
 */
public class EmoticonPageView extends RelativeLayout {

    private RecyclerView mGvEmotion;
    private RelativeLayout mRlDel;
    /**
     * Null until setNumColumns runs; onScrolled checks it before any use.
     */
    private GridLayoutManager gridLayoutManager;

    public RecyclerView getEmoticonsGridView() {
        return mGvEmotion;
    }

    public RelativeLayout getmRlDel() {
        return mRlDel;
    }

    public EmoticonPageView(Context context) {
        this(context, null);
    }


    public EmoticonPageView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.item_emoticonpage, this);
        mGvEmotion = (RecyclerView) rootView.findViewById(R.id.gv_emotion);
        mRlDel = (RelativeLayout) rootView.findViewById(R.id.rl_del);
        // Only one child cell receives a touch stream at a time, and with a fixed size the grid
        // skips re-measuring itself when the adapter contents change.
        mGvEmotion.setMotionEventSplittingEnabled(false);
        mGvEmotion.setHasFixedSize(true);
        mGvEmotion.setVerticalScrollBarEnabled(false);
        mGvEmotion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (gridLayoutManager == null) {
                    return;
                }
                try {
                    // Positions below are shifted by this count so that column tests start from
                    // the first item after the used emojis; it stays 0 for any other adapter.
                    int emojiUsed = 0;
                    if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof EmoticonsAdapter) {
                        emojiUsed = ((EmoticonsAdapter) recyclerView.getAdapter()).getEmojiUsedCount();
                    }
                    int spanCount = gridLayoutManager.getSpanCount();
                    int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    int nextLastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition() - emojiUsed;
                    int lastCompletelyVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                    int nextLastCompletelyPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition() - emojiUsed;

                    Log.d("testSpanCount" , "->spanCount:" + spanCount + " lastVisibleItemPosition:" + lastVisibleItemPosition
                            + " lastCompletelyVisibleItemPosition:" + lastCompletelyVisibleItemPosition);
                    // Once the final item is fully in view, every cell currently laid out is shown
                    // again, which undoes all hiding done on earlier scrolls.
                    if (lastCompletelyVisibleItemPosition == gridLayoutManager.getItemCount() - 1) {
                        for (int i = 0 ; i < gridLayoutManager.getItemCount() ; i++) {
                            View item = gridLayoutManager.findViewByPosition(i);
                            if (item == null) {
                                continue;
                            }
                            if (item.getVisibility() == View.GONE) {
                                item.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Example with spanCount 8 and no used emojis: last visible 31 gives 32 % 8 ==
                    // 0, so cells 31, 30, 23 and 22 are hidden. Last visible 30 gives (30 + 2) % 8
                    // == 0, so only 29, 22 and 21 are hidden. A negative shifted position matches
                    // only when the sum is exactly zero, because Java's remainder keeps the sign.
                    if (((nextLastVisibleItemPosition + 1) % spanCount == 0) ||
                            ((nextLastVisibleItemPosition + 2) % spanCount == 0)) {
                        // 隐藏最后可见行末尾及上一行对应位置的表情
                        if ((nextLastVisibleItemPosition + 1) % spanCount == 0) {
                            View view = gridLayoutManager.findViewByPosition(lastVisibleItemPosition);
                            if (view != null) {
                                view.setVisibility(View.GONE);
                            }
                        }
                        View view0 = gridLayoutManager.findViewByPosition(lastVisibleItemPosition - 1);
                        if (view0 != null) {
                            view0.setVisibility(View.GONE);
                        }
                        View view1 = gridLayoutManager.findViewByPosition(lastVisibleItemPosition - spanCount);
                        if (view1 != null) {
                            view1.setVisibility(View.GONE);
                        }
                        View view2 = gridLayoutManager.findViewByPosition((lastVisibleItemPosition - 1) - spanCount);
                        if (view2 != null) {
                            view2.setVisibility(View.GONE);
                        }
                    }
                    // The tests use the last fully visible position, but the offsets use
                    // lastVisibleItemPosition. With last visible 31 and spanCount 8, a match on
                    // the +1 test shows cells 15 and 14 again.
                    if ((nextLastCompletelyPosition + 1) % spanCount == 0 ||
                            ((nextLastCompletelyPosition + 2) % spanCount == 0)) {
                        // 恢复上两行对应位置表情的显示
                        if ((nextLastCompletelyPosition + 1) % spanCount == 0) {
                            View view = gridLayoutManager.findViewByPosition(lastVisibleItemPosition - spanCount * 2);
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                                Log.d("testSpanCount" , "->visible:" + (lastVisibleItemPosition - spanCount * 2));
                            }
                        }
                        View view = gridLayoutManager.findViewByPosition(lastVisibleItemPosition - spanCount * 2 - 1);
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                            Log.d("testSpanCount" , "->visible:" + (lastVisibleItemPosition - spanCount * 2 - 1));
                        }
                    }
                } catch (Exception e) {
                    // Any failure in this pass is printed and swallowed, so scrolling goes on with
                    // the cells left as they were.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the grid's layout manager on each call. This call turns on the scroll handling, and
     * the hiding offsets then use the new span count.
     */
    public void setNumColumns(int numColumns) {
        gridLayoutManager = new GridLayoutManager(getContext(), numColumns);
        mGvEmotion.setLayoutManager(gridLayoutManager);
    }

}
