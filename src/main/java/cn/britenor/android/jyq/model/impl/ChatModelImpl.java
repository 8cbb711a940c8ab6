package cn.britenor.android.jyq.model.impl;

import cn.britenor.android.jyq.model.IChatModel;

/**
 * 聊天
 */
public class ChatModelImpl implements IChatModel {
}
