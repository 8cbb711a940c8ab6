/*
 * Holds one user's item feed post: author fields, a title, a publish time, a JSON target string, a
 * more flag and the item list. The item list is the only field with a setter.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import java.util.List;

/**
 * 宝贝动态
 */
public class BabyDynamicNew {

    private int uid;//用户id
    private String userName;//用户昵称
    private String headUrl;//头像
    private String title;//标题
    private long publicTime;//发布时间
    private String target;//目标（JSON 文本）
    /**
     * An int flag; nothing here checks it against the size of treasureList.
     */
    private int hasMore;//是否有更多
    private List<TreasureNew> treasureList;//宝贝列表

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getTitle() {
        return title;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public String getTarget() {
        return target;
    }

    public int getHasMore() {
        return hasMore;
    }

    public List<TreasureNew> getTreasureList() {
        return treasureList;
    }

    public void setTreasureList(List<TreasureNew> treasureList) {
        this.treasureList = treasureList;
    }
}
