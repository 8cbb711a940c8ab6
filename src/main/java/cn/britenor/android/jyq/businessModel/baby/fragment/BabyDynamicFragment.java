/*
 * An empty fragment with a public no-argument constructor. It adds nothing to BaseFragment.
 */
package cn.britenor.android.jyq.businessModel.baby.fragment;

import cn.britenor.android.jyq.fragment.base.BaseFragment;

public class BabyDynamicFragment extends BaseFragment {

    public BabyDynamicFragment(){
    }

}
