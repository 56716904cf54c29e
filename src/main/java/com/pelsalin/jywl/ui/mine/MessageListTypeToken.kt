package com.pelsalin.jywl.ui.mine

import com.pelsalin.jywl.obj.MessageVo
import com.google.gson.reflect.TypeToken

/**
 * 消息列表的Gson类型令牌
 */
class MessageListTypeToken internal constructor() : TypeToken<ArrayList<MessageVo>>()
