package cn.britenor.android.jyq.response.base;

import cn.britenor.android.jyq.utils.http.Code;

/**
 * The server's envelope {code, msg, data}, with data mapped to T.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == Code.CODE_SUCCESS;
    }

    /**
     * The token has expired or the login is no longer valid: the user has to sign in again.
     */
    public boolean isTokenTimeout() {
        return code == Code.CODE_TOKEN || code == Code.CODE_LOGIN_ERROR;
    }
}
