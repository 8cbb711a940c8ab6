/*
 * Supplies a ViewPager with fragments and tab titles from two caller-owned lists that share
 * indexes: getItem and getPageTitle both look up the same position, and the page count comes from
 * the fragment list alone.
 */
package cn.britenor.android.jyq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 fragment 分页适配器，标题与 fragment 按下标对应
 */
public class FragmentTitleAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public FragmentTitleAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list needs an entry for every fragment position, or asking for that page's
        // title throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
