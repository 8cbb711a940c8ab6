package cn.britenor.android.jyq.http;

/**
 * An ApiRequest under the name used by the tag list request; its Builder is an
 * ApiRequest.RequestBuilder.
 */
public class BaseRequest<T> extends ApiRequest<T> {

    public BaseRequest(RequestBuilder builder) {
        super(builder);
    }

    public static class Builder<T> extends RequestBuilder<T> {
    }
}
