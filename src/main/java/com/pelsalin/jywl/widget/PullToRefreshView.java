/*
 * Wraps one scrolling child, an AdapterView or ScrollView, with a pull-down header and a pull-up
 * footer. The constructor adds the header as the first child with a top margin of -headerHeight,
 * so it sits hidden above. onFinishInflate appends the footer and locates the scrolling child.
 * Every drag changes only the header's topMargin: values at or above 0 show the header, and values
 * below -headerHeight push the content up to show the footer. canPull, called while intercepting,
 * picks the direction; onTouchEvent moves the margin and on release either starts a refresh or
 * snaps back, and the caller ends a refresh with finishRefresh, resetHeader or resetFooter.
 */
package com.pelsalin.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelsalin.jywl.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 自动获取底部控件布局的下拉刷新控件
 *
 * 布局中至少包含 3 个子控件，其中需有一个 AdapterView 或 ScrollView。
 */
public class PullToRefreshView extends LinearLayout {
    // 头顶区域布局
    private ImageView headerArrow;
    private ProgressBar headerProgress;
    private TextView headerText;
    private TextView lastUpdatedText;

    // 底部区域布局
    private ImageView footerArrow;
    private ProgressBar footerProgress;
    private TextView footerText;
    private TextView hintText;

    // 滑动的头顶区域布局
    private int headerHeight;
    /**
     * Its LayoutParams.topMargin is the single position value for the whole control; headerHeight
     * is the measured height used as the hidden offset.
     */
    private View headerView;
    // 滑动的底部区域布局
    private View footerView;
    /**
     * Measured natural height of the footer; a footer refresh needs the header margin to reach
     * -(headerHeight + footerHeight).
     */
    private int footerHeight;


    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

    /**
     * Direction values are stored in pullDirection, whose default of 0 equals DIRECTION_FOOTER.
     */
    private static final int DIRECTION_FOOTER = 0;
    private static final int DIRECTION_HEADER = 1;

    /**
     * headerState and footerState start at 0, which matches none of these, so until the first drag
     * they count as neither release nor refreshing.
     */
    private static final int STATE_PULL = 2;
    private static final int STATE_RELEASE = 3;
    private static final int STATE_REFRESHING = 4;

    private LayoutInflater inflater;

    /**
     * While set, onTouchEvent consumes every event without moving anything.
     */
    private boolean isLocked;
    //如果是bottom 还是 head
    private int pullDirection;

    private int headerState;
    private int footerState;

    /**
     * Raw screen coordinates of the last touch; onTouchEvent updates startY on every move, so each
     * step uses only the delta since the previous event.
     */
    private int startY;
    private int startX;

    private boolean pullUpEnabled = true;
    private boolean pullDownEnabled = true;

    /**
     * Decide whether a pull may start when the AdapterView has no child views.
     */
    private boolean headerWhenEmpty = true;
    private boolean footerWhenEmpty = true;
    /**
     * Minimum vertical travel in pixels before a drag is intercepted; changed through setMiny.
     */
    private double touchSlop = 5;
    private AdapterView<?> adapterView;
    private ScrollView scrollView;
    private RotateAnimation flipAnimation;
    private RotateAnimation reverseFlipAnimation;

    // 构造
    public PullToRefreshView(Context context) {
        super(context);
        // initAnimations also inflates the header, so the header becomes child 0 before any XML
        // children are added.
        initAnimations();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    /**
     * 初始化底部
     */
    private void initFooterView() {
        // Inflated with this as parent only to get layout params, then measured so its height is
        // known before layout; it is added last, after the XML children.
        this.footerView = inflater.inflate(R.layout.refresh_footer, this, false);
        this.footerArrow = this.footerView.findViewById(R.id.pull_to_load_image);
        this.footerText = this.footerView.findViewById(R.id.pull_to_load_text);
        this.footerProgress = this.footerView.findViewById(R.id.pull_to_load_progress);
        measureChild(this.footerView);
        this.footerHeight = this.footerView.getMeasuredHeight();

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, this.footerHeight);
        this.addView(this.footerView, lp);
    }

