/*
 * Adds moderation data to a market commodity list item. It is kept in a field named
 * platformContent and exposed through getAdminBase and setAdminBase.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;

import java.io.Serializable;

/**
 * @description 平台商品
 */

public class CommodityForAdmin extends CommodityListItem implements Serializable{

    /**
     * Null until setAdminBase is called, and getAdminBase returns it as stored.
     */
    private AdminBase platformContent;

    public AdminBase getAdminBase() {
        return platformContent;
    }

    public void setAdminBase(AdminBase platformContent) {
        this.platformContent = platformContent;
    }
}
