/*
 * Pairs a buyer flag with a user key that may be null.
 */
package com.ch999.bidlib.base.bean

data class UserBuyerInfoData(val isBuyer:Boolean,val userkey:String?){
}
