/*
 * Groups the communities a user applied to, joined and left, each with its own count, plus an exam
 * count and a visit time.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;
import java.util.List;

/**
 * 返回的我的社区Object
 */
public class MyCommunityList implements Serializable {
    private List<Community> applyList;
    private List<Community> joinList;
    private List<Community> goneList;
    private int applyCount;
    private int goneCount;
    private int joinCount;
    private long visitTime;
    private int examCount;

    public List<Community> getJoinList() {
        return joinList;
    }

    public List<Community> getApplyList() {
        return applyList;
    }

    public List<Community> getGoneList() {
        return goneList;
    }

    public int getExamCount() {
        return examCount;
    }

    public long getVisitTime() {
        return visitTime;
    }

    /**
     * Returns the stored joinCount, which is not derived from joinList's size; the same holds for
     * the other counts.
     */
    public int getJoinCount() {
        return joinCount;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public int getGoneCount() {
        return goneCount;
    }
}
