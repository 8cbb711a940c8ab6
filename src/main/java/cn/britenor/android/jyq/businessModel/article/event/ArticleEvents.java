package cn.britenor.android.jyq.businessModel.article.event;

/**
 * 文章模块
 * 事件定义
 */

public class ArticleEvents {

    /**
     * 展示布局事件
     */
    public static class ShowBodyEvent {
    }
}
