/*
 * RecyclerView for a comment thread that builds its own CommentListAdapter, keeps the current
 * comment list and turns the adapter's callbacks into menus, confirmation dialogs and delete
 * requests. Hosts can take over by setting ButtonClickListener, ItemClickListener or
 * CommentDeletedListener. When a listener is absent the view handles that case itself, for example
 * removing a deleted top-level comment from its list and redrawing. setData with a positive start
 * number also scrolls the list down after a short delay. The context must be a BaseActivity,
 * because init casts it and the network listeners are given it.
 */
package cn.britenor.android.jyq.widget.commentListView.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.request.DeleteRequest;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.common.adapter.CommentListAdapter;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.request.CommentLikeRequest;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class CommentListView extends XRecyclerView implements CommentListAdapter.CommentClickListener{
    /**
     * The flag is kept here as well as in the adapter so a new adapter from initAdapter gets the
     * same value.
     */
    private boolean closeComment;
    private Context mContext;
    private CommentListAdapter adapter;
    private ItemClickListener itemClickListener;
    private ButtonClickListener buttonClickListener;
    private CatchCrashLinearLayoutManager catchCrashLinearLayoutManager;
    private Activity activity;
    private List<Comment> commentList = new ArrayList<>();
    private CommentDeletedListener commentDeletedListener;
    /**
     * When true the long-press menu always offers delete, plus report for other users' comments.
     */
    private boolean allShowDelete;
    /**
     * Labels of the menu currently shown; the choice callback reads the chosen label back from
     * here to decide the action.
     */
    private String[] items;
    /**
     * Levels passed to showConfirm: LEVEL1 is a top-level comment addressed by list position,
     * LEVEL2 a reply known only by id and type.
     */
    private static final int LEVEL1 = 1;
    private static final int LEVEL2 = 2;
    private int totalSum;
    private int yToTop;//控制子评论需要滑动的距离


    public CommentListView(Context context) {
        super(context);
        init(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Relies on init having built the adapter, which both constructors do.
     */
    public void setTotalSum(int totalSum) {
        this.totalSum = totalSum;
        adapter.setTotalSum(totalSum);
    }

    private void setStartNum(int startNum) {
        // A positive start number scrolls down; zero or less only resets the adapter's start
        // number and redraws without scrolling.
        if(startNum>0){
            if(adapter!=null){
                adapter.setStartNum(startNum);
            }
            // The distance is the header height plus 44 dp and 20 dp in pixels; at density 2 with
            // a 100 px header that is 100 + 88 + 40 = 228, below 300, so it becomes 600.
            yToTop = getHeaderHeight() + DisplayUtil.dip2px(mContext, 44) + DisplayUtil.dip2px(mContext,20);
            if(yToTop < 300){
                yToTop = 600;//预防某些极奇葩的情况
            }
            MyApplication.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The scroll is posted through MyApplication 300 ms later, and any exception
                    // thrown by it is ignored.
                    try{
                        smoothScrollBy(0, yToTop);
                    }catch(Exception e){
                    }
                }
            },300);
        }else {
            if (adapter != null) {
                adapter.setStartNum(startNum);
                adapter.notifyDataSetChanged();
            }
        }
    }

    //关闭评论区
    public void setCloseComment(boolean closeComment) {
        this.closeComment = closeComment;
        if(adapter!=null){
            adapter.setCloseComment(closeComment);
        }
    }

    // 重新创建适配器，参数未使用
    public void setNeedFixOldVersion(boolean needFixOldVersion, int ActionType) {
        initAdapter();
    }

    private void init(Context context) {
        mContext = context;
        // Throws ClassCastException unless the context is a BaseActivity.
        activity = (BaseActivity) mContext;
        catchCrashLinearLayoutManager = new CatchCrashLinearLayoutManager(context, LinearLayoutManager.VERTICAL,false,this);
        setLayoutManager(catchCrashLinearLayoutManager);
        setPullRefreshEnabled(false);
        // Load-more stays enabled while pull-to-refresh is disabled.
        setLoadingMoreEnabled(true);
        initAdapter();
    }

    private void initAdapter() {
        // The new adapter gets the current close flag, but the stored commentList is not handed to
        // it here, so setData is needed to show comments in it.
        adapter = new CommentListAdapter(mContext,this);
        adapter.setCommentClickListener(this);
        adapter.setCloseComment(closeComment);
        setAdapter(adapter);
    }

    public void setData(List<Comment> commentList) {
        // The list is kept by reference, and the delete paths below remove entries from it, so the
        // caller's list shrinks too.
        this.commentList = commentList;
        adapter.setData(commentList);
    }

    public void setData(List<Comment> commentList, int startNum) {
        // The start number is applied before the data; the scroll itself runs 300 ms later, after
        // the new list has reached the adapter.
        setStartNum(startNum);
        setData(commentList);
    }

    /**
     * Only redraws the adapter; the stored list is not passed to it again.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public interface ItemClickListener {
        /**
         * 获取当前项目由评论区域回调的参数
         * @param comment
         */
        void onItemClick(Comment comment);
    }

    public interface ButtonClickListener {
        /**
         * 获取当前项目由评论区域回调的参数
         * @param pos
         */
        void onExpandButtonClick(int pos);

        void onDeleteLevel2CommentClick(int commentId, int type, int position);
    }

    public interface CommentDeletedListener{
        void level1commentDeleted(int position);

        void level2commentDeleted();
    }

    public void setAllShowDelete(boolean allShowDelete) {
        this.allShowDelete = allShowDelete;
    }

    @Override
    public void onExpandMenuClick(final int position) {
        // A ButtonClickListener takes over the whole menu; otherwise a menu is built only if
        // comments exist and a user is cached.
        if (buttonClickListener != null) {
            buttonClickListener.onExpandButtonClick(position);
        }else if (commentList != null && commentList.size() > 0) {
            User user = UserPreference.getCachedUser();
            // With no cached user no menu is shown, since ownership of the comment cannot be
            // checked.
            if(user==null){
                return;
            }
            // With allShowDelete, other users' comments get delete and report, and the user's own
            // comments get delete only.
            if (allShowDelete){
                if (user.getId() != commentList.get(position).getUid()){
                    items = new String[2];
                    items[0] = mContext.getString(R.string.comment_menu_delete);
                    items[1] = mContext.getString(R.string.comment_menu_report);
                }else{
                    items = new String[1];
                    items[0] = mContext.getString(R.string.comment_menu_delete);
                }
                DialogUtil.showSingleChoiceDialog(mContext, null, items, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int which) {
                        try{
                            // Labels are matched against string resources rather than by index, so
                            // the order of the items does not matter.
                            if(items[which].equals(mContext.getString(R.string.comment_menu_report))){
                                mContext.startActivity(ReportActivity.openReportActivity(mContext, commentList.get(position).getId(), 3));
                            }else if(items[which].equals(mContext.getString(R.string.comment_menu_delete))){
                                // The delete confirmation opens after DialogUtil.NEXT_DILOG_TIME
                                // instead of at once; any exception, such as a position no longer
                                // in the list, is ignored.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try{
                                            showConfirm(position, commentList.get(position), LEVEL1);
                                        }catch (Exception e){

                                        }
                                    }
                                },DialogUtil.NEXT_DILOG_TIME);
                            }
                        }catch (Exception e){

                        }
                    }
                });
            }else{
                // Without allShowDelete, others' comments get report, preceded by an admin delete
                // entry when CommunitySpanHelper.isUserCodeInvalid() is true; own comments get
                // only the normal delete.
                if (user.getId() != commentList.get(position).getUid()){
                    if(CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                        items = new String[2];
                        items[0] = mContext.getString(R.string.admin_dynamic_details_delete);
                        items[1] = mContext.getString(R.string.comment_menu_report);
                    }else {
                        items = new String[1];
                        items[0] = mContext.getString(R.string.comment_menu_report);
                    }
                } else {
                    items = new String[1];
                    items[0] = mContext.getString(R.string.comment_menu_delete);
                }
                try {
                    DialogUtil.showSingleChoiceDialog(mContext, null, items, new DialogUtil.OnItemListener() {
                        @Override
                        public void onItemClick(int which) {
                            if(items[which].equals(mContext.getString(R.string.comment_menu_report))){
                                mContext.startActivity(ReportActivity.openReportActivity(mContext, commentList.get(position).getId(), 3));
                            }else if(items[which].equals(mContext.getString(R.string.comment_menu_delete))){
                                try{
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try{
                                                showConfirm(position, commentList.get(position), LEVEL1);
                                            }catch (Exception e){

                                            }
                                        }
                                    },DialogUtil.NEXT_DILOG_TIME);
                                }catch (Exception e){

                                }
                            }else if (mContext.getString(R.string.admin_dynamic_details_delete).equalsIgnoreCase(items[which])){
                                // Admin delete asks through a MaterialDialog and then sends
                                // DeleteRequest with the comment id, instead of going through
                                // showConfirm as the normal delete does.
                                MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
                                        .content(R.string.admin_dynamic_details_delete_dialog_content)
                                        .positiveText(R.string.admin_dynamic_details_dialog_yes)
                                        .negativeText(R.string.dynamic_details_dialog_no)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                DeleteRequest.requestDelete(commentList.get(position).getId(), new UiResponseListener<NoDataResponse>(activity,false) {
                                                    @Override
                                                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                                        super.onResponseSuccess(response, msg, tag, isCache);
                                                        try {
                                                            // With a CommentDeletedListener the host handles the
                                                            // update; otherwise the view shows the server
                                                            // message and removes the entry itself.
                                                            if (commentDeletedListener != null){
                                                                commentDeletedListener.level1commentDeleted(position);
                                                            }else {
                                                                ToastUtils.showShort(msg);
                                                                // Removal uses the position captured when the menu
                                                                // opened, so it needs the list unchanged in between;
                                                                // failures are ignored by the catch below.
                                                                commentList.remove(position);
                                                                adapter.setData(commentList);
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                        }catch (Exception e){

                                                        }
                                                    }
                                                }).sendRequest();

                                            }
                                        });
                                builder.show();
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * After the user confirms, sends CommentLikeRequest.likeComment with the comment's id and
     * type. On success it tells CommentDeletedListener which level was removed, or, with no
     * listener, shows the message and, for LEVEL1 only, removes the entry at position and redraws.
     * A LEVEL2 success with no listener only shows the message.
     */
    private void showConfirm(final int position, final Comment comment, final int level){
        DialogUtil.showSingleOptionDialog(activity, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                CommentLikeRequest.likeComment(comment.getId(), comment.getType(), new UiResponseListener<NoDataResponse>(activity,false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, msg, tag, isCache);
                        try{
                            if(commentDeletedListener != null){
                                if(level == LEVEL1){
                                    commentDeletedListener.level1commentDeleted(position);
                                }else{
                                    commentDeletedListener.level2commentDeleted();
                                }

                            }else{
                                ToastUtils.showShort(msg);
                                if(level == LEVEL1){
                                    commentList.remove(position);
                                    adapter.setData(commentList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }catch (Exception e){
                        }
                    }
                }).sendRequest();
            }
        });

    }

    /**
     * Both click overloads ignore the positions and pass only the comment to ItemClickListener.
     */
    @Override
    public void onCommentItemClick(Comment comment, int childPos) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(comment);
        }
    }

    @Override
    public void onCommentItemClick(int groupPos, Comment comment,int childPos) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(comment);
        }
    }

    /**
     * Without a ButtonClickListener a bare Comment carrying only id and type is built for
     * showConfirm; parentId is not used on either path.
     */
    @Override
    public void onLevel2CommentDeleteClick(int commentId, int commentType,int parentId,int position) {
        if(buttonClickListener!=null){
            buttonClickListener.onDeleteLevel2CommentClick(commentId,commentType,position);
        }else {
            Comment comment = new Comment();
            comment.setId(commentId);
            comment.setType(commentType);
            showConfirm(position, comment, LEVEL2);
        }
    }

    public void setOnButtonsClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * When set, this listener receives both delete outcomes, and the view no longer edits its own
     * list on deletion.
     */
    public void setCommentDeletedListener(CommentDeletedListener commentDeletedListener) {
        this.commentDeletedListener = commentDeletedListener;
    }

}
