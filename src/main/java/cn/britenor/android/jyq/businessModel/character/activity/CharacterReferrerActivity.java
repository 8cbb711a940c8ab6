/*
 * Lets the user state whether a character has a referrer, search for users to choose one, and
 * submit the result. All referrer state lives in the static CharacterIntroduceActivity.mCharacter,
 * which this activity shares with that one. initView shows any referrer already set, a tap on an
 * adapter item sets a new one, and fragmentDel clears it. search() pages results using page,
 * totalPage and keyWords. It is called from the keyboard search action and from the refresh and
 * load-more callbacks of wave_layout. rightClick checks the choice and sends a Character built
 * from mCharacter. On success it posts a draft-changed event, then either finishes or shows a tip
 * dialog.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.adapter.CharacterReferrerAdapter;
import cn.britenor.android.jyq.businessModel.character.api.CharacterDetailRequest;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogCharacterTip;
import cn.britenor.android.jyq.businessModel.character.event.Events;
import cn.britenor.android.jyq.businessModel.character.event.Placeholders;
import cn.britenor.android.jyq.businessModel.character.object.Character;
import cn.britenor.android.jyq.businessModel.character.object.CharacterUserInfo;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.businessModel.search.request.SearchListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.bumptech.glide.Glide;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 履历 -- 推荐人
 */
public class CharacterReferrerActivity extends CharacterBaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {


