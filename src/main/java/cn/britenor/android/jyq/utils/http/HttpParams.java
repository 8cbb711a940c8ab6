/*
 * Extends the async client's RequestParams to render its URL parameters as a query string, which
 * HttpRequst uses when logging requests.
 */
package cn.britenor.android.jyq.utils.http;

import com.loopj.android.http.RequestParams;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HttpParams extends RequestParams {
    public String  getParams(){
        String result = "?";
        for(Map.Entry entry : urlParams.entrySet()){
            result += (entry.getKey() + "=" + entry.getValue() + "&");
        }
        // The result always starts with "?", so it is never empty and its last character is always
        // cut: a=1 and b=2 give "?a=1&b=2" in map order, and no params leave "?" cut down to "".
        return StringUtils.isNotEmpty(result) ? result.substring(0, result.length() - 1 ) : result;
    }
}
