package cn.britenor.android.jyq.businessModel.message.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.api.MessageRequest;
import cn.britenor.android.jyq.businessModel.character.api.UserUpdateRequest;
import cn.britenor.android.jyq.businessModel.character.object.Character;
import cn.britenor.android.jyq.businessModel.character.object.CharacterUserInfo;
import cn.britenor.android.jyq.businessModel.message.dialog.DialogDelete;
import cn.britenor.android.jyq.businessModel.message.object.CharacterMessage;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.conversation.YWMessageSender;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CharacterMessageAdapter extends RecyclerView.Adapter<CharacterMessageAdapter.ItemViewHolder> {

    private List<CharacterMessage> list;
    private Activity context;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    private String Myname = "";

    class ItemViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivHead)
        ImageView ivHead;
        @Bind(R.id.ivRenzheng)
        ImageView ivRenzheng;
        @Bind(R.id.ivShiming)
        ImageView ivShiming;
        @Bind(R.id.tvCityName)
        TextView tvCityName;
        @Bind(R.id.tvTag)
        TextView tvTag;
        @Bind(R.id.tvRemark)
        TextView tvRemark;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvState)
        TextView tvState;
        @Bind(R.id.tvrefuse)
        TextView tvrefuse;
        @Bind(R.id.tvAgree)
        TextView tvAgree;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    public CharacterMessageAdapter(Activity context, List<CharacterMessage> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        glideManager = Glide.with(context);
        User user = UserPreference.getCachedUser();
        if (user != null) {
            Myname = TextUtils.isEmpty(user.getRealname()) ? user.getNickname() : user.getRealname();
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.character_message_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final CharacterMessage item = list.get(position);
        CharacterUserInfo userInfo = item.getUserInfo();
        final CharacterUserInfo _userInfo = userInfo;
        if (userInfo != null) {
            Character character = null;
            List<Character> personageList = userInfo.getPersonageList();
            if (personageList != null && personageList.size() > 0) {
                character = personageList.get(0);
            }
            String head = userInfo.getHead();

            holder.tvTitle.setText(item.getTitle());
            glideManager.load(head).asBitmap().error(R.mipmap.default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivHead);
            holder.tvName.setText(userInfo.getNickname());

            if (userInfo.getIsPersonage() == 1) {
                holder.ivRenzheng.setVisibility(View.VISIBLE);
            }else {
                holder.ivRenzheng.setVisibility(View.GONE);
            }
            if (userInfo.getIsIdentified() == 1) {
                holder.ivShiming.setVisibility(View.VISIBLE);
            } else {
                holder.ivShiming.setVisibility(View.GONE);
            }
            String locationInfo = userInfo.getLocationInfo();
            if (TextUtils.isEmpty(locationInfo)) {
                holder.tvCityName.setVisibility(View.GONE);
            } else {
                holder.tvCityName.setVisibility(View.VISIBLE);
                holder.tvCityName.setText(locationInfo);
            }
            if (character == null) {
                holder.tvTag.setVisibility(View.GONE);
            } else {
                String orgTitle = character.getOrgTitle();
                if (TextUtils.isEmpty(orgTitle)) {
                    holder.tvTag.setVisibility(View.GONE);
                } else {
                    holder.tvTag.setVisibility(View.VISIBLE);
                    holder.tvTag.setText(orgTitle);
                }
            }

            final String remark = item.getRemark();
            if (TextUtils.isEmpty(remark)) {
                holder.tvRemark.setVisibility(View.GONE);
            } else {
                holder.tvRemark.setVisibility(View.VISIBLE);
                holder.tvRemark.setText(remark);
            }
            holder.tvTime.setText(DateUtil.getTimeDetail(item.getTime()));

            final int isTodo = item.getIsTodo();
            if(isTodo == 1){
                holder.tvState.setVisibility(View.GONE);
                holder.tvrefuse.setVisibility(View.VISIBLE);
                holder.tvAgree.setVisibility(View.VISIBLE);
            } else {
                holder.tvState.setText(item.getStatusDesc());
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvrefuse.setVisibility(View.GONE);
                holder.tvAgree.setVisibility(View.GONE);
            }


            holder.tvrefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getAdapterPosition();
                    if (layoutPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    UserUpdateRequest.setRemoved(_userInfo.getId(),1,new UiResponseListener<NoDataResponse>(context,false,true){
                        @Override
                        public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                            super.onResponseSuccess(response, message, tag, isCache);
                            ToastUtils.showShort(message);
                        }
                    }).sendRequest();
                    Log.v("tag", "positon:" + layoutPosition);
                    list.remove(layoutPosition);
                    notifyItemRemoved(layoutPosition);
                }
            });
            holder.tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int layoutPosition = holder.getAdapterPosition();
                        if (layoutPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        final String userid = list.get(layoutPosition).getUserInfo().getImInfo() == null ? null : list.get(layoutPosition).getUserInfo().getImInfo().getUserid();
                        Log.v("tag", "positon:" + layoutPosition + "---" + userid);

                        UserUpdateRequest.setRemoved(_userInfo.getId(),0,new UiResponseListener<NoDataResponse>(context,true,true){
                            @Override
                            public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                                super.onResponseSuccess(response, message, tag, isCache);
                                ToastUtils.showShort(message);

                                YWIMKit ywimKit = ImManager.getInstance().getIMKit();
                                if (ywimKit != null){
                                    Log.v("tag","ywimKit != null");
                                    IYWConversationService iywConversationService = ywimKit.getConversationService();
                                    if (iywConversationService != null){
                                        Log.v("tag","iywConversationService != null");
                                        if (!TextUtils.isEmpty(userid)){
                                            YWConversation ywConversation = iywConversationService.getConversationCreater().createConversationIfNotExist(userid);
                                            if (ywConversation != null){
                                                Log.v("tag","ywConversation != null");
                                                YWMessageSender ywMessageSender = ywConversation.getMessageSender();
                                                if (ywMessageSender != null){
                                                    Log.v("tag","ywMessageSender != null");
                                                    ywMessageSender.sendMessage(YWMessageChannel.createTextMessage("已通过结识申请,可以聊天了"), 120, new IWxCallback() {
                                                        @Override
                                                        public void onSuccess(Object... args) {
                                                            Log.v("tag","onSuccess");
                                                        }

                                                        @Override
                                                        public void onError(int code, String info) {
                                                            Log.v("tag","onError"+info);
                                                        }

                                                        @Override
                                                        public void onProgress(int progress) {
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }) .sendRequest();
                        list.remove(layoutPosition);
                        notifyItemRemoved(layoutPosition);

                    }catch (Exception e){
                        e.printStackTrace();
                        Log.v("tag","tvAgree："+e.getMessage());
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (isTodo == 0){
                        DialogDelete dialogDelete = new DialogDelete(context);
                        dialogDelete.setDeleteInfoClickListener(new DialogDelete.DialogDeleteInfoClickListener() {
                            @Override
                            public void delete() {
                                MessageRequest.requestMessage(item.getMsgId(), new UiResponseListener<NoDataResponse>(context, false,false) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                                        super.onResponseSuccess(response, message, tag, isCache);
                                        ToastUtils.showShort(message);
                                    }
                                }).sendRequest();
                                int layoutPosition = holder.getLayoutPosition();
                                Log.v("tag", "positon:" + layoutPosition);
                                list.remove(layoutPosition);
                                notifyItemRemoved(layoutPosition);
                            }
                        });
                        dialogDelete.show();
                    }

                    return true;
                }
            });
        } else {
            holder.tvTitle.setText(item.getTitle());
            Glide.clear(holder.ivHead);
            holder.ivHead.setImageResource(R.mipmap.default_head);
            holder.tvName.setText("");
            holder.ivRenzheng.setVisibility(View.GONE);
            holder.ivShiming.setVisibility(View.GONE);
            holder.tvCityName.setVisibility(View.GONE);
            holder.tvTag.setVisibility(View.GONE);
            holder.tvRemark.setVisibility(View.GONE);
            holder.tvTime.setText(DateUtil.getTimeDetail(item.getTime()));
            holder.tvState.setVisibility(View.GONE);
            holder.tvrefuse.setVisibility(View.GONE);
            holder.tvAgree.setVisibility(View.GONE);
            holder.tvrefuse.setOnClickListener(null);
            holder.tvAgree.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
        }
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
