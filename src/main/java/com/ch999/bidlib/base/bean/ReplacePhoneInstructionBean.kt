/*
 * Pairs a nullable title with nullable content as one instruction item.
 */
package com.ch999.bidlib.base.bean

data class ReplacePhoneInstructionBean(val title: String?, val content: String?)
