package cn.britenor.android.jyq.im.listener;

/**
 * 通用监听器接口
 */
public interface HelperListener {

    /**
     * 成功
     * @param object
     */
    public void success(Object... object);

    /**
     * 失败
     */
    public void failure();

    /**
     * 错误返回
     * @param errCode 错误码
     * @param errInfo 错误信息
     */
    public void onError(int errCode, String errInfo);

    /**
     * 进度
     * @param progress
     */
    void onProgress(int progress);
}
