/*
 * Shows keyword search results for a market in two swipeable tabs, goods and stores, both created
 * with the keyword from the KEY_WORDS extra. initView links a pager and a tab strip, tracks the
 * fragment on the selected page, and prefills the search box. Pressing the keyboard search key
 * with non-blank text hides the keyboard and asks the current fragment to refresh. getKeyWord
 * exposes the box's trimmed text.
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
import cn.britenor.android.jyq.businessModel.search.fragment.SearchGoodsFragment;
import cn.britenor.android.jyq.businessModel.search.fragment.SearchStoreFragment;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketSearchActivity extends BaseActivity {

    /**
     * Extra key written by openActivity and read back in initView.
     */
    public static String KEY_WORDS = "KEY_WORDS";
    /**
     * Fragment on the currently selected page. It is set to the first page at start because
     * onPageSelected does not fire for the initial page.
     */
    BaseSearchFragment currentFragment;
    @Bind(R.id.edSearch)
    EditText edSearch;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * 打开活动
     * @param context
     */
    public static void openActivity(Activity context,String strKeyword) {
        Intent intent = new Intent(context, MarketSearchActivity.class);
        intent.putExtra(KEY_WORDS,strKeyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_search);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //tabLayout
        final List<BaseSearchFragment> list = new ArrayList<BaseSearchFragment>();
        // getStringExtra yields null when the extra is missing, and that null is then passed to
        // both fragments.
        String strKeyword = getIntent().getStringExtra(KEY_WORDS);
        list.add(SearchGoodsFragment.getInstance(strKeyword));
        list.add(SearchStoreFragment.getInstance(strKeyword));
        List<String> listTab = new ArrayList<String>();
        // Titles are matched to fragments by position, so this list must keep the same order as
        // list: goods first, stores second.
        listTab.add("商品");
        listTab.add("店铺");
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list, listTab);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Deferred with post so that the indicator change runs on a later main-thread pass, after
        // the tab strip has been set up here.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                DisplayUtil.setTabLayoutIndicatorWidth(tabLayout);
            }
        });

        currentFragment = list.get(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position indexes list directly, so page 1 maps to SearchStoreFragment.
                currentFragment = list.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        edSearch.setText(strKeyword);
        // setSelection uses the text length, which puts the cursor after the prefilled keyword.
        edSearch.setSelection(edSearch.getText().length());
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The length check uses trimmed text, matching getKeyWord.
                    // Empty text shakes the field instead of searching.
                    if (edSearch.getText().toString().trim().length() > 0) {
                        // Switches the window to a hidden soft-input state, which closes the
                        // keyboard before the fragment refreshes.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        if (currentFragment != null)
                            currentFragment.isNeedFreshData();
                    } else {
                        AnimotionUtils.shakeAnimation(edSearch);
                    }
                }
                // Returns true for every action, so the editor never falls back to its default
                // handling.
                return true;
            }
        });
    }

    /**
     * 获取关键字
     *
     * @return string
     */
    public String getKeyWord() {
        // Trimmed, so a query of "  tea " comes back as "tea".
        return edSearch.getText().toString().trim();
    }

    @OnClick(R.id.tvCancel)
    public void onClick() {
        // Cancel just closes this screen and returns to whichever screen started it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
