/*
 * Shows follow notifications in a RecyclerView, one row per MessageItem, and lets the user follow
 * or unfollow from the row. onBindViewHolder fills in the nickname, head image, content, time,
 * field name and follow icon, and records the user's isAttention value in attMap by position. A
 * tap on rel_dynamic reads that value; doAttention turns 0 into a type 1 request and 1 into a type
 * 2 request. attentionUser posts the request and, on success, updates attMap, the UserInfo and, if
 * the holder still shows that row, the icon. Taps on the head or the name log an analytics event
 * and open the user's home page.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.businessModel.message.object.UserInfo;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.base.BaseResponse;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.http.OkHttpManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 关注消息提醒adapter
 */
public class AttentionMsgNotifyAdapter extends RecyclerView.Adapter<AttentionMsgNotifyAdapter.AttentionMsgItemViewHolder> {

    private Context contex;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list, kept by reference, which may be null;
     * getItemCount treats null as empty.
     */
    private List<MessageItem> list = new ArrayList<MessageItem>();
    /**
     * Maps a row position to that row's last known isAttention value. It is keyed by position, not
     * by user, so it follows whatever item sits at that index.
     */
    private Map<Integer, Integer> attMap = new HashMap<>();
    private RequestManager manager;

    public AttentionMsgNotifyAdapter(Context contex, List<MessageItem> list) {
        this.contex = contex;
        this.inflater = LayoutInflater.from(contex);
        this.manager = Glide.with(contex);
        this.list = list;
    }

    @Override
    public AttentionMsgItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttentionMsgItemViewHolder(inflater.inflate(R.layout.attention_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final AttentionMsgItemViewHolder holder, final int position) {
        // Every item must carry a UserInfo, because its fields are read below without a check.
        final MessageItem item = list.get(position);
        final UserInfo userInfo = item.getUserInfo();
        // 昵称
        holder.praise_name.setText(userInfo.getNickname());
        // 讨论
        holder.praise_content.setText(item.getContent());
        // 时间
        holder.praise_time.setText(DateUtil.getTimeDetail(item.getTime()));
        //社区
        holder.praise_community.setText(item.getFieldName());
        // 用户头像
        manager.load(userInfo.getHead()).asBitmap().placeholder(R.mipmap.default_head).into(holder.praise_head);
        // 用户与我关系
        int isAttention = userInfo.getIsAttention();
        // Values 0 and 1 pick one of the two icons; any other value sets no background here.
        if (isAttention == 0) {
            holder.praise_pic.setBackgroundResource(R.mipmap.icon_attention_add);
        } else if (isAttention == 1) {
            holder.praise_pic.setBackgroundResource(R.mipmap.icon_attention_addtwo);
        }

        // 设置点击事件
        holder.praise_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The head and the name log different event ids, so the two kinds of tap are
                // counted separately.
                MobclickAgent.onEvent(contex, "app_attention_avatar");
                openPageHome(userInfo.getId());
            }
        });
        holder.praise_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(contex, "app_attention_name");
                openPageHome(userInfo.getId());
            }
        });
        // Seeded from the item on each bind. A successful click also updates the item, so a
        // rebind keeps the state it set.
        attMap.put(position, userInfo.getIsAttention());
        // position is the bind-time index, captured as final. The click reads attMap at that
        // index, so it sees any state that an earlier successful request for the same row wrote.
        holder.rel_dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = attMap.get(position);
                doAttention(i, userInfo, holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * ButterKnife fills these fields in the constructor through the matching ViewBinder.
     */
    class AttentionMsgItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.praise_name)
        TextView praise_name;
        @Bind(R.id.praise_head)
        ImageView praise_head;
        @Bind(R.id.praise_content)
        TextView praise_content;
        @Bind(R.id.praise_time)
        TextView praise_time;
        @Bind(R.id.praise_pic)
        ImageView praise_pic;
        @Bind(R.id.rel_dynamic)
        RelativeLayout rel_dynamic;
        @Bind(R.id.praise_community)
        TextView praise_community;


        public AttentionMsgItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps the current state to a request: flag 0 sends type 1 and flag 1 sends type 2. Any other
     * flag sends nothing.
     */
    private void doAttention(int flag, UserInfo userInfo, AttentionMsgItemViewHolder holder, int position) {
        switch (flag) {
            case 0:
                attentionUser(1, userInfo, holder, position);
                break;
            case 1:
                attentionUser(2, userInfo, holder, position);
                break;
        }
    }

    /**
     * 点击跳转用户主页
     */
    private void openPageHome(int userId) {
        // A user id of 0 shows a toast and opens no page.
        if (userId == 0) {
            ToastUtils.showShort("app可能出现了一点小问题...");
            return;
        }
        HomePageNewActivity.openAppPersonHomePageActivity(contex, userId);
    }

    /**
     * 关注和取消关注
     */
    private void attentionUser(final int type, final UserInfo userInfo, final AttentionMsgItemViewHolder holder, final int position) {
        // The body carries the target user's id as attUid and the type as a string. Any type other
        // than 1 is sent as 2.
        JsonObject obj = new JsonObject();
        obj.addProperty("attUid", String.valueOf(userInfo.getId()));
        obj.addProperty("type", String.valueOf(type == 1 ? 1 : 2));
        Map<String, String> params = new HashMap<String, String>();
        // PostRequest.SendJson wraps the JSON body with the context and the codes 3 and 11. The
        // result is serialized and posted as the single form field "data".
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(contex, 3, 11, obj.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), params,
                new OkHttpManager.ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // If parsing throws, the busy toast is shown and r stays null, so none of
                        // the branches below run. A null result with no exception shows nothing at
                        // all.
                        BaseResponse r = null;
                        try {
                            r = JSONUtils.json2Object(response, BaseResponse.class);
                        } catch (Exception e) {
                            ToastUtils.showShort("服务器繁忙");
                        }
                        // Success updates three copies of the state together: attMap for the next
                        // tap, userInfo for the next bind, and the icon now.
                        if (r != null && r.isSuccess()) {
                            switch (type) {
                                case 1:
                                    attMap.put(position, 1);
                                    userInfo.setIsAttention(1);
                                    // The response arrives asynchronously, and by then the holder
                                    // may show another row. The icon changes only if the holder's
                                    // adapter position still equals the tapped position.
                                    if (holder.getAdapterPosition() == position) {
                                        holder.praise_pic.setBackgroundResource(R.mipmap.home_each_attention);
                                    }
                                    ToastUtils.showShort(R.string.attention_success);
                                    break;
                                case 2:
                                    attMap.put(position, 0);
                                    userInfo.setIsAttention(0);
                                    if (holder.getAdapterPosition() == position) {
                                        holder.praise_pic.setBackgroundResource(R.mipmap.home_add_attention);
                                    }
                                    ToastUtils.showShort(R.string.delete_attention_success);
                                    break;
                            }
                        } else if (r != null && r.isTokenTimeout()) {
                            ToastUtils.showShort("请求超时，请重试");
                        } else if (r != null) {
                            ToastUtils.showShort(r.getMsg());
                        }
                    }

                    // A network failure changes no state, so the next tap sends the same request
                    // again.
                    @Override
                    public void onFailure(Request request, Exception e) {
                        ToastUtils.showShort("请求超时，请重试");
                    }
                });
    }

}
