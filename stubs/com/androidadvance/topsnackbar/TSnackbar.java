/*
 * Stand-in for TSnackbar (com.androidadvance.topsnackbar, no registry serves it): a short message bar
 * shown at the top of the window that holds the given view, removed again after its duration.
 * Only the members the app calls.
 */
package com.androidadvance.topsnackbar;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TSnackbar {
    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView textView;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        textView = new TextView(parent.getContext());
        textView.setId(com.pelsalin.jywl.R.id.snackbar_text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * duration: -2 一直显示, -1 短 (1.5 秒), 0 长 (2.75 秒), 其他为毫秒数。
     */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text, duration);
    }

    // 内容区 (android.R.id.content) 优先，否则取最外层的 FrameLayout（如 decor view）
    private static ViewGroup findParent(View view) {
        ViewGroup found = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                found = (ViewGroup) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return found;
    }

    /** 文字左边的图标，大小以 dp 计。 */
    public TSnackbar a(int drawableRes, float sizeDp) {
        Drawable drawable = view.getResources().getDrawable(drawableRes, view.getContext().getTheme());
        int size = (int) (sizeDp * view.getResources().getDisplayMetrics().density + 0.5f);
        drawable.setBounds(0, 0, size, size);
        textView.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    /** 图标与文字之间的距离（像素）。 */
    public TSnackbar d(int padding) {
        textView.setCompoundDrawablePadding(padding);
        return this;
    }

    public View getView() {
        return view;
    }

    /** 显示在顶部，到时移除。 */
    public void g() {
        // The bar is shown at once, with no animation or queue; unlike TSnackbar, an earlier bar
        // is not dismissed when this one shows.
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (duration != -2) {
            long millis = duration == -1 ? 1500 : duration == 0 ? 2750 : duration;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    parent.removeView(view);
                }
            }, millis);
        }
    }
}
