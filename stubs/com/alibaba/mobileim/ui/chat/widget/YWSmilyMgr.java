/*
 * Stand-in for com.alibaba.mobileim.ui.chat.widget.YWSmilyMgr (OpenIM SDK smiley registry): the
 * registered meanings, shortcuts and images, kept in memory.
 */
package com.alibaba.mobileim.ui.chat.widget;

import com.alibaba.mobileim.fundamental.model.YWIMSmiley;

import java.util.ArrayList;
import java.util.List;

public class YWSmilyMgr {

    private static List<String> meanings = new ArrayList<>();
    private static List<String> shortCuts = new ArrayList<>();
    private static List<Integer> smilyRes = new ArrayList<>();
    private static final List<YWIMSmiley> smileys = new ArrayList<>();
    private static boolean defaultSmileyShown = true;
    private static int smileyWidth;
    private static int smileyHeight;

    public static synchronized List<String> getMeanings() {
        return new ArrayList<>(meanings);
    }

    public static synchronized void setMeanings(List<String> list) {
        meanings = new ArrayList<>(list);
    }

    public static synchronized List<String> getShortCuts() {
        return new ArrayList<>(shortCuts);
    }

    public static synchronized void setShortCuts(List<String> list) {
        shortCuts = new ArrayList<>(list);
    }

    public static synchronized List<Integer> getSmilyRes() {
        return new ArrayList<>(smilyRes);
    }

    public static synchronized void setSmilyRes(List<Integer> list) {
        smilyRes = new ArrayList<>(list);
    }

    public static synchronized void addNewSmiley(YWIMSmiley smiley) {
        smileys.add(smiley);
    }

    public static synchronized List<YWIMSmiley> getSmileys() {
        return new ArrayList<>(smileys);
    }

    public static synchronized void hideDefaultSmiley() {
        defaultSmileyShown = false;
    }

    public static synchronized void addDefaultSmiley() {
        defaultSmileyShown = true;
    }

    public static synchronized boolean isDefaultSmileyShown() {
        return defaultSmileyShown;
    }

    public static synchronized void setSmileySize(int width, int height) {
        smileyWidth = width;
        smileyHeight = height;
    }
}
