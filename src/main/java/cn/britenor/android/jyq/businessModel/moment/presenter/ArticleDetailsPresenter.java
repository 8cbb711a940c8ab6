/*
 * Drives an article detail screen: it loads the article and its comments, rewrites the article's
 * HTML so its images open a photo viewer, and sends comment, collect, like, reward, delete and
 * admin moderation actions. Each network call is built by a request helper and sent with a
 * UiResponseListener subclass. Its onResponseSuccess calls super first, then forwards the result
 * to the view, checking the view for null each time. The view and presenter are wired to each
 * other in the constructor. Image handling runs in a fixed order: getPhotosByHtml extracts image
 * URLs, attachPhotos wraps them as Photo objects, and addClickFunctionInHtml strips class
 * attributes and injects click handlers before the article reaches the view.
 */
package cn.britenor.android.jyq.businessModel.moment.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.request.ReportContentRequest;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.request.CommentListRequest;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.activity.RewardTappedActivity;
import cn.britenor.android.jyq.businessModel.moment.contract.ArticleDetailsContract;
import cn.britenor.android.jyq.businessModel.moment.event.MomentStateHolder;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicActionRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicIdRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicTypeRequest;
import cn.britenor.android.jyq.businessModel.moment.request.GetDynamicDetailsRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleDetailsPresenter implements ArticleDetailsContract.Presenter {

    /**
     * Receives every result; each callback checks it for null before use.
     */
    private ArticleDetailsContract.View view;
    /**
     * Used to build the response listeners and the delete confirmation dialog, and to launch the
     * reward screen.
     */
    private Context context;
    /**
     * Handed only to the article and comment-list listeners; the action requests are built without
     * it.
     */
    private SwipeRefreshLayout refreshLayout;

    /**
     * Registers itself on the view, so the view can call back into this presenter as soon as
     * construction ends.
     */
    public ArticleDetailsPresenter(Context context, ArticleDetailsContract.View view, SwipeRefreshLayout refreshLayout) {
        this.context = context;
        this.view = view;
        this.refreshLayout = refreshLayout;
        view.setPresenter(this);
    }

    @Override
    public boolean start() {
        // Does no work on start and always returns false.
        return false;
    }

    /**
     * Replaces the article's photo list with one Photo per image URL found in its web content,
     * each marked as coming from article details. It then rewrites the HTML so that tapping image
     * i opens index i of that list. Any exception is swallowed, and the article keeps whatever was
     * set before the failing step.
     */
    private void attachPhotos(Dynamicdetails dynamicdetails){
        try {
            List<String > photoList = getPhotosByHtml(dynamicdetails.getWebContent());
            // getPhotosByHtml returns null for empty HTML, so an article without content keeps its
            // photo list and HTML untouched.
            if(photoList != null){
                List<Photo> photos = new ArrayList<>(photoList.size());
                for (String url:photoList) {
                    Photo photo = new Photo();
                    photo.setFormArticleDetails(true);
                    photo.setUrl(url);
                    photos.add(photo);
                }
                dynamicdetails.setArticlePhotoList(photos);
                // The injected onclick indexes follow the order of this list, which is the order
                // the images appear in the HTML.
                addClickFunctionInHtml(dynamicdetails,dynamicdetails.getArticlePhotoList());
            }
        }catch (Exception e){

        }
    }

    @Override
    public void getArticleDetails(int dynamicId, int networkStatus) {
        UiResponseListener<Dynamicdetails> responseListener = new UiResponseListener<Dynamicdetails>(context,refreshLayout,false) {
            @Override
            public void onResponseSuccess(Dynamicdetails data, String message, Object extra, boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);
                // The HTML is rewritten before showArticle, so the view gets content with click
                // handlers already injected whenever extraction succeeded.
                if(data != null){
                    attachPhotos(data);
                    if (view != null){
                        view.showArticle(data);
                    }
                }
            }
        };
        GetDynamicDetailsRequest.getDynamicDetails(true,dynamicId,networkStatus,responseListener).sendRequest();
    }

    @Override
    public void getCommentList(int id, boolean showLoadingDialog, int page, int pageSize) {
        // Convenience overload that fixes the last argument to 20 and otherwise forwards
        // unchanged.
        getCommentList(id,showLoadingDialog,page,pageSize,20);
    }

    @Override
    public void getCommentList(int id, boolean showLoadingDialog, int page, int pageSize, int networkStatus) {
        // Passes the fixed value 8 alongside the id; the same 8 is the fallback comment type in
        // addComment. The result goes to showCommentList without a null check.
        CommentListRequest.getCommentPageFull(showLoadingDialog,id, 8, page, pageSize,networkStatus,new UiResponseListener<CommentList>(context,refreshLayout,false){
            @Override
            public void onResponseSuccess(CommentList data, String message, Object extra, boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);
                if(view != null){
                    view.showCommentList(data);
                }
            }
        }).sendRequest();
    }

    @Override
    public void addComment(Dynamicdetails dynamicdetails, final String content) {
        Comment comment = new Comment();
        comment.setTargetId(dynamicdetails == null ? 0 : dynamicdetails.getId());
        comment.setCid(dynamicdetails == null ? 0 : dynamicdetails.getCid());
        comment.setType(dynamicdetails == null ? 8 : dynamicdetails.getStType());
        comment.setContents(content);
        AddCommentRequest.send(comment,"", new UiResponseListener<Comment>(context,true) {
            @Override
            public void onResponseSuccess(Comment data, String message, Object extra, boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);
                // Before reaching the view, the server's comment gets the id, nickname, head and
                // sex of the cached user. If no user is cached, it goes to the view without that
                // info.
                User user = UserPreference.getCachedUser();
                if (user != null){
                    UserInfoSimple userInfoSimple = new UserInfoSimple();
                    userInfoSimple.setId(user.getId());
                    userInfoSimple.setNickname(user.getNickname());
                    userInfoSimple.setHead(user.getHead());
                    userInfoSimple.setSex(user.getSex());
                    data.setUserInfo(userInfoSimple);
                }
                ToastUtils.showShort(message);
                if(view != null){
                    view.addCommentSuccessful(data);
                }
            }
        }).sendRequest();
    }
    @Override
    public void fav(Dynamicdetails dynamicdetails) {
        int type = 1;
        if (dynamicdetails.getIsCollected() != 0){
            type = 2;
        }

        DynamicTypeRequest.createRequest(true, dynamicdetails.getId(), type, new UiResponseListener<NoDataResponse>(context,true) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String message, Object extra, boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);
                ToastUtils.showShort(message);
                if(view != null){
                    // No state is passed; the view is told only that the call succeeded.
                    view.favSuccessful();
                }
            }
        }).sendRequest();

    }

    @Override
    public void delete(final int dynamicId) {
        try {
            new MaterialDialog.Builder(context)
                    .content("确定要删除此文章吗")
                    .positiveText(R.string.dynamic_details_dialog_ok)
                    .negativeText(R.string.dynamic_details_dialog_no)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            DynamicIdRequest.createRequest(true, dynamicId, new UiResponseListener<NoDataResponse>(context,true){
                                @Override
                                public void onResponseSuccess(NoDataResponse data, final String message, Object extra, boolean isCache) {
                                    super.onResponseSuccess(data, message, extra, isCache);
                                    // After a 1000 ms delay on the application handler, this shows
                                    // the toast, posts an IdleMarker on the default EventBus and
                                    // then calls closeActivity. The event is therefore posted
                                    // before the view is asked to close.
                                    MyApplication.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showShort(message);
                                            EventBus.getDefault().post(new MomentStateHolder.IdleMarker());
                                            if(view != null){
                                                view.closeActivity();
                                            }
                                        }
                                    }, 1000);
                                }
                            }.setShowLoadingDialogDelayed(1000)) .sendRequest();
                        }
                    }).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void reward(Dynamicdetails dynamicdetails) {
        RewardTappedActivity.openActivity(context, dynamicdetails,new EmptyActivityCallback() {
            @Override
            public void success() {
                super.success();
                if(view != null){
                    view.rewardSuccessful();
                }
            }
        });
    }

    @Override
    public void like(Dynamicdetails dynamicdetails) {
        try {

            final int like = (dynamicdetails.getIsPraise() == 1) ? 1 : 0;
            // The listener is built with false, while the comment and collect actions pass true.
            DynamicActionRequest.sendAction(false, dynamicdetails.getId(), like, new UiResponseListener<NoDataResponse>(context,false) {
                @Override
                public void onResponseSuccess(NoDataResponse data, String message, Object extra,boolean isCache) {
                    super.onResponseSuccess(data, message, extra, isCache);
                    ToastUtils.showShort(message);
                    if(view != null){
                        view.likeSuccessful(like);
                    }
                }
            }).sendRequest();
        } catch (Exception e) {
        }
    }

    @Override
    public void addClickFunctionInHtml(Dynamicdetails dynamicdetails, List<Photo> photos) {
        //CSS样式
        try {
            if (photos != null){
                String header = "<style type='text/css'> .myimg{max-width:100%; max-height:100%; left:0; top:0; text-align:center;} </style>";
                String js_onClick = "<script>function shopPhoto(index){ Android.openPhotoActivity(index);}</script>";
                header = header + js_onClick;
                // Existing class attributes are removed first, so the injected class='myimg' is
                // the only class left on each tagged image.
                String content = replaceClassTag(dynamicdetails.getWebContent());
                content = header + content;
                int temp = 0;
                int size = photos.size();
                String srcAttr;
                String replacement;
                // For photo i with URL a.jpg, every occurrence of src="a.jpg" becomes
                // class='myimg' onclick='shopPhoto(i)' src="a.jpg". Only src attributes written
                // exactly as src="URL" with double quotes are matched; other images stay without a
                // handler.
                while (temp < size) {
                    srcAttr = "src=\"" + photos.get(temp).getUrl() + "\"";
                    replacement = " class='myimg' onclick='shopPhoto(" + temp + ")'";
                    replacement = replacement + " " + srcAttr;
                    content = content.replace(srcAttr, replacement);
                    temp++;
                }
                dynamicdetails.setWebContent(content);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public List<String> getPhotosByHtml(String html) {
        List<String> photos = null;
        if(!TextUtils.isEmpty(html)){
            try {
                List<String> imageUrls = new ArrayList<>();
                Pattern p_image;
                Matcher m_image;
                // First finds each img tag, then pulls the src value out of it. For example, <img
                // src="a.jpg" alt=x> gives a.jpg, and an unquoted src=b.jpg followed by a space
                // gives b.jpg, because the value ends at a quote, a > or whitespace. Only the
                // outer tag pattern is case-insensitive; the inner src pattern is not.
                String regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
                p_image = Pattern.compile(regEx_img,Pattern.CASE_INSENSITIVE);
                m_image = p_image.matcher(html);
                while (m_image.find()) {
                    String img = m_image.group();
                    Matcher m  = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(img);
                    while(m.find()){
                        imageUrls.add(m.group(1));
                    }
                }
                photos = imageUrls;
            }catch (Exception e){

            }
        }
        return photos;
    }

    @Override
    public String replaceClassTag(String html) {
        String result = "";
        if(TextUtils.isEmpty(html)){
            return result;
        }
        try {
            result = html;
            // Each match runs from class to the closing quote, > or whitespace, and String.replace
            // removes every identical occurrence. For example, <img class="x" src="a"> becomes
            // <img  src="a">.
            Matcher m  = Pattern.compile("class\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(html);
            while(m.find()){
                result = result.replace(m.group(),"");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    @Override
    public void recommendForAdmin(final int dynamicId) {
        ReportContentRequest.requestReport(2,dynamicId,1,new UiResponseListener<NoDataResponse>(context,false) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String message, Object extra,boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);

                ToastUtils.showShort(message);
                if(view != null){
                    view.adminOperationSuccessful(1);
                }
            }
        }).sendRequest();
    }

    @Override
    public void recommendCancelForAdmin(final int articleId) {
        ReportContentRequest.requestReport(2,articleId,2,new UiResponseListener<NoDataResponse>(context,false) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String message, Object extra,boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);

                ToastUtils.showShort(message);
                if(view != null){
                    view.adminOperationSuccessful(0);
                }
            }
        }).sendRequest();
    }

    @Override
    public void readForAdmin(final int dynamicId) {
        ReportContentRequest.requestReport(2,dynamicId,2,new UiResponseListener<NoDataResponse>(context,false) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String message, Object extra,boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);

                ToastUtils.showShort(message);
                if(view != null){
                    view.adminOperationSuccessful(2);
                }
            }
        }).sendRequest();
    }

    @Override
    public void deleteForAdmin(final int dynamicId) {
        ReportContentRequest.requestReport(2,dynamicId,3,new UiResponseListener<NoDataResponse>(context,false) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String message, Object extra,boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);
                ToastUtils.showShort(message);
                if(view != null){
                    view.adminOperationSuccessful(3);
                }
            }
        }).sendRequest();
    }

    @Override
    public void recoverForAdmin(final int articleId) {
        ReportContentRequest.requestReport(2,articleId,0,new UiResponseListener<NoDataResponse>(context,false) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String message, Object extra,boolean isCache) {
                super.onResponseSuccess(data, message, extra, isCache);
                ToastUtils.showShort(message);
                if(view != null){
                    view.adminOperationSuccessful(0);
                }
            }
        }).sendRequest();
    }
}
