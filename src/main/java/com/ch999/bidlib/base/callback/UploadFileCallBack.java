/*
 * Reports one upload's outcome: either a result bean or an error text.
 */
package com.ch999.bidlib.base.callback;

import com.ch999.bidlib.base.bean.FileUploadResultBean;

public interface UploadFileCallBack{
    void uploadSuccess(FileUploadResultBean bean);
    void uploadFail(String error);
}
