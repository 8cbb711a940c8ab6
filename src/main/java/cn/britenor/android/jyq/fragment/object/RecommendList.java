package cn.britenor.android.jyq.fragment.object;

import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.io.Serializable;

/**
 * 推荐的动态（分页）
 */
public class RecommendList extends BasePageListModel<Dynamic> implements Serializable {
}
