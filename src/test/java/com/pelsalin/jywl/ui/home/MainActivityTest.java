package com.pelsalin.jywl.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.ui.mine.LoginActivity;
import com.pelsalin.jywl.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTestCase {

    private ActivityController<MainActivity> open(boolean agreed) {
        loginAs("drv001");
        if (agreed) {
            CacheUtils.saveObject(app, "pelsalin_ishint", "1");
        }
        JPushInterface.setAlias(app, "drv001", null);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private void assertLoggedOut(MainActivity activity) throws Exception {
        waitFor(activity::isFinishing);
        assertNull(CacheUtils.readObject(app, "pelsalin_user"));
        assertEquals("", JPushInterface.getAlias());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFromMineClearsUserAndOpensLogin() throws Exception {
        MainActivity activity = open(true).get();
        activity.findViewById(R.id.ll_loginout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertLoggedOut(activity);
    }

    @Test
    public void decliningAgreementLogsOut() throws Exception {
        MainActivity activity = open(false).get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hintcancel).performClick();
        assertLoggedOut(activity);
    }

    @Test
    public void secondBackWithinTwoSecondsFinishesMain() throws Exception {
        MainActivity activity = open(true).get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再次点击退出程序", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        waitFor(activity::isFinishing);
    }

    @Test
    public void recreatedMainShowsOnlyTheChosenTab() throws Exception {
        ActivityController<MainActivity> controller = open(true).recreate();
        controller.get().findViewById(R.id.ll_bottom3).performClick();
        waitFor(() -> true);
        List<String> shown = new ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_content && !fragment.isHidden()) {
                shown.add(fragment.getClass().getSimpleName());
            }
        }
        assertEquals("[MineFragment]", shown.toString());
    }
}
