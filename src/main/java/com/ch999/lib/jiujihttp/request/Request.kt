/*
 * Merges request parameters and custom configuration into one Request contract.
 */
package com.ch999.lib.jiujihttp.request

import com.ch999.lib.jiujihttp.config.RequestCustomConfig
import com.ch999.lib.jiujihttp.param.RequestParam

interface Request : RequestParam, RequestCustomConfig {

}
