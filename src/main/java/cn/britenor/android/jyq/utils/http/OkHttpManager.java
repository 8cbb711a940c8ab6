/*
 * Sends form POSTs through one lazily created instance that holds a single OkHttpClient and a
 * Handler on the main looper. post builds a form-encoded request and enqueues it on OkHttp's own
 * threads. Every outcome is posted back through the handler: a request that cannot be built, a
 * network error, a non-2xx status or an unreadable body. ResultCallback methods therefore run on
 * the UI thread, and each call posts exactly one of onSuccess or onFailure.
 */
package cn.britenor.android.jyq.utils.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form fields to a url on a shared OkHttpClient and reports the answer's text on the main
 * thread.
 */
public class OkHttpManager {

    /**
     * Created on the first postAsyn and reused by every later call, so all requests share one
     * client and its connection pool.
     */
    private static OkHttpManager sInstance;

    private final OkHttpClient mClient;
    private final Handler mHandler;

    private OkHttpManager() {
        mClient = new OkHttpClient();
        // Bound to the main looper so results produced on OkHttp's background threads are
        // delivered on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized so two threads making their first call at once cannot create two clients.
     */
    private static synchronized OkHttpManager getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpManager();
        }
        return sInstance;
    }

    /**
     * Sends params as an application/x-www-form-urlencoded POST. A url that cannot be parsed is
     * reported through onFailure with a null request.
     */
    public static void postAsyn(String url, Map<String, String> params, ResultCallback callback) {
        getInstance().post(url, params, callback);
    }

    private void post(String url, Map<String, String> params, final ResultCallback callback) {
        final Request request;
        // Building happens inside the try so a null params map or a url that Request.Builder
        // rejects with IllegalArgumentException becomes a failure callback instead of a crash.
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (Exception e) {
            sendFailure(null, e, callback);
            return;
        }
        // enqueue returns at once, and the request runs on the client's dispatcher threads.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx answer is turned into an IOException so it shares the failure
                    // path, e.g. a 404 reaches onFailure with a message starting "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    // The whole body is read here on the background thread, before the finally
                    // block closes the response, so only the finished String crosses to the main
                    // thread.
                    final String body = response.body().string();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (Exception e) {
                    sendFailure(request, e, callback);
                } finally {
                    // Closing on every path, including errors, releases the connection back to the
                    // client.
                    response.close();
                }
            }
        });
    }

    /**
     * request is null when the request could not be built.
     */
    private void sendFailure(final Request request, final Exception e, final ResultCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(request, e);
            }
        });
    }

    /**
     * Both methods are called on the main thread.
     */
    public static abstract class ResultCallback {
        public abstract void onSuccess(String response);

        public abstract void onFailure(Request request, Exception e);
    }
}
