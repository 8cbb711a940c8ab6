/*
 * A paged list of CommunityPerson items using BasePageListModel's paging fields.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class CommunitypersonList extends BasePageListModel<CommunityPerson> {
}
