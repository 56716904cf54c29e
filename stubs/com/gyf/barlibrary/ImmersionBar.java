/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary, no registry serves it): makes the activity's status
 * bar transparent with the content drawn under it, with dark or light status bar text.
 * Only the members the app calls, under the names it calls them by.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private Activity activity;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** 状态栏文字是否用深色。 */
    public ImmersionBar c(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** 应用设置：透明状态栏，内容延伸到状态栏下。 */
    public void c() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Unlike ImmersionBar, this never checks the API level; setStatusBarColor needs Android
        // 5.0 or later.
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** 销毁：放开对界面的引用。 */
    public void a() {
        activity = null;
    }
}
