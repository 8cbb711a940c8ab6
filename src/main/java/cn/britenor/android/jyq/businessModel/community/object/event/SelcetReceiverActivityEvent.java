/*
 * Same shape as the other list events: a from tag plus items.
 */
package cn.britenor.android.jyq.businessModel.community.object.event;

import java.util.List;

//选择服务接收方的时候使用
public class SelcetReceiverActivityEvent <T>{
    public String from;
    public List<T> list;
}
