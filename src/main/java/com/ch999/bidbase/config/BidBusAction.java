/*
 * Defines int codes that tag in-app events, such as logins, tab switches, list refreshes and
 * messaging updates. Senders and receivers compare against these constants, so the value alone
 * identifies an event. No two constants here share a value, and a new code must not reuse any of
 * them.
 */
package com.ch999.bidbase.config;

public class BidBusAction {
    public static final int BIND_SUCCESS = 0x08;//绑定成功
    public static final int DIALOG_DISMISS = 0x07;//关闭dialog
    public static final int SAFE_CODE_STR = 0x04;//风控短信code
    public static final int SAFE_CODE_SUCCESS = 0x05;//风控短信code 历史失败，此处需刷新
    public static final int SAFE_CODE_RESEND = 0x06;//风控短信code 历史失败，此处需刷新
    public static final int MAIN_HOME = 0X0A;//首页
    public static final int MAIN_PERSON = 0X0C;//个人中心
    /**
     * Counting the hex codes, these four fill every value from 0 to 14: 0x0A is 10, 0x0B is 11,
     * 0x0C is 12, HOME_TAB is 13 and 0x0E is 14. Check the decimal value of any new small code
     * against all of them.
     */
    public static final int MYORDER = 0;//我的拍品 0
    public static final int PAY_ACTION = 1;
    public static final int ORDER_RECEIVE = 2;
    public static final int AUCTIONHALL = 3;//拍卖大厅

    public static final int ORDER_DELETE = 0x0E;//我的拍品 0 删除
    public static final int REFRESH_HOME = 0x09;//主页自动刷新 拍卖提醒列表
    public static final int REFRESH_MESSAGE = 0x0B;//消息界面刷新
    public static final int ACTION_AGREE_POLICY = 10011;//同意协议
    public static final int CHANGE_CITY = 10013;//切换城市
    public static final int CHANGE_CITY_Id = 10014;//切换城市
    /**
     * 0x11, 0x12 and 0x13 are decimal 17, 18 and 19. They sit directly before UPDATE_REFUND_LIST
     * at 20 and REAPPLY_COMMIT_SUCCESS at 21, so the next free small value above 16 is 22.
     */
    public static final int SCROLL_HOME_TO_PRICE = 0x11;//首页滚动到价格
    public static final int HOME_VIEWFLIPPER__UPDATA = 0x12;//首页轮播更新
    public static final int HOME_UPDATE_CART_COUNT = 0x13;//首页 字段数量更新，角标更新
    public static final int UPDATE_REFUND_LIST = 20;//退款列表
    public static final int REAPPLY_COMMIT_SUCCESS = 21;//再次申请提交成功
    public static final int HOME_TAB = 13;

    public static final int CERTIFICATION_FACE_SUCCESS = 16;//人脸认证成功

    /**
     * Login and logout use six-digit values, outside the 10000-range block that holds the other
     * app and messaging codes.
     */
    public static final int LOGOUT = 110050;//登出
    public static final int LOGIN = 110063;//登录

    public static final int CHANGE_MAIN_TAB = 10053;//首页切换tab
    //IM action start
    public static final int CREATE_AND_SEND_MESSAGE = 10054;//创建群，并且发送消息
    public static final int IM_LOGIN_SUCC = 10055;// IM登陆成功
    public static final int IM_MSG_RECEIVE = 10056;// IM收到消息
    public static final int IM_UNBIND_FINISH = 10057;// IM解绑完成
    public static final int IM_DEAL_UNREAD_MSG_FINISH = 10058;// 处理未读消息完毕
    /**
     * Although it is declared here, this code's value 10063 comes after the refresh codes 10059 to
     * 10062. The messaging block spans 10054 to 10063, with 10051 and 10052 just below it.
     */
    public static final int IM_DEAL_RECALL_MSG_FINISH = 10063;// 处理撤回消息完毕
    public static final int REFRESH_MSG_CENTER_COUNT = 10059;// 刷新消息中心数量
    public static final int REFRESH_MAIN_UNREAD_COUNT = 10060;// 刷新首页消息数量
    public static final int REFRESH_MAIN_AUCTION_HALL_COUNT = 10061;// 刷新
    public static final int REFRESH_MAIN_EASY_BUY_DATA = 10062;// 刷新
    public static final int RESET_UNREAD_COUNT = 10051;// 重置未读数量
    public static final int MSGNUM_JCHAT = 10052;//聊天未读数量
    public static final int MAIN_MSG_NUM = 10031;
    public static final int EDIT_PRICE_CALLBACK = 11009;//修改价格回调
    public static final int CONFIRM_ORDER_RECEIVE_ADREESS = 11008;//确认收货地址顶部
    public static final int REFRESH_PENALTY_VIOLATION = 11010;//确认收货地址顶部，取消订单违约后。刷新订单表度


    //IM action end
}
