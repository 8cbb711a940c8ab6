/*
 * Shows an empty-state placeholder whose tvNoData text tells the visitor that the owner has not
 * opened access yet.
 */
package cn.britenor.android.jyq.businessModel.mys.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.fragment.base.BaseFragment;

public class NoBabyShowFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.layout_notify_nodata, container, false);
        ((TextView) view.findViewById(R.id.tvNoData)).setText("主人暂未开放访问权限~");
        return view;
    }
}
