/*
 * Shows the user's addresses as a paged list and lets them add, edit, delete or mark a default
 * address. When opened in select mode, tapping an address returns it to the caller instead. The
 * request helpers' success callbacks update the shared adapter list, the page counters and the
 * empty-data label. Pull-to-refresh restarts from page 1, and loading more continues from
 * currentPage. An AddAddressSuccess event also reloads the list; the activity registers for events
 * in onCreate and unregisters in onDestroy.
 */
package cn.britenor.android.jyq.businessModel.address.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.address.request.AddressListRequest;
import cn.britenor.android.jyq.businessModel.address.request.AddressReceiptRequest;
import cn.britenor.android.jyq.businessModel.address.request.DeleteAddressRequest;
import cn.britenor.android.jyq.businessModel.address.adapter.AddressListAdapter;
import cn.britenor.android.jyq.businessModel.address.eventbar.AddAddressSuccess;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.address.object.AddressList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

public class AddressManageActivity extends BaseActivity implements AddressListAdapter.Callback, WaveSwipeRefreshLayout.OnRefreshListener {

    /**
     * Extra key under which itemClick hands back the chosen AddressItem with RESULT_OK.
     */
    public static final String RESULT_CODE_OBJECT = "result_code_object";

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.btnAdd)
    Button btnAdd;
    @Bind(R.id.textDataIsEmpty)
    TextView textDataIsEmpty;
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;

    private RequestManager glideRequest;
    private Activity mContext;

    /**
     * Next page to request: onRefresh resets it to 1 and each successful list response increments
     * it, so after page 1 is read it holds 2.
     */
    private int currentPage = 1;//开始请求的页数
    private int currentPageSize = 10;//每页数量

    /**
     * Page count from the last list response; it stays 0 until one arrives, so canLoadMore returns
     * false (1 <= 0) before the first success.
     */
    private int totalPage;
    private AddressListAdapter adapter;

    /**
     * Extra key and its two values that pick the mode; extraActivityState is read from the
     * launching Intent and stays null when no extras were passed.
     */
    private static final String INTENT_KEY_STATE = "Intent_key_state";
    private static final String INTENT_VALUE_STATE_DEFAULT = "Intent_value_state_default";//正常进入，默认是非选择收获地址界面
    private static final String INTENT_VALUE_STATE_SELECT_ADDRESS = "Intent_value_state_select_address";//选择收获地址界面
    private String extraActivityState;////是否是选择收获地址界面，默认为非选择收获地址界面

    /**
     * Builds the normal management-mode Intent; the NEW_TASK flag allows starting it from a
     * non-activity context.
     */
    public static Intent getActivity(Context context) {
        Intent intent = new Intent(context, AddressManageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_KEY_STATE, INTENT_VALUE_STATE_DEFAULT);
        return intent;
    }

    /**
     * Builds the select-mode Intent; the chosen item comes back through setResult in itemClick, so
     * it is started for a result. It adds no NEW_TASK flag.
     */
    public static Intent getSelectAddressActivity(Context context) {
        Intent intent = new Intent(context, AddressManageActivity.class);
        intent.putExtra(INTENT_KEY_STATE, INTENT_VALUE_STATE_SELECT_ADDRESS);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        // Views must be bound before the title and adapter are set up below; this registration
        // pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        actionbarTitle.setText("地址管理");

        mContext = this;
        glideRequest = Glide.with(mContext);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extraActivityState = extras.getString(INTENT_KEY_STATE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AddressListAdapter(mContext, glideRequest, this);
        // Calling equalsIgnoreCase on the constant also copes with a null state, which counts as
        // normal mode.
        adapter.setIsSelectAddressPage(INTENT_VALUE_STATE_SELECT_ADDRESS.equalsIgnoreCase(extraActivityState));
        recyclerView.setAdapter(adapter);


        //下拉刷新
        wave_layout.setOnRefreshListener(this);
        onRefresh();
    }

    /**
     * Runs on the main thread and reloads from page 1 whenever another screen posts
     * AddAddressSuccess.
     */
    public void onEventMainThread(AddAddressSuccess event){
        onRefresh();
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick(){
        finish();
    }

    @OnClick(R.id.btnAdd)
    public void btnAddOnClick(){
        startActivity(AddAddressActivity.getActivity(mContext));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // The page is reset before the request so the success handler sees page 1 and clears the
        // old rows; a refresh passes true as the cache flag, a load passes false.
        currentPage = 1;
        requestAddressList(true);
    }

    @Override
    public void onLoad() {
        requestAddressList(false);
    }

    @Override
    public boolean canLoadMore() {
        // With totalPage 3, pages 1 to 3 can be requested; once page 3 succeeds, currentPage
        // becomes 4 and loading stops.
        return currentPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void requestAddressList(boolean isCache){
        AddressListRequest.requestAddressList(isCache, currentPage, currentPageSize, new UiResponseListener<AddressList>(mContext, wave_layout, false, false) {
            @Override
            public void onResponseSuccess(AddressList response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // The response is dropped unless AndroidUtils.isValidActivity accepts the
                // activity, the views are still bound and a body arrived.
                if (AndroidUtils.isValidActivity(AddressManageActivity.this) && recyclerView != null && response != null) {
                    totalPage = response.getTotalPage();
                    // Only the first page replaces the list; later pages are appended.
                    if (currentPage == 1) {
                        adapter.getData().clear();
                    }

                    // A null or empty page leaves the list and adapter untouched, but the page
                    // counter still advances.
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        adapter.getData().addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    }

                    //递增一页
                    currentPage++;

                    //刷新结束后，根据是否第一页，以及结果是否为空来显示是否为无数据界面
                    if (currentPage != 2 || !adapter.getData().isEmpty()) {
                        // Having just been incremented, currentPage is 2 only after page 1 was
                        // answered. So the empty label shows only when that first page left the
                        // list empty; an empty later page keeps the rows and hides it.
                        dataIsNotEmpty();
                    }else{
                        dataIsEmpty();
                    }
                }
            }
        }).sendRequest();
    }

    private void requestDeleteAddress(final int addressId, final int position){
        // Runs after the user confirms in itemDeleteBtnClick. On success the row is removed
        // locally by position instead of reloading, and the empty label follows the remaining
        // count.
        DeleteAddressRequest.deleteAddress(addressId, new UiResponseListener<NoDataResponse>(this, true) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                adapter.deleteItem(position);

                if (adapter.getData().isEmpty()){
                    dataIsEmpty();
                }else{
                    dataIsNotEmpty();
                }
            }
        }).sendRequest();
    }

    private void requestSelectDefaultAddress(final int addressId, final int position){
        // On success the whole list reloads from page 1 rather than patching the single row at
        // position.
        AddressReceiptRequest.requestReceipt(addressId, 1, new UiResponseListener<NoDataResponse>(this, true) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                //选择默认收获地址之后，刷新列表地址
                onRefresh();
            }
        }).sendRequest();
    }

    @Override
    public void itemClick(AddressItem item, int position) {
        // Only in select mode does a tap return the item with RESULT_OK and close the screen; in
        // normal mode a tap does nothing here.
        if (extraActivityState.equalsIgnoreCase(INTENT_VALUE_STATE_SELECT_ADDRESS)){
            Intent intent = new Intent();
            intent.putExtra(RESULT_CODE_OBJECT, item);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void itemSelectDefaultAddress(int addressId, int position) {
        requestSelectDefaultAddress(addressId, position);
    }

    @Override
    public void itemDeleteBtnClick(final AddressItem item, final int position) {
        // Nothing is sent until the dialog's positive button is pressed; the item id and position
        // are captured for that moment.
        DialogUtil.showSingleOptionDialog(mContext, "是否删除该地址?", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                requestDeleteAddress(item.getId(), position);
            }
        });
    }

    @Override
    public void itemUpdateBtnClick(AddressItem item, int position) {
        // Editing reuses AddAddressActivity in update mode, carrying the tapped item.
        startActivity(AddAddressActivity.getActivity2Update(mContext, item));
    }

    private void dataIsNotEmpty(){
        textDataIsEmpty.setVisibility(View.GONE);
    }

    private void dataIsEmpty() {
        textDataIsEmpty.setVisibility(View.VISIBLE);
    }
}
