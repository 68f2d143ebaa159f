// Stand-in for the Tencent LBS search SDK (com.tencent.lbssearch.httpresponse.HttpResponseListener): answer of a TencentSearch call, on the main thread.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String errorMsg, Throwable throwable);
}
