/*
 * Presenter for a fee-setting screen that only binds itself to its view and always reports itself
 * started. Choosing a date and finishing the settings do nothing here.
 */
package cn.britenor.android.jyq.businessModel.community.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.britenor.android.jyq.businessModel.community.contract.FeeSettingContract;

public class FeeSettingPresenter implements FeeSettingContract.Presenter {
    private Context context;
    private final FeeSettingContract.View view;

    public FeeSettingPresenter(Context context, @NonNull FeeSettingContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public void selectDate() {
    }

    @Override
    public void finishSetting() {
    }
}
