/*
 * Gives Gson the generic type ArrayList<DriverBankVo> for parsing bank-card lists.
 */
package com.pelsalin.jywl.ui.mine

import com.pelsalin.jywl.obj.DriverBankVo
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class DriverBankListType internal constructor() : TypeToken<ArrayList<DriverBankVo>>()
