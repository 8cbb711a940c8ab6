/*
 * Builds a paged POST request for an AttenDynamicList and parses the JSON reply into that type.
 */
package cn.britenor.android.jyq.fragment.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.fragment.object.AttenDynamicList;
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

public class AttenDynamicListRequest extends ApiRequest {
	public AttenDynamicListRequest(RequestBuilder builder) {
		super(builder);
	}
	
	public static AttenDynamicListRequest loadAttenDynamicList(int currentPage,int pageSize,BaseRequestWrapper.ResponseListener<AttenDynamicList> listener){
		Map<String, String> headers =  new HashMap<String, String>();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("currentPage", currentPage);
		jsonObject.addProperty("pageSize", pageSize);
		// currentPage and pageSize are put into a JSON object, passed through PostRequest.SendJson
		// with the fixed arguments 5 and 45, and the result is serialized and stored under the key
		// "data".
		String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 45,jsonObject.toString()));
		headers.put("data", data);
		// The body is the map's toString, so it reads "{data=<serialized json>}" rather than JSON.
		return new RequestBuilder<AttenDynamicListRequest>()
				.setMethod(RequestHelper.MODE_POST)
				.setBody(headers.toString())
				.setClearCache(true)
				.setListener(listener)
				.build(AttenDynamicListRequest.class);
	}

	@Override
	protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
		return parseAttenDynamicList(response, jsonObject);
	}

	protected AttenDynamicList parseAttenDynamicList(Response response,
			JsonObject jsonObject) throws Exception {
		AttenDynamicList list = null;
		// Only the success code leads to parsing; any other code returns null. If the "code" field
		// is missing, get returns null and getAsInt throws.
		int code = jsonObject.get("code").getAsInt();
		if(code == Code.CODE_SUCCESS){
			JsonObject jsonData = jsonObject.getAsJsonObject("data");
			list = mGson.fromJson(jsonData, new TypeToken<AttenDynamicList>() {}.getType());
		}
		return list;
	}
}
