/*
 * Stand-in for the shrunk HTTP library's entry point (e.d.a.c_2), which no registry serves:
 * f(url) and c(url) start a POST; the chain sets a tag, multipart, form params and files, and
 * a(callback) sends it with OkHttp 3.12 on OkHttp's threads. Replies, errors (IOException or a
 * non-2xx status) and upload progress reach the callback on the main looper.
 */
package e.d.a;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import e.d.a.b.e_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class c_2 {

    static final OkHttpClient CLIENT = new OkHttpClient();

    /** POST 请求 */
    public static PostRequest f(String url) {
        return new PostRequest(url);
    }

    /** 同为 POST 请求（不设 multipart 标志的调用处使用） */
    public static PostRequest c(String url) {
        return new PostRequest(url);
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class PostRequest {
        private final String url;
        private Object tag;
        private boolean multipart;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<Map.Entry<String, File>> files = new ArrayList<>();

        PostRequest(String url) {
            this.url = url;
        }

        public PostRequest a(Object tag) {
            this.tag = tag;
            return this;
        }

        public PostRequest a(boolean isMultipart) {
            this.multipart = isMultipart;
            return this;
        }

        /** replace 为 false 时不覆盖已有的同名参数 */
        public PostRequest a(HashMap<String, String> params, boolean replace) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (replace || !this.params.containsKey(e.getKey())) this.params.put(e.getKey(), e.getValue());
            }
            return this;
        }

        public PostRequest a(String key, List<File> files) {
            for (File f : files) this.files.add(new AbstractMap.SimpleEntry<>(key, f));
            return this;
        }

        public PostRequest a(String key, File file) {
            files.add(new AbstractMap.SimpleEntry<>(key, file));
            return this;
        }

        /** 发送请求 */
        public void a(final e_2 callback) {
            RequestBody body;
            if (multipart || !files.isEmpty()) {
                MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getValue() != null) mb.addFormDataPart(e.getKey(), e.getValue());
                }
                for (Map.Entry<String, File> e : files) {
                    File f = e.getValue();
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    mb.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f));
                }
                body = new ProgressBody(mb.build(), callback);
            } else {
                FormBody.Builder fb = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getValue() != null) fb.add(e.getKey(), e.getValue());
                }
                body = fb.build();
            }
            okhttp3.Request request = new okhttp3.Request.Builder().url(url).tag(tag).post(body).build();
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    onMain(() -> callback.a(call, null, e));
                }

                @Override
                public void onResponse(final Call call, final Response response) {
                    final String text;
                    try {
                        text = response.body() != null ? response.body().string() : "";
                    } catch (final IOException e) {
                        onMain(() -> callback.a(call, response, e));
                        return;
                    } finally {
                        response.close();
                    }
                    if (response.isSuccessful()) {
                        onMain(() -> callback.a(text, call, response));
                    } else {
                        final IOException e = new IOException("HTTP " + response.code() + " " + url);
                        onMain(() -> callback.a(call, response, e));
                    }
                }
            });
        }
    }

    /** 统计已写出的字节，按百分比变化回报上传进度 */
    static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final e_2 callback;

        ProgressBody(RequestBody body, e_2 callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int percent = total > 0 ? (int) (written * 100 / total) : 100;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final long current = written;
                        final long speed = current * 1000 / Math.max(1, System.currentTimeMillis() - start);
                        onMain(() -> callback.b(current, total, percent / 100f, speed));
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
