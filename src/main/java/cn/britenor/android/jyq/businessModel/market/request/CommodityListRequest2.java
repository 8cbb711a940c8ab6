package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Goods-list queries. Every variant posts with the same SendJson arguments and parses into
 * CommodityList, so they differ only in which filter fields the payload carries.
 */
public class CommodityListRequest2 extends ApiRequest {

    /**
     * 出售中1
     */
    public static final int STATE_ON_SALE = 1;
    /**
     * 库存为02
     */
    public static final int STATE_SOLD_OUT = 2;
    /**
     * 待审核3
     */
    public static final int STATE_PENDING = 3;
    /**
     * 已删除4
     */
    public static final int STATE_REMOVED = 4;
    /**
     * 默认排序
     */
    public static final int SORT_DEFAULT = 1;
    /**
     * 销量排序
     */
    public static final int SORT_SALES = 2;
    /**
     * 按照价格排序
     */
    public static final int SORT_PRICE = 3;

    /**
     * 查看所有
     */
    public static final int STATE_ALL = 0;

    /**
     * 商品查询，类别id固定为0
     *
     * @param isRefresh    是否刷新
     * @param keyword      搜索的关键字
     * @param sortType     排序类型
     * @param currentPage  当前的页面
     * @param pageSize     每页面的条数
     * @param listener     回调监听
     */
    public static CommodityListRequest2 requestCommodityListByCategory(boolean isRefresh, String keyword,
                                                                      String selector, int sortType, int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<CommodityList> listener) {
        // The category id is fixed at 0 here, so this variant filters only by keyword, selector
        // and sort.
        return requestCommodityListBySort(isRefresh, keyword, selector, 0, sortType, currentPage, pageSize, listener);
    }

    /**
     * 查询商品列表并排序
     *
     * @param isRefresh    否	Bool	否是刷新
     * @param keyword      否	String	搜索的关键字
     * @param categoryId   否	数值	类别的id
     * @param sortType     否	数	排序类型
     * @param currentPage  否	数	 当前的页面
     * @param pageSize     否   数  每页面的条数
     * @param listener     回调监听
     */
    public static CommodityListRequest2 requestCommodityListBySort(boolean isRefresh, String keyword,
                                                                   String selector, int categoryId, int sortType, int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<CommodityList> listener) {
        // The STATE_* and SORT_* constants are not enforced. sortType and the paging values are
        // sent exactly as given.
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        // keyword and selector are added even when null. Gson stores them as JSON null, so the
        // keys appear with null values instead of being dropped.
        json.addProperty("keyword", keyword);
        json.addProperty("selector", selector);
        /**类别*/
        json.addProperty("categoryId", categoryId);
        /**排序*/
        json.addProperty("sortType", sortType);
        /**页码*/
        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", pageSize);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 50, json.toString())));
        return new CommodityListRequest2.RequestBuilder<CommodityListRequest2>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(isRefresh)
                .listener(listener)
                .build(CommodityListRequest2.class);
    }

    /**
     * 查询全部商品列表并排序
     *
     * @param isRefresh   否	Bool	否是刷新
     * @param sortType    否	数	排序类型
     * @param uid         否	Userid	用户id
     * @param categoryId  否	数值	类别的id
     * @param currentPage 否	数	 当前的页面
     * @param pageSize    否   数  每页面的条数
     * @param listener    回调监听
     */
    public static CommodityListRequest2 requestCommodityListByUser(boolean isRefresh, int sortType, int uid, int categoryId, int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<CommodityList> listener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        // This variant sends no keyword or selector. Only uid, category, sort and paging narrow
        // the list.
        json.addProperty("uid", uid);
        json.addProperty("categoryId", categoryId);
        json.addProperty("sortType", sortType);
        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", pageSize);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 50, json.toString())));
        return new CommodityListRequest2.RequestBuilder<CommodityListRequest2>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(isRefresh)
                .listener(listener)
                .build(CommodityListRequest2.class);
    }