    /**
     * 在xml布局中被映射完毕之后调用
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The footer must be added before findScrollChild runs, because that loop skips the last
        // child on the assumption that it is the footer.
        initFooterView();
        findScrollChild();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int actionV = event.getAction();
        int evX = (int) event.getRawX();
        int evY = (int) event.getRawY();
        switch (actionV)
        {
            case MotionEvent.ACTION_DOWN:
                this.startY = evY;
                this.startX = evX;
                break;
            case MotionEvent.ACTION_MOVE:
                // On a move, the drag is taken over only when vertical travel exceeds touchSlop,
                // is larger than horizontal travel, and canPull agrees. For example, dx 3 and dy
                // 12 with touchSlop 5 goes on to canPull, while dx 15 and dy 12 is left to the
                // child.
                int offsetY = evY - this.startY;

                int offsetXAbs = Math.abs(evX - this.startX);
                int offsetYAbs = Math.abs(offsetY);
                if ((offsetYAbs > this.touchSlop) && (offsetXAbs < offsetYAbs)) {
                    if (canPull(offsetY)) {
                        return true;
                    }
                }
                break;
        }
        // DOWN is never intercepted, so the child still receives the start of the gesture.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.isLocked) {
            return true;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // This is the delta since the previous move, because startY is reset below; the
                // direction was already fixed by canPull during interception.
                int offsetY = (int) event.getRawY() - this.startY;
                if (pullDirection == DIRECTION_HEADER) {
                    moveHeader(offsetY);
                } else if (pullDirection == DIRECTION_FOOTER) {
                    moveFooter(offsetY);
                }
                startY = (int) event.getRawY();
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // On release the header margin alone decides. A header refresh needs a margin of 0
                // or more, and a footer refresh needs one at or below -(headerHeight +
                // footerHeight), for example -180 with heights 100 and 80. Anything short of that
                // snaps back to -headerHeight.
                int lastTopMargin = getHeaderTopMargin();
                if (pullDirection == DIRECTION_HEADER) {
                    if (lastTopMargin >= 0) {
                        refreshHeader();
                    } else {
                        setHeaderTopMargin(-headerHeight);
                    }
                } else if (pullDirection == DIRECTION_FOOTER) {
                    if (Math.abs(lastTopMargin) >= headerHeight + footerHeight) {
                        refreshFooter();
                    } else {
                        setHeaderTopMargin(-headerHeight);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 判断是否应该移动
     */
    private boolean canPull(int offsetY) {

        // 控件正在刷新,不能移动
        if ((this.headerState == STATE_REFRESHING) || this.footerState == STATE_REFRESHING) {//refreshing
            // While either end is refreshing no new pull starts, so drags stay blocked until
            // resetHeader or resetFooter sets the state back to STATE_PULL.
            return false;
        }

        // A positive offset is a downward drag toward the header, a negative one an upward drag
        // toward the footer.
        if ((offsetY > 0) && (!pullDownEnabled)) {
            return false;
        }
        if ((offsetY < 0) && (!pullUpEnabled)) {
            return false;
        }

        // 适配器引用不为空
        if (this.adapterView != null) {
            // 如果头顶的第一个控件拉下,并且它定位在0
            if (offsetY > 0) {
                // Child 0 is the first visible row, not necessarily item 0, so the first visible
                // position is checked too.
                View child = this.adapterView.getChildAt(0);
                if (child == null) {
                    // 列表没有子项时，按设置决定是否下拉头顶布局
                    this.pullDirection = DIRECTION_HEADER;
                    return this.headerWhenEmpty;
                }

                /** 判断第一项是否可见，且滚动到最上一层 */
                if ((this.adapterView.getFirstVisiblePosition() == 0) && (child.getTop() == 0))//判断第一项是否可见，且滚动到最上一层
                {
                    this.pullDirection = DIRECTION_HEADER;
                    /* 判断top 是否为 0 */
                    return true;
                }
                /** 否则,根据第一项顶部与 paddingTop 的差值判断 */
                int childTopMargin = child.getTop();
                // Up to 8 pixels are tolerated between the first row's top and the list's top
                // padding; for example, padding 10 and top 16 still counts as scrolled to the top.
                int paddingTopMargin = this.adapterView.getPaddingTop();

                if ((this.adapterView.getFirstVisiblePosition() == 0) &&
                    (Math.abs(childTopMargin - paddingTopMargin) <= 8)) {
                    this.pullDirection = DIRECTION_HEADER;
                    return true;
                }
            }
            // 上拉底部控件
            else if (offsetY < 0) {
                // A footer pull needs the last row's bottom inside this view's height and the last
                // adapter item to be visible; an empty list falls back to footerWhenEmpty.
                View lastChild = this.adapterView.getChildAt(this.adapterView.getChildCount() - 1);
                if (lastChild == null) {
                    this.pullDirection = DIRECTION_FOOTER;
                    return this.footerWhenEmpty;
                }

                /** 判断最后一项是否可见 */
                if ((lastChild.getBottom() <= getHeight()) &&
                    (this.adapterView.getLastVisiblePosition() == this.adapterView.getCount() - 1)) {
                    this.pullDirection = DIRECTION_FOOTER;

                    return true;
                }
            }
        }
        // This is also reached when the AdapterView checks fail, so a layout holding both kinds of
        // view gets a second chance here.
        if (this.scrollView != null) {
            View localView = this.scrollView.getChildAt(0);
            if ((offsetY > 0) && (this.scrollView.getScrollY() == 0)) {
                this.pullDirection = DIRECTION_HEADER;
                return true;
            }
            // The bottom counts as reached when the content height fits within this view's height
            // plus the scroll offset, for example content 1500, height 1000 and scrollY 500.
            if ((offsetY < 0) && (localView.getMeasuredHeight() <= getHeight() + this.scrollView.getScrollY())) {
                this.pullDirection = DIRECTION_FOOTER;
                return true;
            }
        }
        return false;
    }

