/*
 * Request type whose result is a NoDataResponse; it adds no fields or parsing of its own and only
 * forwards its builder to ApiRequest.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.response.NoDataResponse;

/**
 * 响应不带数据的请求
 */
public class EmptyDataRequest extends ApiRequest<NoDataResponse>{


    public EmptyDataRequest(RequestBuilder builder) {
        super(builder);


    }
}
