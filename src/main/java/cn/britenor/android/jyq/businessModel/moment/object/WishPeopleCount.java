/*
 * Two read-only counts, pending and fulfilled wishes; nothing here assigns them, so an object
 * built with new keeps both at 0.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

/**
 * 心愿人数：待实现和已实现的人数。
 */
public class WishPeopleCount {

    private int unrealized;//待实现
    private int realized;//已实现

    public int getUnrealized() {
        return unrealized;
    }

    public int getRealized() {
        return realized;
    }
}
