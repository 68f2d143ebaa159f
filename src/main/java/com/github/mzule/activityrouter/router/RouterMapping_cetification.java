/*
 * Registers one route for PersonalCertificationActivity, declaring memberType and jumpType as int
 * names and reset as a boolean name.
 */
package com.github.mzule.activityrouter.router;

import com.ch999.certification.view.certification.personal.PersonalCertificationActivity;

public final class RouterMapping_cetification {
    public static final void map() {
        ExtraTypes extraTypes0 = new ExtraTypes();
        extraTypes0.setTransfer(null);
        // The comma string splits into two int names, memberType and jumpType.
        extraTypes0.setIntExtra("memberType,jumpType".split(","));
        extraTypes0.setBooleanExtra("reset".split(","));
        Routers.map("app/personalCertification", PersonalCertificationActivity.class, null, extraTypes0);

    }

}
