/*
 * String keys for values the app stores, grouped into screen metrics, user state, gesture login,
 * cached data and a phone number.
 */
package com.pelsalin.jywl.finals;

public class PrefKeys {

    // 屏幕参数
    public static final String WIDTH_KEY = "width";
    public static final String HEIGHT_KEY = "height";
    public static final String DENSITY_KEY = "density";

    // 用户相关
    public static final String USER_KEY = "pelsalin_user";
    public static final String IS_HINT_KEY = "pelsalin_ishint";
    public static final String CITYS_KEY = "pelsalin_citys";
    public static final String SEARCH_KEY = "pelsalin_search";
    public static final String IS_FIRST_KEY = "pelsalin_isFirst";
    public static final String IS_SET_PASS_KEY = "pelsalin_isSetpass";

    // 手势登录
    public static final String IS_GESTURE_LOGIN_KEY = "isGestureLogin";
    public static final String IS_GESTURE_BOOLEAN_KEY = "isGestureBoolean";

    // 缓存数据
    public static final String CACHE_DATA_KEY = "pelsalin_cachedata";

    // 其他
    public static final String PHONE_NO_KEY = "pelsalin_zs_phone_no";

}
