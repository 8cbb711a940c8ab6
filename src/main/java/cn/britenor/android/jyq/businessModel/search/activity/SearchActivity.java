/*
 * Global search screen that hosts several result fragments in tabs and sends one keyword to all of
 * them. The launcher picks the mode: dynamic mode builds show, post and user tabs, while commodity
 * mode builds goods and shop tabs and may carry a starting keyword. onCreate fills the parallel
 * title and fragment lists, then initView wires the pager to them, so the lists must be filled
 * first. A search reads the edit box into keyword, pushes it to every fragment through
 * sendRequest, reveals the tabs and pager, and marks the result OK for a caller waiting on it.
 */
package cn.britenor.android.jyq.businessModel.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.search.base.BaseSearchFragment;
import cn.britenor.android.jyq.businessModel.search.fragment.SearchCommodityListFragment;
import cn.britenor.android.jyq.businessModel.search.fragment.SearchDynamicListFragment;
import cn.britenor.android.jyq.businessModel.search.fragment.SearchShopFragment;
import cn.britenor.android.jyq.businessModel.search.fragment.SearchShowListFragment;
import cn.britenor.android.jyq.businessModel.search.fragment.SearchUserListFragment;
import cn.britenor.android.jyq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 全局搜索界面
 */
public class SearchActivity extends BaseActivity2 {
    @Bind(R.id.editShearch)
    EditText editShearch;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.lines)
    View lines;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    public static final String RESULT_IS_REQUEST = "";
    /**
     * Last submitted keyword, trimmed; it is null until the first search and is reused when the
     * user switches tabs.
     */
    private String keyword;

    private static final String INTENT_ACTIVITY_STATE = "Intent_activity_state";
    private static final String VALUE_DYNAMIC = "value_dynamic";
    private static final String VALUE_COMMODITY = "value_commodity";
    private static final String INTENT_KEYWORLD = "intent_keyworld";

    /**
     * Parallel lists: the title at index i labels the fragment at index i, and the pager adapter
     * reads both by position.
     */
    private List<BaseSearchFragment> fragmentList = new ArrayList<>();
    private List<String> tabTitleList = new ArrayList<>();

    /**
     * 打开搜索动态的界面
     */
    public static void openDynamicSearchActivity(Context activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(INTENT_ACTIVITY_STATE, VALUE_DYNAMIC);
        activity.startActivity(intent);
    }

    /**
     * 打开搜索商品的界面
     */
    public static void openCommoditySearchActivityForResult(BaseActivity2 activity, String value, int requestCode) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(INTENT_ACTIVITY_STATE, VALUE_COMMODITY);
        intent.putExtra(INTENT_KEYWORLD, value);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_main);
        ButterKnife.bind(this);
        hideBoby();
        // Both launchers in this class set the state extra; its value decides which tabs are built
        // and whether the keyboard opens on entry.
        if (getIntent().getStringExtra(INTENT_ACTIVITY_STATE).equalsIgnoreCase(VALUE_DYNAMIC)) {
            tabTitleList.add("show");
            fragmentList.add(SearchShowListFragment.getFramgent());
            tabTitleList.add("贴子");
            fragmentList.add(SearchDynamicListFragment.getFramgent());
            tabTitleList.add("用户");
            fragmentList.add(SearchUserListFragment.getFramgent());
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        //商品的界面
        else if (getIntent().getStringExtra(INTENT_ACTIVITY_STATE).equalsIgnoreCase(VALUE_COMMODITY)) {
            tabTitleList.add("商品");
            fragmentList.add(SearchCommodityListFragment.getFramgent());
            tabTitleList.add("店铺");
            fragmentList.add(SearchShopFragment.getFramgent());
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Must run after the lists are filled, since the offscreen limit and the adapter take
        // their size from fragmentList.
        initView();
        String value = getIntent().getStringExtra(INTENT_KEYWORLD);
        // A keyword passed by the commodity launcher starts a search at once, so results show
        // without the user pressing a key.
        if (!TextUtils.isEmpty(value)) {
            editShearch.setText(value);
            requestSearch();
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the cancel text and finishes the screen.
        textCancelOnClick();
    }

    @OnClick(R.id.textCancel)
    public void textCancelOnClick() {
        finish();
    }


    @OnClick(R.id.imageSearchDelate)
    public void imageSearchDelateOnClick() {
        // Clearing the text leaves keyword and the shown results as they were.
        editShearch.setText("");
    }

    private void showBoby() {
        viewPager.setVisibility(View.VISIBLE);
        lines.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called in onCreate so the tabs and pager stay hidden until the first search calls showBoby;
     * INVISIBLE keeps their layout space.
     */
    private void hideBoby() {
        viewPager.setVisibility(View.INVISIBLE);
        lines.setVisibility(View.INVISIBLE);
        tabLayout.setVisibility(View.INVISIBLE);
    }

    private void initView() {
        editShearch.requestFocus();
        editShearch.setFocusable(true);
        editShearch.findFocus();
        editShearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false lets the key event continue to the edit box's own handling after
                // the search is started.
                if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    requestSearch();
                }
                return false;
            }
        });
        editShearch.setHint(R.string.please_input_keyword);
        // The limit equals the page count, so the pager keeps every tab's fragment alive instead
        // of dropping distant ones.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitleList.get(position);
            }
        });
        // Each tab change repeats the current keyword to every fragment; before any search the
        // keyword is empty and nothing is sent.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                sendRequest();
            }
        });
    }

    private void requestSearch() {
        keyword = editShearch.getText().toString().trim();
        // An empty keyword only shows a toast. The steps below still run, but sendRequest skips
        // the fragments, so nothing is refreshed while the body is shown and the result is set
        // anyway.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请输入搜索内容");
        }
        sendRequest();
        showBoby();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editShearch.getWindowToken(), 0);
        // The result tells a caller that used openCommoditySearchActivityForResult that a search
        // was run.
        Intent intent = new Intent();
        intent.putExtra(RESULT_IS_REQUEST, true);
        setResult(RESULT_OK, intent);
    }

    private void sendRequest() {
        // TextUtils.isEmpty covers both null and empty, so a page change before the first search
        // sends nothing.
        if (!TextUtils.isEmpty(keyword)) {
            for (BaseSearchFragment fragment : fragmentList) {
                fragment.notifyRefresh(keyword);
            }
        }
    }
}
