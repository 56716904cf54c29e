/*
 * A plain ImageView subclass that adds only the one-argument constructor for creation in code.
 */
package com.pelsalin.jywl.widget.photoview;

import android.content.Context;
import android.widget.ImageView;

/** 看图页的一页图片（PhotoPagerAdapter 用 Glide 载入），按比例居中显示 */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
