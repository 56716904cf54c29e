/*
 * Pages through a fixed list of prebuilt views, each page being the view at its position. The view
 * is added on instantiation, removed on destroy and used as its own key, and every page title is
 * empty.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        // Removes the list's view, which is the same object instantiateItem returned as the key.
        parent.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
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
