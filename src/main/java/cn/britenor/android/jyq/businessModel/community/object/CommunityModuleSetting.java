/*
 * Describes one community module tab. After creation only the on flag and the two display names
 * can change; the other fields are read-only.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

/**
 * 社群模块设置（社群首页的一个模块 tab）。isOn 为 1 表示开启；name 是社长自定义的名称，
 * officialName 是官方名称；protocol 是高级设置页的协议地址。
 */
public class CommunityModuleSetting implements Serializable {

    private int type;//模块类型
    /**
     * Stored as an int rather than a boolean, so the setter passes any value through unchecked,
     * not just 1 and 0.
     */
    private int isOn;//1开启 0关闭
    private String moduleName;//模块名
    private String name;//自定义名称
    private String officialName;//官方名称
    private String officialDesc;//官方说明
    private String descriptionUrl;//说明链接
    private String protocol;//高级设置协议

    public int getType() {
        return type;
    }

    public int getIsOn() {
        return isOn;
    }

    public void setIsOn(int isOn) {
        this.isOn = isOn;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getName() {
        return name;
    }

    /**
     * Setting name leaves officialName untouched, so each caller decides which of the two to show.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getOfficialName() {
        return officialName;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public String getOfficialDesc() {
        return officialDesc;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getProtocol() {
        return protocol;
    }
}
