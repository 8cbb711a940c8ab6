/*
 * Fetches a page of related items and parses them into a RelatedList whose data list holds either
 * Dynamic or CommodityListItem elements. getRelatedList, called on an existing instance, builds
 * the POST request and then stores the requested type in the new request's relatedType field. When
 * the reply arrives, parseResponse forwards to parseRelatedList. That method reads the field to
 * pick the element type, parses the nested array, parses the outer object, and then replaces its
 * data with the typed list. The type must therefore be set on a request before its reply is
 * parsed.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.RelatedList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import okhttp3.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相关列表（相关动态 相关商品）
 */
public class RelatedListRequest extends ApiRequest<RelatedList> {

    /**
     * TYPE_DYNAMIC and TYPE_DYNAMIC_OTHER both parse into Dynamic elements. Only TYPE_COMMODITY
     * yields CommodityListItem.
     */
    public static final int TYPE_DYNAMIC = 1;//相关动态
    public static final int TYPE_COMMODITY = 2;//相关商品
    public static final int TYPE_DYNAMIC_OTHER = 3;

    // 解析时按此类型选择列表元素类型
    private volatile int relatedType;
    @Override
    protected RelatedList parseResponse(@Nullable Response response, @NonNull JsonObject jsonResponse) throws Exception {
        return parseRelatedList(response,jsonResponse);
    }

    public RelatedListRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * This is an instance method, so building a request needs an existing RelatedListRequest. It
     * stores type in relatedType of the built request, and parsing uses that request's own
     * value. The field is sent as collectionId.
     */
    public RelatedListRequest getRelatedList(boolean clearCache, int currentPage,int type,int collectId,int categoryId,
                                                    BaseRequestWrapper.ResponseListener<RelatedList> listener) {
        Map<String, String> params = new HashMap<>();
        JsonObject param = new JsonObject();
        // The same type value goes into the payload and into relatedType. This keeps the list the
        // server is asked for and the element type the parser uses tied to one number.
        param.addProperty("type", type);
        param.addProperty("collectionId", collectId);
        param.addProperty("categoryId", categoryId);
        param.addProperty("currentPage", currentPage);

        Object re = PostRequest.SendJson(
                MyApplication.getContext(), 2, 116, param.toString()
        );
        params.put("data", JSONUtils.object2Json(re));
        RelatedListRequest request = new RequestBuilder<RelatedListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(RelatedListRequest.class);
        // The value lives on the built request, not on the instance this method was called on.
        // Because the field is volatile, the write is visible to whichever thread later runs the
        // parse. A request made through the constructor alone keeps relatedType at 0.
        request.relatedType = type;
        return request;
    }




    protected RelatedList parseRelatedList(@Nullable Response response, @NonNull JsonObject dataObject) throws Exception{
        RelatedList currentData = null;
        if(dataObject.get("code").getAsInt() == 1) {
            // The reply nests two levels deep, so the list sits at data.data, inside the object
            // that is parsed into RelatedList below.
            JsonObject dataObject2 = dataObject.getAsJsonObject("data");
            JsonArray dataArray = dataObject2.getAsJsonArray("data");
            Type type = null;
            // Example: relatedType 3 falls into the TYPE_DYNAMIC_OTHER case and builds
            // List<Dynamic>, while relatedType 2 builds List<CommodityListItem>.
            switch (relatedType){
                case TYPE_DYNAMIC :
                case TYPE_DYNAMIC_OTHER :
                    // TypeBuilder builds the parameterized List type at run time. A TypeToken
                    // cannot do this here, because its element type must be fixed in source while
                    // this one depends on relatedType.
                    type =  ikidou.reflect.TypeBuilder.newInstance(List.class).addTypeParam(Dynamic.class).build();
                    break;
                case TYPE_COMMODITY :
                    type =  ikidou.reflect.TypeBuilder.newInstance(List.class).addTypeParam(CommodityListItem.class).build();
                    break;
            }
            List dataList = mGson.fromJson(dataArray, type);
            // This second pass maps the whole inner object. setData then overwrites whatever Gson
            // placed in data, so the list keeps the element type chosen above.
            currentData = mGson.fromJson(dataObject2,new TypeToken<RelatedList>() {
            }.getType());
            currentData.setData(dataList);
        }
        return currentData;
    }

    private class ParameterizedTypeImpl implements ParameterizedType {
        private final Class rawClass;
        private final Type[] typeArguments;

        public ParameterizedTypeImpl(Class rawClass, Type[] typeArguments) {
            this.rawClass = rawClass;
            this.typeArguments = typeArguments != null ? typeArguments: new Type[0];
        }

        @Override
        public Type[] getActualTypeArguments() {
            return typeArguments;
        }

        @Override
        public Type getRawType() {
            return rawClass;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

    private class ListType<T> implements ParameterizedType{
        private Class<?> elementClass;

        public ListType(Class<T> type){
            this.elementClass = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{ elementClass };
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
