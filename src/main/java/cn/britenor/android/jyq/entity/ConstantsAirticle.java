package cn.britenor.android.jyq.entity;

/**
 * 说明文章的 id（AndroidUtils.openInterviewDetailActivity 打开）。
 * The server's article ids are not in this checkout; these numbers name one article each and the
 * server must hold an article under each of them.
 */
public class ConstantsAirticle {

    /**
     * 文章
     */
    public static final int ID_ARTICLE = 1;
    /**
     * 横幅
     */
    public static final int ID_BANNER = 2;
    /**
     * 圈子数据
     */
    public static final int ID_COMMUNITY_DATA = 3;
    /**
     * 创建圈子
     */
    public static final int ID_CTRATE_COMMUNITY = 4;
    /**
     * 发布商品类型
     */
    public static final int ID_FABU_SHOP_TYPE = 5;
    /**
     * 加入圈子
     */
    public static final int ID_JOIN_COMMUNITY = 6;
    /**
     * 市场
     */
    public static final int ID_MARKET = 7;
    /**
     * 市场权限
     */
    public static final int ID_MARKET_LITMIT = 8;
    /**
     * 群发消息
     */
    public static final int ID_MESSAGE = 9;
    /**
     * 店铺分类
     */
    public static final int ID_SHOP_TYPE = 10;
}
