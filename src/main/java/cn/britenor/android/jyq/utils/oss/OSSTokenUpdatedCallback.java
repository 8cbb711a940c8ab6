package cn.britenor.android.jyq.utils.oss;

/**
 * Told whether the OSS STS token is usable after OSSUtils.updateOSSToken checked or refreshed it.
 */
public interface OSSTokenUpdatedCallback {

    void updatedToken(boolean isSuccess);
}
