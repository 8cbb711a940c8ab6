/*
 * Paged list of WhiteUser entries with no behaviour beyond BasePageListModel.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class WhiteList extends BasePageListModel<WhiteUser> {
}
