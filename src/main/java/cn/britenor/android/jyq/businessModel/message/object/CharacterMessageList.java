/*
 * Paged list of CharacterMessage, inheriting all paging fields from BasePageListModel.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class CharacterMessageList extends BasePageListModel<CharacterMessage> {
}
