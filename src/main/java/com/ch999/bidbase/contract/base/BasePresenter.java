/*
 * Presenter base bound to a BaseView subtype, exposing only detachView(Context).
 */
package com.ch999.bidbase.contract.base;

import android.content.Context;

public interface BasePresenter<T extends BaseView> {

    /**
     * 释放
     */
    void detachView(Context context);
}
