/*
 * Posts a new comment, or a reply to a comment, on a dynamic and parses a successful reply into a
 * Comment. Both factories build the same JSON fields apart from comId, wrap them through
 * PostRequest.SendJson with 5 and 13, and post the map's text with the cache cleared.
 * parseResponse routes the reply to parseComment.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class PublishCommentRequest extends ApiRequest {

	/**
	 *  发表评论/回复评论
	 *	int		dynamicId	动态Id
	 *	string	contents	评论内容
	 *	int		comId		评论ID
	 *	string	picList     图片地址列表
	 */
	public static PublishCommentRequest publishComment(int dynamicId, String contets, int comId, String picList, BaseRequestWrapper.ResponseListener<Comment> listener){
		HashMap<String, Object> par = new HashMap<String, Object>();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("dynamicId",dynamicId);
		// The key is "contents"; a null text is stored as JSON null by Gson's addProperty.
		jsonObject.addProperty("contents", contets);
		// comId is always sent, including 0 if the caller passes it.
		jsonObject.addProperty("comId", comId);
		// picList is already a String, so toString returns it unchanged; a null picList leaves the
		// key out.
		if (picList!=null) jsonObject.addProperty("picList", picList.toString());
		par.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 13, jsonObject.toString())));
		return new RequestBuilder<PublishCommentRequest>()
				.setMethod(RequestHelper.MODE_POST)
				.setBody(par.toString())
				.setClearCache(true)
				.setListener(listener)
				.build(PublishCommentRequest.class);
	}
	/**
	 * 发表评论
	 */
	public static PublishCommentRequest publishComment(int dynamicId, String contets, String picList,
													   BaseRequestWrapper.ResponseListener<Comment> listener){
		HashMap<String, Object> par = new HashMap<String, Object>();
		JsonObject jsonObject = new JsonObject();
		// This form leaves out comId altogether rather than sending a value for it.
		jsonObject.addProperty("dynamicId",dynamicId);
		jsonObject.addProperty("contents", contets);
		if (picList!=null) jsonObject.addProperty("picList", picList.toString());
		par.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 13, jsonObject.toString())));
		return new RequestBuilder<PublishCommentRequest>()
				.setMethod(RequestHelper.MODE_POST)
				.setBody(par.toString())
				.setClearCache(true)
				.setListener(listener)
				.build(PublishCommentRequest.class);
	}


	public PublishCommentRequest(RequestBuilder builder) {
		super(builder);
	}

	@Override
	protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
		return parseComment(response,json);
	}

	protected Comment parseComment(Response response, @NonNull JsonObject json) throws Exception{
		Comment entity = null;
		// Only code 1 yields a Comment; other codes return null, and on success "data" must be a
		// JSON object.
		if(json.get("code").getAsInt()==1) {
            JsonObject jsonElement = json.getAsJsonObject("data");
			entity = mGson.fromJson(jsonElement, new TypeToken<Comment>(){}.getType());
		}
		return entity;
	}

}
