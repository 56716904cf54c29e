/*
 * Zoomable photo pager in which each page is a new PhotoView loaded by Glide from the string at
 * that index. A string starting with http is used as a full address; otherwise it is appended to a
 * file host taken from ApiUrls. A long press on a page goes through PhotoLongClickListener to the
 * item listener.
 */
package com.pelsalin.jywl.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pelsalin.jywl.finals.ApiUrls;
import com.pelsalin.jywl.widget.photoview.PhotoView;

import java.util.ArrayList;

public class PhotoPagerAdapter extends BasePagerAdapter<String> {
    public PhotoPagerAdapter(ArrayList<String> items, Context context) {
        super(items, context, INVALID_INDEX);
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 pages; otherwise the page count equals the list size.
        if (items == null || items.size() == 0) {
            return 0;
        } else if (items.size() == 1) {
            return 1;
        }
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setOnLongClickListener(new PhotoLongClickListener(this, position));
        // The http prefix also matches https addresses. For example, a bare name such as a.jpg is
        // loaded from the file host followed by that name.
        if (items.get(position % items.size()).startsWith("http")) {
            Glide.with(context).load(items.get(position % items.size())).into(photoView);
        } else {
            Glide.with(context).load(ApiUrls.getFileHost(4) + items.get(position % items.size())).into(photoView);
        }
        // The page fills the pager, and the PhotoView is returned as the key that
        // BasePagerAdapter's destroyItem removes.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }
}