    /**
     * Each field's id must match the lookup in the generated ViewBinder, which assigns these
     * fields in ButterKnife.bind.
     */
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvYes)
    TextView tvYes;
    @Bind(R.id.tvNo)
    TextView tvNo;
    @Bind(R.id.layoutSearch)
    LinearLayout layoutSearch;
    @Bind(R.id.layoutName)
    LinearLayout layoutName;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.fragmentDel)
    FrameLayout fragmentDel;
    @Bind(R.id.edSearch)
    EditText edSearch;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ivhead)
    ImageView ivhead;

    /**
     * true:有推荐人
     */
    private boolean isReferrer;


    /**
     * Search query used by search(). It is set only by the search action and by onRefresh, so
     * load-more keeps the query of the results already shown.
     */
    private String keyWords;

    /**
     * The adapter holds this same list object, so search() changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<CharacterUserInfo> list = new ArrayList<>();
    CharacterReferrerAdapter adapter;
    /**
     * Number of the next page to request. It is incremented after each successful response, so
     * after page 1 loads it is 2.
     */
    private int page = 1;
    /**
     * Stays 0 until a response arrives with data. Until then canLoadMore is false even with page
     * at 1.
     */
    private int totalPage;

    /**
     * No extras are passed. initView reads CharacterIntroduceActivity.mCharacter without a null
     * check, so that object must already be set before this is called.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, CharacterReferrerActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind finds the views
        // inside it. initView runs last because it uses the bound fields.
        setContentView(R.layout.activity_character_referrer);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //如果角色有推荐人，则显示。
        if (CharacterIntroduceActivity.mCharacter.getReferrerUser() != null) {
            // An existing referrer shows both the search row and the name row, with the avatar and
            // nickname filled in.
            layoutSearch.setVisibility(View.VISIBLE);
            layoutName.setVisibility(View.VISIBLE);
            CharacterUserInfo referrer = CharacterIntroduceActivity.mCharacter.getReferrerUser();
            // Loads the head image as a bitmap and falls back to default_head if loading fails.
            Glide.with(this).load(referrer.getHead()).asBitmap().error(R.mipmap.default_head).into(ivhead);
            tvName.setText(referrer.getNickname());
        }
        // The title bar's right button is the submit action and runs rightClick.
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView tvTitleBarRight) {
                super.OnRightTitleClick(tvTitleBarRight);
                rightClick();
            }
        });
        adapter = new CharacterReferrerAdapter(this, list);
        // A tap writes the chosen user into mCharacter straight away, before any submit, so the
        // choice is visible to CharacterIntroduceActivity even if the user never submits.
        adapter.setOnclickItem(new CharacterReferrerAdapter.OnclickItem() {
            @Override
            public void Onclick(CharacterUserInfo userinfo) {
                //adapter item的点击事件。把选中的用户设为角色的推荐人。
                CharacterIntroduceActivity.mCharacter.setReferrerUser(userinfo);
                layoutName.setVisibility(View.VISIBLE);
                Glide.with(CharacterReferrerActivity.this).load(userinfo.getHead()).asBitmap().error(R.mipmap.default_head).into(ivhead);
                tvName.setText(userinfo.getNickname());
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // wave_layout calls onRefresh and onLoad, gated by canRefresh and canLoadMore.
        wave_layout.setOnRefreshListener(this);

        edSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // search() reads keyWords, which is taken from the box (trimmed) only when a new
                // search starts, so a load-more keeps the query of the shown results.
            }
        });
        // 点击搜索框的搜索按钮。
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returns true for every editor action, so non-search actions are consumed too.
                // The length check and the query both use the trimmed text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edSearch.getText().toString().trim().length() > 0) {

                        // Setting page back to 1 makes search() clear the old results before
                        // adding the new ones.
                        AndroidUtils.hiddenKeyboard(CharacterReferrerActivity.this, edSearch);
                        keyWords = edSearch.getText().toString().trim();
                        page = 1;
                        search();
                    } else {
                        // Blank input only shakes the box; no request is sent.
                        AnimotionUtils.shakeAnimation(edSearch);
                    }
                }
                return true;
            }
        });
        //"是"被选中
        isReferrer = true;
        // This matches the tvYes branch of onClick, so a fresh screen starts on "yes" with the
        // search row shown.
        layoutSearch.setVisibility(View.VISIBLE);
        tvYes.setSelected(true);
    }

    @OnClick({R.id.tvYes, R.id.tvNo, R.id.fragmentDel})
    public void onClick(View view) {
        // Exactly one of tvYes and tvNo stays selected, because each branch sets its own view and
        // clears the other.
        switch (view.getId()) {
            case R.id.tvYes://是、
                isReferrer = true;
                layoutSearch.setVisibility(View.VISIBLE);
                tvYes.setSelected(true);
                tvNo.setSelected(false);
                break;
            // Choosing "no" only hides the search row. A referrer already in mCharacter stays, but
            // rightClick does not send it.
            case R.id.tvNo://否
                isReferrer = false;
                layoutSearch.setVisibility(View.GONE);
                tvNo.setSelected(true);
                tvYes.setSelected(false);
                break;
            case R.id.fragmentDel://删除推荐人
                // Clears the referrer in the shared mCharacter but leaves isReferrer as it is.
                // Submitting with "yes" still selected then shows the "choose a referrer" toast.
                CharacterIntroduceActivity.mCharacter.setReferrerUser(null);
                layoutName.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * title Rightbar 的点击事件
     */
    private void rightClick() {
        //如果没勾选是否有推荐人，自动提示
        if (!tvNo.isSelected() && !tvYes.isSelected()) {
            ToastUtils.showShort("请选择是否有推荐人");
            return;
        }
        //如果有推荐人，但是未选择,自动提示
        if (isReferrer && CharacterIntroduceActivity.mCharacter.getReferrerUser() == null) {
            ToastUtils.showShort("请选择你的推荐人");
            return;
        }

        // A new Character is sent rather than mCharacter itself. It carries only personage type,
        // org name, org title, remark and, when needed, the referrer uid.
        final Character character = new Character();
        character.setPersonageType(CharacterIntroduceActivity.mCharacter.getPersonageType());
        character.setOrgName(CharacterIntroduceActivity.mCharacter.getOrgName());
        character.setOrgTitle(CharacterIntroduceActivity.mCharacter.getOrgTitle());
        character.setRemark(CharacterIntroduceActivity.mCharacter.getRemark());
        // With "no" selected the referrer uid is left unset, even if mCharacter still holds a
        // referrer.
        if (isReferrer && CharacterIntroduceActivity.mCharacter.getReferrerUser() != null) {
            character.setReferrerUid(CharacterIntroduceActivity.mCharacter.getReferrerUser().getId());
        }
        CharacterDetailRequest.fetchCharacter(JSONUtils.object2Json(character), 0, new UiResponseListener<Character>(this, true, true) {
            @Override
            public void onResponseSuccess(Character character, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(character, msg, extra, isCache);
                // The draft-changed event is posted on every successful response, before the check
                // on the returned character.
                Events.DraftChangedEvent draftChangedEvent = new Events.DraftChangedEvent();
                EventBus.getDefault().post(draftChangedEvent);
                // A null body counts as done: the activity shows a toast, posts Placeholders and
                // finishes. A returned character instead opens DialogCharacterTip with its id, and
                // the activity stays open.
                if (character == null) {
                    ToastUtils.showShort("操作成功");
                    Placeholders placeholders = new Placeholders();
                    EventBus.getDefault().post(placeholders);
                    finish();
                } else {
                    DialogCharacterTip tip = new DialogCharacterTip(CharacterReferrerActivity.this, character.getId(), character);
                    tip.show();
                }
            }
        }).sendRequest();
    }

    /**
     * 请求网络
     */
    private void search() {
        // Passing wave_layout lets the response listener end that widget's refresh or load state.
        // The other arguments are the query keyWords and the current page.
        SearchListRequest.search(15, keyWords, page, new UiResponseListener<SearchListObject>(this, wave_layout, false, true) {
            @Override
            public void onResponseSuccess(SearchListObject searchListObject, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(searchListObject, msg, tag, isCache);
                // Page 1 replaces the old results and later pages append to them. page is read
                // when the response arrives, not when the request was sent.
                if (page == 1) {
                    list.clear();
                }
                if (searchListObject.getData() != null && searchListObject.getData().size() > 0) {
                    // totalPage changes only when the response has data, so an empty page keeps
                    // the previous total.
                    totalPage = searchListObject.getTotalPage();
                    list.addAll(searchListObject.getData());
                }
                // Incremented even when no data came back. For example, with totalPage 3, after
                // pages 1 to 3 have loaded page is 4 and canLoadMore turns false.
                page++;
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }


    @Override
    public void onRefresh() {
        // A refresh takes the trimmed text currently in the box as the new query.
        keyWords = edSearch.getText().toString().trim();
        page = 1;
        search();
    }

    @Override
    public void onLoad() {
        // Load-more requests the current page with the last submitted query, not with the text now
        // in the box.
        search();
    }

    @Override
    public boolean canLoadMore() {
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        // Pull-to-refresh works only when the box holds non-blank text, so an empty query is never
        // sent from here.
        return !TextUtils.isEmpty(edSearch.getText().toString().trim());
    }
}
