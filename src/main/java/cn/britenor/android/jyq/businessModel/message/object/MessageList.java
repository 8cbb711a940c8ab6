package cn.britenor.android.jyq.businessModel.message.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

/**
 * Paged MessageItem list on BasePageListModel; it does not implement Parcelable.
 */
public class MessageList extends BasePageListModel<MessageItem> {
}
