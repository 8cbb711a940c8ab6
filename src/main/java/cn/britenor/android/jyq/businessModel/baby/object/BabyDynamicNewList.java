/*
 * Page-list model of BabyDynamicNew items; it adds nothing to BasePageListModel and is not
 * Parcelable.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import cn.britenor.android.jyq.businessModel.market.object.BabyDynamicNew;
import cn.britenor.android.jyq.response.base.BasePageListModel;

public class BabyDynamicNewList extends BasePageListModel<BabyDynamicNew> {

}
