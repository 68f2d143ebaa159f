/*
 * Marks the rows of a multi-type list: each implementation reports through itemType one of the
 * four floor kinds declared below.
 */
package com.ch999.certification.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

interface CertificationFloorData : MultiItemEntity {
    companion object {
        const val FLOOR_TYPE_DOCUMENTS = 0x00
        const val FLOOR_TYPE_INPUT = 0x01
        const val FLOOR_TYPE_LINK = 0x02
        const val FLOOR_TYPE_TITLE = 0x03
    }
}
