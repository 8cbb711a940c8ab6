/*
 * Carries a from tag and the list of items ready to send.
 */
package cn.britenor.android.jyq.businessModel.community.object.event;

import java.util.List;

//信息整理完毕，待发送
public class SendMsgEvent<T> {
    public String from;
    public List<T> list;
}
