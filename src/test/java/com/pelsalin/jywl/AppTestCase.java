package com.pelsalin.jywl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.pelsalin.jywl.obj.UserVo;
import com.pelsalin.jywl.utils.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.DriverServer;

/**
 * Starts the stand-in server on a free port for each test, points the app at it and offers the
 * waits and reads the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected DriverServer server;
    protected Application app;
    private final List<HttpServer> hosts = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so tests never clash on a fixed one.
        server = DriverServer.start(0);
        // Set before any test builds an activity, so every request goes to this test's server; the
        // file host keeps a trailing slash.
        System.setProperty("jywl.api.host", "http://127.0.0.1:" + server.getPort());
        System.setProperty("jywl.file.host", "http://127.0.0.1:" + server.getPort() + "/");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
        // Extra hosts from hostAnswering are stopped with no delay, so their ports are freed.
        for (HttpServer host : hosts) host.stop(0);
    }

    /** A host that answers every request with this status and body once release is counted down (5 s at most). */
    protected String hostAnswering(int status, String body, CountDownLatch release) throws IOException {
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets several held requests wait on the latch at once.
        host.setExecutor(Executors.newCachedThreadPool());
        host.createContext("/", ex -> {
            try {
                // Waits at most 5 s and then answers anyway, so a test that never releases does
                // not hang.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] data = body.getBytes(StandardCharsets.UTF_8);
            // With HttpServer, -1 means no body; 0 would mean a chunked reply, so empty bodies
            // need -1.
            ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        host.start();
        hosts.add(host);
        return "http://127.0.0.1:" + host.getAddress().getPort();
    }

    /** Stores the server's driver as the logged-in user, as login does. */
    protected UserVo loginAs(String driverId) {
        Gson gson = new Gson();
        // The JSON round trip turns the server's driver map into a UserVo of the same shape that
        // login stores.
        UserVo user = gson.fromJson(gson.toJson(server.driver(driverId)), UserVo.class);
        CacheUtils.saveObject(app, "pelsalin_user", user);
        return user;
    }

    /** Runs the main looper until the condition holds (replies arrive from the network threads). */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with 10 ms sleeps give about 5 s, plus idling time, before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    /** The next screen the activity starts, once it has started one. */
    protected Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda, which cannot assign a local.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Measures and lays out a list 480 px wide so its rows exist as views. */
    protected static <T extends View> T laidOut(T view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // EXACTLY specs force 480 × height whatever the content needs.
        view.layout(0, 0, 480, height);
        return view;
    }

    /** Lets the replies still on their way arrive (half a second of main looper). */
    protected void settle() throws InterruptedException {
        // The condition only checks time, so this idles the looper for about 500 ms, well under
        // waitFor's limit.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Text of the latest toast, plain or the app's custom layout. */
    protected String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            // Custom toasts carry their text in R.id.toast_notice; plain toasts have no view.
            return ((TextView) toast.getView().findViewById(R.id.toast_notice)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
