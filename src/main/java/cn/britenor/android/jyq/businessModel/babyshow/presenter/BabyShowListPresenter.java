package cn.britenor.android.jyq.businessModel.babyshow.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.britenor.android.jyq.businessModel.babyshow.contract.BabyShowListContract;

/**
 * Presenter half of the baby-show list contract; the constructor registers itself with the view
 * through setPresenter so the view can reach it.
 */
public class BabyShowListPresenter implements BabyShowListContract.Presenter {

    private final BabyShowListContract.View view;
    private Context context;
    private Activity activity;

    public BabyShowListPresenter(Context context, @NonNull BabyShowListContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
        // The cast requires the given context to be an Activity; any other Context throws
        // ClassCastException here, after the view has already been handed this presenter.
        activity = (Activity) context;
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public void loadList(boolean refresh, int page, int pageSize, int showType) {

    }
}
