/*
 * Declares the view–presenter contract for the article details screen. The View renders the
 * article, its main photo, the comment list, share and more menus and the collapsed top bar, and
 * receives success callbacks for like, reward, comment, favourite, delete and admin actions. The
 * Presenter loads details and comment pages, extracts photos from and rewrites the article HTML,
 * and starts those user and admin actions on a Dynamicdetails or an id.
 */
package cn.britenor.android.jyq.businessModel.moment.contract;

import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

import java.util.List;

public interface ArticleDetailsContract {
    /**
     * Implemented by the screen; BaseView is parameterised with this contract's Presenter.
     */
    interface View extends BaseView<Presenter> {
        void initWebView();

        void initView();

        void showArticle(Dynamicdetails data);

        void showCommentList(CommentList list);

        void showShareDialog();

        void showTopBarCollapsed(boolean isShow);

        void likeSuccessful(int state);

        void rewardSuccessful();

        void showMainPhoto(Photo photo);

        void addCommentSuccessful(Comment comment);

        void closeActivity();

        void showArticleQuote();

        void favSuccessful();

        void deleteSuccessful();

        void initMoreMenu();

        void adminOperationSuccessful(int flag);
    }

    interface Presenter extends BasePresenter {
        void getArticleDetails(int id, int type);

        String replaceClassTag(String htmlStr);

        /**
         * Overload that adds an operationType argument to the shorter getCommentList form declared
         * below.
         */
        void getCommentList(int mainId, boolean isArticle, int operationType, int pageType, int page);

        /**
         * Receives both the details and a photo list, presumably the one gathered from the HTML.
         */
        void addClickFunctionInHtml(Dynamicdetails data, List<Photo> photos);

        void addComment(Dynamicdetails details, String comment);

        List<String> getPhotosByHtml(String html);

        void getCommentList(int id, boolean isArticle, int pageType, int page);

        void fav(Dynamicdetails data);

        void delete(int id);

        void like(Dynamicdetails data);

        void reward(Dynamicdetails data);

        /**
         * The admin operations take only an id, while the user actions take the whole
         * Dynamicdetails.
         */
        void recommendForAdmin(int id);

        void recommendCancelForAdmin(int id);

        void deleteForAdmin(int id);

        void readForAdmin(int id);

        void recoverForAdmin(int id);
    }
}
