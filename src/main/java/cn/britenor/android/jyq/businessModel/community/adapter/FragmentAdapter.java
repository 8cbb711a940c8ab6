/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager by position, with no page
 * titles.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * fragment 分页适配器；页签由页面自己画（见 ReceiveMsgActivity），这里不带标题
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, so a later change to it is seen by getItem and getCount.
     */
    private final List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException when position falls outside the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
