/*
 * Builds the personal certification flow, which starts with phone verification, collects
 * information in the middle steps and ends on a completion page.
 */
package com.ch999.certification.view.certification.mananger

import androidx.fragment.app.Fragment

import com.ch999.certification.R
import com.ch999.certification.adapter.StepsAdapter
import com.ch999.certification.view.certification.personal.InfoCollectionFragment
import com.ch999.certification.view.certification.personal.PhoneVerificationFragment
import com.ch999.certification.view.certification.personal.VerificationCompletionFragment

class PersonalCertificationAction : BaseCertificationAction() {
    override val titleId: Int get() = R.array.personalStepsTitles

    override fun initCertificationMap(): MutableMap<String, Fragment> {
        //记录一套个人认证的流程
        return mutableMapOf<String, Fragment>().apply {
            // Indexing 0 directly requires the title array to hold at least one entry.
            put(
                stepsTitles[0],
                PhoneVerificationFragment.newInstance(CertificationManager.PERSONAL_TYPE, 0)
            )
            // Example with four titles: 0 is phone, 1 and 2 are info collection, 3 is completion.
            // With two titles, index 1 is both the first looped index and lastIndex, so it becomes
            // completion. With one title the loop is skipped and there is no completion step.
            for (i in 1 until stepsTitles.size) {
                put(stepsTitles[i], if (i == stepsTitles.lastIndex) {
                    VerificationCompletionFragment.newInstance(CertificationManager.PERSONAL_TYPE)
                } else {
                    InfoCollectionFragment.createInfoFragment(
                        stepsTitles.getOrNull(i) ?: "",
                        CertificationManager.PERSONAL_TYPE,
                        i
                    )
                })
            }
        }
    }

    override fun initStepsAdapter(): StepsAdapter {
        return StepsAdapter(stepsDataList)
    }
}
