/*
 * Builds deprecated publish-dynamic requests and reduces the reply to a NoDataResponse holding
 * only the server code. The first factory sends flag fields and checks the cached location without
 * a switch. The other two overloads delegate to the full builder, which picks command 16 or 1005
 * by isCollection, adds location only on request, and fills "url" from either picture data or
 * collection ids. Picture entries read size data from the local file at the matching index of
 * paths.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ImageInfoUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.location.object.Location;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Response;

@Deprecated
public class LegacyPublishDynamicRequest extends ApiRequest {

	public static final int FLAG_ON = 1;
	public static final int FLAG_OFF = 0;

	@Deprecated
	public static LegacyPublishDynamicRequest publishDynamicLegacy(boolean clear, int targetId, int isPics, int isDirect, int isExchange, String title, String content
	, ArrayList<String> pic
	, ArrayList<String> paths, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
		HashMap<String, Object> par = new HashMap<String, Object>();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("isPics", isPics);
		jsonObject.addProperty("isDirect", isDirect);
		jsonObject.addProperty("isExchange", isExchange);
		jsonObject.addProperty("targetId", targetId);
		jsonObject.addProperty("title", title==null?"":title);
		jsonObject.addProperty("content", content==null?"":content);

		Location location = AppCache.getInstance().getLocation();
		// The cached location is attached only when it exists, its longitude is above 0, and it
		// has a non-empty address; a longitude of 0 or below leaves out all three fields.
		if(location!=null && location.getLongitude() > 0 && !TextUtils.isEmpty(location.getAddress())){
			jsonObject.addProperty("longitude", location.getLongitude());
			jsonObject.addProperty("latitude", location.getLatitude());
			jsonObject.addProperty("cityName", location.getAddress());
		}

		ArrayList<JsonObject> jsonList = new ArrayList<JsonObject>();
		// pic and paths must both be non-null, and paths must have at least pic.size() entries,
		// because each picture reads its local file at the same index.
		for(int i=0;i<pic.size();i++) {
			JsonObject url = new JsonObject();
			url.addProperty("url", pic.get(i));
			// Every picture entry is sent with type 4.
			url.addProperty("type", 4);
			ImageInfoUtil imageInfoUtil = new ImageInfoUtil(paths.get(i));
			url.addProperty("width", imageInfoUtil.getImageWidth());
			url.addProperty("height", imageInfoUtil.getImageHight());
			url.addProperty("size", imageInfoUtil.getImageSize());
			jsonList.add(url);
		}
		// "url" holds the text of the list, not a nested array: ArrayList.toString gives "[{...},
		// {...}]", and an empty pic gives "[]".
		jsonObject.addProperty("url", jsonList.toString());
		par.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 16, jsonObject.toString())));
		return new RequestBuilder<LegacyPublishDynamicRequest>()
				.setMethod(RequestHelper.MODE_POST)
				.setBody(par.toString())
				.setClearCache(clear)
				.setListener(listener)
				.build(LegacyPublishDynamicRequest.class);
	}

	public static LegacyPublishDynamicRequest publishDynamicLegacy(boolean withLocation,boolean clear,int targetId, String title, String content
	, ArrayList<String> pic,ArrayList<String> paths,int dType,int isApplyHot, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
		// Fills the full builder with an empty webContent, isCollection false and an empty
		// collectionIds.
		return publishDynamicLegacy(withLocation,clear,targetId,title,content,"",pic,paths,dType,isApplyHot,false,"",listener);
	}

	public static LegacyPublishDynamicRequest publishDynamicLegacy(boolean withLocation,boolean clear,int targetId, String title, String content, ArrayList<String> pic
	,ArrayList<String> paths,int dType, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
		// Same defaults as the overload above, plus isApplyHot 0, so that key is left out.
		return publishDynamicLegacy(withLocation,clear,targetId,title,content,"",pic,paths,dType,0,false,"",listener);
	}

	/**
	 * 发表动态
	 *
	 * @param withLocationInfo 是否携带位置信息
	 */
	public static LegacyPublishDynamicRequest publishDynamicLegacy(boolean withLocationInfo,boolean clear, int targetId, String title, String content, String webContent, ArrayList<String> pic
	, ArrayList<String> paths,int dType,int isApplyHot, boolean isCollection,String collectionIds,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
		HashMap<String, Object> par = new HashMap<String, Object>();
		int commandId;
		// A collection overrides the caller's dType with 20 and uses command 1005; otherwise the
		// given dType is kept and the command is 16, the same one the first factory uses.
		if (isCollection) {
			dType = 20;
			commandId = 1005;
		} else {
			commandId = 16;
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("title", title==null?"":title);
		jsonObject.addProperty("dType", dType);
		jsonObject.addProperty("targetId", targetId);
		jsonObject.addProperty("content", content==null?"":content);
		jsonObject.addProperty("webContent", webContent == null ? "" : webContent);

		// isApplyHot is sent only when positive; 0 or a negative value leaves the key out.
		if(isApplyHot > 0){
			jsonObject.addProperty("isApplyHot",isApplyHot);
		}

		if(withLocationInfo){
			Location location = AppCache.getInstance().getLocation();
			if(location!=null && location.getLongitude() > 0 && !TextUtils.isEmpty(location.getAddress())){
				jsonObject.addProperty("longitude", location.getLongitude());
				jsonObject.addProperty("latitude", location.getLatitude());
				jsonObject.addProperty("cityName", location.getAddress());
			}
		}

		// A non-null pic always wins, and collectionIds is used only when pic is null, even if
		// isCollection is true. Example: isCollection true with pic null sends dType 20, command
		// 1005, and url equal to collectionIds.
		if (pic != null) {
			ArrayList<JsonObject> jsonList = new ArrayList<JsonObject>();
			for(int i=0;i<pic.size();i++) {
				JsonObject url = new JsonObject();
				url.addProperty("url", pic.get(i));
				url.addProperty("type", 4);
				// Without paths, entries carry only url and type; with paths, paths must be at
				// least as long as pic.
				if (paths != null) {
					ImageInfoUtil imageInfoUtil = new ImageInfoUtil(paths.get(i));
					url.addProperty("width", imageInfoUtil.getImageWidth());
					url.addProperty("height", imageInfoUtil.getImageHight());
					url.addProperty("size", imageInfoUtil.getImageSize());
				}
				jsonList.add(url);
			}
			jsonObject.addProperty("url", jsonList.toString());
		} else {
			jsonObject.addProperty("url", collectionIds);
		}

		par.put("data",JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, commandId, jsonObject.toString())));


		return new RequestBuilder<LegacyPublishDynamicRequest>()
				.setMethod(RequestHelper.MODE_POST)
				.setBody(par.toString())
				.setClearCache(clear)
				.setListener(listener)
				.build(LegacyPublishDynamicRequest.class);
	}

	public LegacyPublishDynamicRequest(RequestBuilder builder) {
		super(builder);
	}

	@Override
	protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
		return parseNoDataResponse(response,json);
	}

	protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject json) throws Exception{
		NoDataResponse result = new NoDataResponse();
		// Copies the reply's code so callers can tell success from failure; a reply without a
		// numeric code throws here.
		result.setCode(json.get("code").getAsInt());
		return result;
	}
}
