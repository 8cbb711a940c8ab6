/*
 * Asks the admin backend to delete a post by its pid and maps the reply's code to a result.
 * deletePost builds the payload and the POST request. parseResponse overrides the base hook and
 * forwards the reply to parseNoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：Master后台删除帖子
 */
public class DeletePost extends ApiRequest {

    public DeletePost(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {

        return parseNoDataResponse(response, element);
    }

    /**
     * 删除帖子
     *
     * @param pid
     * @param listener
     * @return
     */
    public static DeletePost deletePost(int pid, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        Map<String, String> paramsMap = new HashMap<>();

        JsonObject data = new JsonObject();

        // Example: pid 15 gives the text {"pid":15}, which SendJson then receives along with the
        // integers 2 and 1003.
        data.addProperty("pid", pid);

        paramsMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 1003, data.toString())));

        // setClearCache(true) is fixed, so this request always asks for the cache to be cleared;
        // compare GagUser, which lets the caller choose.
        DeletePost deletePost = (DeletePost) new RequestBuilder()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(paramsMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DeletePost.class);

        return deletePost;
    }


    /**
     * 解析无数据的返回结果
     */
    protected NoDataResponse parseNoDataResponse(okhttp3.Response response, @NonNull JsonObject element)
            throws Exception {

        NoDataResponse noDataResponse = null;

        // If the reply lacks "code", element.get returns null and getAsInt throws a
        // NullPointerException, which leaves through the throws clause of parseResponse.
        int code = element.get("code").getAsInt();

        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            // The result carries code 1 whatever the numeric value of Code.CODE_SUCCESS is; any
            // other code leaves the method returning null.
            noDataResponse.setCode(1);

        }
        return noDataResponse;
    }

}
