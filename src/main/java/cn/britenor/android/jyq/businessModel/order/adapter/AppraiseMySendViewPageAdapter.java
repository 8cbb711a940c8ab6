/*
 * Supplies a ViewPager with fragments and tab titles from two parallel arrays, set together
 * through setTitleAndFragment; setTitle replaces only the titles. The page count comes from the
 * fragment array and is 0 until one is set, so titles needs at least as many entries as fragments.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 自定义ViewPager适配器
 */
public class AppraiseMySendViewPageAdapter extends FragmentStatePagerAdapter {
    private Fragment[] fragments;
    private String[] titles;

    public AppraiseMySendViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitleAndFragment(String[] titles, Fragment[] fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitle(String[] strings) {
        this.titles = strings;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position){
        return titles[position];
    }
}
