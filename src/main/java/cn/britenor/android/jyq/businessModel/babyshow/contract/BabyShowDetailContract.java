/*
 * Declares the contract between a baby-show detail screen and its presenter. The View side takes
 * finished data to display (detail, vote, photos, tags, comments) and result notices such as
 * priseSuccessful, commentSent and commentDeleted. The Presenter side takes the user's loads and
 * actions. View is typed on Presenter through BaseView, so each view is bound to a presenter of
 * this contract.
 */
package cn.britenor.android.jyq.businessModel.babyshow.contract;

import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.vote.object.VoteDetail;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

import java.util.List;

public interface BabyShowDetailContract {

    /**
     * Apart from the display calls, several methods here are outcome notices (priseSuccessful,
     * unPriseSuccessful, commentSent, commentDeleted, closeActivity) that let the screen react
     * after an action finishes.
     */
    interface View extends BaseView<Presenter> {

        void showBabyDetail(Dynamicdetails babyShow);
        void showVote(VoteDetail voteDetail);
        void showPhotoList(List<Photo> photoList);
        void showUserInfo(UserInfoSimple userInfoSimple);
        void showTitle(String title);
        void showTitleAndContent(Dynamicdetails babyShow);
        void showContent(String content);
        void showCameFrom(String cameFrom);
        void showTagList(List<Tag> tagList);
        void changeFriendIcon(int state);
        void displayIMButtonOrNot(int visible);
        void priseSuccessful();
        void unPriseSuccessful();
        void showCommentList(int page, CommentList commentList);
        void closeActivity();
        void showLoading();
        void showShareDialog();
        void commentSent(Comment comment,String content);
        void showedOwner(boolean isOwner);
        /**
         * Receives the same replyId that the presenter's deleteLevel2Comment is given, so the view
         * can find the removed reply.
         */
        void commentDeleted(int replyId, String message);
    }

    interface Presenter extends BasePresenter {
        void loadBabyDetail();
        /**
         * The shorter overloads below leave out parentId, or both parentId and order, so an
         * implementation has to supply its own values for those.
         */
        void loadBabyComment(boolean refresh, int parentId, int level, int page,int order);
        void loadBabyComment(boolean refresh, int level, int page);
        void loadBabyComment(boolean refresh, int level, int page,int order);
        void operationPrise(Dynamicdetails moment);
        void operationFriend(Dynamicdetails  moment,int friendState);
        /**
         * Unlike the other methods declared here, this one returns a value: an operation type
         * derived from the given friend state.
         */
        int getOperationFriendType(int state);
        void shareBaby();
        void launchIM(Dynamicdetails moment);
        void justShowOwner();
        void deleteBaby();
        void editBaby();
        void opreationMoreMenu(Dynamicdetails moment);
        void sendComment(Comment comment,String content);
        /**
         * Takes both the comment id and the replyId; the replyId is what View.commentDeleted later
         * receives.
         */
        void deleteLevel2Comment(int id, int moreCommentType, int replyId);
        void addVote(Dynamicdetails baby, String who);
        void operationCommentDropdownListMenu(Dynamicdetails moment, Comment comment, int CommentOrReplyId);
    }

}
