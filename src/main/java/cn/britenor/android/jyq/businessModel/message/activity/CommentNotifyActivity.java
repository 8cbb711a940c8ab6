/*
 * Shows a paged list of comment notifications and lets the user answer one in place. onRefresh and
 * onLoad both go through getData, which uses the shared page counter to fetch the next page and
 * then either replaces or extends listData, the list handed to the adapter. Tapping a row calls
 * showEditText, which stores the comment and its row in replyMessage and replyPosition. sendReply
 * later reads these to pick a request by notification type, and replySuccessful clears them and
 * marks the row as replied. Both response paths check isFinishing before touching views.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.market.request.EvaluateRequest2;
import cn.britenor.android.jyq.businessModel.message.adapter.CommentNotifyAdapter;
import cn.britenor.android.jyq.businessModel.message.object.CommentNotify;
import cn.britenor.android.jyq.businessModel.message.object.CommentNotifyItem;
import cn.britenor.android.jyq.businessModel.message.request.CommentNotifyRequest;
import cn.britenor.android.jyq.entity.CommentMessage;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论通知：分页列出别人对我的评论和回复。Tapping a row opens the reply box at the bottom; sending
 * replies to that comment the way its notification type asks and marks the row replied.
 */
public class CommentNotifyActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener,
        CommentNotifyAdapter.CommentNotifyAdapterListener {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.rela)
    View rela;
    @Bind(R.id.editComment)
    EditText editComment;
    @Bind(R.id.layoutComment)
    LinearLayout layoutComment;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Handed to the adapter in onCreate; getData changes it and then calls notifyDataSetChanged.
     */
    private List<CommentNotifyItem> listData = new ArrayList<>();
    private CommentNotifyAdapter adapter;
    /**
     * Next page to request; totalPage stays 0 until the first answer.
     */
    private int page = 1;
    /**
     * Total page count from the last answer; canLoadMore compares page against it.
     */
    private int totalPage;
    /**
     * The comment being replied to, and its row.
     */
    private CommentMessage replyMessage;
    /**
     * Adapter position of the tapped row, checked against listData's size before use, because the
     * list may have been refreshed while the reply was in flight.
     */
    private int replyPosition;

    /**
     * Starting an activity from a non-Activity context, such as the application context, requires
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, CommentNotifyActivity.class);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_notify);
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentNotifyAdapter(this, Glide.with(this));
        adapter.setData(listData);
        adapter.setCommentNotifyAdapterListener(this);
        recyclerView.setAdapter(adapter);
        waveSwipeRefreshLayout.setOnRefreshListener(this);

        // The reply box stays hidden until a row is tapped.
        layoutComment.setVisibility(View.GONE);
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's send action and a hardware Enter key; event may be
                // null when the action comes from the input method alone.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Enter arrives as a down event and an up event; sending only on ACTION_DOWN,
                    // or when there is no event, stops one press from sending twice, while
                    // returning true consumes both events.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        sendReply();
                    }
                    return true;
                }
                return false;
            }
        });
        // A tap on the list area closes the reply box.
        rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentLayout();
            }
        });
        // Loads the first page as soon as the screen is built.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Restarting from page 1 makes getData clear the list before adding, so a pull-to-refresh
        // replaces the rows instead of appending duplicates.
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // While totalPage is still 0 before the first answer, loading more is refused. Example:
        // with totalPage 3, once pages 1, 2 and 3 have succeeded, page is 4 and this returns
        // false.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void getData() {
        CommentNotifyRequest.fetchPage(true, page, new UiResponseListener<CommentNotify>(this, waveSwipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(CommentNotify result, String msg, Object extra, boolean fromCache) {
                super.onResponseSuccess(result, msg, extra, fromCache);
                if (isFinishing()) {
                    return;
                }
                // page still holds the page just requested, so 1 means a refresh: the old rows are
                // dropped and the refresh indicator stops. Otherwise the load-more indicator
                // stops.
                if (page == 1) {
                    listData.clear();
                    waveSwipeRefreshLayout.setRefreshing(false);
                } else {
                    waveSwipeRefreshLayout.setLoading(false);
                }
                if (result != null) {
                    totalPage = result.getTotalPage();
                    if (!ObjectUtil.isEmptyList(result.getData())) {
                        listData.addAll(result.getData());
                    }
                }
                // Advances even when result is null or empty, so the next onLoad asks for the
                // following page.
                page++;
                // The empty-state text shows only when nothing at all is listed after this page.
                tvNoData.setVisibility(ObjectUtil.isEmptyList(listData) ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    /**
     * 点评论通知，打开回复框
     */
    @Override
    public void showEditText(CommentNotifyItem item, int position) {
        // The adapter turns the row into the CommentMessage whose type, target id and related id
        // sendReply uses later.
        replyMessage = adapter.generateComment(item);
        replyPosition = position;
        layoutComment.setVisibility(View.VISIBLE);
        editComment.setText("");
        // A null nickname gives the hint "回复：" instead of one containing the word null.
        editComment.setHint("回复" + (item.getPostNick() == null ? "" : item.getPostNick()) + "：");
        editComment.requestFocus();
        // Opens the keyboard on the reply field that was just focused; getSystemService may return
        // null, so the result is checked first.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editComment, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideCommentLayout() {
        layoutComment.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editComment.getWindowToken(), 0);
        }
    }

    /**
     * Sends the reply through the request that the notification type belongs to (动态、最新动态、商品、
     * 模型店、心愿、评估). Types outside these send nothing.
     */
    private void sendReply() {
        // There is nothing to reply to unless a row was tapped and no reply has succeeded since.
        if (replyMessage == null) {
            return;
        }
        // Input made only of spaces trims to empty and is refused with a toast.
        String content = editComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("内容不能为空");
            return;
        }
        int type = replyMessage.getType();
        // Evaluation replies use their own request, built from the target and related ids, instead
        // of a Comment.
        if (type == 18) {//评估回复
            EvaluateRequest2.requestEvaluate(true, replyMessage.getTargetId(), replyMessage.getRelatedId(), content,
                    new UiResponseListener<NoDataResponse>(this, true) {
                        @Override
                        public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean cache) {
                            super.onResponseSuccess(data, msg, tag, cache);
                            replySuccessful();
                        }
                    }).sendRequest();
            return;
        }
        Comment comment = new Comment();
        comment.setContents(content);
        comment.setReplyCommentId(replyMessage.getRelatedId());
        comment.setTargetId(replyMessage.getTargetId());
        // Maps the notification type to the comment type the add-comment request expects; for
        // example, type 13 becomes comment type 8, and any type from 25 to 30 becomes 4.
        if (type == 2) {//动态回复
            comment.setType(2);
        } else if (type == 8) {
            comment.setType(5);
        } else if (type == 9 || type == 10) {//最新动态回复
            comment.setType(2);
        } else if (type == 12 || type == 13) {
            comment.setType(8);
        } else if (type == 21 || type == 22) {
            comment.setType(9);
        } else if (type == 50 || type == 51) {
            comment.setType(10);
        } else if (type == 3 || type == 31 || type == 32) {//产品回复
            comment.setType(3);
        } else if (type == 7 || (type >= 25 && type <= 30)) {
            comment.setType(4);
        } else if (type == 14 || type == 15) {//模型店回复
            comment.setType(6);
        } else if (type == 16 || type == 17) {//心愿回复
            comment.setType(1);
        } else {
            // For unlisted types the box stays open with the text as typed, and nothing is sent.
            return;
        }
        // Replies to a reply (10, 13, 22, 51) go by the reply id alone.
        if (type == 10 || type == 13 || type == 22 || type == 51) {
            // Example: a type 22 notification sends comment type 9 with targetId 0 and the reply
            // comment id taken from the related id.
            comment.setTargetId(0);
        }
        AddCommentRequest.send(comment, "", new UiResponseListener<Comment>(this, true) {
            @Override
            public void onResponseSuccess(Comment data, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(data, msg, tag, cache);
                // Only a non-null returned comment counts as success; a null one leaves the box
                // open for another try.
                if (data != null) {
                    replySuccessful();
                }
            }
        }).sendRequest();
    }

    private void replySuccessful() {
        if (isFinishing()) {
            return;
        }
        ToastUtils.showShort("回复成功");
        editComment.setText("");
        hideCommentLayout();
        // The bounds check guards against a list that shrank through a refresh between the tap and
        // the answer.
        if (replyPosition >= 0 && replyPosition < listData.size()) {
            adapter.setIsReply(replyPosition, true);
        }
        // Cleared so that a second send does nothing until another row is tapped.
        replyMessage = null;
    }
}
