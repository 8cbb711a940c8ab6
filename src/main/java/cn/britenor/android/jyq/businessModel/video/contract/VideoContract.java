/*
 * Declares a paired view and presenter interface for a video recording screen, with no behaviour
 * of its own; each side is implemented elsewhere. The view side takes screen states and progress
 * values, while the presenter side takes user commands such as recording, camera switching, delete
 * and merge.
 */
package cn.britenor.android.jyq.businessModel.video.contract;

import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

public interface VideoContract {

    /**
     * Typed on this contract's Presenter through BaseView, so a view implementation pairs with
     * this presenter interface.
     */
    interface View extends BaseView<Presenter> {

        void initCamera();

        void showBeforeRecord();

        void showRecording(float progress);

        void showRecorded();

        void showRecordTimeNotEnough();

        /**
         * Takes a flag rather than a progress value.
         */
        void videoRecorded9Second(boolean enough);

        void setRecordingProgress(float progress);

        void drawLineOnProgressBar(float progress);

        void switchSplashLight(boolean enable);

        void canClickDelete(boolean can);

        void canClickOk(boolean can);

        void resetProgressBar();
    }

    interface Presenter extends BasePresenter {

        void startRecord();

        void stopRecord();

        void switchCamera();

        void switchSplashLight(boolean enable);

        void recycler();

        void createPhotoCover();

        void videoDelete();

        void videoMerge();

        void mixSingleVideo();

        void mixMultiVideo();

        void releaseCamera();
    }
}
