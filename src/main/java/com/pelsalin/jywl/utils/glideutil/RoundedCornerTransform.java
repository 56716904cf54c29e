/*
 * Glide BitmapTransformation that redraws a bitmap as a rounded rectangle. The corner radius is
 * given in dp and converted to pixels once, at construction. transform passes straight through to
 * roundBitmap, and updateDiskCacheKey folds the radius into the cache key so that results with
 * different radii are cached separately.
 */
package com.pelsalin.jywl.utils.glideutil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆角矩形图片
 */

public class RoundedCornerTransform extends BitmapTransformation {

    private final float cornerRadius;

    public RoundedCornerTransform(Context context) {
        // Uses a default radius of 4 dp.
        this(context, 4);
    }


    private Bitmap roundBitmap(BitmapPool pool,Bitmap source) {
        if (source == null) {
            return null;
        }
        // Reuses a pooled ARGB_8888 bitmap of the source's size when one is available, and
        // allocates one otherwise. outWidth and outHeight are ignored, so the output keeps the
        // source's dimensions.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap
                .Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap
                    .Config.ARGB_8888);
        }

        // 创建画布
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // 以原图作为着色器
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // 设置抗锯齿
        paint.setAntiAlias(true);
        // 新建一个[0,0,source.getWidth(),source.getHeight()]的区域
        RectF rect = new RectF(0f, 0, source.getWidth(), source.getHeight());
        // 按cornerRadius绘制四个角都是圆角的矩形
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool,toTransform);
    }

    public RoundedCornerTransform(Context context, int radiusDp) {
        // Uses the system display density, not the context's. For example, 4 dp at density 2.0
        // gives a radius of 8.0 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        cornerRadius = density * radiusDp;
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key text is the class name followed by the radius, e.g. ending in "8.0". getBytes()
        // with no argument uses the platform default charset.
        messageDigest.update((getClass().getName() + cornerRadius).getBytes());
    }
}
