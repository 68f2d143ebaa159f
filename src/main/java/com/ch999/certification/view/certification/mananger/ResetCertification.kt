/*
 * Builds the company reset flow with no phone step: every title but the last gets an
 * info-collection fragment with the company type and its index, and the last gets the completion
 * page.
 */
package com.ch999.certification.view.certification.mananger

import androidx.fragment.app.Fragment

import com.ch999.certification.R
import com.ch999.certification.view.certification.personal.InfoCollectionFragment
import com.ch999.certification.view.certification.personal.VerificationCompletionFragment

/**
 * 企业认证重置的流程
 */
class ResetCertification :BaseCertificationAction(){
    override val titleId: Int
        get() = R.array.resetCompanyStepsTitles

    override fun initCertificationMap(): MutableMap<String, Fragment> {
        //记录公司认证的流程
        return mutableMapOf<String, Fragment>().apply {
            stepsTitles.forEachIndexed { index, _ ->
                put(stepsTitles[index], if (index == stepsTitles.lastIndex) {
                    VerificationCompletionFragment.newInstance(CertificationManager.COMPANY_TYPE)
                } else {
                    InfoCollectionFragment.createInfoFragment(
                        stepsTitles[index],
                        CertificationManager.COMPANY_TYPE,
                        index
                    )
                })
            }
        }
    }

    /**
     * Returning null makes init hide the step RecyclerView, so this flow shows no progress bar,
     * while the step entries are still updated.
     */
    override fun initStepsAdapter(): Nothing? {
        return null
    }

}
