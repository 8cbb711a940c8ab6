package cn.britenor.android.jyq.businessModel.market.object;

/**
 * 未处理商品数量（应答 data 对象；代码尚未读取其中字段）
 */
public class UnDisposeCount {
}
