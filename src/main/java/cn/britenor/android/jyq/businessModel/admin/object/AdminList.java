/*
 * Paged list whose items are SimpleUserInfo, with all paging fields and accessors inherited from
 * BasePageListModel.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.response.base.BasePageListModel;

public class AdminList extends BasePageListModel<SimpleUserInfo> {

}
