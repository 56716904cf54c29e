/*
 * Gives Gson the generic type ArrayList<AreaVo> for parsing JSON lists.
 */
package com.pelsalin.jywl.ui.mine

import com.pelsalin.jywl.obj.AreaVo
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class AreaVoListType internal constructor() : TypeToken<ArrayList<AreaVo>>()
