/*
 * Read-only comment on a commodity detail page: the author's userId, avatar URL and int sex code,
 * the names fromName and toName, the text content, an int comType and a long time value.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 商品详情留言
 */
public class CommodityDetailMessage implements Serializable {

    private int userId;
    private String headUrl;
    private int sex;
    private String fromName;
    private String toName;
    private String content;
    private int comType;
    private long time;

    public int getUserId() {
        return userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getFromName() {
        return fromName;
    }

    public String getToName() {
        return toName;
    }

    public String getContent() {
        return content;
    }

    public int getComType() {
        return comType;
    }

    public long getTime() {
        return time;
    }
}
