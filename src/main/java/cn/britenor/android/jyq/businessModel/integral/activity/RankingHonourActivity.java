/*
 * Hosts three honour ranking pages for one growth-value category in a ViewPager, with three tab
 * labels above it acting as the page selector. The pager adapter captures the category id from the
 * starting intent and passes it to every page. Tab clicks move the pager, and the pager's
 * page-change callback keeps exactly one tab marked selected.
 */
package cn.britenor.android.jyq.businessModel.integral.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.integral.fragment.RankingListFragment;

public class RankingHonourActivity extends BaseActivity2 {

    private static final String INTENT_CID = "intent_cid";

    /**
     * @param cid   成长值分类id
     */
    public static void openActivity(Context context,int cid){
        Intent intent = new Intent(context,RankingHonourActivity.class);
        intent.putExtra(INTENT_CID,cid);
        context.startActivity(intent);
    }

    @Bind(R.id.tabThis)
    TextView tabThis;
    @Bind(R.id.tabLast)
    TextView tabLast;
    @Bind(R.id.tabAll)
    TextView tabAll;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ranking_activity_honour);
        ButterKnife.bind(this);
        headerTitle.setText("荣誉榜");
        tabThis.setSelected(true);
        viewPager.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every created page in memory, so switching tabs
        // does not recreate the fragments.
        viewPager.setOffscreenPageLimit(3);
        // Without the extra, the category id falls back to 0.
        final int cid = getIntent().getIntExtra(INTENT_CID,0);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                // Positions 0, 1 and 2 map to honour fragment types 1, 2 and 3; for example, the
                // tab at position 1 loads getHonourFragment(2, cid).
                return position == 0 ? RankingListFragment.getHonourFragment(1,cid):
                        position == 1 ? RankingListFragment.getHonourFragment(2,cid):RankingListFragment.getHonourFragment(3,cid);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // All tabs are cleared first, so only the one matching the new page stays
                // selected, whether the change came from a swipe or a tab click.
                tabThis.setSelected(false);
                tabLast.setSelected(false);
                tabAll.setSelected(false);
                switch (position){
                    case 0:
                        tabThis.setSelected(true);
                        break;
                    case 1:
                        tabLast.setSelected(true);
                        break;
                    case 2:
                        tabAll.setSelected(true);
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        backOnClick();
    }

    @OnClick(R.id.layout_back_button)
    public void backOnClick(){
        finish();
    }

    @OnClick(R.id.tabThis)
    public void tabThisOnClick() {
        // Only this tab is marked here; onPageSelected clears the other tabs once the pager
        // actually changes page.
        tabThis.setSelected(true);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tabLast)
    public void tabLastOnClick() {
        tabLast.setSelected(true);
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.tabAll)
    public void tabAllOnClick() {
        tabAll.setSelected(true);
        viewPager.setCurrentItem(2);
    }
}
