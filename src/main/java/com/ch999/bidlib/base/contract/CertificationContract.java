/*
 * Declares identity certification contracts: an upload presenter sends images singly or in a batch
 * and then submits a face check with image ids, a percentage, order number and ID number, and a
 * confirm presenter fetches liveness actions as integers.
 */
package com.ch999.bidlib.base.contract;

import android.net.Uri;

import com.ch999.bidlib.base.bean.FileUploadResultBean;

import java.util.List;

public interface CertificationContract {

    interface ICertificationUploadPresenter{

        void faceCheck(String uploadId, String imgFrontId, String photoCardFront, String photoCardFrontBack,
                       String handpic, int percentage, String orderNo, String idCard);

        /**
         * The index passed here returns in uploadFileSucc, so the view can put each result into
         * the slot it came from.
         */
        void uploadFile(int index, Uri uri);

        void uploadFiles(List<Uri> uri);
    }

    interface ICertificationUploadView {


        void faceCheckSucc(String msg);

        void faceCheckFail(String error);

        void uploadFilesSucc(List<FileUploadResultBean> resultBeans);

        void uploadFileSucc(int index, List<FileUploadResultBean> resultBeans);

        void uploadFileFail(String error);

        void uploadFilesFail(String error);
    }

    interface ICertificationConfirmPresenter{
        void getFaceLiveAction();
    }

    interface ICertificationConfirmView{

        void getFaceLiveActionSucc(List<Integer> actions);
    }

}
