/*
 * Presenter for a user's home page that turns view actions into server requests and dialogs, then
 * pushes the results back into the view. Each request is built with a UiResponseListener bound to
 * the same context, and the work happens in its onResponseSuccess callback after the superclass
 * handling has run. The context is also held as a BaseActivity and serves for confirm dialogs,
 * progress indicators and launching the IM screen. Photo handling depends on a PhotoPickup the
 * caller owns: it supplies the cover image to save and runs the upload to OSS before the cover
 * update request is sent.
 */
package cn.britenor.android.jyq.businessModel.character.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputFilter;
import android.widget.EditText;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterIntroduceActivity;
import cn.britenor.android.jyq.businessModel.character.activity.RealNameCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.api.CertificationRequest;
import cn.britenor.android.jyq.businessModel.character.api.CharacterHomePageRequest;
import cn.britenor.android.jyq.businessModel.character.api.RealizeRequest;
import cn.britenor.android.jyq.businessModel.character.api.UserDynamicListRequest;
import cn.britenor.android.jyq.businessModel.character.api.UserUpdateRequest;
import cn.britenor.android.jyq.businessModel.character.certification.CertificationUtils;
import cn.britenor.android.jyq.businessModel.character.contract.CharacterHomePageContract;
import cn.britenor.android.jyq.businessModel.character.object.CharacterHomePageObject;
import cn.britenor.android.jyq.businessModel.character.object.MyCertifiction;
import cn.britenor.android.jyq.businessModel.character.object.Realize;
import cn.britenor.android.jyq.businessModel.character.object.ViewPermissionEnum;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityAdvancedSettingActivity;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.businessModel.mys.request.UpdateCoverRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.BitmapUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CharacterHomePagePresenter implements CharacterHomePageContract.Presenter {
    /**
     * Final and registered with the view in the constructor, so the view and presenter refer to
     * each other for the presenter's lifetime.
     */
    private final CharacterHomePageContract.View view;
    private Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Same object as context, cast once so activity-only helpers such as showConfirmDialog and
     * dismissProgress can be called without casting each time.
     */
    private BaseActivity activity;

    public CharacterHomePagePresenter(Context context, @NonNull CharacterHomePageContract.View view,SwipeRefreshLayout swipeRefreshLayout) {
        this.context = context;
        // Precondition: the context passed in must be a BaseActivity, otherwise this cast throws
        // ClassCastException during construction.
        activity = (BaseActivity) context;
        this.view = view;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // Hands this presenter to the view so the view can call back into it; done last, once
        // every field is assigned.
        this.view.setPresenter(this);
    }

    @Override
    public boolean start() {
        // Nothing is loaded here; the view has to call getCharacterData and getDynamicList itself.
        return false;
    }


    @Override
    public void getCharacterData(final int userId) {
        // The listener is given the swipe refresh layout, so this load is tied to the
        // pull-to-refresh indicator, unlike the other requests here.
        CharacterHomePageRequest request = CharacterHomePageRequest.requestHomePage(userId, new UiResponseListener<CharacterHomePageObject>(context, swipeRefreshLayout, true){
            @Override
            public void onResponseSuccess(CharacterHomePageObject resultObject, String message, Object tag, boolean isCache) {
                // The superclass call always runs first, even when the result is null, so the
                // listener's shared handling is never skipped.
                super.onResponseSuccess(resultObject, message, tag, isCache);
                if (resultObject == null) {
                    return;
                }

                if (view != null){
                    // The whole object is stored on the view before any section is drawn, so later
                    // actions such as goToCertification can read it from the view.
                    view.setCharacterHomePageObject(resultObject);
                    view.showUserInfo(resultObject.getUserInfo());
                    view.showAboutMe(resultObject.getAboutMePicList(),resultObject.getAboutMe());
                    view.showCommunityList(resultObject.getCommunityList());
                    view.showMainPhoto(resultObject.getHomepageCover());
                    view.showPersonageList(resultObject.getPersonageList());
                    // The main layout is revealed only after every section has been filled, and
                    // only on a non-null result.
                    view.showMainLayout();
                }
            }
        });
        request.sendRequest();
    }

    @Override
    public void getDynamicList(int currentPage, int pageSize){
        UserDynamicListRequest request = UserDynamicListRequest.fetchUserDynamicList(currentPage, pageSize, new UiResponseListener<DynamicList>(context, false){
            @Override
            public void onResponseSuccess(DynamicList resultObject, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(resultObject, message, tag, isCache);
                if (view != null){
                    // Permission is checked before emptiness, so a viewer who cannot read the list
                    // always gets the -3 placeholder, even when the server returned items or
                    // nothing at all.
                    if (!view.canReadInfo()){
                        Dynamic dynamic1 = new Dynamic();
                        // The server data is swapped for a one-item list holding a local entry
                        // with show type -3, so the view's list code gets a normal page and can
                        // render that entry in its own way.
                        dynamic1.setLocalShowType(-3);
                        List<Dynamic> dynamics = new ArrayList<>(1);
                        dynamics.add(dynamic1);
                        // Page fields are all set to 1 so the one-item page looks complete; with
                        // total and current page equal, the view has no further page to ask for.
                        resultObject = new DynamicList();
                        resultObject.setData(dynamics);
                        resultObject.setTotalNum(1);
                        resultObject.setCurrentPage(1);
                        resultObject.setPageSize(1);
                        resultObject.setTotalPage(1);
                        view.showDynamicList(resultObject);
                        return;
                    }

                    // A null result or a total of zero gives a placeholder with show type -2
                    // instead, built the same way as the one above.
                    if (resultObject == null || resultObject.getTotalNum() == 0){
                        Dynamic dynamic1 = new Dynamic();
                        dynamic1.setLocalShowType(-2);
                        List<Dynamic> dynamics = new ArrayList<>(1);
                        dynamics.add(dynamic1);
                        resultObject = new DynamicList();
                        resultObject.setData(dynamics);
                        resultObject.setTotalNum(1);
                        resultObject.setCurrentPage(1);
                        resultObject.setPageSize(1);
                        resultObject.setTotalPage(1);
                        view.showDynamicList(resultObject);
                        return;
                    }

                    view.showDynamicList(resultObject);
                }
            }
        });
        request.sendRequest();
    }

    @Override
    public void goToCertification(final CharacterHomePageObject object) {
        CertificationRequest request = CertificationRequest.requestCertification(new UiResponseListener<MyCertifiction>(context, true){
            @Override
            public void onResponseSuccess(MyCertifiction myCertifiction, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(myCertifiction, message, tag, isCache);
                // With no home page object the forbidden type falls back to 0; otherwise the value
                // from the last loaded home page is passed on with the certification state
                // returned by the server.
                int forbiddenType = object == null ? 0 : object.getForbiddenType();
                CertificationUtils.navigateByCertification(context, forbiddenType, myCertifiction);
            }
        });
        request.sendRequest();
    }

    @Override
    public void sendAcquaintanceRequest(final int userId) {

        RealizeRequest request = RealizeRequest.requestRealize(userId, new UiResponseListener<Realize>(context, true){
            @Override
            public void onResponseSuccess(Realize realize, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(realize, message, tag, isCache);
                // A null result ends here silently, after the superclass has handled the response.
                if (realize == null) {
                    return;
                }

                // The server's forbidden type picks one of four outcomes: no limit opens the
                // remark dialog, the two certification types offer a route to the matching screen,
                // and any other value only shows the description.
                int forbiddenType = realize.getForbiddenType();
                if (forbiddenType == ViewPermissionEnum.TYPE_NO_LIMIT.getIndex()){
                    showAcquaintanceDialog(userId);
                }else if (forbiddenType == ViewPermissionEnum.TYPE_NEED_REALNAME_CERTIFICATION.getIndex()){
                    activity.showConfirmDialog(context, realize.getForbiddenDesc(), "", context.getString(R.string.cancel), context.getString(R.string.goto_realname_certification), new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            // Each button closes the confirm dialog before acting, so no dialog is
                            // left behind when the next screen opens.
                            activity.dismissConfirmDialog();
                            RealNameCertificationActivity.openActivity(context);
                        }

                        @Override
                        public void cancel() {
                            activity.dismissConfirmDialog();
                        }
                    });
                }else if (forbiddenType == ViewPermissionEnum.TYPE_NEED_PERSONALITY_CERTIFICATION.getIndex()){
                    activity.showConfirmDialog(context, realize.getForbiddenDesc(), "", context.getString(R.string.cancel), context.getString(R.string.goto_personal_certification), new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            activity.dismissConfirmDialog();
                            CharacterIntroduceActivity.openActivity(activity);
                        }

                        @Override
                        public void cancel() {
                            activity.dismissConfirmDialog();
                        }
                    });
                }else {
                    // Here the description goes in the second text slot and the cancel label is
                    // empty, so the user only gets an acknowledge button; both callbacks simply
                    // close the dialog.
                    activity.showConfirmDialog(context, "", realize.getForbiddenDesc(), "", context.getString(R.string.btn_text_know), new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            activity.dismissConfirmDialog();
                        }

                        @Override
                        public void cancel() {
                            activity.dismissConfirmDialog();
                        }
                    });
                }
            }
        });
        request.sendRequest();
    }

    @Override
    public void showAcquaintanceDialog(final int userId) {
        // The padding is set in dp and converted to pixels for the device, so the field's inset
        // looks the same across screen densities.
        int padding = DisplayUtil.dip2px(context, 15);
        final EditText input = new EditText(context);
        // The remark is capped at 30 characters by the input filter itself, so longer text can
        // never reach the request.
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        input.setFilters(filters);
        // With the default background removed, the field shows as plain text inside the dialog
        // rather than as an underlined box.
        input.setBackground(null);
        input.requestFocus();
        input.setTextColor(context.getResources().getColor(R.color.color_242424));
        input.setPadding(padding, 0, padding, 0);

        new MaterialDialog.Builder(context)
                .title(context.getString(R.string.send_acquaintance_title))
                .backgroundColor(context.getResources().getColor(R.color.color_ffffff))
                .titleColor(context.getResources().getColor(R.color.color_1))
                .positiveColor(context.getResources().getColor(R.color.color_1))
                .negativeColor(context.getResources().getColor(R.color.color_1))
                .widgetColor(context.getResources().getColor(R.color.color_ffffff))
                .customView(input, false)
                .positiveText(R.string.finish)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The text is read when the positive button is clicked, so it is whatever
                        // the user typed last, and an empty string is sent as is.
                        UserUpdateRequest request = UserUpdateRequest.updateRemark(userId, input.getText().toString(), new UiResponseListener<NoDataResponse>(context, true){
                            @Override
                            public void onResponseSuccess(NoDataResponse noDataResponse, String message, Object tag, boolean isCache) {
                                super.onResponseSuccess(noDataResponse, message, tag, isCache);
                                ToastUtils.showShort(message);
                                // On success the whole home page is reloaded, so the new remark
                                // shows through the normal getCharacterData path.
                                getCharacterData(userId);
                            }
                        });
                        request.sendRequest();
                    }
                })
                .build().show();
    }

    @Override
    public void IMChat(UserInfoSimple info) {
        activity.launchIM(info);
    }

    @Override
    public void showMoreMenu(final int userId) {
        // With no cached user the id becomes 0, so the page counts as the viewer's own only when
        // userId is also 0.
        User user = UserPreference.getCachedUser();
        int cacheUserId = user == null ? 0 : user.getId();
        final List<String> menuItems = new ArrayList<>();
        // Share is always first; the second entry is privacy settings on the viewer's own page and
        // report on anyone else's.
        menuItems.add(context.getString(R.string.share_text));
        if (cacheUserId == userId){
            menuItems.add(context.getString(R.string.menu_privacy_setting));
        }else {
            menuItems.add(context.getString(R.string.menu_report_user));
        }
        if (menuItems.size() > 0) {
            DialogUtil.showSingleChoiceDialog(context, null, menuItems.toArray(new String[menuItems.size()]), new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int position) {
                    // Clicks are matched by label, not by index, because the second position holds
                    // a different item depending on whose page it is.
                    String clickItem = menuItems.get(position);
                    if (clickItem.equals(context.getString(R.string.share_text))) {
                        if (view != null) {
                            view.showShareDialog();
                        }
                    }else if (clickItem.equals(context.getString(R.string.menu_privacy_setting))){
                        // The fixed arguments 12 and 0 are passed to the settings screen as given
                        // here.
                        CommunityAdvancedSettingActivity.openActivity(context, 12, 0);
                    }else if (clickItem.equals(context.getString(R.string.menu_report_user))){
                        // The reported user's id goes to the report screen together with the fixed
                        // value 5.
                        context.startActivity(ReportActivity.openReportActivity(context, userId, 5));
                    }
                }
            });
        }
    }

    @Override
    public void showCoverMenu(final PhotoPickup photoPickup, final int userId) {
        final List<String> menuItems = new ArrayList<>();
        User user = UserPreference.getCachedUser();
        int cacheUserId = user == null ? 0 : user.getId();
        // Only the page owner gets the set-cover entry; everyone gets save, so save is first for
        // other users and second for the owner.
        if (cacheUserId == userId) {
            menuItems.add(context.getString(R.string.setting_cover));
        }
        menuItems.add(context.getString(R.string.save_photo));
        DialogUtil.showSingleChoiceDialog(context, null, menuItems.toArray(new String[menuItems.size()]), new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                String clickItem = menuItems.get(position);
                if (clickItem.equals(context.getString(R.string.setting_cover))) {
                    // Choosing a new cover only opens the camera; the upload itself happens later
                    // in uploadCover, once the picker holds the new photo.
                    photoPickup.showCamera();
                } else if (clickItem.equals(context.getString(R.string.save_photo))) {
                    List<Photo> photoList = photoPickup.getPhotoList();
                    // With no photo in the picker the failure toast is shown and nothing is
                    // downloaded.
                    if (photoList == null || photoList.size() == 0) {
                        ToastUtils.showShort("图片保存失败");
                    } else {
                        // Only the first photo in the picker's list is treated as the cover to
                        // save.
                        Photo photo = photoList.get(0);
                        savePhoto(photo);
                    }
                }
            }
        });
    }

    @Override
    public void uploadCover(PhotoPickup photoPickup) {
        // Returns at once when the picker holds no photos, so no progress dialog is shown and no
        // upload callback is installed.
        if (photoPickup.getPhotoList() == null || photoPickup.getPhotoList().size() <= 0) {
            return;
        }
        photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {

            @Override
            public void before() {
               // The progress dialog cannot be cancelled and is closed in both uploadSuccessful
               // and uploadFailure, so it has to close on either outcome.
               activity.showUncancelableProgress(context.getString(R.string.please_wait));
            }

            @Override
            public void uploadSuccessful(List<JsonObject> pictureList) {
                activity.dismissProgress();
                // When the picture list is null only the progress dialog is closed and no cover
                // request is sent.
                if (pictureList != null) {
                    // The uploaded picture descriptors are sent as the list's string form, each
                    // JsonObject written as JSON inside square brackets, together with the fixed
                    // value 2.
                    UpdateCoverRequest request = UpdateCoverRequest.updateCover(pictureList.toString(), 2, new UiResponseListener<NoDataResponse>(context, true) {
                        @Override
                        public void onResponseSuccess(NoDataResponse noDataResponse, String message, Object tag, boolean isCache) {
                            super.onResponseSuccess(noDataResponse, message, tag, isCache);
                            ToastUtils.showShort(message);
                        }
                    });
                    request.sendRequest();
                }
            }

            @Override
            public void uploadFailure() {
                activity.dismissProgress();
            }
        });
    }

    @Override
    public void showSavePhotoMenu(final Photo photo) {
        final List<String> menuItems = new ArrayList<>();
        menuItems.add(context.getString(R.string.save_photo));
        // Built as a one-item menu through the same single-choice dialog as the other menus, so
        // long-press saving looks the same as the cover menu.
        DialogUtil.showSingleChoiceDialog(context, null, menuItems.toArray(new String[menuItems.size()]), new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                String clickItem = menuItems.get(position);
                if (clickItem.equals(context.getString(R.string.save_photo))) {
                    savePhoto(photo);
                }
            }
        });
    }

    @Override
    public void savePhoto(Photo photo) {
        // A null photo gives the failure toast straight away, without showing a progress dialog or
        // starting Glide.
        if (photo == null) {
            ToastUtils.showShort("图片保存失败");
        } else {
            // The progress dialog opens before the load starts; each success and failure branch
            // below closes it, so it is closed on every outcome.
            activity.showUncancelableProgress(context.getString(R.string.please_wait));
            // Loads the image as a Bitmap with the SOURCE disk cache strategy, which caches the
            // original downloaded data rather than a resized copy.
            Glide.with(context).load(photo.getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (bitmap != null) {
                        // insertImage returns a path on success or null on failure, and that path
                        // is what separates the success toast from the failure toast.
                        String path = BitmapUtils.insertImage(bitmap, "", "");
                        if (path != null) {
                            activity.dismissProgress();
                            ToastUtils.showShort("图片保存成功到Pictures目录");
                        } else {
                            activity.dismissProgress();
                            ToastUtils.showShort("图片保存失败");
                        }
                    } else {
                        activity.dismissProgress();
                        ToastUtils.showShort("图片保存失败");
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // A failed load closes the progress dialog and shows the same failure toast as
                    // the other failure branches.
                    super.onLoadFailed(e, errorDrawable);
                    activity.dismissProgress();
                    ToastUtils.showShort("图片保存失败");
                }
            });
        }
    }
}
