/*
 * Shows the guide images in a ViewPager, one GuidStepFragment per entry of GUID_IMAGES, in array
 * order.
 */
package cn.britenor.android.jyq.businessModel.welcome.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.welcome.fragment.GuidStepFragment;

/**
 * 引导页：首次启动时由欢迎页打开，逐页展示引导图，最后一页的按钮进入首页。
 */
public class GuidActivity extends BaseActivity {

    @Bind(R.id.vp_guid)
    ViewPager vpGuid;

    /**
     * 引导图，按顺序展示
     */
    private static final int[] GUID_IMAGES = {R.mipmap.guid_step_1, R.mipmap.guid_step_2, R.mipmap.guid_step_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guid_activity);
        // Must come after setContentView, because bind looks up vp_guid in the inflated layout,
        // and vpGuid stays null until this call.
        ButterKnife.bind(this);
        vpGuid.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only the final index gets the getFragmentToLast variant. With three images,
                // positions 0 and 1 use getFragment and position 2 uses getFragmentToLast, so
                // adding an image moves that page along with it.
                if (position == GUID_IMAGES.length - 1) {
                    return GuidStepFragment.getFragmentToLast(GUID_IMAGES[position]);
                }
                return GuidStepFragment.getFragment(GUID_IMAGES[position]);
            }

            @Override
            public int getCount() {
                return GUID_IMAGES.length;
            }
        });
    }
}
