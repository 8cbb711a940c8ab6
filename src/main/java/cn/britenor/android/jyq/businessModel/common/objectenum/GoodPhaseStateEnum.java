package cn.britenor.android.jyq.businessModel.common.objectenum;

import java.io.Serializable;

/**
 * 商品成色(commodityPhase)。Only the flaw and second-hand phases carry a title, so only they show a
 * phase label.
 */
public enum GoodPhaseStateEnum implements Serializable {
    NONE(0, ""),
    GOOD(1, ""), //无瑕疵
    SMALL_INCLUSION(2, "瑕疵"),
    VERY_INCLUSION(3, "严重瑕疵"),
    NEW(4, ""), //全新
    SECOND_HAND(5, "二手");

    private int index;
    private String title;

    GoodPhaseStateEnum(int index, String title) {
        this.index = index;
        this.title = title;
    }

    /**
     * Unknown codes give NONE.
     */
    public static GoodPhaseStateEnum createOrderState(int index) {
        for (GoodPhaseStateEnum val : values()) {
            if (val.getIndex() == index) {
                return val;
            }
        }
        return NONE;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }
}
