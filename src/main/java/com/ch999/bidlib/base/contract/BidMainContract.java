/*
 * Groups, as nested interfaces, the presenter and view contracts for the bidding module's screens
 * in a model-view-presenter split. Each presenter declares the requests a screen can start, most
 * of them taking an Android Context. Its paired view declares the callbacks that hand typed result
 * beans or error text back. Most presenters extend BasePresenter typed with their view, and most
 * views extend BaseView; the pairs that do not declare their own loading, failure or detach hooks
 * instead. Paged list screens share a refresh, load-more and load-more-enabled trio, while the
 * newer pairs report both outcomes through one callback with a success flag, data and message.
 */
package com.ch999.bidlib.base.contract;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.ch999.View.MDProgressDialog;
import com.ch999.bidbase.contract.base.BasePresenter;
import com.ch999.bidbase.contract.base.BaseView;
import com.ch999.bidbase.data.ComprehensiveScreeningFiledBean;
import com.ch999.bidbase.data.NewBrandBean;
import com.ch999.bidlib.base.bean.AddrData;
import com.ch999.bidlib.base.bean.AddressBean;
import com.ch999.bidlib.base.bean.AmountBean;
import com.ch999.bidlib.base.bean.AuctionBean;
import com.ch999.bidlib.base.bean.AuctionHallBean;
import com.ch999.bidlib.base.bean.AuctionPriceRankBean;
import com.ch999.bidlib.base.bean.BankCardInfo;
import com.ch999.bidlib.base.bean.BidAddressBean;
import com.ch999.bidlib.base.bean.BidBankBean;
import com.ch999.bidlib.base.bean.BidBankCardBean;
import com.ch999.bidlib.base.bean.ButtonsBean;
import com.ch999.bidlib.base.bean.BuyerDefaultBean;
import com.ch999.bidlib.base.bean.FileUploadResultBean;
import com.ch999.bidlib.base.bean.HomeFloorBean;
import com.ch999.bidlib.base.bean.HomeOnePriceBean;
import com.ch999.bidlib.base.bean.HomePushMsgBean;
import com.ch999.bidlib.base.bean.JavaPagingData;
import com.ch999.bidlib.base.bean.MainMessageData;
import com.ch999.bidlib.base.bean.MessageBean;
import com.ch999.bidlib.base.bean.MyOrderBean;
import com.ch999.bidlib.base.bean.MyRefundOrderBeanNew;
import com.ch999.bidlib.base.bean.MyRefundOrderDetailBean;
import com.ch999.bidlib.base.bean.NewBalanceInfo;
import com.ch999.bidlib.base.bean.NewOrderDetailBean;
import com.ch999.bidlib.base.bean.NoticeBean;
import com.ch999.bidlib.base.bean.OrderDetailLogBean;
import com.ch999.bidlib.base.bean.OrderLogisticsBean;
import com.ch999.bidlib.base.bean.PayOrderResultBean;
import com.ch999.bidlib.base.bean.PaymentInfoBean;
import com.ch999.bidlib.base.bean.ProtocolBean;
import com.ch999.bidlib.base.bean.ProtocolDetailBean;
import com.ch999.bidlib.base.bean.RechargeBankCardBean;
import com.ch999.bidlib.base.bean.RechargeTypesBean;
import com.ch999.bidlib.base.bean.RefrundReasonTagBean;
import com.ch999.bidlib.base.bean.SettingUserInfoBean;
import com.ch999.bidlib.base.bean.StreetData;
import com.ch999.bidlib.base.bean.StreetDataForLoc;
import com.ch999.bidlib.base.bean.UserBuyerInfoData;
import com.ch999.bidlib.base.bean.UserCenterBean;
import com.ch999.bidlib.base.control.UpdatePayPasswordBody;
import com.ch999.commonModel.CitySelData;
import com.ch999.upload.library.JiujiUpload;
import com.dorvarex.imagewalllib.bean.FileCallBackData;

import java.io.File;
import java.util.List;

/**
 * Has no members of its own and only namespaces the nested pairs, so code refers to them as
 * BidMainContract.IBidMainView and so on.
 */
public interface BidMainContract {

    /**
     * BasePresenter's type parameter binds this presenter to IBidMainView; its one request takes
     * no arguments, and the only callback declared for the pair delivers a MainMessageData.
     */
    interface IBidMainPresenter extends BasePresenter<IBidMainView> {

