/*
 * Lets the user pick community tags by searching, then returns the picks to the caller. The
 * incoming names seed listSelect, resultTags, the result list and the chip layout. Typing in the
 * search box or pressing the search key sends a tag query. Its reply replaces the rows shown by
 * the recycler view, and the typed text is put first as a new row when it isn't the top hit.
 * Tapping a row adds it as a chip and to listSelect and resultTags, while deleting a chip removes
 * it from both. The right title button returns the names and the tag objects.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.AddTagAdapter;
import cn.britenor.android.jyq.businessModel.community.object.CommunityTag;
import cn.britenor.android.jyq.businessModel.community.object.CommunityTagList;
import cn.britenor.android.jyq.businessModel.community.request.CommunityTagSearchRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.edittext.UIEditText;
import cn.britenor.android.jyq.widget.flowlayout.FlowLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加标签
 */
public class CommuntityAddTagActivity extends BaseActivity {

    @Bind(R.id.flowlayout)
    FlowLayout flowlayout;
    @Bind(R.id.editSearch)
    UIEditText editSearch;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.view_line)
    View view_line;
    /**
     * Rows handed to AddTagAdapter. Searches clear and refill this same list in place and then
     * call notifyDataSetChanged.
     */
    private List<CommunityTag> communityTags = new ArrayList<>();
    private AddTagAdapter addTagAdapter;
    /**
     * Names of the chosen tags, taken from the launching intent and sent back as listTag. A tap
     * adds a name only while fewer than three are held.
     */
    private ArrayList<String> listSelect;

    /**
     * The last search sent. A new search or an emptied box calls cancel on it before going on.
     */
    private CommunityTagSearchRequest request;
    /**
     * Chosen tag objects keyed by name, kept in step with listSelect by every add and delete. Its
     * values are returned as communityTags.
     */
    private HashMap<String, CommunityTag> resultTags = new HashMap<>();

    /**
     * Starts the picker with request code 41, which the caller's onActivityResult must match.
     * listTags seeds the current selection and may be null.
     */
    public static void openActivityForResult(Activity context,  ArrayList<String> listTags) {
        Intent intent = new Intent(context, CommuntityAddTagActivity.class);
        intent.putStringArrayListExtra("listTag", listTags);
        context.startActivityForResult(intent, 41);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tag);
        ButterKnife.bind(this);
        // The listeners set up in initView read listSelect, which initData assigns. They only fire
        // after onCreate returns, so listSelect is non-null by then.
        initView();
        initData();
    }

    private void initView() {

        flowlayout.setFlowOnClickListenr(new FlowLayout.FlowOnClickListenr() {
            @Override
            public void onDeleteClick(String text) {
                // Deleting a chip drops the name from both the name list and the tag map. When
                // none remain, the chip area and its divider line are hidden.
                listSelect.remove(text);
                resultTags.remove(text);
                if (listSelect.size() == 0) {
                    flowlayout.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addTagAdapter = new AddTagAdapter(this, communityTags, new AddTagAdapter.AddTagListener() {
            @Override
            public void OnItemClick(CommunityTag tag) {

                // A tap is refused with a toast when the name is already chosen or three names are
                // already held. Otherwise it becomes a chip and is stored in listSelect and
                // resultTags. Example: with two chosen, a new name is added; with three chosen, it
                // is refused.
                if (!listSelect.contains(tag.getTagName())) {
                    if (listSelect.size() >= 3) {
                        ToastUtils.showShort("最多只能选择三个标签");
                    } else {
                        flowlayout.setVisibility(View.VISIBLE);
                        view_line.setVisibility(View.VISIBLE);
                        flowlayout.setData(tag.getTagName());
                        listSelect.add(tag.getTagName());

                        resultTags.put(tag.getTagName(), tag);
                    }
                } else {
                    ToastUtils.showShort("该标签已选择");
                }
            }
        });
        recyclerView.setAdapter(addTagAdapter);


        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even only spaces, starts a search with the untrimmed text,
                // unlike the search key, which trims. Emptying the box cancels the pending request
                // and clears the rows.
                if (s.length() > 0) {

                    SearchTag(s.toString());
                } else {

                    if (request != null) {
                        request.cancel();
                    }

                    communityTags.clear();
                    addTagAdapter.notifyDataSetChanged();
                }

            }
        });
        editSearch.setLimitEmoji(true);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returns true for every IME action, so the editor consumes them all. Only the
                // search action runs a query, with trimmed text. A blank box shakes instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (editSearch.getText().toString().trim().length() > 0) {

                        SearchTag(editSearch.getText().toString().trim());
                    } else {
                        AnimotionUtils.shakeAnimation(editSearch);
                    }
                }

                return true;
            }
        });

        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView rightView) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("listTag", listSelect);
                if (resultTags != null) {
                    intent.putExtra("communityTags", new ArrayList(resultTags.values()));
                }

                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initData() {
        // The caller's list is used as given, and a null extra gives an empty selection.
        listSelect = getIntent().getStringArrayListExtra("listTag");
        if (listSelect == null) {
            listSelect = new ArrayList<>();
        }

        if (communityTags == null) {
            communityTags = new ArrayList<>();
        }
        if (resultTags == null) {
            resultTags = new HashMap<>();
        }
        // Each preselected name gets a chip, a result row and a map entry built from the name
        // alone, so the returned objects for these hold only the name. A repeated name yields two
        // chips but one map entry.
        if (listSelect.size() > 0) {
            for (int i = 0; i < listSelect.size(); i++) {
                flowlayout.setData(listSelect.get(i));

                CommunityTag tag = new CommunityTag();
                tag.setTagName(listSelect.get(i));
                communityTags.add(tag);
                resultTags.put(tag.getTagName(),tag);
            }
            flowlayout.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 根据关键字搜索
     *
     * @param tagName 标签名字
     */
    private void SearchTag(String tagName) {
        // An earlier request is cancelled before the new one replaces it in the request field, so
        // request always refers to the latest search.
        if (request != null) {
            request.cancel();
        }
        request = CommunityTagSearchRequest.searchCommunityTags(tagName, new UiResponseListener<CommunityTagList>(
                this, false, false) {
            @Override
            public void onResponseSuccess(CommunityTagList response, String msg, Object tag, boolean fromCache) {
                showSearchResult(response, msg, tag, fromCache);
            }

            public void showSearchResult(CommunityTagList response, String msg, Object tag, boolean fromCache) {
                if (response != null) {
                    // Replies are checked against the box's current text, not the tagName that
                    // started the search. A reply arriving after the box was emptied therefore
                    // just clears the rows.
                    String tagname = editSearch.getText().toString();//正在搜索的关键字

                    if (TextUtils.isEmpty(tagname)) {
                        communityTags.clear();
                    } else {

                        List<CommunityTag> communityTagList = response.getData();
                        // Non-empty results replace the rows. If the first result's name differs
                        // from the typed text, ignoring case, the typed text is put in front.
                        // Example: typing "Run" with "run" first adds nothing; with "Running"
                        // first it adds a "Run" row above it.
                        if (communityTagList != null && communityTagList.size() > 0) {
                            communityTags.clear();
                            communityTags.addAll(response.getData());

                            if (!communityTags.get(0).getTagName().equalsIgnoreCase(tagname)) {

                                addNewTag(tagname);
                            }
                        } else {
                            communityTags.clear();

                            addNewTag(tagname);//没有查询到数据

                        }
                    }
                    // Reached only for a non-null response; a null response leaves the rows
                    // untouched.
                    addTagAdapter.notifyDataSetChanged();
                }
            }
        });
        request.sendRequest();
    }

    /**
     * 添加新标签
     *
     * @param tagName 标签名字
     */
    private void addNewTag(String tagName) {
        // The name is read again from the search box instead of from tagName. setTag(1) is applied
        // only to rows created here, and the row always goes to index 0.
        if (!TextUtils.isEmpty(tagName)) {
            CommunityTag tag = new CommunityTag();
            tag.setTag(1);
            tag.setTagName(editSearch.getText().toString());
            communityTags.add(0, tag);
        }

    }
}
