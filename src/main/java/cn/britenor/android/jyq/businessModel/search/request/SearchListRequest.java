/*
 * Builds paged search-list POST requests and parses their replies into a SearchListObject typed by
 * result kind. Both factory methods map the numeric search type to a result class. They then pack
 * type, keyword, page and one extra filter field into a JSON string, wrap it through
 * PostRequest.SendJson, and put the result under "data" in the request body. The chosen class is
 * stored with setReturnCompareType. parseSearchList compares the parseObject it receives against
 * the same set of classes to pick a generic Gson type, and returns null on a non-success code or
 * an unmatched class.
 */
package cn.britenor.android.jyq.businessModel.search.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.character.object.CharacterUserInfo;
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class SearchListRequest extends ApiRequest {
    /**
     * Type codes are sent unchanged in the "type" field. Types 1 and 2 both yield Dynamic results,
     * 14 and 15 both yield CharacterUserInfo, and any other value leaves no result class.
     */
    public static final int SEARCH_TYPE_1 = 1;
    public static final int SEARCH_TYPE_2 = 2;
    public static final int SEARCH_TYPE_3 = 3;
    public static final int SEARCH_TYPE_4 = 4;
    public static final int SEARCH_TYPE_5 = 5;
    public static final int SEARCH_TYPE_14 = 14;
    public static final int SEARCH_TYPE_15 = 15;
    public static final int SEARCH_TYPE_6 = 6;


    /**
     * Values for the sType field; search always sends SEARCH_OPTION_0.
     */
    public static final int SEARCH_OPTION_0 = 0;
    public static final int SEARCH_OPTION_1 = 1;
    public static final int SEARCH_OPTION_2 = 2;
    public static final int SEARCH_OPTION_3 = 3;

    public SearchListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject data, Object parseObject) throws Exception {
        return parseSearchList(response, data, parseObject);
    }

    /**
     * Shortcut for searchBySType with option 0, so the request carries sType 0.
     */
    public static SearchListRequest search(int type, String keyword, int currentPage,
                                           BaseRequestWrapper.ResponseListener<SearchListObject> responseListener) {
        return searchBySType(type, keyword, SEARCH_OPTION_0, currentPage, responseListener);
    }

    /**
     * Same as searchBySType except that isAllCommunity replaces sType in the payload. For example,
     * type 6, isAllCommunity 1, keyword "a" and page 2 give
     * {"type":6,"keyword":"a","isAllCommunity":1,"currentPage":2} and the result class Community.
     */
    public static SearchListRequest searchAllCommunity(int type, int isAllCommunity, String keyword, int currentPage,
                                                       BaseRequestWrapper.ResponseListener<SearchListObject> responseListener) {
        Class returnType = null;
        switch (type) {
            case SEARCH_TYPE_1:
                returnType = Dynamic.class;
                break;
            case SEARCH_TYPE_2:
                returnType = Dynamic.class;
                break;
            case SEARCH_TYPE_3:
                returnType = SimpleUserInfo.class;
                break;
            case SEARCH_TYPE_4:
                returnType = CommodityListItem.class;
                break;
            case SEARCH_TYPE_5:
                returnType = UserInfoSimple.class;
                break;
            case SEARCH_TYPE_6:
                returnType = Community.class;
                break;
            case SEARCH_TYPE_14:
                returnType = CharacterUserInfo.class;
                break;
            case SEARCH_TYPE_15:
                returnType = CharacterUserInfo.class;
                break;
            // Unlisted types leave returnType null, and parseSearchList matches none of its
            // classes for a null parseObject, so it returns null.
            default:


        }
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("type", type);
        jsonData.addProperty("keyword", keyword);
        jsonData.addProperty("isAllCommunity", isAllCommunity);
        jsonData.addProperty("currentPage", currentPage);

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The JSON string is wrapped by PostRequest.SendJson with the fixed arguments 13 and 2,
        // then serialized again by JSONUtils.object2Json.
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 13, 2, jsonData.toString()));
        params.put("data", data);
        // setBody receives HashMap.toString, so the body is the text {data=...} rather than JSON
        // or form encoding. Cache clearing is requested for each search.
        SearchListRequest searchRequest = new RequestBuilder<SearchListRequest>()
                .setMethod(RequestHelper.MODE_POST).setBody(params.toString())
                .setClearCache(true).setListener(responseListener).build(SearchListRequest.class);
        // Records the result class chosen above on the built request.
        searchRequest.setReturnCompareType(returnType);
        return searchRequest;
    }

    // 获取指定选项的
    public static SearchListRequest searchBySType(int type, String keyword, int sType, int currentPage,
                                                  BaseRequestWrapper.ResponseListener<SearchListObject> responseListener) {
        Class returnType = null;
        switch (type) {
            case SEARCH_TYPE_1:
                returnType = Dynamic.class;
                break;
            case SEARCH_TYPE_2:
                returnType = Dynamic.class;
                break;
            case SEARCH_TYPE_3:
                returnType = SimpleUserInfo.class;
                break;
            case SEARCH_TYPE_4:
                returnType = CommodityListItem.class;
                break;
            case SEARCH_TYPE_5:
                returnType = UserInfoSimple.class;
                break;
            case SEARCH_TYPE_6:
                returnType = Community.class;
                break;
            case SEARCH_TYPE_14:
                returnType = CharacterUserInfo.class;
                break;
            case SEARCH_TYPE_15:
                returnType = CharacterUserInfo.class;
                break;
            default:


        }
        // For example, type 4, keyword "tea", sType 0 and page 1 give
        // {"type":4,"keyword":"tea","sType":0,"currentPage":1} and the result class
        // CommodityListItem.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("type", type);
        jsonData.addProperty("keyword", keyword);
        jsonData.addProperty("sType", sType);
        jsonData.addProperty("currentPage", currentPage);
        HashMap<String, Object> params = new HashMap<String, Object>();
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 13, 2, jsonData.toString()));
        params.put("data", data);
        SearchListRequest searchRequest = new RequestBuilder<SearchListRequest>()
                .setMethod(RequestHelper.MODE_POST).setBody(params.toString())
                .setClearCache(true).setListener(responseListener).build(SearchListRequest.class);
        searchRequest.setReturnCompareType(returnType);
        return searchRequest;


    }

    protected SearchListObject parseSearchList(Response response, @NonNull JsonObject data, Object parseObject) throws Exception {
        SearchListObject searchListObject = null;
        JsonObject jsonObj = null;
        // A reply without a "code" field makes get return null and getAsInt throw, and that
        // exception escapes through the throws clause.
        int code = data.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            jsonObj = data.getAsJsonObject("data");
            // Classes are compared by identity, so parseObject must be the exact Class object.
            // Each anonymous TypeToken subclass captures the generic argument, so Gson can fill
            // SearchListObject's type parameter with that class.
            if (parseObject == Dynamic.class) {
                searchListObject = mGson.fromJson(jsonObj, new com.google.gson.reflect.TypeToken<SearchListObject<Dynamic>>() {
                }.getType());
            } else if (parseObject == CommodityListItem.class) {
                searchListObject = mGson.fromJson(jsonObj, new com.google.gson.reflect.TypeToken<SearchListObject<CommodityListItem>>() {
                }.getType());
            } else if (parseObject == SimpleUserInfo.class) {
                searchListObject = mGson.fromJson(jsonObj, new com.google.gson.reflect.TypeToken<SearchListObject<SimpleUserInfo>>() {
                }.getType());
            } else if (parseObject == UserInfoSimple.class) {
                searchListObject = mGson.fromJson(jsonObj, new com.google.gson.reflect.TypeToken<SearchListObject<UserInfoSimple>>() {
                }.getType());
            } else if (parseObject == Community.class) {
                searchListObject = mGson.fromJson(jsonObj, new com.google.gson.reflect.TypeToken<SearchListObject<Community>>() {
                }.getType());
            } else if (parseObject == CharacterUserInfo.class) {
                searchListObject = mGson.fromJson(jsonObj, new com.google.gson.reflect.TypeToken<SearchListObject<CharacterUserInfo>>() {
                }.getType());
            }
        }
        // Null when the code is not CODE_SUCCESS or when parseObject matches none of the six
        // classes.
        return searchListObject;
    }


}
