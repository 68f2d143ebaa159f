package com.ch999.lib.test.openall

import android.os.Bundle

/**
 * 打开页面规则
 * @property name 页面名称
 * @property desc 页面描述
 * @property ignore 跳过页面
 * @property delay 页面延时打开时间
 * @property params 启动页面参数
 */
data class ActivityRule(
    val name: String,
    val desc: String = "",
    val ignore: Boolean = true,
    val delay: Long? = null,
    val params: Bundle? = null,
)
