package cn.britenor.android.jyq.businessModel.message.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.community.objectenum.JoinStateEnum;
import cn.britenor.android.jyq.businessModel.community.request.JoinApplyStateRequest;
import cn.britenor.android.jyq.businessModel.message.activity.CommunityJoinNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.businessModel.message.object.Target;
import cn.britenor.android.jyq.businessModel.message.object.UserInfo;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CommunityJoinNotifiAdapter  extends RecyclerView.Adapter<CommunityJoinNotifiAdapter.ItemViewHolder>{
    private Activity context;
    private LayoutInflater inflater;
    private List<MessageItem> data;
    CustomDialog dialog;
    private RequestManager requestManager;


    public CommunityJoinNotifiAdapter(Activity context, List<MessageItem> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        requestManager = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.community_join_notifi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final MessageItem item = data.get(position);
        final UserInfo userInfo = item.getUserInfo();
        String headUrl = userInfo.getHead();
        if (TextUtils.isEmpty(headUrl)) {
            Glide.clear(holder.iv_head);
            holder.iv_head.setImageResource(R.mipmap.head_man);
        } else {
            String url = new ImageOssPathUtil(headUrl).start().width(50)
                    .hight(50.0F).end();
            requestManager.load(url).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.head_man).into(holder.iv_head);
        }
        holder.name.setText(userInfo.getNickname());
        holder.tvTag.setText(item.getContent());
        holder.time.setText(DateUtil.getTimeDetail(item.getTime()));
        final List<Photo> photos = item.getPhotoList();
        if (photos != null && photos.size() > 0) {
            Photo p = photos.get(0);
            requestManager.load(p.getUrl()).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.iv_pic);
            holder.tv_picCount.setText(photos.size() + "");
            holder.ivlayout.setVisibility(View.VISIBLE);
        } else {
            holder.ivlayout.setVisibility(View.INVISIBLE);
        }
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (photos != null && photos.size() > 0) {
                    PhotoActivityNew.startActivity(context, holder.iv_pic, 0, photos);
                }

            }
        });
        try {
            Target target = JSONUtils.json2Object(item.getTarget(),
                    Target.class);
            holder.communityName.setText(target.getCommunityName());
            View v1 = (View) holder.problem.getParent();//问题
            View v2 = (View) holder.answer.getParent();//答案
            View v3 = (View) holder.reference.getParent();
            View reason = (View) holder.reason.getParent();
            if (target == null) {
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);
                reason.setVisibility(View.GONE);
                holder.tv_state.setVisibility(View.INVISIBLE);
            } else {
                boolean isPrompt = false;
                String problem = target.getQuestion();
                if (TextUtils.isEmpty(problem)) {
                    v1.setVisibility(View.GONE);
                } else {
                    v1.setVisibility(View.VISIBLE);
                    holder.problem.setText(problem);
                    isPrompt = true;
                }
                String answer = target.getAnswer();
                if (TextUtils.isEmpty(answer)) {
                    v2.setVisibility(View.GONE);
                } else {
                    v2.setVisibility(View.VISIBLE);
                    holder.answer.setText(answer);
                    isPrompt = true;
                }
                String reference = target.getReference();
                if (TextUtils.isEmpty(reference)) {
                    v3.setVisibility(View.GONE);
                } else {
                    v3.setVisibility(View.VISIBLE);
                    holder.reference.setText(reference);
                    isPrompt = true;
                }

                String reason1 = target.reason;
                if (TextUtils.isEmpty(reason1)){
                    reason.setVisibility(View.GONE);
                }else {
                    reason.setVisibility(View.VISIBLE);
                    holder.reason.setText(reason1);
                    isPrompt = true;
                }
                //1 已失效
                if (target.getIsExpire() == 1) {
                    holder.delete.setVisibility(View.VISIBLE);
                    holder.tv_state.setVisibility(View.VISIBLE);
                    holder.refuse.setVisibility(View.GONE);
                    holder.agree.setVisibility(View.GONE);
                } else {
                    holder.delete.setVisibility(View.GONE);
                    holder.tv_state.setVisibility(View.INVISIBLE);
                    holder.refuse.setVisibility(View.VISIBLE);
                    holder.agree.setVisibility(View.VISIBLE);
                }
                if (isPrompt) {
                    holder.view_head.setVisibility(View.VISIBLE);
                } else {
                    holder.view_head.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.refuse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isAgree(2, position, item.getContentId());
            }
        });
        holder.agree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isAgree(1, position, item.getContentId());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isAgree(3, position, item.getContentId());
            }
        });

        holder.iv_head.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (userInfo.getId() > 0){
                    HomePageNewActivity.openAppPersonHomePageActivity(context,userInfo.getId() );
                }
            }
        });

        holder.ivTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final User user = UserPreference.getCachedUser();
                if (user == null || userInfo == null)
                    return;
                UserIMInfo imInfo = userInfo.getImInfo();
                if (imInfo == null) {
                    return;
                }
                ImManager.getInstance().openChatting(context, imInfo,
                        user.getId());
            }
        });
    }

    /**
     * 1同意,2否决,3删除
     */
    private void isAgree(final int state, final int position, final int contentId) {
        String title = "提示";
        String msg;
        if (state == 1) {
            msg = "是否同意该申请？";
        } else if (state == 2) {
            msg = "是否拒绝该申请？";
        } else {
            msg = "是否删除该记录？";
        }

        dialog = new CustomDialog(context, R.style.Customdialog,title, msg, new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                JoinStateEnum state1;
                if (state == 1) {
                    state1 = JoinStateEnum.JOINED;
                } else if (state == 2) {
                    state1 = JoinStateEnum.REFUSE;
                } else {
                    state1 = JoinStateEnum.EXPIRED;
                }
                dialog.dismiss();
                JoinApplyStateRequest.sendJoinState(contentId,
                        state1.getIndex(),
                        new UiResponseListener<NoDataResponse>(context, true,true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                                super.onResponseSuccess(response, message, tag, isCache);
                                ToastUtils.showShort(message);
                                try {
                                    if (data != null && data.size() > 0) {
                                        data.remove(position);
                                    }
                                    if (data != null && data.size() == 0) {
                                        ((CommunityJoinNotifyActivity) context).showNoData();
                                    }
                                } catch (Exception e) {

                                }
                                notifyDataSetChanged();
                            }
                        }).sendRequest();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        }, "是", "否");
        dialog.show();
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head)
        ImageView iv_head;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.communityName)
        TextView communityName;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.iv_pic)
        RoundedImageView iv_pic;
        @Bind(R.id.tv_picCount)
        TextView tv_picCount;
        @Bind(R.id.problem)
        TextView problem;
        @Bind(R.id.answer)
        TextView answer;
        @Bind(R.id.reference)
        TextView reference;
        @Bind(R.id.reason)
        TextView reason;
        @Bind(R.id.refuse)
        TextView refuse;
        @Bind(R.id.delete)
        TextView delete;
        @Bind(R.id.tv_state)
        TextView tv_state;
        @Bind(R.id.agree)
        TextView agree;
        @Bind(R.id.ivlayout)
        FrameLayout ivlayout;
        @Bind(R.id.tvTag)
        TextView tvTag;
        @Bind(R.id.ivTalk)
        ImageView ivTalk;
        @Bind(R.id.view_head)
        View view_head;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
