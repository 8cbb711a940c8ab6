/*
 * A full-screen dialog searches a caller-supplied member list by remark and lets the user pick
 * members. A search runs only from the keyboard's search action. searchMember copies the matches
 * into listSearch, which the MemberSearchAdapter shows, and clearing the text empties the results.
 * Whether a member is picked is stored on the member object itself. Confirming needs at least one
 * member the adapter counts as picked. The dismiss handler then finishes the Activity behind the
 * dialog, keeps only the picked results and posts them through EventBus. setFromCommunity must be
 * called before the first show, because onCreate hands its value to the adapter.
 */
package cn.britenor.android.jyq.businessModel.community.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.adapter.MemberSearchAdapter;
import cn.britenor.android.jyq.businessModel.community.object.event.SelcetReceiverActivityEvent;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DialogCommunitySearch extends Dialog implements View.OnClickListener {
    RecyclerView recyclerView;
    EditText editSearch;
    private Context mContext;
    TextView tv_sure;
    /**
     * Set only by sure() and read in the dismiss listener, which resets it on every dismissal.
     */
    boolean sure;
    private boolean fromCommunity;
    private MemberSearchAdapter memberSearchAdapter;
    /**
     * Passed to the adapter in onCreate and changed in place afterwards, with notifyDataSetChanged
     * called after searches and clears.
     */
    private List<CommunityMemberDBO> listSearch = new ArrayList<>();// 搜索结果
    /**
     * The full member list to search. It is only read here.
     */
    private List<CommunityMemberDBO> list;

    public DialogCommunitySearch(Context context, List<CommunityMemberDBO> list) {
        super(context, R.style.mydialog);
        mContext = context;
        this.list = list;
        Log.v("tag", "DialogCommunitySearch");
    }

    public void setFromCommunity(boolean fromCommunity) {
        this.fromCommunity = fromCommunity;
        Log.v("tag", "setFromCommunity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_community_search);
        Log.v("tag", "onCreate");
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        editSearch = (EditText) findViewById(R.id.editSearch);
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // When the field gains focus, the keyboard is forced visible 600 ms later.
                    editSearch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        }
                    },600);
                }
            }
        });
        // Requesting focus here fires the focus listener above, so the keyboard opens with the
        // dialog.
        editSearch.requestFocus();
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        memberSearchAdapter = new MemberSearchAdapter(getContext(), listSearch);
        // The adapter gets the confirm button so it can update it as members are picked.
        memberSearchAdapter.setTv_send(tv_sure);
        memberSearchAdapter.setFromCommunity(fromCommunity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(memberSearchAdapter);
        tv_sure.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field clears the results. Other edits wait for the search action.
                if (s.length() == 0) {
                    listSearch.clear();
                    memberSearchAdapter.notifyDataSetChanged();
                }
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty query shakes the field instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (editSearch.getText().toString().length() > 0) {
                        searchMember(editSearch.getText().toString());
                    } else {
                        AnimotionUtils.shakeAnimation(editSearch);
                    }
                }
                // Every editor action is consumed, not just the search action.
                return true;
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (sure) {
                    // Nothing is posted unless the dialog was built with an Activity. That
                    // Activity is finished before the event is sent.
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                        SelcetReceiverActivityEvent event = new SelcetReceiverActivityEvent();
                        event.from = "DialogCommunitySearch";
                        // Trims listSearch in place so it holds only the picked members.
                        getReceiver();
                        event.list = listSearch;
                        Log.v("tag", "sure size:" + list.size());
                        EventBus.getDefault().post(event);
                    }
                }
                // Runs on every dismissal, whether by confirm, the back icon or the system back
                // key.
                listSearch.clear();
                sure = false;
            }
        });
    }

    @Override
    public void show() {
        Log.v("tag", "show");
        // super.show() comes first because onCreate runs on the first show, and the views below
        // don't exist until then.
        super.show();
        // Setting empty text fires afterTextChanged with length 0, which also clears any earlier
        // results.
        editSearch.setText("");
        editSearch.requestFocus();
        // Community mode hides and disables the confirm button, so picking members cannot end in a
        // posted event.
        if (fromCommunity) {
            tv_sure.setVisibility(View.GONE);
            tv_sure.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                sure();
                break;
            case R.id.iv_back:
                dismiss();
                break;
        }
    }

    /**
     * 选择完毕
     */
    private void sure() {
        // Uses the adapter's own count, not this class's getSelectCount.
        if (memberSearchAdapter.getSelectCount() > 0) {
            sure = true;
            dismiss();
        } else {
            ToastUtils.showShort("ni 一个人都没有选择...");
        }
    }

    /**
     * 搜索成员
     */
    private void searchMember(String name) {
        listSearch.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CommunityMemberDBO logicFriendDBO = list.get(i);
            // Plain case-sensitive substring match. For example, the query "Li" matches the
            // remarks "Li Lei" and "Xiao Li".
            if (logicFriendDBO.getRemark().contains(name)) {
                listSearch.add(logicFriendDBO);
            }
        }
        // With no matches a toast is shown, but the adapter is still refreshed below, so the list
        // shows empty.
        if (listSearch.size() == 0) {
            ToastUtils.showShort("没有搜索到名称为" + name + "的成员...");
        } else {
            // Selection lives on the member objects, so members picked in an earlier search still
            // count when they match again. The count, zero included, is always pushed to the adapter.
            int selectCount = getSelectCount();
            memberSearchAdapter.setSelectCount(selectCount);
        }
        Log.v("tag", "listSearch:" + listSearch.size());
        memberSearchAdapter.notifyDataSetChanged();
    }

    /**
     * 获得选择对象
     */
    private void getReceiver() {
        // The index moves on only when a member is kept, because a removal shifts the next member
        // into the same slot. For example, [A picked, B not, C picked] becomes [A, C], and C is
        // still checked at index 1.
        int i = 0;
        while (i < listSearch.size()) {
            if (!listSearch.get(i).isSelected()) {
                listSearch.remove(i);
                continue;
            }
            i++;
        }
    }

    /**
     * 获得选择数量
     */
    private int getSelectCount() {
        // Counts the picked members in the current results only, not in the full list.
        int count = 0;
        for (int i = 0; i < listSearch.size(); i++) {
            if (listSearch.get(i).isSelected()) {
                count += 1;
            }
        }
        return count;
    }
}
