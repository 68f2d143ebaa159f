// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform.FaceSDKManager). The real SDK checks a licence file bound to
// the device and to the licence ID; that check cannot pass here: no licence verifier is part of this
// stand-in and no key is made, so initialize always reports failure (a missing licence file, or a
// licence that cannot be verified), and the liveness screen never reports a detected face.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

import java.io.IOException;
import java.io.InputStream;

public class FaceSDKManager {
    public static final int ERROR_LICENSE_FILE_MISSING = -1;
    public static final int ERROR_LICENSE_INVALID = -2;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();
    private volatile boolean initialized;

    public static FaceSDKManager getInstance() { return INSTANCE; }

    public void initialize(Context context, String licenseID, String licenseFileName, IInitCallback callback) {
        initialized = false;
        int code;
        String message;
        try (InputStream in = context.getAssets().open(licenseFileName)) {
            code = ERROR_LICENSE_INVALID;
            message = "licence " + licenseID + " cannot be verified for this device";
        } catch (IOException e) {
            code = ERROR_LICENSE_FILE_MISSING;
            message = "licence file " + licenseFileName + " not found in assets";
        }
        if (callback != null) callback.initFailure(code, message);
    }

    /**
     * Always false here: no line sets initialized to true.
     */
    public boolean isInitialized() { return initialized; }

    public FaceConfig getFaceConfig() { return faceConfig; }

    public void setFaceConfig(FaceConfig config) { faceConfig = config; }
}
