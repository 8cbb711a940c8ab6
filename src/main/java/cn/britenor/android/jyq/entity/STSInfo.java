/*
 * Temporary OSS credentials: access key id and secret, a token, an expir value, the endpoint and
 * the bucketName. All are read-only strings, and expir is kept as text, so any expiry comparison
 * has to parse it first.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * OSS 临时凭证
 */
public class STSInfo implements Serializable {

    private String access_key_id;
    private String access_key_secret;
    private String secret_token;
    private String expir;
    private String endpoint;
    private String bucketName;

    public String getAccess_key_id() {
        return access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public String getSecret_token() {
        return secret_token;
    }

    public String getExpir() {
        return expir;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }
}
