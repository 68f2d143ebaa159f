/*
 * Holds a step's name and its completed and in-progress flags; unlike the floor rows, it has no
 * itemType.
 */
package com.ch999.certification.entity

data class StepsInfoEntity(
    var isCompletion: Boolean?,
    var inProgress: Boolean?,
    var stepsName: String?
)
