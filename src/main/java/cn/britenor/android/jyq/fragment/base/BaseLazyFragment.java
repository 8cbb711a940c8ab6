/*
 * Calls lazyLoad at most once: the first time the fragment becomes visible while initView is true;
 * loadOnce then blocks any further loads.
 */
package cn.britenor.android.jyq.fragment.base;

public abstract class BaseLazyFragment extends BaseFragment {
    public boolean loadOnce;/** 标记数据是否已经加载过*/
    public boolean initView;/** 标记数据是否准备好*/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser&&!loadOnce&&initView){
            lazyLoad();
            loadOnce=true;
        }
    }
    protected abstract void lazyLoad();/** 数据加载的固定流程*/
}
