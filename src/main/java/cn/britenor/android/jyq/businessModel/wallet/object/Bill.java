package cn.britenor.android.jyq.businessModel.wallet.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

/**
 * 账单分页列表；分页字段和 data 来自 BasePageListModel。
 */
public class Bill extends BasePageListModel<BillItem> {
}
