/*
 * Declares the view and presenter contract for a character's home page. The presenter loads the
 * profile by user id, pages the dynamics list, and handles certification, acquaintance requests,
 * IM chat, the cover image and saving photos. The view builds the page from the loaded parts (user
 * info, character list, main photo, about-me, communities, dynamics) and reports whether it may be
 * read or edited.
 */
package cn.britenor.android.jyq.businessModel.character.contract;

import cn.britenor.android.jyq.businessModel.character.object.CharacterHomePageObject;
import cn.britenor.android.jyq.businessModel.community.object.CommunitySimple;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import java.util.List;

public interface CharacterHomePageContract {

    interface Presenter extends BasePresenter {

        /**
         * Loads the home page data for the given user id.
         */
        void getCharacterData(int userId);

        /**
         * Takes a page index and an id, so later pages of dynamics can be fetched one at a time
         * for the same user.
         */
        void getDynamicList(int pageIndex, int id);

        void goToCertification(CharacterHomePageObject characterHomePageObject);// 去认证

        void showAcquaintanceDialog(int userId);

        void showMoreMenu(int userId);

        /**
         * The PhotoPickup passed in is the one uploadCover later receives.
         */
        void showCoverMenu(PhotoPickup coverPickup, int position);//封面

        void savePhoto(Photo photo);//保存图片

        void uploadCover(PhotoPickup coverPickup);

        /**
         * Receives the UserInfoSimple of the user to chat with.
         */
        void IMChat(UserInfoSimple userInfoSimple);

        void sendAcquaintanceRequest(int userId);

        void showSavePhotoMenu(Photo photo);
    }

    /**
     * 视图操作
     */
    interface View extends BaseView<Presenter> {
        void initView();

        /**
         * Returns whether the page's information may be shown.
         */
        boolean canReadInfo();

        void certificationButtonVisibility(int visible);

        void bottomButtonSetting();

        void showMainLayout();

        void setCharacterHomePageObject(CharacterHomePageObject characterHomePageObject);

        void addHeader();

        void showUserInfo(UserInfoSimple userInfoSimple);

        /**
         * The fully qualified name is needed because a bare Character would resolve to
         * java.lang.Character, not the app's Character class.
         */
        void showPersonageList(List<cn.britenor.android.jyq.businessModel.character.object.Character> personageList);

        void showMainPhoto(Photo mainPhoto);

        void showAboutMe(List<Photo> photos, String introduction);

        void showCommunityList(List<CommunitySimple> communityList);

        void showDynamicList(DynamicList dynamicList);

        void showShareDialog();

        void closeActivity();

        boolean isEditable();//是否可编辑
    }


}
