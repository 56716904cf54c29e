/*
 * One-shot global-layout callback for PagerSlidingTabStrip. On the first layout pass it
 * unregisters itself, copies the pager's current page into the strip's currentPosition and calls
 * scrollToChild with that position and 0.
 */
package com.pelsalin.jywl.widget;

import android.view.ViewTreeObserver;

class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final PagerSlidingTabStrip strip;

   TabStripLayoutListener(PagerSlidingTabStrip strip) {
      this.strip = strip;
   }

   @Override
   public void onGlobalLayout() {
      // Unregistering first keeps later layout passes from scrolling the strip again.
      this.strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);

      this.strip.currentPosition = this.strip.pager.getCurrentItem();
      this.strip.scrollToChild(this.strip.currentPosition, 0);
   }
}
