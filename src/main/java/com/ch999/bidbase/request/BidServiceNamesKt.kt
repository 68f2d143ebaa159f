/*
 * Chainable extensions on GenericRequest that return the same request. One sets the xservicename
 * header, using paimai when no name is given. The other attaches a progress dialog built on the
 * current top activity.
 */
@file:JvmName("BidServiceNamesKt")

package com.ch999.bidbase.request

import com.blankj.utilcode.util.ActivityUtils
import com.ch999.View.MDProgressDialog
import com.ch999.lib.jiujihttp.request.GenericRequest

fun <T> GenericRequest<T>.serviceName(serviceName: String? = null): GenericRequest<T> = apply { header("xservicename", serviceName ?: BidServiceNames.BID_PAIMAI) }

fun <T> GenericRequest<T>.setloading(): GenericRequest<T> = apply { loading(MDProgressDialog(ActivityUtils.getTopActivity())) }
