/*
 * Read-only name and picture link for one goods-type option; no setters exist here.
 */
package cn.britenor.android.jyq.businessModel.babyshow.object;

/**
 * 商品类型选项：名称和图片地址
 */
public class SelectorGoodType {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
