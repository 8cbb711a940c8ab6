/*
 * Read-only entry in a notification list: the message type and text, the content it points to and
 * that content's title, the source and its id, a picture and a photo list, a timestamp, the
 * sending user and a target string.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

/**
 * 消息通知列表的一项(@我、关注、收藏、点赞、评论、社圈通知等)
 */
public class MessageItem {

    private int msgType; //消息类型
    private String content; //消息内容
    private int contentId; //内容id
    private String fieldName; //内容标题
    private String background; //来源
    private int backgroundId; //来源id
    private Photo pic; //图片
    private List<Photo> photoList;
    /**
     * Raw JSON text; Target describes the fields it carries for join-circle request messages.
     */
    private String target; //附加信息(JSON)
    private long time;
    private UserInfo userInfo; //发消息的用户

    public int getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public int getContentId() {
        return contentId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getBackground() {
        return background;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public Photo getPic() {
        return pic;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public String getTarget() {
        return target;
    }

    public long getTime() {
        return time;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
