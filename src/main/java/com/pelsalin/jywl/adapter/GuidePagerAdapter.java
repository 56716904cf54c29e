/*
 * Shows guide pages from a list of prebuilt views and wires a tap listener onto each page as it is
 * instantiated. The last page gets a GuideStartListener on its R.id.tiyan text view. Every other
 * page gets a GuideJumpListener on R.id.tv_jump, which reports the tap and page index to the
 * listener set through setClickListener.
 */
package com.pelsalin.jywl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelsalin.jywl.R;

import java.util.ArrayList;

public class GuidePagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<View> views;
    /**
     * Package-private so the page listeners can read it at tap time. GuideJumpListener ignores
     * taps while it is null.
     */
    OnItemClickListener clickListener;

    public GuidePagerAdapter(Context context, ArrayList<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // the last page has its own button, the others a skip button
        if (getCount() - 1 == position) {
            // For example, with 3 views, position 2 is the last page and uses tiyan, while
            // positions 0 and 1 use tv_jump. Each page layout must contain the matching id, or
            // setOnClickListener fails on null.
            TextView iv = views.get(position).findViewById(R.id.tiyan);
            iv.setOnClickListener(new GuideStartListener(this, position));
        } else {
            TextView iv = views.get(position).findViewById(R.id.tv_jump);
            iv.setOnClickListener(new GuideJumpListener(this, position));
        }

        // The same view object is returned so isViewFromObject and destroyItem can match it.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    public void setClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * 获取资源文件下PaperImage的滑动图片
     */
    private ImageView createImageView(int paperImage) {
        // Builds a full-size image view that center-crops the drawable resource to fill the page.
        ImageView iv = new ImageView(this.context);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageResource(paperImage);
        return iv;
    }

}
