/*
 * Shows four order lists as swipeable ViewPager pages under a row of four clickable titles, each
 * with an underline indicator. Title clicks and page swipes both end in selectTab, which
 * highlights one title and indicator and asks that page's OrderListView to search again with
 * getKeyword(). Network results come back through onItemEvent, where the tag picks which list
 * receives the JSON. Dialog confirmations arrive through onDialogConfirm and trigger fresh
 * searches. initViews must run before the other handlers, since they dereference the views and
 * lists it creates.
 */
package com.pelsalin.jywl.ui.home;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.adapter.EmptyTitleViewPagerAdapter;
import com.pelsalin.jywl.ui.base.BaseFragment;
import com.pelsalin.jywl.ui.order.OrderListView;

import java.util.ArrayList;
import java.util.List;

public class OrderTabFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private LinearLayout topBar;
    private TextView tab1Title, tab2Title, tab3Title, tab4Title;
    private View tab1Indicator, tab2Indicator, tab3Indicator, tab4Indicator;
    private ViewPager pager;
    /**
     * Holds the four list views in tab order, so a list's index here equals its pager position and
     * the selectTab argument for it.
     */
    private List<View> pages;
    /**
     * Created in initViews and replaceable through the setters below; every search and setData
     * call goes through these fields.
     */
    OrderListView tab1List, tab2List, tab3List, tab4List;

    public OrderTabFragment() {
        super(R.layout.fag_two, 0);
    }

    public OrderListView getTab1List() {
        return tab1List;
    }

    public OrderListView getTab2List() {
        return tab2List;
    }

    public OrderListView getTab3List() {
        return tab3List;
    }

    public OrderListView getTab4List() {
        return tab4List;
    }

    @Override
    public void onClick(View v) {
        // Each title selects its tab and moves the pager; when the current item actually changes,
        // ViewPager also calls onPageSelected, so selectTab and its search run a second time for
        // that click.
        switch (v.getId()) {
            case R.id.tv_tab1:
                selectTab(0);
                pager.setCurrentItem(0);
                break;
            case R.id.tv_tab2:
                selectTab(1);
                pager.setCurrentItem(1);
                break;
            case R.id.tv_tab3:
                selectTab(2);
                pager.setCurrentItem(2);
                break;
            case R.id.tv_tab4:
                selectTab(3);
                pager.setCurrentItem(3);
                break;
            case R.id.tv_selectType:
                break;

            default:
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again after being hidden; all four lists search again,
        // not only the selected one.
        if (!hidden) {

            tab1List.search(getKeyword());
            tab2List.search(getKeyword());
            tab3List.search(getKeyword());
            tab4List.search(getKeyword());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes land here; position is the 0-based page index, which matches the cases in
        // selectTab.
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The single source of the search keyword, used both when the lists are built in initViews and
     * on every later search.
     */
    public String getKeyword() {
        return "";
    }

    /**
     * The switch unboxes position, so null throws NullPointerException, and values outside 0 to 3
     * change nothing. Each case refreshes only its own list, then sets all four titles and
     * indicators so exactly one title is selected and coloured t0069FF with its line VISIBLE,
     * while the others get t999999 and GONE. Example: selectTab(2) searches tab3List and shows
     * only v_line3.
     */
    private void selectTab(Integer position) {
        switch (position) {
            case 0:
                tab1List.search(getKeyword());
                tab1Title.setSelected(true);
                tab1Title.setTextColor(getResources().getColor(R.color.t0069FF));
                tab2Title.setSelected(false);
                tab2Title.setTextColor(getResources().getColor(R.color.t999999));
                tab3Title.setSelected(false);
                tab3Title.setTextColor(getResources().getColor(R.color.t999999));
                tab4Title.setSelected(false);
                tab4Title.setTextColor(getResources().getColor(R.color.t999999));
                tab1Indicator.setVisibility(View.VISIBLE);
                tab2Indicator.setVisibility(View.GONE);
                tab3Indicator.setVisibility(View.GONE);
                tab4Indicator.setVisibility(View.GONE);
                break;
            case 1:
                tab2List.search(getKeyword());
                tab1Title.setSelected(false);
                tab1Title.setTextColor(getResources().getColor(R.color.t999999));
                tab2Title.setSelected(true);
                tab2Title.setTextColor(getResources().getColor(R.color.t0069FF));
                tab3Title.setSelected(false);
                tab3Title.setTextColor(getResources().getColor(R.color.t999999));
                tab4Title.setSelected(false);
                tab4Title.setTextColor(getResources().getColor(R.color.t999999));
                tab1Indicator.setVisibility(View.GONE);
                tab2Indicator.setVisibility(View.VISIBLE);
                tab3Indicator.setVisibility(View.GONE);
                tab4Indicator.setVisibility(View.GONE);
                break;
            case 2:
                tab3List.search(getKeyword());
                tab1Title.setSelected(false);
                tab1Title.setTextColor(getResources().getColor(R.color.t999999));
                tab2Title.setSelected(false);
                tab2Title.setTextColor(getResources().getColor(R.color.t999999));
                tab3Title.setSelected(true);
                tab3Title.setTextColor(getResources().getColor(R.color.t0069FF));
                tab4Title.setSelected(false);
                tab4Title.setTextColor(getResources().getColor(R.color.t999999));
                tab1Indicator.setVisibility(View.GONE);
                tab2Indicator.setVisibility(View.GONE);
                tab3Indicator.setVisibility(View.VISIBLE);
                tab4Indicator.setVisibility(View.GONE);
                break;
            case 3:
                tab4List.search(getKeyword());
                tab1Title.setSelected(false);
                tab1Title.setTextColor(getResources().getColor(R.color.t999999));
                tab2Title.setSelected(false);
                tab2Title.setTextColor(getResources().getColor(R.color.t999999));
                tab3Title.setSelected(false);
                tab3Title.setTextColor(getResources().getColor(R.color.t999999));
                tab4Title.setSelected(true);
                tab4Title.setTextColor(getResources().getColor(R.color.t0069FF));
                tab1Indicator.setVisibility(View.GONE);
                tab2Indicator.setVisibility(View.GONE);
                tab3Indicator.setVisibility(View.GONE);
                tab4Indicator.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Replaces only the field: pages and the pager adapter keep the views built in initViews, so
     * later search and setData calls for this tab go to the new object.
     */
    public void setTab1List(OrderListView orderListView) {
        tab1List = orderListView;
    }

    public void setTab2List(OrderListView orderListView) {
        tab2List = orderListView;
    }

    public void setTab3List(OrderListView orderListView) {
        tab3List = orderListView;
    }

    public void setTab4List(OrderListView orderListView) {
        tab4List = orderListView;
    }


    /**
     * typeSelector is the tv_selectType view; typePopup is built on the first showTypePopup call
     * and reused afterwards.
     */
    TextView typeSelector;
    PopupWindow typePopup;

    private void showTypePopup(View anchor) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int outWidth = dm.widthPixels;
        int outHeight = dm.heightPixels;

        // The popup and its four type buttons are built once; later calls only show it again.
        if (typePopup == null) {
            typePopup = new PopupWindow();
            View typeItem = View.inflate(activity, R.layout.type_item, null);

            TextView btn1 = typeItem.findViewById(R.id.tv_type1);
            // Each listener receives this fragment and the button it is attached to.
            btn1.setOnClickListener(new TypeItemClickListener(this, btn1));

            TextView btn2 = typeItem.findViewById(R.id.tv_type2);
            btn2.setOnClickListener(new TypeItemClickListener(this, btn2));

            TextView btn3 = typeItem.findViewById(R.id.tv_type3);
            btn3.setOnClickListener(new TypeItemClickListener(this, btn3));

            TextView btn4 = typeItem.findViewById(R.id.tv_type4);
            btn4.setOnClickListener(new TypeItemClickListener(this, btn4));

            typePopup.setContentView(typeItem);
            // Width is the full screen width in pixels from DisplayMetrics; height wraps the
            // inflated items.
            typePopup.setWidth(outWidth);
            typePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            typePopup.setTouchable(true);
            typePopup.setFocusable(true);
            // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
            typePopup.setOutsideTouchable(true);
        }
        typePopup.showAsDropDown(anchor);
    }

    @Override
    protected void initViews() {
        // pages must exist before the lists are added to it and handed to the adapter.
        pages = new ArrayList<>();
        topBar = (LinearLayout) findView(R.id.ll_top);


        typeSelector = (TextView) findView(R.id.tv_selectType);
        typeSelector.setOnClickListener(this);

        tab1Title = (TextView) findView(R.id.tv_tab1);
        tab1Title.setOnClickListener(this);
        tab2Title = (TextView) findView(R.id.tv_tab2);
        tab2Title.setOnClickListener(this);
        tab3Title = (TextView) findView(R.id.tv_tab3);
        tab3Title.setOnClickListener(this);
        tab4Title = (TextView) findView(R.id.tv_tab4);
        tab4Title.setOnClickListener(this);

        tab1Indicator = findView(R.id.v_line1);
        tab2Indicator = findView(R.id.v_line2);
        tab3Indicator = findView(R.id.v_line3);
        tab4Indicator = findView(R.id.v_line4);

        pager = (ViewPager) findView(R.id.vp);
        // The second argument runs 0 to 3 in tab order, matching the pager positions.
        tab1List = new OrderListView(this, 0, getKeyword());
        tab2List = new OrderListView(this, 1, getKeyword());
        tab3List = new OrderListView(this, 2, getKeyword());
        tab4List = new OrderListView(this, 3, getKeyword());

        pages.add(tab1List);
        pages.add(tab2List);
        pages.add(tab3List);
        pages.add(tab4List);
        // The adapter gets pages in this order, so page n shows the list at index n.
        pager.setAdapter(new EmptyTitleViewPagerAdapter(pages));

        pager.addOnPageChangeListener(this);

        // Sets the first highlight and runs the first search for tab1List; the pager already
        // starts at item 0, so no setCurrentItem is needed.
        selectTab(0);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onItemEvent(String msg, String url, int tag) {
        super.onItemEvent(msg, url, tag);
        // Switching on a String throws NullPointerException if url is null.
        switch (url) {
            case "/drv/order/list":
                // tag picks the list that receives the JSON msg, 0 for tab1List up to 3 for
                // tab4List; other tags are ignored.
                switch (tag) {
                    case 0:
                        tab1List.setData(msg);
                        break;
                    case 1:
                        tab2List.setData(msg);
                        break;
                    case 2:
                        tab3List.setData(msg);
                        break;
                    case 3:
                        tab4List.setData(msg);
                        break;
                }
                break;
            // After a cancel or receiveOrder result, only tab1List searches again.
            case "/drv/order/cancel":
                tab1List.search(getKeyword());
                break;
            case "/drv/order/receiveOrder":
                tab1List.search(getKeyword());
                break;
        }
    }

    @Override
    public void onDialogConfirm(String status, String url) {
        // Confirming a cancel or receiveOrder dialog refreshes the first two lists; status is not
        // read.
        switch (url) {
            case "/drv/order/cancel":
                tab1List.search(getKeyword());
                tab2List.search(getKeyword());
                break;
            case "/drv/order/receiveOrder":
                tab1List.search(getKeyword());
                tab2List.search(getKeyword());
                break;
        }
    }
}
