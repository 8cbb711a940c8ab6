/*
 * Admin home tab. It inflates a layout holding a search icon, a TabLayout and a ViewPager, and
 * fills the pager with two child fragments, 待处理 then 已处理. The TabLayout shows their titles through
 * setupWithViewPager. The search icon calls HistorySearchActivity.openActivityForAdmin.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.adapter.FragmentAdapter;
import cn.britenor.android.jyq.businessModel.search.activity.HistorySearchActivity;
import cn.britenor.android.jyq.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 网管首页(首页tab，网管登录时)：待处理 / 已处理 两页，右上角搜索全部内容。
 */
public class AdminMainFragmentV20 extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_main_fragment_v20, container, false);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        view.findViewById(R.id.ivSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistorySearchActivity.openActivityForAdmin(getActivity());
            }
        });
        // Runs after the views are found, because initView uses tabLayout and viewPager.
        initView();
        return view;
    }

    private void initView() {
        List<BaseFragment> fragments = new ArrayList<>(2);
        fragments.add(new WattingForDealFragment());
        fragments.add(new DealedFragment());

        ArrayList<String> titles = new ArrayList<>(2);
        titles.add("待处理");
        titles.add("已处理");

        // Uses the child fragment manager, so the pages are nested in this fragment and go away
        // with it. Titles are matched to fragments by index.
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
        // Keeps one page alive on each side, so with only two pages both stay in memory.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
    }
}
