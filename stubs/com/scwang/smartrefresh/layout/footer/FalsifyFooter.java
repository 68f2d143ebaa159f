/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), handing the work to the served 2.x kernel (com.scwang.smart.refresh). */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * An empty footer that only lets the content be dragged up (an elastic over-scroll): releasing it
 * starts no load, the layout just springs back.
 */
public class FalsifyFooter extends SimpleComponent implements RefreshFooter {
    private RefreshKernel mKernel;

    public FalsifyFooter(Context context) {
        this(context, null);
    }

    public FalsifyFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mKernel = kernel;
    }

    @Override
    public void onReleased(com.scwang.smart.refresh.layout.api.RefreshLayout layout, int height, int maxDragHeight) {
        if (mKernel != null) {
            mKernel.setState(com.scwang.smart.refresh.layout.constant.RefreshState.None);
        }
    }
}
