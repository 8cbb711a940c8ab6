/*
 * Shows one row per contact with avatar and name, plus the latest message and its time when
 * present. Tapping a row opens a dialog that previews the share data decoded from the contact's
 * JSON and offers a text box for a note. Send first asks the server, through AbleToShareRequest,
 * whether sharing to that user is allowed. On success it opens the chat, sends the share as a
 * custom message with the note, and posts the event that closes the contact list. The dialog is
 * kept in a public field so the activity can dismiss it when destroyed.
 */
package cn.britenor.android.jyq.im;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.im.object.ShareIMContactObject;
import cn.britenor.android.jyq.im.object.ShareIMDataObject;
import cn.britenor.android.jyq.im.request.AbleToShareRequest;
import cn.britenor.android.jyq.im.ui.ChattingCustomOperation;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 通讯录adapter
 */

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ItemViewHolder> {

    /**
     * Set by setData without copying, so the activity's list is used directly; getItemCount treats
     * null as empty.
     */
    private List<ShareIMContactObject> list;
    private Context mContext;

    private LayoutInflater inflater;
    /**
     * Glide request manager tied to the constructor's context, used for both row and dialog
     * images.
     */
    private RequestManager glideManager;

    /**
     * Holds only the most recently shown dialog; opening another replaces the reference.
     */
    public AlertDialog dialog;

    public ContactListAdapter(Context mContext) {
        this.mContext = mContext;
        this.glideManager = Glide.with(mContext);
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Callers must call notifyDataSetChanged afterwards, as initData does.
     */
    public void setData(List<ShareIMContactObject> list) {
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // keeping the parent's layout params.
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_contact_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final ShareIMContactObject contact = list.get(position);
        // The share JSON is decoded on every bind, and the decoded object is captured by the click
        // listeners below.
        final ShareIMDataObject shareData = JSONUtils.json2Object(contact.getShareData(), ShareIMDataObject.class);
        if (contact != null) {
            glideManager.load(contact.getAvatarPath()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.icon_default_avatar).into(holder.ivAvatar);
            holder.tvName.setText(contact.getShowName());

            String content = contact.getContent();
            long contentTime = contact.getContentTime();
            // Content and time are shown or hidden together, so a time never appears without its
            // message summary.
            if (TextUtils.isEmpty(content)) {
                holder.tvContent.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvContent.setText(content);
                holder.tvTime.setText(DateUtil.getTimeDetail(contentTime));
            }

            /**item的click监听事件，弹出的dialog*/
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built from the adapter's context, which must be an Activity
                    // because the same context is cast to Activity for the request listener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    View view = View.inflate(mContext, R.layout.dialog_share_to_im_contact, null);
                    builder.setView(view);
                    final TextView tvUserName = (TextView) view.findViewById(R.id.tvUserName);
                    ImageView ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
                    TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                    ImageView ivPic = (ImageView) view.findViewById(R.id.ivPic);
                    final EditText text = (EditText) view.findViewById(R.id.edit);
                    TextView tvOwner = (TextView) view.findViewById(R.id.tvOwner);
                    TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
                    final TextView tvSend = (TextView) view.findViewById(R.id.tvSend);
                    TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);

                    if (!TextUtils.isEmpty(contact.getShowName())) {
                        tvUserName.setText(contact.getShowName());
                    }

                    if (!TextUtils.isEmpty(shareData.getShareTitle())) {
                        tvContent.setText(shareData.getShareTitle());
                        tvTitle.setText(shareData.getShareTitle());
                    }
                    if (!TextUtils.isEmpty(shareData.getShareOwner())) {
                        tvOwner.setText(shareData.getShareOwner());
                    }

                    glideManager.load(contact.getAvatarPath()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.icon_default_avatar).into(ivAvatar);
                    glideManager.load(shareData.getSharePicPath()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.ic_launcher).into(ivPic);

                    tvSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Disabled until the request finishes so repeated taps do not send
                            // again; every listener outcome enables it once more.
                            tvSend.setEnabled(false);

                            String userId = contact.getUserId();
                            String imacct = "";
                            int otherUserId = 0;
                            try {
                                // The number after the last underscore of the IM user id becomes
                                // the other user's id, so "abc_123" gives 123. An id with no
                                // underscore is parsed whole, and a non-numeric tail leaves 0.
                                imacct = userId.substring(userId.lastIndexOf("_") + 1, userId.length());
                                otherUserId = Integer.parseInt(imacct);
                            } catch (Exception e) {

                            }

                            AbleToShareRequest.requestAbleToShare(otherUserId, new UiResponseListener<Boolean>((Activity) mContext, false) {
                                @Override
                                public void onResponseSuccess(Boolean userTag, String msg, Object tag, boolean isCacheData) {
                                    super.onResponseSuccess(userTag, msg, tag, isCacheData);

                                    // On success the steps run in this order: open the chat, copy
                                    // the typed note into the share object, send the custom
                                    // message, then post the event that makes ContactListActivity
                                    // finish.
                                    ImManager.getInstance().openChatting(mContext, contact.getUserId());
                                    shareData.setInputContent(text.getText().toString());
                                    ChattingCustomOperation.sendShareCustomMessage(contact.getUserId(), shareData, true);

                                    EventBus.getDefault().post(new Event.CloseContactListActivity());

                                    tvSend.setEnabled(true);
                                }

                                @Override
                                public void onResponseError(String errorMessage) {
                                    super.onResponseError(errorMessage);

                                    tvSend.setEnabled(true);
                                }

                                @Override
                                public void onResponseFailure(Exception error, Object userTag) {
                                    super.onResponseFailure(error, userTag);

                                    tvSend.setEnabled(true);
                                }
                            }).sendRequest();

                        }
                    });

                    builder.setCancelable(true);
                    // show returns the dialog, which is stored so the cancel button and the
                    // activity's onDestroy can dismiss it.
                    dialog = builder.show();
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Row holder whose four views are bound by ButterKnife from the inflated item layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivAvatar)
        ImageView ivAvatar;

        @Bind(R.id.tvName)
        TextView tvName;

        @Bind(R.id.tvContent)
        TextView tvContent;

        @Bind(R.id.tvTime)
        TextView tvTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
