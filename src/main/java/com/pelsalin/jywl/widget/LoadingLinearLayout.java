/*
 * Linear layout that, when inflated from XML, adds a child inflated from loading_linearlayout and
 * has Glide load a drawable into its image view. Only the two-argument constructor does this; the
 * one-argument constructor leaves the layout empty.
 */
package com.pelsalin.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pelsalin.jywl.R;

public class LoadingLinearLayout extends LinearLayout {
    private ImageView loadingImage;

    public LoadingLinearLayout(Context context) {
        super(context);
    }

    public LoadingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with a null root drops the root's XML layout params, so addView gives the
        // child LinearLayout's default ones.
        View view = inflate(getContext(), R.layout.loading_linearlayout, null);
        addView(view);
        loadingImage = view.findViewById(R.id.iv_loading);
        Glide.with(getContext()).load(R.drawable.ic_camera).into(loadingImage);
    }

    public void setLoadGif(Context context) {
    }
}