        void refreshUserData();

    }

    interface IBidMainView extends BaseView {
        void refreshMessageCount(MainMessageData messageData);
    }

    interface IMyBidFragPresenter extends BasePresenter<IMyBidFragView> {

        /**
         * Filters by a status string and asks for a single page; the page is a plain int, so the
         * caller tracks which page comes next.
         */
        void requestMyBatchList(Context context, String status, int page);

    }

    interface IMyBidFragView extends BaseView {
        /**
         * refreshData and loadMoreData take the same AuctionHallBean, giving the view separate
         * entry points for replacing and appending its list; loadMoreEnable is a query the view
         * answers, not a callback.
         */
        void refreshData(AuctionHallBean data);

        void loadMoreData(AuctionHallBean data);

        boolean loadMoreEnable();
    }

    /**
     * Does not extend BasePresenter, so it declares its own detachView; both the rank and detail
     * requests identify the product by auctionProductId and carry pageFrom along.
     */
    interface IBidDetailPresenter {

        void getAuctionPriceRank(Context context, String auctionProductId, String pageFrom);

        void getDetail(Context context, String auctionProductId, String pageFrom);

        /**
         * Price and orderType travel as strings, so any numeric parsing or range check happens
         * outside this signature.
         */
        void submitPrice(Context context, String auctionId, String price, String orderType);

        /**
         * view 层销毁时调用
         */
        void detachView(Context context);
    }

    /**
     * Stands outside BaseView and so supplies its own loading, message and failure hooks;
     * askDetailSuccess receives an untyped Object plus an isReferer flag, so the receiver must
     * cast it.
     */
    interface IBidDetailView {
        void getAuctionPriceRankSucc(AuctionPriceRankBean data);
        void askDetailSuccess(Object o, boolean isReferer);

        void askFail(String errorMessage);

        void showLoading();

        void hideLoading();

        void showMessage(String point);

        void submitPriceSuccess(AmountBean data);

        /**
         * Unlike submitPriceSuccess, which gets a full AmountBean, this callback receives only the
         * margin as a string.
         */
        void offerSuccess(String margin);
    }

    interface IMessagePresenter extends BasePresenter<IMessageView> {
        void getMessageList(Context context, int page);
    }

    interface IMessageView extends BaseView {
        void refreshData(MessageBean data);

        void loadMoreData(MessageBean data);

        boolean loadMoreEnable();
    }

    /**
     * No presenter is declared for this view here; bidOnSucc takes an untyped Object, and
     * callError carries no message at all.
     */
    interface IAuctionListView {
        void bidOnSucc(Object data);

        void callError();

        void getBrandSucc(List<NewBrandBean> list);

        void showFileCrucial(ComprehensiveScreeningFiledBean filedBean);
    }


    interface IAnnouncementPresenter extends BasePresenter<IAnnouncementView> {
        void getNoticeList(Context context, int page);
    }

    interface IAnnouncementView extends BaseView {
        void refreshData(NoticeBean data);

        void loadMoreData(NoticeBean data);

        boolean loadMoreEnable();
    }

    /**
     * Outside BasePresenter, with a single request; the view's askSuccess takes an Object plus an
     * isPush flag, and askFail takes text.
     */
    interface IBidSettingPresenter {


        void getSupport(Context context);
    }

    interface IBidSettingView {


        void askSuccess(Object o, boolean isPush);

        void askFail(String errorMessage);
    }

    interface IBidUserInfoPresenter {

        void getPersonalInfo(Context context);
    }

    interface IBidUserInfoView {
        /**
         * Success arrives with an isLogin flag next to the SettingUserInfoBean, so one callback
         * covers both signed-in and signed-out states.
         */
        void getPersonalInfoSuccess(SettingUserInfoBean data, boolean isLogin);

        void getPersonalInfoFail(String errorMessage);
    }

    /**
     * Payment requests are keyed by payId for loading and by code, payCode and an int type for
     * paying; sendPayCode takes a phone number.
     */
    interface IBidPaymentPresenter extends BasePresenter<IBidPaymentView> {

        void getPayInfo(Context context, String payId);

        void payOrder(Context context, String code, String payCode, int type);

        void sendPayCode(Context context, String phone);

    }

