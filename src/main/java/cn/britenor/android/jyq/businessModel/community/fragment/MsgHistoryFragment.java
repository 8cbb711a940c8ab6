/*
 * Shows a paged history of community messages with pull-to-refresh, load-more and a multi-select
 * delete mode. getData requests page mPage of the given type. The reply replaces list on page 1 or
 * is appended on later pages, and mPage then advances. Loading starts in onCreateView when
 * isFirstOne is set, and otherwise through lazyLoad. In edit mode, each CommunityMsg's selected
 * flag marks a row and the adapter's select count tracks the total. Deleting sends the selected
 * ids and removes those rows from list only after success.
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
import cn.britenor.android.jyq.businessModel.community.adapter.MsgHistoryAdapter;
import cn.britenor.android.jyq.businessModel.community.request.DeleteMsgRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityMsgListRequest;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMsg;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMsgList;
import cn.britenor.android.jyq.businessModel.community.object.event.NoticeRefresh;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史消息
 */
public class MsgHistoryFragment extends BaseLazyFragment implements WaveSwipeRefreshLayout.OnRefreshListener {

    /**
     * The adapter is built over this same list, so changes here show after notifyDataSetChanged.
     */
    private List<CommunityMsg> list = new ArrayList<>();
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    @Bind(R.id.tv_del)
    TextView tv_del;
    @Bind(R.id.tv_all)
    TextView tvall;
    /**
     * Message type sent with each list request, read from the arguments.
     */
    private int type;
    private boolean isFirstOne;
    /**
     * Next page to request. onRefresh resets it to 1, and every reply increases it.
     */
    private int mPage = 1;
    /**
     * Taken from the latest reply; 0 until one arrives.
     */
    private int totalPage;
    private MsgHistoryAdapter historyAdapter;
    /**
     * Kept in a field so the button callbacks can dismiss it.
     */
    CustomDialog dialog;

    public static MsgHistoryFragment getInstance(boolean isFirstOne, int type) {
        MsgHistoryFragment fragment = new MsgHistoryFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFirstOne", isFirstOne);
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_msg, container, false);
        ButterKnife.bind(this, view);
        // The guard matters because onCreateView can run again for the same instance, while
        // unregister happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView = true;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        waveSwipeRefreshLayout.setOnRefreshListener(this);

