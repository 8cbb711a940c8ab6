/*
 * Client copy of a community broadcast message. Java serialisation of it is fixed by
 * serialPersistentFields rather than by the declared fields. A new field therefore has to be added
 * to that list, or it is lost whenever the object is serialised. Only the receiver list and the
 * selected flag can be changed after creation.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.List;
import cn.britenor.android.jyq.businessModel.message.object.UserInfo;

/**
 * 社群群发消息：内容、发送方式 type（1 系统消息，2 短信）、状态 stateId / stateName、
 * 定时发送时间 sendTime（0 为立即）、发送人和接收人。selected 只在历史列表里标记选中。
 * The sender (Parcelable only) stays out of its Java serialisation, which an Intent's extra goes
 * through; the detail screen reads it from CommunityMsgRequest's answer.
 */
public class CommunityMsg implements Serializable {

    /**
     * Declared fields left off this list are neither written nor restored, so after
     * deserialisation they keep their default, null for sender. Each CommunityMember in
     * receiverList must itself be Serializable.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("id", int.class), new ObjectStreamField("content", String.class),
            new ObjectStreamField("createDate", long.class), new ObjectStreamField("sendTime", long.class),
            new ObjectStreamField("type", int.class), new ObjectStreamField("stateId", int.class),
            new ObjectStreamField("stateName", String.class), new ObjectStreamField("receiverList", List.class),
            new ObjectStreamField("selected", boolean.class)};

    private int id;
    private String content;
    private long createDate;
    private long sendTime;//定时发送时间，SendPostRequest 发送时的字段名
    private int type;//发送方式 1系统消息 2短信，SendPostRequest 发送时的字段名
    private int stateId;
    private String stateName;
    private UserInfo sender;//发送人
    private List<CommunityMember> receiverList;//接收人
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    /**
     * Returns the sendTime field. The getter name differs from the field name, so anything that
     * refers to the field by name, such as serialPersistentFields, must use sendTime.
     */
    public long getSendDate() {
        return sendTime;
    }

    /**
     * Returns the raw type field unchecked, so values other than the documented 1 and 2 reach
     * callers as they are.
     */
    public int getSendType() {
        return type;
    }

    public int getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public UserInfo getSender() {
        return sender;
    }

    public List<CommunityMember> getReceiverList() {
        return receiverList;
    }

    public void setReceiverList(List<CommunityMember> receiverList) {
        this.receiverList = receiverList;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Client-only state that is still listed in serialPersistentFields, so a selection survives a
     * serialised copy.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
