/*
 * Opens the test screen that launches activities in bulk, after giving it a note for each listed
 * activity class. The notes mark the home screens (首页), picture-library screens that are hard to
 * change (库，不好修改), and screens that open the camera (会打开相机). All rules are added before open is
 * called. After that it starts the face SDK with the app's license.
 */
package com.ch999.bidlib.base.util

import android.app.Activity

import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.listener.IInitCallback
import com.ch999.bidbase.config.AppKey
import com.ch999.lib.test.openall.TestOpenAllActivity

object TestOpenAllUtil {
    fun open(activity: Activity) {
        TestOpenAllActivity.addRule("com.ch999.bid.activity.MainActivity", "首页")
        TestOpenAllActivity.addRule("com.ch999.bidlib.base.view.activity.BidMainActivity", "首页")


        TestOpenAllActivity.addRule("com.luck.picture.lib.PictureSelectorActivity", "库，不好修改")
        TestOpenAllActivity.addRule("com.luck.picture.lib.PictureSelectorWeChatStyleActivity", "库，不好修改")
        TestOpenAllActivity.addRule("com.luck.picture.lib.PictureSelectorPreviewWeChatStyleActivity", "库，不好修改")
        TestOpenAllActivity.addRule("com.luck.picture.lib.PicturePreviewActivity", "库，不好修改")
        TestOpenAllActivity.addRule("com.luck.picture.lib.PictureExternalPreviewActivity", "库，不好修改")
        TestOpenAllActivity.addRule("com.luck.picture.lib.PicturePlayAudioActivity", "库，不好修改")
        TestOpenAllActivity.addRule("com.luck.picture.lib.PictureCustomCameraActivity", "会打开相机")
        TestOpenAllActivity.addRule("com.luck.picture.lib.PictureSelectorCameraEmptyActivity", "会打开相机")
        TestOpenAllActivity.addRule("com.luck.picture.lib.PictureVideoPlayActivity2", "库，不好修改")
        // Called only after every addRule call above, so all the notes are registered first.
        TestOpenAllActivity.open(activity, false)



        //百度人脸
        FaceSDKManager.getInstance().initialize(activity, AppKey.licenseID, AppKey.licenseFileName, object : IInitCallback {
            // Both callbacks are empty, so a failed face SDK start produces no log and no retry.
            override fun initSuccess() {
            }

            override fun initFailure(errCode: Int, errMsg: String?) {}
        })
    }
}
