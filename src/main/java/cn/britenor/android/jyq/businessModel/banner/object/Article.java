/*
 * Read-only search result for an article: id, titles, pictures, creation time and the protocol
 * string used to open it.
 */
package cn.britenor.android.jyq.businessModel.banner.object;

import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

/**
 * 搜索到的文章(设置banner链接时选用)
 */
public class Article {

    private int targetId;
    private String name; //标题
    private String subName; //副标题
    private List<Photo> picList;
    /**
     * Stored as a long, which fits values beyond int range; this class does not fix the time unit.
     */
    private long createTime;
    private String protocol; //打开文章的协议地址

    public int getTargetId() {
        return targetId;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public List<Photo> getPicList() {
        return picList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getProtocol() {
        return protocol;
    }
}
