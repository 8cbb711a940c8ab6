/*
 * Extends Dynamic with a review-entry type, two privacy flags and moderation data. All of these
 * are plain fields with paired getters and setters.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import cn.britenor.android.jyq.entity.Dynamic;

import java.io.Serializable;

public class DynamicForAdmin extends Dynamic implements Serializable {

    /**
     * These flags are ints rather than booleans, and no setter here limits the values they accept.
     */
    private int entryType;//进入审核系统类型
    private int isPrivate;//是否私有
    private int isPlatformPrivate;//是否内部私有

    /**
     * Named platformContent but exposed as AdminBase by the accessors, like the other admin
     * wrapper classes.
     */
    private AdminBase platformContent;

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPlatformPrivate(int isPlatformPrivate) {
        this.isPlatformPrivate = isPlatformPrivate;
    }

    public int getIsPlatformPrivate() {
        return isPlatformPrivate;
    }

    public AdminBase getAdminBase() {
        return platformContent;
    }

    public void setAdminBase(AdminBase platformContent) {
        this.platformContent = platformContent;
    }
}
