/*
 * Shows a vertical list of CommunityMember rows in a RecyclerView. onCreateView inflates the
 * layout, binds the view field, wraps the fragment's list in a ReceiveMsgAdapter, attaches a
 * linear layout manager and adapter, then calls getData. getData only asks the adapter to redraw
 * from the list as it stands.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.adapter.ReceiveMsgAdapter;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ReceiveMsgFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private ReceiveMsgAdapter sysMsgAdapter;

    /**
     * Starts empty and is handed to the adapter in onCreateView; nothing in this class adds to it.
     */
    private List<CommunityMember> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receive_sysmsg, container, false);
        // Binding has to run before recyclerView is touched below, because the field is null until
        // then.
        ButterKnife.bind(this, view);
        sysMsgAdapter = new ReceiveMsgAdapter(getActivity(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(sysMsgAdapter);
        getData();
        return view;
    }

    /**
     * Loads nothing; it only tells the adapter that the current list should be redrawn.
     */
    private void getData() {
        sysMsgAdapter.notifyDataSetChanged();

    }
}
