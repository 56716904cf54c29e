/*
 * Stand-in for the shrunk HTTP library's callback base (e.d.a.b.e_2), which no registry serves.
 * e.d.a.c_2 calls it on the main looper: a(body, call, response) on success, a(call, response, e)
 * on a transport error or a non-2xx status, b(current, total, progress, speed) while uploading.
 */
package e.d.a.b;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

public abstract class e_2 {

    /** 成功：响应体文本 */
    public abstract void a(String body, Call call, Response response);

    /** 失败：IOException 或非 2xx 状态；子类先调 super */
    public void a(Call call, Response response, Exception e) {
        Log.w("e_2", "request failed: " + (call != null ? call.request().url() : ""), e);
    }

    /** 上传进度：已上传字节、总字节、0..1 的进度、字节/秒 */
    public void b(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