    /**
     * Adds 30% of the finger movement to the header margin for a resistance effect and returns the
     * new margin. The float result is truncated toward zero, so a margin of -100 plus 0.3 × 7 =
     * -97.9 becomes -97.
     */
    private int applyPullOffset(int offsetY) {

        LinearLayout.LayoutParams headerLP = (LinearLayout.LayoutParams) this.headerView.getLayoutParams();


        // 拿到距离上方的距离
        float newTopMargin = headerLP.topMargin + offsetY * 0.3F;

        // During a footer pull, moving down is ignored once the margin is back within
        // headerHeight, so the header cannot appear; during a header pull, moving up stops once
        // the margin reaches -headerHeight.
        if ((offsetY > 0) && (this.pullDirection == DIRECTION_FOOTER) && (Math.abs(headerLP.topMargin) <= this.headerHeight)) {
            return headerLP.topMargin;
        }
        if ((offsetY < 0) && (this.pullDirection == DIRECTION_HEADER) && (Math.abs(headerLP.topMargin) >= this.headerHeight)) {
            return headerLP.topMargin;
        }
        // 赋予距离
        headerLP.topMargin = ((int) newTopMargin);

        this.headerView.setLayoutParams(headerLP);

        this.invalidate();

        return headerLP.topMargin;
    }

    private void moveFooter(int offsetY) {
        // The label switches to release and the arrow flips on the first step that reaches
        // headerHeight + footerHeight; the state check keeps the animation from restarting on
        // every later move.
        int topMarginHeader = applyPullOffset(offsetY);
        // 上拉距离够大,松开即可刷新
        if ((Math.abs(topMarginHeader) >= this.headerHeight + this.footerHeight) && (this.footerState != STATE_RELEASE)) {
            this.footerText.setText(R.string.pull_to_refresh_footer_release_label);
            this.footerArrow.clearAnimation();
            this.footerArrow.startAnimation(this.flipAnimation);
            this.footerState = STATE_RELEASE;

        }
        // 上拉距离不够,普通状态
        else if (Math.abs(topMarginHeader) < this.headerHeight + this.footerHeight) {
            this.footerText.setText(R.string.pull_to_refresh_from_bottom_pull_label);
            System.out.println(this.footerText.getText().toString().equals(R.string.pull_to_refresh_from_bottom_pull_label));
            System.out.println(this.footerText.getText().toString());
            System.out.println(R.string.pull_to_refresh_from_bottom_pull_label);
            // The arrow flips back only when the pull drops out of the release state, not on every
            // move below the threshold.
            if (this.footerState == STATE_RELEASE) {
                this.footerArrow.clearAnimation();
                this.footerArrow.startAnimation(this.reverseFlipAnimation);
            }
            this.footerState = STATE_PULL;
        }
    }

    private void moveHeader(int offsetY) {
        // 下拉时滑动距离越来越小,所以要乘以一个系数,使滑动距离大了之后好像拉不动了似的
        int topMarginHeader = applyPullOffset(offsetY);
        // The header follows the same pattern with its threshold at margin 0; a margin of exactly
        // -headerHeight changes no state.
        if ((topMarginHeader >= 0) && (this.headerState != STATE_RELEASE)) {
            this.headerText.setText(R.string.pull_to_refresh_release_label);
            this.headerArrow.clearAnimation();
            this.headerArrow.startAnimation(this.flipAnimation);
            this.headerState = STATE_RELEASE;
        } else if ((topMarginHeader < 0) && (topMarginHeader > -this.headerHeight)) {
            this.headerText.setText(R.string.pull_to_refresh_pull_label);
            if (this.headerState == STATE_RELEASE) {
                this.headerArrow.clearAnimation();
                this.headerArrow.startAnimation(this.reverseFlipAnimation);
            }
            this.headerState = STATE_PULL;
        }
    }

