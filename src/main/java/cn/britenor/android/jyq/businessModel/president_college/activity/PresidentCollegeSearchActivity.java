/*
 * Shows search results for a keyword in two tabbed pages, articles and discussions, and lets the
 * user edit the keyword and search again. The keyword arrives in the KEY_WORDS extra and seeds
 * both fragments and the query field. A page-change listener keeps currentFragment pointing at the
 * visible page, and the keyboard's search action notifies that fragment. getKeyWord exposes the
 * trimmed field text.
 */
package cn.britenor.android.jyq.businessModel.president_college.activity;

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
import cn.britenor.android.jyq.businessModel.president_college.fragment.ArticleFragment;
import cn.britenor.android.jyq.businessModel.president_college.fragment.BaseSearchFragment;
import cn.britenor.android.jyq.businessModel.president_college.fragment.DiscussionFragment;
import cn.britenor.android.jyq.utils.AnimotionUtils;

import java.util.ArrayList;
import java.util.List;

public class PresidentCollegeSearchActivity extends BaseActivity {

    /**
     * Intent extra key for the starting keyword; openActivity writes it and initView reads it.
     */
    public static String KEY_WORDS = "KEY_WORDS";

    @Bind(R.id.edSearch)
    EditText edSearch;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Fragment of the page currently shown. The search action notifies only this one, not the
     * other page.
     */
    BaseSearchFragment currentFragment;

    public static void openActivity(Activity activity, String searchText) {
        Intent intent = new Intent(activity, PresidentCollegeSearchActivity.class);
        intent.putExtra(KEY_WORDS, searchText);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_president_college_search);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        final List<BaseSearchFragment> fragmentList = new ArrayList<>();
        // A missing extra gives null here, and that value is passed to both getInstance calls and
        // to setText.
        String text = getIntent().getStringExtra(KEY_WORDS);
        fragmentList.add(ArticleFragment.getInstance(text));
        fragmentList.add(DiscussionFragment.getInstance(text));

        List<String> tagList = new ArrayList<>();
        tagList.add(getString(R.string.president_article));
        tagList.add(getString(R.string.president_discussion));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, tagList);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Set by hand because ViewPager does not call onPageSelected for the first page shown, so
        // without this a search before any swipe would find null.
        currentFragment = fragmentList.get(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentFragment = fragmentList.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        edSearch.setText(text);
        //定义光标位置的个数与内容的长度相同
        edSearch.setSelection(edSearch.getText().length());
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The check uses the untrimmed text, so only a zero-length field triggers the
                    // shake.
                    if (edSearch.getText().toString().length() > 0) {
                        //搜索之后，隐藏键盘
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        if (currentFragment != null) {
                            currentFragment.isNeedFreshData();
                        }
                    } else {
                        //抖动提示
                        AnimotionUtils.shakeAnimation(edSearch);
                    }
                }
                // Returning true consumes every editor action, whether it is a search or not.
                return true;
            }
        });
    }

    public String getKeyWord() {
        // Trimmed, so a field holding "  abc " returns "abc".
        return edSearch.getText().toString().trim();
    }

    /**
     * Cancel only closes the results screen, which returns to whatever opened it, such as the
     * history search screen.
     */
    @OnClick(R.id.tvCancel)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
