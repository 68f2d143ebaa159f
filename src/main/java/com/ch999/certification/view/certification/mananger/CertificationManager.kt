/*
 * Picks one concrete certification flow from the reset flag and the type code, and forwards every
 * ICertification call to it, so callers use one object whatever the flow.
 */
package com.ch999.certification.view.certification.mananger

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 认证model，负责记录什么步骤对应加载什么fragment,以及对应的标题
 */
class CertificationManager constructor(
    var certificationType: Int,
    var reset: Boolean = false
) : ICertification {

    companion object {
        /**
         * 个人类型
         */
        const val PERSONAL_TYPE = 3

        /**
         * 企业类型
         */
        const val COMPANY_TYPE = 2
    }

    /**
     * Resolved once on first use: reset wins over the type, and later changes to certificationType
     * or reset do not switch flows. An unknown type gives null, so init and nextPage do nothing.
     */
    private val certificationAction by lazy {
        if (reset) {
            ResetCertification()
        } else {
            when (certificationType) {
                PERSONAL_TYPE -> {
                    PersonalCertificationAction()
                }
                COMPANY_TYPE -> {
                    CompanyCertificationAction()
                }
                else -> null
            }
        }
    }

    override fun init(
        setpsRv: RecyclerView,
        layoutId: Int,
        supportFragmentManager: FragmentManager
    ) {
        certificationAction?.init(setpsRv, layoutId, supportFragmentManager)
    }

    override fun nextPage(supportFragmentManager: FragmentManager) {
        certificationAction?.nextPage(supportFragmentManager)
    }

    /**
     * Without a flow these report 0 steps, index -1 and a null title.
     */
    override val pageSize: Int get() = certificationAction?.pageSize ?: 0

    fun getCurrentTitle(): String? =
            certificationAction?.currentTile

    fun getCurrentIndex(): Int = certificationAction?.currentIndex ?: -1

    override fun getCurrentFragment(): Fragment? = certificationAction?.getCurrentFragment()
}
