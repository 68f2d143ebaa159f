/*
 * View callbacks a presenter drives for loading, toasts and screen states.
 */
package com.ch999.bidbase.contract.base;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showToastMessage(String msg);

    void stateEmptyView();

    void stateErrorView();

    void stateContentView();
}
