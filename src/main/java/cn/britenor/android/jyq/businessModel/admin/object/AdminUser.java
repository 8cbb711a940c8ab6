/*
 * Pairs an admin record id with that admin's user info. Both fields are package-private, so code
 * in this package can set them without the setters.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;

/**
 * 管理员
 */
public class AdminUser {
    int id;
    SimpleUserInfo userInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SimpleUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SimpleUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
