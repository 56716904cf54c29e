/*
 * Pages through a fixed list of prebuilt views. Each page is the view at its position: it is added
 * to the pager when instantiated and removed when destroyed, and every page title is empty. The
 * count and the add and remove lookups all read the list directly.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmptyTitleViewPagerAdapter extends PagerAdapter {

    List<View> views;

    public EmptyTitleViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        // Removes the list's view rather than the key; they are the same object because
        // instantiateItem returns that view.
        parent.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        // Index 0 puts the page first in the container's child order.
        parent.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
