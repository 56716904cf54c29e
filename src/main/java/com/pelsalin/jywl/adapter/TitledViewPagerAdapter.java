/*
 * Pages through a list of prebuilt views, with each page's title taken from a parallel list at the
 * same index. Views are added when a page is instantiated and removed when it is destroyed, and
 * each page is keyed by its own view.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TitledViewPagerAdapter extends PagerAdapter {

    List<View> views;
    List<String> titles;

    public TitledViewPagerAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        parent.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        // Index 0 puts the page first in the container's child order, and returning the view makes
        // it the key.
        parent.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to views by index, so the titles list needs at least as many entries
        // as views, or get throws.
        return titles.get(position);
    }
}
