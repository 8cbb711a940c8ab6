/*
 * Static helpers that build request urls and bodies. buildUrl starts from the server url plus a
 * path, merges a fresh map of device and app parameters with the caller's map, and hands both to
 * appendQuery to encode as a query string. buildGzipUrl adds a gzip flag to the caller's map
 * before calling buildUrl. getHeaders lazily creates one shared header map. encodeParams and
 * encodeFormBytes turn a map into a JSON, backtick-separated or form-encoded body, and the MODE_
 * constants name the method an ApiRequest carries.
 */
package cn.britenor.android.jyq.http;

import android.os.Build;
import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.NetworkUtils;
import cn.britenor.android.jyq.utils.location.object.Location;

import com.apkfuns.logutils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHelper {

    /**
     * Mode of http request
     */
    public static final int MODE_GET = 1;
    public static final int MODE_POST = 2;
    public static final int MODE_PUT = 3;
    public static final int MODE_DELETE = 4;

    public static final String charset = "UTF-8";
    /**
     * Values written under the gzip query key by buildGzipUrl.
     */
    private static final String GZIP_ON = "2";
    private static final String GZIP_OFF = "0";

    /**
     * Filled lazily by getHeaders and then shared by all callers; no lock guards it.
     */
    private static Map<String, String> commonHeaders;

    /**
     * Read once per ApiRequest; it decides body compression and the gzip url flag. Here it returns
     * false for any payload.
     */
    public static boolean shouldZip(String payload) {
        return false;
    }

    /**
     * An absolute url (the admin requests) goes to the same server endpoint. Caller params are put after the
     * common ones, so a caller key replaces a common key with the same name.
     */
    public static String buildUrl(String part, Map<String, String> params, boolean isAbsoluteUrl) {
        String url = MyApplication.getServerUrl() + part;
        if (isAbsoluteUrl) {
            url = MyApplication.getServerUrl() + part;
        }

        // getCommonParams builds a new map on every call, so putAll changes no shared state. For
        // example, a caller entry versionCode=1 replaces the device's versionCode.
        final Map<String, String> commonParams = getCommonParams();
        if (params != null) {
            commonParams.putAll(params);
        }

        return appendQuery(url, commonParams);
    }

    public synchronized static String appendQuery(
            String url, Map<String, String> params) {
        // isfirst becomes true once a pair is written, and from then on "&" goes before each new
        // pair.
        boolean isfirst = false;
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                // Entries with a null key or value are skipped. Only values are URL-encoded; keys
                // go in raw. Example: {a=1, b=x y} gives url?a=1&b=x+y, in the map's iteration
                // order, which for a HashMap is unspecified.
                if (key != null && val != null) {
                    if (isfirst) {
                        builder.append("&");
                    } else {
                        isfirst = true;
                    }
                    builder.append(key).append("=")
                            .append(
                                    URLEncoder.encode(val,
                                            RequestHelper.charset));
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If no pair was written, the url comes back without "?". An encoding failure midway keeps
        // the pairs written so far.
        if (!TextUtils.isEmpty(builder.toString())) {
            return url + "?" + builder.toString();
        } else {
            return url;
        }
    }

    public static String buildGzipUrl(String part, Map<String, String> params, boolean shouldZip, boolean isAbsoluteUrl) {
        // A non-null map is changed in place, so the caller's own map gains the gzip key.
        if (params == null) {
            params = new HashMap<>();
        }

        if (shouldZip) {
            params.put("gzip", GZIP_ON);
        } else {
            params.put("gzip", GZIP_OFF);
        }
        return buildUrl(part, params, isAbsoluteUrl);
    }

    /**
     * With json true, a null map yields "{}". Otherwise each pair is written unescaped as
     * key=value followed by a backtick, so {a=1} yields "a=1`" and a null map yields "".
     */
    public static String encodeParams(Map<String, String> params, boolean json) {
        String encodeParams = "";
        JSONObject jo = new JSONObject();
        if (json) {
            if (params != null) {
                Iterator<Map.Entry<String, String>> iter = params.entrySet()
                        .iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    try {
                        // A failing put is printed and only that entry is dropped; the loop goes
                        // on.
                        jo.put(entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            encodeParams = jo.toString();
        } else {
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    encodeParams += param.getKey() + "=" + param.getValue() + "`";
                }
            }
        }
        return encodeParams;
    }

    public static Map<String, String> getHeaders() {
        // Rebuilt only when absent or empty; otherwise the same instance is returned every time,
        // so a caller that changes it changes the headers of later requests.
        if (commonHeaders == null || commonHeaders.isEmpty()) {
            commonHeaders = new HashMap<>();
            // User-Agent takes the form ANDROID/<versionCode>/<versionName>.
            commonHeaders.put("User-Agent", "ANDROID/"
                    + AndroidUtils.getVersionCode(MyApplication.getContext())
                    + "/" + AndroidUtils.getVersionName(MyApplication.getContext()));
            commonHeaders.put("Accept-Encoding", "gzip");
        }
        return commonHeaders;
    }

    /**
     * 获取公共参数
     */
    private static Map<String, String> getCommonParams() {
        // A fresh map on each call, which lets buildUrl merge caller params into it safely.
        Map<String, String> commomParams = new HashMap<>();
        commomParams.put("versionName", String.valueOf(AndroidUtils.getVersionName(MyApplication.getContext())));
        commomParams.put("versionCode", String.valueOf(AndroidUtils.getVersionCode(MyApplication.getContext())));

        commomParams.put("appType", "1");
        commomParams.put("dpi", DisplayUtil.getPhoneResolution(MyApplication.getContext()));
        commomParams.put("sys", Build.VERSION.SDK_INT + ""); // 系统版本
        commomParams.put("pin", "");

        commomParams.put("brand", Build.MANUFACTURER + "_" + Build.BRAND + "_" + Build.MODEL);
        commomParams.put("networkType", NetworkUtils.getNetworkType(MyApplication.getContext()));

        try {
            // cids holds the current circle ids as a JSON array, or "[]" when the list is null. If
            // reading or serialising throws, the error is logged and cids is left out.
            List<Integer> cidList = PreferenceStore.getCurrentCircleIds();
            if (cidList != null) {
                commomParams.put("cids", JSONUtils.object2Json(cidList));
            } else {
                commomParams.put("cids", "[]");
            }
        } catch (Exception e) {
            LogUtils.e("cids", e.toString());
        }


        // The four location fields are added together, and only when a cached location exists.
        Location location = AppCache.getInstance().getLocation();
        if (location != null) {
            commomParams.put("location", location.getAddress());
            commomParams.put("longitude", String.valueOf(location.getLongitude()));
            commomParams.put("latitude", String.valueOf(location.getLatitude()));
            commomParams.put("lt", String.valueOf(location.getLt()));
        }
        commomParams.put("mpo", AndroidUtils.getProvidersName(MyApplication.getContext()));
        // imei goes in only when it is non-empty.
        String imei = AndroidUtils.getImeiId(MyApplication.getContext());
        if (!TextUtils.isEmpty(imei)) {
            commomParams.put("imei", imei);
        }
        return commomParams;
    }

    /**
     * Keys and values are both URL-encoded, and every pair, the last included, is followed by "&",
     * so {a=1} gives "a=1&". An empty map gives zero bytes. An unknown encoding name becomes a
     * RuntimeException.
     */
    public static byte[] encodeFormBytes(Map<String, String> params,
                                         String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(),
                        paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(),
                        paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: "
                    + paramsEncoding, uee);
        }
    }

}
