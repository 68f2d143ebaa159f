/*
 * A listener whose success carries a file path string and whose failure carries the Throwable.
 */
package com.gardevex.mylib.http.iface;

/** Outcome of a file download, with progress in percent. */
public interface DownLoadHandler {
    void onSuccess(String path);

    void onProgress(int progress);

    void onFailure(Throwable throwable);
}
