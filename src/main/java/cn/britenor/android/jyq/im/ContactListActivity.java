/*
 * Shows the user's past one-to-one chat partners as a list, so that share data passed in the
 * intent can be sent to one of them. onCreate gets or initialises the IM kit and collects partner
 * ids from the conversation list. A worker thread then loads their profiles from the contact
 * service, and if that yields none it fetches them from the server instead. Each result becomes a
 * ShareIMContactObject carrying the share JSON, and initData is posted to the UI thread to show
 * either the list or the empty label. An event posted by the adapter after a successful send
 * closes the screen.
 */
package cn.britenor.android.jyq.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.im.object.ShareIMContactObject;
import cn.britenor.android.jyq.im.object.ShareIMDataObject;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageBody;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.apkfuns.logutils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */

public class ContactListActivity extends BaseActivity {

    @Bind(R.id.rvContactList)
    RecyclerView rvContactList;

    @Bind(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Created in initViews; onDestroy uses it to dismiss any share dialog still open.
     */
    private ContactListAdapter adapter;

    private Context mContext;

    /**
     * Filled on worker threads by both loading paths and then handed to the adapter as is, so the
     * adapter shows this same list object.
     */
    private List<ShareIMContactObject> contactList = new ArrayList<>();
    /**
     * JSON of the share data from the intent; getStringExtra gives null when the activity was
     * opened without it. The value is copied into every contact object.
     */
    private String data = "";

    /**
     * Ids gathered by getUids, which appends to this list and returns it.
     */
    private List<String> uids = new ArrayList<>();
    private List<IYWContact> ywContactList = new ArrayList<>();

    private YWIMKit ywimKit = null;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an activity.
     */
    public static Intent openContactListActivity(Context context) {
        Intent intent = new Intent(context, ContactListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The share object is serialised to JSON under the key "data", which onCreate reads back.
     */
    public static Intent openContactListActivityWithShareData(Context context, ShareIMDataObject data){
        Intent intent = new Intent(context, ContactListActivity.class);
        intent.putExtra("data", JSONUtils.object2Json(data));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return  intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_contact_list);
        ButterKnife.bind(this);

        // Registered here so onEventMainThread can finish the screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        data = getIntent().getStringExtra("data");

        // When the shared kit is not ready yet, it is initialised with the cached user's IM
        // account. With no cached user it stays null, nothing is loaded, and the empty label set
        // by initViews remains.
        ywimKit = ImManager.getInstance().getIMKit();
        if (ywimKit == null) {
            if (UserPreference.getCachedUser() != null) {
                ywimKit = ImManager.getInstance().initKit(UserPreference.getCachedUser().getImAcct());
            }
        }

        if (ywimKit != null) {
            getContactList();
        }

        // initViews runs after getContactList is started, and this order still works because the
        // worker thread reaches the views only through runOnUiThread, whose posted task runs after
        // onCreate returns on the main thread.
        initViews();
    }

    /**
     * Reads the profiles of the conversation partners from the contact service on a background
     * thread. No thread is started when there are no ids, which leaves the empty label showing.
     */
    private void getContactList() {
        /**获取阿里通讯录联系人的信息，即以前的私信*/
        uids = this.getUids();
        if (uids != null && uids.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // This lookup is synchronous; a null or empty result falls through to the
                    // server fetch.
                    ywContactList = ywimKit.getContactService().getContactProfileInfos(uids, ImManager.appKey);
                    if (ywContactList != null && !ywContactList.isEmpty()) {
                        for (int i = 0; i < ywContactList.size(); i++) {
                            IYWContact ywContact = ywContactList.get(i);
                            String showName = ywContact.getShowName();
                            String userId = ywContact.getUserId();
                            ShareIMContactObject object = new ShareIMContactObject();
                            object.setAvatarPath(ywContact.getAvatarPath());
                            object.setShowName(showName);
                            object.setUserId(userId);
                            object.setShareData(data);
                            contactList.add(object);
                        }

                        // Conversation lookups and initData run on the main thread, and each
                        // contact gets the summary and time of the latest message in its
                        // conversation when there is one.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < contactList.size(); i++) {
                                    ShareIMContactObject object = contactList.get(i);
                                    YWConversation conversation = ywimKit.getConversationService().getConversation(object.getUserId());
                                    if (conversation != null) {
                                        YWMessage ywMessage = conversation.getLastestMessage();
                                        if (ywMessage != null) {
                                            long contentTime = ywMessage.getTimeInMillisecond();
                                            YWMessageBody ywMessageBody = ywMessage.getMessageBody();
                                            // A message without a body still sets the time but
                                            // leaves content unset, and the adapter then hides
                                            // both the text and the time.
                                            if (ywMessageBody != null) {
                                                object.setContent(ywMessageBody.getSummary());
                                            }
                                            object.setContentTime(contentTime);
                                        }
                                    }
                                }
                                initData();
                            }
                        });
                    } else {
                        fetchContactList();
                    }
                }
            }).start();
        }
    }

    /**
     * Fallback that asks the server for the same users' profiles and builds contacts from icon,
     * nick and userId.
     */
    private void fetchContactList() {
        // getUids appends to the uids field, so it is cleared first; otherwise each id would
        // appear twice in the request.
        uids.clear();
        uids = getUids();

        new Thread(new Runnable() {
            @Override
            public void run() {
                ywimKit.getContactService().fetchUserProfile(uids, ImManager.appKey, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... objects) {
                        if (objects != null && objects.length > 0) {
                            try {
                                // The first callback argument is expected to be the profile list;
                                // a value of another type ends in the catch and is only logged.
                                List<YWProfileInfo> contacts = (List<YWProfileInfo>) objects[0];
                                if (contacts != null && !contacts.isEmpty()) {
                                    for (int i = 0; i < contacts.size(); i++) {
                                        YWProfileInfo ywProfileInfo = contacts.get(i);
                                        ShareIMContactObject object = new ShareIMContactObject();
                                        object.setAvatarPath(ywProfileInfo.icon);
                                        object.setShowName(ywProfileInfo.nick);
                                        object.setUserId(ywProfileInfo.userId);
                                        object.setShareData(data);
                                        contactList.add(object);
                                    }

                                    // Nothing is posted when the server returns no profiles, and
                                    // onError does nothing, so in both cases the empty label from
                                    // initViews stays.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            initData();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                LogUtils.e(e);
                            }
                        }
                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });
            }
        }).start();
    }

    /**
     * Walks the conversation list and adds the partner id of each one-to-one conversation,
     * skipping a fixed list of ids.
     */
    private List<String> getUids() {
        /**获取会话列表，即以前的私信*/
        List<YWConversation> ywConversationList = this.ywimKit.getConversationService().getConversationList();
        if (ywConversationList != null) {
            for (int i = 0; i < ywConversationList.size(); i++) {

                YWConversation ywConversation = ywConversationList.get(i);

                try {
                    // Conversations whose body is not a P2P body throw ClassCastException here and
                    // are skipped by the empty catch.
                    YWP2PConversationBody ywConversationBody = (YWP2PConversationBody) ywConversation.getConversationBody();
                    if (ywConversationBody != null) {
                        IYWContact ywContact = ywConversationBody.getContact();  //获取联系人
                        String userId = ywContact.getUserId();
                        if (!userId.equals("mobase20160803") && !userId.equals("mobase20170601") && !userId.equals("mobase_sys_20170807")
                                && !"vsh_sysnt_fans".equals(userId) && !"vsh_sysnt_like".equals(userId) && !"vsh_sysnt_cmty_request".equals(userId)
                                && !"vsh_sysnt_cmty_message".equals(userId) && !"vsh_sysnt_collect".equals(userId) && !"vsh_sysnt_comment".equals(userId)
                                && !"vsh_sysnt_like".equals(userId) && !"vsh_sysnt_personage_msg".equals(userId)) {
                            uids.add(userId);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }

        return uids;
    }

    /**
     * Starts with the empty label visible and the list hidden; initData swaps them once contacts
     * arrive.
     */
    private void initViews() {
        rvContactList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ContactListAdapter(mContext);
        rvContactList.setAdapter(adapter);
        tvNoData.setVisibility(View.VISIBLE);
        rvContactList.setVisibility(View.GONE);
    }

    private void initData() {
        if (contactList != null && !contactList.isEmpty()) {
            adapter.setData(contactList);
            adapter.notifyDataSetChanged();
            rvContactList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            rvContactList.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Event.CloseContactListActivity event) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismisses the share dialog the adapter opened last, if any, so that it does not outlive
        // the activity.
        if (adapter.dialog != null) {
            adapter.dialog.dismiss();
        }
    }
}
