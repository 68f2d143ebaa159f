package com.torvinor.bauhinia.controller

import com.torvinor.bauhinia.db.message.EBBot
import com.google.gson.reflect.TypeToken

/**
 * 因Java类型擦除，故需要TypeToken保留泛型
 */
class ActionBeanListType internal constructor() : TypeToken<ArrayList<EBBot.ActionBean>>()
