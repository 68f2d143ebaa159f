/*
 * Declares a marker type that adds nothing beyond the Request contract.
 */
package com.ch999.lib.jiujihttp.request

interface NormalRequest : Request {

}