    interface IBidPaymentView extends BaseView {

        void getPaymentSuccess(PaymentInfoBean data);

        void payOrderSuccess(PayOrderResultBean data);

        /**
         * Paying is the only request in this pair with its own failure callback; the others rely
         * on whatever BaseView provides.
         */
        void payOrderFailed(String errorMessage);

        void sendPayCodeSuccess();

    }

    interface IAddBandCardPresenter extends BasePresenter<IAddBandCardView> {

        void getAuctionBankType(Context context);

        void sendBankBindCode(Context context, String phone);

        /**
         * Card number, phone, card type and verification code are all passed as strings, so
         * formatting is left to the caller.
         */
        void addAuctionBank(Context context, String cardNo, String phone, String cardType, String code);

        void getAuctionInfo(Context context);


    }

    interface IAddBandCardView extends BaseView {

        void getBankInfoList(List<BidBankBean> list);

        void getAuctionInfoSuccess(AuctionBean data);

        void sendBankBindCodeSuccess();

        void addActionBankSuccess();

    }

    interface IAccountBoundPresenter extends BasePresenter<IAccountBoundView> {

        void getAuctionInfo(Context context);

        void getAuctionBankList(Context context);

        /**
         * The int type given here comes back unchanged in deleteBankCardSuccess, so the view can
         * tell which kind of binding was removed.
         */
        void deleteBankCard(Context context, int bankId, int type);

    }

    interface IAccountBoundView extends BaseView {

        void getAuctionInfoSuccess(AuctionBean data);

        void getAuctionBankListSuccess(List<BidBankCardBean> list);

        void deleteBankCardSuccess(int type);

    }

    interface IWithdrawCashPresenter extends BasePresenter<IWithdrawCashView> {

        void getAuctionInfo(Context context);

        void getAuctionBankBean(Context context);

        /**
         * Every amount and identifier is a string; cashAmount, price and bond are separate values
         * and are not combined in this signature.
         */
        void auctionRecharge(Context context, String cashAmount, String payCode, String cardId, String code, String price,
                             String bond);

        void sendPayCode(Context context, String code);

    }

    interface IWithdrawCashView extends BaseView {

        void getAuctionInfoSuccess(AuctionBean data);

        void getAuctionBankSuccess(BidBankCardBean data);

        void auctionRechargeSuccess();

        void sendPayCodeSuccess();
    }

    interface IRechargePresenter extends BasePresenter<IRechargeView> {

        void getRechargeCard(Context context);

        void auctionRecharge(Context context, String cardId, int cashRemitterType, String remitterAppId, String code);


        /**
         * The view's success callback receives the same Uri type as this request, which lets it
         * match each FileCallBackData to the file it picked.
         */
        void upLoadFile(Context context, Uri uri);

    }

    interface IRechargeView extends BaseView {

        void getRechargeCardSuccess(RechargeBankCardBean data);

        void rechargeSuccess();

        void upLoadFileSuccess(Uri uri, FileCallBackData data);

    }

    interface IPersonPresenter extends BasePresenter<IPersonView> {

        void getMyCenterInfo(Context context);

        /**
         * Needs an Activity as well as a Context, unlike the other requests in this pair.
         */
        void getAliPayRechargeInfo(Context context, Activity mActivity);

    }

    interface IPersonView extends BaseView {

        void getMyCenterInfoSuccess(UserCenterBean data);

    }

    interface IHomePresenter extends BasePresenter<IHomeView> {

        void getHomeFloorInfo(Context context);

        void getBrand(Context context);

        void getCartCount(Context context);

        /**
         * Takes page and pageSize plus filters (saleManId, productName, brandId, cloudClassId) and
         * sort keys (priceType, priceOrder, numberOrder, attributeOrder), all forwarded in a
         * single call.
         */
        void getHomeOnePriceInfo(Context context, int page, int pageSize, int saleManId, String productName, String brandId,
                                 String cloudClassId, String priceType, String priceOrder, String numberOrder, int attributeOrder);

        void getPushMessageInfo(Context context);

    }

    interface IHomeView extends BaseView {

        void getHomeFloorSuccess(List<HomeFloorBean> list);

        void getHomeOnePriceSuccess(HomeOnePriceBean data);

        /**
         * The one-price listing is the only home request with a dedicated error callback.
         */
        void getHomeOnePriceError(String error);

