/*
 * A CoordinatorLayout behavior for a Toolbar that ties the toolbar to any ViewPager in the same
 * parent. Each time that pager changes, the toolbar's title and navigation icon are set again, and
 * every dependency check and update is logged under TAG.
 */
package cn.britenor.android.jyq.businessModel.baby.behavior;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.britenor.android.jyq.R;

import com.apkfuns.logutils.LogUtils;

public class BabyDetailCoordinatorLayoutBehavior extends CoordinatorLayout.Behavior<Toolbar> {

    private static final String TAG = "BabyDetailCoordinatorLayoutBehavior";

    /**
     * CoordinatorLayout asks this for each sibling view. Returning true only for a ViewPager makes
     * the pager the dependency, so onDependentViewChanged is then called for it.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        LogUtils.d(TAG, "layoutDependsOn");

        // 实现主要的两个方法，一个一个到ViewPager的依赖
        return dependency instanceof ViewPager;
    }

    /**
     * Returning true tells CoordinatorLayout that the child changed. The toolbar's content is
     * rewritten with the same fixed values on every pager change.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar child, View dependency) {
        // 根据ViewPager滑动的时候改变状态
        modifyToolbarDependingDependencyState(child, dependency);
        // 这里返回的是true
        return true;
    }

    /**
     * 根据ViewPager滑动的时候改变Child状态
     * @param child 顶部的Toolbar标题栏
     * @param dependency 所依赖的ViewPager
     */
    private void modifyToolbarDependingDependencyState(Toolbar child, View dependency) {
        LogUtils.d(TAG, "modifyToolbarDependingDependencyState");

        child.setTitle("aaa");
        child.setNavigationIcon(R.mipmap.icon_back);

    }
}
