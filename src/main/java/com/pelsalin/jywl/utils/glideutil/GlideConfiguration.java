/*
 * Glide module that sets cache sizes and locations: a 100 MB disk LRU cache under the app's cache
 * directory, plus a memory cache and a bitmap pool each sized to one eighth of the maximum heap.
 * Glide calls applyOptions while it builds its instance. registerComponents adds nothing.
 */
package com.pelsalin.jywl.utils.glideutil;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.pelsalin.jywl.finals.AppConstants;

import java.io.File;

public class GlideConfiguration implements GlideModule {

    // 获取到可用最大内存的1/8作为图片缓存
    private static final int maxMemoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);

    /**
     * 104,857,600 bytes, shared by both disk cache factories set in applyOptions.
     */
    int diskCacheSize = 100 * 1024 * 1024;  //缓存的最大大小(bytes)

    //自定义磁盘缓存路径
    private String getCacheDirectory(Context context, String cacheDirectoryName){
        //程序存放缓存的地方
        File appCacheDir = new File(AppConstants.CACHE_DIR+cacheDirectoryName);
        // cacheDirectoryName is appended to CACHE_DIR with no separator added. Only the parent
        // directory is created here; the "bitmaps" folder itself is not.
        File cacheFileDirectory = new File(appCacheDir,"bitmaps");
        if (!cacheFileDirectory.getParentFile().exists()){
            cacheFileDirectory.getParentFile().mkdirs();
        }
        return cacheFileDirectory.getAbsolutePath();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置内部磁盘缓存
        builder.setDiskCache(
                new InternalCacheDiskCacheFactory(
                        context,
                        diskCacheSize
                )
        );

        // 设置自定义路径的磁盘缓存，覆盖上面的设置
        builder.setDiskCache(
                new DiskLruCacheFactory(
                        getCacheDirectory(context,"glideCache"),
                        diskCacheSize));
        // 设置内存缓存
        builder.setMemoryCache(new LruResourceCache(maxMemoryCacheSize));
        // 图片数据池
        builder.setBitmapPool(new LruBitmapPool(maxMemoryCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
