/*
 * Holds one lazily created AsyncHttpClient, configured with a 10-second timeout and at most 5
 * connections, and exposes get and post overloads that pass straight through to it. Overloads
 * taking a Context register the request under it, so cancel(context) can stop those requests. It
 * also offers two static helpers: a connectivity check and a string cleanup for response bodies.
 */
package cn.britenor.android.jyq.utils.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.apkfuns.logutils.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class HttpUtil {

    private static HttpUtil sInstance = null;
    private AsyncHttpClient client;

    private HttpUtil() {
        client = new AsyncHttpClient();
        //设置超时10秒
        client.setTimeout(10000);
        client.setMaxConnections(5);
    }

    /**
     * Creates the instance on the first call and returns it on later calls, so a timeout set
     * through setTimeout applies to every later request from any caller.
     */
    public static HttpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new HttpUtil();
        }
        return sInstance;
    }

    /**
     * Replaces the 10000 ms timeout set in the constructor on the shared client for all later
     * requests.
     */
    public void setTimeout(int timeout) {
        getClient().setTimeout(timeout);
    }

    public void get(String url, AsyncHttpResponseHandler responseHandler) {
        getClient().get(url, responseHandler);
    }

    public void get(Context context, String url, AsyncHttpResponseHandler responseHandler) {
        getClient().get(context, url, responseHandler);
    }

    public void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        getClient().get(url, params, responseHandler);
    }

    public void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        getClient().get(context, url, params, responseHandler);
    }

    public void post(String url, AsyncHttpResponseHandler responseHandler) {
        getClient().post(url, responseHandler);
    }

    /**
     * Passes null params explicitly so the client overload that takes a Context is used and the
     * request is registered under that Context.
     */
    public void post(Context context, String url, AsyncHttpResponseHandler responseHandler) {
        getClient().post(context, url, null, responseHandler);
    }

    public void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        getClient().post(url, params, responseHandler);
    }

    public void post(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        getClient().post(context, url, params, responseHandler);
    }

    /**
     * JsonHttpResponseHandler and BinaryHttpResponseHandler both extend AsyncHttpResponseHandler,
     * so these overloads call the same client methods and only narrow the handler type; a binary
     * handler picks the most specific overload.
     */
    public void get(String url, JsonHttpResponseHandler responseHandler) {
        getClient().get(url, responseHandler);
    }

    public void get(Context context, String url, JsonHttpResponseHandler responseHandler) {
        getClient().get(context, url, responseHandler);
    }

    public void get(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        getClient().get(url, params, responseHandler);
    }

    public void get(Context context, String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        getClient().get(context, url, params, responseHandler);
    }

    public void get(String url, BinaryHttpResponseHandler responseHandler) {
        getClient().get(url, responseHandler);
    }

    public void get(Context context, String url, BinaryHttpResponseHandler responseHandler) {
        getClient().get(context, url, responseHandler);
    }

    public AsyncHttpClient getClient() {
        return client;
    }

    public void cancel(Context context) {
        // Passing true lets requests that are already running be interrupted as well as those
        // still queued.
        getClient().cancelRequests(context,true);
    }


    /**
     * Returns true as soon as any network reports CONNECTED; a missing service, a null list or an
     * empty list all give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Strips the "{data=" wrapper and one surplus closing brace, for example "{data={a=1}}"
     * becomes "{a=1}}" and then "{a=1}". The response must not be null.
     */
    public static String formatBodyString(String response) {
        if (response.indexOf("{data=") != -1) {
            response = response.replace("{data=", "");
        }
        if (response.endsWith("}}")) {
            try {
                // The marker ties the replacement to the end: only the final "}}" is followed by
                // it, so "}}" pairs inside the string stay intact.
                response = response + "~||~";
                response = response.replace("}}~||~", "}");
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        return response;
    }
}
