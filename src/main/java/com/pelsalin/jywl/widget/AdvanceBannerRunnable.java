/*
 * Moves the banner pager forward by one page from its current item; the auto-scroll timer task
 * creates it and posts it to the UI thread.
 */
package com.pelsalin.jywl.widget;

class AdvanceBannerRunnable implements Runnable {
    final BannerAutoScrollTask task;

    AdvanceBannerRunnable(BannerAutoScrollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.pager.setCurrentItem(task.pager.getCurrentItem() + 1);
    }
}
