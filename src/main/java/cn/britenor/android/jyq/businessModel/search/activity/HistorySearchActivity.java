/*
 * Shows a search box with the user's recent keywords and popular keywords as tappable chips, and
 * forwards a chosen keyword to one of several result screens. onCreate reads the type and isAll
 * extras, then requestSearchTag loads both keyword lists for that type, fills the two flexbox
 * layouts and swaps the progress bar for the scroll view. Pressing the keyboard search key or
 * tapping a chip goes through sendSearch, which picks the target screen from isAll and type. The
 * delete button asks for confirmation, then clears history on the server and hides the history
 * section.
 */
package cn.britenor.android.jyq.businessModel.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterSearchActivity;
import cn.britenor.android.jyq.businessModel.search.request.SearchOperationRequest;
import cn.britenor.android.jyq.businessModel.search.request.SearchTagRequest;
import cn.britenor.android.jyq.businessModel.search.object.SearchTagItemObject;
import cn.britenor.android.jyq.businessModel.search.object.SearchTagObject;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class HistorySearchActivity extends BaseActivity2 {


    /**
     * Request code passed when the commodity search is opened for a result, and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SEARCH_ACTIVITY = 1;
    @Bind(R.id.imageSearchIcon)
    ImageView imageSearchIcon;
    @Bind(R.id.editShearch)
    EditText editShearch;
    @Bind(R.id.imageSearchDelate)
    ImageView imageSearchDelate;
    @Bind(R.id.textCancel)
    RelativeLayout textCancel;
    @Bind(R.id.titleHistoryLayout)
    View titleHistoryLayout;
    @Bind(R.id.imageBtnDelete)
    ImageButton imageBtnDelete;
    @Bind(R.id.flexboxHistoryLayout)
    FlexboxLayout flexboxHistoryLayout;
    @Bind(R.id.flexboxHotLayout)
    FlexboxLayout flexboxHotLayout;
    @Bind(R.id.layoutSearchHistory)
    ScrollView scrollView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Search category read from the "type" extra, defaulting to 2. It decides both which tags are
     * loaded and which screen sendSearch opens.
     */
    int type;
    /**
     * Set only through openActivityForAdmin. When true it overrides type in sendSearch and routes
     * every query to AdminSearchActivity.
     */
    boolean isAll;

    /**
     * Starts the screen with no extras, so type falls back to 2 and isAll to false.
     */
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, HistorySearchActivity.class));
    }

    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, HistorySearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openActivityForAdmin(Context context) {
        Intent intent = new Intent(context, HistorySearchActivity.class);
        intent.putExtra("isAll", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the keyboard to be shown on entry, and pans the window instead of resizing it
        // when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.search_activity_history);
        ButterKnife.bind(this);
        // The progress bar is shown and the content hidden until the tag request succeeds;
        // bringToFront keeps the bar drawn above its siblings.
        hideBoby();
        progressBar.bringToFront();
        editShearch.requestFocus();
        editShearch.setFocusable(true);
        editShearch.findFocus();
        editShearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, but the listener returns true for every
                // action, so other editor actions are consumed too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    sendSearch(editShearch.getText().toString());
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's current state; with HIDE_NOT_ALWAYS it
                    // hides a keyboard that was shown without being forced.
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
        });
        editShearch.setHint(R.string.please_input_keyword);

        // The extras must be read before requestSearchTag runs, because it sends type with the
        // request.
        type = getIntent().getIntExtra("type", 2);
        isAll = getIntent().getBooleanExtra("isAll", false);

        requestSearchTag();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the keyword lists when the commodity search returns RESULT_OK and the boolean
        // flag read from its result is set. Other request codes are ignored.
        switch (requestCode){
            case REQUEST_CODE_SEARCH_ACTIVITY:
                if(resultCode == RESULT_OK){
                    if(data.getBooleanExtra("", false)){
                        requestSearchTag();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the cancel button; both just finish the activity.
        onTextCancelClicked();
    }

    @OnClick(R.id.textCancel)
    public void onTextCancelClicked() {
        finish();
    }


    @OnClick(R.id.imageSearchDelate)
    public void onImageSearchDelateClicked() {
        // Clears only the input text; the chips and lists are left as they are.
        editShearch.setText("");
    }

    @OnClick(R.id.imageBtnDelete)
    public void onImageBtnDeleteClicked() {
        // Nothing is deleted until the positive button is pressed; cancelling the dialog sends no
        // request.
        new MaterialDialog.Builder(_activity).content("确认删除全部历史记录")
                .positiveText("确认").positiveColor(getResources().getColor(R.color.shop_seller_primary_color)).negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                SearchOperationRequest.send(type, new UiResponseListener<NoDataResponse>(_activity, false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse responseObject, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(responseObject, message, tag, isCache);
                        ToastUtils.showShort(message);
                        // On success the history title and chips are hidden directly rather than
                        // reloaded, and the hot keyword list stays shown.
                        titleHistoryLayout.setVisibility(View.GONE);
                        flexboxHistoryLayout.setVisibility(View.GONE);
                    }
                }.setButtonEnabled(imageBtnDelete)).sendRequest();
            }
        })
                .show();
    }

    /**
     * Fetches both keyword lists for the current type. On success the progress bar goes away, and
     * with a non-null body the history title is shown only when the user's own list has items.
     */
    private void requestSearchTag() {
        SearchTagRequest.searchTags(type, new UiResponseListener<SearchTagObject>(_activity,false) {
            @Override
            public void onResponseSuccess(SearchTagObject responseObject, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(responseObject, message, tag, isCache);
                progressBar.setVisibility(View.GONE);
                // When the body is null the progress bar is hidden but the scroll view stays
                // invisible, so the screen shows neither.
                if(responseObject != null) {
                    titleHistoryLayout.setVisibility(ObjectUtil.isEmptyList(responseObject.getMyKeywordList()) ? View.GONE : View.VISIBLE);
                    initFlexboxLayout(responseObject.getMyKeywordList(), flexboxHistoryLayout);
                    initFlexboxLayout(responseObject.getHotKeywordList(), flexboxHotLayout);
                    showBoby();
                }
            }
        }).sendRequest();
    }

    /**
     * Rebuilds one flexbox from scratch, and removeAllViews keeps chips from doubling when the
     * tags are reloaded. Items with an empty keyword are skipped, so a list of three with one
     * empty keyword gives two chips. The layout stays visible even if every keyword was empty.
     */
    private void initFlexboxLayout(List<SearchTagItemObject> listData, FlexboxLayout flexboxLayout) {
        flexboxLayout.removeAllViews();
        if(!ObjectUtil.isEmptyList(listData)) {
            flexboxLayout.setVisibility(View.VISIBLE);
            for (final SearchTagItemObject data : listData) {
                TextView textView = (TextView) _inflater.inflate(R.layout.search_layout_history_item, flexboxLayout, false);
                // keyword is final so that the click listener below can capture it for this chip.
                final String keyword = data.getKeyword();
                if(!TextUtils.isEmpty(keyword)) {
                    textView.setText(keyword);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendSearch(keyword);
                        }
                    });
                    flexboxLayout.addView(textView);
                }
            }
        }else {
            flexboxLayout.setVisibility(View.GONE);
        }
    }

    private void showBoby(){
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    private void hideBoby(){
        progressBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.INVISIBLE);
    }

    /**
     * Empty or null keywords are ignored. The keyword is copied into the box with the cursor at
     * its end, and isAll is checked before type; for example, isAll false with type 14 opens
     * CharacterSearchActivity. Only the commodity branch finishes this screen, so Back from the
     * other result screens returns here.
     */
    private void sendSearch(String keyword){
        if(!TextUtils.isEmpty(keyword)) {
            editShearch.setText(keyword);
            editShearch.setSelection(editShearch.getText().length());
            // type 4: market, 2: community, 14: character, otherwise commodity search
            if(isAll) {
                AdminSearchActivity.openActivity(this, keyword);
            }else if (type == 4) {
                MarketSearchActivity.openActivity(this, keyword);
            } else if (type == 2) {
                CommunitySearchActivity.openActivity(this, keyword);
            }else if(type == 14) {
                CharacterSearchActivity.openActivity(this, keyword);
            }else {
                SearchActivity.openCommoditySearchActivityForResult(this, keyword,REQUEST_CODE_SEARCH_ACTIVITY);
                finish();
            }
        }
    }
}
