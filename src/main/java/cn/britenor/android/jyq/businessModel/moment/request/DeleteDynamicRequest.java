/*
 * Builds a request that deletes one of the user's own dynamics by its id and turns the reply into
 * an empty NoDataResponse. The static factory packs the id into JSON, wraps it through
 * PostRequest.SendJson with the pair 5 and 4, and hands the result to the shared RequestBuilder.
 * parseResponse then passes the reply to parseNoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class DeleteDynamicRequest extends ApiRequest {
	
	/**
	 *  删除自己的动态
	 */
	public static DeleteDynamicRequest deleteDynamic(int comId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
		HashMap<String, Object> par = new HashMap<String, Object>();
		JsonObject jsonObject = new JsonObject();
		// The parameter named comId is sent under the key "dynamicId".
		jsonObject.addProperty("dynamicId", comId);
		par.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 4, jsonObject.toString())));
		// The map goes to setHeaders, not setBody, and the cache is always cleared.
		return new RequestBuilder<DeleteDynamicRequest>()
				.setHeaders(par)
				.setClearCache(true)
				.setListener(listener)
				.build(DeleteDynamicRequest.class);
	}

	public DeleteDynamicRequest(RequestBuilder builder) {
		super(builder);
	}

	@Override
	protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
		return parseNoDataResponse(response,json);
	}

	/**
	 * Creates a fresh NoDataResponse without reading json, so the reply's code is not copied into
	 * it.
	 */
	protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject json) throws Exception{
		return new NoDataResponse();
	}


}
