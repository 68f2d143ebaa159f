/*
 * Registers 47 groups of routes with Routers. Each group creates one ExtraTypes, sets its transfer
 * to null, may declare int or boolean extra names, and then passes that same object to one or more
 * Routers.map calls. Many groups register several aliases for one Activity class, such as a bare
 * name, a slash path and a full web address, so those aliases share a single ExtraTypes instance.
 * Extra names are written as one comma-separated string and split into an array, so
 * "id,position,stateCode" gives three names. The method only makes registrations in sequence and
 * returns nothing.
 */
package com.github.mzule.activityrouter.router;

import com.ch999.bidlib.base.view.activity.AnnouncementActivity;
import com.ch999.bidlib.base.view.activity.AuctionDetailsActivity;
import com.ch999.bidlib.base.view.activity.AuctionHistoryListActivity;
import com.ch999.bidlib.base.view.activity.AuctionListActivity;
import com.ch999.bidlib.base.view.activity.BankCardListActivity;
import com.ch999.bidlib.base.view.activity.BankCardWithDrawActivity;
import com.ch999.bidlib.base.view.activity.BidAboutUsActivity;
import com.ch999.bidlib.base.view.activity.BidAccountManagerActivity;
import com.ch999.bidlib.base.view.activity.BidCaptureActivity;
import com.ch999.bidlib.base.view.activity.BidCartInfoActivity;
import com.ch999.bidlib.base.view.activity.BidFastMessageActivity;
import com.ch999.bidlib.base.view.activity.BidMainActivity;
import com.ch999.bidlib.base.view.activity.BidMyOrderActivity;
import com.ch999.bidlib.base.view.activity.BidPayMentActivity;
import com.ch999.bidlib.base.view.activity.BidSettingActivity;
import com.ch999.bidlib.base.view.activity.BuyerDefaultActivity;
import com.ch999.bidlib.base.view.activity.CertificationActivity;
import com.ch999.bidlib.base.view.activity.CheckOldPhoneActivity;
import com.ch999.bidlib.base.view.activity.DefaultDetailActivity;
import com.ch999.bidlib.base.view.activity.ForgetPasswordActivity;
import com.ch999.bidlib.base.view.activity.LoginActivity;
import com.ch999.bidlib.base.view.activity.MoneyOperateRecordActivity;
import com.ch999.bidlib.base.view.activity.MyBidActivity;
import com.ch999.bidlib.base.view.activity.NewAccountDetailActivity;
import com.ch999.bidlib.base.view.activity.NewRechargeActivity;
import com.ch999.bidlib.base.view.activity.OderLogisticsActivity;
import com.ch999.bidlib.base.view.activity.OderStateActivity;
import com.ch999.bidlib.base.view.activity.OrderDetailActivity;
import com.ch999.bidlib.base.view.activity.PayPasswordResetActivity;
import com.ch999.bidlib.base.view.activity.PayPasswordSetupActivity;
import com.ch999.bidlib.base.view.activity.PersonMoneyActivity;
import com.ch999.bidlib.base.view.activity.PhoneChangeActivity;
import com.ch999.bidlib.base.view.activity.ProblemFeedbackActivity;
import com.ch999.bidlib.base.view.activity.ReceiveAddressEditActivity;
import com.ch999.bidlib.base.view.activity.ReceiveAddressSelectAndEditActivity;
import com.ch999.bidlib.base.view.activity.RecycleReceiptActivity;
import com.ch999.bidlib.base.view.activity.RefunApplyActivity;
import com.ch999.bidlib.base.view.activity.RefunReasonActivity;
import com.ch999.bidlib.base.view.activity.RefundActivity;
import com.ch999.bidlib.base.view.activity.RefundDeliveryActivity;
import com.ch999.bidlib.base.view.activity.RefundLogActivity;
import com.ch999.bidlib.base.view.activity.RefundResultActivity;
import com.ch999.bidlib.base.view.activity.ReplacePhoneInstructionActivity;
import com.ch999.bidlib.base.view.activity.ResetPasswordActivity;
import com.ch999.bidlib.base.view.activity.SecuritySettingActivity;
import com.ch999.bidlib.base.view.activity.SignAgreementActivity;
import com.ch999.bidlib.base.view.activity.SignatureActivity;

