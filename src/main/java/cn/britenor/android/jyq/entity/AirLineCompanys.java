/*
 * Serializable wrapper whose only content is brandList, the list of AirLineCompany entries.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 航空公司列表
 */
public class AirLineCompanys implements Serializable {

    private List<AirLineCompany> brandList;

    public List<AirLineCompany> getBrandList() {
        return brandList;
    }
}
