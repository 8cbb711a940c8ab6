/*
 * Wraps the shared HttpUtil client so callers get responses through a HttpResponHandler with
 * string bodies instead of raw bytes. Apart from the plain text get, each entry point logs the
 * request, sends it through the singleton client, and installs an anonymous library handler that
 * forwards start, success, failure, finish, progress, cancel and retry to the caller's handler.
 * The two binary variants pass the raw bytes through downloadSuccess after an onSuccess carrying
 * an empty string. cancelDownload stops requests registered under a Context, so a download must be
 * started with the same Context for it to be cancellable.
 */
package cn.britenor.android.jyq.utils.http;

import android.content.Context;

import cn.britenor.android.jyq.utils.JSONUtils;

import com.apkfuns.logutils.LogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;

public class HttpRequst {

    public static final int REGIST_UPLOAD_HEAD = 1;

    public static final int UPLOAD_HEAD = 2;

    public static final int UPLOAD_DYNAMIC = 4;


    /**
     * Plain text GET: the request is not logged, and only start, success, failure and finish reach
     * the caller; progress, cancel and retry keep the library's default handling.
     */
    public static void get(Context context, String url, final HttpResponHandler httpResponHandler) {
        HttpUtil.getInstance().get(context,url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The superclass runs first so the library's own start handling happens before the
                // caller's hook; the finish handlers below follow the same order.
                super.onStart();
                httpResponHandler.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset, and a null body arrives
                // as "".
                httpResponHandler.onSuccess(statusCode,headers,byteToString(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                httpResponHandler.onFailure(statusCode,headers,byteToString(responseBody),throwable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpResponHandler.onFinish();
            }
        });
    }

    /**
     * The context argument is not forwarded: HttpUtil sends this request without one, so
     * cancelDownload(context) does not reach it.
     */
    public static void post(Context context,String url, HttpParams params, final HttpResponHandler httpResponHandler) {

        // Logs the URL with its rendered query string and the params as JSON before the request is
        // sent.
        LogUtil(url, params);
        HttpUtil.getInstance().post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpResponHandler.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded twice, once for the log and once for the caller; both calls
                // give equal strings.
                LogUtils.d(byteToString(responseBody));
                httpResponHandler.onSuccess(statusCode,headers,byteToString(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                httpResponHandler.onFailure(statusCode,headers,byteToString(responseBody),throwable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpResponHandler.onFinish();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Forwarded after the superclass call, so the caller sees the same byte counts the
                // library reports.
                super.onProgress(bytesWritten, totalSize);
                httpResponHandler.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                httpResponHandler.onCancel();
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
                httpResponHandler.onRetry(retryNo);
            }
        });
    }

    /**
     * Converts a body to text with the platform default charset and maps null to "", so handlers
     * never receive a null response string.
     */
    private static String byteToString(byte[] responseBody) {
        return responseBody != null ? new String(responseBody) : "";
    }

    /**
     * POST without params: HttpUtil passes this Context and null params to the client, so
     * cancelDownload(context) can stop this request.
     */
    public static void post(Context context,String url, final HttpResponHandler httpResponHandler) {

        // With null params only the URL line is logged.
        LogUtil(url, null);
        HttpUtil.getInstance().post(context,url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpResponHandler.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                LogUtils.d(byteToString(responseBody));
                httpResponHandler.onSuccess(statusCode,headers,byteToString(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                httpResponHandler.onFailure(statusCode,headers,byteToString(responseBody),throwable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpResponHandler.onFinish();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                httpResponHandler.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                httpResponHandler.onCancel();
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
                httpResponHandler.onRetry(retryNo);
            }
        });
    }

    /**
     * Binary download over POST: the library reports a failure when the response content type does
     * not match allowedTypes, and only matching responses reach onSuccess.
     */
    public static void post(Context context,String url, String[] allowedTypes, final HttpResponHandler httpResponHandler) {

        LogUtil(url, null);
        HttpUtil.getInstance().post(context,url, new BinaryHttpResponseHandler(allowedTypes) {
            @Override
            public void onStart() {
                super.onStart();
                httpResponHandler.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                // onSuccess gets "" rather than the bytes so string-based handlers are still
                // notified; the raw data follows through downloadSuccess, always in that order.
                httpResponHandler.onSuccess(statusCode, headers, "");
                httpResponHandler.downloadSuccess(statusCode,headers,binaryData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                // On failure the binary body is decoded as text so the caller can read any error
                // message it carries.
                httpResponHandler.onFailure(statusCode, headers, byteToString(binaryData), error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpResponHandler.onFinish();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                httpResponHandler.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                httpResponHandler.onCancel();
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
                httpResponHandler.onRetry(retryNo);
            }
        });
    }

    /**
     * Cancels every request registered under this Context, including ones already running;
     * requests sent without a Context, such as the params POST, are not affected.
     */
    public static void cancelDownload(Context context) {
        HttpUtil.getInstance().cancel(context);
    }

    /**
     * Binary GET download registered under the Context, so cancelDownload with the same Context
     * can stop it.
     */
    public static void get(Context context, String url, String[] allowedTypes, final HttpResponHandler httpResponHandler) {
        LogUtil(url, null);
        HttpUtil.getInstance().get(context,url, new BinaryHttpResponseHandler(allowedTypes) {
            @Override
            public void onStart() {
                super.onStart();
                httpResponHandler.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                // Same order as the POST download: an empty-string onSuccess first, then the
                // bytes.
                httpResponHandler.onSuccess(statusCode,headers,"");
                httpResponHandler.downloadSuccess(statusCode,headers,binaryData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                // A failure with a null body reaches onFailure with "" as the body.
                httpResponHandler.onFailure(statusCode,headers,byteToString(binaryData),error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpResponHandler.onFinish();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                httpResponHandler.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                httpResponHandler.onCancel();
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
                httpResponHandler.onRetry(retryNo);
            }
        });
    }

    /**
     * Any exception during logging is caught and printed, so a logging problem never stops the
     * request from being sent.
     */
    private static void LogUtil(String url,HttpParams params) {
        try {
            // An empty URL skips only the URL line and the params JSON is still logged; for
            // example url "x" with a=1 logs "x?a=1".
            if (StringUtils.isNotEmpty(url)) {
                LogUtils.d(url + ( params == null ? "" : params.getParams()));
            }
            if (params != null) {
                LogUtils.d(JSONUtils.object2Json(params));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
