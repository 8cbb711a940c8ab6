/*
 * Subclass of BaseSpecificActivity that supplies a BabyShowListAdapter as the list adapter, passes
 * loaded data to its setData, and reports request type 1.
 */
package cn.britenor.android.jyq.businessModel.banner.activity;

import android.support.v7.widget.RecyclerView;

import cn.britenor.android.jyq.businessModel.babyshow.adapter.BabyShowListAdapter;
import cn.britenor.android.jyq.businessModel.banner.base.BaseSpecificActivity;

import java.util.List;

public class SpecificBabyShowActivity extends BaseSpecificActivity {

    private BabyShowListAdapter adapter;

    @Override
    protected RecyclerView.Adapter createListAdapter() {
        // Stored in a field because adapterSetData writes to this same adapter, so it must be
        // created first.
        adapter = new BabyShowListAdapter(this);
        return adapter;
    }

    @Override
    protected void adapterSetData(List list) {
        adapter.setData(list);
    }

    @Override
    protected int getRequestType() {
        return 1;
    }
}
