/*
 * Base for ViewPager adapters backed by a list of items of type T. It gives subclasses the
 * context, a layout inflater and an optional item click listener. The page count follows the list
 * size, and pages are matched to keys by identity, so a subclass's instantiateItem must add a view
 * and return that same view for destroyItem to remove.
 */
package com.pelsalin.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected static final int INVALID_INDEX = -1;
    protected static final int ZERO_INDEX = 0;

    protected Context context;
    protected LayoutInflater inflater;
    protected ArrayList<T> items;

    protected OnItemClickListener itemClickListener;
    /**
     * The inflater is fetched from the context's layout inflater service, so context must not be
     * null.
     */
    protected BasePagerAdapter(ArrayList<T> items, Context context, int wayOfPending) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view itself, as isViewFromObject expects.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
