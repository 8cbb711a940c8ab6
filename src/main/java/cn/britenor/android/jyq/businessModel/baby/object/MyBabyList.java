/*
 * Read-only result for one continent or country: its name and total, grouped lists, a flat list of
 * new items and price figures. Each list getter returns null when nothing filled that field.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import java.util.List;

/**
 * 洲/国家下的宝贝列表：目标（洲或国家）的名称和总数、分组列表、新品列表和价格统计
 */
public class MyBabyList {
    private String targetName;
    private int targetCount;
    private List<MyBabyNormalList> normalList;
    private List<MyBabyNewList> newList;
    private PriceStatistics priceStatistics;

    public String getTargetName() {
        return targetName;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public List<MyBabyNormalList> getNormalList() {
        return normalList;
    }

    public List<MyBabyNewList> getNewList() {
        return newList;
    }

    public PriceStatistics getPriceStatistics() {
        return priceStatistics;
    }
}
