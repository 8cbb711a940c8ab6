package cn.britenor.android.jyq.fragment.base;

/**
 * 懒加载 fragment：在 ViewPager 里变为可见时调用 lazyLoad。
 * 子类在视图建好后把 _isInit 设为 true 并自己调用一次 lazyLoad，数据加载成功后把
 * _mHasLoadedOnce 设为 true；lazyLoad 里按这三个标记决定是否加载。
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {

    /**
     * 视图已建好
     */
    protected boolean _isInit;
    /**
     * 当前对用户可见
     */
    protected boolean _isVisible;
    /**
     * 数据已加载过
     */
    protected boolean _mHasLoadedOnce;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        _isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * 加载数据
     */
    protected abstract void lazyLoad();
}
