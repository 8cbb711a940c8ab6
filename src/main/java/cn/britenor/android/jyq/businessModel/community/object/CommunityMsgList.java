package cn.britenor.android.jyq.businessModel.community.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

/**
 * 获得社区消息列表的返回数据
 */
public class CommunityMsgList extends BasePageListModel<CommunityMsg> {
}
