/*
 * Each class here is one kind of extras, extending Text.MsgBodyBean.ExtrasBean. Media classes hold
 * width, height and duration as strings, turned from numbers with toString in their secondary
 * constructors, while size stays a Long. Classes with only the no-arg constructor never set type
 * themselves.
 */
package com.torvinor.bauhinia.db.message

import com.google.gson.annotations.SerializedName

/*
 * The typed extras of a Text message body ("msg_body.extras"); Text.parseMsgBodyBean picks the
 * class by the extras' "type", and each constructor sets that type so a sent body parses back.
 */

class EBText() : Text.MsgBodyBean.ExtrasBean() {
    var content: String = ""

    /**
     * The no-arg constructor leaves type as the base class has it; only this one sets
     * MSG_TYPE_TEXT.
     */
    constructor(content: String) : this() {
        this.type = Text.MSG_TYPE_TEXT
        this.content = content
    }
}

class EBImage() : Text.MsgBodyBean.ExtrasBean() {
    var src: String? = null
    var size: Long = 0
    var width: String? = null
    var height: String? = null

    constructor(src: String?, size: Long, width: Int, height: Int) : this() {
        this.type = Text.MSG_TYPE_IMAGE
        this.src = src
        this.size = size
        // Numbers go out as decimal strings, e.g. width 1080 becomes "1080".
        this.width = width.toString()
        this.height = height.toString()
    }
}

class EBVoice() : Text.MsgBodyBean.ExtrasBean() {
    var src: String? = null
    var size: Long = 0
    var duration: String? = null

    constructor(src: String?, size: Long, duration: Long) : this() {
        this.type = Text.MSG_TYPE_VOICE
        this.src = src
        this.size = size
        this.duration = duration.toString()
    }
}

class EBVideo() : Text.MsgBodyBean.ExtrasBean() {
    var src: String? = null
    var size: Long = 0
    var poster: String? = null
    var duration: String? = null
    var width: String? = null
    var height: String? = null

    constructor(src: String?, size: Long, poster: String?, duration: Long, width: Int, height: Int) : this() {
        this.type = Text.MSG_TYPE_VIDEO
        this.src = src
        this.size = size
        this.poster = poster
        this.duration = duration.toString()
        this.width = width.toString()
        this.height = height.toString()
    }
}

/** A quick-menu choice sent back as a message; kind 1 is "msg", 3 is "smartMsg". */
class EBRebot() : Text.MsgBodyBean.ExtrasBean() {
    var id: String? = null
    var content: String = ""
    /**
     * kind stays 0 unless the secondary constructor sets it.
     */
    var kind = 0

    constructor(id: String?, content: String?, kind: Int) : this() {
        this.type = Text.MSG_TYPE_REBOT
        this.id = id
        // A null content is stored as an empty string to fit the non-null property.
        this.content = content ?: ""
        this.kind = kind
    }
}

class EBNotice : Text.MsgBodyBean.ExtrasBean() {
    var content: String = ""

    /**
     * Maps the JSON key need_popup onto this property, whose backing field Gson would otherwise
     * match by its own name, isNeed_popup.
     */
    @SerializedName("need_popup")
    var isNeed_popup = false

    var popup_tips: String = ""
}

class EBEvaluate : Text.MsgBodyBean.ExtrasBean() {
    var staffId = 0
    var dialogueId: String = ""
    var content: String = ""
}

class EBOrder : Text.MsgBodyBean.ExtrasBean() {
    var orderId: String? = null
    var orderType: String = ""
    var userId: String? = null
}

class EBProduct : Text.MsgBodyBean.ExtrasBean() {
    var ppid: String? = null
    var productType: String? = null
}

/**
 * Declares no fields, so only what ExtrasBean itself holds is kept.
 */
class EBAudioChat : Text.MsgBodyBean.ExtrasBean()

class EBBusinessCard : Text.MsgBodyBean.ExtrasBean() {
    var avatar: String? = null
    var name: String? = null
    var department: String? = null
    var staffId: String = ""
    var tel: String = ""
}

class EBFastMenu : Text.MsgBodyBean.ExtrasBean()

class EBOffline : Text.MsgBodyBean.ExtrasBean()

class EBChatRecord : Text.MsgBodyBean.ExtrasBean() {
    var title: String? = null
    /**
     * showInfos is null, not an empty list, until set.
     */
    var showInfos: List<String>? = null
}
