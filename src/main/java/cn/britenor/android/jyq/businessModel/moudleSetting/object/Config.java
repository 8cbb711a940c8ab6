/*
 * One named group of module settings with a type code and its ConfigItem list; it is read-only,
 * and getConfigList returns the stored list itself.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.object;

import java.util.List;

/**
 * 模块设置的一组配置
 */
public class Config {

    private String name;
    private int configType;
    private List<ConfigItem> configList;

    public String getName() {
        return name;
    }

    public int getConfigType() {
        return configType;
    }

    public List<ConfigItem> getConfigList() {
        return configList;
    }
}
