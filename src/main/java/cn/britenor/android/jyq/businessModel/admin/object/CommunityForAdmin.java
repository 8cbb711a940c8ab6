/*
 * Adds moderation data to a Community. It is held in the private field platformContent and is
 * reached only through getAdminBase and setAdminBase.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import cn.britenor.android.jyq.businessModel.community.object.Community;

import java.io.Serializable;

public class CommunityForAdmin extends Community implements Serializable {

    private AdminBase platformContent;

    public AdminBase getAdminBase() {
        return platformContent;
    }

    public void setAdminBase(AdminBase platformContent) {
        this.platformContent = platformContent;
    }
}
