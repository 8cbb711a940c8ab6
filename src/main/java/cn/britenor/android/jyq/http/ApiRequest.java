/*
 * Describes one API call. RequestBuilder collects the method, url suffix, body, query map, cache,
 * clear-cache flag and listener. build then creates a chosen ApiRequest subclass reflectively,
 * through that class's RequestBuilder constructor. The constructor turns the suffix and map into a
 * full url with RequestHelper, adds a gzip query flag for POST, and attaches RequestHelper's
 * shared headers. Later, getBody turns the stored string body into UTF-8 bytes, compressed only
 * when the zip flag was set at construction.
 */
package cn.britenor.android.jyq.http;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.utils.ZipUtils;
import cn.britenor.android.jyq.utils.http.HttpUtil;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.Response;

/**
 * Api request
 */
public class ApiRequest<T> extends BaseRequestWrapper<T> {

    /**
     * Kept only so getSuffixUrl can report the path part; the full url is assembled in the
     * constructor.
     */
    private String mSuffixUrl = null;
    private String mStrBody;
    private boolean mNeedEncrypt;
    /**
     * Set once in the constructor from RequestHelper.shouldZip on the body. It picks the gzip url
     * flag for POST and decides whether getBody compresses.
     */
    private boolean mPostNeedZip = false;

    public ApiRequest(RequestBuilder builder) {
        // builder.headers are passed as query parameters here, not HTTP headers; they are merged
        // over RequestHelper's common params.
        super(builder.method, RequestHelper.buildUrl(builder.suffixUrl, builder.headers, builder.absoluteUrl), builder.listener);
        mStrBody = builder.body;
        mNeedEncrypt = builder.needEncrypt;
        mPostNeedZip = RequestHelper.shouldZip(mStrBody);
        mSuffixUrl = builder.suffixUrl;
        // mCache, and below mClearCache and url, are not declared in this class, so they come from
        // BaseRequestWrapper.
        mCache = builder.cache;

        // For MODE_POST the url is rebuilt with an explicit gzip query flag, and clearCache from the
        // builder is not applied. Every other method keeps the plain url and copies clearCache.
        if (RequestHelper.MODE_POST == this.method) {
            // buildGzipUrl writes a gzip key into builder.headers itself when that map is
            // non-null, so a map reused for another request already carries the flag.
            url = RequestHelper.buildGzipUrl(builder.suffixUrl, builder.headers, mPostNeedZip, builder.absoluteUrl);
        } else {
            mClearCache = builder.clearCache;
        }

        // The map passed here is the one static instance from RequestHelper.getHeaders, the same
        // for every request.
        addHeaders(RequestHelper.getHeaders());
    }

    public String getSuffixUrl() {
        return mSuffixUrl;
    }

