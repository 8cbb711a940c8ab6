/*
 * Asks for locations near a given point and returns them as a List of Location. The factory sends
 * longitude and latitude as numbers through PostRequest.SendJson with 13 and 1, and posts the
 * map's text with the cache cleared. parseResponse routes the reply to parseLocations.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.location.object.Location;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class GetNearbyLocationsRequest extends ApiRequest {

	/**
	 *  获取附近的位置列表接口
	 */
	public static GetNearbyLocationsRequest getNearbyLocations(double longitude,double latitude,BaseRequestWrapper.ResponseListener<List<Location>> listener){
		HashMap<String, Object> par = new HashMap<String, Object>();
		JsonObject jsonObject = new JsonObject();
		// Both coordinates are added as given with no range check, so zero or negative values are
		// sent unchanged.
		jsonObject.addProperty("longitude", longitude);
		jsonObject.addProperty("latitude", latitude);
		par.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 13, 1, jsonObject.toString())));
		return new RequestBuilder<GetNearbyLocationsRequest>()
				.setMethod(RequestHelper.MODE_POST)
				.setBody(par.toString())
				.setClearCache(true)
				.setListener(listener)
				.build(GetNearbyLocationsRequest.class);
	}

	public GetNearbyLocationsRequest(RequestBuilder builder) {
		super(builder);
	}

	@Override
	protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
		return parseLocations(response,json);
	}

	protected List<Location> parseLocations(Response response, @NonNull JsonObject json) throws Exception{
		List<Location> entity = null;
		// Code 1 with a "data" array yields the parsed list; any other code returns null.
		if(json.get("code").getAsInt()==1) {
            JsonArray jsonElement = json.getAsJsonArray("data");
			// The TypeToken carries the List<Location> element type through to Gson, so the
			// entries come back as Location objects.
			entity = mGson.fromJson(jsonElement, new TypeToken<List<Location>>(){}.getType());
		}
		return entity;
	}
}
