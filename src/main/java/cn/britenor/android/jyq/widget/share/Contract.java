/*
 * Declares the sharing view and presenter pair: the presenter offers one action per share target,
 * copying the link, scoring a finished share, taking share data and SDK setup, while the view only
 * receives success or failure callbacks.
 */
package cn.britenor.android.jyq.widget.share;

import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.im.object.ShareIMDataObject;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

public interface Contract {
    interface View extends BaseView<Presenter> {
        void shareSuccessful();

        void shareFailure();
    }

    interface Presenter extends BasePresenter {
        void shareByWechat();

        void shareByMoment();

        void shareByWeibo();

        void shareByQZone();

        void shareByQQ();

        void shareByLecang();

        void copyShareURL();

        void addScoreAfterShare();

        void setShareData(ShareData shareData);

        void setShareIMData(ShareIMDataObject shareIMDataObject);

        void initSdk();
    }
}
