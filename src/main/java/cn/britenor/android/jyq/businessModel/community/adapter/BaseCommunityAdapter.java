/*
 * Base RecyclerView adapter for community lists that gives subclasses shared row logic: inline
 * badge icons as image spans, join and enter buttons bound to the user's membership state, a
 * follow toggle, and deletion of community records. settingButtonAndState takes the state from the
 * community's relation, falling back to a passed value, and wires the row's click listeners. For
 * joinable states it attaches a JoinClickListener, which calls JoinCommunity. The join callbacks
 * update the relation in place, call notifyDataSetChanged and post EventBus events so other
 * screens refresh. JoinCommunity keeps its last arguments in fields so refreshPhotoList can send
 * the same request again.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.request.SetCommunityFocus;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.community.callback.ApplyCommunityCallback;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.JoinStateEnum;
import cn.britenor.android.jyq.businessModel.community.request.CommunityTypeRequest;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses implement the three abstract adapter methods; the helpers below take a row's views as
 * arguments, so they work with any holder type.
 */
public abstract class BaseCommunityAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These drawables and the spans below stay null until initIcon runs, so a subclass must call
     * it before it builds any spanned text.
     */
    protected Drawable drawableMoney;
    protected Drawable drawablePresident;
    protected Drawable drawableAdmin;
    protected Drawable drawablePrivate2;
    protected ImageSpan spanMoney;
    protected ImageSpan spanPresident;
    protected ImageSpan spanAdmin;
    protected ImageSpan spanPrivate2;
    protected boolean needShowPrivate2;
    /**
     * These three hold this adapter's last join request;
     * JoinCommunity overwrites them and refreshPhotoList replays them.
     */
    private Activity activity;
    private Community community;
    private ApplyCommunityCallback callback;

    private  List<Photo> newPhotoList = new ArrayList<Photo>();

    public void setNeedShowPrivate2(boolean needShowPrivate2){
        this.needShowPrivate2 = needShowPrivate2;
    }

    /**
     * Stores the new list, then sends the last join request again with the same activity,
     * community and callback; before any JoinCommunity call those fields are null and nothing is
     * sent.
     */
    public void refreshPhotoList(List<Photo> newPhotoList) {
        this.newPhotoList = newPhotoList;
       if(activity != null && community != null && callback != null) {
            JoinCommunity(activity, community, callback);
       }
    }

    /**
     * Sets each drawable's bounds to its intrinsic size before wrapping it, because an ImageSpan
     * measures itself from the drawable's bounds and would take no width without them.
     */
    protected void initIcon(Context context){
        drawableMoney = context.getResources().getDrawable(R.mipmap.icon_yellow_money);
        drawableMoney.setBounds(0,0,drawableMoney.getIntrinsicWidth(),drawableMoney.getIntrinsicHeight());
        drawablePresident = context.getResources().getDrawable(R.mipmap.preisent);
        drawablePresident.setBounds(0,0,drawablePresident.getIntrinsicWidth(),drawablePresident.getIntrinsicHeight());
        drawableAdmin = context.getResources().getDrawable(R.mipmap.admin);
        drawableAdmin.setBounds(0,0,drawableAdmin.getIntrinsicWidth(),drawableAdmin.getIntrinsicHeight());
        // This icon comes from the application's resources rather than the passed context; its
        // bounds are set the same way.
        drawablePrivate2 = MyApplication.getInstance().getResources().getDrawable(R.mipmap.icon_community_private2);
        drawablePrivate2.setBounds(0,0,drawablePrivate2.getIntrinsicWidth(),drawablePrivate2.getIntrinsicHeight());
        // ALIGN_BASELINE sits each icon's bottom on the text baseline instead of the line's
        // descent.
        spanMoney = new ImageSpan(drawableMoney, DynamicDrawableSpan.ALIGN_BASELINE);
        spanPresident = new ImageSpan(drawablePresident, DynamicDrawableSpan.ALIGN_BASELINE);
        spanAdmin = new ImageSpan(drawableAdmin, DynamicDrawableSpan.ALIGN_BASELINE);
        spanPrivate2 = new ImageSpan(drawablePrivate2, DynamicDrawableSpan.ALIGN_BASELINE);
    }

    /**
     * The callback goes straight to CommunityManager.joinCommunity; JoinClickListener relies on
     * its joined and pending methods to update the row.
     */
    public void JoinCommunity(Activity myActivity , Community myCommunity, ApplyCommunityCallback myCallback) {
        // These assignments write the fields, so they stick even when myCommunity is null;
        // the request itself is sent only for a non-null community.
        this.activity = myActivity;
        this.community = myCommunity;
        this.callback = myCallback;
        if(community != null){
            CommunityManager.getInstance().joinCommunity(this.activity, community, callback);
        }
    }

    /**
     * Inner, not static, so its callback can call JoinCommunity and notifyDataSetChanged on the
     * enclosing adapter; state is the fallback captured when the row was bound.
     */
    class JoinClickListener implements View.OnClickListener {
        Activity activity;
        TextView button;
        Community community;
        int state;

        public JoinClickListener(Activity activity, TextView button, Community community, int state) {
            this.activity = activity;
            this.button = button;
            this.community = community;
            this.state = state;
        }

        @Override
        public void onClick(View v) {
            CommunityRelation relation = community.getCommunityRelation();
            // The relation's current state wins over the bound one, because an earlier joined or
            // pending callback may have changed it since the row was bound.
            int state = relation == null ? this.state : relation.getState();
            // A blacklisted user gets a notice and no request; the cast fails if the activity is
            // not a BaseActivity, and the catch then shows the same message as a toast.
            if(state == JoinStateEnum.BLACK.getIndex()){
                try {
                ((BaseActivity)activity).showJustNoteDialog(activity.getString(R.string.community_join_no_permission),activity.getString(R.string.ok));
                }catch (Exception e){
                    ToastUtils.showLong(activity.getString(R.string.community_join_no_permission));
                }
            }else {
                JoinCommunity(activity, community, new ApplyCommunityCallback() {
                    @Override
                    public void joined() {
                        // Sets the button text at once, then marks the relation JOINED, creating
                        // one if it is missing, so the next bind and canDeleteCommunity both see
                        // the new state.
                        CommunityRelation relation = community.getCommunityRelation();
                        button.setText(activity.getString(R.string.community_enter));
                        if (relation != null) {
                            relation.setState(JoinStateEnum.JOINED.getIndex());
                        } else {
                            relation = new CommunityRelation();
                            relation.setState(JoinStateEnum.JOINED.getIndex());
                            community.setCommunityRelation(relation);
                        }
                        // Rebinding every row sends this community down the JOINED branch of
                        // settingButtonAndState, which hides the join button.
                        notifyDataSetChanged();
                        PublicInfoPreference.setFirstVisited(false);
                        // Three events go out on a join, but only two on a pending one;
                        // CommunityJoinedEvent is sent only here.
                        EventBus.getDefault().post(new CommunityEntryConfigs.JoinStateChangedEvent());
                        EventBus.getDefault().post(new CommunityEntryConfigs.CommunityListRefreshEvent());
                        EventBus.getDefault().post(new CommunityEntryConfigs.CommunityJoinedEvent());
                    }

                    @Override
                    public void pending() {
                        // A pending application is stored as EXAM, so the next bind shows the
                        // pending icon or text; the first-visited flag is left unchanged.
                        CommunityRelation relation = community.getCommunityRelation();
                        if (relation != null) {
                            relation.setState(JoinStateEnum.EXAM.getIndex());
                        } else {
                            relation = new CommunityRelation();
                            relation.setState(JoinStateEnum.EXAM.getIndex());
                            community.setCommunityRelation(relation);
                        }
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new CommunityEntryConfigs.JoinStateChangedEvent());
                        EventBus.getDefault().post(new CommunityEntryConfigs.CommunityListRefreshEvent());
                    }

                    @Override
                    public void failure() {
                    }
                });
            }
        }
    }

    /**
     * state is only a fallback for a community with no relation. For example, a relation in EXAM
     * with a passed 0 is bound as EXAM.
     */
    public void settingButtonAndState(final Activity activity, int state, final Community community, final View viewOfItemRoot,
                                      final View btnJoin, final TextView viewButton, TextView viewStatus) {
        CommunityRelation relation = community.getCommunityRelation();
        state = relation != null ? relation.getState() : state;
        // Rows are recycled, so the listener, visibility and status text left by the previous item
        // are cleared before this item's state is applied.
        btnJoin.setOnClickListener(null);
        btnJoin.setVisibility(View.GONE);
        if (viewStatus != null)viewStatus.setText("");
        // For a joined community both the row and the button open the admin community view;
        // otherwise the row is not clickable and the button opens the visitor view through
        // enterCommunity.
        if (state == JoinStateEnum.JOINED.getIndex()) {//已加入
            viewOfItemRoot.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommunityManager.getInstance().enterAdminCommunity(activity, community);
                        }
                    });
            viewButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommunityManager.getInstance().enterAdminCommunity(activity, community);
                        }
                    });
        } else {
            viewOfItemRoot.setOnClickListener(
                    null);
            viewButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            CommunityManager.getInstance().enterCommunity(activity, community);
                        }
                    }
            );
        }
        // Every state in which the user can ask to join gets a visible join control.
        if (state == JoinStateEnum.NONE.getIndex() ||
                state == JoinStateEnum.REMOVE.getIndex() ||
                state == JoinStateEnum.QUIT.getIndex() ||
                state == JoinStateEnum.REFUSE.getIndex() ||
                state == JoinStateEnum.EXPIRED.getIndex() ||
                state == JoinStateEnum.BLACK.getIndex()
                ) {

            // With no share URL the community cannot be visited, so the button text is blanked and
            // the row stays unclickable.
            if (!TextUtils.isEmpty(community.getShareUrl())) {
                viewButton.setText(activity.getString(R.string.community_visit));
            }else {
                viewButton.setText("");
                viewOfItemRoot.setOnClickListener(null);
            }
            btnJoin.setVisibility(View.VISIBLE);
            // The join control may be an ImageView or a TextView depending on the layout; any
            // other view type is shown without its content being changed.
            if (btnJoin instanceof ImageView) {
                ((ImageView) btnJoin).setImageResource(R.mipmap.icon_join_community_btn);
            } else if (btnJoin instanceof TextView) {
                ((TextView) btnJoin).setText(activity.getString(R.string.join));
            }
            // The listener is given viewButton so that a successful join can switch its label to
            // the enter text before the rows are rebound.
            btnJoin.setOnClickListener(new JoinClickListener(activity, viewButton, community, state));
            if(viewStatus != null){
                // A recorded visit time takes priority over the refused or expired notes. For
                // example, REFUSE with visitTime 0 shows community_refuse, while REFUSE with a
                // positive visitTime shows the formatted time.
                if(community.getVisitTime() > 0){
                    viewStatus.setText(DateUtil.getTimeDetail(community.getVisitTime()));
                }else {
                    if (state == JoinStateEnum.REFUSE.getIndex()) {
                        viewStatus.setText(activity.getString(R.string.community_refuse));
                    } else if (state == JoinStateEnum.EXPIRED.getIndex()) {
                        viewStatus.setText(activity.getString(R.string.community_expired));
                    }
                }
            }
        } else if (state == JoinStateEnum.EXAM.getIndex()) {//待审核
            // The pending control is shown with no click listener, because the listener was
            // cleared at the top, so tapping it does nothing.
            btnJoin.setVisibility(View.VISIBLE);
            if (btnJoin instanceof ImageView) {
                ((ImageView) btnJoin).setImageResource(R.mipmap.icon_join_pending_btn);
            } else if (btnJoin instanceof TextView) {
                ((TextView) btnJoin).setText(activity.getString(R.string.pending));
            }
            if (TextUtils.isEmpty(community.getShareUrl())) {
                viewButton.setText("");
                viewOfItemRoot.setOnClickListener(null);
            } else {
                viewButton.setText(activity.getString(R.string.community_visit));

            }
            if(viewStatus != null){
                if(state == JoinStateEnum.REFUSE.getIndex()){
                    viewStatus.setText(activity.getString(R.string.community_refuse));
                }else if(state == JoinStateEnum.EXPIRED.getIndex()){
                    viewStatus.setText(activity.getString(R.string.community_expired));
                }
            }
        } else if (state == JoinStateEnum.JOINED.getIndex()) {//已加入
            // A joined row only gets the enter label; the join control stays hidden from the reset
            // above.
            viewButton.setText(activity.getString(R.string.community_enter));
        }else {
            // Any state not covered above leaves the button blank and the join control hidden.
            viewButton.setText("");
        }


        // When CommunitySpanHelper.isUserCodeInvalid holds, this block overrides everything above:
        // the button is hidden, the join control is shown, and the row opens the admin view.
        if(CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
            // The id is copied into a final local so the click listeners below can capture it.
            final int id = community.getId();

            viewButton.setVisibility(View.GONE);
            btnJoin.setVisibility(View.VISIBLE);
            viewOfItemRoot.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommunityManager.getInstance().enterAdminCommunity(activity, community);
                        }
                    });
            // Only a TextView join control becomes a follow toggle; an ImageView is made visible
            // but gets no listener here.
            if (btnJoin instanceof TextView) {
                final TextView button = (TextView) btnJoin;
                // Both backgrounds are loaded once per bind and shared by the listener and its
                // success handler.
                final Drawable stare = activity.getResources().getDrawable(R.drawable.selector_login);
                final Drawable cancel = activity.getResources().getDrawable(R.drawable.search_header_edit);
                // An isFocus of 0 shows the follow label, and a tap sends focus value 1 for this
                // id; any other value takes the unfollow branch.
                if (community.getIsFocus() == 0) {
                    ((TextView) btnJoin).setText(activity.getString(R.string.admin_menu_stare));
                    button.setBackground(stare);
                    button.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                // On success the button changes at once, and isFocus is flipped so
                                // the rebind from notifyDataSetChanged takes the opposite branch
                                // and attaches the opposite request.
                                SetCommunityFocus.setCommunityFocus(id, 1, new UiResponseListener<NoDataResponse>(activity, true) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse o, String message, Object tag, boolean fromCache) {
                                        super.onResponseSuccess(o, message, tag, fromCache);
                                             button.setText(activity.getString(R.string.admin_menu_stare_cancel));
                                             button.setBackground(cancel);
                                             community.setIsFocus(1);
                                             notifyDataSetChanged();
                                        EventBus.getDefault().post(new CommunityEntryConfigs.CommunityListRefreshEvent());
                                    }

                                }).sendRequest();
                                }
                                });
                } else {

                    ((TextView) btnJoin).setText(activity.getString(R.string.admin_menu_stare_cancel));
                    button.setBackground(cancel);
                    button.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Mirror of the follow request: it sends 0 and, on success,
                                    // restores the follow label and background and sets isFocus
                                    // back to 0.
                                    SetCommunityFocus.setCommunityFocus(id, 0, new UiResponseListener<NoDataResponse>(activity, true) {
                                        @Override
                                        public void onResponseSuccess(NoDataResponse o, String message, Object tag, boolean fromCache) {
                                            super.onResponseSuccess(o, message, tag, fromCache);
                                            button.setText(activity.getString(R.string.admin_menu_stare));
                                             button.setBackground(stare);
                                             community.setIsFocus(0);
                                             notifyDataSetChanged();
                                            EventBus.getDefault().post(new CommunityEntryConfigs.CommunityListRefreshEvent());
                                        }

                                    }).sendRequest();
                                }
                            });
                }
            }

    }

    }

    /**
     * Passes 0 as the fallback, so a community without a relation is bound as state 0.
     */
    public void settingButtonAndState(final Activity activity, Community community, final View viewOfItemRoot,
                                      View btnJoin, final TextView viewButton, TextView viewStatus) {
        settingButtonAndState(activity, 0, community, viewOfItemRoot,btnJoin, viewButton, viewStatus);
    }

    /**
     * A missing relation maps to -1, which matches neither JOINED nor EXAM, so such a record can
     * be deleted; for example, a relation in EXAM returns false.
     */
    public boolean canDeleteCommunity(Community community) {
        int state = community.getCommunityRelation() == null ? -1 : community.getCommunityRelation().getState();
        //也就是已加入和申请中的不能删除
        return state != JoinStateEnum.JOINED.getIndex() && state != JoinStateEnum.EXAM.getIndex();
    }

    /**
     * Nothing happens unless canDeleteCommunity allows it. The context must be a BaseActivity for
     * the confirm dialog cast to work.
     */
    public void deleteCommunity(final Context context, final Community community, final SimpleCallback callback) {
        if (canDeleteCommunity(community)) {
            final int id = community == null ? 0 : community.getId();
            // The state is read when the dialog opens, and ok uses it to choose the delete type.
            final int state = community.getCommunityRelation() == null ? -1 : community.getCommunityRelation().getState();
            ((BaseActivity) context).showConfirmDialog(
                    context
                    , context.getString(R.string.confirm_delete_community_record)
                    , context.getString(R.string.confirm_delete_community_record_list_content)
                    , new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            // The delete type is 3 unless the state is REFUSE or EXPIRED, which
                            // send 1. For example, a community with no relation has state -1 and
                            // sends 3.
                            int deleteType = 3;
                            if (state == JoinStateEnum.REFUSE.getIndex() || state == JoinStateEnum.EXPIRED.getIndex()) {
                                deleteType = 1;
                            }
                            CommunityTypeRequest.requestCommunityType(id, deleteType, new UiResponseListener<NoDataResponse>(context, true) {
                                @Override
                                public void onResponseSuccess(NoDataResponse o, String message, Object tag, boolean fromCache) {
                                    super.onResponseSuccess(o, message, tag, fromCache);
                                    // Shows the server's message as a toast; removing the item
                                    // from the list is left to the callback, which may be null.
                                    ToastUtils.showLong(message);
                                    if (callback != null) {
                                        callback.successful();
                                    }
                                }

                                @Override
                                public void onResponseError(String error) {
                                    // The base listener handles the error first, then the caller
                                    // is told through failure.
                                    super.onResponseError(error);
                                    if (callback != null) {
                                        callback.failure();
                                    }
                                }
                            }).sendRequest();
                        }

                        @Override
                        public void cancel() {
                        }
                    }
            );
        }
    }

    /**
     * These are declared with RecyclerView.ViewHolder rather than VH, so subclasses implement them
     * with the base holder type and cast it themselves.
     */
    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public abstract int getItemCount();

    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
}
