/*
 * Prepay reply fields for WeChat Pay. The JSON key package maps to packageValue because package is
 * a Java keyword; the class has no accessors.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import com.google.gson.annotations.SerializedName;

/**
 * 微信预支付信息（下单应答），交给微信支付发起支付
 */
public class WXPrepay {

    private String appid;
    private String partnerid;//商户号
    private String prepayid;//预支付交易会话id
    private String noncestr;//随机串
    private String timestamp;//时间戳
    @SerializedName("package")
    private String packageValue;//扩展字段
    private String sign;//签名
}
