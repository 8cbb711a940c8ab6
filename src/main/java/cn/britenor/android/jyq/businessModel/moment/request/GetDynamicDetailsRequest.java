/*
 * Requests the details of one dynamic, looked up either by dynamic id or by comment id, and parses
 * a successful reply into a Dynamicdetails. Each factory puts its key into a JSON object, wraps it
 * through PostRequest.SendJson with the pair 5 and 11, and posts the map's text as the body.
 * parseResponse then hands the reply to parseDynamicDetails.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class GetDynamicDetailsRequest extends ApiRequest {

	/**
	 *  获取跟动态相关的信息
	 *  targetId:动态ID
	 */
	public static GetDynamicDetailsRequest getDynamicDetails(boolean clear, int targetId,
															BaseRequestWrapper.ResponseListener<Dynamicdetails> listener){
		// Delegates with isMaterial 0, so this form always sends "isMaterial":0 alongside the id.
		return getDynamicDetails(clear,targetId,0,listener);
	}

	public static GetDynamicDetailsRequest getDynamicDetails(boolean clear, int targetId, int isMaterial,
			BaseRequestWrapper.ResponseListener<Dynamicdetails> listener){
		HashMap<String, Object> par = new HashMap<String, Object>();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("dynamicId", targetId);
		jsonObject.addProperty("isMaterial", isMaterial);
		par.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 11, jsonObject.toString())));
		// The body is par.toString(), the HashMap's text form {data=...}, and the caller decides
		// whether the cache is cleared.
		return new RequestBuilder<GetDynamicDetailsRequest>()
				.setMethod(RequestHelper.MODE_POST)
				.setBody(par.toString())
				.setClearCache(clear)
				.setListener(listener)
				.build(GetDynamicDetailsRequest.class);
	}

	public static GetDynamicDetailsRequest getDynamicDetailsByCommentId(int commentId, BaseRequestWrapper.ResponseListener<Dynamicdetails> listener){
		HashMap<String, Object> par = new HashMap<String, Object>();

		JsonObject jsonObject = new JsonObject();
		// Only commentId is sent, with no dynamicId or isMaterial, and the cache is always
		// cleared, whereas the id-based form lets the caller choose.
		jsonObject.addProperty("commentId", commentId);
		par.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 11, jsonObject.toString())));

		return new RequestBuilder<GetDynamicDetailsRequest>()
				.setMethod(RequestHelper.MODE_POST)
				.setBody(par.toString())
				.setClearCache(true)
				.setListener(listener)
				.build(GetDynamicDetailsRequest.class);
	}


	public GetDynamicDetailsRequest(RequestBuilder builder) {
		super(builder);
	}

	@Override
	protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
		return parseDynamicDetails(response,json);
	}

	protected Dynamicdetails parseDynamicDetails(Response response, @NonNull JsonObject json) throws Exception{
		Dynamicdetails entity = null;
		// Only code 1 counts as success; any other code returns null to the listener's caller, and
		// "data" is read only in the success case.
		if(json.get("code").getAsInt()==1) {
            JsonObject jsonElement = json.getAsJsonObject("data");
			// The inherited mGson maps the "data" object onto Dynamicdetails, so on success "data"
			// must be a JSON object.
			entity = mGson.fromJson(jsonElement, new TypeToken<Dynamicdetails>(){}.getType());
		}
		return entity;
	}
}
