/*
 * Stand-in for com.alibaba.sdk.android.oss.model.ObjectMetadata (extra headers of an upload).
 */
package com.alibaba.sdk.android.oss.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectMetadata {

    private final Map<String, String> headers = new LinkedHashMap<>();

    public void setContentType(String contentType) {
        headers.put("Content-Type", contentType);
    }

    public Map<String, String> getRawMetadata() {
        return headers;
    }
}
