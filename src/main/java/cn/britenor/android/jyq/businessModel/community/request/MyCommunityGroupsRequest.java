/*
 * Fetches the user's communities and reshapes them into up to three titled groups for display.
 * fetchMyCommunityGroups posts an empty JSON payload. On success, parseMyCommunityGroups reads a
 * MyCommunityList and turns each list that is present into a MyCommunityGroup with a localized
 * title, counts and the list itself.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.MyCommunityGroup;
import cn.britenor.android.jyq.businessModel.community.object.MyCommunityList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取我的格子列表
 */
public class MyCommunityGroupsRequest extends ApiRequest {

    public MyCommunityGroupsRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static MyCommunityGroupsRequest fetchMyCommunityGroups(BaseRequestWrapper.ResponseListener<List<MyCommunityGroup>> listener) {
        // The payload object stays empty, so the inner JSON is {} before SendJson wraps it.
        JsonObject jsonObject = new JsonObject();

        Map<String, Object> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 128, jsonObject.toString())));

        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (MyCommunityGroupsRequest) builder.build(MyCommunityGroupsRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseMyCommunityGroups(response, jsonObject);
    }

    protected List<MyCommunityGroup> parseMyCommunityGroups(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        List<MyCommunityGroup> result = null;
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            Type type = new TypeToken<MyCommunityList>() {
            }.getType();

            // A null here leaves result null. A parsed object whose lists are all null gives an
            // empty list instead, so callers can receive either.
            MyCommunityList myCommunityList = mGson.fromJson(data, type);
            if (myCommunityList != null) {
                // Capacity 3 matches the most groups that can be added below. The order is always
                // joined, pending, just-see, and each group is skipped when its list is null.
                result = new ArrayList<>(3);
                if(myCommunityList.getJoinList() != null) {
                    // The joined group never calls setType, so it keeps MyCommunityGroup's default
                    // type.
                    MyCommunityGroup myCommunityGroup = new MyCommunityGroup();
                    // Titles come from string resources through the application context, so they
                    // follow the device's language setting.
                    myCommunityGroup.setTitle(MyApplication.getContext().getString(R.string.community_joined));
                    myCommunityGroup.setCount(myCommunityList.getJoinCount());
                    myCommunityGroup.setCheckShowMoreCount(myCommunityList.getJoinCount());
                    myCommunityGroup.setCommunityList(myCommunityList.getJoinList());
                    result.add(myCommunityGroup);
                }
                if(myCommunityList.getApplyList() != null) {
                    MyCommunityGroup myCommunityGroup = new MyCommunityGroup();
                    myCommunityGroup.setType(1);
                    myCommunityGroup.setTitle(MyApplication.getContext().getString(R.string.community_pending));
                    // The pending group shows examCount as its count but uses applyCount for the
                    // show-more check. The other two groups use one count for both.
                    myCommunityGroup.setCount(myCommunityList.getExamCount());
                    myCommunityGroup.setCheckShowMoreCount(myCommunityList.getApplyCount());
                    myCommunityGroup.setCommunityList(myCommunityList.getApplyList());
                    result.add(myCommunityGroup);
                }
                // For example, with joinList and goneList set and applyList null, result holds two
                // groups: joined, then just-see with type 2.
                if(myCommunityList.getGoneList() != null) {
                    MyCommunityGroup myCommunityGroup = new MyCommunityGroup();
                    myCommunityGroup.setType(2);
                    myCommunityGroup.setTitle(MyApplication.getContext().getString(R.string.community_just_see));
                    myCommunityGroup.setCount(myCommunityList.getGoneCount());
                    myCommunityGroup.setCheckShowMoreCount(myCommunityList.getGoneCount());
                    myCommunityGroup.setCommunityList(myCommunityList.getGoneList());
                    result.add(myCommunityGroup);
                }

            }

        }
        // Any code other than Code.CODE_SUCCESS returns null, and a missing code field throws.
        return result;
    }
}
