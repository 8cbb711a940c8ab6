/*
 * Stand-in for com.alibaba.sdk.android.oss.model.PutObjectResult: the stored object's ETag (the
 * uppercase hex MD5 of the bytes).
 */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {

    private final String eTag;
    private final int statusCode;

    public PutObjectResult(String eTag, int statusCode) {
        this.eTag = eTag;
        this.statusCode = statusCode;
    }

    public String getETag() {
        return eTag;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