        void getBrandSuccess(List<NewBrandBean> list);

        void getCartCountSuccess(int cartCount);

        void getPushMessage(HomePushMsgBean data);

    }


    /**
     * Extends the raw BasePresenter with no type argument, and its view does not extend BaseView,
     * so the view is not tied to the presenter through generics.
     */
    interface INewRechargePresenter extends BasePresenter {

        void getRechargeTypes(Context context);

        /**
         * The same easyOrderId string links the payment request to the later success report.
         */
        void aliPay(Context context, String amount, String easyOrderId);

        void reportAliPaySuccess(Context context, String easyOrderId);
    }

    interface INewRechargeView {

        void onGetRechargeTypesResult(boolean isSuccess, List<RechargeTypesBean> data, String msg);

        /**
         * One callback covers both outcomes: the flag says which, status carries an int code and
         * html carries the returned payment page text.
         */
        void onAliPayResult(boolean isSuccess, int status, String html);
    }


    interface INewWithDrawPresenter extends BasePresenter {

        void getBalance(Context context, int type);

        void getBankCardList(Context context);

        /**
         * Here easyOrderId is an int, whereas aliPay takes it as a String.
         */
        void applyWithdraw(Context context, int easyOrderId, String amount, String remark);

    }

    interface INewWithDrawView {

        void onGetBalanceInfo(boolean isSuccess, NewBalanceInfo data, String msg);

        void onGetBankCardListResult(boolean isSuccess, List<BankCardInfo> data, String msg);

        void onWithdrawResult(boolean isSuccess, String msg);

    }

    /**
     * None of these requests take a Context; the tag given to reqeustAddr and the isLocation flag
     * given to reqeustStreet come back unchanged in requesyAddr and requestStreetSucc, so one view
     * can route several concurrent lookups.
     */
    interface IReceiveAddressEditPresenter {

        void getAddress();

        void getOneAddress(String addressId);

        /**
         * Each address field is a separate parameter; addressId as a String and isDefault as a
         * boolean sit beside int cityId and streetId.
         */
        void postAddress(String name, String mobile, String address, int cityId, String addressId, boolean isDefault,
                         int streetId, int type, String remark);

        void reqeustAddr(int id, String tag);

        void reqeustAllCity();

        void reqeustAllStreet(int cityId);

        void reqeustStreet(AddrData addrData, boolean isLocation);
    }

    interface IReceiveAddressEditView {

        void getAddressSucc(BidAddressBean data);

        void getOneAddressSUcc(AddressBean data);

        void postAddressSucc(BidAddressBean data);

        void reqeustAllStreetSucc(List<StreetData> list);

        void requestAllCitySucc(List<CitySelData> list);

        void requestStreetSucc(StreetDataForLoc data, boolean isLocation);

        void requesyAddr(List<AddrData> list, String tag);

        void showToastDilaog(String msg);
    }

    /**
     * All three requests carry the same int type; the view gets a flag and message for the code
     * request and another for the open or close result.
     */
    interface IAutoPayPresenter {

        void closeAutoPay(Context context, int type);

        void openAutoPay(Context context, int type, String code);

        void sendAutoPayCode(Context context, int type);
    }

    interface IAutoPayView {

        void getVerifyCode(boolean isSuccess, String msg);

        void onSetResult(boolean isSuccess, String msg);
    }

    interface IVideoUploadPresenter {

        void uploadVideoFile();
    }

    /**
     * Progress arrives as an int between the upload start and either the error text or the final
     * URL.
     */
    interface IVideoUploadView {

        void onVideoUploadError(String error);

        void onVideoUploadProgress(int progress);

        void onVideoUploadSuc(String url);
    }

    interface IPayPasswordSetupPresenter extends BasePresenter<IPayPasswordSetupView> {

        void requireVerificationCode(Context context, String phoneNumber);

        /**
         * The setup fields travel bundled in one UpdatePayPasswordBody rather than as separate
         * arguments.
         */
        void setupPayPassword(Context context, UpdatePayPasswordBody body);
    }

    interface IPayPasswordSetupView extends BaseView {

        void onRequireVerificationCodeResult(boolean success, String errorMsg);

        void onSetupPayPasswordResult(boolean success, String errorMsg);
    }

