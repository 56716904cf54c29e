/*
 * Stand-in for PictureSelector's image-engine interface (com.luck.picture.lib, no registry serves it;
 * the app names it by its shrunk name): the four image-loading methods GlideImageLoader implements.
 */
package com.luck.picture.lib.f;

import android.content.Context;
import android.widget.ImageView;

public interface a_2 {
    /** 载入圆角缩略图 (带占位图)。 */
    void a(Context context, String url, ImageView imageView, int placeHolderResId);

    /** 载入原图。 */
    void b(Context context, String url, ImageView imageView);

    /** 载入网格缩略图 (带占位图)。 */
    void b(Context context, String url, ImageView imageView, int placeHolderResId);

    /** 载入 GIF。 */
    void a(Context context, String url, ImageView imageView);
}
