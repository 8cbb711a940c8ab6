/*
 * Supplies the search page's pager with fragments and tab titles taken from two lists that pair up
 * by index.
 */
package cn.britenor.android.jyq.businessModel.president_college.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 搜索页的 fragment 分页适配器，标题与 fragment 按下标对应
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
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
        // getCount comes from fragments only, so titles needs at least as many entries. Otherwise
        // this get throws IndexOutOfBoundsException for the later pages.
        return titles.get(position);
    }
}
