/*
 * Checks LoginActivity's SMS-code login against the test server. requestCode types the fixed
 * phone, asks for a code, waits until the countdown runs and returns the code the server recorded
 * for that phone. The tests cover a successful login, which stores the user, sets the push alias
 * and opens MainActivity. They also cover empty fields refused without any request, and a wrong
 * code that shows the server's message and stores nothing.
 */
package com.pelsalin.jywl.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.obj.UserVo;
import com.pelsalin.jywl.ui.home.MainActivity;
import com.pelsalin.jywl.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestCase {

    private static final String PHONE = "13800000001";

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Asks the server for a code and waits until the countdown shows on "get code". */
    private String requestCode(LoginActivity activity) throws Exception {
        type(activity, R.id.et_phone, PHONE);
        activity.findViewById(R.id.tv_getCode).performClick();
        // The countdown starting signals that the server has answered, so lastCode is then
        // available for PHONE.
        waitFor(activity::getCountingDown);
        return server.lastCode(PHONE);
    }

    @Test
    public void codeFromServerLogsInAndOpensMain() throws Exception {
        // The alias is cleared first so the final assertion shows that login set it to drv001.
        JPushInterface.setAlias(app, null, null);
        LoginActivity activity = open();
        String code = requestCode(activity);
        // Right after the request the button shows the countdown's start value, 60s.
        assertEquals("60s", ((TextView) activity.findViewById(R.id.tv_getCode)).getText().toString());
        type(activity, R.id.et_code, code);
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("drv001", ((UserVo) CacheUtils.readObject(app, "pelsalin_user")).getId());
        assertEquals("drv001", JPushInterface.getAlias());
    }

    @Test
    public void emptyFieldsAreRefusedWithoutRequest() throws Exception {
        LoginActivity activity = open();
        activity.findViewById(R.id.tv_getCode).performClick();
        // No phone number means no code request, so lastCode stays null at the end.
        assertEquals("请输入手机号", latestToast());
        type(activity, R.id.et_phone, PHONE);
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入验证码", latestToast());
        // The sleep and wait give any stray request time to land; the toast must still be the same
        // and the activity must not finish.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals("请输入验证码", latestToast());
        assertNull(server.lastCode(PHONE));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        LoginActivity activity = open();
        String code = requestCode(activity);
        // Picks a six-digit code that cannot match the real one: "000000", or "111111" if the
        // server happened to send "000000".
        type(activity, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertNull(CacheUtils.readObject(app, "pelsalin_user"));
        assertFalse(activity.isFinishing());
    }
}
