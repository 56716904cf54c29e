/*
 * Implements the view-holder pattern for BaseAdapter rows: a holder inflates one row layout and
 * tags the row view with itself. When the row comes back for recycling, the holder is recovered
 * from that tag. Lookups by id go through a per-holder cache, so each child is searched for once.
 * The setters find a child, change its text, colour, image or visibility, and return the holder so
 * calls can be chained.
 */
package com.pelsalin.jywl.adapter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.pelsalin.jywl.utils.glideutil.GlideHelper;

public class CommonViewHolder {

    private View itemView;
    /**
     * Keyed by view id; each inflated row has its own cache, so the same id in different rows
     * never clashes.
     */
    private SparseArray<View> viewCache;
    //TAG :SparseArray 效率更高就是key只能为int类型
    private int position;

    public CommonViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutId, int position) {
        this.position = position;
        viewCache = new SparseArray<>();
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how obtain finds this holder again when the row returns as convertView.
        itemView.setTag(this);
    }

    /**
     * A non-null convertView must have been built here with the same layout, since its tag is cast
     * back to a holder and its cached views are reused as they are; only the position is
     * refreshed.
     */
    public static CommonViewHolder obtain(Context context, View convertView, ViewGroup parent, @LayoutRes int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        } else {
            CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }

    }

    public <T extends View> T findView(@IdRes int viewId) {
        View view = viewCache.get(viewId);
        // A miss, including an id absent from the layout, searches the row again each time,
        // because a stored null reads the same as a missing key.
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }


    public CommonViewHolder setText(@IdRes int viewId, String value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public CommonViewHolder setTextWithBackground(@IdRes int viewId, String value,int color) {
        TextView view = findView(viewId);
        view.setText(value);
        // A colour of 0 keeps the existing background, so this method can't set a fully
        // transparent one.
        if(color != 0){
            view.setBackgroundColor(color);
        }
        return this;
    }

    public CommonViewHolder setText(@IdRes int viewId, SpannableStringBuilder builder) {
        TextView view = findView(viewId);
        view.setText(builder);
        return this;
    }

    public CommonViewHolder setText(@IdRes int viewId, SpannableString builder) {
        TextView view = findView(viewId);
        view.setText(builder);
        return this;
    }


    public CommonViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public CommonViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setImageBitmap(@IdRes int viewId, Bitmap bmp) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bmp);
        return this;
    }

    public CommonViewHolder loadImage(Context context, @IdRes int viewId, String imgUrl,int currPage, @DrawableRes int drawableId) {
        ImageView imgView = findView(viewId);
        GlideHelper.loadCenterCrop(context,imgView, imgUrl, drawableId);
        return this;
    }

    public CommonViewHolder showText(@IdRes int viewId) {
        TextView view = findView(viewId);
        view.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonViewHolder hideText(@IdRes int viewId) {
        TextView view = findView(viewId);
        // GONE takes the view out of layout, so its neighbours close up the space.
        view.setVisibility(View.GONE);
        return this;
    }
}
