/*
 * Response type holding a page of CommunityMember entries through BasePageListModel.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class BlackMemberList extends BasePageListModel<CommunityMember> {
}
