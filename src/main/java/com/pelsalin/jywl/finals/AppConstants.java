/*
 * Shared constants: a broadcast action, signing keys, storage directories under external storage,
 * and small numeric and label values.
 */
package com.pelsalin.jywl.finals;

import android.os.Environment;

public class AppConstants {
    // 广播 Action
    public static final String FINISH_ALL_ACTION = "com.pelsalin.jywl.finshAllActivity";

    // 密钥
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final String SECRET_KEY_2 = "YOUR_SECRET_KEY";

    public static final String BAIDU_URL = "http://www.baidu.com";

    // 路径
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/jy_shuimu/";
    public static final String IMAGE_DIR = ROOT_DIR + "image/";
    public static final String CACHE_DIR = ROOT_DIR + "cache/";
    public static final String FONT_DIR = ROOT_DIR + "ttf/";

    public static final int MAX_IMAGE_SIZE = 300;

    public static final String LABEL_TEXT = "水幕";

    public static final int CHOICE_NONE = 0;
    public static final int CHOICE_ONE = 1;
    public static final int CHOICE_TWO = 2;

    /**
     * Kept as a String so it can go into a HashMap<String, String> request map unchanged.
     */
    public static final String PAGE_SIZE = "10";
}
