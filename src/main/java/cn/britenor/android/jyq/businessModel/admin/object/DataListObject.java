/*
 * Generic paged list for any item type, adding nothing to BasePageListModel.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class DataListObject<T>  extends BasePageListModel<T> {
}
