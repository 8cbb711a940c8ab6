/*
 * Shows a list of user feedback entries and lets an admin open a chat with the sender or change
 * the entry's handling state. setData replaces the list and refreshes. Each bound row shows the
 * time, content and sender nickname, wires the chat button to the IM helper, and labels the state
 * button from the entry's numeric state 1 to 3. Pressing the state button opens a single-choice
 * dialog over the three labels. Confirming sends the chosen state to the server, and only on
 * success stores it in the entry and redraws the list.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.request.SetStateRequest;
import cn.britenor.android.jyq.businessModel.admin.object.FeedbackListItem;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

//意见反馈
public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, and null until setData is called; getItemCount treats null as
     * an empty list.
     */
    private List<FeedbackListItem> list;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Colour for the dialog's radio widgets and positive button, read once from resources.
     */
    private int primaryColor;
    private ImManager imHelper;

    /**
     * Dialog labels in state order: index i stands for state i+1, so they match the cases of the
     * switch in onBindViewHolder.
     */
    private List<String> statusItems = new ArrayList<>();

    public FeedbackListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        primaryColor = context.getResources().getColor(R.color.color_19140d);

        statusItems.add("待处理");
        statusItems.add("讨论中");
        statusItems.add("已处理");

        imHelper = ImManager.getInstance();
    }

    public void setData(List<FeedbackListItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_feedback_list_item, parent, false));
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter; ButterKnife.bind
     * fills its fields through the view binder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tvUserName)
        TextView tvUserName;

        @Bind(R.id.tvTime)
        TextView tvTime;

        @Bind(R.id.tvFeedback)
        TextView tvFeedback;

        @Bind(R.id.line)
        View line;

        @Bind(R.id.btnChat)
        Button btnChat;

        @Bind(R.id.btnDis)
        Button btnDis;

        @Bind(R.id.btnRemark)
        Button btnRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry returns early, and the recycled holder keeps whatever it last showed.
        final FeedbackListItem feedbackListItem = list.get(position);
        if (feedbackListItem == null) {
            return;
        }

        holder.tvTime.setText(feedbackListItem.getCreateTime());
        holder.tvFeedback.setText(feedbackListItem.getContent());

        final UserInfoSimple user = feedbackListItem.getUser();
        if (user != null) {
            holder.tvUserName.setText(user.getNickname());

            holder.btnChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imHelper == null) {
                        LogUtils.e("imHelper is null!");
                        return;
                    }
                    imHelper.openChatting(mContext, user.getImInfo(), user.getId());
                }
            });
        } else {
            // With no sender the name is blanked and the chat listener removed, so a recycled row
            // does not keep a previous user's chat target.
            holder.tvUserName.setText("");
            holder.btnChat.setOnClickListener(null);
        }

        // Maps the state to its label; a state outside 1 to 3 sets no text.
        switch (feedbackListItem.getState()) {
            case 1:
                holder.btnDis.setText("待处理");
                break;
            case 2:
                holder.btnDis.setText("讨论中");
                break;
            case 3:
                holder.btnDis.setText("已处理");
                break;
        }

        holder.btnDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses a one-element array so the anonymous dialog callbacks can update the value.
                // It starts at the entry's current state, so confirming without a new pick resends
                // that state.
                final int[] chosenState = {feedbackListItem.getState()};
                // The preselected index is state minus 1; for example, state 2 ("讨论中") preselects
                // index 1. alwaysCallSingleChoiceCallback makes onSelection run on every tap, not
                // only on confirm.
                new MaterialDialog.Builder(mContext)
                        .title((CharSequence)"处理")
                        .widgetColor(primaryColor)
                        .positiveColor(primaryColor)
                        .items(statusItems)
                        .positiveText(R.string.determine)
                        .negativeText(R.string.cancel)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(feedbackListItem.getState() - 1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // The chosen state is kept as which+1 until the server accepts it
                                // (index 2 becomes state 3). An index outside the label list
                                // leaves the state unchanged.
                                if (which >=0 && which < statusItems.size()) {
                                    chosenState[0] = which+1;
                                }
                                // Returning true lets the tapped item become the shown selection.
                                return true;
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Sends the state chosen in the dialog. mContext
                                // must be an Activity here, or the cast throws ClassCastException.
                                SetStateRequest.requestSetState(feedbackListItem.getId(), chosenState[0], new UiResponseListener<NoDataResponse>((Activity) mContext, true) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                                        // The super call keeps the base listener's success
                                        // handling before the local update.
                                        super.onResponseSuccess(response, message, tag, isCache);
                                        // The state changes locally only after the server
                                        // succeeds, so a failed request leaves the label as it
                                        // was. notifyDataSetChanged then redraws the row with the
                                        // new label.
                                        feedbackListItem.setState(chosenState[0]);
                                        ToastUtils.showLong(message);
                                        notifyDataSetChanged();
                                    }
                                }).sendRequest();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData is called and after setData(null).
        return list == null ? 0 : list.size();
    }
}
