package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * An answer that matters for its code and msg; data is set only by the requests that copy it.
 */
public class NoDataResponse<T> extends BaseResponse<T> {

    public NoDataResponse() {
    }
}
