/* Stand-in for LoadingLayout (com.example.ricky.loadinglayout). */
package com.example.ricky.loadinglayout;

/** The app-wide images and texts of the loading, empty, error and no-network layers. */
public class LoadingLayoutConfig {
    /** Called when the retry text of the error or no-network layer is tapped. */
    public interface IOnLoadingRepeat {
        void onErrorRepeat();

        void onNoNetworkRepeat();
    }

    private static final LoadingLayoutConfig INSTANCE = new LoadingLayoutConfig();
    int emptyImageResId, errorImageResId, noNetworkImageResId, loadingGifId;
    String emptyDescription = "", errorDescription = "", errorRepeat = "", noNetworkDescription = "", noNetworkRepeat = "";

    public static LoadingLayoutConfig getInstance() {
        return INSTANCE;
    }

    public LoadingLayoutConfig setEmptyImageResId(int id) {
        emptyImageResId = id;
        return this;
    }

    public LoadingLayoutConfig setEmptyDescription(String text) {
        emptyDescription = text;
        return this;
    }

    public LoadingLayoutConfig setErrorImageResId(int id) {
        errorImageResId = id;
        return this;
    }

    public LoadingLayoutConfig setErrorDescription(String text) {
        errorDescription = text;
        return this;
    }

    public LoadingLayoutConfig setErrorRepeat(String text) {
        errorRepeat = text;
        return this;
    }

    public LoadingLayoutConfig setNoNetworkImageResId(int id) {
        noNetworkImageResId = id;
        return this;
    }

    public LoadingLayoutConfig setNoNetworkDescription(String text) {
        noNetworkDescription = text;
        return this;
    }

    public LoadingLayoutConfig setLoadingGifId(int id) {
        loadingGifId = id;
        return this;
    }

    public LoadingLayoutConfig setNoNetworkRepeat(String text) {
        noNetworkRepeat = text;
        return this;
    }
}
