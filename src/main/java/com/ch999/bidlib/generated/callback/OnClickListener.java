/*
 * Forwards every click to one shared Listener together with the sourceId fixed at construction, so
 * a single listener can tell which bound view fired.
 */
package com.ch999.bidlib.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(
            int sourceId, View view);
    }
}
