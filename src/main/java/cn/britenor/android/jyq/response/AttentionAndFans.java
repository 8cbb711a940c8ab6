package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.MyAttentionAndFans;
import cn.britenor.android.jyq.response.base.BasePageListModel;

/**
 * One page of the users that a user follows, or of the user's fans.
 */
public class AttentionAndFans extends BasePageListModel<MyAttentionAndFans> {
}
