package cn.britenor.android.jyq.businessModel.character.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

/**
 * 人物列表
 */

public class CharacterList extends BasePageListModel<CharacterUserInfo> {
}
