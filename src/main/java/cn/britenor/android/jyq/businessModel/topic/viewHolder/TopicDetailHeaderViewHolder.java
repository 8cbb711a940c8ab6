/*
 * Builds and fills the header shown above a topic's detail: community name, author, time, title,
 * content, counts, and controls to follow the author, chat with them, follow the topic and choose
 * a sort order. The constructor inflates the layout without attaching it to the parent, binds it,
 * and keeps it hidden until bindData receives non-empty details. bindData stores those details for
 * the click handlers to use. A successful follow of the author is applied to the stored details
 * right here, while topic-follow results and sort clicks are passed through the Callback to the
 * owner.
 */
package cn.britenor.android.jyq.businessModel.topic.viewHolder;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.topic.api.DynamicActionRequest;
import cn.britenor.android.jyq.label.CountTextFormatter;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class TopicDetailHeaderViewHolder {

    @Bind(R.id.textCname)
    TextView textCname;
    @Bind(R.id.imageUserPicture)
    ImageView imageUserPicture;
    @Bind(R.id.textUserName)
    TextView textUserName;
    @Bind(R.id.imageIconLogo)
    ImageView imageIconLogo;
    @Bind(R.id.imageIM)
    ImageView imageIM;
    @Bind(R.id.imageAttention)
    ImageView imageAttention;
    @Bind(R.id.textTitle)
    TextView textTitle;
    @Bind(R.id.textContent)
    TextView textContent;
    @Bind(R.id.textAttention)
    TextView textAttention;
    @Bind(R.id.textJoin)
    TextView textJoin;
    @Bind(R.id.textDynamicNumber)
    TextView textDynamicNumber;
    @Bind(R.id.aiLayout)
    LinearLayout aiLayout;
    @Bind(R.id.layoutAiti)
    LinearLayout layoutAiti;
    @Bind(R.id.imageAttTopic)
    TextView imageAttTopic;
    @Bind(R.id.ivSort)
    ImageView ivSort;
    @Bind(R.id.dynamicHeaderLayout)
    RelativeLayout dynamicHeaderLayout;
    @Bind(R.id.tvTime)
    TextView tvTime;

    @BindDimen(R.dimen.common_distance)
    int commonDistance;
    @BindDimen(R.dimen.topic_detail_header_user_picture_height)
    int userPictureHeight;

    /**
     * Screen width minus the common margin on each side; for example, a 1080 px screen with a
     * commonDistance of 30 gives 1020.
     */
    int contentWidth; // 内容的宽度

    View rootView;
    private Context context;
    private RequestManager requestManager;
    private LayoutInflater inflater;
    private Callback callback;

    /**
     * Set only by bindData for non-empty details, and read by every click handler. It stays null
     * until then, while rootView is still GONE.
     */
    Dynamicdetails dynamicDetails;

    /**
     * Implemented by the screen that owns the header, which receives the topic-follow result and
     * sort clicks because the header does not change that state itself.
     */
    public interface Callback {
        String SORT_PUBLISH = "发帖顺序"; // 发帖顺序
        String SORT_COMMENT = "回复顺序"; // 回复顺序

        void clickAttTopicSuccess();
        void clickDynamicSort(ImageView imageView);
    }

    public TopicDetailHeaderViewHolder(Context context, ViewGroup parent, Callback callback) {
        this.context = context;
        requestManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
        this.callback = callback;
        // Inflating with attachToRoot set to false lets the parent supply layout params, while the
        // caller decides where to add getRootView().
        rootView = inflater.inflate(R.layout.topic_layout_topic_detail_header_view_holder, parent, false);

        ButterKnife.bind(this, rootView);
        rootView.setVisibility(View.GONE);

        // This must come after ButterKnife.bind, which is where commonDistance gets its pixel
        // value; computed earlier, the margin would be 0 and the width would equal the full screen
        // width.
        contentWidth = ScreenUtil.getScreenWidth(context) - commonDistance * 2;
    }

    public View getRootView() {
        return rootView;
    }

    public RelativeLayout getDynamicHeaderLayout() {
        return dynamicHeaderLayout;
    }

    public void bindData(Dynamicdetails dynamic) {
        if (ObjectUtil.isEmptyObject(dynamic)) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);

            dynamicDetails = dynamic;

            // 社区名
            textCname.setText("来自: " + dynamic.getcName());

            tvTime.setText(dynamic.getTimeDesc());

            // 用户头像
            String headUrl = new ImageOssPathUtil(dynamic.getHeadUrl())
                    .start()
                    .width(userPictureHeight, false)
                    .hight(userPictureHeight, false)
                    .showLog()
                    .end();
            // The head image URL asks for a square of userPictureHeight pixels on each side, the
            // same dimension the binder reads for the picture's height.
            requestManager.load(headUrl)
                    .asBitmap()
                    .placeholder(R.mipmap.head_man)
                    .into(imageUserPicture);

            // 用户名
            textUserName.setText(dynamic.getUserName());

            // 等级
            try {
                // The logo URL is evaluated before any load starts, so a missing score, logo or
                // URL throws, is swallowed, and leaves the level view with whatever image it
                // already had.
                requestManager.load(dynamic.getUserScore().getLogo().getUrl())
                        .asBitmap()
                        .into(imageIconLogo);
            }catch (Exception e){

            }

            // IM和关注
            if (dynamic.getUid() == UserPreference.getUserId()) {
                // INVISIBLE rather than GONE keeps the space of both buttons, so the row layout
                // does not shift on the viewer's own post.
                imageAttention.setVisibility(View.INVISIBLE);
                imageIM.setVisibility(View.INVISIBLE);
            } else {
                imageAttention.setVisibility(View.VISIBLE);
                imageIM.setVisibility(View.VISIBLE);
            }

            textTitle.setText(dynamic.getTitle());

            textContent.setText(dynamic.getContent());

            // This call must come after dynamicDetails is assigned above, since it reads the
            // attention flag from there.
            updateAttentionState();

            // 关注文本 参与数
            CountTextFormatter.getInstance().setCountText("关注", dynamic.getAttCount(), textAttention);
            CountTextFormatter.getInstance().setCountText("参与", dynamic.getJoinCount(), textJoin);
            CountTextFormatter.getInstance().setCountText("贴子", dynamic.getFollowCount(), textDynamicNumber);

            // 关注话题
            updateAttTopicState();
        }
    }

    @OnClick(R.id.imageUserPicture)
    public void onImageUserPictureClicked() {
        HomePageNewActivity.openCommunityPersonHomePageActivity(context, dynamicDetails.getUid());
    }

    @OnClick(R.id.imageIM)
    public void onImageIMClicked() {
        try{
            // Any failure while opening the chat is logged and reported with a short toast instead
            // of escaping the click handler.
            ImManager.getInstance().openChatting(context, dynamicDetails.getUserIMInfo(), dynamicDetails.getUid());
        }catch (Exception e){
            Log.e("TopicDetailHeader", "openChatting failed", e);
            ToastUtils.showShort("无法打开聊天");
        }
    }

    // 关注或取消关注
    @OnClick(R.id.imageAttention)
    public void onImageAttentionClicked() {
        // A request of 1 means follow and 2 means unfollow: a current flag of 1 gives 2, and any
        // other value, including 0, gives 1.
        final int requestedState = dynamicDetails.getIsAttention() == 1 ? // 已关注
                2 : 1;

        UiResponseListener<NoDataResponse<Integer>> listener = new UiResponseListener<NoDataResponse<Integer>>
                (context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse<Integer> response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // A data value of -1 leaves both the stored flag and the button untouched.
                if (response.getData() == -1) {//关注失败
                } else {//关注成功
                    // Maps the request back to the stored flag: with isAttention at 1 the request
                    // was 2, so the flag becomes 0 and updateAttentionState unselects the button.
                    int attentionStatus = 0;
                    if (requestedState == 1) {
                        attentionStatus = 1;
                    } else if (requestedState == 2) {
                        attentionStatus = 0;
                    }

                    dynamicDetails.setIsAttention(attentionStatus);
                    updateAttentionState();
                }
            }
        };

        listener.setButtonEnabled(imageAttention);

        // The request carries the author's uid and the 1/2 state; the success path above is the
        // only place the stored flag changes.
        FollowRequest.follow(true, dynamicDetails.getUid(), requestedState, listener).sendRequest();
    }

    // 点击关注或取消话题
    @OnClick(R.id.imageAttTopic)
    public void onImageAttTopicClicked() {
        // This uses the same 1/2 mapping as user follow. On success the flag is not changed here;
        // the callback is told instead, and the toast shows the server message.
        int requestedState = dynamicDetails.getIsAttTopic() == 1 ? // 已关注
                2 : 1;

        UiResponseListener<NoDataResponse<Integer>> listener = new UiResponseListener<NoDataResponse<Integer>>
                (context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse<Integer> response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);

                if (callback != null) {
                    callback.clickAttTopicSuccess();
                }

                ToastUtils.showShort(msg);
            }
        };

        listener.setButtonEnabled(imageAttTopic);

        // This request identifies the topic by the details' id, whereas the follow request uses
        // the author's uid.
        DynamicActionRequest.sendDynamicAction(dynamicDetails.getId(), requestedState, listener).sendRequest();
    }

    @OnClick(R.id.ivSort)
    public void onIvSortClicked() {
        // With no callback set, the sort click does nothing.
        if (callback != null) {
            callback.clickDynamicSort(ivSort);
        }
    }

    // 刷新关注按钮状态
    private void updateAttentionState() {
        // Any non-zero flag counts as followed.
        imageAttention.setSelected(dynamicDetails.getIsAttention() != 0);
    }

    // 刷新关注话题状态
    private void updateAttTopicState() {
        // Selection tests for any non-zero flag while the label tests for exactly 1, so a flag of
        // 2 would show the selected state with the "关注话题" label.
        imageAttTopic.setSelected(dynamicDetails.getIsAttTopic() != 0);
        if (dynamicDetails.getIsAttTopic() == 1) {
            imageAttTopic.setText("已关注");
        } else {
            imageAttTopic.setText("关注话题");
        }
    }

}
