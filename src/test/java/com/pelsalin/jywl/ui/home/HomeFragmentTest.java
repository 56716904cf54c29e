/*
 * Drives MainActivity's home tab through Robolectric against the test server from AppTestCase.
 * start and open log a driver in and can store the agreement flag. They then build MainActivity,
 * keep the HomeFragment and its view in the shared fields, and wait until the departure count is
 * filled. The tests then read the index figures and check the service-type popup, price setting,
 * real-name gates, the agreement dialog's links, accept and refuse paths, update dialogs, a late
 * failing request and location uploads. destroy runs after every test, so each test's activity is
 * torn down before the next one starts.
 */
package com.pelsalin.jywl.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.ui.mine.AttestationActivity;
import com.pelsalin.jywl.ui.mine.LoginActivity;
import com.pelsalin.jywl.ui.mine.MessageActivity;
import com.pelsalin.jywl.ui.other.Public_TextView;
import com.pelsalin.jywl.utils.CacheUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class HomeFragmentTest extends AppTestCase {

    /**
     * Both location permissions in the order MainActivity is expected to request them;
     * locationIsPushedOnceUserGrantsPermission compares this array element by element with the
     * recorded request.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment fragment;
    private View home;

    /** 如 LoadingActivity 那样启动主页，定位权限已授；hinted 表示已同意过协议 */
    private void start(String driverId, boolean hinted) throws Exception {
        // Granting before the activity is built means setup raises no system permission request;
        // locationIsPushedOnceUserGrantsPermission calls open directly to get that request.
        shadowOf(app).grantPermissions(LOCATION);
        open(driverId, hinted);
    }

    private void open(String driverId, boolean hinted) throws Exception {
        loginAs(driverId);
        if (hinted) {
            // With the flag stored as "1" no agreement dialog opens; tests passing false expect
            // that dialog to be the latest one.
            CacheUtils.save(app, "pelsalin_ishint", "1");
        }
        // setup() runs create, start and resume, so the fragments exist when the loop below scans
        // them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // If several HomeFragment instances are attached, the last one listed is kept along with
        // its view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                fragment = (HomeFragment) f;
                home = f.getView();
            }
        }
        // The departure count serves as the signal that the index reply has been bound, so the
        // tests can read all the figures without a wait of their own.
        waitFor(() -> !text(R.id.tv_departQty).isEmpty());
    }

    /** 注销 EventBus 订阅，免得留下的主页收到后面测试的事件 */
    @After
    public void destroy() {
        // controller is null when a test never called open; requestFailingAfterUserLeftIsDropped
        // builds and destroys its own activity.
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Reads from the home view kept by open, so it is only usable after open has run.
     */
    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * These dialogs are built from custom layouts, so their views are looked up through the
     * window's decor view.
     */
    private static View view(Dialog dialog, int id) {
        return dialog.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void indexFiguresFollowServiceType() throws Exception {
        // drv001 starts on the first service type; the expected figures are the test server's
        // values for that driver and type.
        start("drv001", true);
        assertEquals("接送机", text(R.id.tv_selectType));
        assertEquals("3.20", text(R.id.tv_myPrice));
        assertEquals("2", text(R.id.tv_orderBy));
        assertEquals("3.00", text(R.id.tv_marketPrice));
        assertEquals("2", text(R.id.tv_departQty));
        assertEquals("2", text(R.id.tv_onlineQty));
        assertEquals("杭州市", text(R.id.tv_area));

        // Picking tv_type2 triggers a new fetch, so the test waits for the price to change from
        // 3.20 to 2.90 before checking rank, market price and the status-bar colour for that type.
        home.findViewById(R.id.tv_selectType).performClick();
        assertTrue(fragment.typePopup.isShowing());
        fragment.typePopup.getContentView().findViewById(R.id.tv_type2).performClick();
        waitFor(() -> "2.90".equals(text(R.id.tv_myPrice)));
        assertEquals("接火车站", text(R.id.tv_selectType));
        assertEquals("1", text(R.id.tv_orderBy));
        assertEquals("2.80", text(R.id.tv_marketPrice));
        assertEquals(ContextCompat.getColor(app, R.color.tEC9A37), activity.getWindow().getStatusBarColor());
        assertFalse(fragment.typePopup.isShowing());

        // 排名说明与消息入口
        home.findViewById(R.id.tv_help).performClick();
        // The ranking help is an AlertDialog, and its negative button closes it.
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) help.findViewById(android.R.id.message)).getText().toString().contains("人工无法干预"));
        help.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(help.isShowing());
        home.findViewById(R.id.iv_news).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void verifiedDriverSetsPriceAndSeesIt() throws Exception {
        // The dialog shows the market price 3.00 from the index; entering 2.95 should be stored on
        // the server as priceAir, and the rank drops from 2 to 1.
        start("drv001", true);
        home.findViewById(R.id.ll_setPrice).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前市场价3.00元", ((TextView) view(dialog, R.id.tv_want)).getText().toString());
        ((EditText) view(dialog, R.id.et_price)).setText("2.95");
        view(dialog, R.id.tv_confirm).performClick();
        waitFor(() -> "2.95".equals(text(R.id.tv_myPrice)));
        assertEquals("2.95", server.driver("drv001").get("priceAir"));
        assertEquals("1", text(R.id.tv_orderBy));
        assertEquals("设置成功", latestToast());
    }

    @Test
    public void unverifiedDriversCannotSetPrice() throws Exception {
        // drv003's verification is pending, so the click gives only a toast and opens no dialog.
        start("drv003", true);
        home.findViewById(R.id.ll_setPrice).performClick();
        assertEquals("实名认证审核中", latestToast());

        // The stored user is switched without rebuilding the activity; the next click is expected
        // to act on drv002, who is unverified and gets the hint dialog instead.
        loginAs("drv002");
        home.findViewById(R.id.ll_setPrice).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("您还没有实名认证,是否实名认证", ((TextView) view(hint, R.id.tv_hintcontent)).getText().toString());
        view(hint, R.id.tv_hinttext).performClick();
        assertEquals(AttestationActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void agreementLinksOpenContentAndAgreeChecksVersion() throws Exception {
        // A server version of "1.1" is expected to differ from the app's own, so accepting the
        // agreement leads to an update dialog.
        server.version().put("versions", "1.1");
        start("drv001", false);
        Dialog agreement = ShadowDialog.getLatestDialog();
        TextView content = (TextView) view(agreement, R.id.tv_hintcontent);
        Spanned spans = (Spanned) content.getText();
        // 《服务协议》在 4..10，《隐私协议》在 11..17
        String[][] links = {{"5", "服务协议", "<h3>司机服务协议</h3>"}, {"12", "隐私协议", "<h3>隐私协议</h3>"}};
        for (String[] link : links) {
            int at = Integer.parseInt(link[0]);
            spans.getSpans(at, at, ClickableSpan.class)[0].onClick(content);
            Intent page = nextStarted(activity);
            assertEquals(Public_TextView.class.getName(), page.getComponent().getClassName());
            // The content page receives a serializable map whose url entry holds HTML that begins
            // with the agreement's heading.
            Map<?, ?> data = (Map<?, ?>) page.getSerializableExtra("data");
            assertEquals(link[1], data.get("titleName"));
            assertTrue(((String) data.get("url")).startsWith(link[2]));
        }

        // The agreement dialog is a plain Dialog, so waiting for an AlertDialog means the version
        // check that runs after acceptance has answered.
        view(agreement, R.id.tv_hinttext).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("1", CacheUtils.getString(app, "pelsalin_ishint"));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(server.version().get("content"), ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        // 非强制更新：可取消
        assertEquals("取消", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void refusingAgreementLogsOut() throws Exception {
        start("drv001", false);
        // Lets pending startup work finish so the refusal is not overtaken by later replies.
        settle();
        view(ShadowDialog.getLatestDialog(), R.id.tv_hintcancel).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Refusing is expected to log out fully: the user and the agreement flag are removed, the
        // push alias is emptied, login opens and MainActivity finishes.
        assertNull(CacheUtils.getObject(app, "pelsalin_user"));
        assertEquals("", JPushInterface.getAlias());
        assertNull(CacheUtils.getString(app, "pelsalin_ishint"));
    }

    @Test
    public void agreementShownAgainAfterRecreateStillAnswers() throws Exception {
        start("drv001", false);
        settle();
        // The recreated instance must show the agreement again, and its cancel button must still
        // be wired to logout.
        activity = controller.recreate().get();
        settle();
        view(ShadowDialog.getLatestDialog(), R.id.tv_hintcancel).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void forcedUpdateWhenServerVersionDiffers() throws Exception {
        server.version().put("versions", "1.1");
        // With forcedupdate set to "是" the dialog hides its positive button, leaving only "更新",
        // which starts an intent whose data is the configured url.
        server.version().put("forcedupdate", "是");
        server.version().put("url", "http://127.0.0.1/jywl.apk");
        start("drv001", true);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("更新", update.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("http://127.0.0.1/jywl.apk", nextStarted(activity).getDataString());
    }

    @Test
    public void requestFailingAfterUserLeftIsDropped() throws Exception {
        // The latch holds the server's 500 reply until MainActivity has been destroyed, so the
        // failure arrives after the user has left; the test passes if settle completes without
        // throwing.
        CountDownLatch release = new CountDownLatch(1);
        System.setProperty("jywl.api.host", hostAnswering(500, "", release));
        shadowOf(app).grantPermissions(LOCATION);
        loginAs("drv001");
        CacheUtils.save(app, "pelsalin_ishint", "1");
        // Runs the whole lifecycle down to destroy before the held reply is released.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        release.countDown();
        settle();
    }

    @Test
    public void failedFixIsNotPushed() throws Exception {
        // An empty location value stands for a failed fix; the property is cleared in finally so
        // it does not leak into later tests.
        System.setProperty("jywl.location", "");
        try {
            start("drv001", true);
            settle();
            assertNull(server.lastLocation("drv001"));
        } finally {
            System.clearProperty("jywl.location");
        }
    }

    @Test
    public void locationIsPushedOnceUserGrantsPermission() throws Exception {
        // The value is "latitude,longitude,address"; the assertions below check that latitude
        // 30.2741 and longitude 120.1551 reach the server in their own fields.
        System.setProperty("jywl.location", "30.2741,120.1551,浙江省杭州市西湖区");
        try {
            open("drv001", true);
            // 首次启动：系统询问定位权限，用户允许后结果经 MainActivity 交给 RxPermissions
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertArrayEquals(LOCATION, request.requestedPermissions);
            assertNull(server.lastLocation("drv001"));
            // The shadow grant comes first so that later permission checks see the permissions as
            // granted; then the result is delivered as the system would deliver it.
            shadowOf(app).grantPermissions(LOCATION);
            activity.onRequestPermissionsResult(request.requestCode, LOCATION,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            waitFor(() -> server.lastLocation("drv001") != null);
            Map<String, String> location = server.lastLocation("drv001");
            assertEquals("120.1551", location.get("longitude"));
            assertEquals("30.2741", location.get("latitude"));
            assertEquals("浙江省杭州市西湖区", location.get("address"));
        } finally {
            System.clearProperty("jywl.location");
        }
    }
}
