/*
 * Renders the vote section for a Dynamicdetails object into a given LinearLayout, using its vote
 * history list and current vote, and lets the user cast a vote from it. fillVoteList rebuilds the
 * layout each time: a header row, one row per history entry, then a bottom row with a vote count
 * and a vote button. A successful vote writes the returned list and the updated current vote back
 * into the same Dynamicdetails object and then calls fillVoteList again. That object is the state
 * shared between rendering and voting.
 */
package cn.britenor.android.jyq.businessModel.babyshow.vote;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.babyshow.request.HistoryShowVoteRequest;
import cn.britenor.android.jyq.businessModel.babyshow.object.HistoryShowVoteList;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import java.util.List;

public class VoteHeaderView {
    /**
     * Created from the activity and reused to inflate every row.
     */
    private LayoutInflater inflater;
    /**
     * Supplies colour resources and serves as the context for opening web pages and for request
     * listeners.
     */
    private BaseActivity activity;

    public VoteHeaderView(BaseActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * When the history list counts as empty, the layout is hidden without removing its current
     * children. Otherwise all children are replaced, so repeated calls do not stack rows.
     */
    public void fillVoteList(final Dynamicdetails dynamicdetails, final LinearLayout layout) {
        List<HistoryShowVoteList> historyShowVoteList = dynamicdetails.getHistoryShowVoteList();
        if (ObjectUtil.isEmptyList(historyShowVoteList)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.removeAllViews();
            layout.addView(inflater.inflate(R.layout.baby_show_detail_header_activity_header, layout, false));
            // clubVotes ends up holding the votes of the last history entry, because each pass
            // overwrites it. showClubRank becomes true if any entry has announce type 2. Both are
            // used only when there is no current vote.
            int clubVotes = 0;
            boolean showClubRank = false;
            for (final HistoryShowVoteList vote : historyShowVoteList) {
                if (vote.getAnnounceType() == 2) {
                    showClubRank = true;
                }
                clubVotes = vote.getVotes();

                // Entries with isEnded 2 use the overdue row, which shows title and description
                // and always opens its page when tapped. Other entries show only the title and are
                // clickable only when their url is non-empty.
                if (vote.getIsEnded() == 2) {
                    View view = inflater.inflate(R.layout.baby_show_detail_header_activity_list_overdue, layout, false);
                    ((TextView) view.findViewById(R.id.textKey)).setText(vote.getTitle());
                    ((TextView) view.findViewById(R.id.textValue)).setText(vote.getDesc());
                    // Blue entries and the others differ only in text colour.
                    if (vote.isBlue()) {
                        ((TextView) view.findViewById(R.id.textKey)).setTextColor(activity.getResources().getColor(R.color.color_19140d));
                        ((TextView) view.findViewById(R.id.textValue)).setTextColor(activity.getResources().getColor(R.color.color_19140d));
                    } else {
                        ((TextView) view.findViewById(R.id.textKey)).setTextColor(activity.getResources().getColor(R.color.color_242424));
                        ((TextView) view.findViewById(R.id.textValue)).setTextColor(activity.getResources().getColor(R.color.color_242424));
                    }
                    layout.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewHelper helper = new WebViewHelper(vote.getUrl());
                            helper.setShareUrl(vote.getShareUrl());
                            WebViewActivity.openActivity(activity, helper);
                        }
                    });
                } else {
                    View view = inflater.inflate(R.layout.baby_show_detail_header_activity_list, layout, false);
                    ((TextView) view.findViewById(R.id.textKey)).setText(vote.getTitle());
                    if (vote.isBlue()) {
                        ((TextView) view.findViewById(R.id.textKey)).setTextColor(activity.getResources().getColor(R.color.color_19140d));
                    } else {
                        ((TextView) view.findViewById(R.id.textKey)).setTextColor(activity.getResources().getColor(R.color.color_242424));
                    }
                    if (!TextUtils.isEmpty(vote.getUrl())) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewHelper helper = new WebViewHelper(vote.getUrl());
                                helper.setShareUrl(vote.getShareUrl());
                                WebViewActivity.openActivity(activity, helper);
                            }
                        });
                    }
                    layout.addView(view);
                }
            }
            // The bottom row is always added. With a current vote, the count shows that vote's
            // votes, and both the count and the button stay visible only for announce type 2. The
            // button is enabled only while isVoted is 0.
            final HistoryShowVoteList showVote = dynamicdetails.getShowVote();
            View view = inflater.inflate(R.layout.baby_show_detail_header_activity_bottom, layout, false);
            Button btn = (Button) view.findViewById(R.id.btn);
            final TextView tv = (TextView) view.findViewById(R.id.text);
            layout.addView(view);
            if (showVote != null) {
                btn.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                tv.setText(String.valueOf(showVote.getVotes()));
                if (showVote.getAnnounceType() != 2) {
                    tv.setVisibility(View.GONE);
                    btn.setVisibility(View.GONE);
                }
                if (showVote.getIsVoted() == 0) {
                    btn.setEnabled(true);
                    btn.setText("投一票");
                } else {
                    btn.setEnabled(false);
                    btn.setText("已投票");
                }
            } else {
                // Without a current vote the button stays hidden, and the count shows clubVotes
                // only when some entry has announce type 2.
                btn.setVisibility(View.GONE);
                tv.setVisibility(View.GONE);
                tv.setText(String.valueOf(clubVotes));
                if(showClubRank){
                    tv.setVisibility(View.VISIBLE);
                }
            }

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The current vote is read again at click time instead of being captured,
                    // because a successful vote may have replaced it in dynamicdetails.
                    final HistoryShowVoteList showVote = dynamicdetails.getShowVote();
                    if (showVote != null) {
                        // A user who may not vote gets a message with the minimum rank, and no
                        // request is sent.
                        if (showVote.getCanCurUserVote() == 0) {
                            ToastUtils.showShort("投票资格限定" + showVote.getMinRank());
                        } else {
                            UiResponseListener<List<HistoryShowVoteList>> uiResponseListener = new UiResponseListener<List<HistoryShowVoteList>>(activity, false) {
                                @Override
                                public void onResponseSuccess(List<HistoryShowVoteList> o, String msg, Object tag, boolean isCache) {
                                    this.onVoteSuccess(o, msg, tag, isCache);
                                }

                                public void onVoteSuccess(List<HistoryShowVoteList> data, String msg, Object tag, boolean isCache) {
                                    super.onResponseSuccess(data, msg, tag, isCache);
                                    ToastUtils.showShort(msg);
                                    // On success the returned list becomes the history, and the
                                    // current vote is marked voted with its count raised by one
                                    // locally, for example from 10 to 11. A returned entry with
                                    // the same id then replaces it, so that entry's own values are
                                    // used instead. A null result changes nothing.
                                    if (data != null) {
                                        dynamicdetails.setHistoryShowVoteList(data);
                                        showVote.setIsVoted(1);
                                        showVote.setVotes(showVote.getVotes() + 1);
                                        dynamicdetails.setShowVote(showVote);
                                        if (!ObjectUtil.isEmptyList(data)) {
                                            for (HistoryShowVoteList voteList : data) {
                                                if (voteList.getId() == showVote.getId()) {
                                                    dynamicdetails.setShowVote(voteList);
                                                }
                                            }
                                        }
                                        // Rebuilding from the updated object refreshes the rows
                                        // and the button. An empty returned list makes this call
                                        // hide the layout.
                                        fillVoteList(dynamicdetails, layout);
                                    }
                                }
                            };
                            // Sends the vote with the current vote's id and the id of
                            // dynamicdetails. The clicked view is passed to the listener through
                            // setButtonEnabled.
                            HistoryShowVoteRequest.requestHistoryVotes(showVote.getId(), dynamicdetails.getId(), uiResponseListener.setButtonEnabled(v))
                                    .sendRequest();
                        }
                    }
                }
            });
            // The layout is shown only after all rows are in place, which also undoes an earlier
            // hide.
            layout.setVisibility(View.VISIBLE);
        }
    }

}
