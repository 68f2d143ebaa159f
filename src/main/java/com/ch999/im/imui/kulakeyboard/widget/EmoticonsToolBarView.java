/*
 * Shows one button for each emoticon set added, inside the container inflated by the constructor.
 * Each button is tagged with its set's uuid. A click passes that set to the listener, and
 * setToolBtnSelect marks the button whose tag matches and clears the rest.
 */
package com.ch999.im.imui.kulakeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ch999.im.imui.R;
import com.ch999.im.imui.kulakeyboard.data.PageEntity;
import com.ch999.im.imui.kulakeyboard.data.PageSetEntity;

/** The row of emoticon-set buttons under the emoticon pager; the selected set's button is marked. */
public class EmoticonsToolBarView extends RelativeLayout {

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity<? extends PageEntity<?>> pageSetEntity);
    }

    private final LinearLayout toolLayout;
    private OnToolBarItemClickListener listener;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_emoticonstoolbar, this);
        toolLayout = findViewById(R.id.ly_tool);
    }

    public void addToolItemView(PageSetEntity pageSetEntity) {
        // Inflated without attaching, so the item gets toolLayout's layout params; addView below
        // attaches it.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_toolbtn, toolLayout, false);
        ImageView icon = item.findViewById(R.id.iv_icon);
        icon.setImageResource(pageSetEntity.getIcon());
        // setToolBtnSelect matches buttons by this tag.
        item.setTag(pageSetEntity.getUuid());
        // The listener is read when the click happens, so it can be set after the items are added;
        // while none is set, clicks do nothing.
        item.setOnClickListener(v -> {
            if (listener != null) listener.onToolBarItemClick(pageSetEntity);
        });
        toolLayout.addView(item);
    }

    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < toolLayout.getChildCount(); i++) {
            View item = toolLayout.getChildAt(i);
            // A null or unmatched uuid leaves every button unselected.
            item.setSelected(uuid != null && uuid.equals(item.getTag()));
        }
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        this.listener = listener;
    }
}
