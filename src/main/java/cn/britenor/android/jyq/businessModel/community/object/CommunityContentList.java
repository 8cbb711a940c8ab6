/*
 * Response type holding a page of CommunityContent items through BasePageListModel.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class CommunityContentList extends BasePageListModel<CommunityContent>{
}
