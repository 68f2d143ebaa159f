/*
 * Holds one link row's title, linke value and icon resource; the icon defaults to a mipmap from
 * this module's R.
 */
package com.ch999.certification.entity

import com.ch999.certification.R

data class LinkFloorData(
    var title: String?,
    var linke: String?,
    var icon: Int? = R.mipmap.bid_order_right,
    override val itemType: Int = CertificationFloorData.FLOOR_TYPE_LINK,
) : CertificationFloorData
