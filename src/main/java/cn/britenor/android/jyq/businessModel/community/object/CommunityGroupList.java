/*
 * Response type holding a page of CommunityGroup items through BasePageListModel.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class CommunityGroupList extends BasePageListModel<CommunityGroup>{
}
