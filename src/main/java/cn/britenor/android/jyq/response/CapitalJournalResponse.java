package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.CapitalJournal;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 资金流水
 */
public class CapitalJournalResponse extends BaseResponse<List<CapitalJournal>> {
}
