/*
 * Declares the view callbacks for a swipe captcha: one receives the fetched captcha image data and
 * the other the check result, each wrapped in BaseObserverData.
 */
package com.ch999.bidlib.base.contract;

import com.ch999.bidbase.data.BaseObserverData;
import com.ch999.commonModel.CaptchaImgData;

public class SwipeCaptchaConnector {

    public interface SwipeCaptchaView{

        void getCodeResult(BaseObserverData<CaptchaImgData> data);

        void checkCodeResult(BaseObserverData<String> data);
    }
}
