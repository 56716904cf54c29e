/*
 * Singleton that implements the a_2 interface with Glide. Its four overloads load a small rounded
 * thumbnail, a plain image, a square center-cropped bitmap, and a GIF with no disk caching.
 * getInstance creates the one shared instance lazily.
 */
package com.pelsalin.jywl.utils.glideutil;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideImageLoader implements com.luck.picture.lib.f.a_2 {
    /**
     * Assigned only inside getInstance; the private constructor keeps other code from creating
     * more instances.
     */
    private static GlideImageLoader instance;

    private GlideImageLoader() {
    }

    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, int placeHolderResId) {
        // override(180,180) combined with sizeMultiplier(0.5f) decodes at 90x90, and
        // RoundedImageTarget then rounds the corners by 8 px. DiskCacheStrategy.ALL stores both
        // the source and the transformed result.
        Glide.with(context)
                .asBitmap()
                .override(180,180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有版本的图片
                .placeholder(placeHolderResId)
                .load(url)
                .into(new RoundedImageTarget(this, imageView, context, imageView));
    }

    @Override
    public void b(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void b(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, int placeHolderResId) {
        // Like the rounded overload, but decodes at the full 200x200 and shows the bitmap square
        // in the view.
        Glide.with(context)
                .asBitmap()
                .override(200,200)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有版本的图片
                .placeholder(placeHolderResId)
                .load(url)
                .into(imageView);
    }

    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // DiskCacheStrategy.NONE keeps the GIF out of the disk cache, so it is not stored on disk
        // between loads.
        Glide.with(context)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存
                .priority(Priority.HIGH)
                .load(url)
                .into(imageView);
    }

    public static GlideImageLoader getInstance() {
        // The outer check avoids taking the lock once the instance exists. The inner check stops
        // two threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }
}
