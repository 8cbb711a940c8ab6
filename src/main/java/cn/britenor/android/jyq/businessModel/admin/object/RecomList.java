package cn.britenor.android.jyq.businessModel.admin.object;

import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.response.base.BasePageListModel;

/**
 * @描述：推荐列表
 */

public class RecomList extends BasePageListModel<User> {
}
