/*
 * Shows the signed-in user's baby list screen: onCreate reads the cached user and current
 * community, sets the privacy icon, and hosts a MyBabyFragment that receives the user and
 * community ids as arguments. The privacy button moves the user's visibility setting to the next
 * state through a server request and, on success, writes the new value to the field, the cached
 * user and the icon. The more button opens a four-item menu that either toggles the fragment's
 * recent-additions header over EventBus or, after a delay, opens the recycle bin, collection or
 * favourites screen. privacyState, showHeader and categoryId are shared between these handlers.
 */
package cn.britenor.android.jyq.businessModel.mybaby;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.MyCollectionActivityNew;
import cn.britenor.android.jyq.businessModel.baby.activity.MyFavActivityNew;
import cn.britenor.android.jyq.businessModel.baby.activity.RecycledBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.baby.fragment.MyBabyFragment;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.mys.request.UpdateTypeRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bigkoo.alertview.AlertView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class MyBabyActivity extends BaseActivity {
    /**
     * Stays 0 when no user is cached, and is passed to the fragment as "user_id" either way.
     */
    int userId;
    @Bind(R.id.ibPrivacy)
    ImageView ibPrivacy;
    /**
     * Stays 0 when no user is cached, which leaves the layout's icon in place and makes the
     * privacy button do nothing.
     */
    private int privacyState;//1为仅自己可见，2为所有人可见，3为仅好友可见
    /**
     * Starts as shown; each header toggle in the menu flips it and posts the new value to the
     * fragment.
     */
    private boolean showHeader = true;
    private AlertView dialog;
    /**
     * Current community id, or 0 when there is none; also handed to the collection and favourites
     * screens.
     */
    int categoryId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_baby);
        ButterKnife.bind(this);
        User user = UserPreference.getCachedUser();
        if (user != null) {
            privacyState = user.getPrivacy();
            userId = user.getId();
        }
        // Values outside 1 to 3, including the 0 left when no user was cached, keep whatever icon
        // the layout declares.
        switch (privacyState) {
            case 1:
                ibPrivacy.setImageResource(R.mipmap.icon_privacy_close);
                break;
            case 2:
                ibPrivacy.setImageResource(R.mipmap.icon_privacy_open);
                break;
            case 3:
                ibPrivacy.setImageResource(R.mipmap.icon_privacy_friend);
                break;

            default:
                break;
        }

        // The fragment reads its ids from its arguments, so both must be set before setArguments;
        // a missing user or community sends 0.
        MyBabyFragment myBabyFragment = new MyBabyFragment();
        Bundle bundle = new Bundle();
        Community community = AppCache.getInstance().getCurrentCommunity();
        if (community != null) {
            categoryId = community.getId();
        }
        bundle.putInt("user_id", userId);
        bundle.putInt("category_id", categoryId);
        myBabyFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frameContent, myBabyFragment);
        fragmentTransaction.commit();
    }

    /**
     * One handler serves all three views wired by the view binder and branches on the clicked
     * view's id.
     */
    @OnClick({R.id.ivBack,R.id.ivMore,R.id.ibPrivacy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ibPrivacy:
                // Skips the request while the state is still 0, the value left when no cached user
                // supplied a privacy setting.
                if (privacyState > 0) {
                    changePrivacy(privacyState);
                }
                break;
            case R.id.ivMore:
                showMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Computes the next state in the cycle 1 → 2 → 3 → 1 and asks the server to store it. The
     * parameter hides the field of the same name, so the field changes only inside the success
     * callback.
     */
    private void changePrivacy(final int privacyState) {

        final int lastState = privacyState;
        final int nextState;
        // From 3, (3 + 1) % 3 gives 1 and wraps the cycle; from 1 or 2 adding one gives 2 or 3.
        if (lastState >= 3) {
            nextState = (lastState + 1) % 3;
        } else {
            nextState = lastState + 1;
        }
        // The field takes the new state only when the server accepts it, so a failed request
        // leaves it as it was.
        UpdateTypeRequest.create(true, nextState,
                new UiResponseListener<NoDataResponse>(this, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean cache) {
                        super.onResponseSuccess(response, msg, tag, cache);
                        // Qualified with the activity because the unqualified name here would
                        // refer to the captured parameter, not the field.
                        MyBabyActivity.this.privacyState = nextState;
                        // Writing the new state into the cached user means onCreate shows the
                        // right icon the next time the screen opens.
                        User user=UserPreference.getCachedUser();
                        if(user!=null){
                            user.setPrivacy(MyBabyActivity.this.privacyState);
                        }
                        UserPreference.saveUser(user);
                        // Uses the same mapping as onCreate, adding a toast that confirms the
                        // state the server accepted.
                        switch (MyBabyActivity.this.privacyState) {
                            case 1:
                                ToastUtils.showShort(getString(R.string.privacy_self_visible));
                                ibPrivacy.setImageResource(R.mipmap.icon_privacy_close);
                                break;
                            case 2:
                                ToastUtils.showShort(getString(R.string.privacy_all_visible));
                                ibPrivacy.setImageResource(R.mipmap.icon_privacy_open);
                                break;
                            case 3:
                                ToastUtils.showShort(getString(R.string.privacy_friends_visible));
                                ibPrivacy.setImageResource(R.mipmap.icon_privacy_friend);
                                break;

                            default:
                                break;
                        }

                    }
                }
        ).sendRequest();

    }

    /**
     * The menu is rebuilt on each call so the first label matches the current showHeader.
     */
    private void showMenu() {
        // The order of entries fixes the positions handled below: 0 header toggle, 1 recycle bin,
        // 2 collection, 3 favourites.
        String[] menus = new String[4];
        if (showHeader) {
            menus[0] = getString(R.string.hide_recent_add);
        } else {
            menus[0] = getString(R.string.show_recent_add);
        }
        menus[1] = getString(R.string.baby_recycle_bin);
        menus[2] = getString(R.string.baby_my_collection);
        menus[3] = getString(R.string.baby_my_fav);
        dialog = DialogUtil.showSingleChoiceDialog(this, null, menus, new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        // Posts the new visibility (false when hiding) for the fragment, then
                        // flips the flag so the next menu offers the opposite action.
                        if (showHeader) {
                            EventBus.getDefault().post(new BabyStateHolder.FlagHolder(false));
                            showHeader = false;
                        } else {
                            EventBus.getDefault().post(new BabyStateHolder.FlagHolder(true));
                            showHeader = true;
                        }
                        // The same analytics event is logged whether the header is being hidden or
                        // shown.
                        MobclickAgent.onEvent(MyBabyActivity.this,"app_items_hidden");
                        break;
                    case 1:
                        // The screen opens only after DialogUtil.NEXT_DILOG_TIME through a Handler
                        // created here on the calling thread, while the analytics event below is
                        // logged at once.
                        Handler handlerRecycle = new Handler();
                        handlerRecycle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(MyBabyActivity.this, RecycledBabyActivity.class);
                                startActivity(intent);
                            }
                        }, DialogUtil.NEXT_DILOG_TIME);
                        MobclickAgent.onEvent(MyBabyActivity.this,"app_other_recycle");
                        break;
                    case 2:
                        Handler handlerCollection = new Handler();
                        handlerCollection.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Passes the current community id so the opened screen works on
                                // the same community as the fragment.
                                MyCollectionActivityNew.openActivity(MyBabyActivity.this, categoryId);

                            }
                        }, DialogUtil.NEXT_DILOG_TIME);
                        MobclickAgent.onEvent(MyBabyActivity.this,"app_other_collect");
                        break;
                    case 3:
                        Handler handlerFav = new Handler();
                        handlerFav.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MyFavActivityNew.openActivity(MyBabyActivity.this, categoryId);
                            }
                        }, DialogUtil.NEXT_DILOG_TIME);
                        MobclickAgent.onEvent(MyBabyActivity.this,"app_other_favorite");
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
