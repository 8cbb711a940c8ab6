/*
 * Sends a like action for one comment and reports only the server's code and message. likeComment
 * packs commentId and type into JSON, wraps it through PostRequest.SendJson and JSONUtils under
 * the key data, and builds a POST request with cache clearing on. parseResponse hands the reply to
 * parseNoData, which copies code and msg whatever their values and ignores any data member.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;

public class CommentLikeRequest extends ApiRequest<NoDataResponse> {

    @Override
    protected NoDataResponse parseResponse(Response response, @NonNull JsonObject jsonResponse) throws Exception {
        return parseNoData(response,jsonResponse);
    }

    public CommentLikeRequest(RequestBuilder builder) {
        super(builder);
    }


    public static CommentLikeRequest likeComment(int commentId, int type,
                                                 BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject param = new JsonObject();
        // Both values are sent as given, with no range check on type here.
        param.addProperty("commentId", commentId);
        param.addProperty("type", type);

        Object re = PostRequest.SendJson(
                MyApplication.getContext(), 2, 79, param.toString()
        );
        params.put("data", JSONUtils.object2Json(re));
        return new RequestBuilder<CommentLikeRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CommentLikeRequest.class);
    }


    /**
     * Unlike the list parsers, this reads the reply even when code is not 1, so failure codes and
     * their messages come back in the entity instead of a null. If the code or msg member is
     * missing, get returns null and the following call throws, which escapes this method.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject dataObject) throws Exception{
        NoDataResponse entity = new NoDataResponse<>();
        entity.setCode(dataObject.get("code").getAsInt());
        entity.setMsg(dataObject.get("msg").getAsString());
        return entity;
    }
}
