package cn.britenor.android.jyq.businessModel.market.enums;

import cn.britenor.android.jyq.businessModel.market.fragment.SoldFragment;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Description : 发布商品页面栏目
 */

public enum CommodityFragmentEnum implements Serializable {

    /**
     * Each state, 0 to 5, builds a SoldFragment when the enum is first loaded. getFragment returns
     * a new SoldFragment for the state on each call, so no two screens share one. The setters
     * change the constant for every user.
     */
    ALL(0, "全部"),
    ONLINE(1, "已上架"),
    ACTIVEOFFLINE(2, "主动下架"),
    TIMEOUTOFFLINE(3, "超时下架"),
    FINISHED(4, "交易关闭"),
    SOLDOUT(5, "已售完");

    private int state;
    private String name;
    private SoldFragment fragment;

    CommodityFragmentEnum(int state, String name) {
        this.state = state;
        this.name = name;
        this.fragment = SoldFragment.getSoldFragment(state);
    }

    /**
     * Returned in declaration order, so the tabs run from state 0 to 5.
     */
    public static List<CommodityFragmentEnum> getEnumList() {
        return Arrays.asList(CommodityFragmentEnum.values());
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SoldFragment getFragment() {
        return SoldFragment.getSoldFragment(state);
    }

    public void setFragment(SoldFragment fragment) {
        this.fragment = fragment;
    }
}