    // 设置头顶布局的 topMargin
    private void setHeaderTopMargin(int topMargin) {
        LinearLayout.LayoutParams headerLP = (LinearLayout.LayoutParams) this.headerView.getLayoutParams();
        headerLP.topMargin = topMargin;
        this.headerView.setLayoutParams(headerLP);
        invalidate();
    }

    private void refreshFooter() {
        this.footerState = STATE_REFRESHING;
        // Pins the margin so both the hidden header and the full footer height are scrolled past,
        // leaving the footer in view with its spinner.
        setHeaderTopMargin(-(this.headerHeight + this.footerHeight));
        this.footerArrow.setVisibility(View.GONE);
        this.footerArrow.clearAnimation();
        this.footerArrow.setImageDrawable(null);
        this.footerProgress.setVisibility(View.VISIBLE);
        this.footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);

        if (this.footerListener != null) {
            this.footerListener.onFooterRefresh(this);
        }
    }

    private void refreshHeader() {
        this.headerState = STATE_REFRESHING;
        // A margin of 0 holds the header fully in view while the listener's work runs.
        setHeaderTopMargin(0);
        this.headerArrow.clearAnimation();
        this.headerArrow.setImageDrawable(null);
        this.headerProgress.setVisibility(View.VISIBLE);
        this.headerText.setText(R.string.pull_to_refresh_refreshing_label);
        if (this.headerListener != null) {
            this.headerListener.onHeaderRefresh(this);
        }
    }

    // 初始化动画，初始化准备
    private void initAnimations() {
        // 扭转动画
        this.flipAnimation = new RotateAnimation(0, -180,//开始0，结束-180
                                                 Animation.RELATIVE_TO_SELF, 0.5f,//x轴方向
                                                 Animation.RELATIVE_TO_SELF, 0.5f);//y轴方向 中间点

        // Both rotations last 250 ms around the arrow's centre and keep their end angle through
        // fillAfter, so the arrow stays flipped between moves.
        this.flipAnimation.setInterpolator(new LinearInterpolator());
        this.flipAnimation.setDuration(250L);
        this.flipAnimation.setFillAfter(true);
        // 反向翻转动画
        this.reverseFlipAnimation = new RotateAnimation(-180, 0,//开始-180 结束 0
                                                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,//相对于X轴中点
                                                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);// 相对于Y轴中点
        this.reverseFlipAnimation.setInterpolator(new LinearInterpolator());
        this.reverseFlipAnimation.setDuration(250L);
        this.reverseFlipAnimation.setFillAfter(true);
        // 初始化InfoFlater
        this.inflater = LayoutInflater.from(getContext());
        initHeaderView();
    }

    /* 初始化头顶布局 */
    private void initHeaderView() {
        this.headerView = this.inflater.inflate(R.layout.refresh_header, this, false);

        // 吧控件布局映射到this中
        this.headerArrow = this.headerView.findViewById(R.id.pull_to_refresh_image);
        this.headerText = this.headerView.findViewById(R.id.pull_to_refresh_text);
        this.lastUpdatedText = this.headerView.findViewById(R.id.head_lastUpdatedTextView);
        this.headerProgress = this.headerView.findViewById(R.id.pull_to_refresh_progress);
        measureChild(this.headerView);
        // 拿到子控件高度
        this.headerHeight = this.headerView.getMeasuredHeight();
        // 初始化刷新头控件
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, this.headerHeight);
        // 初始化顶部margin 值
        layoutParams.topMargin = (-this.headerHeight);
        // The header starts hidden because its top margin equals minus its own height.
        addView(this.headerView, layoutParams);
    }

    /**
     * 获取头顶布局的 topMargin
     *
     * @return int
     */
    private int getHeaderTopMargin() {
        LinearLayout.LayoutParams headerLP = (LinearLayout.LayoutParams) this.headerView.getLayoutParams();
        return headerLP.topMargin;
    }

    /**
     * 对子控件的测量
     */
    private void measureChild(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();

        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        // 拿到高度大小
        int heightSpec;
        // A fixed layout height is measured exactly; otherwise the height is left unbounded, so
        // the view reports its natural content height.
        if (lp.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height,
                        MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(widthSpec, heightSpec);
    }

    /**
     * 找到滑动控件 并将其赋值
     */
    private void findScrollChild() {
        // 寻找封装View中的 具体控
        if (getChildCount() >= 3) {
            // Scans every child except the last (the footer) and keeps the last AdapterView and
            // last ScrollView found; fewer than 3 children, or no such view, throws
            // IllegalArgumentException.
            for (int i = 0; i < getChildCount() - 1; i++) {
                View v = getChildAt(i);
                if ((v instanceof AdapterView)) {
                    this.adapterView = ((AdapterView<?>) v);
                }
                if ((v instanceof ScrollView)) {
                    this.scrollView = ((ScrollView) v);
                }
            }
            if ((this.adapterView != null) || (this.scrollView != null)) {
                return;
            }
            throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");

        }
        throw new IllegalArgumentException("this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
    }

    public void disableFooterWhenEmpty() {
        this.footerWhenEmpty = false;
    }

    public void disablePullDown() {
        this.pullDownEnabled = false;
    }

    public void disablePullUp() {
        this.pullUpEnabled = false;
    }

    public void disableHeaderWhenEmpty() {
        this.headerWhenEmpty = false;
    }

    public void enablePullDown() {
        this.pullDownEnabled = true;
    }

    public void enableFooterWhenEmpty() {
        this.footerWhenEmpty = true;
    }

    public void enablePullUp() {
        this.pullUpEnabled = true;
    }

    public void enableHeaderWhenEmpty() {
        this.headerWhenEmpty = true;
    }


    /**
     * resetHeader writes the current time into the label, then the given time replaces it. A null
     * argument leaves the label hidden.
     */
    public void finishRefresh(CharSequence lastRefreshTime) {
        resetHeader();
        setLastUpdated(lastRefreshTime);
    }

    public void resetFooter() {
        // Puts the margin back to -headerHeight and the footer back to STATE_PULL, which lets
        // canPull accept new drags.
        setHeaderTopMargin(-this.headerHeight);
        this.footerArrow.setVisibility(View.VISIBLE);
        this.footerArrow.setImageResource(R.mipmap.ic_pulltorefresh_arrow_up);
        this.footerText.setText(R.string.pull_to_refresh_from_bottom_pull_label);
        this.footerProgress.setVisibility(View.GONE);
        this.footerState = STATE_PULL;
    }

    public void resetHeader() {
        // 设置位置
        setHeaderTopMargin(-this.headerHeight);
        // 头顶箭头显示
        this.headerArrow.setVisibility(View.VISIBLE);
        // 设置图标
        this.headerArrow.setImageResource(R.mipmap.ic_pulltorefresh_arrow);
        this.headerProgress.setVisibility(View.GONE);
        // 设置文字
        this.headerText.setText(R.string.pull_to_refresh_pull_label);
        // 设置刷新日期
        SimpleDateFormat formatDate = new SimpleDateFormat("MM-dd  HH:mm", Locale.getDefault());
        // Each reset stamps the label with the current local time in the MM-dd  HH:mm form.
        String strDate = formatDate.format(new Date());
        this.lastUpdatedText.setText("最近更新:" + strDate);
        // Returning to STATE_PULL means canPull no longer blocks drags.
        this.headerState = STATE_PULL;
    }

    public void setLastUpdated(CharSequence lastUpdated) {
        if (lastUpdated != null) {
            this.lastUpdatedText.setVisibility(View.VISIBLE);
            this.lastUpdatedText.setText(lastUpdated);
        } else {
            this.lastUpdatedText.setVisibility(View.GONE);
        }
    }

    public void setMiny(double paramInt) {
        // Sets the touchSlop threshold used in onInterceptTouchEvent.
        this.touchSlop = paramInt;
    }

    // 底部刷新的操作
    public void setOnFooterRefreshListener(OnFooterRefreshListener footerListener) {
        this.footerListener = footerListener;
    }

    // 头顶刷新的操作
    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerListener) {
        this.headerListener = headerListener;
    }

    /**
     * Called once per header refresh, after the header is held open; the caller ends the refresh
     * with finishRefresh or resetHeader.
     */
    public static abstract interface OnHeaderRefreshListener {
        public abstract void onHeaderRefresh(PullToRefreshView view);
    }

    /**
     * Called once per footer refresh, after the footer is shown; the caller ends the refresh with
     * resetFooter.
     */
    public static abstract interface OnFooterRefreshListener {
        public abstract void onFooterRefresh(PullToRefreshView view);
    }
}
