/*
 * Generic carrier of a source tag string and a list of items.
 */
package cn.britenor.android.jyq.businessModel.community.object.event;

import java.util.List;

//得到消息聊天结束的时候，返回选择之前发送消息的时候使用
public class MsgHistoryActivityEvent <T>{
    public String from;
    public List<T> list;
}
