/*
 * Binds each CharacterUserInfo to a row of the character list and handles two kinds of tap:
 * tapping a row opens that user's home page, and tapping the row's operation button starts a
 * request flow for that user. convert fills the row from the user's first Character entry,
 * nickname, location, head image and isPersonage flag, hides the operation button on the row whose
 * id equals userId, and passes button styling and click handling to setState. setState styles the
 * button from psnRel and, on click, asks RealizeRequest whether the action is allowed;
 * forbiddenType 0 opens a DialogRenshi, 1 or 2 go to showDialog, and other values show a
 * DialogNoCount. showDialog fetches the certification state and opens the activity that matches
 * it. The constructor's list, userId and the cached User are shared by all these paths.
 */
package cn.britenor.android.jyq.businessModel.character.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterDataActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterHomePageActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterIntroduceActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterStateActivity;
import cn.britenor.android.jyq.businessModel.character.activity.RealNameCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.activity.RealNameCertificationStateActivity;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogNoCount;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogRealize;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogRenshi;
import cn.britenor.android.jyq.businessModel.character.api.RealizeRequest;
import cn.britenor.android.jyq.businessModel.character.api.CertificationRequest;
import cn.britenor.android.jyq.businessModel.character.api.UserUpdateRequest;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.businessModel.character.object.Character;
import cn.britenor.android.jyq.businessModel.character.object.CharacterUserInfo;
import cn.britenor.android.jyq.businessModel.character.object.Identity;
import cn.britenor.android.jyq.businessModel.character.object.MyCertifiction;
import cn.britenor.android.jyq.businessModel.character.object.Realize;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.LoginUtils;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharacterListAdapter extends BaseQuickAdapter<CharacterUserInfo, BaseViewHolder> {

    /**
     * Glide request manager bound to the activity; convert uses it to load each row's head image.
     */
    private RequestManager manager;
    /**
     * Compared with each item's id in convert, where the matching row hides its operation button;
     * replaced through setUserId.
     */
    private int userId;
    /**
     * Cached user read once in the constructor; convert may update its isPersonage flag and save
     * it back.
     */
    private User my;
    private Activity context;
    private int mPosition;
    private List<CharacterUserInfo> mlist;
    /**
     * The three button labels used by setState, read from resources once here instead of once for
     * each bound row.
     */
    private String resstring_renshi;
    private String resstring_renshi_ing;
    private String resstring_renshied;

    /**
     * The same list is handed to the base adapter and captured by the row click listener, which
     * reads it when a tap happens rather than when the listener is created.
     */
    public CharacterListAdapter(final Activity context, final List<CharacterUserInfo> list, int userId) {
        super(R.layout.item_character_item, list);
        manager = Glide.with(context);
        this.context = context;
        this.userId = userId;
        this.mlist = list;
        resstring_renshi = context.getResources().getString(R.string.realize_renshi);
        resstring_renshi_ing = context.getResources().getString(R.string.realize_renshi_ing);
        resstring_renshied = context.getResources().getString(R.string.realize_renshied);
        my = UserPreference.getCachedUser();
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing opens unless LoginUtils.isLogin returns true for this activity.
                if (LoginUtils.isLogin(context)) {
                    // A position at or past list.size() is ignored, so list.get cannot be reached
                    // with an out-of-range index from this listener.
                    if(position<list.size()) {
                        mPosition = position;
                        CharacterHomePageActivity.openActivity(context, list.get(position).getId());
                    }

                }
            }


        });

    }

    /**
     * The new id changes which row hides its button, so every visible row is rebound rather than a
     * single one.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        notifyDataSetChanged();
    }

    /**
     * Both branches of each check set the view explicitly because rows are recycled, and a view
     * left untouched would keep the text or visibility of the last user bound to it.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CharacterUserInfo item) {
        final Character character;
        List<Character> list = item.getPersonageList();
        // With a null or empty personage list, the title and remark are cleared and the vocation
        // is hidden. Otherwise only the first Character supplies all three.
        if (list == null || list.size() == 0) {
            helper.setText(R.id.tvIdentity, "");
            helper.setText(R.id.tvRemark, "");
            helper.setVisible(R.id.tvVocation, false);
        } else {
            character = list.get(0);
            helper.setText(R.id.tvIdentity, character.getOrgTitle());
            helper.setText(R.id.tvRemark, character.getRemark());
            // The vocation view is shown only for a non-empty value, and the same rule applies to
            // the city view below.
            if (TextUtils.isEmpty(character.getVocation())) {
                helper.setVisible(R.id.tvVocation, false);
            } else {
                helper.setText(R.id.tvVocation, character.getVocation());
                helper.setVisible(R.id.tvVocation, true);
            }
        }
        helper.setText(R.id.tvName, item.getNickname());
        String cityName = item.getLocationInfo();
        if (TextUtils.isEmpty(cityName)) {
            helper.setVisible(R.id.tvCityName, false);
        } else {
            helper.setText(R.id.tvCityName, cityName);
            helper.setVisible(R.id.tvCityName, true);
        }

        final TextView tvState = helper.getView(R.id.tvOperation);
        ImageView imageView = helper.getView(R.id.ivLook);
        // On the row for userId, if the cached user still has isPersonage 0, the cached copy is
        // set to 1 and saved through UserPreference. A cached user that is null, or already 1, is
        // left as it is.
        if (userId == item.getId()) {
            tvState.setVisibility(View.GONE);
            if(my!=null && my.getIsPersonage()==0) {
                my.setIsPersonage(1);
                UserPreference.saveUser(my);
            }
        } else {
            tvState.setVisibility(View.VISIBLE);
        }
        // The layout position taken here is the one the button's success callback later passes to
        // notifyItemChanged.
        setState(tvState, item, helper.getLayoutPosition());
        // If the head image fails to load, Glide shows default_head instead.
        manager.load(item.getHead()).asBitmap().error(R.mipmap.default_head).into((ImageView) helper.getView(R.id.ivHead));
        final ImageView iv = (ImageView) helper.getView(R.id.ivRenzheng);
        // The badge shows only for isPersonage equal to 1; any other value hides it.
        if(item.getIsPersonage()==1){
            iv.setVisibility(View.VISIBLE);
        }else{
            iv.setVisibility(View.GONE);
        }

    }

    /**
     * psnRel picks the button's look: 0 or 2 give the renshi label with color_13, 1 gives the
     * in-progress label with color_2, and 3 gives the done label with color_12.
     */
    private void setState(final TextView tvState, final CharacterUserInfo item, final int position) {
        final int psnRel = item.getPsnRel();
        if (psnRel == 0 ||psnRel == 2 ||psnRel == 2) {
            tvState.setText(resstring_renshi);
            tvState.setTextColor(context.getResources().getColor(R.color.color_13));
            tvState.setBackgroundResource(R.drawable.state_renshi);

        }else if(psnRel==1){
            tvState.setText(resstring_renshi_ing);
            tvState.setTextColor(context.getResources().getColor(R.color.color_2));
            tvState.setBackgroundResource(R.drawable.state_renshi_ing);

        }else if(psnRel==3){
            tvState.setText(resstring_renshied);
            tvState.setTextColor(context.getResources().getColor(R.color.color_12));
            tvState.setBackgroundResource(R.drawable.state_renshied);

        }
        // A new listener is attached on every bind, so a recycled view always acts on the item it
        // now shows, with the psnRel value read at bind time.
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLogin(context)) {
                // A request is sent only when psnRel is neither 1 nor 3. For example, with psnRel
                // 2 the click sends a request, and with psnRel 3 it does nothing.
                if(psnRel!=1 && psnRel!=3) {
                    RealizeRequest.requestRealize(item.getId(), new UiResponseListener<Realize>(context, true, true) {
                        @Override
                        public void onResponseSuccess(Realize data, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(data, msg, tag, isCache);

                            // A null reply body opens no dialog.
                            if (data != null) {
                                // forbiddenType 0 means the action may go ahead, so the input
                                // dialog is shown at once.
                                if(data.getForbiddenType()==0) {
                                    DialogRenshi dialogRenshi = new DialogRenshi(context);
                                    dialogRenshi.setDialogClickListener(new DialogRenshi.DialogClickListener() {
                                        @Override
                                        public void faSong(String content) {
                                            // On confirm, an update carrying the typed content is sent.
                                            // psnRel is set to 1 once the reply succeeds, so the row
                                            // then switches to the in-progress style.
                                            UserUpdateRequest.updateRemark(item.getId(), content, new UiResponseListener<NoDataResponse>(context, false, false) {
                                                @Override
                                                public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                                                    super.onResponseSuccess(data, msg, tag, isCache);
                                                    item.setPsnRel(1);
                                                    notifyItemChanged(position);
                                                }
                                            }).sendRequest();
                                        }
                                    });
                                    dialogRenshi.show();
                                }else if(data.getForbiddenType()==1 ||data.getForbiddenType()==2){
                                    showDialog(data);

                                }
                                else{
                                    // Any other forbiddenType shows a DialogNoCount titled with
                                    // the server's forbiddenDesc. The title is set after show().
                                    DialogNoCount dialogNoCount = new DialogNoCount(context);
                                    dialogNoCount.show();
                                    dialogNoCount.setTvTitle(data.getForbiddenDesc());
                                }
                            }
                        }


                    }).sendRequest();
                }
                }

            }
        });
    }

    /**
     * Builds the certification prompt for a Realize reply. It is shown only for forbiddenType 1 or
     * 2, and its confirm button picks the certification path by the same type.
     */
    private void showDialog(final Realize data) {
        final DialogRealize dialogRealize = new DialogRealize(context);
        dialogRealize.setDialogClickListener(new DialogRealize.DialogClickListener() {
            @Override
            public void sure() {
                // Inside the callback below, data is the MyCertifiction reply and hides the outer
                // Realize parameter of the same name.
                if(data.getForbiddenType()==1){
                    Log.v("tag","需要实名认证");
                    CertificationRequest.requestCertification(new UiResponseListener<MyCertifiction>(context,true,true) {
                        @Override
                        public void onResponseSuccess(MyCertifiction data, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(data, msg, tag, isCache);
                            if(data != null) {
                                Identity identity = data.getIdentity();
                                // A missing Identity, or one in state NOT_SUBMIT_DATA or
                                // JUST_SAVED_DATA, opens the form. Any other audit state opens the
                                // status screen for that identity.
                                if(identity == null){
                                    RealNameCertificationActivity.openActivity(context);
                                } else if (identity.getAuditState() == AuditStateEnum.NOT_SUBMIT_DATA.getIndex()||identity.getAuditState() == AuditStateEnum.JUST_SAVED_DATA.getIndex()){
                                    RealNameCertificationActivity.openActivity(context);
                                } else  {
                                    RealNameCertificationStateActivity.openActivity(context, identity);
                                }
                            }
                        }
                    }).sendRequest();
                }
                else if(data.getForbiddenType()==2){
                    Log.v("tag","需要人物认证");
                    CertificationRequest.requestCertification(new UiResponseListener<MyCertifiction>(context, true, true) {
                        @Override
                        public void onResponseSuccess(MyCertifiction data, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(data, msg, tag, isCache);
                            if (data != null) {
                                List<Character> list = data.getPersonageList();
                                // A null or empty list, or state NOT_SUBMIT_DATA, opens the
                                // introduction. JUST_SAVED_DATA opens the data screen, and
                                // PENDING, FAILURE and PASSED open the state screen. Any other
                                // state opens nothing.
                                if (list == null || list.size() == 0) {
                                    CharacterIntroduceActivity.openActivity(context);
                                } else {
                                    Character character = list.get(0);
                                    if (character.getAuditState() == AuditStateEnum.NOT_SUBMIT_DATA.getIndex()) {
                                        CharacterIntroduceActivity.openActivity(context);
                                    } else if (character.getAuditState() == AuditStateEnum.JUST_SAVED_DATA.getIndex()) {
                                        CharacterDataActivity.openActivityNeedToGetMaterialList(context, character.getId(), character, data.getUserInfo());
                                    } else if (character.getAuditState() == AuditStateEnum.STATE_PENDING.getIndex()) {
                                        CharacterStateActivity.openActivity(context, character, data.getUserInfo());
                                    } else if (character.getAuditState() == AuditStateEnum.STATE_FAILURE.getIndex()) {
                                        CharacterStateActivity.openActivity(context, character, data.getUserInfo());
                                    } else if (character.getAuditState() == AuditStateEnum.STATE_PASSED.getIndex()) {
                                        CharacterStateActivity.openActivity(context, character, data.getUserInfo());
                                    }
                                }
                            }
                        }
                    }).sendRequest();
                }
            }
        });
        // show() runs before setTitle and setTvSure, so the title and button text are set on a
        // dialog that is already showing.
        if(data.getForbiddenType()==1){
            dialogRealize.show();
            dialogRealize.setTitle(data.getForbiddenDesc());
            dialogRealize.setTvSure("去实名认证");
        }
        else if(data.getForbiddenType()==2){
            dialogRealize.show();
            dialogRealize.setTitle(data.getForbiddenDesc());
            dialogRealize.setTvSure("去人物认证");
        }
    }
}
