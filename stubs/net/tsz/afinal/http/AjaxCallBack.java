// Stand-in for afinal (net.tsz.afinal.http.AjaxCallBack): callbacks of an HTTP request or download
// (start, progress every `rate` ms when progress is on, success, failure).
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {
    private boolean progress = true;
    private int rate = 1000;

    public AjaxCallBack<T> progress(boolean progress, int rate) {
        this.progress = progress;
        this.rate = rate;
        return this;
    }

    public boolean isProgress() { return progress; }

    public int getRate() { return rate; }

    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
