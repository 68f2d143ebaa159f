/*
 * Reports a multi-file upload as one list of results, or as a single error text.
 */
package com.ch999.bidlib.base.callback;

import com.ch999.bidlib.base.bean.FileUploadResultBean;

import java.util.List;

/**
 *整理多图上传，封装同样多图异步操作包装
 */
public interface UploadFileListCallBack{
    void uploadSuccess(List<FileUploadResultBean> beans);
    void uploadFail(String error);
}
