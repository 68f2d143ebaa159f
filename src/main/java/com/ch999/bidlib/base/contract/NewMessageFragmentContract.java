/*
 * Pairs a message screen's view with its presenter: the presenter loads message news and unread
 * lists for a given message type, and the view gets each outcome as a success flag, a payload and
 * a message.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.ch999.bidlib.base.bean.MessageNewsBean;
import com.ch999.bidlib.base.bean.UnreadMsgBean;

import java.util.List;

public interface NewMessageFragmentContract {

    interface INewMessageFragmentView{
        void onGetMessageNewsResult(boolean isSuccess, MessageNewsBean bean, String msg);

        void onGetUnreadResult(boolean isSuccess, List<UnreadMsgBean> list, String msg);
    }

    interface INewMessageFragmentPresenter{

        void getMessageNews(Context context);

        void getUnread(Context context, int msgtype);
    }
}
