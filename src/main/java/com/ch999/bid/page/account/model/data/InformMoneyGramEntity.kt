package com.ch999.bid.page.account.model.data

/**
 * These are bank transfer details; every field may be null, including the notes and the guide
 * image.
 */
data class InformMoneyGramEntity(
    //户名
    var accountName: String?,
    //账号
    var accountNo: String?,
    //银行名称
    var accountBank: String?,
    //开户地
    var openPlace: String?,
    //开户支行
    var branch: String?,
    //注意事项
    var noteList: List<String>?,
    //转账指引图片
    var guideLink: String?
)
