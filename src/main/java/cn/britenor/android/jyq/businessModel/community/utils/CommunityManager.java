/*
 * Wraps community helpers in one lazily created singleton: entering a community (web view or admin
 * home), joining it by the entry type the server reports, caching member records, building badge
 * titles, a weighted input-length limiter, and management menus for posts and goods. Most methods
 * send a request whose UiResponseListener reacts on success by opening an activity, updating
 * AppCache or the local database, showing a toast and posting EventBus events. The menu flows
 * share state on the singleton: the `dialog` field holds the most recently built dialog, both
 * reason lists are cached after their first load, and selectedReasonKey carries the chosen reason
 * from the radio buttons to the confirm button. Goods management runs in order
 * showCommodityManageMenu, showReasonSelection, loadReasons when no list is cached,
 * showReasonDialog and then the goods-operate request.
 */
package cn.britenor.android.jyq.businessModel.community.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.CommunityForAdmin;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder.BabyLike;
import cn.britenor.android.jyq.businessModel.circle.request.CategoryMenuRequest;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.common.request.CommunityRequest;
import cn.britenor.android.jyq.businessModel.common.request.GoodsOperateRequest;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.businessModel.community.activity.JoinCommunityByAnswerActivity;
import cn.britenor.android.jyq.businessModel.community.activity.JoinCommunityByConfirmActivity;
import cn.britenor.android.jyq.businessModel.community.activity.JoinCommunityByPayActivity;
import cn.britenor.android.jyq.businessModel.community.activity.MyCommunityHomePageActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SelectEntranceActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.CommunityManagerMenuListAdapter;
import cn.britenor.android.jyq.businessModel.community.callback.ApplyCommunityCallback;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs.CommunityEnteredEvent;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs.CommunityRefreshEvent;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs.SwitchToCommunityTabEvent;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.object.CommunityQuestionConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.CommunityEntryEnum;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.community.request.CommunityActionRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityDetailRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityMemberRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityPostRequest;
import cn.britenor.android.jyq.businessModel.community.request.DynamicSettingRequest;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder.FeedbackSentEvent;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder.MomentRefreshMarker;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.database.operation.DatabaseOperation;
import cn.britenor.android.jyq.database.operation.Insert;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.observable.CommunityObservable;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.StringUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommunityManager {
    public static final String KEY_COMMUNITY_ENTRY_TYPE = "communityEntryType";
    public static final String KEY_COMMUNITY_ID = "communityId";
    public static final String KEY_COMMUNITY_QUESTION_CONFIG = "communityQuestionConfig";
    public static final String KEY_COMMUNITY = "community";
    public static final String KEY_CALLBACK = "callback";
    /**
     * 37 is one of the dType values that both dynamic menus below handle with only delete and
     * top/recommend entries, so dynamics of this type never get the essence toggle.
     */
    public static final int COMMUNITY_DYNAMIC_TYPE = 37;

    /**
     * Created only by getInstance; every caller then shares this one object, along with its cached
     * reason lists, its selectedReasonKey and its dialog field.
     */
    private static CommunityManager instance = null;

    /**
     * Static colours used by every dialog builder in this class; getInstance fills them only when
     * it creates the instance, so they stay 0 on an object made any other way.
     */
    private static int colorWhite;
    private static int colorText;

    /**
     * The method is synchronized on the class, and the inner block checks again under the same
     * class lock, so the colours are read and the instance is built exactly once per process.
     */
    public static synchronized CommunityManager getInstance() {
        if (instance == null) {
            synchronized (CommunityManager.class) {
                if (instance == null) {
                    // Colours come from the application context rather than a caller's context, so
                    // no Activity is held by these statics.
                    colorWhite = MyApplication.getContext().getResources().getColor(R.color.color_ffffff);
                    colorText = MyApplication.getContext().getResources().getColor(R.color.color_1);

                    instance = new CommunityManager();
                }
            }
        }

        return instance;
    }

    /**
     * Each call adds a new watcher and never removes one, so calling this twice on the same
     * EditText installs two watchers that both call setFilters.
     */
    public void addLengthLimit(final EditText editText, final int maxLength) {
        editText.addTextChangedListener(new InputLengthWatcher(editText, maxLength));
    }

    /**
     * 按权重限制输入长度：中文计 2，字母、数字和空格计 1。
     */
    private static class InputLengthWatcher implements TextWatcher {

        /**
         * The watcher reads the whole text back from this EditText and replaces its InputFilter
         * array after every edit.
         */
        private EditText editText;
        private int maxLength;
        /**
         * Kept between edits: when the current text matches none of the three branches in
         * afterTextChanged, the filter built for an earlier edit is applied again.
         */
        private InputFilter lengthFilter;

        /**
         * Recomputed from scratch on every edit; nothing outside afterTextChanged reads it.
         */
        private int weightedLength;

        public InputLengthWatcher(EditText editText, int maxLength) {
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = editText.getText().toString();

            // On empty text nothing is recomputed and the EditText keeps whatever filter it had,
            // so clearing the field does not lift a tighter limit set earlier.
            if (!TextUtils.isEmpty(text)) {
                int len = text.length();
                int cnCount = 0;
                int otherCount = 0;
                int blankCount = 0;

                // Characters that are not Chinese, a letter or digit, or a space (punctuation, for
                // example) add nothing to any count, so they add no weight.
                for (int i = 0; i < len; i++) {
                    char c = text.charAt(i);
                    if (StringUtil.isChinese(c)) {
                        cnCount++;
                    } else if (StringUtil.isLetterOrNumeric(c)) {
                        otherCount++;
                    } else if (StringUtil.isSpace(c)) {
                        blankCount++;
                    }
                }

                // Example: "中文ab " gives cnCount 2, otherCount 2 and blankCount 1, so
                // weightedLength = 2*2 + 2 + 1 = 7.
                weightedLength = cnCount * 2 + otherCount + blankCount;
                // Mixed text, meaning at least one Chinese character plus at least one letter,
                // digit or space, is limited by weight rather than by a fixed character count.
                if (cnCount > 0 && (otherCount > 0 || blankCount > 0)) {
                    // The test is weightedLength > maxLength. With maxLength 10, "中中中中ab" weighs
                    // 10 and passes, but typing "c" makes 11 and the last character is dropped
                    // again.
                    if (weightedLength >= maxLength + 1) {
                        lengthFilter = new InputFilter.LengthFilter(0);

                        try {
                            // setText re-enters afterTextChanged with the shortened text. That
                            // text still has at least one counted character, so the nested call
                            // reassigns the shared lengthFilter field before this outer call
                            // reaches setFilters. Any exception from setText or setSelection is
                            // swallowed, and the text may then stay over the limit.
                            editText.setText(text.substring(0, text.length() - 1));
                            editText.setSelection(editText.getText().toString().length());
                        } catch (Exception e) {

                        }
                    } else {
                        // The cap is the current weight used as a character count. A Chinese
                        // character weighs 2, so the cap is at least the present number of
                        // characters. Example: "中a" weighs 3, which allows 3 characters.
                        lengthFilter = new InputFilter.LengthFilter(weightedLength);
                    }
                } else if (cnCount > 0 && otherCount == 0 && blankCount == 0) {
                    try {
                        // Pure Chinese text is capped at maxLength / 2 characters using integer
                        // division, so maxLength 11 allows 5 Chinese characters.
                        lengthFilter = new InputFilter.LengthFilter(maxLength / 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (cnCount == 0 && (otherCount > 0 || blankCount > 0)) {
                    try {
                        // Text with no Chinese is capped at maxLength characters, since each
                        // letter, digit or space weighs 1.
                        lengthFilter = new InputFilter.LengthFilter(maxLength);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // setFilters replaces the whole filter array, so any other InputFilter set earlier
                // on this EditText is discarded.
                if (lengthFilter != null) {
                    InputFilter[] inputFilters = new InputFilter[]{lengthFilter};
                    editText.setFilters(inputFilters);
                }
            }
        }
    }

    /**
     * Looks up the member record for this community and member id and opens their community home
     * page with it. A null result only shows a data-error toast.
     */
    public void openMyCommunityHome(final Context context, int communityId, int memberId) {
        CommunityMemberRequest.requestCommunityMember(communityId, memberId,
                new UiResponseListener<CommunityMember>(context, true) {
                    @Override
                    public void onResponseSuccess(CommunityMember data, String message,
                                                  Object tag, boolean isCache) {
                        super.onResponseSuccess(data, message, tag, isCache);

                        if (data == null) {
                            ToastUtils.showShort(context.getString(R.string.data_error));
                        } else {
                            MyCommunityHomePageActivity.openActivity(context, data);
                        }
                    }
                }).sendRequest();
    }

    /**
     * True only when a current community is cached, it has a relation, and that relation's role is
     * PRESIDENT or ADMIN. A missing community or relation gives false.
     */
    public boolean isCurrentCommunityAdmin() {
        boolean result = false;
        Community community = AppCache.getInstance().getCurrentCommunity();
        if (community != null) {
            CommunityRelation relation = community.getCommunityRelation();
            if (relation != null) {
                if (relation.getRoleId() == RoleTypeEnum.PRESIDENT.getIndex()
                        || relation.getRoleId() == RoleTypeEnum.ADMIN.getIndex()) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Removes the cached current community. enterCommunityTab calls this first, so the tab is
     * shown with no community selected.
     */
    public void clearCurrentCommunity() {
        AppCache.getInstance().setCurrentCommunityAndSync(null, false);
    }

    public void enterCommunityTab(final Context context) {
        clearCurrentCommunity();

        // While the first-visit flag is still set, the user goes to the entrance picker instead of
        // the tab. enterCommunityWithCallback and handleAdminCommunityEntered clear that flag.
        if (PublicInfoPreference.isFirstVisited()) {
            SelectEntranceActivity.openActivity(context);
        } else {
            // The event goes out before MainActivity switches to fragment index 1, so subscribers
            // hear of the switch before the tab changes.
            EventBus.getDefault().post(new SwitchToCommunityTabEvent());
            MainActivity.switchToFragment(context, 1);
        }
    }

    public void enterCommunity(Context context, Community community) {
        enterCommunityWithCallback(context, community, null);
    }

    /**
     * A null community only shows a long data-error toast; the callback is not called.
     */
    public void enterCommunityWithCallback(Context context, Community community, SimpleCallback callback) {
        if (community == null) {
            ToastUtils.showLong(context.getString(R.string.data_error));
        } else {
            // Clears the first-visit flag, so enterCommunityTab skips SelectEntranceActivity from
            // now on.
            PublicInfoPreference.setFirstVisited(false);
            // The entry action is reported with a null listener, so its result is ignored here and
            // the web view opens without waiting for it.
            CommunityActionRequest.requestCommunityAction(community.getId(), null).sendRequest();

            // The community is opened as a web page at its share URL, and the Community object is
            // attached to the helper for WebViewActivity.
            WebViewHelper webViewHelper = new WebViewHelper(community.getShareUrl());
            webViewHelper.setCommunity(community);
            WebViewActivity.openActivity(context, webViewHelper);

            // The callback runs right after the activity is started, not after any server
            // response.
            if (callback != null) {
                callback.successful();
            }
        }
    }

    /**
     * Shared success path of both admin-entry requests. Order matters: AppCache is updated before
     * observers are notified, so an observer that reads the cache sees the new community, and the
     * menu, action and event calls then follow in sequence.
     */
    private void handleAdminCommunityEntered(Context context, CommunityForAdmin data,
                                             SimpleCallback callback) {
        // Any exception in the steps below is swallowed, so a failure part-way through ends
        // silently and leaves the earlier steps done. A null result only shows a short toast.
        try {
            if (data == null) {
                ToastUtils.showShort(context.getString(R.string.data_error));
                return;
            }

            PublicInfoPreference.setFirstVisited(false);

            // The admin detail object is stored as the current community. Unlike
            // clearCurrentCommunity, this uses setCurrentCommunity rather than the sync variant.
            AppCache.getInstance().setCurrentCommunity(data);
            // 通知观察者社群发生变化
            CommunityObservable.getInstance().notifyCommunityChanged(data);

            // Requests the category menus right after the current community changes; the request
            // is sent without a listener.
            CategoryMenuRequest.loadMenus(true, 2, "", null).sendRequest();
            // 发送进入社群请求
            CommunityActionRequest.requestCommunityAction(data.getId(), null).sendRequest();

            // Both events are posted after the cache and observers are updated, so subscribers
            // that refresh from AppCache see the new community.
            EventBus.getDefault().post(new CommunityEnteredEvent());

            EventBus.getDefault().post(new CommunityRefreshEvent());

            // A caller-supplied callback takes the place of navigation: CommunityHomeActivity is
            // opened with the module list only when no callback is given.
            if (callback != null) {
                callback.successful();
            } else {
                CommunityHomeActivity.openActivity(context, data.getModuleList());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the admin view of the community by id; handleAdminCommunityEntered then does the
     * caching, events and navigation.
     */
    public void enterAdminCommunityById(final Context context, int id,
                                        final SimpleCallback callback) {
        CommunityRequest.requestCommunity(true, id, new UiResponseListener<CommunityForAdmin>(context,
                true) {
            @Override
            public void onResponseSuccess(CommunityForAdmin data, String message,
                                          Object tag, boolean isCache) {
                super.onResponseSuccess(data, message, tag, isCache);

                handleAdminCommunityEntered(context, data, callback);
            }
        }).sendRequest();
    }

    /**
     * Same flow as enterAdminCommunityById but starts from a Community object. A null community
     * shows a long toast and sends no request.
     */
    public void enterAdminCommunityWithCallback(final Context context, final Community community,
                                                final SimpleCallback callback) {
        if (community == null) {
            ToastUtils.showLong(context.getString(R.string.data_error));
        } else {
            CommunityRequest.requestCommunity(true, community.getId(),
                    new UiResponseListener<CommunityForAdmin>(context, true) {
                        @Override
                        public void onResponseSuccess(CommunityForAdmin data, String message,
                                                      Object tag, boolean isCache) {
                            super.onResponseSuccess(data, message, tag, isCache);

                            handleAdminCommunityEntered(context, data, callback);
                        }
                    }).sendRequest();
        }
    }

    /**
     * Convenience overload with no callback, so a successful entry opens CommunityHomeActivity.
     */
    public void enterAdminCommunity(final Context context, final Community community) {
        enterAdminCommunityWithCallback(context, community, null);
    }

    /**
     * Convenience overload with no callback, so a successful entry opens CommunityHomeActivity.
     */
    public void enterAdminCommunityById(final Context context, int id) {
        enterAdminCommunityById(context, id, null);
    }

    /**
     * Joining is driven by the entry type in the freshly fetched community config. A null
     * community does nothing, and a type outside the four handled values also does nothing, with
     * no toast.
     */
    public void joinCommunity(final Activity activity, final Community community,
                              final ApplyCommunityCallback callback) {
        if (community != null) {
            // Details are fetched again so the entry rule comes from the server rather than from
            // the possibly stale object passed in.
            CommunityDetailRequest.fetchCommunityDetail(community.getId(),
                    new UiResponseListener<Community>(activity, true) {
                        @Override
                        public void onResponseSuccess(Community data, String message, Object tag, boolean isCache) {
                            super.onResponseSuccess(data, message, tag, isCache);

                            // A missing community, config or entry config each show the same short
                            // data-error toast and stop the join.
                            if (data == null) {
                                ToastUtils.showShort(activity.getString(R.string.data_error));
                            } else {
                                CommunityConfig config = data.getConfig();
                                if (config == null) {
                                    ToastUtils.showShort(activity.getString(R.string.data_error));
                                } else {
                                    CommunityEntryConfig entryConfig = config.getEntryConfig();
                                    if (entryConfig == null) {
                                        ToastUtils.showShort(activity.getString(R.string.data_error));
                                    } else {
                                        // The fetched `data`, not the `community` argument, is
                                        // passed to each join handler, together with the raw entry
                                        // type.
                                        int type = entryConfig.getEntryType();
                                        if (type == CommunityEntryEnum.EVERYBODY.getIndex()) {
                                            // 免费加入
                                            joinCommunityFree(activity, data, type, callback);
                                        } else if (type == CommunityEntryEnum.EXAM.getIndex()) {
                                            // 认证加入
                                            joinCommunityByConfirm(activity, data, type, callback);
                                        } else if (type == CommunityEntryEnum.QUESTION.getIndex()) {
                                            // 问答加入
                                            joinCommunityByAnswer(activity, data, type,
                                                    entryConfig.getQuestionConfig(), callback);
                                        } else if (type == CommunityEntryEnum.PAYMENT.getIndex()) {
                                            // 支付加入
                                            joinCommunityByPay(activity, data, type, callback);
                                        }
                                    }
                                }
                            }
                        }
                    }).sendRequest();
        }
    }

    /**
     * Free entry needs no extra screen: the join request is posted at once and the callback
     * reports joined on success or failure on an error.
     */
    private void joinCommunityFree(final Activity activity, final Community community, final int type,
                                   final ApplyCommunityCallback callback) {
        // The two text arguments are sent as empty strings on this path; the entry type is passed
        // through as read from the config.
        CommunityPostRequest.requestPost(community.getId(), "", "", type,
                new UiResponseListener<NoDataResponse>(activity, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse data, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(data, message, tag, isCache);

                        ToastUtils.showLong(activity.getString(R.string.community_join_sucessful));
                        if (callback != null) {
                            // The toast is shown whether or not a callback exists; joined() is
                            // reported only when there is one.
                            callback.joined();
                        }
                    }

                    @Override
                    public void onResponseError(String error) {
                        // super runs first so the listener's own error handling still happens
                        // before failure() is reported.
                        super.onResponseError(error);

                        if (callback != null) {
                            callback.failure();
                        }
                    }
                }).sendRequest();
    }

    private void joinCommunityByConfirm(Activity activity, Community community, int type,
                                        ApplyCommunityCallback callback) {
        // Hands the join to a confirmation screen. A null community sends id 0; joinCommunity
        // itself never passes null here because it checks the fetched data first.
        JoinCommunityByConfirmActivity.openActivity(activity, community == null ? 0 : community.getId(), type, callback);
    }

    private void joinCommunityByAnswer(Activity activity, Community community, int type,
                                       CommunityQuestionConfig questionConfig, ApplyCommunityCallback callback) {

        // Question-based entry needs the question config from the entry config; without it the
        // screen is not opened and a long toast is shown.
        if (questionConfig == null) {
            ToastUtils.showLong(activity.getString(R.string.data_error));
        } else {
            JoinCommunityByAnswerActivity.openActivity(activity, community == null ? 0 : community.getId(),
                    type, questionConfig, callback);
        }
    }

    private void joinCommunityByPay(Activity activity, Community community, int type,
                                    ApplyCommunityCallback callback) {
        // The pay screen takes the whole Community object, not just its id, so a null community is
        // rejected here with a toast.
        if (community == null) {
            ToastUtils.showLong(activity.getString(R.string.data_error));
        } else {
            JoinCommunityByPayActivity.openActivity(activity, community, type, callback);
        }
    }

    /**
     * Refreshes the local database copy of one member. A null response leaves any existing row
     * untouched.
     */
    public void cacheCommunityMember(final Context context, final int communityId, final int userId) {
        CommunityMemberRequest.requestCommunityMember(communityId, userId,
                new UiResponseListener<CommunityMember>(context, false) {
                    @Override
                    public void onResponseSuccess(CommunityMember data,
                                                  String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(data, message, tag, isCache);

                        if (data != null) {
                            // The old row is deleted before inserting, so repeated calls keep one
                            // stored record per communityId and userId pair.
                            DatabaseOperation.getInstance()
                                    .deleteCommunityMember(communityId, userId);
                            Insert.getInstance().insertCommunityMember(data);
                        }
                    }
                }).sendRequest();
    }

    /**
     * Builds the title text with placeholder tokens and lays ImageSpans over them, so the badges
     * show as images. memberTitle must not be null whenever any badge is added, because its
     * length() is used for the offsets.
     */
    public SpannableString buildMemberTitle(String memberTitle, int roleId, int role,
                                            int entryId, ImageSpan moneySpan,
                                            ImageSpan presidentSpan,
                                            ImageSpan adminSpan,
                                            ImageSpan roleCreatorSpan) {
        // Only role 1 adds the creator badge; any other value leaves it off.
        boolean hasCreator = role == 1 ? true : false;
        boolean hasMoney = false;
        boolean hasPresident = false;
        boolean hasAdmin = false;

        StringBuilder sb = new StringBuilder();
        sb.append(memberTitle);
        // Each badge token is preceded by two spaces, which the offset sums below must match.
        if (entryId == CommunityEntryEnum.PAYMENT.getIndex()) {
            hasMoney = true;
            sb.append("  ").append("[money]");
        }

        // Admin and president are exclusive here, so at most one of those tokens sits between the
        // money token and the creator token.
        if (roleId == RoleTypeEnum.ADMIN.getIndex()) {
            hasAdmin = true;
            sb.append("  ").append("[admin]");
        } else if (roleId == RoleTypeEnum.PRESIDENT.getIndex()) {
            hasPresident = true;
            sb.append("  ").append("[president]");
        }

        if (hasCreator) {
            sb.append("  ").append("[showPrivateForCreator]");
        }

        // Example: "Ann" with payment entry, admin role and role 1 gives "Ann  [money]  [admin]
        // [showPrivateForCreator]", 46 characters long.
        SpannableString spanText = new SpannableString(sb.toString());

        int len0;
        int index0;
        // The money span always starts right after the title and its two spaces. For "Ann" it
        // covers 5 to 12.
        if (hasMoney) {
            len0 = memberTitle.length();
            index0 = len0 + "  ".length();
            spanText.setSpan(moneySpan, index0, index0 + "[money]".length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (hasAdmin) {
            len0 = memberTitle.length();
            index0 = len0 + "  ".length();

            // When the money token is present, its 7 characters plus two spaces are skipped. For
            // "Ann" the admin span then covers 14 to 21.
            if (hasMoney) {
                index0 += "[money]".length() + "  ".length();
            }

            spanText.setSpan(adminSpan, index0, index0 + "[admin]".length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (hasPresident) {
            len0 = memberTitle.length();
            index0 = len0 + "  ".length();

            // Same offset as admin, since only one of admin or president is ever present. With
            // money, "[president]" for "Ann" covers 14 to 25.
            if (hasMoney) {
                index0 += "[money]".length() + "  ".length();
            }

            spanText.setSpan(presidentSpan, index0, index0 + "[president]".length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The creator token comes last, so every badge present before it shifts its start. For
        // "Ann" with money and admin the start is 3+2+7+2+7+2 = 23 and the end is 23+23 = 46.
        if (hasCreator) {
            len0 = memberTitle.length();
            index0 = len0 + "  ".length();

            if (hasMoney) {
                index0 += "[money]".length() + "  ".length();
            }

            if (hasAdmin) {
                index0 += "[admin]".length() + "  ".length();
            }

            if (hasPresident) {
                index0 += "[president]".length() + "  ".length();
            }

            spanText.setSpan(roleCreatorSpan, index0, index0 + "[showPrivateForCreator]".length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spanText;
    }

    /**
     * Reason lists cached on the singleton after their first successful load and never cleared in
     * this class; an empty list is treated as not cached and loaded again.
     */
    private List<Reason> deleteReasons;
    private List<Reason> stopBuyReasons;

    /**
     * Operation types passed to showReasonSelection and on to the goods-operate request.
     * deleteType loads reason list 103 and stopBuyType loads list 104.
     */
    private int deleteType = 1;
    private int stopBuyType = 2;

    /**
     * Shows the management menu for a dynamic in a list item: delete and a top toggle, plus an
     * essence toggle for dType 5, 24, 35 and any unlisted type. Tapping an entry sends the flag
     * change and refreshes other screens by event.
     */
    public void showDynamicManageMenu(final Context context, final Dynamic dynamic,
                                      final SimpleCallback callback) {
        if (dynamic != null) {
            int type = dynamic.getdType();
            final List<String> data = new ArrayList<>();
            // Types 13, 37, 38, 30, 33 and 36 get only delete and the top toggle. Each toggle's
            // label depends on the current flag: 0 offers to set it, anything else offers to
            // cancel it.
            switch (type) {
                case 5: {
                    // 删除、置顶、加精
                    data.add(context.getString(R.string.delete));
                    data.add(dynamic.getIsTop() == 0 ? context.getString(R.string.menu_manager_move_to_top) : context.getString(R.string.menu_manager_cancel_to_top));
                    data.add(dynamic.getIsGood() == 0 ? context.getString(R.string.menu_manager_set_to_essence) : context.getString(R.string.menu_manager_cancel_essence));
                    break;
                }
                case 13:
                case 37:
                case 38: {
                    // 删除、置顶
                    data.add(context.getString(R.string.delete));
                    data.add(dynamic.getIsTop() == 0 ? context.getString(R.string.menu_manager_move_to_top) : context.getString(R.string.menu_manager_cancel_to_top));
                    break;
                }
                case 24:
                case 35: {
                    // 删除、置顶、加精
                    data.add(context.getString(R.string.delete));
                    data.add(dynamic.getIsTop() == 0 ? context.getString(R.string.menu_manager_move_to_top) : context.getString(R.string.menu_manager_cancel_to_top));
                    data.add(dynamic.getIsGood() == 0 ? context.getString(R.string.menu_manager_set_to_essence) : context.getString(R.string.menu_manager_cancel_essence));
                    break;
                }
                case 30: {
                    // 删除、置顶
                    data.add(context.getString(R.string.delete));
                    data.add(dynamic.getIsTop() == 0 ? context.getString(R.string.menu_manager_move_to_top) : context.getString(R.string.menu_manager_cancel_to_top));
                    break;
                }
                case 33:
                case 36: {
                    // 删除、置顶
                    data.add(context.getString(R.string.delete));
                    data.add(dynamic.getIsTop() == 0 ? context.getString(R.string.menu_manager_move_to_top) : context.getString(R.string.menu_manager_cancel_to_top));
                    break;
                }
                default: {
                    // 删除、置顶、加精
                    data.add(context.getString(R.string.delete));
                    data.add(dynamic.getIsTop() == 0 ? context.getString(R.string.menu_manager_move_to_top) : context.getString(R.string.menu_manager_cancel_to_top));
                    data.add(dynamic.getIsGood() == 0 ? context.getString(R.string.menu_manager_set_to_essence) : context.getString(R.string.menu_manager_cancel_essence));
                    break;
                }
            }

            // All three menus reuse this layout, which must hold a RecyclerView with id menuList.
            View customView = LayoutInflater.from(context).inflate(R.layout.community_mananger_menu_list, null, false);
            RecyclerView recyclerView = (RecyclerView) customView.findViewById(R.id.menuList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            CommunityManagerMenuListAdapter adapter = new CommunityManagerMenuListAdapter(context);
            recyclerView.setAdapter(adapter);
            adapter.setData(data);

            // The tapped label is matched by string against the same resources used to build the
            // list, so the labels and the checks below must stay in step.
            adapter.setOnMenuSelectedListener(new CommunityManagerMenuListAdapter.MenuSelectedListener() {
                @Override
                public void selected(String option) {
                    int operateType = 0;
                    // Delete sends operateType 1 with the default STATE_OFF flag. A label that
                    // matches no branch would send operateType 0.
                    int flag = DynamicSettingRequest.STATE_OFF;

                    if (option.equals(context.getString(R.string.delete))) {
                        operateType = 1;
                    } else if (option.equals(context.getString(R.string.menu_manager_move_to_top))) {
                        operateType = DynamicSettingRequest.MODE_TOP;
                        flag = DynamicSettingRequest.STATE_ON;

                        // The local object is changed before the request is sent, and nothing in
                        // this method restores it if the request fails.
                        dynamic.setIsTop(1);
                    } else if (option.equals(context.getString(R.string.menu_manager_cancel_to_top))) {
                        operateType = DynamicSettingRequest.MODE_TOP;

                        dynamic.setIsTop(0);
                    } else if (option.equals(context.getString(R.string.menu_manager_set_to_essence))) {
                        operateType = DynamicSettingRequest.MODE_GOOD;
                        flag = DynamicSettingRequest.STATE_ON;

                        dynamic.setIsGood(1);
                    } else if (option.equals(context.getString(R.string.menu_manager_cancel_essence))) {
                        operateType = DynamicSettingRequest.MODE_GOOD;

                        dynamic.setIsGood(0);
                    }

                    // The loading dialog appears only if the response takes longer than 1000 ms.
                    DynamicSettingRequest.setDynamicFlag(dynamic.getId(), operateType, flag,
                            new UiResponseListener<NoDataResponse>(context, true) {
                                @Override
                                public void onResponseSuccess(NoDataResponse data, final String message,
                                                              Object tag, boolean isCache) {
                                    super.onResponseSuccess(data, message, tag, isCache);

                                    // The dismiss, callback, toast and events run 1000 ms after
                                    // success. The toast shows the server's message.
                                    MyApplication.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The dialog read here is whichever dialog the
                                            // singleton holds when the runnable runs, which may be
                                            // a newer one than this menu's.
                                            if (CommunityManager.this.dialog != null) {
                                                CommunityManager.this.dialog.dismiss();
                                            }

                                            if (callback != null) {
                                                callback.successful();
                                            }

                                            ToastUtils.showLong(message);

                                            // These four events tell list, moment and baby screens
                                            // to refresh after the change.
                                            EventBus.getDefault().post(new Event.PublishDynamic(null, true, "publish"));
                                            EventBus.getDefault().post(new MomentRefreshMarker());
                                            EventBus.getDefault().post(new FeedbackSentEvent());

                                            EventBus.getDefault().post(new BabyLike());
                                        }
                                    }, 1000);
                                }
                            }.setShowLoadingDialogDelayed(1000)).sendRequest();
                }
            });

            // Stored in the shared field so the selection listener and the delayed runnable can
            // dismiss it.
            dialog = new MaterialDialog.Builder(context)
                    .title((CharSequence) context.getString(R.string.menu_manager_operation))
                    .widgetColor(colorWhite)
                    .positiveColor(colorText)
                    .negativeColor(colorText)
                    .backgroundColor(colorWhite)
                    .customView(customView, false)
                    .negativeText(R.string.cancel)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // 取消

                        }
                    }).build();

            dialog.show();
        }
    }

    /**
     * Detail-page version of the menu: top is labelled as recommend, delete is offered only when
     * getIsMy() is not 1, and the title colour is set. The dType groups and the request flow match
     * showDynamicManageMenu.
     */
    public void showDynamicDetailsMenu(final Context context, final Dynamicdetails dynamic,
                                       final SimpleCallback callback) {
        if (dynamic != null) {
            int type = dynamic.getdType();
            final List<String> data = new ArrayList<>();
            switch (type) {
                case 5: {
                    // 删除、推荐、加精
                    if (dynamic.getIsMy() != 1) {
                        data.add(context.getString(R.string.delete));
                    }
                    data.add(dynamic.getIsTop() == 0 ? context.getString(R.string.menu_manager_recommend)
                            : context.getString(R.string.menu_manager_recommend_cancel));
                    data.add(dynamic.getIsGood() == 0 ? context.getString(R.string.menu_manager_set_to_essence)
                            : context.getString(R.string.menu_manager_cancel_essence));
                    break;
                }
                case 13:
                case 37:
                case 38: {
                    // 删除、推荐
                    if (dynamic.getIsMy() != 1) {
                        data.add(context.getString(R.string.delete));
                    }
                    data.add(dynamic.getIsTop() == 0 ? context.getString(R.string.menu_manager_recommend)
                            : context.getString(R.string.menu_manager_recommend_cancel));
                    break;
                }
                case 24:
                case 35: {
                    // 删除、推荐、加精
                    if (dynamic.getIsMy() != 1) {
                        data.add(context.getString(R.string.delete));
                    }
                    data.add(dynamic.getIsTop() == 0 ? context.getString(R.string.menu_manager_recommend)
                            : context.getString(R.string.menu_manager_recommend_cancel));
                    data.add(dynamic.getIsGood() == 0 ? context.getString(R.string.menu_manager_set_to_essence)
                            : context.getString(R.string.menu_manager_cancel_essence));
                    break;
                }
                case 30: {
                    // 删除、推荐
                    if (dynamic.getIsMy() != 1) {
                        data.add(context.getString(R.string.delete));
                    }
                    data.add(dynamic.getIsTop() == 0 ? context.getString(R.string.menu_manager_recommend)
                            : context.getString(R.string.menu_manager_recommend_cancel));
                    break;
                }
                case 33:
                case 36: {
                    // 删除、推荐
                    if (dynamic.getIsMy() != 1) {
                        data.add(context.getString(R.string.delete));
                    }
                    data.add(dynamic.getIsTop() == 0 ? context.getString(R.string.menu_manager_recommend)
                            : context.getString(R.string.menu_manager_recommend_cancel));
                    break;
                }
                default: {
                    // 删除、推荐、加精
                    if (dynamic.getIsMy() != 1) {
                        data.add(context.getString(R.string.delete));
                    }
                    data.add(dynamic.getIsTop() == 0 ? context.getString(R.string.menu_manager_recommend)
                            : context.getString(R.string.menu_manager_recommend_cancel));
                    data.add(dynamic.getIsGood() == 0 ? context.getString(R.string.menu_manager_set_to_essence)
                            : context.getString(R.string.menu_manager_cancel_essence));
                    break;
                }
            }

            View customView = LayoutInflater.from(context).inflate(R.layout.community_mananger_menu_list, null, false);
            RecyclerView recyclerView = (RecyclerView) customView.findViewById(R.id.menuList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            CommunityManagerMenuListAdapter adapter = new CommunityManagerMenuListAdapter(context);
            recyclerView.setAdapter(adapter);
            adapter.setData(data);

            adapter.setOnMenuSelectedListener(new CommunityManagerMenuListAdapter.MenuSelectedListener() {
                @Override
                public void selected(String option) {
                    int operateType = 0;
                    int flag = DynamicSettingRequest.STATE_OFF;
                    // Recommend and cancel-recommend map to MODE_TOP, the same server flag as the
                    // list menu's top toggle.
                    if (option.equals(context.getString(R.string.delete))) {
                        operateType = 1;
                    } else if (option.equals(context.getString(R.string.menu_manager_recommend))) {
                        operateType = DynamicSettingRequest.MODE_TOP;
                        flag = DynamicSettingRequest.STATE_ON;

                        dynamic.setIsTop(1);
                    } else if (option.equals(context.getString(R.string.menu_manager_recommend_cancel))) {
                        operateType = DynamicSettingRequest.MODE_TOP;

                        dynamic.setIsTop(0);
                    } else if (option.equals(context.getString(R.string.menu_manager_set_to_essence))) {
                        operateType = DynamicSettingRequest.MODE_GOOD;
                        flag = DynamicSettingRequest.STATE_ON;

                        dynamic.setIsGood(1);
                    } else if (option.equals(context.getString(R.string.menu_manager_cancel_essence))) {
                        operateType = DynamicSettingRequest.MODE_GOOD;

                        dynamic.setIsGood(0);
                    }

                    DynamicSettingRequest.setDynamicFlag(dynamic.getId(), operateType, flag,
                            new UiResponseListener<NoDataResponse>(context, true) {
                                @Override
                                public void onResponseSuccess(NoDataResponse data, final String message,
                                                              Object tag, boolean isCache) {
                                    super.onResponseSuccess(data, message, tag, isCache);

                                    // Dismissed right away on success, so the menu closes before
                                    // the 1000 ms delay; the runnable dismisses whatever dialog is
                                    // current again.
                                    if (CommunityManager.this.dialog != null) {
                                        CommunityManager.this.dialog.dismiss();
                                    }

                                    MyApplication.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (CommunityManager.this.dialog != null) {
                                                CommunityManager.this.dialog.dismiss();
                                            }

                                            if (callback != null) {
                                                callback.successful();
                                            }

                                            ToastUtils.showLong(message);

                                            EventBus.getDefault().post(new Event.PublishDynamic(null, true, "publish"));
                                            EventBus.getDefault().post(new MomentRefreshMarker());
                                            EventBus.getDefault().post(new FeedbackSentEvent());

                                            EventBus.getDefault().post(new BabyLike());
                                        }
                                    }, 1000);
                                }
                            }.setShowLoadingDialogDelayed(1000)).sendRequest();
                }
            });

            // Unlike the other dialogs in this class, this one also sets the title colour.
            dialog = new MaterialDialog.Builder(context)
                    .title((CharSequence) context.getString(R.string.menu_manager_operation))
                    .titleColor(colorText)
                    .widgetColor(colorWhite)
                    .positiveColor(colorText)
                    .negativeColor(colorText)
                    .backgroundColor(colorWhite)
                    .customView(customView, false)
                    .negativeText(R.string.cancel)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // 取消

                        }
                    }).build();

            dialog.show();
        }
    }

    /**
     * Goods menu with two fixed entries. Picking one closes the menu and opens a reason picker for
     * the matching operation.
     */
    public void showCommodityManageMenu(final Activity activity, final CommodityListItem commodity,
                                        final SimpleCallback callback) {
        if (commodity != null) {
            final List<String> data = new ArrayList<>();
            data.add(activity.getString(R.string.delete));
            // Only delete and sold are listed; the check in the listener also accepts the stop_buy
            // label.
            data.add(activity.getString(R.string.sold));

            View customView = LayoutInflater.from(activity).inflate(R.layout.community_mananger_menu_list, null, false);
            RecyclerView recyclerView = (RecyclerView) customView.findViewById(R.id.menuList);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            CommunityManagerMenuListAdapter adapter = new CommunityManagerMenuListAdapter(activity);
            recyclerView.setAdapter(adapter);
            adapter.setData(data);

            adapter.setOnMenuSelectedListener(new CommunityManagerMenuListAdapter.MenuSelectedListener() {
                @Override
                public void selected(String option) {
                    // Dismissed first because showReasonSelection builds a new dialog that
                    // replaces the shared field.
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // Delete (or stop_buy) goes to stopBuyType, which loads reason list 104; sold
                    // goes to deleteType, which loads list 103.
                    boolean isDelete = (activity.getString(R.string.delete).equals(option) || option.equals(activity.getString(R.string.stop_buy)));
                    if (isDelete) {
                        showReasonSelection(activity, stopBuyType, commodity.getpId(), callback);
                    } else if (activity.getString(R.string.sold).equals(option)) {
                        showReasonSelection(activity, deleteType, commodity.getpId(), callback);
                    }
                }
            });

            dialog = new MaterialDialog.Builder(activity)
                    .title((CharSequence) activity.getString(R.string.menu_manager_operation))
                    .widgetColor(colorWhite)
                    .positiveColor(colorText)
                    .negativeColor(colorText)
                    .backgroundColor(colorWhite)
                    .customView(customView, false)
                    .negativeText(R.string.cancel)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // 取消

                        }
                    }).build();

            dialog.show();
        }
    }

    /**
     * -1 means no reason chosen. It is reset on each showReasonDialog and after a successful goods
     * operation, and read when confirm is pressed.
     */
    int selectedReasonKey = -1;

    /**
     * Uses the cached list for the operation type when it is non-empty; otherwise it loads the
     * list first. A type other than deleteType or stopBuyType does nothing.
     */
    private void showReasonSelection(Activity activity, int type, int id,
                                     SimpleCallback callback) {
        if (type == deleteType) {
            if (deleteReasons != null && deleteReasons.size() > 0) {
                showReasonDialog(activity, deleteReasons, type, id, callback);
            } else {
                loadReasons(activity, id, 103, type, callback);
            }
        } else if (type == stopBuyType) {
            if (stopBuyReasons != null && stopBuyReasons.size() > 0) {
                showReasonDialog(activity, stopBuyReasons, type, id, callback);
            } else {
                loadReasons(activity, id, 104, type, callback);
            }
        }
    }

    /**
     * Here `type` is the reason-list code (103 or 104) and `requestType` is the operation type (1
     * or 2) forwarded to showReasonDialog; the call sites pass them in that order.
     */
    private void loadReasons(final Activity activity, final int id, final int type, final int requestType,
                             final SimpleCallback callback) {
        ReasonListRequest.getReasonList(type,
                new UiResponseListener<List<Reason>>(activity, true, false) {
                    @Override
                    public void onResponseSuccess(List<Reason> data, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(data, message, tag, isCache);

                        // A null list, or an activity that is already finishing, neither caches
                        // the result nor shows a dialog, so the next attempt loads the list again.
                        if (data != null) {
                            if (activity.isFinishing() == false) {
                                // The list code decides which cache is filled; a code other than
                                // 103 or 104 shows nothing.
                                if (type == 103) {
                                    deleteReasons = data;
                                    showReasonDialog(activity, deleteReasons, requestType, id, callback);
                                } else if (type == 104) {
                                    stopBuyReasons = data;
                                    showReasonDialog(activity, stopBuyReasons, requestType, id, callback);
                                }
                            }
                        }
                    }
                }).sendRequest();
    }

    /**
     * Shows one radio button per reason and sends the goods operation with the chosen key when
     * confirm is pressed. On success it finishes the activity and calls back.
     */
    private void showReasonDialog(final Activity activity, List<Reason> data, final int type, final int id,
                                  final SimpleCallback callback) {
        View customView = LayoutInflater.from(activity).inflate(R.layout.good_manage, null,
                false);
        // The root view of the good_manage layout must be a RadioGroup, because buttons are added
        // directly to it.
        RadioGroup rgGetIn = (RadioGroup) customView;
        // Reset so a key chosen in an earlier dialog is not reused when the user confirms without
        // picking.
        selectedReasonKey = -1;
        for (int i = 0; i < data.size(); i++) {
            RadioButton button = (RadioButton) LayoutInflater.from(activity).inflate(
                    R.layout.good_manage_reason, null, false);
            final Reason reason = data.get(i);
            button.setText(reason.getValue());
            // Each listener captures its own Reason, so checking a button stores that reason's key
            // in the shared field.
            button.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                selectedReasonKey = reason.getKey();
                            }
                        }
                    });
            rgGetIn.addView(button);
        }

        // Replaces the shared dialog field, so later dismiss calls in this class target this
        // reason dialog.
        dialog = new MaterialDialog.Builder(activity)
                .title((CharSequence) activity.getString(R.string.menu_manager_select_reason))
                .widgetColor(colorWhite)
                .positiveColor(colorText)
                .negativeColor(colorText)
                .backgroundColor(colorWhite)
                .customView(customView, false)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(
                            MaterialDialog dialog,
                            DialogAction which) {
                        // A negative key means nothing was checked, so only a toast asking for a
                        // reason is shown.
                        if (selectedReasonKey < 0) {
                            ToastUtils.showShort("请选择原因");
                        } else {
                            // The field still points at this dialog unless another menu was opened
                            // in between.
                            if (CommunityManager.this.dialog != null) {
                                CommunityManager.this.dialog.dismiss();
                            }

                            // The key is read at confirm time. type is the operation type
                            // (deleteType or stopBuyType) and id is the goods id.
                            GoodsOperateRequest.requestGoodsOperate(type, id, selectedReasonKey,
                                    new UiResponseListener<NoDataResponse>(activity, true, false) {
                                        @Override
                                        public void onResponseSuccess(NoDataResponse data,
                                                                      String message,
                                                                      Object tag,
                                                                      boolean isCache) {
                                            super.onResponseSuccess(data, message, tag, isCache);

                                            ToastUtils.showShort("操作成功");

                                            // Cleared after success so a later dialog starts with
                                            // no choice; the reset at dialog creation covers the
                                            // other paths.
                                            selectedReasonKey = -1;

                                            // The hosting activity is closed after a successful
                                            // operation, unless it is already finishing.
                                            if (activity != null && activity.isFinishing() == false) {
                                                activity.finish();
                                            }

                                            // The callback runs after finish() is requested, so it
                                            // must not rely on the activity staying on screen.
                                            if (callback != null) {
                                                callback.successful();
                                            }
                                        }
                                    }).sendRequest();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(
                            MaterialDialog dialog,
                            DialogAction which) {

                    }
                }).build();

        dialog.show();
    }

    /**
     * Shared by every menu in this singleton and overwritten each time one is built. Dismiss calls
     * act on the latest dialog, not on the one that started the action.
     */
    private MaterialDialog dialog;

    private String text = "";
}
