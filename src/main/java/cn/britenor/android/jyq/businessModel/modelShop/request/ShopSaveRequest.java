/*
 * Prepares a new shop model and posts it for registration, returning only a status code and
 * message. save converts the main Photo and each address's photos into ImgDTO objects on the
 * passed ModelShop in place. It then serializes the whole model as a detail string, wraps it under
 * code 50 through PostRequest.SendJson and sends a cache-clearing POST. It does not set storeId,
 * rewrite website links, pack mobiles or switch the code on CommunitySpanHelper, all of which the
 * edit flow does. parseNoDataResponse reads the reply.
 */
package cn.britenor.android.jyq.businessModel.modelShop.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShop;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopAddress;
import cn.britenor.android.jyq.entity.ImgDTO;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ShopSaveRequest extends ApiRequest{


    /**
     *  商家入驻
     */
    public static ShopSaveRequest save(ModelShop modelShop, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        // A null model skips preparation but is still serialized and sent under detail.
        if (modelShop != null) {
            Photo mainPic = modelShop.getMainPic();
            if (mainPic != null) {
                ImgDTO mp = new ImgDTO();
                mp.setUrl(mainPic.getUrl());
                mp.setWidth(mainPic.getWidth());
                mp.setHeight(mainPic.getHeight());
                // Only url, width, height and size move from the Photo to the ImgDTO, and size is
                // cast to int.
                mp.setSize((int) mainPic.getSize());
                modelShop.setImg(mp);
            }

            if (modelShop.getSdList() != null) {
                List<ModelShopAddress> list = modelShop.getSdList();
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ModelShopAddress shopAddress = list.get(i);
                        if (shopAddress != null) {
                            // Each non-null address gets a new list, so imgList is empty when
                            // picList is null or holds only nulls. For three photos with one null,
                            // imgList gets two entries in the same order.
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
        JsonObject jsonObject = new JsonObject();
        // The model becomes JSON text stored as a string property, so detail is nested, escaped
        // JSON rather than an object.
        jsonObject.addProperty("detail", JSONUtils.object2Json(modelShop));

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                50, jsonObject.toString())));

        return new RequestBuilder<ShopSaveRequest>().setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).
                setClearCache(true).setListener(listener).build(ShopSaveRequest.class);
    }


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoDataResponse(response, jsonObject);
    }


    public ShopSaveRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The response is built whatever the code says, so success must be judged from the code it
     * carries. A missing code or msg key makes the getAs call throw.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse baseResposne = new NoDataResponse();
        baseResposne.setCode(jsonObject.get("code").getAsInt());
        baseResposne.setMsg(jsonObject.get("msg").getAsString());
        return baseResposne;
    }


}
