/*
 * Drives a community member's details screen: it builds an action menu that depends on both the
 * login user's role and the target member's role, sends the chosen remark, block, removal or
 * admin-role request, and then reloads the member. Successful changes mostly go back through
 * loadMember, which replaces the member's local database row with the server copy and hands it to
 * the view. The constructor's context must be a BaseActivity, because it is cast and then used for
 * progress dialogs, confirm dialogs and launching IM. Menu choices are recognised by comparing
 * their display text with string resources, so every menu label has to stay distinct.
 */
package cn.britenor.android.jyq.businessModel.community.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityGroupActivity;
import cn.britenor.android.jyq.businessModel.community.activity.PayListActivity;
import cn.britenor.android.jyq.businessModel.community.callback.ApplyCommunityCallback;
import cn.britenor.android.jyq.businessModel.community.contract.CommunityMemberDetailsContract;
import cn.britenor.android.jyq.businessModel.community.request.CommunityRemarkRequest;
import cn.britenor.android.jyq.businessModel.community.request.RemoveCommunityMemberRequest;
import cn.britenor.android.jyq.businessModel.community.request.UserTypeRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityMemberRequest;
import cn.britenor.android.jyq.businessModel.community.request.UserBlackGagRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.objectenum.BlockTypeEnum;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.AuthoritySettingActivity;
import cn.britenor.android.jyq.database.operation.CommunityMemberDao;
import cn.britenor.android.jyq.database.operation.DatabaseOperation;
import cn.britenor.android.jyq.database.operation.Insert;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.utils.http.Code;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class CommunityMemberDetailsPresenter implements CommunityMemberDetailsContract.Presenter {
    /**
     * Gag length sent when speaking is banned: 60 * 72 = 4320. The sell-ban dialog's non-permanent
     * choice sends the same number written inline.
     */
    private static final int FORBIDDEN_DURATION = 60 * 72;
    private Context context;
    private final CommunityMemberDetailsContract.View view;
    private BaseActivity activity;
    /**
     * White resource colour, reused as the widget colour of both MaterialDialogs.
     */
    int backgroundColor;
    private int lastRequestId;
    private double lastRatio;
    /**
     * Horizontal padding of the remark input: 15dp converted to pixels once, at construction.
     */
    int paddingPx;

    public CommunityMemberDetailsPresenter(Context context, @NonNull CommunityMemberDetailsContract.View view) {
        this.context = context;
        this.view = view;
        // Throws ClassCastException if the presenter is built with a context that is not a
        // BaseActivity.
        activity = (BaseActivity) context;
        backgroundColor = context.getResources().getColor(R.color.color_ffffff);
        paddingPx = DisplayUtil.dip2px(context, 15.0F);
        // Hands this presenter to the view so the view can call back into it.
        this.view.setPresenter(this);
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public void refreshMemberData(final int cid, final int userId) {
        // A refresh is simply a fresh server load of the same member.
        loadMember(cid, userId);
    }

    @Override
    public void settingMyNameCard(final boolean isGroup, final CommunityMember member, final int cid, final int userId) {
        // With isGroup true, edits the group remark held on the member's community relation;
        // otherwise edits the remark on the login user's relation to the member. The dialog is
        // prefilled with the current remark, and Finish sends it with that relation's id.
        final EditText nameInput = new EditText(context);
        // Caps the remark at 20 characters as it is typed.
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        nameInput.setBackground(null);
        nameInput.requestFocus();
        nameInput.setTextColor(context.getResources().getColor(R.color.color_242424));
        // Stays empty when the member or the needed relation is missing, so the dialog opens
        // blank.
        String remark = "";
        if (isGroup) {
            if (member != null && member.getRel() != null) {
                remark = member.getRel().getGroupRemark();
            }
        } else {
            if (member != null && member.getLoginUserRel() != null) {
                remark = member.getLoginUserRel().getRemark();
            }
        }
        nameInput.setText(remark);
        // Puts the cursor after the prefilled text so typing appends to it.
        nameInput.setSelection(remark.length());
        nameInput.setPadding(paddingPx, 0, paddingPx, 0);
        new MaterialDialog.Builder(context)
                .title(isGroup ? context.getString(R.string.menu_add_remark) : context.getString(R.string.community_name_card))
                .backgroundColor(context.getResources().getColor(R.color.color_ffffff))
                .titleColor(context.getResources().getColor(R.color.color_1))
                .positiveColor(context.getResources().getColor(R.color.color_1))
                .negativeColor(context.getResources().getColor(R.color.color_1))
                .widgetColor(backgroundColor)
                .customView(nameInput, false)
                .positiveText(R.string.finish)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Falls back to id 0 when the relation is missing; the request is still
                        // sent with 0.
                        int rid = 0;
                        if (isGroup) {
                            if (member != null && member.getRel() != null) {
                                rid = member.getRel().getId();
                            }
                        } else {
                            if (member != null && member.getLoginUserRel() != null) {
                                rid = member.getLoginUserRel().getId();
                            }
                        }
                        CommunityRemarkRequest.requestRemark(isGroup, rid, nameInput.getText().toString(), new UiResponseListener<NoDataResponse>(context, true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean cache) {
                                super.onResponseSuccess(data, msg, tag, cache);
                                // The server message is shown whatever the result code, but the
                                // member is reloaded only on CODE_SUCCESS.
                                ToastUtils.showShort(data.getMsg());
                                if (data.getCode() == Code.CODE_SUCCESS) {
                                    loadMember(cid, userId);
                                }
                            }
                        }).sendRequest();
                    }
                })
                .build().show();
    }

    @Override
    public void launchIM(CommunityMember member) {
        // A null member is ignored, so no IM session is opened.
        if (member != null) {
            UserInfoSimple infoSimple = member.getUser();
            activity.launchIM(infoSimple);
        }
    }

    @Override
    public void showMoreMenu(final CommunityMember member) {
        // The values are read defensively. A missing relation gives cid 0, role 0 and a sell right
        // of 3. A missing user gives user id 0 and an empty IM id.
        int cid = member.getRel() == null ? 0 : member.getRel().getCid();
        int userId = member.getUser() == null ? 0 : member.getUser().getId();
        String userIMId = member.getUser() == null ? "" : (member.getUser().getImInfo() == null ? "" : member.getUser().getImInfo().getUserid());
        int level = member.getRel() == null ? 0 : member.getRel().getRoleId();
        int bannedTrade = member.getRel() == null ? 3 : member.getRel().getGoodsReleaseRight();
        // The sell-ban option is offered only when the sell right is exactly 0. With the default
        // of 3, for example, enableBannedSell is false.
        boolean enableBannedSell = bannedTrade == 0;
        int loginRoleId = member.getLoginUserRel() == null ? 0 : member.getLoginUserRel().getRoleId();

        final List<String> menus = new ArrayList<>();
        // Copies the block-type array into a list so contains() can test it. A null array leaves
        // all three flags false.
        int[] blackTypes = member.getBlackTypeList();
        int length = blackTypes == null ? 0 : blackTypes.length;
        List<Integer> typeIntList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            typeIntList.add(blackTypes[i]);
        }
        final boolean hasGag = blackTypes == null ? false : typeIntList.contains(BlockTypeEnum.GAG.getIndex());
        final boolean hasBanTrade = blackTypes == null ? false : typeIntList.contains(BlockTypeEnum.FORBIDDEN_SALE.getIndex());
        final boolean hasBlacklist = blackTypes == null ? false : typeIntList.contains(BlockTypeEnum.BLACK.getIndex());
        final boolean isAdmin = level == RoleTypeEnum.ADMIN.getIndex();
        final boolean isPresident = level == RoleTypeEnum.PRESIDENT.getIndex();
        // Three menu shapes. An admin looking at the president gets only Report. An admin looking
        // at another admin gets Remove-from-blacklist (if listed), Report and Block. All other
        // viewers who are president or admin get the full management menu.
        if (loginRoleId == RoleTypeEnum.PRESIDENT.getIndex() ||
                loginRoleId == RoleTypeEnum.ADMIN.getIndex()) {
            if (isPresident && loginRoleId == RoleTypeEnum.ADMIN.getIndex()) {//当前用户是管理员，其他人是社长
                menus.add(context.getString(R.string.menu_report_user));//举报
            } else if (isAdmin && loginRoleId == RoleTypeEnum.ADMIN.getIndex()) {
                if (hasBlacklist) {
                    menus.add(context.getString(R.string.menu_blacklist_remove));//移除黑名单
                }
                menus.add(context.getString(R.string.menu_report_user));//举报
                menus.add(context.getString(R.string.menu_block_setting));//屏蔽
            } else {
                menus.add(hasGag ? context.getString(R.string.menu_prohibit_speak_cancel) : context.getString(R.string.menu_prohibit_speak));//禁止发言或取消禁言
                // Example: with a sell right of 1 and an existing sell ban, enableBannedSell is
                // false and hasBanTrade is true. Only the cancel entry is added, so a ban can be
                // lifted but not imposed.
                if (enableBannedSell) {
                    menus.add(hasBanTrade ? context.getString(R.string.menu_prohibit_sell_cancel) : context.getString(R.string.menu_prohibit_sell));//禁止交易或取消禁止交易
                } else if (hasBanTrade) {
                    menus.add(context.getString(R.string.menu_prohibit_sell_cancel));//取消禁止交易
                }
                // Add-to-group is offered only when the local member table reports no group for
                // this user id.
                if (!CommunityMemberDao.getInstance().existCommunityGroup(userId)) {
                    menus.add(context.getString(R.string.menu_add_to_groud));//添加到群
                }
                menus.add(context.getString(R.string.menu_add_remark));//添加备注
                menus.add(hasBlacklist ? context.getString(R.string.menu_blacklist_remove) : context.getString(R.string.menu_blacklist_add));//添加或移除黑名单
                menus.add(context.getString(R.string.menu_remove_from_community));//移除群
                //如果目标用户是普通用户，当前用户显示设为管理员
                //如果目标用户是管理员，当前用户显示取消管理员
                if (loginRoleId == RoleTypeEnum.PRESIDENT.getIndex()) {
                    menus.add(isAdmin ? context.getString(R.string.menu_admin_cancel) : context.getString(R.string.menu_admin_set));//管理员设置或取消管理员
                }
                menus.add(context.getString(R.string.menu_report_user));//举报
                menus.add(context.getString(R.string.menu_block_setting));//屏蔽
            }
        } else {
            // Viewers who are neither president nor admin can always report, and can block only
            // members who are not themselves president or admin.
            menus.add(context.getString(R.string.menu_report_user));//举报
            if (!isPresident && !isAdmin) {
                menus.add(context.getString(R.string.menu_block_setting));//屏蔽
            }
        }
        if (menus.size() > 0) {
            // Final copies that the anonymous menu and dialog callbacks below can capture.
            final int cACommunityIdTmp = cid;
            final int cAUserIdTmp = userId;
            final String cAUserIMIdTmp = userIMId;
            DialogUtil.showSingleChoiceDialog(context, null, menus.toArray(new String[menus.size()]), new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int index) {
                    // The tapped entry is matched by its text, checked branch by branch, and the
                    // first branch whose resource string is equal wins.
                    String string = menus.get(index);
                    if (string.equals(context.getString(R.string.menu_report_user))) {
                        context.startActivity(ReportActivity.openReportActivity(context, cAUserIdTmp, 5));
                    } else if (string.equals(context.getString(R.string.menu_block_setting))) {
                        AuthoritySettingActivity.openActivity(context, cAUserIdTmp, cAUserIMIdTmp);
                    } else if (string.equals(context.getString(R.string.menu_prohibit_speak))) {
                        activity.showConfirmDialog(context, context.getString(R.string.prohibit_speak_tips_title),
                                context.getString(R.string.prohibit_speak_tips_content),
                                new CustomDialog.ButtonListener() {
                                    @Override
                                    public void ok() {
                                        // Gag: status 0 applies a block, block type 1 is the
                                        // speaking ban, and it lasts FORBIDDEN_DURATION. It is
                                        // sent only after the user confirms.
                                        updateBlockStatus(cACommunityIdTmp, 0, 1, cAUserIdTmp, FORBIDDEN_DURATION);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                    } else if (string.equals(context.getString(R.string.menu_prohibit_speak_cancel))) {
                        // Status 1 lifts the speaking ban (type 1) at once, with no confirmation
                        // and time 0.
                        updateBlockStatus(cACommunityIdTmp, 1, 1, cAUserIdTmp, 0);
                    } else if (string.equals(context.getString(R.string.menu_prohibit_sell))) {
                        // Inflates the two-choice duration picker. The click listeners below make
                        // the checkboxes behave like radio buttons.
                        View view = LayoutInflater.from(context).inflate(R.layout.select_sell_forbidden_time_layout, null, false);
                        final CheckBox threeDays = (CheckBox) view.findViewById(R.id.cbThreeDays);
                        final CheckBox permanent = (CheckBox) view.findViewById(R.id.cbPermanent);
                        threeDays.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                threeDays.setChecked(true);
                                permanent.setChecked(false);
                            }
                        });
                        permanent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                threeDays.setChecked(false);
                                permanent.setChecked(true);
                            }
                        });
                        new MaterialDialog.Builder(context)
                                .title(context.getString(R.string.select_forbidden_sell_time))
                                .titleColor(context.getResources().getColor(R.color.color_1))
                                .backgroundColor(context.getResources().getColor(R.color.color_ffffff))
                                .widgetColor(backgroundColor)
                                .positiveColor(context.getResources().getColor(R.color.color_1))
                                .negativeColor(context.getResources().getColor(R.color.color_1))
                                .customView(view, false)
                                .positiveText(R.string.finish)
                                .negativeText(R.string.cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Permanent sends 0; anything else, including neither box
                                        // checked, sends 4320.
                                        int duration = permanent.isChecked() ? 0 : 60 * 72;
                                        updateBlockStatus(cACommunityIdTmp, 0, 2, cAUserIdTmp, duration);
                                    }
                                })
                                .build().show();
                    } else if (string.equals(context.getString(R.string.menu_prohibit_sell_cancel))) {
                        // Lifts the sell ban (type 2) immediately.
                        updateBlockStatus(cACommunityIdTmp, 1, 2, cAUserIdTmp, 0);
                    } else if (string.equals(context.getString(R.string.menu_blacklist_add))) {
                        activity.showConfirmDialog(context, context.getString(R.string.blacklist_add_tips), new CustomDialog.ButtonListener() {
                            @Override
                            public void ok() {
                                // Blacklist (type 3) is applied after confirmation, with time 0.
                                updateBlockStatus(cACommunityIdTmp, 0, 3, cAUserIdTmp, 0);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    } else if (string.equals(context.getString(R.string.menu_blacklist_remove))) {
                        // Removing from the blacklist (type 3) needs no confirmation.
                        updateBlockStatus(cACommunityIdTmp, 1, 3, cAUserIdTmp, 0);
                    } else if (string.equals(context.getString(R.string.menu_add_to_groud))) {
                        // Opens the group picker in a mode that returns a result, passing the
                        // target user id and request code 42.
                        CommunityGroupActivity.openActivityForResult(activity, true, true, cAUserIdTmp, 42);
                    } else if (string.equals(context.getString(R.string.menu_add_remark))) {
                        // Reuses the remark dialog in group mode, so it edits the member's group
                        // remark.
                        settingMyNameCard(true, member, cACommunityIdTmp, cAUserIdTmp);
                    } else if (string.equals(context.getString(R.string.menu_remove_from_community))) {
                        activity.showConfirmDialog(context, context.getString(R.string.remove_from_community_tips), new CustomDialog.ButtonListener() {
                            @Override
                            public void ok() {
                                // Removal runs only after confirmation; a successful removal
                                // closes this screen.
                                removeMember(cACommunityIdTmp, cAUserIdTmp);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    } else if (string.equals(context.getString(R.string.menu_admin_cancel))) {
                        activity.showConfirmDialog(context, context.getString(R.string.admin_cancel_tips), new CustomDialog.ButtonListener() {
                            @Override
                            public void ok() {
                                // Role value 1 revokes admin and is sent after confirmation; role
                                // value 0 below grants it without asking.
                                changeAdminRole(1, cAUserIdTmp, cACommunityIdTmp);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    } else if (string.equals(context.getString(R.string.menu_admin_set))) {
                        changeAdminRole(0, cAUserIdTmp, cACommunityIdTmp);
                    }
                }
            });
        }
    }

    /**
     * 移除成员
     */
    private void removeMember(final int cACommunityId, final int cAUserId) {
        // On success it shows the server message, deletes the member's local row and closes the
        // screen, without reloading, since the member is gone.
        RemoveCommunityMemberRequest.sendRemoveMember(cACommunityId, cAUserId, new UiResponseListener<NoDataResponse>(context, true) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(data, msg, tag, cache);
                ToastUtils.showShort(msg);
                DatabaseOperation.getInstance().deleteCommunityMember(cACommunityId, cAUserId);
                view.finishActivity();
            }
        }).sendRequest();
    }

    /**
     * Only the role and the user id go to the server; the community id is used only to reload the
     * member afterward.
     */
    private void changeAdminRole(int role, final int cAUserId, final int cACommunityId) {
        UserTypeRequest.sendUserType(role, cAUserId, new UiResponseListener<NoDataResponse>(context, true) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(data, msg, tag, cache);
                ToastUtils.showShort(msg);
                loadMember(cACommunityId, cAUserId);
            }
        }).sendRequest();
    }

    private void loadMember(final int cACommunityId, final int cAUserId) {
        // Also dismisses the progress dialog that updateBlockStatus shows. A null result leaves
        // both the database and the view as they were.
        CommunityMemberRequest.requestCommunityMember(cACommunityId, cAUserId, new UiResponseListener<CommunityMember>(context, false) {
            @Override
            public void onResponseSuccess(CommunityMember communityMember, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(communityMember, msg, tag, cache);
                activity.dismissProgress();
                if (communityMember != null) {
                    // Deleting before inserting keeps a single local row for this community and
                    // user pair.
                    DatabaseOperation.getInstance().deleteCommunityMember(cACommunityId, cAUserId);
                    Insert.getInstance().insertCommunityMember(communityMember);
                    view.showCommunityMember(communityMember);
                }
            }

        }).sendRequest();
    }

    @Override
    public void showPayRecord(CommunityMember member) {
        // Opens the payment list for user id 0 when the member or user is missing.
        int userId = 0;
        if (member != null) {
            UserInfoSimple user = member.getUser();
            if (user != null) {
                userId = user.getId();
            }
        }
        PayListActivity.openActivity(context, userId);
    }

    /**
     * 续费
     */
    @Override
    public void renewal(Community current, ApplyCommunityCallback callback) {
        // Renewal goes through the community join flow; the callback receives its outcome.
        CommunityManager.getInstance().joinCommunity(activity, current, callback);
    }

    /**
     * Status 0 applies and 1 lifts. The block type is 1 for speaking, 2 for selling and 3 for the
     * blacklist, and time is the block length, with 0 for lifts and permanent bans. The community
     * id is not sent and only feeds the reload.
     */
    private void updateBlockStatus(final int cACommunityId, final int status,
                                   int blackType, final int cAUserId, final int time) {
        // The progress dialog cannot be cancelled by the user, so every outcome below must dismiss
        // it: loadMember does so on success, and the two overrides below do so on failure and
        // error.
        activity.showUncancelableProgress(context.getString(R.string.please_wait));
        UserBlackGagRequest.sendBlackWithGagTime(status, blackType, cAUserId, time, new UiResponseListener<NoDataResponse>(context, true) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(data, msg, tag, cache);
                ToastUtils.showShort(msg);
                loadMember(cACommunityId, cAUserId);
                // The screen is closed right after the reload is sent.
                view.finishActivity();
            }

            @Override
            public void onResponseFailure(Exception e, Object tag) {
                super.onResponseFailure(e, tag);
                activity.dismissProgress();
            }

            @Override
            public void onResponseError(String errorMsg) {
                super.onResponseError(errorMsg);
                activity.dismissProgress();
            }
        }).sendRequest();
    }

}