public final class RouterMapping_bidlib {
    public static final void map() {
        // Both patterns below get this one ExtraTypes object, so the bare name and the full web
        // address reach BuyerDefaultActivity with the same extra settings.
        ExtraTypes extraTypes0 = new ExtraTypes();
        extraTypes0.setTransfer(null);
        Routers.map("buyer_default_bid", BuyerDefaultActivity.class, null, extraTypes0);
        Routers.map("https://m.9ji.com/app/violation", BuyerDefaultActivity.class, null, extraTypes0);

        ExtraTypes extraTypes1 = new ExtraTypes();
        extraTypes1.setTransfer(null);
        Routers.map("bid_charge_money", NewRechargeActivity.class, null, extraTypes1);

        ExtraTypes extraTypes2 = new ExtraTypes();
        extraTypes2.setTransfer(null);
        // Only a full web address is registered for ReceiveAddressSelectAndEditActivity, with no
        // short-name alias.
        Routers.map("https://m.shop.example/app/user/getAddress", ReceiveAddressSelectAndEditActivity.class, null, extraTypes2);

        ExtraTypes extraTypes3 = new ExtraTypes();
        extraTypes3.setTransfer(null);
        // Three aliases for PersonMoneyActivity share extraTypes3, which declares no typed names,
        // so all three register identically.
        Routers.map("bid_money_bag", PersonMoneyActivity.class, null, extraTypes3);
        Routers.map("app_money", PersonMoneyActivity.class, null, extraTypes3);
        Routers.map("app/balanceManagement", PersonMoneyActivity.class, null, extraTypes3);

        ExtraTypes extraTypes4 = new ExtraTypes();
        extraTypes4.setTransfer(null);
        // Calling split(",") on a string with no comma returns a one-element array, so batchFlag
        // is the only int name for both auction list routes.
        extraTypes4.setIntExtra("batchFlag".split(","));
        Routers.map("bid_list", AuctionListActivity.class, null, extraTypes4);
        Routers.map("app_batch", AuctionListActivity.class, null, extraTypes4);

        ExtraTypes extraTypes5 = new ExtraTypes();
        extraTypes5.setTransfer(null);
        // The ':type' segment is written as a named placeholder, not literal text, and extraTypes5
        // declares no int or boolean names, so type appears in neither list.
        Routers.map("bid_money_record/:type", MoneyOperateRecordActivity.class, null, extraTypes5);

        ExtraTypes extraTypes6 = new ExtraTypes();
        extraTypes6.setTransfer(null);
        Routers.map("announcement_bid", AnnouncementActivity.class, null, extraTypes6);
        Routers.map("https://m.9ji.com/app/app_article", AnnouncementActivity.class, null, extraTypes6);

        ExtraTypes extraTypes7 = new ExtraTypes();
        extraTypes7.setTransfer(null);
        // refundId is declared as an int name.
        extraTypes7.setIntExtra("refundId".split(","));
        // "isEdit,isReapply" splits into two boolean names, so this group declares three typed
        // names in total across both lists.
        extraTypes7.setBooleanExtra("isEdit,isReapply".split(","));
        Routers.map("app/native/refund_reason", RefunReasonActivity.class, null, extraTypes7);
        Routers.map("refun_reason", RefunReasonActivity.class, null, extraTypes7);

        ExtraTypes extraTypes8 = new ExtraTypes();
        extraTypes8.setTransfer(null);
        Routers.map("refund_result_bid", RefundResultActivity.class, null, extraTypes8);

        ExtraTypes extraTypes9 = new ExtraTypes();
        extraTypes9.setTransfer(null);
        Routers.map("app_moneypay", SecuritySettingActivity.class, null, extraTypes9);
        Routers.map("https://m.9ji.com/app/security", SecuritySettingActivity.class, null, extraTypes9);

        ExtraTypes extraTypes10 = new ExtraTypes();
        extraTypes10.setTransfer(null);
        // Three patterns point to OrderDetailActivity: a bare name, a slash path and a versioned
        // full web address, all sharing extraTypes10.
        Routers.map("order_detail", OrderDetailActivity.class, null, extraTypes10);
        Routers.map("app/native/orders", OrderDetailActivity.class, null, extraTypes10);
        Routers.map("https://m.9ji.com/app/order/getOrderDetail/v1", OrderDetailActivity.class, null, extraTypes10);

        ExtraTypes extraTypes11 = new ExtraTypes();
        extraTypes11.setTransfer(null);
        Routers.map("bid_setting", BidSettingActivity.class, null, extraTypes11);

        ExtraTypes extraTypes12 = new ExtraTypes();
        extraTypes12.setTransfer(null);
        Routers.map("my_bid", MyBidActivity.class, null, extraTypes12);
        Routers.map("https://m.9ji.com/app/app_myauction", MyBidActivity.class, null, extraTypes12);

        ExtraTypes extraTypes13 = new ExtraTypes();
        extraTypes13.setTransfer(null);
        Routers.map("forget_password", ForgetPasswordActivity.class, null, extraTypes13);

        ExtraTypes extraTypes14 = new ExtraTypes();
        extraTypes14.setTransfer(null);
        // type is declared as an int name for both order-list patterns, unlike
        // bid_money_record/:type above, where the same name is a placeholder with no declaration.
        extraTypes14.setIntExtra("type".split(","));
        Routers.map("app_myOrder", BidMyOrderActivity.class, null, extraTypes14);
        Routers.map("app/order/getPageOrderList", BidMyOrderActivity.class, null, extraTypes14);

        ExtraTypes extraTypes15 = new ExtraTypes();
        extraTypes15.setTransfer(null);
        Routers.map("refun_apply", RefunApplyActivity.class, null, extraTypes15);
        // This alias adds '?:subId' after the path, a placeholder that the bare refun_apply name
        // lacks, although both share extraTypes15.
        Routers.map("app/refund/apply?:subId", RefunApplyActivity.class, null, extraTypes15);

        ExtraTypes extraTypes16 = new ExtraTypes();
        extraTypes16.setTransfer(null);
        Routers.map("bid_order_state", OderStateActivity.class, null, extraTypes16);

        ExtraTypes extraTypes17 = new ExtraTypes();
        extraTypes17.setTransfer(null);
        Routers.map("https://m.shop.example/app/member/edit/password", ResetPasswordActivity.class, null, extraTypes17);

        ExtraTypes extraTypes18 = new ExtraTypes();
        extraTypes18.setTransfer(null);
        Routers.map("bid_payment", BidPayMentActivity.class, null, extraTypes18);

        ExtraTypes extraTypes19 = new ExtraTypes();
        extraTypes19.setTransfer(null);
        // backHome is declared as a boolean name for the login route only.
        extraTypes19.setBooleanExtra("backHome".split(","));
        Routers.map("bid_login", LoginActivity.class, null, extraTypes19);

        ExtraTypes extraTypes20 = new ExtraTypes();
        extraTypes20.setTransfer(null);
        Routers.map("bid_receiveAddress", ReceiveAddressEditActivity.class, null, extraTypes20);
        // The second alias is a full web address on a different host from most others in this
        // method, and it shares the same empty ExtraTypes.
        Routers.map("https://huishou.9ji.com/app_address", ReceiveAddressEditActivity.class, null, extraTypes20);

        ExtraTypes extraTypes21 = new ExtraTypes();
        extraTypes21.setTransfer(null);
        // jumpType is declared as an int here. The personal certification route in
        // RouterMapping_cetification also declares jumpType as an int, alongside memberType.
        extraTypes21.setIntExtra("jumpType".split(","));
        Routers.map("bid_certification", CertificationActivity.class, null, extraTypes21);
        Routers.map("https://m.9ji.com/app/UserRealName", CertificationActivity.class, null, extraTypes21);

        ExtraTypes extraTypes22 = new ExtraTypes();
        extraTypes22.setTransfer(null);
        Routers.map("bid_recycleReceipt", RecycleReceiptActivity.class, null, extraTypes22);

        ExtraTypes extraTypes23 = new ExtraTypes();
        extraTypes23.setTransfer(null);
        // requestResult is the only boolean name on the capture route.
        extraTypes23.setBooleanExtra("requestResult".split(","));
        Routers.map("bid_capture", BidCaptureActivity.class, null, extraTypes23);

        ExtraTypes extraTypes24 = new ExtraTypes();
        extraTypes24.setTransfer(null);
        // One boolean name is declared and shared by both account-detail paths below.
        extraTypes24.setBooleanExtra("isAllinpay".split(","));
        Routers.map("app/account/jiuji/detail/v1", NewAccountDetailActivity.class, null, extraTypes24);
        Routers.map("app/native/allinpay/accountDetail", NewAccountDetailActivity.class, null, extraTypes24);

        ExtraTypes extraTypes25 = new ExtraTypes();
        extraTypes25.setTransfer(null);
        // The bare host address with no path is mapped to BidMainActivity, next to the bid_main
        // name.
        Routers.map("bid_main", BidMainActivity.class, null, extraTypes25);
        Routers.map("https://m.9ji.com", BidMainActivity.class, null, extraTypes25);

        ExtraTypes extraTypes26 = new ExtraTypes();
        extraTypes26.setTransfer(null);
        // status is declared as an int for all three refund aliases that follow.
        extraTypes26.setIntExtra("status".split(","));
        Routers.map("refund_bid", RefundActivity.class, null, extraTypes26);
        Routers.map("app_tuikuan", RefundActivity.class, null, extraTypes26);
        Routers.map("app/refund/page/v1", RefundActivity.class, null, extraTypes26);

        ExtraTypes extraTypes27 = new ExtraTypes();
        extraTypes27.setTransfer(null);
        // The order and refund logistics paths both lead to OderLogisticsActivity. extraTypes27
        // declares no typed names, so the three patterns differ only in their text.
        Routers.map("app_logistics", OderLogisticsActivity.class, null, extraTypes27);
        Routers.map("app/order/logistics", OderLogisticsActivity.class, null, extraTypes27);
        Routers.map("app/refund/logistics", OderLogisticsActivity.class, null, extraTypes27);

        ExtraTypes extraTypes28 = new ExtraTypes();
        extraTypes28.setTransfer(null);
        // viewType is declared as an int for both bank card list paths.
        extraTypes28.setIntExtra("viewType".split(","));
        Routers.map("app/bankCard/getBankCardList", BankCardListActivity.class, null, extraTypes28);
        Routers.map("app/native/allinpayBankList", BankCardListActivity.class, null, extraTypes28);

        ExtraTypes extraTypes29 = new ExtraTypes();
        extraTypes29.setTransfer(null);
        Routers.map("bid_default_detail", DefaultDetailActivity.class, null, extraTypes29);
        Routers.map("https://m.9ji.com/app/violation/detail", DefaultDetailActivity.class, null, extraTypes29);

        ExtraTypes extraTypes30 = new ExtraTypes();
        extraTypes30.setTransfer(null);
        // The single boolean name extra_is_forgot_password is kept exactly as written, in snake
        // case unlike the camelCase names elsewhere.
        extraTypes30.setBooleanExtra("extra_is_forgot_password".split(","));
        Routers.map("app/pay_password_setup", PayPasswordSetupActivity.class, null, extraTypes30);

        ExtraTypes extraTypes31 = new ExtraTypes();
        extraTypes31.setTransfer(null);
        Routers.map("phone_change", PhoneChangeActivity.class, null, extraTypes31);
        // A bare name and a slash path share extraTypes31 for PhoneChangeActivity.
        Routers.map("app/member/edit/loginPhoneNumber", PhoneChangeActivity.class, null, extraTypes31);

        ExtraTypes extraTypes32 = new ExtraTypes();
        extraTypes32.setTransfer(null);
        Routers.map("app/native/modifyPhoneInstruction", ReplacePhoneInstructionActivity.class, null, extraTypes32);

        ExtraTypes extraTypes33 = new ExtraTypes();
        extraTypes33.setTransfer(null);
        Routers.map("app_cartInfo", BidCartInfoActivity.class, null, extraTypes33);

        ExtraTypes extraTypes34 = new ExtraTypes();
        extraTypes34.setTransfer(null);
        Routers.map("refund_delivery", RefundDeliveryActivity.class, null, extraTypes34);
        Routers.map("app/refund/sendGoods", RefundDeliveryActivity.class, null, extraTypes34);

        ExtraTypes extraTypes35 = new ExtraTypes();
        extraTypes35.setTransfer(null);
        // batchFlag is declared as an int again, matching the auction list routes above, so both
        // kinds of list route declare the name the same way.
        extraTypes35.setIntExtra("batchFlag".split(","));
        Routers.map("app/auction_history_list", AuctionHistoryListActivity.class, null, extraTypes35);

        ExtraTypes extraTypes36 = new ExtraTypes();
        extraTypes36.setTransfer(null);
        Routers.map("app/native/refund_log", RefundLogActivity.class, null, extraTypes36);

        // From here through extraTypes44, each group binds one pattern and declares no typed
        // names.
        ExtraTypes extraTypes37 = new ExtraTypes();
        extraTypes37.setTransfer(null);
        Routers.map("bid_sign_agreement", SignAgreementActivity.class, null, extraTypes37);

        ExtraTypes extraTypes38 = new ExtraTypes();
        extraTypes38.setTransfer(null);
        Routers.map("app/bid_fast_message", BidFastMessageActivity.class, null, extraTypes38);

        ExtraTypes extraTypes39 = new ExtraTypes();
        extraTypes39.setTransfer(null);
        Routers.map("app/pay_password_reset", PayPasswordResetActivity.class, null, extraTypes39);

        ExtraTypes extraTypes40 = new ExtraTypes();
        extraTypes40.setTransfer(null);
        Routers.map("bid_signature", SignatureActivity.class, null, extraTypes40);

        ExtraTypes extraTypes41 = new ExtraTypes();
        extraTypes41.setTransfer(null);
        Routers.map("app/setting/accountSafe", BidAccountManagerActivity.class, null, extraTypes41);

        ExtraTypes extraTypes42 = new ExtraTypes();
        extraTypes42.setTransfer(null);
        Routers.map("app/native/allinpayBalanceWithdrawal", BankCardWithDrawActivity.class, null, extraTypes42);

        ExtraTypes extraTypes43 = new ExtraTypes();
        extraTypes43.setTransfer(null);
        // This route is registered only under a full web address.
        Routers.map("https://m.mall.example/app/member/check/oldPhone", CheckOldPhoneActivity.class, null, extraTypes43);

        ExtraTypes extraTypes44 = new ExtraTypes();
        extraTypes44.setTransfer(null);
        Routers.map("app/setting/aboutJiuXunApp", BidAboutUsActivity.class, null, extraTypes44);

        ExtraTypes extraTypes45 = new ExtraTypes();
        extraTypes45.setTransfer(null);
        // needJump is a boolean name shared by three feedback aliases, one of which is a full web
        // address.
        extraTypes45.setBooleanExtra("needJump".split(","));
        Routers.map("problem_bid", ProblemFeedbackActivity.class, null, extraTypes45);
        Routers.map("app_question", ProblemFeedbackActivity.class, null, extraTypes45);
        Routers.map("https://m.shop.example/app/feedback", ProblemFeedbackActivity.class, null, extraTypes45);

        ExtraTypes extraTypes46 = new ExtraTypes();
        extraTypes46.setTransfer(null);
        // "id,position,stateCode".split(",") gives three names, all declared as int. The four
        // patterns below, from bare names to slash paths, share them.
        extraTypes46.setIntExtra("id,position,stateCode".split(","));
        Routers.map("bid_detail", AuctionDetailsActivity.class, null, extraTypes46);
        Routers.map("bid_onePriceDetail", AuctionDetailsActivity.class, null, extraTypes46);
        // This path starts with cloudapi_nc rather than app, yet it is registered exactly like the
        // other aliases for AuctionDetailsActivity.
        Routers.map("cloudapi_nc/paimai/api/getProductDetailPage/v1", AuctionDetailsActivity.class, null, extraTypes46);
        Routers.map("app/native/productDetails", AuctionDetailsActivity.class, null, extraTypes46);

    }

}
