/*
 * Searches tags as the user types, lists the matches, and offers the typed text as a new tag when
 * the first match does not equal it. Every text change in edit calls Search, which cancels any
 * request still held in request before sending a new one; an emptied field cancels and clears the
 * list instead. The response handler re-reads edit and rebuilds the shared list that
 * SearchTagAdapter displays. The keyboard is hidden whenever the activity pauses.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.babyshow.adapter.SearchTagAdapter;
import cn.britenor.android.jyq.businessModel.babyshow.request.TagSearchRequest;
import cn.britenor.android.jyq.businessModel.babyshow.object.TagList;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTagActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Rows shown by searchTagAdapter; the list is cleared and refilled in place and never
     * reassigned.
     */
    private List<Tag> list = new ArrayList<>();

    SearchTagAdapter searchTagAdapter;
    @Bind(R.id.edit)
    EditText edit;
    /**
     * Most recent tag search, kept so it can be cancelled when the text changes again.
     */
    TagSearchRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tag);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchTagAdapter = new SearchTagAdapter(this, list);
        recyclerView.setAdapter(searchTagAdapter);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    Search(s.toString());
                } else {
                    if (request != null) {
                        request.cancel();
                    }
                    list.clear();
                    searchTagAdapter.notifyDataSetChanged();
                }
            }
        });
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only runs a search when the field has text; both branches return
                // true, so every editor action is reported as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edit.getText().toString().length() > 0) {
                        Search(edit.getText().toString());
                    }

                    return true;
                }
                return true;
            }
        });

    }

    @OnClick(R.id.back)
    public void onclick() {
        finish();
    }

    private void Search(String key) {
        if (request != null) {
            request.cancel();
        }
        request = TagSearchRequest.searchTags(key, new UiResponseListener<TagList>(this, false, false) {
            @Override
            public void onResponseSuccess(TagList responseObject, String message, Object tag, boolean isCachedResult) {
                onTagListLoaded(responseObject, message, tag, isCachedResult);
            }

            public void onTagListLoaded(TagList data, String message, Object tag, boolean isCachedResult) {
                if (data != null) {
                    // The field is read again here rather than using key, so a response that
                    // arrives after the user has cleared the field empties the list instead of
                    // showing results for old text.
                    String text = edit.getText().toString();
                    if(TextUtils.isEmpty(text)){
                        list.clear();
                        searchTagAdapter.notifyDataSetChanged();
                    }else {
                        List<Tag> list1 = data.getData();
                        if (list1 != null && list1.size() > 0) {
                            list.clear();
                            list.addAll(data.getData());
                            // Example: for text "cat" and results starting with "Cat", nothing is
                            // added, but if the first result is "cats", a new-tag row for "cat" is
                            // put in front of them. Only the first result is compared.
                            if (!list.get(0).getTagName().equalsIgnoreCase(text)){
                                addNewTag(text);
                            }
                            searchTagAdapter.notifyDataSetChanged();
                        } else {
                            // With no matches, the list holds only the new-tag row for the typed
                            // text.
                            list.clear();
                            addNewTag(text);
                            searchTagAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        request.sendRequest();
    }

    /**
     * Inserts at index 0 a Tag whose tag field is a fixed marker string and whose name is the
     * current field text; nothing is added when text is empty.
     */
    private void addNewTag(String text) {
        if (!TextUtils.isEmpty(text)){
            Tag tag = new Tag();
            tag.setTag("新标签");
            tag.setTagName(edit.getText().toString());
            list.add(0, tag);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AndroidUtils.hiddenKeyboard(this, edit);
    }
}