    /**
     * 通过商品状态和用户Id来查询商品
     *
     * @param uid         是	Userid	用户id
     * @param keyword     否	String	搜索的关键字
     * @param shopState   否	数	商品的状态
     * @param currentPage 否	数	 当前的页面
     * @param pageSize    否   数  每页面的条数
     * @param isRefresh   否	Bool	否是刷新
     * @param listener    回调监听
     */
    public static CommodityListRequest2 requestCommodityListByShopState(int uid,
                                                                        String keyword, String selector, int shopState, int currentPage, int pageSize, boolean isRefresh, BaseRequestWrapper.ResponseListener<CommodityList> listener) {
        // shopState takes the STATE_* values, with STATE_ALL as 0. Nothing here checks the range.
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        json.addProperty("keyword", keyword);
        json.addProperty("selector", selector);
        json.addProperty("shopState", shopState);
        json.addProperty("uid", uid);
        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", pageSize);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 50, json.toString())));
        return new CommodityListRequest2.RequestBuilder<CommodityListRequest2>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(isRefresh)
                .listener(listener)
                .build(CommodityListRequest2.class);

    }

    /**
     * 店铺商品列表查询
     *
     * @param isRefresh    否	Bool	否是刷新
     * @param isShopRec    否 数  是否推荐
     * @param sortType     否	数	排序类型
     * @param uid          是	Userid	用户id
     * @param categoryId   否	数值	类别的id，大于-10000时才传
     * @param shopCategory 否	String	通过店铺标签去查询
     * @param currentPage  否	数	 当前的页面
     * @param pageSize
     * @param listener     回调监听
     */
    public static CommodityListRequest2 requestShopCommodityList(boolean isRefresh, int isShopRec, int sortType, int uid, int categoryId, String shopCategory, int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<CommodityList> listener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        json.addProperty("uid", uid);
        // A null or empty shopCategory is omitted, so no tag filter is sent.
        if (!TextUtils.isEmpty(shopCategory)) json.addProperty("shopCategory", shopCategory);
        // -10000 and below mean "no category". For example, -10000 is left out, while -1 or 0 is
        // sent as a real id.
        if (categoryId > -10000) json.addProperty("categoryId", categoryId);
        json.addProperty("isShopRec", isShopRec);
        json.addProperty("sortType", sortType);
        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", pageSize);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 50, json.toString())));
        return new CommodityListRequest2.RequestBuilder<CommodityListRequest2>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(isRefresh)
                .listener(listener)
                .build(CommodityListRequest2.class);
    }

    /**
     * 商品列表关键词搜索
     *
     * @param keyword     是	String	搜索的关键字
     * @param uid         是	Userid	用户id
     * @param currentPage 否	数	 当前的页面
     * @param pageSize    否   数  每页面的条数
     * @param listener    回调监听
     */
    public static CommodityListRequest2 requestCommodityListByKeyword(String keyword, int uid, int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<CommodityList> listener) {
        // Sends no sort or category, and always refreshes whatever the caller wants.
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        json.addProperty("uid", uid);
        json.addProperty("keyword", keyword);
        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", pageSize);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 50, json.toString())));
        return new CommodityListRequest2.RequestBuilder<CommodityListRequest2>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(true)
                .listener(listener)
                .build(CommodityListRequest2.class);
    }

    /**
     * Returns null when the code is not 1 and also when data is absent. The return value alone
     * cannot tell these two cases apart.
     */
    protected CommodityList parseCommodityList(Response response, @NonNull JsonObject json) throws Exception {
        CommodityList responseWrapper = null;
        if (json.get("code").getAsInt() == 1) {
            JsonObject data = json.getAsJsonObject("data");
            responseWrapper = mGson.fromJson(data,
                    new TypeToken<CommodityList>() {
                    }.getType());
        }
        return responseWrapper;
    }

    public CommodityListRequest2(CommodityListRequest2.RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseCommodityList(response, json);
    }

}
