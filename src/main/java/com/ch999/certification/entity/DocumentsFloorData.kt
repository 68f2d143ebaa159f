/*
 * Holds one document-photo row with a local Uri, a remote resource URL and a title; itemType
 * defaults to the documents floor kind.
 */
package com.ch999.certification.entity

import android.net.Uri

data class DocumentsFloorData(
    var localUri: Uri?,
    var ntResourceUrl: String?,
    var title: String?,
    var photoType: Int = -1,
    override val itemType: Int = CertificationFloorData.FLOOR_TYPE_DOCUMENTS,
) : CertificationFloorData {
    /**
     * Neither constant equals photoType's default of -1.
     */
    companion object {
        const val FRONT_OF_ID_CARD = 0x01
        const val BUSINESS_LICENSE = 0x03
    }
}
