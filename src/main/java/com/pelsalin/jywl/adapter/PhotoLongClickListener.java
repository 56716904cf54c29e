/*
 * Passes a long press on a photo page to the pager adapter's item listener, reporting the photo
 * index for that page.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;

class PhotoLongClickListener implements View.OnLongClickListener {

    final PhotoPagerAdapter adapter;
    final int position;

    PhotoLongClickListener(PhotoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemClickListener != null) {
            // The modulo maps a page position to a list index; for example, with 4 photos, page 2
            // gives index 2. The list must not be empty here, since size zero would divide by
            // zero.
            adapter.itemClickListener.onItemClick(v, position % adapter.items.size());
        }
        return false;
    }
}
