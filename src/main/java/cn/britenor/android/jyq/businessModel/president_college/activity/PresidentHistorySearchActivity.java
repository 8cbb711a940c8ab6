/*
 * Search entry screen that lists the user's past keywords and hot keywords as tappable chips, with
 * a query field whose search key opens the results screen. onCreate binds the views, hides the
 * body, attaches the keyboard handler and requests the keyword lists. The success callback fills
 * both flex layouts and reveals the body. Typing a keyword and tapping a chip both go through
 * sendSearch. After confirmation, the delete button clears the history on the server and hides its
 * section.
 */
package cn.britenor.android.jyq.businessModel.president_college.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.search.object.SearchTagItemObject;
import cn.britenor.android.jyq.businessModel.search.object.SearchTagObject;
import cn.britenor.android.jyq.businessModel.search.request.SearchOperationRequest;
import cn.britenor.android.jyq.businessModel.search.request.SearchTagRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class PresidentHistorySearchActivity extends BaseActivity {


    @Bind(R.id.edSearch)
    EditText editShearch;
    @Bind(R.id.titleHistoryLayout)
    View titleHistoryLayout;
    @Bind(R.id.imageBtnDelete)
    ImageButton imageBtnDelete;
    @Bind(R.id.flexboxHistoryLayout)
    FlexboxLayout flexboxHistoryLayout;
    @Bind(R.id.flexboxHotLayout)
    FlexboxLayout flexboxHotLayout;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, PresidentHistorySearchActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.president_search_history_activity);
        ButterKnife.bind(this);
        // The body stays invisible until the tag request's success callback runs, and only that
        // callback shows it. INVISIBLE keeps the scroll view's space in the layout, unlike GONE.
        hideBoby();
        editShearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is trimmed before the empty check, so a field holding only
                    // spaces shakes instead of searching.
                    String keyword = editShearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        //抖动提示
                        AnimotionUtils.shakeAnimation(editShearch);
                    } else {
                        //搜索之后，隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        sendSearch(keyword);
                    }
                }
                return true;
            }
        });
        requestSearchTag();
    }

    private void requestSearchTag() {
        SearchTagRequest.searchTags(12, new UiResponseListener<SearchTagObject>(this, true) {
            @Override
            public void onResponseSuccess(SearchTagObject response, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(response, msg, tag, fromCache);
                // The history title is shown only when the user's keyword list is non-empty; the
                // chip area itself is hidden separately inside initFlexboxLayout.
                titleHistoryLayout.setVisibility(ObjectUtil.isEmptyList(response.getMyKeywordList()) ? View.GONE : View.VISIBLE);
                initFlexboxLayout(response.getMyKeywordList(), flexboxHistoryLayout);
                initFlexboxLayout(response.getHotKeywordList(), flexboxHotLayout);
                showBoby();
            }
        }).sendRequest();
    }


    @OnClick({R.id.tvCancel, R.id.imageBtnDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.imageBtnDelete:
                new MaterialDialog.Builder(PresidentHistorySearchActivity.this)
                        .content("确认删除全部历史记录")
                        .positiveText("确认")
                        .positiveColor(getResources().getColor(R.color.shop_seller_primary_color))
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Runs only after the user confirms; cancelling the dialog sends
                                // nothing.
                                SearchOperationRequest.send(12, new UiResponseListener<NoDataResponse>(PresidentHistorySearchActivity.this, false) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean fromCache) {
                                        super.onResponseSuccess(response, msg, tag, fromCache);
                                        // On success the server message is shown as a toast and
                                        // the history section is hidden, not emptied. Its chips
                                        // stay as children of the layout until the next
                                        // initFlexboxLayout call.
                                        ToastUtils.showShort(msg);
                                        titleHistoryLayout.setVisibility(View.GONE);
                                        flexboxHistoryLayout.setVisibility(View.GONE);
                                    }
                                }.setButtonEnabled(imageBtnDelete)).sendRequest();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Rebuilds one chip area from a keyword list. Old children are removed first, so a repeat call
     * replaces chips rather than duplicating them. A list that ObjectUtil.isEmptyList reports as
     * empty hides the layout. Items with an empty keyword are skipped, so three items with one
     * empty keyword give two chips, and if every keyword is empty the layout is visible but holds
     * no chips.
     */
    private void initFlexboxLayout(List<SearchTagItemObject> list, FlexboxLayout layout) {
        layout.removeAllViews();
        if (!ObjectUtil.isEmptyList(list)) {
            layout.setVisibility(View.VISIBLE);
            for (SearchTagItemObject object : list) {
                // Inflated with the layout as parent but not attached, so the item gets layout
                // params that fit a FlexboxLayout. addView attaches it only once its keyword is
                // known to be non-empty.
                final TextView tvItem_grid = (TextView) getLayoutInflater().inflate(R.layout.president_search_history_item, layout, false);
                final String keyword = object.getKeyword();
                if (!TextUtils.isEmpty(keyword)) {
                    tvItem_grid.setText(keyword);
                    tvItem_grid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendSearch(keyword);
                        }
                    });
                    layout.addView(tvItem_grid);
                }
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    private void showBoby() {
        scrollView.setVisibility(View.VISIBLE);
    }

    private void hideBoby() {
        scrollView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shared by keyboard search and chip taps. The field is filled first, so a tapped chip's
     * keyword appears in it, then the results screen opens with the keyword as its extra. This
     * screen is not finished, so leaving the results returns here.
     */
    private void sendSearch(String keyword) {
        editShearch.setText(keyword);
        //定义光标位置的个数与内容的长度相同
        editShearch.setSelection(editShearch.getText().length());
        PresidentCollegeSearchActivity.openActivity(PresidentHistorySearchActivity.this, keyword);
    }
}
