/*
 * Shows a list of published items filtered by a month and a brand, with both filter options
 * fetched from the server. When the view is created it registers with EventBus, sets up the
 * XRecyclerView, then sends the options request and the list request. The month and brandId fields
 * are shared state: every list request reads them, while the options response and the popup's
 * clickItem callback overwrite them. Pull-to-refresh, a popup selection and a BabyShare event all
 * reload the list through onRefresh; loading more is switched off.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.publishCenter.request.ProductScreenListRequest;
import cn.britenor.android.jyq.businessModel.publishCenter.request.PublishListRequest;
import cn.britenor.android.jyq.businessModel.publishCenter.adapter.BasePublishScreenListAdapter;
import cn.britenor.android.jyq.businessModel.publishCenter.adapter.PublishListAdapter;
import cn.britenor.android.jyq.businessModel.publishCenter.object.ProductDate;
import cn.britenor.android.jyq.businessModel.publishCenter.object.ProductScreenList;
import cn.britenor.android.jyq.businessModel.publishCenter.object.PublishList;
import cn.britenor.android.jyq.businessModel.publishCenter.popupwindow.PublishSpinnerPopupwindow;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.RecyclerHeaderTopItemDecoration;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PublishCenterFragment extends BaseFragment implements BasePublishScreenListAdapter.Callback, XRecyclerView.LoadingListener {
    private Context mContext;
    @Bind(R.id.tvDateItem)
    TextView tvDateItem;
    @Bind(R.id.layoutSpinner)
    LinearLayout layoutSpinner;
    @Bind(R.id.tvBrandItem)
    TextView tvBrandItem;
    @Bind(R.id.layoutBrand)
    LinearLayout layoutBrand;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Until the options response or a popup choice replaces them, list requests send month as a
     * single space and brandId as "0".
     */
    private String month=" ",brandId = "0";
    private PublishListAdapter publishListAdapter;
    private PublishSpinnerPopupwindow publishSpinnerPopupwindow;

    public static PublishCenterFragment getInstance() {
        return new PublishCenterFragment();
    }

    /**
     * recyclerView is null before binding and after unbinding, so the call is skipped rather than
     * failing.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish_center_layout, container, false);
        ButterKnife.bind(this, view);
        // The fragment passes itself because it implements BasePublishScreenListAdapter.Callback,
        // and its clickItem applies a chosen option.
        publishSpinnerPopupwindow = new PublishSpinnerPopupwindow(getActivity(), this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView; greenrobot EventBus rejects registering a
        // subscriber that is already registered, so the pairing matters when the view is created
        // again.
        EventBus.getDefault().register(this);
        // init must come before the requests because the list response writes into
        // publishListAdapter, which init creates.
        init();
        requestDateList();
        // requestPublishList reads month and brandId at the moment it is called, so this first
        // request uses the initial values unless the options response has already been handled.
        requestPublishList();
    }

    private void init() {
        mContext = getActivity();
        publishListAdapter = new PublishListAdapter(mContext, Glide.with(mContext));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        // Only pull-to-refresh is enabled, which matches the empty onLoadMore; the list is fetched
        // whole in one request.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(publishListAdapter);
        recyclerView.addItemDecoration(new RecyclerHeaderTopItemDecoration());
        recyclerView.autoRefresh();
    }

    private void requestDateList() {
        ProductScreenListRequest.send(new UiResponseListener<ProductScreenList>(getActivity(),false) {
            @Override
            public void onResponseSuccess(ProductScreenList o, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(o, msg, tag, cache);
                // With a month entry of key "A", value "v1" and count 12, the tab shows "A    12"
                // and month becomes "v1". Setting month and brandId here does not reload the list;
                // the new values apply on the next refresh.
                if(!ObjectUtil.isEmptyObject(o)){
                    if(!ObjectUtil.isEmptyList(o.getMonthList())){
                        ProductDate productDate = o.getMonthList().get(0);
                        month = productDate.getValue();
                        setMonthTabText(tvDateItem,productDate.getKey(),productDate.getCount());
                    }
                    if(!ObjectUtil.isEmptyList(o.getBrandList())){
                        ProductDate productDate = o.getBrandList().get(0);
                        tvBrandItem.setText(productDate.getKey());
                        brandId = productDate.getValue();
                    }
                }
                // The popup receives o even when the checks above found it empty.
                publishSpinnerPopupwindow.setData(o);
            }
        }).sendRequest();
    }

    private void requestPublishList(){
        PublishListRequest.send(month,brandId,new UiResponseListener<List<PublishList>>(getActivity(),recyclerView,true) {
            @Override
            public void onResponseSuccess(List<PublishList> o, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(o,msg, tag,cache);
                // The response can arrive after the views have been unbound, so the list is only
                // updated while recyclerView is still set.
                if(recyclerView!=null){
                    // Ends the pull-to-refresh indicator before the adapter gets the new rows.
                    recyclerView.refreshComplete();
                    publishListAdapter.setData(o);
                }
            }
        }).sendRequest();
    }



    @Override
    public void onRefresh() {
        // Every reload path ends here (pull gesture, BabyShare event, popup selection), and each
        // sends the current month and brandId.
        requestPublishList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.layoutSpinner)
    public void layoutSpinnerOnClick() {
        // Passes 1 for the month list, the same type value that clickItem treats as a month
        // selection.
        publishSpinnerPopupwindow.show(layoutSpinner,1);
    }

    @OnClick(R.id.layoutBrand)
    public void layoutBrandOnClick() {
        publishSpinnerPopupwindow.show(layoutSpinner,2);
    }

    /**
     * EventBus uses the onEventMainThread name to deliver on the main thread, so any posted
     * BabyShare reloads the list on the UI thread.
     */
    public void onEventMainThread(BabyStateHolder.BabyShare babyShare){
        onRefresh();
    }

    @Override
    public void clickItem(ProductDate productDate,int type) {
        if(type==1){
            setMonthTabText(tvDateItem,productDate.getKey(),productDate.getCount());
            month = productDate.getValue();
        }else if(type==2){
            tvBrandItem.setText(productDate.getKey());
            brandId = productDate.getValue();
        }
        publishSpinnerPopupwindow.dismiss();
        onRefresh();
    }

    private void setMonthTabText(TextView tvDateItem, String key, int count) {
        // Four spaces separate the label from the count, so key "B" with count 3 shows "B    3".
        tvDateItem.setText(key+"    "+count);
    }
}
