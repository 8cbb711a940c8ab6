package cn.britenor.android.jyq.businessModel.wallet.object;

/**
 * 账单详情（应答 data 对象；代码尚未读取其中字段）
 */
public class BillDetail {
}
