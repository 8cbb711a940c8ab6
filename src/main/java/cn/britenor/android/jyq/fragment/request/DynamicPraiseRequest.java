/*
 * Sends a praise or un-praise request for a dynamic and returns an empty NoDataResponse without
 * reading the reply.
 */
package cn.britenor.android.jyq.fragment.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 动态点赞和取消点赞
 */
public class DynamicPraiseRequest extends ApiRequest{

	/**
	 * PRAISE_ON (1) and PRAISE_OFF (0) are the values to pass as praiseKey.
	 */
	public static int PRAISE_ON = 1;//点赞
	public static int PRAISE_OFF = 0;//取消点赞
	
	
	public DynamicPraiseRequest(RequestBuilder builder) {
		super(builder);
	}
	
	//动态点赞
	public static DynamicPraiseRequest praiseDynamic(int dynamicId,int praiseKey,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
		Map<String, String> headers =  new HashMap<String, String>();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("dynamicId", dynamicId);
		jsonObject.addProperty("praise", praiseKey);
		// The payload is built with the arguments 5 and 52. Unlike the list requests, the map is
		// sent as headers, and the builder's method is left unset.
		String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 52,jsonObject.toString()));
		headers.put("data", data);
		return new RequestBuilder<DynamicPraiseRequest>()
				.setHeaders(headers)
				.setClearCache(true)
				.setListener(listener)
				.build(DynamicPraiseRequest.class);
	}

	@Override
	protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
		return parseNoDataResult(response, jsonObject);
	}

	protected NoDataResponse parseNoDataResult(Response response,
			JsonObject jsonObject) throws Exception {
		// Whatever the reply contains, a new empty NoDataResponse is returned.
		return new NoDataResponse<Object>();
	}
	
}
