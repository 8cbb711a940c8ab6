/*
 * Lists logistics companies in two lists: the user's own companies sit in a header list placed
 * inside the pull-to-refresh list of all companies. The company list is requested on every
 * onResume, on each pull refresh and after a successful setting operation. Every response arrives
 * through this activity's ResponseListener methods and is routed by the request object passed as
 * tag. Through either adapter, a comment tap toggles a company with a LogisticsOperationRequest.
 * Selecting an item returns the company id and name as the activity result, but only when the
 * screen was started for a result.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.logistics.send.request.CompanyListRequest;
import cn.britenor.android.jyq.businessModel.logistics.send.request.LogisticsOperationRequest;
import cn.britenor.android.jyq.businessModel.logistics.s.adapter.LogisticsCompanyListAdapter;
import cn.britenor.android.jyq.businessModel.logistics.s.adapter.LogisticsCompanyListAdapter2;
import cn.britenor.android.jyq.businessModel.logistics.s.adapter.SettingCommentClickListener;
import cn.britenor.android.jyq.businessModel.logistics.s.object.CompanyInfo;
import cn.britenor.android.jyq.businessModel.logistics.s.object.CompanyList;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.britenor.android.jyq.utils.http.Code;

import com.bumptech.glide.Glide;

public class LogisticsManagerActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {

    @Bind(R.id.all_logistics_list)
    XRecyclerView allLogisticsList;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    private Context mContext;
    private LogisticsCompanyListAdapter adapter;
    private LogisticsCompanyListAdapter2 adapter2;
    private View headerView;
    private HeaderViewHolder headerViewHolder;

    public static int REQUEST_CODE = 10000;
    /**
     * These are the extras keys that setSelectedResult puts in the result intent.
     */
    public static String LOGISTICS_ID_KEY = "logistics_id";
    public static String LOGISTICS_NAME_KEY = "logistics_name";

    /**
     * A null bundle starts the screen without extras. Because this path uses startActivity rather
     * than starting for a result, getCallingActivity is null and selection mode stays off.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, LogisticsManagerActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Set in onCreate when a calling activity exists, meaning the screen was started for a result;
     * setSelectedResult does nothing unless it is true.
     */
    private boolean isFormSelectCompany = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistics_manager_activity);
        ButterKnife.bind(this);
        if (getCallingActivity() != null) {
            isFormSelectCompany = true;
        }
        mContext = this;
        headerTitle.setText(getString(R.string.logistics_manager_title));
        // The header is inflated with no parent, then handed to HeaderViewHolder so its inner list
        // is bound before being configured below.
        headerView = LayoutInflater.from(this).inflate(R.layout.logistics_manager_header, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
        // Both adapters get listeners with the same behaviour, so a tap in either list leads to
        // the same comment toggle or selection.
        adapter = new LogisticsCompanyListAdapter(this, Glide.with(this));
        adapter.setOnCommentClickListener(new SettingCommentClickListener() {
            @Override
            public void onClick(CompanyInfo companyInfo) {
                settingComment(companyInfo);
            }

            @Override
            public void onItemSelect(CompanyInfo companyInfo) {
                setSelectedResult(companyInfo);
            }
        });
        adapter2 = new LogisticsCompanyListAdapter2(this, Glide.with(this), 1);
        adapter2.setOnItemClickListener(new SettingCommentClickListener() {
            @Override
            public void onClick(CompanyInfo companyInfo) {
                settingComment(companyInfo);
            }

            @Override
            public void onItemSelect(CompanyInfo companyInfo) {
                setSelectedResult(companyInfo);
            }
        });
        // The header's inner list gets no loading listener; only the outer list reacts to pull
        // refresh.
        headerViewHolder.commentLogisticsList.removeFootView();
        headerViewHolder.commentLogisticsList.setLayoutManager(new LinearLayoutManager(mContext));
        headerViewHolder.commentLogisticsList.setAdapter(adapter2);
        allLogisticsList.removeFootView();
        allLogisticsList.setLayoutManager(new LinearLayoutManager(mContext));
        allLogisticsList.setLoadingListener(this);
        allLogisticsList.setPullRefreshEnabled(true);
        // Loading more is disabled, and onLoadMore is empty to match.
        allLogisticsList.setLoadingMoreEnabled(false);
        allLogisticsList.setAdapter(adapter);
        // The header is added after the adapter is set, which makes the user's companies scroll as
        // the top row of the all-companies list.
        allLogisticsList.addHeaderView(headerView);
    }

    /**
     * When not started for a result, a selection is ignored. Otherwise the screen returns
     * RESULT_OK with the company's id and name and finishes.
     */
    private void setSelectedResult(CompanyInfo companyInfo) {
        if (isFormSelectCompany) {
            Bundle bundle = new Bundle();
            bundle.putInt(LOGISTICS_ID_KEY, companyInfo.getId());
            bundle.putString(LOGISTICS_NAME_KEY, companyInfo.getCompanyName());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * isComment equal to 1 sends operation 32; any other value sends 31. For example, a company
     * with isComment 0 sends 31. The reply comes back to onResponseSuccess tagged as a
     * LogisticsOperationRequest.
     */
    private void settingComment(CompanyInfo companyInfo) {
        if (companyInfo.getIsComment() == 1) {
            LogisticsOperationRequest.requestLogisticsOperation(32, companyInfo.getId(), this)
                    .sendRequest();
        } else {
            LogisticsOperationRequest.requestLogisticsOperation(31, companyInfo.getId(), this)
                    .sendRequest();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, which is why onCreate sends no list request of its
        // own. Returning from another screen reloads the lists.
        CompanyListRequest.requestCompanyList(this).sendRequest();
    }

    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        CompanyListRequest.requestCompanyList(this).sendRequest();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResponseSuccess(Object t, String msg, Object tag, boolean isCache) {
        // Each callback acts only when AndroidUtils.isValidActivity(mContext) passes.
        if (AndroidUtils.isValidActivity(mContext)) {
            // The refresh indicator is ended for every successful response, including operation
            // replies that were not started by a pull.
            allLogisticsList.refreshComplete();
            if (t != null) {
                // The tag's type tells which request replied, and the cast assumes the matching
                // body type. A company list fills both adapters: all companies go to the outer
                // list and the user's companies to the header list.
                if (tag instanceof CompanyListRequest) {
                    CompanyList companyList = (CompanyList) t;
                    adapter.setData(companyList.getLogisticsList());
                    adapter2.setData(companyList.getUserComLogistics());
                } else if (tag instanceof LogisticsOperationRequest) {
                    NoDataResponse noDataResponse = (NoDataResponse) t;
                    // After a successful operation the list is requested again, so the toggled
                    // comment state is shown from the server.
                    if (noDataResponse.getCode() == Code.CODE_SUCCESS) {//操作成功，请求物流列表接口
                        ToastUtils.showShort(R.string.logistics_setting_successful);
                        CompanyListRequest
                                .requestCompanyList(this).sendRequest();
                    } else {
                        // On a non-success code, the server message is shown after a fixed prefix.
                        ToastUtils.showShort("2131297477, " + noDataResponse.getMsg());
                    }
                }
            }
        }
    }

    @Override
    public void onResponseError(String msg) {
        if (AndroidUtils.isValidActivity(mContext)) {
            ToastUtils.showShort(msg);
            allLogisticsList.refreshComplete();
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            showExit();
            allLogisticsList.refreshComplete();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object request) {
        if (AndroidUtils.isValidActivity(mContext)) {
            ToastUtils.showExceptionReasonForFailure(e);
            allLogisticsList.refreshComplete();
        }
    }

    /**
     * Holds the header's title layout and inner company list. The constructor binds them from the
     * given header view, so the holder is usable as soon as it is built.
     */
    static class HeaderViewHolder {
        @Bind(R.id.layout_default_title)
        RelativeLayout layoutDefaultTitle;
        @Bind(R.id.comment_logistics_list)
        XRecyclerView commentLogisticsList;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