    interface IPayPasswordResetPresenter extends BasePresenter<IPayPasswordSetupView> {

        /**
         * Takes phone, new password and verification code as plain strings in a single call.
         */
        void resetPayPassword(Context context, String phoneNumber, String payPassword, String verificationCode);
    }

    interface IPayPasswordResetView extends BaseView {

        void onResetPayPasswordResult(boolean success, String errorMsg);

    }

    interface ISignAgreementPresenter extends BasePresenter<ISignAgreementView>{
        void getProtocolDetail(Context context, String protocolId, String orderNo);
        void sendProtocolSingCode(Context context, String clientPhone);
        //消费者签订合同
        void protocolSign(Context context, String protocolId, String signTime, String signImg, String smsCode);
        /**
         * The signature goes up as a File and the view receives a FileUploadResultBean or a bare
         * failure, while protocolSign takes the image as a String.
         */
        void upLoadSignature(Context context, File cacheFile);


    }

    interface  ISignAgreementView extends BaseView{
        void getProtocolDetail(ProtocolDetailBean data);
        void getCodeSuccess();
        void signAgreementSuccess();

        void upLoadSignatureSucc(FileUploadResultBean resultBean);
        void upLoadSignatureFailed();
    }

    interface IAgreementManagerPresenter extends BasePresenter<IAgreementManagerView>{
        /**
         * The view has the paged trio, but this request carries only an orderId and no page
         * number.
         */
        void getProtocolList(Context context, String orderId);
    }

    interface IAgreementManagerView extends BaseView{
        void refreshData(List<ProtocolBean> list);

        void loadMoreData(List<ProtocolBean> list);

        boolean loadMoreEnable();
    }

    interface IForgetPasswordView extends BaseView{
        void getCodeSuccess();
        void changePasswordSuccess();
    }

    interface IForagePasswordPresenter extends BasePresenter<IForgetPasswordView>{
        void getChangePwdCode(Context context, String phone);
        void changePwd(Context context, String phone, String code, String pwd);
    }

    interface ILoginView extends BaseView{
        void getLoginCodeSuccess();
        /**
         * Besides success callbacks, the login view can be asked to show a code image from a URL.
         */
        void showCodeImage(String imgUrl);
        void loginSuccess();
    }


    interface  ILoginPresenter extends BasePresenter<ILoginView>{
        void getLoginCode(Context context, String phone);
        void dynamicLogin(Context context, String phone, String code);
        void login(Context context, String phone, String pwd);
    }

    interface IMyOrderChildView extends BaseView {
        void refreshData(MyOrderBean data);

        void loadMoreData(MyOrderBean data);
        void loadBuyerInfo(UserBuyerInfoData data);
        boolean loadMoreEnable();

    }
    interface IMyOrderChildPresenter extends BasePresenter<IMyOrderChildView> {

        /**
         * Adds pageSize and a type string to the usual page number; getBuyerInfo fills the
         * separate loadBuyerInfo callback.
         */
        void getMyOrderList(Context context, int page, int pageSize, String type);

        void getBuyerInfo(Context context);
    }

    interface IRefunProductPresenter extends BasePresenter<IRefunProductView> {
        void queryRefundProducts(Context context, String orderNo,String skuId);
        void applyRefund(Context context,String orderId);
        void getRefundReasonTag(Context context);
        void updateRefundInfo(Context context,String orderId);
        /**
         * Takes the JiujiUpload.UploadCallback directly, so upload results go to that callback and
         * not through IRefunProductView.
         */
        void postImg(Uri uri, JiujiUpload.UploadCallback uploadCallback);
    }

    interface IRefunProductView extends BaseView{
        void applySuccess(String msg);
        /**
         * The order number is passed back with the product list so the view knows which order the
         * products belong to.
         */
        void onProductsShow(List<NewOrderDetailBean.ProductInfoListBean> list,String orderNo) ;
        void getReasonTagSuss(RefrundReasonTagBean data);
    }

    interface IRefunApplyPresenter extends BasePresenter<IRefunApplyView> {
        void getMyOrderDetailNew(Context context, String orderID, String key);
    }

    interface IRefunApplyView extends BaseView{
        void refreshDataSuccess(NewOrderDetailBean detailBean);
        /**
         * checkLoadMore sits between refreshDataSuccess and loadMoreDataSuccess, both of which
         * take a full NewOrderDetailBean.
         */
        void checkLoadMore();
        void loadMoreDataSuccess(NewOrderDetailBean detailBean);
    }

