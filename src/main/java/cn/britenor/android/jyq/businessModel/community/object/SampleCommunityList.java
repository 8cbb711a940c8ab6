package cn.britenor.android.jyq.businessModel.community.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

/**
 * 获取社区的返回列表数据
 *
 * @see cn.britenor.android.jyq.response.base.BasePageListModel
 */
public class SampleCommunityList extends BasePageListModel<CommunitySimple> {
}
