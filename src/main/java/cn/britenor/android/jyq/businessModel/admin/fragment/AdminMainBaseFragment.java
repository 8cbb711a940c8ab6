/*
 * Gives the admin list fragments a shared base that creates an AdminMainPresenter for itself and
 * fills their date header rows. The context saved in onAttach is the one the presenter and
 * displayAdminDate use, so it relies on onAttach running before onCreate. Most contract callbacks
 * are left empty for subclasses to override, while displayNoData and initView must be supplied by
 * each subclass.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.contract.AdminMainFragmentV20Contract;
import cn.britenor.android.jyq.businessModel.admin.object.AdminBase;
import cn.britenor.android.jyq.businessModel.admin.object.DataListObject;
import cn.britenor.android.jyq.businessModel.admin.presenter.AdminMainPresenter;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.utils.DateUtil;

public abstract class AdminMainBaseFragment extends BaseFragment implements AdminMainFragmentV20Contract.View {


    protected AdminMainFragmentV20Contract.Presenter presenter;

    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created here, so subclasses can use it from onCreateView onward;
        // setPresenter may replace it later.
        presenter = new AdminMainPresenter(context, this);
    }

    @Override
    public void setPresenter(AdminMainFragmentV20Contract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataList(DataListObject object) {

    }

    @Override
    public void operationDataSuccessful(int state) {

    }

    @Override
    public void operationDataFailure(int state) {

    }

    @Override
    public void displayAdminDate(AdminBase adminBase,TextView tvDate,TextView tvDealCount) {
        // Nothing is written unless the item has a positive create time and its date flag is 1;
        // otherwise both views keep their previous text.
        if (adminBase != null){
            if (adminBase.getCreateTime() > 0 && adminBase.getIsDate()== 1){
                tvDate.setText(DateUtil.getDataToYYYY_MM_dd(adminBase.getCreateTime()));
                // Both counts are turned into strings and inserted into the admin_deal_count
                // resource text, dealCount first and totalCount second.
                tvDealCount.setText(context.getString(R.string.admin_deal_count,adminBase.getDealCount()+"",adminBase.getTotalCount()+""));
            }
        }
    }

    @Override
    public abstract void displayNoData(boolean isNoData);

    @Override
    public abstract void initView();

    @Override
    public void stareCommunitySuccessful() {

    }

    @Override
    public void cancelStareCommunitySuccessful() {

    }
}
