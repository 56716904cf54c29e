/*
 * Checks MainActivity's three-tab host. The "data" extra picks the first tab shown, bottom buttons
 * and icon touches switch tabs and status-bar colours, and order events must not crash. The tests
 * also cover logout from Mine, a double back press to exit and a recreate that leaves a single tab
 * visible. open logs drv001 in, stores the agreement flag when asked, sets the push alias and
 * grants location before building the activity. assertLoggedOut and assertShown hold the shared
 * checks.
 */
package com.pelsalin.jywl.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.obj.MessageEvent;
import com.pelsalin.jywl.ui.mine.LoginActivity;
import com.pelsalin.jywl.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTestCase {

    /** 三个 tab 中只有 shown 可见 */
    private static void assertShown(MainActivity activity, Class<?> shown) {
        // Only the three tab fragment types are checked, and fragments of other types are ignored;
        // the assertion message names the fragment whose hidden state is wrong.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment || f instanceof OrderTabFragment || f instanceof MineFragment) {
                assertEquals(f.getClass().getSimpleName(), shown.isInstance(f), !f.isHidden());
            }
        }
    }

    private void assertStatusBar(MainActivity activity, int colorRes) {
        assertEquals(ContextCompat.getColor(app, colorRes), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void dataExtraAndBottomTabsSwitchFragmentsAndStatusBar() {
        loginAs("drv001");
        CacheUtils.save(app, "pelsalin_ishint", "1");
        // An extra of 3 is expected to open the Mine tab.
        Intent intent = new Intent(app, MainActivity.class).putExtra("data", 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        // Idling the main looper lets pending fragment transactions commit before hidden states
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, MineFragment.class);

        activity.findViewById(R.id.ll_bottom2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, OrderTabFragment.class);
        assertTrue(activity.findViewById(R.id.ll_bottom2).isSelected());
        assertStatusBar(activity, R.color.t02A5FA);

        // 回到首页：HomeFragment.onHiddenChanged 恢复当前服务类型的颜色
        activity.findViewById(R.id.ll_bottom1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, HomeFragment.class);
        // The home colour comes back through HomeFragment for its current, default service type,
        // not from the tab button.
        assertStatusBar(activity, R.color.tFFA36A);

        // 图标吃掉触摸，抬起时切换
        activity.findViewById(R.id.iv_3).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, MineFragment.class);

        // 订单事件让订单 tab 重新查询，不崩溃
        EventBus.getDefault().post(new MessageEvent("receiveOrder"));
        EventBus.getDefault().post(new MessageEvent("commentOrder"));
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying the activity unsubscribes it, so later tests' events do not reach it.
        controller.destroy();
    }


    private ActivityController<MainActivity> open(boolean agreed) {
        loginAs("drv001");
        if (agreed) {
            CacheUtils.saveObject(app, "pelsalin_ishint", "1");
        }
        // The alias is set beforehand so assertLoggedOut can prove logout cleared it to "".
        JPushInterface.setAlias(app, "drv001", null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private void assertLoggedOut(MainActivity activity) throws Exception {
        // Waits for the activity to finish, then checks that the user is cleared, the alias is
        // emptied and LoginActivity is the next start.
        waitFor(activity::isFinishing);
        assertNull(CacheUtils.readObject(app, "pelsalin_user"));
        assertEquals("", JPushInterface.getAlias());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFromMineClearsUserAndOpensLogin() throws Exception {
        MainActivity activity = open(true).get();
        settle();
        activity.findViewById(R.id.ll_loginout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the confirm action of the logout dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertLoggedOut(activity);
    }

    @Test
    public void secondBackWithinTwoSecondsFinishesMain() throws Exception {
        MainActivity activity = open(true).get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast; the activity is checked as not finishing before
        // the second press finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再次点击退出程序", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        waitFor(activity::isFinishing);
    }

    @Test
    public void recreatedMainShowsOnlyTheChosenTab() throws Exception {
        ActivityController<MainActivity> controller = open(true);
        // the first screen's replies (index, profile, lists, version) arrive before it goes
        TextView price = controller.get().findViewById(R.id.tv_myPrice);
        // The price leaves "0" once the index reply is bound, which shows the first screen's
        // replies have arrived before recreate.
        waitFor(() -> !"0".equals(price.getText().toString()));
        settle();
        controller.recreate();
        controller.get().findViewById(R.id.ll_bottom3).performClick();
        waitFor(() -> true);
        List<String> shown = new ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // Only fragments in fl_content that are not hidden are counted; after recreate and the
            // Mine tab press, exactly one may be visible.
            if (fragment.getId() == R.id.fl_content && !fragment.isHidden()) {
                shown.add(fragment.getClass().getSimpleName());
            }
        }
        assertEquals("[MineFragment]", shown.toString());
    }
}
