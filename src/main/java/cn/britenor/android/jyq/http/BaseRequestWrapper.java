/*
 * Builds an OkHttp request from the method, url, headers and body, and sends it asynchronously on
 * one shared client. A derived client is used when a request carries its own cache. The answer is
 * unzipped and parsed as JSON on OkHttp's thread, then sorted by its code into success, token
 * timeout or error. Every outcome, including build and transport failures, is posted to the main
 * thread. There, cancel() suppresses any callback that has not run yet.
 */
package cn.britenor.android.jyq.http;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import cn.britenor.android.jyq.utils.ZipUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one request through OkHttp and hands the envelope {code, msg, data} to the listener on
 * the main thread. The tag given to the listener is the request itself.
 */
public abstract class BaseRequestWrapper<T> {

    /**
     * Content type used for the POST and PUT bodies.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client is created lazily by getClient and shared by every request.
     */
    private static OkHttpClient sClient;
    private static Handler sMainHandler;

    protected int method = RequestHelper.MODE_GET;
    protected String url;
    protected Cache mCache;
    /**
     * When true, the request gets CacheControl.FORCE_NETWORK, so it is never answered from the
     * cache.
     */
    protected boolean mClearCache = false;
    protected Gson mGson = new Gson();

    private ResponseListener<T> mListener;
    private final Map<String, String> mHeaders = new HashMap<>();
    private Object mCompareType;
    /**
     * This flag is kept apart from mCompareType so that a null compare type still selects the
     * three-argument parse.
     */
    private boolean mHasCompareType = false;
    /**
     * Volatile because it is set on the caller's thread and read on OkHttp's thread and in the
     * runnables run on the main thread.
     */
    private volatile boolean mCanceled = false;
    /**
     * Stays null until sendRequest enqueues. A cancel before that only sets the flag, and
     * sendRequest then returns at once.
     */
    private Call mCall;

    public interface ResponseListener<T> {
        void onResponseSuccess(T data, String msg, Object tag, boolean isCache);

        void onResponseError(String msg);

        void onResponseTokenTimeout();

        void onResponseFailure(Exception e, Object tag);
    }

    protected BaseRequestWrapper(int method, String url, ResponseListener<T> listener) {
        this.method = method;
        this.url = url;
        this.mListener = listener;
    }

    protected void addHeaders(Map<String, String> headers) {
        if (headers != null) {
            mHeaders.putAll(headers);
        }
    }

    /**
     * Subclasses override this to send a body. Null is sent as an empty body.
     */
    public byte[] getBody() {
        return null;
    }

    protected abstract Object parseResponse(Response response, @NonNull JsonObject json) throws Exception;

    /**
     * By default the compare type is ignored.
     */
    protected Object parseResponse(Response response, @NonNull JsonObject json, Object compareType) throws Exception {
        return parseResponse(response, json);
    }

    /**
     * Once set, even to null, the three-argument parseResponse is used.
     */
    public void setReturnCompareType(Object compareType) {
        this.mCompareType = compareType;
        this.mHasCompareType = true;
    }

    /**
     * Stops the call and every later callback of this request.
     */
    public void cancel() {
        mCanceled = true;
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public void sendRequest() {
        if (mCanceled) {
            return;
        }
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            for (Map.Entry<String, String> header : mHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            byte[] body = getBody();
            // OkHttp's post and put need a RequestBody, so a missing body becomes a zero-length
            // one.
            if (body == null) {
                body = new byte[0];
            }
            switch (method) {
                case RequestHelper.MODE_POST:
                    builder.post(RequestBody.create(MEDIA_TYPE_JSON, body));
                    break;
                case RequestHelper.MODE_PUT:
                    builder.put(RequestBody.create(MEDIA_TYPE_JSON, body));
                    break;
                // DELETE sends no body, even when getBody returns one.
                case RequestHelper.MODE_DELETE:
                    builder.delete();
                    break;
                // Any other method value, MODE_GET included, is sent as GET.
                default:
                    builder.get();
                    break;
            }
            if (mClearCache) {
                builder.cacheControl(CacheControl.FORCE_NETWORK);
            }
            request = builder.build();
        } catch (Exception e) {
            deliverFailure(e);
            return;
        }

        OkHttpClient client = getClient();
        // newBuilder shares the base client's connection pool and interceptors and only adds this
        // cache.
        if (mCache != null) {
            client = client.newBuilder().cache(mCache).build();
        }
        mCall = client.newCall(request);
        // Both callbacks run on an OkHttp background thread, so handleResponse does its parsing
        // off the main thread.
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                handleResponse(response);
            }
        });
    }

    private void handleResponse(Response response) {
        try {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes a failure, such as "HTTP 500 Internal Server Error".
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            // Accept-Encoding is set by hand, so OkHttp leaves a gzipped body as it is;
            // decompressZipToByte returns other data unchanged.
            byte[] bytes = ZipUtils.decompressZipToByte(response.body().bytes());
            String text = bytes == null ? "" : new String(bytes, RequestHelper.charset);
            // Gson returns null for empty text, so an empty or null body ends up as "Empty
            // response".
            JsonObject json = mGson.fromJson(text, JsonObject.class);
            if (json == null) {
                throw new IOException("Empty response");
            }
            // A missing "code" member throws here, and the catch reports it as a failure.
            final int code = json.get("code").getAsInt();
            JsonElement msgElement = json.get("msg");
            // A missing or JSON-null msg is passed on as "".
            final String msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();

            if (code == Code.CODE_SUCCESS) {
                // Parsing runs before posting, so a parse exception goes to onResponseFailure and
                // never to onResponseSuccess.
                final Object data = mHasCompareType
                        ? parseResponse(response, json, mCompareType)
                        : parseResponse(response, json);
                post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        if (!mCanceled && mListener != null) {
                            // The tag is this request, and isCache is always false on this path.
                            mListener.onResponseSuccess((T) data, msg, BaseRequestWrapper.this, false);
                        }
                    }
                });
            } else if (code == Code.CODE_TOKEN || code == Code.CODE_LOGIN_ERROR) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mCanceled && mListener != null) {
                            mListener.onResponseTokenTimeout();
                        }
                    }
                });
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mCanceled && mListener != null) {
                            mListener.onResponseError(msg);
                        }
                    }
                });
            }
        } catch (Exception e) {
            deliverFailure(e);
        } finally {
            // The response is closed on every path, including after exceptions.
            response.close();
        }
    }

    private void deliverFailure(final Exception e) {
        post(new Runnable() {
            @Override
            public void run() {
                // mCanceled is checked when the runnable runs, so a cancel between enqueue and
                // delivery still suppresses the callback.
                if (!mCanceled && mListener != null) {
                    mListener.onResponseFailure(e, BaseRequestWrapper.this);
                }
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    private static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor())
                    .build();
        }
        return sClient;
    }

    private static void post(Runnable runnable) {
        // The handler is created once under the class lock. Each runnable is then queued on the
        // main looper.
        synchronized (BaseRequestWrapper.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(runnable);
    }
}
