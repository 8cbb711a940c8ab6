/*
 * Lists the communities returned by CommunitySimpleListRequest in a two-column grid, or an
 * empty-state panel when there are none, and lets the user reorder them by long-press drag. Once
 * ButterKnife has bound the views, initView sets up the adapter and calls requestData. Each
 * successful response picks the visible panel, hands the list to the adapter and installs a new
 * drag helper on that same list. Dragging rearranges the list in place, and when a drag ends the
 * full id order is sent with IdListDeleteRequest. EventBus events and a restored network
 * connection trigger the same reload, and the header's right button toggles an edit mode that is
 * passed to the adapter.
 */
package cn.britenor.android.jyq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.SearchCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SelectCommunityTypeActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SelectEntranceActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.MyCommunityListAdapterV20;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunitySimple;
import cn.britenor.android.jyq.businessModel.community.request.CommunitySimpleListRequest;
import cn.britenor.android.jyq.businessModel.community.request.IdListDeleteRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.apkfuns.logutils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的社区列表的Fragment版本
 **/
public class MyCommunityListFragment extends BaseFragment {

    /**
     * The helper now attached to recyclerView, kept so the next successful load can detach it
     * before attaching its replacement.
     */
    private ItemTouchHelper itemTouchHelper;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.tvCreateCommunity)
    TextView tvCreateCommunity;
    @Bind(R.id.tvGoToRecommendCommunity)
    TextView tvGoToRecommendCommunity;
    @Bind(R.id.layoutCommunityList)
    LinearLayout layoutCommunityList;
    @Bind(R.id.layoutNoCommunity)
    LinearLayout layoutNoCommunity;
    @Bind(R.id.btnCreateCommunity)
    Button btnCreateCommunity;
    @Bind(R.id.btnMoreCommunity)
    Button btnMoreCommunity;


    /**
     * Created once in initAdapter; each successful load replaces its contents through setData.
     */
    private MyCommunityListAdapterV20 adapter;
    /**
     * Taken in onCreate, before any view exists, and used for requests and for opening the other
     * screens.
     */
    private Context context;
    /**
     * Only ever set to 1 in this class, so every request asks for the first page.
     */
    private int page = 1;
    private static final String TAG = "CommunityFragmentV20";

    /**
     * Edit-mode flag: flipped by the header's right button, cleared by setEditToFalse, and passed
     * to the adapter each time it changes.
     */
    private boolean isEdit = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Registration runs from onCreate to onDestroy, a longer span than the view's life from
        // onCreateView to onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * Leaves edit mode from outside the fragment by undoing the edit toggle in onViewClicked: the
     * label goes back to edit, the create and recommend links show again, and the adapter is told.
     * It does nothing when edit mode is already off. Any exception, for example from fields that
     * unbind has set to null, is caught and dropped.
     */
    public void setEditToFalse(){
        try {
            if(isEdit) {
                isEdit = false;
                tvButton.setText(getString(R.string.edit));
                tvCreateCommunity.setVisibility(View.VISIBLE);
                tvGoToRecommendCommunity.setVisibility(View.VISIBLE);
                if(adapter!=null){
                    adapter.setEdit(isEdit);
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the app-wide current community each time this list becomes visible again.
        AppCache.getInstance().setCurrentCommunity((Community) null);
        //根据状态控制抬头的标题和右上角的编辑按钮
        if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
            // When isUserCodeInvalid is true, the header shows the stare_community title and the
            // edit button is hidden, so edit mode cannot be entered from the header.
            headerTitle.setText(getString(R.string.stare_community));
            tvButton.setVisibility(View.GONE);
        } else {
            headerTitle.setText(getString(R.string.my_community));
            tvButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNetWorkStateConnected(String state) {
        super.onNetWorkStateConnected(state);
        // A restored connection reloads from page 1 with the loading dialog shown.
        page = 1;
        requestData(true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.community_fragment_layout_v13, null, false);
        // Binding here sets every view field before onViewCreated calls initView, which uses them
        // at once.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

        line.setVisibility(View.GONE);
        tvButton.setText(getString(R.string.edit));
        layoutBackButton.setVisibility(View.GONE);

        // initAdapter must run before requestData, because the response handler calls
        // adapter.setData.
        initAdapter();
        // Both panels stay hidden until the first response picks one.
        layoutNoCommunity.setVisibility(View.GONE);
        layoutCommunityList.setVisibility(View.GONE);
        // The pull gesture is turned off, and setRefreshing(true) shows the spinner during the
        // first load; later reloads come from events and reconnects instead.
        swipeLayout.setEnabled(false);
        swipeLayout.setRefreshing(true);

        requestData(true);

    }

    private void initAdapter() {
        adapter = new MyCommunityListAdapterV20(getActivity());
        // Two columns. getMovementFlags in the drag callback sees this GridLayoutManager and so
        // allows dragging in four directions and no swipe.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 收到社区列表变化的事件后重新加载
     *
     * @param event
     */
    public void onEventMainThread(CommunityEntryConfigs.CommunityListChangedEvent event) {
        page = 1;
        requestData(true);
    }

    /**
     * Handles the refresh event the same way as a list change: reset to page 1 and reload with the
     * dialog.
     */
    public void onEventMainThread(CommunityEntryConfigs.CommunityListRefreshEvent event) {
        page = 1;
        requestData(true);
    }

    /**
     * 退出社群后重新加载
     */
    public void onEventMainThread(CommunityEntryConfigs.ExitCommunityEvent event) {
        page = 1;
        requestData(true);
    }

    /**
     * showDialog goes to the request; the listener also receives context and swipeLayout, and its
     * super.onResponseSuccess runs before this handler's own work.
     */
    public void requestData(boolean showDialog) {

        CommunitySimpleListRequest.fetchCommunitySimpleList(showDialog, page, new UiResponseListener<List<CommunitySimple>>(context, swipeLayout, false) {

            @Override
            public void onResponseSuccess(List<CommunitySimple> data, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(data, msg, extra, isCache);

                try {
                    // A null list and an empty list both store a count of 0.
                    PreferenceStore.setMyCommunityListCount(data != null ? data.size() : 0);
                    // Null and empty lists both show the no-community panel and hide the grid;
                    // only a non-empty list shows the grid.
                    if (data == null) {
                        layoutNoCommunity.setVisibility(View.VISIBLE);
                        layoutCommunityList.setVisibility(View.GONE);
                    } else {
                        if (data.size() > 0) {
                            layoutNoCommunity.setVisibility(View.GONE);
                            layoutCommunityList.setVisibility(View.VISIBLE);

                            if (data.size() == 0) {
                                PublicInfoPreference.setFirstVisited(true);
                                SelectEntranceActivity.openActivity(context);
                            } else {
                                PublicInfoPreference.setFirstVisited(false);
                            }
                            // Clearing the pool makes the grid create fresh view holders for the
                            // new data instead of reusing ones bound to the previous list.
                            recyclerView.getRecycledViewPool().clear();
                            adapter.setData(data);

                            // The callback reorders this response's data list and reports its
                            // order after each drag. Each successful load replaces the helper
                            // attached to the RecyclerView.
                            initLongTouchMove(recyclerView, data, adapter);

                        } else {
                            layoutNoCommunity.setVisibility(View.VISIBLE);
                            layoutCommunityList.setVisibility(View.GONE);
                        }
                    }
                }catch (Exception e){

                }

            }
        }).sendRequest();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, as the matching ViewBinder's unbind shows. Later code that
        // touches them, such as a response handler or setEditToFalse, reaches them only inside its
        // try block.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btnCreateCommunity, R.id.btnMoreCommunity, R.id.etSearch, R.id.tv_button, R.id.tvCreateCommunity, R.id.tvGoToRecommendCommunity})
    public void onViewClicked(View view) {
        // Each pair of cases opens one screen: both create controls open
        // SelectCommunityTypeActivity, and both recommend controls open CommunityListActivityV20.
        switch (view.getId()) {
            case R.id.btnCreateCommunity:
            case R.id.tvCreateCommunity:
                SelectCommunityTypeActivity.openActivity(context);
                break;
            case R.id.btnMoreCommunity:
            case R.id.tvGoToRecommendCommunity:
                CommunityListActivityV20.openActivity(context);
                break;
            case R.id.etSearch:
                SearchCommunityActivity.openActivity(context);
                break;
            case R.id.tv_button:
                // Example: with isEdit false, a tap sets it true, hides both links and relabels
                // the button finish; a second tap sets it false, relabels it edit and shows the
                // links again.
                isEdit = !isEdit;
                if (isEdit) {
                    tvCreateCommunity.setVisibility(View.GONE);
                    tvGoToRecommendCommunity.setVisibility(View.GONE);
                    tvButton.setText(getString(R.string.finish));
                } else {
                    tvButton.setText(getString(R.string.edit));
                    tvCreateCommunity.setVisibility(View.VISIBLE);
                    tvGoToRecommendCommunity.setVisibility(View.VISIBLE);
                }

                if (adapter != null) {
                    adapter.setEdit(isEdit);
                }
                break;

        }
    }


    /**
     * Builds a drag callback that holds this response's list and adapter, and makes it the
     * RecyclerView's only ItemTouchHelper. The drag directions given to SimpleCallback do not
     * decide movement, because the overridden getMovementFlags computes the flags itself.
     */
    private void initLongTouchMove(RecyclerView mRecyclerView, final List<CommunitySimple> datas, final MyCommunityListAdapterV20 adapter) throws Exception {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            // Positions of the latest single move step; onMove reassigns them on every call, and
            // nothing else reads them.
            int fromPos = 0;
            int toPos = 0;

            //控制可拖动的方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //网格布局可向四个方向拖动，不可侧滑
                if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
                    // The grid set up by initAdapter takes this branch: drag in any direction and
                    // swipe off, so no swipe starts even though isItemViewSwipeEnabled returns
                    // true.
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    // Any other layout manager would allow vertical drag and horizontal swipe
                    // instead.
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            //拖动动作的改变和状态
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                LogUtils.d("ItemTouchHelper actionState:" + actionState);
                // Returning to idle means the drag has ended, and the whole current id order is
                // then sent, even when the item was dropped where it started. Example: after A
                // moves to index 2 in [A,B,C,D], the ids go out in the order B, C, A, D.
                if ((actionState == ItemTouchHelper.ACTION_STATE_IDLE) && (datas != null)) {
                    List<Integer> newDatas = new ArrayList<>(datas.size());
                    for (CommunitySimple simple : datas) {
                        newDatas.add(simple.getId());
                    }
                    String stringIds = JSONUtils.object2Json(newDatas);
                    LogUtils.d("ItemTouchHelper stringIds:" + stringIds);
                    IdListDeleteRequest.sendIdList(stringIds, new UiResponseListener<>(context, false)).sendRequest();
                }
                // Any non-idle state, such as the start of a drag, gives a 70 ms vibration; the
                // catch ignores a missing activity or vibrator service.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    try {
                        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(70);
                    } catch (Exception e) {
                    }
                }
                // The superclass call keeps ItemTouchHelper's default handling of the selected
                // item.
                super.onSelectedChanged(viewHolder, actionState);
            }

            //拖动动作的方法
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Adapter positions reflect the moves already made earlier in the same drag. The
                // item is moved in the backing list as notifyItemMoved moves it, the items between
                // shifting by one, so that list order and display order stay equal.
                fromPos = viewHolder.getAdapterPosition();
                toPos = target.getAdapterPosition();
                try {
                    // Example: moving from 0 to 2 in [A,B,C,D] removes A, giving [B,C,D], then
                    // inserts it at 2, giving [B,C,A,D], which matches what notifyItemMoved(0, 2)
                    // displays. A position of -1, which getAdapterPosition returns for an unbound
                    // holder, throws here; the exception is only printed and the adapter is not
                    // notified.
                    datas.add(toPos, datas.remove(fromPos));
                    adapter.notifyItemMoved(fromPos, toPos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.d("ItemTouchHelper onMove");
                // 返回true表示已处理拖动
                return true;
            }

            //侧滑的回调
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                LogUtils.d("ItemTouchHelper onSwiped");
            }

            //是否可以被侧滑
            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            //是否可以拖动
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };
        // Detaching the previous helper first leaves just one helper on the RecyclerView, so a
        // drag is not handled twice and the old callback stops editing the previous response's
        // list.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(callback);
        //将recyclerview和itemtouchhelper绑定
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }
}
