/*
 * Fetches the function list and returns it as a List of FuctionList entries. The factory sends an
 * empty JSON object through the form of PostRequest.SendJson that also takes the string "2.0"
 * along with 2 and 49. parseResponse routes the reply to parseFunctionList.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.object.FuctionList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class GetFunctionListRequest extends ApiRequest {

	/**
	 *  获取功能列表
	 */

    public static GetFunctionListRequest getFunctionList(BaseRequestWrapper.ResponseListener<List<FuctionList>> listener){
		HashMap<String, Object> par = new HashMap<String, Object>();
		JsonObject jsonObject = new JsonObject();
		// No field is set on the JSON object, so "{}" is what SendJson receives as its last
		// argument.
		par.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), "2.0", 2, 49, jsonObject.toString())));
		return new RequestBuilder<GetFunctionListRequest>()
				.setMethod(RequestHelper.MODE_POST)
				.setBody(par.toString())
				.setClearCache(true)
				.setListener(listener)
				.build(GetFunctionListRequest.class);
	}

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseFunctionList(response,json);
    }
    
    protected List<FuctionList> parseFunctionList(Response response, @NonNull JsonObject json) throws Exception{
        List<FuctionList> entity = null;
        // Only code 1 is treated as success; other codes return null, not an empty list, so
        // callers must check for null.
        if(json.get("code").getAsInt()==1) {
            JsonArray jsonElement = json.getAsJsonArray("data");
            // On success "data" must be a JSON array; the TypeToken keeps the element type, so
            // Gson builds FuctionList objects rather than generic maps.
            entity = mGson.fromJson(jsonElement, new TypeToken<List<FuctionList>>(){}.getType());
        }
        return entity;
    }

    public GetFunctionListRequest(RequestBuilder builder) {
        super(builder);
    }

}
