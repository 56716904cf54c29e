/*
 * Opens MainActivity on the Mine tab and checks what it shows and where its entries lead. openMine
 * grants location so no permission request gets ahead of the screens under test, builds the
 * activity and presses ll_bottom3. It expects the caller to have stored a user first, through
 * loginAs or directly in the cache. The tests cover the profile refresh from the server, the
 * agreement content page, the entry screens and the version check.
 */
package com.pelsalin.jywl.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.obj.UserVo;
import com.pelsalin.jywl.ui.mine.AttestationActivity;
import com.pelsalin.jywl.ui.mine.MyDatasActivity;
import com.pelsalin.jywl.ui.mine.MyWalletActivity;
import com.pelsalin.jywl.ui.other.FeedBackActivity;
import com.pelsalin.jywl.ui.other.Public_TextView;
import com.pelsalin.jywl.ui.other.TipsActivity;
import com.pelsalin.jywl.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class MineFragmentTest extends AppTestCase {

    /** MainActivity with the stored user, Mine tab pressed (ll_bottom3), as the app shows it. */
    private MainActivity openMine() {
        // 定位权限先给：否则系统的权限请求会排在要找的页面前面
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // No user is stored here; each test stores one before calling openMine.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_bottom3).performClick();
        return main;
    }

    private String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void profileIsRefreshedFromServer() throws Exception {
        // 本地存的是旧资料：显示与存储都应换成服务器上的
        Gson gson = new Gson();
        // The driver map is altered, turned into JSON, parsed back by Gson into a UserVo and
        // cached as the current user with an old name and isRealname 0.
        Map<String, Object> stale = server.driver("drv003");
        stale.put("fullName", "旧名字");
        stale.put("isRealname", 0);
        CacheUtils.saveObject(app, "pelsalin_user", gson.fromJson(gson.toJson(stale), UserVo.class));
        MainActivity main = openMine();
        // After the refresh, isRealname 2 shows "审核中", is written back to the cache and is passed
        // as "2" to TipsActivity.
        waitFor(() -> text(main, R.id.tv_name).equals("王志强"));
        assertEquals("4.6分", text(main, R.id.tv_appraise));
        assertEquals("手机号码:13800000003", text(main, R.id.tv_phone));
        assertEquals("审核中", text(main, R.id.tv_realNameStatus));
        assertEquals(2, ((UserVo) CacheUtils.readObject(app, "pelsalin_user")).isRealname());
        main.findViewById(R.id.ll_tips).performClick();
        Intent tips = nextStarted(main);
        assertEquals(TipsActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals("2", tips.getStringExtra("data"));
    }

    @Test
    public void agreementOpensContentPageWithItsHtml() throws Exception {
        loginAs("drv001");
        MainActivity main = openMine();
        main.findViewById(R.id.ll_xieyi).performClick();
        Intent page = nextStarted(main);
        // The captured intent is used to build the content page, which then loads and shows the
        // agreement text.
        Public_TextView activity = Robolectric.buildActivity(Public_TextView.class, page).setup().get();
        assertEquals("服务协议", ((TextView) activity.findViewById(R.id.tv_headCenter)).getText().toString());
        TextView text = activity.findViewById(R.id.tv_text);
        waitFor(() -> text.getText().toString().startsWith("司机服务协议"));
        assertEquals(true, text.getText().toString().contains("不得私下加价"));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        loginAs("drv002");
        MainActivity main = openMine();
        // drv002 is unverified, so the status reads "立即认证" and ll_tips opens AttestationActivity
        // instead of TipsActivity.
        waitFor(() -> text(main, R.id.tv_realNameStatus).equals("立即认证"));
        // The two arrays are paired by index: each entry is clicked in turn and the started screen
        // is compared with the class at the same position.
        int[] entries = {R.id.ll_tips, R.id.ll_mydatas, R.id.ll_wallet, R.id.ll_feedback};
        Class<?>[] screens = {AttestationActivity.class, MyDatasActivity.class, MyWalletActivity.class, FeedBackActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        // 服务器版本与本机相同
        main.findViewById(R.id.ll_versionCode).performClick();
        waitFor(() -> "无最新版本".equals(latestToast()));
    }
}
