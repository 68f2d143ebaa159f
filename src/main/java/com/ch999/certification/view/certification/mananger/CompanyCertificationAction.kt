/*
 * Builds the company certification flow: each step title gets an info-collection fragment, except
 * one phone-verification step and the final completion step.
 */
package com.ch999.certification.view.certification.mananger

import androidx.fragment.app.Fragment

import com.ch999.certification.R
import com.ch999.certification.adapter.StepsAdapter
import com.ch999.certification.view.certification.personal.InfoCollectionFragment
import com.ch999.certification.view.certification.personal.PhoneVerificationFragment
import com.ch999.certification.view.certification.personal.VerificationCompletionFragment

class CompanyCertificationAction :BaseCertificationAction() {

    override val titleId: Int
        get() = R.array.companyStepsTitles

    override fun initCertificationMap(): MutableMap<String, Fragment> {
        return mutableMapOf<String, Fragment>().apply {
            // Example with five titles: index 4 gets the completion fragment, index 2 (lastIndex -
            // 2) gets phone verification, and 0, 1 and 3 get info collection. With fewer than
            // three titles, lastIndex - 2 is negative, so there is no phone step.
            stepsTitles.forEachIndexed { index, _ ->
                put(stepsTitles[index], if (index == stepsTitles.lastIndex) {
                    VerificationCompletionFragment.newInstance(CertificationManager.COMPANY_TYPE)
                } else if (index == stepsTitles.lastIndex - 2) {
                    PhoneVerificationFragment.newInstance(
                        CertificationManager.COMPANY_TYPE,
                        index
                    )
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

    override fun initStepsAdapter(): StepsAdapter {
        // The adapter reads the same list that BaseCertificationAction updates when the step
        // advances.
        return StepsAdapter(stepsDataList)
    }

}
