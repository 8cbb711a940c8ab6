/*
 * Holds integer codes for the kinds of dynamic entries. Two negative codes mark rows at the top of
 * a list. The other codes run from 1 to 32, grouped into sections by the separator comments: home
 * feed, article, new product, my messages, photo detail, course detail and zone. After 32 the
 * values jump to 43 and 44.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

/**
 * 动态类型
 */
public class DynamicType {
    /**
     * 顶部按钮
     */
    public static final int TYPE_TOP_BUTTON = -1;
    /**
     * 顶部栏
     */
    public static final int TYPE_TOP_BAR = -2;
    /**
     * Codes 1 and 2 sit before the first section separator, so they belong to no labelled group.
     */
    public static final int TYPE_THEME = 1;
    public static final int TYPE_NICE_PICS = 2;
    //    -----------------------首页动态--------------------------
    public static final int TYPE_DIRECT = 3;//直发
    /**
     * The home-feed section runs without gaps from 3 to 13, so that section is exactly the range 3
     * to 13.
     */
    public static final int TYPE_MODEL_SHOP = 4;//创建小店
    public static final int TYPE_INTERVIEW = 5;//约拍
    public static final int TYPE_MODEL_SHOP_REPLY = 6;//提问
    public static final int TYPE_MODEL_SHOP_VISITED = 7;//到访
    public static final int TYPE_MODEL_SHOP_BOUGHT = 8;//成交
    public static final int TYPE_CREATE_WISH = 9;//许愿
    public static final int TYPE_TUCAO = 10;//避雷
    public static final int TYPE_EXCEPTION = 11;//异常
    public static final int TYPE_SUGGESTION = 12;//建议
    public static final int TYPE_TRADE = 13;//交易
    //    -----------------------文章动态--------------------------
    public static final int TYPE_ARTICLE_PUBLISH = 14;//文章发表
    /**
     * Article codes are 14 and 15, and new-product codes are 16 and 17 below, each pair in
     * publish-then-comment order.
     */
    public static final int TYPE_ARTICLE_COMMENT = 15;//文章评论
    //    -----------------------新品动态-------------------------
    public static final int TYPE_NEW_PRODUCT_PUBLISH = 16;//新品发表
    public static final int TYPE_NEW_PRODUCT_COMMENT = 17;//新品评论
    //    -----------------------我的消息动态---------------------
    public static final int TYPE_ARTICLE_REWARD = 18;//给文章赞赏
    public static final int TYPE_FINISH_WISH = 19;//帮助实现愿望
    public static final int TYPE_INFORMATION = 20;//发布信息
    public static final int TYPE_ADD_BABY = 21;//添加动态
    public static final int TYPE_SELL_BABY = 22;//售卖宝贝
    public static final int TYPE_APP_SUGGESTION = 23;//APP建议
    public static final int TYPE_BABY_SHOW = 24;//晒娃信息
    //    -----------------------写真详情-----------------------
    public static final int TYPE_EVALUATION = 25;//评价
    //    -----------------------课程详情------------------------
    public static final int TYPE_TUTORIAL = 26;//辅导
    /**
     * The course-detail section covers 26 to 29, directly after the single photo-detail code 25.
     */
    public static final int TYPE_TEST_COMMENT = 27;//帮测评论
    public static final int TYPE_COURSE_COMMENT = 28;//课程评论
    public static final int TYPE_DASHBOARD = 29;//风景
    //    -----------------------专区------------------------
    public static final int TYPE_PEDESTRIAN_STREET = 30;//步行街
    /**
     * The zone section covers 30 to 32. The next constant skips to 43, so 33 to 42 are not defined
     * in this class.
     */
    public static final int TYPE_TEST_PUBLISH = 31;//帮测
    public static final int TYPE_COURSE_PUBLISH = 32;//课程//散佈學習動態
    /**
     * Any code that maps an int to a type must not assume the values are contiguous past 32. For
     * example, 43 is video, but 33 matches no constant here.
     */
    public static final int TYPE__VIDEO=43;//视频
    //    -----------------------角色详情------------------------
    public static final int TYPE_CHARACTER_ADVERTISEMENT=44;//角色广告
}
