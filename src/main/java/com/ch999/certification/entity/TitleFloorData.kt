/*
 * Holds one heading row whose only content is its title; itemType defaults to the title floor
 * kind.
 */
package com.ch999.certification.entity

data class TitleFloorData(
    val title: String?,
    override val itemType: Int = CertificationFloorData.FLOOR_TYPE_TITLE
) : CertificationFloorData
