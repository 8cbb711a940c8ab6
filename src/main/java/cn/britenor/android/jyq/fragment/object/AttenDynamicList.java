package cn.britenor.android.jyq.fragment.object;

import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.io.Serializable;

/**
 * 关注的动态（分页）
 */
public class AttenDynamicList extends BasePageListModel<Dynamic> implements Serializable {
}
