/*
 * Static shortcuts for loading a URL into an ImageView with Glide. Each combines a center-crop or
 * circle-crop transform with or without a placeholder, and all four use high priority and a 0.1
 * thumbnail.
 */
package com.pelsalin.jywl.utils.glideutil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class GlideHelper {

    public static void loadCenterCrop(Context context, ImageView imageView, String url, int placeholderResId) {
        // The same resource id is the placeholder while loading and the error image on failure.
        // thumbnail(0.1f) first loads the image at a tenth of the target size, e.g. 40x40 for a
        // 400x400 view, before the full result replaces it.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(placeholderResId)
                        .error(placeholderResId)
                        .priority(Priority.HIGH))
                .thumbnail(0.1f)
                .into(imageView);
    }

    public static void loadCircle(Context context, ImageView imageView, String url, int placeholderResId) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(placeholderResId)
                        .error(placeholderResId)
                        .priority(Priority.HIGH))
                .thumbnail(0.1f)
                .into(imageView);
    }

    public static void loadCenterCropNoPlaceholder(Context context, ImageView imageView, String url) {
        // Unlike loadCenterCrop, no placeholder or error drawable is set; only the crop, priority
        // and thumbnail remain.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform()
                        .priority(Priority.HIGH))
                .thumbnail(0.1f)
                .into(imageView);
    }

    public static void loadCircleNoPlaceholder(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .priority(Priority.HIGH))
                .thumbnail(0.1f)
                .into(imageView);
    }
}
