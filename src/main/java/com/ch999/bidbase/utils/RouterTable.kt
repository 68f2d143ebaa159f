/*
 * Route strings used as targets for page routing. Most are relative app paths; `RESET_PWD` alone
 * holds a full web address.
 */
package com.ch999.bidbase.utils

object RouterTable {
    /**
     * `SIGN_ERROR` uses an error prefix instead of the app prefix the other routes share.
     */
    const val SIGN_ERROR = "error/undefined"

    const val MODIFY_PHONE_INSTRUCTION = "app/native/modifyPhoneInstruction"

    const val ORDER_DETAIL = "app/native/orders"

    const val SIGN_COMPLETE = "app/native/sign/complete"

    const val PERSONAL_CERTIFICATION = "app/personalCertification"

    const val PRODUCT_DETAIL = "app/native/productDetails"

    /**
     * `REFUND_LOG` and `ORDER_REFUND` are both native refund pages.
     */
    const val REFUND_LOG = "app/native/refund_log"
    const val ORDER_REFUND = "app/native/refund_reason"

    const val RECHAGE_RESULT = "app/rechargeResult"

    const val RESET_PWD = "https://m.shopsite.example/app/member/edit/password"

    const val PAY_PASSWORD_SETUP = "app/pay_password_setup"

    const val PAY_PASSWORD_RESET = "app/pay_password_reset"

    const val FAST_MESSAGE = "app/bid_fast_message"


    /**
     * The `ALLIN_PAY` group covers balance, recharge, recharge info, bank cards, account detail
     * and withdrawal pages.
     */
    const val ALLIN_PAY_BALANCE = "app/native/allinpayBalance"

    const val ALLIN_PAY_RECHARGE = "app/native/allinpayBalanceRecharge"
    const val ALLIN_PAY_BANK_CARD = "app/native/allinpayBankList"

    const val ALLIN_PAY_RECHARGE_INFO = "app/native/allinpayRechargeInfo"



    const val ALLINPAY_ACCOUNT_DETAIL = "app/native/allinpay/accountDetail"


    const val ALLIN_PAY_WITHDRAWAL = "app/native/allinpayBalanceWithdrawal"


    const val AUCTION_HISTORY_LIST = "app/auction_history_list"
}