        historyAdapter = new MsgHistoryAdapter(getActivity(), list);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setTv_del(tv_del);
        historyAdapter.setTv_all(tvall);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("isFirstOne")){
                isFirstOne = bundle.getBoolean("isFirstOne");
            }
            type = bundle.getInt("type");

            // The first instance loads at once; the others wait for lazyLoad.
            if (isFirstOne) {
                getData();
            }
        }
        return view;
    }

    @Override
    public void onRefresh() {
        // Setting page 1 first makes the reply clear list instead of appending to it.
        mPage = 1;
        getData();
    }

    public void setTv_delShow(int visibility) {
        tv_del.setVisibility(visibility);
        tvall.setVisibility(visibility);
        // Only VISIBLE turns edit state on; INVISIBLE and GONE both turn it off.
        if(visibility == View.VISIBLE){
            historyAdapter.setEditState(true);
        }else{
            historyAdapter.setEditState(false);
        }
        historyAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_del, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                dialogDel();
                break;
            case R.id.tv_all:
                allSelect();
                break;
        }
    }


    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // Example with totalPage 3: after the replies for pages 1, 2 and 3, mPage is 4, so this
        // returns false. Before any reply, totalPage is 0 and mPage is 1, which also gives false.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void allSelect() {
        // tvall's selected state is read here and then toggled.
        if(tvall.isSelected()){
            // If everything was selected, the count drops to 0. Otherwise every row is counted,
            // which matches the flags set in the loop below.
            historyAdapter.setSelectCount(0);
        }else{
            historyAdapter.setSelectCount(list.size());
        }
        boolean isSelect = !tvall.isSelected();
        tvall.setSelected(isSelect);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(isSelect);
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 历史
     */
    private void getData() {
        Log.v("tag", "加载数据");
        CommunityMsgListRequest.requestMsgList(type, mPage, new UiResponseListener<CommunityMsgList>(getActivity(), waveSwipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(CommunityMsgList response, String msg, Object tag, boolean isCache) {
                handleMsgList(response, msg, tag, isCache);
            }

            public void handleMsgList(CommunityMsgList response, String responseMessage, Object tag, boolean isCache) {
                super.onResponseSuccess(response, responseMessage, tag, isCache);

                // Stored before the activity check, so canLoadMore sees the new total even when
                // the rest of the reply is skipped.
                totalPage = response.getTotalPage();
                loadOnce = true;

                // Skips the view updates when the host activity is gone or closing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                List<CommunityMsg> rows = response.getData();
                if (mPage == 1) {
                    waveSwipeRefreshLayout.setRefreshing(false);
                    list.clear();
                } else {
                    waveSwipeRefreshLayout.setLoading(false);
                }
                if (rows != null && rows.size() > 0) {
                    list.addAll(rows);
                }
                historyAdapter.notifyDataSetChanged();
                // Advances even when rows is empty, so a reply with no rows still moves to the
                // next page.
                mPage++;

                if (list.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
            }
        }).sendRequest();
    }

    private void dialogDel() {
        // With nothing selected, a toast is shown instead of the confirm dialog.
        if (historyAdapter.getSelectCount() == 0) {
            ToastUtils.showShort("请选择要删除的消息...");
        } else {
            dialog = new CustomDialog(getActivity(), R.style.Customdialog, "提示", "确定删除？", new CustomDialog.ButtonListener() {
                @Override
                public void ok() {
                    dialog.dismiss();
                    del();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            }, "删除", "算了吧");
            dialog.show();
        }
    }

    private void del() {
        // Sends the selected ids as a JSON array built by getDelIds. list changes only after the
        // server reports success.
        DeleteMsgRequest.createRequest(JSONUtils.object2Json(getDelIds()), new UiResponseListener<NoDataResponse>(getActivity(), true, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                handleDelResponse(response, msg, tag, isCache);

            }

            public void handleDelResponse(NoDataResponse response, String responseMessage, Object tag, boolean isCache) {
                super.onResponseSuccess(response, responseMessage, tag, isCache);
                ToastUtils.showShort(responseMessage);
                // The select count reset and the row removal happen only in this success path.
                historyAdapter.setSelectCount(0);
                delList();
            }

        }.setButtonEnabled(tv_del)).sendRequest();
    }

    private List<Integer> getDelIds() {
        // This local list shadows the field; this.list is the message list being scanned.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            CommunityMsg msg = this.list.get(i);
            if (msg.isSelected()) {
                list.add(msg.getId());
            }
        }
        return list;
    }


    private void delList() {
        // i advances only when the row stays, because remove shifts the next row into index i.
        // Example: for [A selected, B selected, C], A is removed at 0, then B (now at 0) is
        // removed. C is kept at 0, i becomes 1, and the loop ends with [C].
        for (int i = 0; i < list.size();) {
            if (list.get(i).isSelected()) {
                list.remove(i);
            }else{
                i++;
            }
        }
        // When nothing is left, the no-data text shows, the edit buttons hide, and select-all is
        // cleared for next time.
        if (list.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            tv_del.setVisibility(View.GONE);
            tvall.setSelected(false);
            tvall.setVisibility(View.GONE);
        }
        historyAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(NoticeRefresh event) {
        Log.v("tag", "历史记录：" + event.state);
        // States 1, 2 and 3 all reload from page 1; any other state does nothing.
        switch (event.state) {
            case 1:
                onRefresh();
                break;
            case 2:
                onRefresh();
                break;
            case 3:
                onRefresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
