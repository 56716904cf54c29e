/*
 * Tests the wallet screen, whose ViewPager holds WalletListView pages with recordType "", "input"
 * and "output". open() taps each of the three tabs, stores every page the pager has attached in
 * the shared pages map under its recordType, and waits until all three lists have rows. The
 * helpers lay a list out at a given height to read the rows it shows, and pull() sends a downward
 * drag. The tests check the balance, the rows of each type, the tab underline following the pager,
 * and load-more and pull-to-refresh.
 */
package com.pelsalin.jywl.ui.mine;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWalletActivityTest extends AppTestCase {

    private MyWalletActivity activity;
    /**
     * Filled by open(); a page met after more than one tap simply overwrites its own key.
     */
    private final Map<String, WalletListView> pages = new HashMap<>();

    /** Opens the wallet as MineFragment does and collects its pages by tapping each tab. */
    private void open() throws Exception {
        loginAs("drv001");
        activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int tab : new int[]{R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3}) {
            activity.findViewById(tab).performClick();
            waitFor(() -> true);
            // Reading the children after each tap collects pages that might not be attached at the
            // same time.
            for (int i = 0; i < pager.getChildCount(); i++) {
                WalletListView page = (WalletListView) pager.getChildAt(i);
                pages.put(page.recordType, page);
            }
        }
        waitFor(() -> pages.size() == 3 && list("").getAdapter().getItemCount() > 0
                && list("input").getAdapter().getItemCount() > 0 && list("output").getAdapter().getItemCount() > 0);
    }

    private RecyclerView list(String type) {
        return pages.get(type).findViewById(R.id.rv_wallet_orderList);
    }

    private RecyclerView layout(String type, int height) {
        return laidOut(list(type), height);
    }

    private List<String> shownTypes(String type) {
        // A height of 5000 is enough to lay out every loaded row, so the child count equals the
        // number of rows shown.
        RecyclerView list = layout(type, 5000);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            types.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_type)).getText().toString());
        }
        return types;
    }

    private void pull(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        // The drag goes from y 10 down to y 250 at x 100, which is 240 pixels in 100 ms, starting
        // near the top of the list.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 250, 0));
    }

    @Test
    public void recordsAreListedPerTypeAndTabsFollowPages() throws Exception {
        open();
        assertEquals("1280.50", ((TextView) activity.findViewById(R.id.tv_surplusAmt)).getText().toString());
        assertEquals(10, shownTypes("").size());
        List<String> input = shownTypes("input");
        assertEquals(9, input.size());
        // All nine input rows are commissions (佣金) and, below, none of the four output rows are.
        assertEquals(9, Collections.frequency(input, "佣金"));
        List<String> output = shownTypes("output");
        assertEquals(4, output.size());
        assertEquals(0, Collections.frequency(output, "佣金"));

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager is on index 2 because open() tapped tab3 last; moving to index 1 shows tab2's
        // underline and hides tab3's.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_line3).getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_line2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.v_line3).getVisibility());
    }

    @Test
    public void loadMoreAppendsNextPageAndPullRefreshStartsOver() throws Exception {
        open();
        // At 300 pixels only part of the 10 rows fit; scrolling 5000 reaches the end and loads the
        // next page, giving 10 + 3 = 13.
        RecyclerView all = layout("", 300);
        all.scrollBy(0, 5000);
        waitFor(() -> all.getAdapter().getItemCount() == 13);
        // The pull has to start with the list at its top; the refresh brings the count back to the
        // first page's 10.
        all.scrollToPosition(0);
        pull(layout("", 300));
        waitFor(() -> all.getAdapter().getItemCount() == 10);
    }
}
