package com.torvinor.bauhinia.db.message

import com.google.gson.annotations.SerializedName

/*
 * The typed extras of a Text message body ("msg_body.extras"); Text.parseMsgBodyBean picks the
 * class by the extras' "type", and each constructor sets that type so a sent body parses back.
 */

class EBText() : Text.MsgBodyBean.ExtrasBean() {
    var content: String = ""

    constructor(content: String) : this() {
        this.type = Text.MSG_TYPE_TEXT
        this.content = content
    }
}

class EBImage() : Text.MsgBodyBean.ExtrasBean() {
    var src: String? = null
    var size: Long = 0
    var width = 0
    var height = 0

    constructor(src: String?, size: Long, width: Int, height: Int) : this() {
        this.type = Text.MSG_TYPE_IMAGE
        this.src = src
        this.size = size
        this.width = width
        this.height = height
    }
}

class EBVoice() : Text.MsgBodyBean.ExtrasBean() {
    var src: String? = null
    var size: Long = 0
    var duration: Long = 0

    constructor(src: String?, size: Long, duration: Long) : this() {
        this.type = Text.MSG_TYPE_VOICE
        this.src = src
        this.size = size
        this.duration = duration
    }
}

class EBVideo() : Text.MsgBodyBean.ExtrasBean() {
    var src: String? = null
    var size: Long = 0
    var poster: String? = null
    var duration: Long = 0
    var width = 0
    var height = 0

    constructor(src: String?, size: Long, poster: String?, duration: Long, width: Int, height: Int) : this() {
        this.type = Text.MSG_TYPE_VIDEO
        this.src = src
        this.size = size
        this.poster = poster
        this.duration = duration
        this.width = width
        this.height = height
    }
}

class EBBot : Text.MsgBodyBean.ExtrasBean() {
    var content: String = ""

    class ActionBean {
        var id: String? = null
        var text: String? = null
    }
}

/** A quick-menu choice sent back as a message; kind 1 is "msg", 3 is "smartMsg". */
class EBRebot() : Text.MsgBodyBean.ExtrasBean() {
    var id: String? = null
    var content: String = ""
    var kind = 0

    constructor(id: String?, content: String?, kind: Int) : this() {
        this.type = Text.MSG_TYPE_REBOT
        this.id = id
        this.content = content ?: ""
        this.kind = kind
    }
}

class EBNotice : Text.MsgBodyBean.ExtrasBean() {
    var content: String = ""

    @SerializedName("need_popup")
    var isNeed_popup = false

    var popup_tips: String = ""
}

class EBEvaluate : Text.MsgBodyBean.ExtrasBean()

class EBOrder : Text.MsgBodyBean.ExtrasBean()

class EBProduct : Text.MsgBodyBean.ExtrasBean()

class EBAudioChat : Text.MsgBodyBean.ExtrasBean()

class EBVideoChat : Text.MsgBodyBean.ExtrasBean()

class EBBusinessCard : Text.MsgBodyBean.ExtrasBean()

class EBFastMenu : Text.MsgBodyBean.ExtrasBean()

class EBOffline : Text.MsgBodyBean.ExtrasBean()

class EBChatRecord : Text.MsgBodyBean.ExtrasBean()
