/*
 * Stand-in for com.alibaba.mobileim.fundamental.model.YWIMSmiley (a set of chat smileys).
 */
package com.alibaba.mobileim.fundamental.model;

public class YWIMSmiley {

    private final int[] resIds;
    private final String[] meanings;
    private final String[] shortCuts;
    private int horizontalCount;
    private int verticalCount;

    public YWIMSmiley(int[] resIds) {
        this(resIds, null, null);
    }

    public YWIMSmiley(int[] resIds, String[] meanings, String[] shortCuts) {
        this.resIds = resIds;
        this.meanings = meanings;
        this.shortCuts = shortCuts;
    }

    public YWIMSmiley(int[] resIds, String[] meanings, String[] shortCuts, int horizontalCount, int verticalCount) {
        this(resIds, meanings, shortCuts);
        this.horizontalCount = horizontalCount;
        this.verticalCount = verticalCount;
    }

    public void setHorizontalCount(int horizontalCount) {
        this.horizontalCount = horizontalCount;
    }

    public void setVerticalCount(int verticalCount) {
        this.verticalCount = verticalCount;
    }

    public int[] getResIds() {
        return resIds;
    }

    public String[] getMeanings() {
        return meanings;
    }

    public String[] getShortCuts() {
        return shortCuts;
    }

    public int getHorizontalCount() {
        return horizontalCount;
    }

    public int getVerticalCount() {
        return verticalCount;
    }
}
