/*
 * Drives the community search screen by turning each contract call into a server request and
 * feeding the reply back into the view. Every request passes 6 as its first argument. The view is
 * bound once in the constructor. Each later update reaches it from inside the UiResponseListener
 * subclass created for that request, after the base onResponseSuccess has run.
 */
package cn.britenor.android.jyq.businessModel.community.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.contract.SearchCommunityContract;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.businessModel.search.object.SearchTagObject;
import cn.britenor.android.jyq.businessModel.search.request.SearchListRequest;
import cn.britenor.android.jyq.businessModel.search.request.SearchOperationRequest;
import cn.britenor.android.jyq.businessModel.search.request.SearchTagRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class SearchCommunityPresenter implements SearchCommunityContract.Presenter {
    private Context context;
    private final SearchCommunityContract.View view;

    /**
     * Registers this presenter with the view right away, so the view can call back into it as soon
     * as construction ends.
     */
    public SearchCommunityPresenter(Context context, SearchCommunityContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public boolean start() {
        // Does no work; history loading and searching happen only when the view calls those
        // methods.
        return true;
    }

    @Override
    public void loadSearchHistory() {
        // The false flag fills the same slot that searchCommunity fills with its isLoading
        // argument.
        SearchTagRequest.searchTags(6, new UiResponseListener<SearchTagObject>(context, false) {

            @Override
            public void onResponseSuccess(SearchTagObject data, String msg, Object other, boolean isCache) {
                super.onResponseSuccess(data, msg, other, isCache);
                // A null body hides the whole tag area. Otherwise history and hot keywords are
                // checked independently, so an empty history list still lets hot keywords show,
                // and the reverse.
                if (data == null) {
                    view.hiddenSearchTagLayout();
                } else {
                    //历史记录
                    if (ObjectUtil.isEmptyList(data.getMyKeywordList())) {
                        view.hiddenSearchHistory();
                    } else {
                        view.listSearchRecord(data.getMyKeywordList());
                    }
                    //热门搜索
                    if (ObjectUtil.isEmptyList(data.getHotKeywordList())) {
                        view.hiddenSearchHot();
                    } else {
                        view.listSearchHot(data.getHotKeywordList());
                    }
                }
            }

        }).sendRequest();
    }

    @Override
    public void deleteSearchHistory() {
        // The delete request is sent only from the positive button's callback; choosing the
        // negative button sends nothing.
        new MaterialDialog.Builder(context).content("确认删除全部历史记录").positiveText("确认").positiveColor(context.getResources().getColor(R.color
                .shop_seller_primary_color)).negativeText("取消").onPositive(
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        SearchOperationRequest.send(6, new
                                UiResponseListener<NoDataResponse>(context, false) {
                            @Override
                            public void onResponseSuccess(NoDataResponse data, String msg, Object other, boolean isCache) {
                                super.onResponseSuccess(data, msg, other, isCache);
                                // Shows the server's message text, then hides the tag layout
                                // without reloading any keywords.
                                ToastUtils.showShort(msg);
                                view.hiddenSearchTagLayout();
                            }
                        }).sendRequest();
                    }
                }).show();
    }

    @Override
    public void searchCommunity(String keyword, int currentPage, int pageSize, boolean isLoading) {
        SearchListRequest.searchBySType(6, keyword, currentPage, pageSize, new
                UiResponseListener<SearchListObject>(context, isLoading) {
            @Override
            public void onResponseSuccess(SearchListObject data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                // displayNoData is not declared in SearchCommunityContract.View, so it comes from
                // BaseView. A non-null result is passed on whole, and paging is left to the view.
                if (data == null) { //即无数据
                    view.displayNoData(true);
                } else { //有数据
                    view.listSearchResult(data);
                }
            }
        }).sendRequest();
    }
}
