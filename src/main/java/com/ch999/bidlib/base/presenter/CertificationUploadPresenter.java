/*
 * Handles certification file uploads and the face check. uploadFile sends one Uri and returns its
 * result as a single-element list tagged with the caller's fileType. uploadFiles sends a list of
 * Uris and passes the control's result list through unchanged. faceCheck sends identity fields, a
 * base64 image, a check status and two URLs through DataControl. Both controls are built from the
 * constructor's context, and each upload failure goes to its own view callback.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;
import android.net.Uri;

import com.ch999.bidbase.utils.ResultFloodTypeCallback;
import com.ch999.bidlib.base.bean.FileUploadResultBean;
import com.ch999.bidlib.base.callback.UploadFileCallBack;
import com.ch999.bidlib.base.callback.UploadFileListCallBack;
import com.ch999.bidlib.base.contract.CertificationContract;
import com.ch999.bidlib.base.control.BidUploadFileControl;
import com.ch999.bidlib.base.request.DataControl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CertificationUploadPresenter implements CertificationContract.ICertificationUploadPresenter {

    private Context context;
    private CertificationContract.ICertificationUploadView mVIew;

    private DataControl dataControl;

    private BidUploadFileControl uploadControl;

    public CertificationUploadPresenter(Context context, CertificationContract.ICertificationUploadView mVIew) {
        this.context = context;
        this.mVIew = mVIew;
        dataControl = new DataControl();
        uploadControl = new BidUploadFileControl(context);
    }

    @Override
    public void uploadFile(final int fileType, Uri uri) {
        // fileType is not sent with the upload. It is only captured by the callback and echoed
        // back, so the view can tell which slot the file belongs to. "paimai" is passed unchanged
        // to both upload calls.
        uploadControl.uploadFileUri("paimai", uri, new UploadFileCallBack() {
            @Override
            public void uploadSuccess(FileUploadResultBean uploadResult) {
                // The single result is wrapped in a list so that uploadFileSucc gets the same list
                // shape as the multi-file path.
                List<FileUploadResultBean> data = new ArrayList<>();
                data.add(uploadResult);
                mVIew.uploadFileSucc(fileType, data);
            }

            @Override
            public void uploadFail(String msg) {
                mVIew.uploadFileFail(msg);
            }
        });
    }

    @Override
    public void uploadFiles(List<Uri> uris) {
        uploadControl.uploadFileUris("paimai", uris, new UploadFileListCallBack() {
            @Override
            public void uploadSuccess(List<FileUploadResultBean> uploadListResult) {
                mVIew.uploadFilesSucc(uploadListResult);
            }

            @Override
            public void uploadFail(String msg) {
                mVIew.uploadFilesFail(msg);
            }
        });
    }

    @Override
    public void faceCheck(String name, String userCard, String phoneNum, String cardNum, String base64Img, int checkStatus, String url1, String url2) {
        // ResultFloodTypeCallback delivers success as plain strings rather than a deserialized
        // object, so no serializer is passed.
        dataControl.faceCheck(context, name, userCard, phoneNum, cardNum, base64Img, checkStatus, url1, url2, new ResultFloodTypeCallback<String>(context) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mVIew.faceCheckFail(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(String flag, String msg, String result, int errorCode) {
                // Only the third string argument, named result, is forwarded. The flag and msg
                // arguments are ignored.
                mVIew.faceCheckSucc(result);
            }
        });
    }


}
