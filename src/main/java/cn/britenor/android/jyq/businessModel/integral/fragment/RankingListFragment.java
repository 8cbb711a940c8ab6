/*
 * Shows one ranking list in a RecyclerView and fetches it from the server the first time the
 * fragment is both set up and visible to the user. A factory method stores the list kind (order or
 * honour), a cid and, for honour lists, a rank period in the fragment arguments. onCreateView
 * reads these back, builds the list once and calls lazyLoad. lazyLoad checks _isInit, the user
 * visible hint and _mHasLoadedOnce before calling requestList. requestList turns the stored kind
 * into a request type, and its success handler fills the adapter and sets the loaded-once flag so
 * that later calls do not fetch again.
 */
package cn.britenor.android.jyq.businessModel.integral.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.integral.adapter.MyIntergraRankingListAdapter;
import cn.britenor.android.jyq.businessModel.integral.request.IntergraRankingRequest;
import cn.britenor.android.jyq.businessModel.integral.object.IntergraRankingItem;
import cn.britenor.android.jyq.fragment.base.BaseLazyLoadFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DensityUtil;

import java.util.List;

public class RankingListFragment extends BaseLazyLoadFragment implements MyIntergraRankingListAdapter.Callback {
    /**
     * The root view is kept across view recreations, so the layout is inflated and the list is set
     * up only once per fragment instance.
     */
    private View mFragmentView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyIntergraRankingListAdapter adapter;
    /**
     * These are the Bundle keys for the arguments that the factory methods write and onCreateView
     * reads.
     */
    private static final String ARGUMENT_FRAGMENT_STATE = "ARGUMENT_Fragment_State";
    private static final String ARGUMENT_RANK_TYPE = "ARGUMENT_rank_Type";
    private static final String ARGUMENT_CID = "argument_cid";
    /**
     * These values are stored under ARGUMENT_FRAGMENT_STATE, and requestList compares them
     * ignoring case.
     */
    private static final String VALUE_STATE_HONOUR = "value_State_Honour";
    private static final String VALUE_STATE_ORDER = "value_State_order";
    /**
     * These are the rank periods passed to getHonourFragment; THIS_MONTH is also the default when
     * no rank type was stored, as is the case for order fragments.
     */
    public static final int VALUE_RANK_TYPE_THIS_MONTH = 1;
    public static final int VALUE_RANK_TYPE_LAST_MONTH = 2;
    public static final int VALUE_RANK_TYPE_ALL_MONTH = 3;
    private String argumentsFragmentState;
    private int argumentsRankType;
    private int argumentsCid;


    /**
     * Builds an order-list fragment; no rank type is stored, so requestList sends rank type 0 for
     * it.
     */
    public static RankingListFragment getOderFragment(int cid) {
        RankingListFragment fragment = new RankingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_FRAGMENT_STATE, VALUE_STATE_ORDER);
        bundle.putInt(ARGUMENT_CID, cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds an honour-list fragment; rankType goes into the request unchanged.
     */
    public static RankingListFragment getHonourFragment(int rankType, int cid) {
        RankingListFragment fragment = new RankingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_FRAGMENT_STATE, VALUE_STATE_HONOUR);
        bundle.putInt(ARGUMENT_CID, cid);
        bundle.putInt(ARGUMENT_RANK_TYPE, rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On first creation the view is inflated and bound, the arguments are read, the list is
        // set up and a first load is tried; _isInit is set before lazyLoad so the load runs right
        // away if the fragment is already visible.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.fragment_ranking_list, container, false);
            ButterKnife.bind(this, mFragmentView);
            argumentsFragmentState = getArguments().getString(ARGUMENT_FRAGMENT_STATE);
            argumentsRankType = getArguments().getInt(ARGUMENT_RANK_TYPE, VALUE_RANK_TYPE_THIS_MONTH);
            argumentsCid = getArguments().getInt(ARGUMENT_CID, 0);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Top spacing above the first item only
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the item at adapter position 0 gets a 10dp top offset; other items keep
                    // the zero insets left by the super call.
                    int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
                    if (position == 0) {
                        outRect.set(0, DensityUtil.dp2px(10.0F), 0, 0);
                    }
                }
            });
            // The adapter is kept in a field because the response handler fills it later.
            recyclerView.setAdapter(adapter = new MyIntergraRankingListAdapter((BaseActivity2) getActivity(), this));
            _isInit = true;
            lazyLoad();
        } else {
            // On later calls the cached view is reused and only the field bindings are restored.
            ButterKnife.bind(this, mFragmentView);
        }
        // The cached view may still be attached to the parent it had the last time; a view can
        // have only one parent, so it is detached before being returned, otherwise adding it again
        // would throw.
        ViewGroup parentView = (ViewGroup) mFragmentView.getParent();
        if (parentView != null) {
            parentView.removeView(mFragmentView);
        }
        return mFragmentView;
    }

    @Override
    protected void lazyLoad() {
        // Nothing is done until onCreateView has set up the list and the fragment is visible to
        // the user.
        if (!_isInit || !getUserVisibleHint()) {
            return;
        }
        // The flag is set only in the success handler, so after a request that does not succeed a
        // later call tries again.
        if (_mHasLoadedOnce) {
            return;
        }
        requestList();
    }

    private void requestList() {
        int type;
        // The request type is 1 for order, 2 for honour and 0 for any other state, and only honour
        // sends its rank type; for example, getHonourFragment(VALUE_RANK_TYPE_LAST_MONTH, 5) leads
        // to create(2, 2, 5, ...), while getOderFragment(5) leads to create(1, 0, 5, ...).
        int rankType = 0;
        if (argumentsFragmentState.equalsIgnoreCase(VALUE_STATE_ORDER)) {
            type = 1;
        } else if (argumentsFragmentState.equalsIgnoreCase(VALUE_STATE_HONOUR)) {
            type = 2;
            rankType = argumentsRankType;
        } else {
            type = 0;
        }
        IntergraRankingRequest.create(type, rankType, argumentsCid, new UiResponseListener<List<IntergraRankingItem>>(getActivity(), false) {
            @Override
            public void onResponseSuccess(List<IntergraRankingItem> data, String msg, Object tag, boolean isCache) {
                handleRankingList(data, msg, tag, isCache);
            }

            public void handleRankingList(List<IntergraRankingItem> data, String msg, Object response, boolean get_from_cache) {
                // The base success handling runs first; then the loaded-once flag is set and the
                // received list is handed to the adapter.
                super.onResponseSuccess(data, msg, response, get_from_cache);
                _mHasLoadedOnce = true;
                adapter.setList(data);
            }
        }).sendRequest();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void clickItem(IntergraRankingItem intergraRankingItem) {

    }

}
