/*
 * Callback base for HttpRequst: subclasses must implement onSuccess and onFailure, which receive
 * the body as a string, while the other hooks default to no-ops and are overridden only when
 * needed.
 */
package cn.britenor.android.jyq.utils.http;

import org.apache.http.Header;

public abstract  class HttpResponHandler {

    public void onStart() {
    }


    public void downloadSuccess(int statusCode, Header[] headers, byte[] responseBody) {

    }


    public abstract void onFailure(int statusCode, Header[] headers, String response, Throwable t);

    public void onFinish() {

    }

    public abstract void onSuccess(int statusCode, Header[] headers, String response);

    public void onCancel() {
    }

    public void onRetry(int retryNo) {
    }

    public void onProgress(long bytesWritten, long totalSize) {
    }


}
