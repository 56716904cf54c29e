/*
 * Gives Gson the full generic type ArrayList<DriverWalletVo> for parsing wallet JSON arrays.
 */
package com.pelsalin.jywl.ui.mine;

import com.pelsalin.jywl.obj.DriverWalletVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class WalletListTypeToken extends TypeToken<ArrayList<DriverWalletVo>> {
}
