/*
 * Sets the contract for a problem feedback screen. The presenter loads question categories and
 * submits a report with its text, a phone number and a category id. The view receives the
 * categories, the send result with a message and URL, plain messages, and a request to close
 * itself.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.ch999.bidbase.contract.base.BasePresenter;
import com.ch999.bidbase.contract.base.BaseView;
import com.ch999.bidlib.base.bean.QuestionKindBean;

import java.util.List;

public interface ProblemFeedbackContract {
    public interface IBidListPresenter extends BasePresenter<IBidListView> {

        void getQuestionKind(Context context);

        void requestSendProblem(Context context, String content, String phoneNum, int questiontype);
    }

    public interface IBidListView extends BaseView {
        void getQuestionKind(List<QuestionKindBean> data);

        void sendProblem(String msg, String url);

        void showMsg(String msg);

        void finishThis();
    }
}
