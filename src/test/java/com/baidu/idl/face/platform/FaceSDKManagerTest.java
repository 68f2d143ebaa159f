package com.baidu.idl.face.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.idl.face.platform.listener.IInitCallback;
import com.ch999.bidbase.config.AppKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The face SDK's licence check stays in force: the app's placeholder licence is refused. */
@RunWith(RobolectricTestRunner.class)
public class FaceSDKManagerTest {
    @Test
    public void placeholderLicenceFailsInitialisation() {
        List<String> results = new ArrayList<>();
        FaceSDKManager.getInstance().initialize(ApplicationProvider.getApplicationContext(), AppKey.licenseID,
                AppKey.licenseFileName, new IInitCallback() {
                    @Override
                    public void initSuccess() { results.add("success"); }

                    @Override
                    public void initFailure(int errCode, String errMsg) { results.add("failure " + errCode); }
                });
        assertEquals(1, results.size());
        assertEquals("failure " + FaceSDKManager.ERROR_LICENSE_FILE_MISSING, results.get(0));
        assertFalse(FaceSDKManager.getInstance().isInitialized());
    }
}