    interface IOrderDetailPresenter extends BasePresenter<IOrderDetailView> {
        void getMyOrderDetail(Context context, String orderID);

        /**
         * The presenter receives the MDProgressDialog itself instead of calling showLoading-style
         * hooks on the view.
         */
        void getAddressInfo(Context context, MDProgressDialog progressDialog);

        void changeAddressInfo(Context context, String orderId, String addressId, MDProgressDialog progressDialog);
    }

    interface IOrderDetailView extends BaseView {
        void refreshData(NewOrderDetailBean data);
        void refreshAddress(List<AddressBean> list);
    }

    /**
     * These order actions take no Context and identify the order only by orderNo, with payOrder
     * adding the password.
     */
    interface IOrderButtonPresenter extends BasePresenter<IOrderStateView> {

        void deleteOrder(String orderNo);

        void cancelOrder(String orderNo);

        void confirmReceive(String orderNo);
        void deliverGoods(String orderNo);
        void sendPaySmsCode(String account);

        void payOrder(String password, String orderNo);

        void getBalance(String type, String orderNo);

        void getPrinterList(ButtonsBean buttonBean);

        void printAction(String orderNo, String printerId);

    }

    interface IOrderButtonView extends BaseView {

        void refresh();
    }

    interface IOrderStatePresenter extends BasePresenter<IOrderStateView> {

        void getOrderProcess(Context context, String orderId);

    }

    interface IOrderStateView extends BaseView {

        void refreshData(OrderDetailLogBean orderStateBean);
    }

    interface IOrderLogisticsPresenter extends BasePresenter<IOrderLogisticsView> {

        /**
         * type is a boxed Integer, so a caller can pass null where the other parameters are
         * required strings.
         */
        void getOrderLogistics(Context context, String expressId, String mobile, Integer type);

        void getRedundDeliveryInfo(Context context, String refundId);
    }

    interface IOrderLogisticsView extends BaseView {

        void refreshData(OrderLogisticsBean data);
    }

    interface IRefundPresenter extends BasePresenter<IRefundView> {

        void agreeRefund(Context context, String refundId);

        void getMyRefundOrderList(Context context, int page, int pageSize);

        void refuseRefund(Context context, String refundId);

    }

    interface IRefundView extends BaseView {

        void refreshData(MyRefundOrderBeanNew data);

        void loadMoreData(MyRefundOrderBeanNew data);

        boolean loadMoreEnable();

        /**
         * Agreeing reports back with a boolean and refusing with a string, so the two outcomes are
         * handled differently by the view.
         */
        void agreeRefundSucc(boolean aBoolean);

        void refuseRefundSucc(String error);
    }

    interface IRefundDetailPresenter extends BasePresenter<IRefundDetailView> {

        void getMyRefundOrderDetail(Context context, String orderID);

    }

    interface IRefundDetailView extends BaseView {

        void refreshData(MyRefundOrderDetailBean data);
    }

    interface IBoundOrAlterPhonePresenter extends BasePresenter<IBoundOrAlterPhoneView> {

        /**
         * The token can be stored with setToken and is also passed directly to changeRefundMobile.
         */
        void setToken(String token);

        void sendChangePhoneSafeCode(Context context, String oldPhone);

        void sendBindUserCode(Context context, String phone);

        void changeRefundMobile(Context context, String phone, String code, String token);

        void bindAuctionUser(Context context, String phone, String sms_code, String regMethodType);
    }

    interface IBoundOrAlterPhoneView extends BaseView {

        void requestSafeCodeSuccess();

        void changeRefundMobileSuccess();
    }

    interface IBuyerDefaultPresenter extends BasePresenter<IBuyerDefaultView> {

        void getBuyerDefaultList(Context context, int mPage, int pageSize, String id);
    }

    interface IBuyerDefaultView extends BaseView {

        /**
         * Both paging callbacks take the generic JavaPagingData wrapper typed with
         * BuyerDefaultBean.
         */
        void refreshData(JavaPagingData<BuyerDefaultBean> data);

        void loadMoreData(JavaPagingData<BuyerDefaultBean> data);

        boolean loadMoreEnable();
    }
}
