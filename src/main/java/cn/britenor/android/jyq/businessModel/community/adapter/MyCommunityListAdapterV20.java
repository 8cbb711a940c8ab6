/*
 * Shows the user's communities in a RecyclerView, with each row's title followed by inline icons
 * for paid entry and for an admin or president role. Flags set before binding choose a mode. Pick
 * mode (showSelect) shows logo and check box, keeps a map of checked community ids capped at
 * maxSelectCount, and reports the ids to ItemClickListener on every accepted change. Normal mode
 * opens the community on tap, and edit mode (setEdit) adds a remove icon whose confirm dialog
 * sends an exit request and posts ExitCommunityEvent on success.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.SelectCommunityTypeActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.object.CommunitySimple;
import cn.britenor.android.jyq.businessModel.community.objectenum.CommunityEntryEnum;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.community.request.CommunityItemRemarkRequest;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommunityListAdapterV20 extends BaseCommunityAdapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, resources, Glide loads, toasts and navigation; the remove action also
     * casts it to BaseActivity to show its dialog.
     */
    private Activity context;
    private List<CommunitySimple> communityList;
    private SimpleCallback simpleCallback;
    /**
     * While true, remove icons show, taps in normal mode do not enter a community, and button rows
     * hide their buttons; setEdit rebinds every row.
     */
    private boolean isEdit;
    /**
     * Chooses pick mode in onBindViewHolder; setShowSelect does not rebind, so it must be set
     * before setData or before rows bind.
     */
    private boolean showSelect;
    private LayoutInflater inflater;
    /**
     * Defaults to 0, in which case every tap on an unchecked row shows the limit toast and nothing
     * is selected.
     */
    private int maxSelectCount;//最大可选数量
    /**
     * Keys are ids of checked communities and values are only ever true, so the key set is the
     * selection and its size is what maxSelectCount limits.
     */
    private HashMap<Integer, Boolean> selectedList;
    /**
     * Template for each row's name view in pick mode; its size and margin are copied onto that
     * view's own LayoutParams. It leaves a 95dp left inset so the name clears the icon.
     */
    private android.widget.RelativeLayout.LayoutParams communityNameLP;

    /**
     * Built once and set on every row's title; each covers a placeholder word such as [money] so
     * that word is drawn as the icon instead of as text.
     */
    private ImageSpan spanMoney;
    private ImageSpan spanPresident;
    private ImageSpan spanAdmin;

    private Drawable drawableMoney;
    private Drawable drawablePresident;
    private Drawable drawableAdmin;

    /**
     * Separator placed before each placeholder; the span offsets are computed with space.length(),
     * so changing this string keeps them correct.
     */
    private String space = "  ";

    public MyCommunityListAdapterV20(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        selectedList = new HashMap<>();

        // Pick mode copies this WRAP_CONTENT width, MATCH_PARENT height and 95dp left margin onto
        // each name view.
        communityNameLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        communityNameLP.leftMargin = DisplayUtil.dip2px(context, 95);
        drawableMoney = context.getResources().getDrawable(R.mipmap.icon_yellow_money);
        // A Drawable starts with empty bounds, so without setBounds the ImageSpan would draw
        // nothing; using the intrinsic size shows the icon at its resource size.
        drawableMoney.setBounds(0, 0, drawableMoney.getIntrinsicWidth(), drawableMoney.getIntrinsicHeight());

        drawablePresident = context.getResources().getDrawable(R.mipmap.preisent);
        drawablePresident.setBounds(0, 0, drawablePresident.getIntrinsicWidth(), drawablePresident.getIntrinsicHeight());

        drawableAdmin = context.getResources().getDrawable(R.mipmap.admin);
        drawableAdmin.setBounds(0, 0, drawableAdmin.getIntrinsicWidth(), drawableAdmin.getIntrinsicHeight());


        // ALIGN_BASELINE puts each icon's bottom on the text baseline of the title.
        spanMoney = new ImageSpan(drawableMoney, ImageSpan.ALIGN_BASELINE);
        spanPresident = new ImageSpan(drawablePresident, ImageSpan.ALIGN_BASELINE);
        spanAdmin = new ImageSpan(drawableAdmin, ImageSpan.ALIGN_BASELINE);
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    /**
     * Keeps the caller's list reference and rebinds all rows; a null list gives zero items.
     */
    public void setData(List<CommunitySimple> communityList) {
        this.communityList = communityList;
        notifyDataSetChanged();
    }

    /**
     * Only adds entries and does not rebind, so call before rows bind; a null list adds nothing
     * and repeated ids collapse into one entry.
     */
    public void setDefaultSelectedIds(List<Integer> ids) {
        int len = ids == null ? 0 : ids.size();
        for (int i = 0; i < len; i++) {
            selectedList.put(ids.get(i), true);
        }
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always builds a ViewHolder from my_community_list_item_v20, whatever viewType is.
        return new ViewHolder(inflater.inflate(R.layout.my_community_list_item_v20, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return communityList == null ? 0 : communityList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyCommunityListAdapterV20.ViewHolder) {
            final ViewHolder viewHolder = (MyCommunityListAdapterV20.ViewHolder) holder;
            // A null entry is skipped, so the holder keeps whatever it showed before.
            final CommunitySimple mItem = communityList.get(position);
            if (mItem != null) {

                viewHolder.tvCommunityName.setText(mItem.getTitle());

                // A missing creator counts as role 0 in the role comparisons below.
                int roleId = mItem.getCommunityCreator() == null ? 0 : mItem.getCommunityCreator().getRoleId();
                int entryType = mItem.getEntryType();


                // Text is built as title, then "  [money]" if paid, then "  [admin]" or "
                // [president]" (never both); the offsets below depend on this order.
                StringBuilder sb = new StringBuilder();
                sb.append(viewHolder.tvCommunityName.getText().toString());

                boolean flagMoney = false;
                boolean flagAdmin = false;
                boolean flagPresident = false;

                if (entryType == CommunityEntryEnum.PAYMENT.getIndex()) {//付费
                    sb.append(space);
                    sb.append("[money]");
                    flagMoney = true;
                }

                if (roleId == RoleTypeEnum.ADMIN.getIndex()) {//管理员
                    sb.append(space);
                    sb.append("[admin]");
                    flagAdmin = true;
                } else if (roleId == RoleTypeEnum.PRESIDENT.getIndex()) {//会长
                    sb.append(space);
                    sb.append("[president]");
                    flagPresident = true;
                }
                SpannableString spannableString = new SpannableString(sb.toString());
                int index = 0;
                if (flagMoney) {

                    // Example: title Club (4 chars), paid and admin gives Club  [money]  [admin];
                    // money spans 6 to 13, and admin starts at 4+2+7+2=15 and ends at 22.
                    index = viewHolder.tvCommunityName.getText().toString().length() + space.length();
                    spannableString.setSpan(spanMoney, index, index + "[money]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (flagAdmin) {
                    index = viewHolder.tvCommunityName.getText().toString().length() + space.length();
                    if (flagMoney) {
                        index = index + "[money]".length() + space.length();
                    }
                    spannableString.setSpan(spanAdmin, index, index + "[admin]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Uses the same start as admin, since the else-if above lets only one of the two
                // be set.
                if (flagPresident) {
                    index = viewHolder.tvCommunityName.getText().toString().length() + space.length();
                    if (flagMoney) {
                        index = index + "[money]".length() + space.length();
                    }
                    spannableString.setSpan(spanPresident, index, index + "[president]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Replaces the plain title; the title length was read before this call, so the
                // offsets match the spanned text.
                viewHolder.tvCommunityName.setText(spannableString);

                //是否展示选择标志
                if (showSelect) {
                    if (communityNameLP != null) {
                        // Only width, height and left margin are overwritten, so the view keeps
                        // its other RelativeLayout rules.
                        RelativeLayout.LayoutParams nameLP = (RelativeLayout.LayoutParams) viewHolder.tvCommunityName.getLayoutParams();
                        nameLP.width = communityNameLP.width;
                        nameLP.height = communityNameLP.height;
                        nameLP.leftMargin = communityNameLP.leftMargin;
                        viewHolder.tvCommunityName.setLayoutParams(nameLP);
                    }
                    // The click handler reads the item from this tag instead of a captured
                    // variable, so it acts on whatever item was last bound to this view.
                    viewHolder.itemView.setTag(mItem);
                    viewHolder.ivRemove.setVisibility(View.GONE);
                    viewHolder.ivCommunityIcon.setVisibility(View.VISIBLE);
                    Photo icon = mItem.getLogo();
                    if (icon != null) {
                        Glide.with(context).load(icon.getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.ivCommunityIcon);
                    } else {
                        Glide.clear(viewHolder.ivCommunityIcon);
                        viewHolder.ivCommunityIcon.setImageDrawable(null);
                    }
                    viewHolder.cbSelect.setVisibility(View.VISIBLE);
                    // An id missing from the map reads as unchecked.
                    viewHolder.cbSelect.setChecked(selectedList.get(mItem.getId()) == null ? false : selectedList.get(mItem.getId()));

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            CommunitySimple mItem = (CommunitySimple) v.getTag();
                            CheckBox cb = (CheckBox) v.findViewById(R.id.cbSelect);
                            // Checked row: uncheck and drop its id. Unchecked row: refuse with a
                            // toast when the map is full, otherwise check and add it. Example:
                            // with max 3 and 3 checked, tapping a fourth row shows the toast and
                            // returns without calling the listener.
                            if (cb.isChecked()) {
                                cb.setChecked(false);
                                selectedList.remove(mItem.getId());
                            } else {
                                if (selectedList.size() >= maxSelectCount) {
                                    ToastUtils.showShort(context.getString(R.string.select_community_for_character_limited));
                                    return;
                                } else {
                                    // If the id is already in the map, the box and the map are
                                    // both left as they are.
                                    if (!selectedList.containsKey(mItem.getId())) {
                                        cb.setChecked(true);
                                        selectedList.put(mItem.getId(), cb.isChecked());
                                    }
                                }
                            }
                            if (itemClickListener != null) {
                                // Ids come from a HashMap, so their order is neither the order of
                                // checking nor the list order.
                                List<Integer> selectedItemIds = new ArrayList<Integer>(selectedList.size());
                                for (Map.Entry<Integer, Boolean> entry : selectedList.entrySet()) {
                                    selectedItemIds.add(entry.getKey());
                                }
                                itemClickListener.onItemClickCommunity(selectedItemIds);
                            }
                        }
                    });
                } else {
                    viewHolder.ivCommunityIcon.setVisibility(View.GONE);
                    viewHolder.cbSelect.setVisibility(View.GONE);
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Negative ids and edit mode make the tap do nothing; otherwise
                            // publish tips are cleared before entering the community.
                            if (mItem.getId() >= 0 && !isEdit) {
                                AppCache.getInstance().clearPublishTips();
                                CommunityManager.getInstance().enterAdminCommunity(context, mItem);
                            }
                        }
                    });
                }


                // The remove icon shows only in edit mode and only for ids above 0, and the check
                // below hides it again for a president row; id 0 can be entered but never removed.
                if (mItem.getId() > 0) {
                    viewHolder.ivRemove.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                } else {
                    viewHolder.ivRemove.setVisibility(View.GONE);
                }
                //会长
                if (mItem.getCommunityCreator() != null && mItem.getCommunityCreator().getRoleId() == RoleTypeEnum.PRESIDENT.getIndex()) {
                    viewHolder.ivRemove.setVisibility(View.GONE);
                }

                viewHolder.ivRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If context is not a BaseActivity, the cast throws and the catch
                            // swallows it, so the tap has no effect.
                            final BaseActivity activity = (BaseActivity) context;
                            activity.showConfirmDialog(
                                    context,
                                    "",
                                    "确定退出\"" + mItem.getTitle() + "\"吗?",
                                    context.getString(R.string.cancel),
                                    context.getString(R.string.exit),
                                    new CustomDialog.ButtonListener() {
                                        @Override
                                        public void ok() {
                                            // The adapter does not drop the row itself; after
                                            // success it only shows a toast and posts
                                            // ExitCommunityEvent on the default EventBus.
                                            CommunityItemRemarkRequest
                                                    .requestItemRemark(mItem.getId(), "", 0,
                                                            new UiResponseListener<NoDataResponse>(context, true) {
                                                                @Override
                                                                public void onResponseSuccess(NoDataResponse data, String message, Object tag, boolean cache) {
                                                                    super.onResponseSuccess(data, message, tag, cache);
                                                                    ToastUtils.showShort(context.getString(R.string.exit_successful));
                                                                    EventBus.getDefault().post(new CommunityEntryConfigs.ExitCommunityEvent());
                                                                }
                                                            }).sendRequest();
                                        }

                                        @Override
                                        public void cancel() {
                                            activity.dismissConfirmDialog();
                                        }
                                    });
                        } catch (Exception e) {

                        }
                    }
                });
            }
        } else if (holder instanceof MyCommunityListAdapterV20.ButtonViewHolder) {//占位
            final MyCommunityListAdapterV20.ButtonViewHolder viewHolder = (ButtonViewHolder) holder;
            // Listeners are attached again on every bind, replacing any earlier ones on the
            // recycled views.
            viewHolder.tvCreateCommunity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去创建社群
                    SelectCommunityTypeActivity.openActivity(context);
                }
            });

            viewHolder.tvGoToRecommendCommunity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去推荐发现页面
                    CommunityListActivityV20.openActivity(context);
                }
            });


            // Edit mode hides both buttons, and leaving edit mode shows them again at the next
            // rebind.
            viewHolder.tvCreateCommunity.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            viewHolder.tvGoToRecommendCommunity.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        }


    }

    public void setOnDeleteListener(SimpleCallback simpleCallback) {
        this.simpleCallback = simpleCallback;
    }

    /**
     * Its field names and ids must match ButtonViewHolder$$ViewBinder, which assigns and clears
     * them directly.
     */
    class ButtonViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvCreateCommunity)
        TextView tvCreateCommunity;
        @Bind(R.id.tvGoToRecommendCommunity)
        TextView tvGoToRecommendCommunity;
        @Bind(R.id.layoutItem)
        LinearLayout layoutItem;

        ButtonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Being static, it holds no reference to the adapter; its fields are filled by
     * ViewHolder$$ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivRemove)
        ImageView ivRemove;
        @Bind(R.id.tvCommunityName)
        TextView tvCommunityName;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.ivCommunityIcon)
        CircleImageView ivCommunityIcon;
        @Bind(R.id.cbSelect)
        CheckBox cbSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * When null, pick-mode taps still update the check boxes and the map but report nothing.
     */
    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener mListener) {
        this.itemClickListener = mListener;
    }

    /**
     * Receives the whole current selection after every accepted toggle, not only the tapped id.
     */
    public interface ItemClickListener {
        void onItemClickCommunity(List<Integer> selectedItemIds);
    }
}
