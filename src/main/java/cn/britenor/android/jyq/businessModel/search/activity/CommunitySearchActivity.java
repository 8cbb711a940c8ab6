/*
 * Community search screen showing two tabbed result pages, seeded with the keyword given to
 * openActivity. After binding, initView creates the fragments, connects the pager and tabs, defers
 * an indicator width change, and keeps currentFragment pointing at the selected page. The
 * keyboard's search action hides the keyboard and asks that fragment to refresh when the box has
 * text, or shakes the box when it is empty. The cancel button finishes the activity.
 */
package cn.britenor.android.jyq.businessModel.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.president_college.adapter.FragmentAdapter;
import cn.britenor.android.jyq.businessModel.president_college.fragment.BaseSearchFragment;
import cn.britenor.android.jyq.businessModel.search.fragment.SearchCommunityDynamicFragment;
import cn.britenor.android.jyq.businessModel.search.fragment.SearchCommunityMemberFragment;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunitySearchActivity extends BaseActivity {
    public static String KEY_WORDS = "KEY_WORDS";
    @Bind(R.id.edSearch)
    EditText edSearch;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    BaseSearchFragment currentFragment;

    public static void openActivity(Activity activity, String keyword) {
        Intent intent = new Intent(activity, CommunitySearchActivity.class);
        intent.putExtra(KEY_WORDS, keyword);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_search);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        final List<BaseSearchFragment> fragments = new ArrayList<>();
        String keyword = getIntent().getStringExtra(KEY_WORDS);
        // Fragments and titles are added in matching order, one title per page.
        fragments.add(SearchCommunityDynamicFragment.getInstance(keyword));
        fragments.add(SearchCommunityMemberFragment.getInstance(keyword));

        List<String> titleList = new ArrayList<>();
        titleList.add("动态");
        titleList.add("社员");
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titleList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Posted to the view's queue, so the indicator change runs on a later turn of the main
        // thread after onCreate has returned, not during view setup.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //改变Indicator 的width
                DisplayUtil.setTabLayoutIndicatorWidth(tabLayout);
            }
        });
        // The initial page never triggers onPageSelected, so index 0 is assigned directly.
        currentFragment = fragments.get(0);
        // No offscreen limit is set here, and ViewPager's default of one neighbour already keeps
        // both pages alive.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currentFragment = fragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        edSearch.setText(keyword);
        // Places the cursor after the prefilled text.
        edSearch.setSelection(edSearch.getText().length());
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Length is taken before trimming, so whitespace alone counts as a search
                    // here.
                    if (edSearch.getText().toString().length() > 0) {
                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        if (currentFragment != null) {
                            currentFragment.isNeedFreshData();
                        }
                    } else {
                        AnimotionUtils.shakeAnimation(edSearch);
                    }
                }
                // Consumes every editor action, whatever its id.
                return true;
            }
        });
    }

    @OnClick(R.id.tvCancel)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the current trimmed text of the box, which may differ from the keyword the screen
     * opened with.
     */
    public String getKeyWord() {
        return edSearch.getText().toString().trim();
    }
}
