/*
 * Prepares an edited shop model for upload and posts it, returning only a status code and message.
 * save rewrites fields of the passed ModelShop in place: it copies id into storeId, turns the main
 * Photo and each address's photos into ImgDTO objects, overwrites website links from site and
 * packs each address's mobiles into a JSON array string. The prepared model is serialized as the
 * detail string and wrapped under code 51, or 1002 when CommunitySpanHelper reports the user code
 * invalid. It is then sent as a cache-clearing POST, and parseNoDataResponse reads the reply.
 */
package cn.britenor.android.jyq.businessModel.modelShop.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShop;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopAddress;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopWebsite;
import cn.britenor.android.jyq.entity.ImgDTO;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * ShopEditRequest
 *  功能：店铺编辑
 *  CODE MAP
 *  51 店铺编辑
 *
 */
public class ShopEditRequest extends ApiRequest{
    /**
     *  店铺编辑
     */
    public static ShopEditRequest save(ModelShop modelShop, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        // A null model skips all preparation but is still serialized and sent.
        if (modelShop != null) {
            // The caller's object keeps this storeId change, and every other change below, after
            // save returns.
            modelShop.setStoreId(modelShop.getId());
            Photo mainPic = modelShop.getMainPic();
            if (mainPic != null) {
                ImgDTO mp = new ImgDTO();
                mp.setUrl(mainPic.getUrl());
                mp.setWidth(mainPic.getWidth());
                mp.setHeight(mainPic.getHeight());
                // Only url, width, height and size carry over from the Photo, and size is cast to
                // int.
                mp.setSize((int) mainPic.getSize());
                modelShop.setImg(mp);
            }


            if (modelShop.getSsList() != null) {
                List<ModelShopWebsite> list = modelShop.getSsList();
                if (list != null) {
                    for (ModelShopWebsite site : list) {
                        // webSite is overwritten only when both fields are non-empty. With webSite
                        // "a" and site "b", the entry ends with webSite "b"; an empty webSite
                        // stays empty even when site is set.
                        if (!TextUtils.isEmpty(site.getWebSite()) && !TextUtils.isEmpty(site.getSite())) {
                            site.setWebSite(site.getSite());
                        }
                    }
                }
            }


            if (modelShop.getSdList() != null) {
                List<ModelShopAddress> list = modelShop.getSdList();
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ModelShopAddress shopAddress = list.get(i);
                        if (shopAddress != null) {
                            //复制数据
                            if (shopAddress.getMobiles() != null) {
                                // Empty and null numbers are dropped, so mobiles ["123", "", null]
                                // give the mobile string ["123"]. A null mobiles list leaves
                                // mobile untouched.
                                JsonArray jsonArray = new JsonArray();
                                for (String mobile : shopAddress.getMobiles()) {
                                    if (!TextUtils.isEmpty(mobile)) {
                                        jsonArray.add(mobile);
                                    }
                                }
                                shopAddress.setMobile(jsonArray.toString());
                            }

                            // A fresh list is built for each non-null address, so imgList is
                            // always replaced, and it becomes an empty list when picList is null.
                            List<ImgDTO> imgDTOs = new ArrayList<ImgDTO>();
                            List<Photo> photos = shopAddress.getPicList();
                            if (photos != null) {
                                for (Photo photo : photos) {
                                    if (photo != null) {
                                        ImgDTO imgDTO = new ImgDTO();
                                        imgDTO.setUrl(photo.getUrl());
                                        imgDTO.setWidth(photo.getWidth());
                                        imgDTO.setHeight(photo.getHeight());
                                        imgDTO.setSize((int) photo.getSize());
                                        imgDTOs.add(imgDTO);
                                    }
                                }
                            }
                            shopAddress.setImgList(imgDTOs);
                        }
                    }
                }
            }
        }

        Map<String, String> heads = new HashMap<String, String>();

        int code = 51;
        // The check runs on every call, so the code reflects the state at send time.
        if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
            code = 1002;
        }

        final JsonObject jsonObject = new JsonObject();
        // The model is first serialized to text and stored as a string property, so detail holds
        // escaped JSON inside the outer JSON.
        jsonObject.addProperty("detail", JSONUtils.object2Json(modelShop));

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                code, jsonObject.toString())));

        return new RequestBuilder<ShopEditRequest>().setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).
                setClearCache(true).setListener(listener).build(ShopEditRequest.class);
    }


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoDataResponse(response, jsonObject);
    }


    public ShopEditRequest(RequestBuilder builder) {
        super(builder);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse baseResposne = new NoDataResponse();
        baseResposne.setCode(jsonObject.get("code").getAsInt());
        baseResposne.setMsg(jsonObject.get("msg").getAsString());
        return baseResposne;
    }

}
