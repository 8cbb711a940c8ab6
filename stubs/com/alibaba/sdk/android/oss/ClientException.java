/*
 * Stand-in for com.alibaba.sdk.android.oss.ClientException (OSS SDK: the request never got an
 * answer, e.g. no network or no server).
 */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
