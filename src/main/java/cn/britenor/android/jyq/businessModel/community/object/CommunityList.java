package cn.britenor.android.jyq.businessModel.community.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

/**
 * 获得社区列表的返回数据
 *
 */
public class CommunityList extends BasePageListModel<Community> {

}