    @Override
    public byte[] getBody() {
        // A null body leaves this null, so getBody returns null. An encoding failure is only
        // printed and also leaves null.
        byte[] body = null;
        if (mStrBody != null) {
            try {
                body = mStrBody.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Compression runs only when mPostNeedZip is set and bytes exist; otherwise the plain
        // UTF-8 bytes are returned.
        return mPostNeedZip && body != null ? ZipUtils.compressToByteByZip(body) : body;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject gson) throws Exception {
        return null;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject gson, Object tag) throws Exception {
        return null;
    }

    /**
     * Fluent builder: each setter returns this so calls chain, and nothing is checked until build.
     */
    public static class RequestBuilder<T> {

        private String suffixUrl = "";
        private String body;
        private Map<String, String> headers;
        private boolean showProgress; //do not used
        private boolean needEncrypt;
        private Cache cache;
        private boolean clearCache = false;
        /**
         * Defaults to GET. The constructor compares this value only against
         * RequestHelper.MODE_POST, so every other value takes the non-POST path.
         */
        private int method = RequestHelper.MODE_GET;
        private boolean absoluteUrl = false;
        private ResponseListener<T> listener;

        /**
         * getConstructor finds only a public constructor taking a RequestBuilder. Any reflective
         * failure, including an exception thrown inside that constructor, is printed and build
         * returns null, so callers must check the result.
         */
        public <R extends ApiRequest> R build(Class<?> clazz) {
            R request = null;
            try {
                request = (R) clazz.getConstructor(RequestBuilder.class).newInstance(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return request;
        }

        public RequestBuilder<T> setMethod(int method) {
            this.method = method;
            return this;
        }

        public RequestBuilder<T> setAbsoluteUrl(boolean isAbsoluteUrl) {
            this.absoluteUrl = isAbsoluteUrl;
            return this;
        }

        public RequestBuilder<T> setSuffixUrl(String suffixUrl) {
            this.suffixUrl = suffixUrl;
            return this;
        }

        public RequestBuilder<T> setBody(String bodyStr) {
            // The body goes through HttpUtil.formatBodyString before it is logged and stored, so
            // the logged text is what getBody later encodes.
            bodyStr = HttpUtil.formatBodyString(bodyStr);
            LogUtils.d("request: https://api.example/api/AppAction?data=" + bodyStr);
            this.body = bodyStr;
            return this;
        }

        public RequestBuilder<T> setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
            return this;
        }

        public RequestBuilder<T> setNeedEncrypt(boolean needEncrypt) {
            this.needEncrypt = needEncrypt;
            return this;
        }

        public RequestBuilder<T> setHeaders(Map<String, ?> headers) {
            // The map is later read entry by entry as Strings when the url is built, so every
            // value must be a String.
            this.headers = (Map<String, String>) headers;
            return this;
        }

        public RequestBuilder<T> setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public RequestBuilder<T> setClearCache(boolean clearCache) {
            this.clearCache = clearCache;
            return this;
        }


        public RequestBuilder<T> setListener(ResponseListener listener) {
            this.listener = listener;
            return this;
        }

        // The callers name the setters above in several ways; each of these is the same setter.

        public RequestBuilder<T> method(int method) {
            return setMethod(method);
        }

        public RequestBuilder<T> setType(int method) {
            return setMethod(method);
        }

        public RequestBuilder<T> setRequestType(int method) {
            return setMethod(method);
        }

        public RequestBuilder<T> urlType(int method) {
            return setMethod(method);
        }

        public RequestBuilder<T> setParams(String bodyStr) {
            return setBody(bodyStr);
        }

        public RequestBuilder<T> params(String bodyStr) {
            return setBody(bodyStr);
        }

        public RequestBuilder<T> body(String bodyStr) {
            return setBody(bodyStr);
        }

        /**
         * This overload sets the query-parameter map, the same as setHeaders.
         */
        public RequestBuilder<T> params(Map<String, ?> headers) {
            return setHeaders(headers);
        }

        public RequestBuilder<T> clearCache(boolean clearCache) {
            return setClearCache(clearCache);
        }

        public RequestBuilder<T> refresh(boolean clearCache) {
            return setClearCache(clearCache);
        }

        public RequestBuilder<T> setForceReload(boolean clearCache) {
            return setClearCache(clearCache);
        }

        public RequestBuilder<T> setFlag(boolean clearCache) {
            return setClearCache(clearCache);
        }

        public RequestBuilder<T> response(boolean clearCache) {
            return setClearCache(clearCache);
        }

        public RequestBuilder<T> cacheFirst(boolean clearCache) {
            return setClearCache(clearCache);
        }

        public RequestBuilder<T> shouldCache(boolean clearCache) {
            return setClearCache(clearCache);
        }

        public RequestBuilder<T> setEnableCache(boolean clearCache) {
            return setClearCache(clearCache);
        }

        /**
         * Overloads setCache(Cache) by argument type: a boolean argument sets clearCache and
         * leaves the Cache untouched.
         */
        public RequestBuilder<T> setCache(boolean clearCache) {
            return setClearCache(clearCache);
        }

        public RequestBuilder<T> listener(ResponseListener listener) {
            return setListener(listener);
        }

        public RequestBuilder<T> showProgress(boolean showProgress) {
            return setShowProgress(showProgress);
        }

        /**
         * Same as build, including the null result on reflective failure.
         */
        public <R extends ApiRequest> R create(Class<?> clazz) {
            return build(clazz);
        }

    }
}
