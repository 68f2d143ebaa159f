/*
 * Holds GET and POST as plain string constants for passing to method().
 */
package com.ch999.lib.jiujihttp.method

interface RequestMethod {

    companion object {
        const val GET = "GET"
        const val POST = "POST"
    }

}
