/*
 * Lets fragments load lazily: when a fragment becomes visible after its views exist, lazyLoad runs
 * on the first visit and isNeedFreshData runs on later ones. Subclasses set initView once views
 * exist and loadOnce once data has arrived.
 */
package cn.britenor.android.jyq.businessModel.president_college.fragment;

import android.util.Log;

import cn.britenor.android.jyq.fragment.base.BaseFragment;

public abstract class BaseSearchFragment extends BaseFragment {
    public boolean loadOnce;
    public boolean initView;//页面加载完成，才允许切换刷新数据

    /**
     * 延迟加载
     * 子类必须重写此方法
     */
    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.v("tag", "isVisibleToUser:" + isVisibleToUser);
        if (isVisibleToUser) {
            if (!loadOnce && initView){
                lazyLoad();
                loadOnce = true;
            } else if (initView){
                isNeedFreshData();
            }
        }
    }

    public void isNeedFreshData(){

    }
}
