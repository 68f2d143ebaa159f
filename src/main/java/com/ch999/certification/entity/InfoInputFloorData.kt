/*
 * Holds one input row's label, hint, entered text and display flags. Only isTop and itemType have
 * defaults, so callers must pass every other field, even if null.
 */
package com.ch999.certification.entity

data class InfoInputFloorData(
    var title: String?,
    var mark: Boolean?,
    var hint: String?,
    var next: Boolean?,
    var input: String?,
    var enable: Boolean?,
    var isBottom: Boolean?,
    var isTop: Boolean = false,
    override val itemType: Int = CertificationFloorData.FLOOR_TYPE_INPUT,
) : CertificationFloorData
