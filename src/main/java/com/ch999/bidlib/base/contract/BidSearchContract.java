/*
 * Declares the search screen's pair: the presenter loads and clears stored history and runs a
 * keyword search one page at a time, and the view receives history strings, product beans, or text
 * for a dialog.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.ch999.bidbase.contract.base.BasePresenter;
import com.ch999.bidbase.contract.base.BaseView;
import com.ch999.bidlib.base.bean.BidSearchProductBean;

import java.util.List;

/**
 * 搜索
 */
public interface BidSearchContract {


    interface IBidSearchPresenter extends BasePresenter<IBidSearchView> {

        void getHistory(Context context);

        void deleteHistory(Context context);

        void search(Context context, String key, int page);

    }

    interface IBidSearchView extends BaseView {

        void getHistorySucc(List<String> list);

        void deleteHistorySucc(String errorMessage);

        void searchSucc(List<BidSearchProductBean> list);

        void showMsgDialog(String errorMessage);
    }


}
