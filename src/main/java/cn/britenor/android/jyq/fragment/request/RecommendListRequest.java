/*
 * Builds a paged POST request for a RecommendList and parses the JSON reply into that type.
 */
package cn.britenor.android.jyq.fragment.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.fragment.object.RecommendList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class RecommendListRequest extends ApiRequest {
	public RecommendListRequest(RequestBuilder builder) {
		super(builder);
	}
	
	public static RecommendListRequest loadRecommendList(int currentPage,int pageSize,BaseRequestWrapper.ResponseListener<RecommendList> listener){
		Map<String, String> headers =  new HashMap<String, String>();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("currentPage", currentPage);
		jsonObject.addProperty("pageSize", pageSize);
		// The paging JSON is wrapped by PostRequest.SendJson with the arguments 5 and 50, then
		// serialized and stored under "data".
		String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 50,jsonObject.toString()));
		headers.put("data", data);
		// The body is the HashMap's toString, in the form "{data=...}", sent with POST and with
		// the cache cleared.
		return new RequestBuilder<RecommendListRequest>()
				.setMethod(RequestHelper.MODE_POST)
				.setBody(headers.toString())
				.setClearCache(true)
				.setListener(listener)
				.build(RecommendListRequest.class);
	}

	@Override
	protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
		return parseRecommendList(response, jsonObject);
	}

	protected RecommendList parseRecommendList(Response response,
			JsonObject jsonObject) throws Exception {
		RecommendList recommendlist = null;
		// A missing "code" field makes getAsInt throw; a code other than Code.CODE_SUCCESS leaves
		// the result null.
		int code = jsonObject.get("code").getAsInt();
		if(code == Code.CODE_SUCCESS){
			JsonObject jsonData = jsonObject.getAsJsonObject("data");
			recommendlist = mGson.fromJson(jsonData, new TypeToken<RecommendList>() {}.getType());
		}
		return recommendlist;
	}

}
