/*
 * Static helpers that edit the IM SDK smiley registry kept by YWSmilyMgr. registerSmileys appends
 * one entry to each of the meaning, shortcut and resource lists, so a single new smiley lines up
 * by index across all three. The add methods wrap resource id arrays in a YWIMSmiley, optionally
 * with meanings, shortcuts and a grid size, and register it as a new set. The remaining methods
 * hide or restore the default set and set the smiley display size.
 */
package cn.britenor.android.jyq.im.smiley;

import cn.britenor.android.jyq.R;

import com.alibaba.mobileim.fundamental.model.YWIMSmiley;
import com.alibaba.mobileim.ui.chat.widget.YWSmilyMgr;

import java.util.List;

/**
 * 表情配置
 * <p/> 
 * 提供注册表情的方法。
 */

public class SmileyConfig {

    /**
     * 表情资源id
     */
    public static int[] smileyResIds = {

    };

    /* 每个表情的字符含义 */
    private static String[] smileyMeanings = { "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "" };

    /* 每个表情的短码字符 */
    private static String[] smileyShortCuts = { "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "" };

    /**
     * 注册表情
     */
    public static void registerSmileys() {
        // The new resource matches its meaning and shortcut by index only if the three lists were
        // the same length beforehand; each call appends one more entry to every list.
        addEmptyMeaning();
        addEmptyShortCut();
        addSmileyResource();
    }

    /*
     * 添加含义
     */
    private static void addEmptyMeaning() {
        // The list is read, extended at its end and written back through the setter, so earlier
        // entries keep their positions.
        List<String> newMeanings = YWSmilyMgr.getMeanings();
        newMeanings.add("");
        YWSmilyMgr.setMeanings(newMeanings);
    }

    /*
     * 添加短码
     */
    private static void addEmptyShortCut() {
        List<String> newShortCuts = YWSmilyMgr.getShortCuts();
        newShortCuts.add("");
        YWSmilyMgr.setShortCuts(newShortCuts);
    }

    /*
     * 添加资源文件
     */
    private static void addSmileyResource() {
        final List<Integer> newSmileyRes = YWSmilyMgr.getSmilyRes();
        newSmileyRes.add(R.mipmap.__leak_canary_icon);
        YWSmilyMgr.setSmilyRes(newSmileyRes);
    }

    /**
     * 动态添加一套表情
     * 
     * @param smileyResIds
     * 			表情资源的id
     * @param column
     *           列数
     * @param row
     * 			行数   
     */
    public static void addSmileyGrid(int[] smileyResIds,
            int column, int row) {
        // Only resource ids are given, so the set has no meanings or shortcuts; column becomes the
        // horizontal count and row the vertical count.
        YWIMSmiley smiley = new YWIMSmiley(smileyResIds);
        smiley.setHorizontalCount(column);
        smiley.setVerticalCount(row);
        YWSmilyMgr.addNewSmiley(smiley);
    }


    /**
     * 动态添加一套表情(每个表情自定义长摸含义以及发送时的字符代码)
     *
     * @param smileyResIds
     * 			表情资源的id
     * @param smileyMeanings
     *			表情长按之后显示含义
     * @param smileyShortCuts
     * 			每个表情发送时的字符代码
     */
    public static void addSmiley(int[] smileyResIds,
                                           String[] smileyMeanings, String[] smileyShortCuts) {
        YWIMSmiley smiley = new YWIMSmiley(smileyResIds, smileyMeanings,
                smileyShortCuts);
        YWSmilyMgr.addNewSmiley(smiley);
    }

    /**
     * 动态添加一套表情(每个表情自定义长摸含义以及发送时的字符代码)
     *
     * @param smileyResIds
     * 			表情资源的id
     * @param smileyMeanings
     *			表情长按之后显示含义
     * @param smileyShortCuts
     * 			每个表情发送时的字符代码
     * @param row
     * 			行数                 
     * @param column
     *          列数
     */
    public static void addSmileyGridWithTexts(
            int[] smileyResIds, String[] smileyMeanings,
            String[] smileyShortCuts, int row, int column) {
        // The method takes row then column, but the constructor receives column then row; for
        // example, row 2 and column 4 are passed on as 4, 2.
        YWIMSmiley smiley = new YWIMSmiley(smileyResIds, smileyMeanings,
                smileyShortCuts, column, row);
        YWSmilyMgr.addNewSmiley(smiley);
    }

    public static void reserved() {

    }

    /**
     * 动态添加表情示例
     */
    public static void addGridSmileys() {
        // 每行4个，共2行
        addSmileyGrid(smileyResIds, 4, 2 );
    }

    /**
     * 隐藏默认表情
     */
    public static void hideDefaultSmileys() {
        // addDefaultSmiley in showDefaultSmileys is the counterpart that brings the default set
        // back.
        YWSmilyMgr.hideDefaultSmiley();
    }

    public static void showDefaultSmileys() {
        YWSmilyMgr.addDefaultSmiley();
    }

    /**
     * Width and height are passed straight to the SDK without checks.
     */
    public static void setSmileySize(int width, int height) {
        YWSmilyMgr.setSmileySize(width, height);
    }
}
