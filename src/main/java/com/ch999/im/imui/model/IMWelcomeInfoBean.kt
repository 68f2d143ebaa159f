/*
 * Holds the welcome answer's menu list in mutable, nullable properties, so any field missing from
 * the answer stays null.
 */
package com.ch999.im.imui.model

/**
 * The chat's welcome answer: the quick menus shown above the input ("msg" sends the menu's text
 * as a message, "jump" opens its murl).
 */
class IMWelcomeInfoBean {
    var mainMenus: List<MainMenusBean>? = null

    class MainMenusBean {
        var id: String? = null
        var text: String? = null
        var type: String? = null
        var murl: String? = null
    }
}
