/*
 * Pairs a View and a Presenter for an admin main screen. The Presenter receives list loads with
 * paging values, and moderation actions keyed by an item id and a type code. The View is called
 * back with loaded data and with the success or failure of each action. Both interfaces only
 * declare signatures, so the order of calls is decided by the classes that implement them.
 */
package cn.britenor.android.jyq.businessModel.admin.contract;

import android.widget.TextView;

import cn.britenor.android.jyq.businessModel.admin.object.AdminBase;
import cn.britenor.android.jyq.businessModel.admin.object.DataListObject;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public interface AdminMainFragmentV20Contract {

    /**
     * Callbacks the presenter drives. operationDataSuccessful and operationDataFailure take the
     * same int updateType, so a single int tells which action finished on either path.
     */
    interface View extends BaseView<Presenter>{

        void initView();

        void displayAdminDate(AdminBase adminBase, TextView tvUseVersion,TextView tvUserAllVersion);

        void showDataList(DataListObject data);

        void operationDataSuccessful(int updateType);

        void operationDataFailure(int updateType);

        void stareCommunitySuccessful();

        void cancelStareCommunitySuccessful();
    }

    interface Presenter extends BasePresenter{
        /**
         * The three list loaders share one shape: a refresh flag, a page number, a page size and
         * the refresh layout to act on.
         */
        void getDynamics(boolean isRefresh,int currentPage,int pageSize,MyWaveSwipeRefreshLayout mRefreshview);
        void getCommoditys(boolean isRefresh,int currentPage,int pageSize,MyWaveSwipeRefreshLayout mRefreshview);
        void getCommunitys(boolean isRefresh,int currentPage,int pageSize,MyWaveSwipeRefreshLayout mWaveSwipeRefreshLayout);

        void stareCommunity(int communityId);
        void stareCancelCommunity(int communityId);

        void passAdvertisingForCharacter(int userId);
        void notPassAdvertisingForCharacter(int userId);

        void read(int id,int typeCode);
        void recover(int id,int typeCode);
        void recommend(int id, int typeCode);
        void recommendCancel(int id, int typeCode);
        /**
         * The plain delete takes only the id and type code. deleteCommodity adds a reason, and the
         * four-argument delete adds both a community id and a reason.
         */
        void delete(int id, int typeCode);
        void deleteCommodity(int id, int typeCode,String reason);
        void delete(int id, int typeCode,int communityId,String reason);
    }
}
