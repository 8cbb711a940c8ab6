/*
 * Shows the content for one tag as a pager of list fragments, with a row of tabs kept in step with
 * the current page. The tag id and name come first from the query parameters of the launching data
 * URI, and otherwise from the intent extras written by getActivity. The community id picks the
 * layout. A value of at most 150 gives three pages (shows, collections, commodities) with the tab
 * row visible, and anything above gives a single show page with the tab row hidden. Tab clicks
 * move the pager, and each page change leaves only the matching tab selected.
 */
package cn.britenor.android.jyq.businessModel.tag.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.tag.fragment.BabyShowListFragment;
import cn.britenor.android.jyq.businessModel.tag.fragment.CollectionListFragment;
import cn.britenor.android.jyq.businessModel.tag.fragment.CommodityListFragment;
import cn.britenor.android.jyq.widget.LazyViewPager;

public class ShowTagActivity extends BaseActivity {

    /**
     * Number of pages and tabs in the three-page layout; it is also the offscreen limit, so every
     * page stays alive once it has been created.
     */
    private static final int TAG_SIZE = 3;

    public static final String KEY_TAG_TYPE = "tag_type";
    public static final String KEY_COMMUNITY_ID = "communityId";
    public static final String KEY_TAG_ID = "tagId";
    public static final String KEY_TAG_NAME = "tagName";

    /**
     * Same as the four-argument form with communityId 0, which falls in the three-page case in
     * onCreate.
     */
    public static Intent getActivity(Context context, int tagId, String tagName) {
        return getActivity(context, tagId, tagName, 0);
    }

    public static Intent getActivity(Context context, int tagId, String tagName, int communityId) {
        Intent intent = new Intent(context, ShowTagActivity.class);
        // With CLEAR_TOP, if an instance already exists in the task, the activities above it are
        // finished instead of another instance being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_TAG_ID, tagId);
        intent.putExtra(KEY_TAG_NAME, tagName);
        intent.putExtra(KEY_COMMUNITY_ID, communityId);
        return intent;
    }
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tabBabyShow)
    TextView tabBabyShow;
    @Bind(R.id.tabFav)
    TextView tabFav;
    @Bind(R.id.tabCommodity)
    TextView tabCommodity;
    @Bind(R.id.viewPager)
    LazyViewPager viewPager;
    @Bind(R.id.layoutButton)
    LinearLayout layoutButton;

    /**
     * -1 marks that the URI gave no tag id, which makes onCreate fall back to the intent extras.
     */
    private int tagId = -1;
    private String tagName = "";
    private boolean communityHasLib;
    private int communityId;

    /**
     * Reads tagId and tagName from the launching URI's query string. A missing parameter leaves
     * the field at its default; for example, a URI carrying only tagName keeps tagId at -1.
     */
    private void getUriExtra() {
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            // 完整的url信息
            if (uri.getQueryParameter(KEY_TAG_ID) != null) {
                tagId = Integer.valueOf(uri.getQueryParameter(KEY_TAG_ID));
            }
            if (uri.getQueryParameter(KEY_TAG_NAME) != null) {
                tagName = uri.getQueryParameter(KEY_TAG_NAME);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.babyshow_tag_list_layout);
        // Binding must follow setContentView, because the binder looks up every view in the layout
        // that was just set.
        ButterKnife.bind(this);

        line.setVisibility(View.GONE);

        getUriExtra();

        // A negative id means the URI supplied no usable id. The extras then supply it, defaulting
        // to 0, and the name is replaced from the extras as well, even if the URI had set one.
        if (tagId < 0) {
            tagId = getIntent().getIntExtra(KEY_TAG_ID, 0);
            tagName = getIntent().getStringExtra(KEY_TAG_NAME);
        }

        headerTitle.setText(tagName);
        tabBabyShow.setSelected(true);
        viewPager.setCurrentItem(0);
        // Read only from the extras, so a launch through the URI alone gets 0 and the three-page
        // layout.
        communityId = getIntent().getIntExtra(KEY_COMMUNITY_ID, 0);
        // Example: communityId 120 gives three pages with visible tabs, while communityId 200
        // gives one page with the tab row hidden.
        communityHasLib = communityId <= 150;
        if (communityHasLib) {
            layoutButton.setVisibility(View.VISIBLE);
            viewPager.setOffscreenPageLimit(TAG_SIZE);
            // Pages 0, 1 and 2 map to the show, collection and commodity lists. The trailing 1, 2
            // and 3 are passed through as each fragment's third argument.
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return TAG_SIZE;
                }

                @Override
                public Fragment getItem(int position) {
                    if (position == 0) {
                        return BabyShowListFragment.newInstance(tagId, tagName, 1);
                    } else if (position == 1) {
                        return CollectionListFragment.newInstance(tagId, tagName, 2);
                    } else {
                        // Reached for position 2 and for any higher position.
                        return CommodityListFragment.newInstance(tagId, tagName, 3);
                    }
                }
            });
        } else {
            layoutButton.setVisibility(View.GONE);
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return 1;
                }

                @Override
                public Fragment getItem(int position) {
                    return BabyShowListFragment.newInstance(tagId, tagName, 1);
                }
            });
            tabBabyShow.setSelected(true);
        }

        viewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // All three tabs are cleared first, so only the tab for the new page stays
                // selected; a position outside 0 to 2 leaves none selected.
                tabBabyShow.setSelected(false);
                tabFav.setSelected(false);
                tabCommodity.setSelected(false);
                switch (i) {
                    case 0:
                        tabBabyShow.setSelected(true);
                        break;
                    case 1:
                        tabFav.setSelected(true);
                        break;
                    case 2:
                        tabCommodity.setSelected(true);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.layout_back_button, R.id.tabBabyShow, R.id.tabFav, R.id.tabCommodity})
    public void onClick(View view) {
        // Each tab case selects only its own tab. The other tabs are cleared only by
        // onPageSelected when the pager reports a page change.
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tabBabyShow:
                tabBabyShow.setSelected(true);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tabFav:
                tabFav.setSelected(true);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tabCommodity:
                tabCommodity.setSelected(true);
                viewPager.setCurrentItem(2);
                break;
        }
    }

}
