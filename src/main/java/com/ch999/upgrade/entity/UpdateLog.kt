/*
 * A serializable wrapper around a mutable list of UpdateLogBean records.
 */
package com.ch999.upgrade.entity

import java.io.Serializable

data class UpdateLog(var list: ArrayList<UpdateLogBean>) : Serializable
