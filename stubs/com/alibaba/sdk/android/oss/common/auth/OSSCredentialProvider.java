/*
 * Stand-in for com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider (OSS SDK credentials).
 */
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
