package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.TransferAccountsRecord;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 类描述： 转让记录
 */
public class TransferAccountsRecordResponse extends BaseResponse<List<TransferAccountsRecord>> {

}
