/*
 * Builds paged POST requests for comment lists and parses the reply into a CommentList. Three
 * entry points fill in defaults and end in one of two builders. getCommentPage adds a page size of
 * 20 and calls getCommentPageFull, while getCommentPageSized adds a viewType of 0 and calls
 * getCommentPageWithStart. Both builders wrap their JSON fields through PostRequest.SendJson with
 * the same numeric arguments, store the result under data and pass clearCache through.
 * parseCommentList reads the payload only when code is 1.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import okhttp3.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 评论相关列表请求
 *  获取评论分页列表
 */
public class CommentListRequest extends ApiRequest<CommentList> {

    /**
     * These are values a caller can pass as type. The builders send type as given and never check
     * it against these constants.
     */
    public static final int TYPE_COMMENT_A = 1;
    public static final int TYPE_COMMENT_B = 2;
    public static final int TYPE_COMMENT_C = 6;

    @Override
    protected CommentList parseResponse(@Nullable Response response, @NonNull JsonObject jsonResponse) throws Exception {
        return parseCommentList(response,jsonResponse);
    }

    public CommentListRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * 根据评论类型，获取评论分页列表
     * @param type 评论类型
     * @param currentPage 请求页面
     */
    public static CommentListRequest getCommentPage(boolean clearCache, int targetId, int type, int sortType,
                                                    int currentPage,
                                                    BaseRequestWrapper.ResponseListener<CommentList> listener) {
        // Example: getCommentPage(false, 9, 1, 0, 2, l) sends currentPage 2, pageSize 20, type 1,
        // sortType 0 and targetId 9, with cache clearing off.
        return getCommentPageFull(clearCache,targetId,type,sortType,currentPage,20,listener);
    }

    public static CommentListRequest getCommentPageSized(boolean clearCache, int targetId,int startNum, int type, int sortType,
                                                    int currentPage, int pageSize,
                                                    BaseRequestWrapper.ResponseListener<CommentList> listener) {
        // The argument order shifts here: startNum comes before type, and viewType is inserted as
        // 0 after sortType. Example: getCommentPageSized(true, 7, 40, 1, 0, 3, 10, l) becomes
        // getCommentPageWithStart(true, 7, 40, 1, 0, 0, 3, 10, l), which sends page 3 with size 10
        // starting at 40.
        return getCommentPageWithStart(clearCache,targetId,startNum,type,sortType,0,currentPage,pageSize,listener);
    }

    /**
     * Uses the same endpoint arguments as getCommentPageWithStart but omits startNum and viewType.
     * clearCache goes to setClearCache unchanged.
     */
    public static CommentListRequest getCommentPageFull(boolean clearCache, int targetId, int type, int sortType, int currentPage,
                                                        int pageSize, BaseRequestWrapper.ResponseListener<CommentList> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject param = new JsonObject();
        param.addProperty("currentPage", currentPage);
        param.addProperty("pageSize", pageSize);
        param.addProperty("type", type);
        param.addProperty("sortType", sortType);
        param.addProperty("targetId", targetId);

        Object re = PostRequest.SendJson(
                MyApplication.getContext(), 2, 80, param.toString()
        );
        params.put("data", JSONUtils.object2Json(re));
        return new RequestBuilder<CommentListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(CommentListRequest.class);
    }


    /**
     * Sends all seven fields. startNum and viewType go out even when they are 0, so the server
     * always receives explicit values for them.
     */
    public static CommentListRequest getCommentPageWithStart(boolean clearCache,int targetId,int startNum, int type, int sortType,int viewType,
                                                    int currentPage, int pageSize,
                                                    BaseRequestWrapper.ResponseListener<CommentList> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject param = new JsonObject();
        param.addProperty("currentPage", currentPage);
        param.addProperty("pageSize", pageSize);
        param.addProperty("type", type);
        param.addProperty("sortType", sortType);
        param.addProperty("viewType", viewType);
        param.addProperty("targetId", targetId);
        param.addProperty("startNum", startNum);

        Object re = PostRequest.SendJson(
                MyApplication.getContext(), 2, 80, param.toString()
        );
        params.put("data", JSONUtils.object2Json(re));
        return new RequestBuilder<CommentListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(CommentListRequest.class);
    }


    protected CommentList parseCommentList(@Nullable Response response, @NonNull JsonObject dataObject) throws Exception{
        CommentList currentData = null;
        // Any code other than 1 returns null rather than an empty CommentList, and the data member
        // is then never read.
        if(dataObject.get("code").getAsInt() == 1) {
            JsonObject dataJson = dataObject.getAsJsonObject("data");
            // The anonymous TypeToken subclass keeps the target type at run time for mGson, the
            // Gson instance inherited from ApiRequest.
            Type type = new TypeToken<CommentList>() {
            }.getType();
            currentData = mGson.fromJson(dataJson, type);
        }
        return currentData;
    }


}
