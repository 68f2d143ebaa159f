/*
 * Declares a newer message list with type, pageSize and status filters plus marking one message
 * read.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.ch999.bidbase.contract.base.BasePresenter;
import com.ch999.bidbase.contract.base.BaseView;
import com.ch999.bidlib.base.bean.NewMessageBean;

public interface NewMessageContract {

    /**
     * The type argument here is BidMainContract.IMessageView, not the IMessageView nested in this
     * file.
     */
    interface IMessagePresenter extends BasePresenter<BidMainContract.IMessageView> {
        void getMessageList(Context context, String type, int page, int pageSize, int status);
        void setMsgRead(Context context, String type, int id);
    }

    interface IMessageView extends BaseView {

        void refreshData(NewMessageBean bean);

        void loadMoreData(NewMessageBean data);

        boolean loadMoreEnable();
    }
}
