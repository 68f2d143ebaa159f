/*
 * Plain mutable holder for one chat message's sender, target, timing and recall/delete fields,
 * with the body kept as a Gson JsonObject rather than a typed model.
 */
package com.torvinor.bauhinia.entity

import com.google.gson.JsonObject

class IMMyMessage {

    companion object {
        const val CURRENT_MSG_VERSION = 3
    }

    var version = 0

    var msgid: String? = null

    var target_type: String? = null

    var msg_type: String? = null

    var target_name: String? = null

    var target_id: String? = null

    var from_id: String? = null

    var from_name: String? = null
    var from_avatar: String? = null
    var target_avatar: String? = null

    var msg_uuid: String? = null

    var target_uid: String? = null

    var from_uid: String? = null

    var from_type: String? = null

    var from_platform: String? = null

    var from_appkey: String? = null

    var target_appkey: String? = null

    var msg_body: JsonObject? = null

    var create_time: String? = null

    var msg_level = 0

    var msg_ctime: String? = null

    var isRetract_flag = false

    /**
     * The setter is private and nothing in this class assigns it, so ordinary Kotlin callers only
     * ever see the default false.
     */
    var isIs_recalled = false
        private set

    var delete_users: String? = null
}
