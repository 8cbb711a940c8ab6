/*
 * Subclass of BaseSpecificActivity that supplies a SpecificArticleListActivity as the list
 * adapter, hands loaded data to it and refreshes it, and reports request type 1.
 */
package cn.britenor.android.jyq.businessModel.banner.activity;

import android.support.v7.widget.RecyclerView;

import cn.britenor.android.jyq.businessModel.banner.adapter.SpecificArticleListActivity;
import cn.britenor.android.jyq.businessModel.banner.base.BaseSpecificActivity;

import java.util.List;

public class SpecificArticleActivity extends BaseSpecificActivity {

    private SpecificArticleListActivity adapter;


    @Override
    protected RecyclerView.Adapter createListAdapter() {
        // Keeps the adapter in a field because adapterSetData uses it, so this must run before any
        // data is set.
        adapter = new SpecificArticleListActivity(_activity);
        return adapter;
    }

    @Override
    protected void adapterSetData(List list) {
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getRequestType() {
        // Same request type value as SpecificBabyShowActivity returns.
        return  1;
    }
}
