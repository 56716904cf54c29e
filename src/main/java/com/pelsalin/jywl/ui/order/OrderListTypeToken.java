/*
 * Gives Gson the generic type ArrayList<TravelOrderListVO> so setData can parse a JSON array.
 */
package com.pelsalin.jywl.ui.order;

import com.pelsalin.jywl.obj.TravelOrderListVO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class OrderListTypeToken extends TypeToken<ArrayList<TravelOrderListVO>> {
}
