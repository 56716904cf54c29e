/*
 * Glide target that shows a loaded bitmap as a rounded drawable instead of the plain bitmap.
 * GlideImageLoader passes the same ImageView as both view and imageView.
 */
package com.pelsalin.jywl.utils.glideutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/***
 * 加载圆角小图片
 */

class RoundedImageTarget extends BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;
    final GlideImageLoader imageLoader;

    RoundedImageTarget(GlideImageLoader loader, ImageView view, Context context, ImageView imageView) {
        super(view);
        this.imageLoader = loader;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // The context supplies the resources for the drawable's density. setCornerRadius takes
        // pixels, so the 8 px radius stays the same at every screen density.
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(this.context.getResources(), resource);
        roundedDrawable.setCornerRadius(8.0F);
        this.imageView.setImageDrawable(roundedDrawable);
    }
}
