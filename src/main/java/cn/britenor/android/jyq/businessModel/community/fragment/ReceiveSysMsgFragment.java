/*
 * Lists the receivers of one community message and lets the user send a new message to all of
 * them. The factory methods put the message and flags into the fragment arguments. onCreateView
 * reads them back, shows the send button only when read is 0, connects the adapter to the shared
 * list and starts a load at once. getData requests the message by id. On success it replaces the
 * list with the converted receivers and redraws. onClick posts a SendMsgEvent and opens the send
 * screen with every listed receiver selected.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunitySendMsgActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.ReceiveSysMsgAdapter;
import cn.britenor.android.jyq.businessModel.community.request.CommunityMsgRequest;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMsg;
import cn.britenor.android.jyq.businessModel.community.object.event.SendMsgEvent;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityMemberConverter;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReceiveSysMsgFragment extends BaseLazyFragment implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    WaveSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_send)
    TextView tv_send;

    private ReceiveSysMsgAdapter sysMsgAdapter;
    /**
     * Rows the adapter shows. It is cleared and refilled only when a response carries at least one
     * receiver, and onClick reads it to build the outgoing receiver list.
     */
    private List<CommunityMemberDBO> list = new ArrayList<>();
    /**
     * Private and never assigned in this class, so it stays null and canRefresh returns true.
     */
    private List<CommunityMemberDBO> listc;
    /**
     * Stays -1 unless the arguments hold a "read" key, and only the value 0 makes the send button
     * visible.
     */
    private int read = -1;
    private int page = 1;
    /**
     * Never assigned here, so it keeps the int default of 0.
     */
    private int totalPage;

    private CommunityMsg msg;


    /**
     * Stores read, msg and first in the arguments. For example, passing read 0 makes onCreateView
     * show the send button.
     */
    public static ReceiveSysMsgFragment getReceiveSysMsgFragment(boolean first, CommunityMsg msg, int read) {
        ReceiveSysMsgFragment fragment = new ReceiveSysMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("read", read);
        bundle.putSerializable("msg", msg);
        bundle.putBoolean("first", first);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Puts no "read" key, so read stays -1 and the send button is hidden. The cast needs the
     * runtime List to be Serializable, as ArrayList is; otherwise it throws ClassCastException.
     */
    public static ReceiveSysMsgFragment getReceiveSysMsgFragment(CommunityMsg msg, List<Integer> list) {
        ReceiveSysMsgFragment fragment = new ReceiveSysMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("msg", msg);
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receive_sysmsg, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // containsKey keeps the -1 default when the key is absent; getInt alone would return 0
            // and show the button.
            if (bundle.containsKey("read")) {
                read = bundle.getInt("read");
            }
            msg = (CommunityMsg) bundle.getSerializable("msg");
            // Any value other than 0, including the default -1, hides the button.
            if (read == 0) {
                tv_send.setVisibility(View.VISIBLE);
            } else {
                tv_send.setVisibility(View.GONE);
            }
        }
        sysMsgAdapter = new ReceiveSysMsgAdapter(getActivity(), list);
        sysMsgAdapter.setTv_send(tv_send);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setAdapter(sysMsgAdapter);
        // Set only after every view and the adapter are wired up.
        initView = true;

        bundle.getBoolean("first");

        // Starts a load as soon as the view exists; lazyLoad calls the same getData.
        onRefresh();
        return view;
    }

    /**
     * The event is posted before the receiver list is built. Each row becomes a selected
     * CommunityMember whose user carries the row's user id, its profile photo as head and its
     * remark as nickname.
     */
    @OnClick(R.id.tv_send)
    public void onClick() {
        SendMsgEvent event = new SendMsgEvent();
        event.from="ReceiveMsgActivity";
        EventBus.getDefault().post(event);
        List<CommunityMember> mList = new ArrayList<>();
        // An empty list gives an empty receiver list, and the send screen still opens.
        for (int i = 0; i < list.size(); i++) {
            CommunityMemberDBO dbo = list.get(i);
            CommunityMember member = new CommunityMember();
            UserInfoSimple info = new UserInfoSimple();
            info.setId(dbo.getUserId());
            info.setHead(dbo.getProfilePhoto());
            info.setNickname(dbo.getRemark());
            member.setUser(info);
            member.setSelected(true);
            mList.add(member);
        }
        // Overwrites the receiver list on the msg object this fragment holds, so a later getData
        // response is unaffected but msg is changed.
        msg.setReceiverList(mList);
        CommunitySendMsgActivity.openActivity(getActivity(), msg, false);
    }

    private void getData() {
        // The listener is given the refresh layout and the activity. The request uses msg.getId(),
        // so msg must be set by the arguments first.
        CommunityMsgRequest.createRequest(msg.getId(), new UiResponseListener<CommunityMsg>(getActivity(), swipeRefreshLayout, true, false) {
            @Override
            public void onResponseSuccess(CommunityMsg response, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(response, message, tag, isCache);
                Log.v("tag", "接收人获取信息");
                if (response != null) {
                    List<CommunityMember> listM = response.getReceiverList();
                    // When the receiver list is null or empty, the old rows stay, because clear
                    // only happens inside this branch.
                    if (listM != null && listM.size() > 0) {
                        list.clear();
                        CommunityMemberConverter.convertToDbo(listM, list);
                    }
                    // Redraws whenever a response arrives, even if the list was left unchanged.
                    sysMsgAdapter.notifyDataSetChanged();
                }
                // Runs even when the response is null, so the spinner always stops after a
                // successful callback.
                swipeRefreshLayout.setRefreshing(false);
            }
        }).sendRequest();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // With page 1 and totalPage at 0, 1 <= 0 gives false, so loading more is refused.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        // Returns true while listc is null, and false once it holds any list, even an empty one.
        return listc != null ? false : true;
    }

    @Override
    protected void lazyLoad() {
        getData();
    }
}
