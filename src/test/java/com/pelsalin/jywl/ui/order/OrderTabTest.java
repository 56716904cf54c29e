/*
 * Drives the Orders tab inside MainActivity for a logged-in driver who has location permission.
 * openOrdersTab taps the second bottom item, takes the fragment at index 1 and waits until tab1
 * has 10 orders and tab4 has 3. The four OrderListViews hold server order states 0 to 3. The tests
 * cover listing and load-more, a rebound row without an amount, accept and refuse from a row
 * through the hint dialog, the details screen with its map link and its own accept, and rating in
 * CommentsActivity. Helpers read ids from the adapters and states from the server, and lay lists
 * out so rows can be found by position.
 */
package com.pelsalin.jywl.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.obj.TravelOrderListVO;
import com.pelsalin.jywl.ui.home.MainActivity;
import com.pelsalin.jywl.ui.home.OrderTabFragment;
import com.pelsalin.jywl.widget.RatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The Orders tab as MainActivity shows it: lists, accept, refuse, details, evaluation. */
public class OrderTabTest extends AppTestCase {

    private MainActivity main;
    private OrderTabFragment tab;

    private void openOrdersTab() throws Exception {
        loginAs("drv001");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_bottom2).performClick();
        // The cast depends on the order fragment being second in the manager's list; any fragment
        // added ahead of it breaks this.
        tab = (OrderTabFragment) main.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> tab.getTab1List().adapter.getItemCount() == 10 && tab.getTab4List().adapter.getItemCount() == 3);
    }

    private static RecyclerView laidOut(OrderListView list) {
        // An 800-pixel height lays out the visible rows so that they have view holders.
        return laidOut((RecyclerView) list.findViewById(R.id.lrecyclerview), 800);
    }

    private static View row(OrderListView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that were not laid out, so
        // position must fall within what 800 pixels show.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> ids(OrderListView list) {
        List<String> ids = new ArrayList<>();
        for (TravelOrderListVO o : list.adapter.getData()) ids.add(o.getId());
        return ids;
    }

    private int state(String id) {
        // Reading through Number accepts whichever numeric type the server map holds for
        // orderState.
        return ((Number) server.order(id).get("orderState")).intValue();
    }

    private void confirmHint() {
        // Tapping tv_hinttext in the latest dialog confirms the action that the row or screen
        // asked for.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_hinttext).performClick();
    }

    @Test
    public void eachTabListsItsStateAndLoadMoreAppendsNextPage() throws Exception {
        openOrdersTab();
        OrderListView[] lists = {tab.getTab1List(), tab.getTab2List(), tab.getTab3List(), tab.getTab4List()};
        int[] titles = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4};
        String[] names = {"待接单", "已接单", "进行中", "已完成"}; // the server's states 0..3
        int[] sizes = {10, 3, 2, 3};
        for (int s = 0; s < 4; s++) {
            assertEquals(names[s], ((TextView) main.findViewById(titles[s])).getText().toString());
            assertEquals(sizes[s], lists[s].adapter.getItemCount());
            // Every id in list s must have server state s, so each list shows only its own state.
            for (String id : ids(lists[s])) assertEquals(s, state(id));
        }
        View first = row(lists[0], 0);
        // The row shows the order number with the "订单号：" prefix, which is stripped before
        // comparing.
        assertEquals(server.order(ids(lists[0]).get(0)).get("orderNo"),
                ((TextView) first.findViewById(R.id.tv_orderno)).getText().toString().replace("订单号：", ""));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_btnModify).getVisibility());

        laidOut(lists[0]).scrollBy(0, 5000);
        // Scrolling past the 10 rows loads the next page of 2 more; 12 distinct ids show that no
        // order repeats across pages.
        waitFor(() -> lists[0].adapter.getItemCount() == 12);
        assertEquals(12, new HashSet<>(ids(lists[0])).size());
    }

    @Test
    public void reboundRowsDropTheLastOrdersAmount() throws Exception {
        openOrdersTab();
        OrderListView list = tab.getTab1List();
        List<TravelOrderListVO> orders = new ArrayList<>(list.adapter.getData());
        for (int i = 0; i < 2; i++) { // 接送站 railway, 省内 inprovince
            assertFalse(((TextView) row(list, i).findViewById(R.id.tv_amount)).getText().toString().isEmpty());
            // With orderAmt cleared and the data set again, tv_amount must come back empty rather
            // than keep the text from the earlier binding.
            orders.get(i).setOrderAmt(null);
        }
        list.adapter.setData(orders);
        for (int i = 0; i < 2; i++) {
            assertEquals("", ((TextView) row(list, i).findViewById(R.id.tv_amount)).getText().toString());
        }
    }

    @Test
    public void acceptMovesOrderOutOfFirstList() throws Exception {
        openOrdersTab();
        String id = ids(tab.getTab1List()).get(0);
        row(tab.getTab1List(), 0).findViewById(R.id.tv_btnModify).performClick();
        confirmHint();
        // Both the server state change and the reload of both lists are awaited: the id leaves
        // tab1 and appears in tab2.
        waitFor(() -> state(id) == 1 && !ids(tab.getTab1List()).contains(id) && ids(tab.getTab2List()).contains(id));
    }

    @Test
    public void refuseDropsOrderFromDriver() throws Exception {
        openOrdersTab();
        String id = ids(tab.getTab1List()).get(1);
        row(tab.getTab1List(), 1).findViewById(R.id.tv_btnCancel).performClick();
        confirmHint();
        waitFor(() -> !ids(tab.getTab1List()).contains(id));
        // A refused order has its driverId cleared on the server.
        assertNull(server.order(id).get("driverId"));
    }

    @Test
    public void rowOpensDetailsWhoseAcceptReloadsFirstList() throws Exception {
        openOrdersTab();
        String id = ids(tab.getTab1List()).get(0);
        row(tab.getTab1List(), 0).findViewById(R.id.ll_item).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        TextView orderNo = details.findViewById(R.id.tv_orderNo);
        // The details load asynchronously, so the test waits for the order number before comparing
        // fields.
        waitFor(() -> orderNo.getText().length() > 0);
        assertEquals(server.order(id).get("orderNo"), orderNo.getText().toString());
        assertEquals(server.order(id).get("contractPhone"), ((TextView) details.findViewById(R.id.tv_contractPhone)).getText().toString());

        // 点地图：装了高德才去高德
        details.findViewById(R.id.mv_map).performClick();
        assertEquals("请先安装高德地图客户端", latestToast());
        // A PackageInfo under that package name in the shadow package manager is enough for the
        // second map tap to start the androidamap URI.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        details.findViewById(R.id.mv_map).performClick();
        assertEquals("androidamap://myLocation?sourceApplication=softname", shadowOf(details).getNextStartedActivity().getDataString());

        details.findViewById(R.id.tv_accept).performClick();
        confirmHint();
        // Accepting from the details screen finishes it and reloads tab1 in MainActivity.
        waitFor(() -> details.isFinishing() && !ids(tab.getTab1List()).contains(id));
        assertEquals(1, state(id));
    }

    private CommentsActivity openEvaluation(String id) throws Exception {
        openOrdersTab();
        // The row is found by id in the completed list; its evaluate button must be visible before
        // it is clicked.
        int pos = ids(tab.getTab4List()).indexOf(id);
        View evaluate = row(tab.getTab4List(), pos).findViewById(R.id.tv_btnEvaluate);
        assertEquals(View.VISIBLE, evaluate.getVisibility());
        evaluate.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
    }

    @Test
    public void evaluationIsSentAndListReloaded() throws Exception {
        CommentsActivity comments = openEvaluation("TO10018");
        // Child 3 of each RatingBar is its fourth star, so all three ratings become 4.
        for (int rb : new int[]{R.id.rb_ontime, R.id.rb_attitude, R.id.rb_impression}) {
            ((RatingBar) comments.findViewById(rb)).getChildAt(3).performClick();
        }
        comments.findViewById(R.id.tv_submit).performClick();
        // The test waits for the screen to close and for tab4 to reload with beEstimate 1 on the
        // rated order.
        waitFor(() -> comments.isFinishing() && Integer.valueOf(1).equals(
                tab.getTab4List().adapter.getData().get(ids(tab.getTab4List()).indexOf("TO10018")).getBeEstimate()));
        assertEquals(4, ((Number) server.order("TO10018").get("impressionPoint")).intValue());
    }

    @Test
    public void missingRatingIsRefusedWithoutRequest() throws Exception {
        CommentsActivity comments = openEvaluation("TO10019");
        ((RatingBar) comments.findViewById(R.id.rb_ontime)).getChildAt(4).performClick();
        // Only the on-time rating is set, so submitting must be refused.
        comments.findViewById(R.id.tv_submit).performClick();
        assertEquals("请为每一项打分", latestToast());
        Thread.sleep(200); // a request, had one gone out, would have landed by now
        // The test idles the main looper so that any callback would run before checking that the
        // screen is open, beEstimate is still 0 and no ontimePoint was stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(comments.isFinishing());
        assertEquals(0, ((Number) server.order("TO10019").get("beEstimate")).intValue());
        assertNull(server.order("TO10019").get("ontimePoint"));
    }
}
