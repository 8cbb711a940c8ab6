/*
 * Runs the community search screen: a keyword box, a search-type menu, history and hot keyword
 * tags, and a paged result list. onCreate binds the views, creates the presenter, sets up
 * listeners in initView and asks for search history. The presenter calls back into
 * listSearchRecord, listSearchHot, listSearchResult and the hide methods. A search stores keyWord
 * and searchType, resets page to 1 and requests that page. Each accepted result page advances
 * page, and onLoadMore asks for the next one with the stored keyword and type until page passes
 * the total page count.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.SearchCommunityListAdapterV20;
import cn.britenor.android.jyq.businessModel.community.presenter.SearchCommunityPresenter;
import cn.britenor.android.jyq.businessModel.community.contract.SearchCommunityContract;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.businessModel.search.object.SearchTagItemObject;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.DropdownMenu;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchCommunityActivity extends BaseActivity implements SearchCommunityContract.View, XRecyclerView.LoadingListener {
    private Context context;
    @Bind(R.id.layoutCancel)
    RelativeLayout layoutCancel;
    @Bind(R.id.tvSort)
    TextView tvSort;
    @Bind(R.id.imageSearchDelete)
    ImageView imageSearchDelete;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.layoutSearch)
    RelativeLayout layoutSearch;
    @Bind(R.id.tvCreateCommunity)
    TextView tvCreateCommunity;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.imageBtnDelete)
    ImageButton imageBtnDelete;
    @Bind(R.id.titleHistoryLayout)
    LinearLayout titleHistoryLayout;
    @Bind(R.id.flexboxHistoryLayout)
    FlexboxLayout flexboxHistoryLayout;
    @Bind(R.id.flexboxHotLayout)
    FlexboxLayout flexboxHotLayout;
    @Bind(R.id.layoutSearchHistory)
    ScrollView layoutSearchHistory;
    @Bind(R.id.tvCreateCommunitySamll)
    TextView tvCreateCommunitySamll;
    @Bind(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @Bind(R.id.tvSearchHotTitle)
    TextView tvSearchHotTitle;
    private SearchCommunityContract.Presenter presenter;
    /**
     * Next page to request. doSearch resets it to 1 and listSearchResult advances it after each
     * accepted page, so it stays one ahead of the last page shown.
     */
    private int page = 1;
    /**
     * Keyword of the last submitted search. onLoadMore reuses it, so unsubmitted edits to the box
     * do not change the paging.
     */
    private String keyWord = "";
    private int searchType = 0;//0全部 1标签 2名字 3房间号
    private List<Community> communityList = new ArrayList<>();
    private SearchCommunityListAdapterV20 adapter;
    private DropdownMenu dropdownMenu;
    /**
     * Total match count from the last result. While it is 5 or less the scroll listener leaves the
     * create button alone, and it is 0 before any search.
     */
    private int searchResultCount;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SearchCommunityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_community_activity);
        // Binding must follow setContentView so the ids resolve, and must come before initView,
        // which uses the bound views at once.
        ButterKnife.bind(this);
        context = this;
        // The new presenter is not kept here. presenter is only assigned in setPresenter, so
        // loadSearchHistory below relies on setPresenter having run before the constructor
        // returns.
        new SearchCommunityPresenter(this, this);
        initView();
        //加载历史搜索
        presenter.loadSearchHistory();
    }

    @Override
    public void setPresenter(SearchCommunityContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the empty-state layout in place of the list and the large create button, or the
     * reverse.
     */
    @Override
    public void displayNoData(boolean show) {
        layoutNoData.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        tvCreateCommunity.setVisibility(show ? View.GONE : View.VISIBLE);
    }


    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        // Pull to refresh is off, which is why onRefresh can stay empty; paging comes only through
        // onLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        adapter = new SearchCommunityListAdapterV20(this);
        adapter.showLocationInfo(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 5 or fewer results the create button keeps the visibility displayNoData
                // gave it. Otherwise scrolling down (dy > 0) hides it, and scrolling up or a zero
                // dy shows it again.
                if (searchResultCount <= 5) return;
                if (dy > 0) {
                    tvCreateCommunity.setVisibility(View.GONE);
                } else {
                    tvCreateCommunity.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, but true is returned for
                // every action id, so the editor treats all of them as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    //隐藏输入法
                    AndroidUtils.hiddenKeyboard(context, layoutSearch);
                }
                return true;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box has text, so clearing the box through
                // imageSearchDelete also hides it.
                imageSearchDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        dropdownMenu = new DropdownMenu(this);
        dropdownMenu.setGravity(Gravity.CENTER);
        // The menu item ids 0 to 3 are copied straight into searchType when an item is picked, so
        // they must keep matching the searchType codes.
        List<MenuObject> list = new ArrayList<>(4);
        MenuObject allMenu = new MenuObject();
        allMenu.setId(0);
        allMenu.setName(getString(R.string.all));
        list.add(allMenu);
        MenuObject tag = new MenuObject();
        tag.setId(1);
        tag.setName(getString(R.string.tag));
        list.add(tag);
        MenuObject name = new MenuObject();
        name.setId(2);
        name.setName(getString(R.string.name2));
        list.add(name);
        MenuObject num = new MenuObject();
        num.setId(3);
        num.setName(getString(R.string.community_room_no_2));
        list.add(num);

        dropdownMenu.setData(list);
    }

    @Override
    public void doSearch() {
        //隐藏热门搜索及历史搜索
        hiddenSearchTagLayout();

        // The tag panels are hidden before the keyword is checked, so they vanish even when an
        // empty keyword stops the search with a toast. Loading more is switched back on so a new
        // keyword can page again.
        recyclerView.setLoadingMoreEnabled(true);
        keyWord = etSearch.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showShort(context.getString(R.string.need_keyword));
            return;
        }
        // page goes back to 1 before the request, so listSearchResult treats the response as a
        // first page: it clears the old results and calls refreshComplete rather than
        // loadMoreComplete.
        page = 1;
        recyclerView.reSetLoadingMore();
        presenter.searchCommunity(keyWord, searchType, page, true);
        adapter.setKeyWord(keyWord);
    }

    @Override
    public void hiddenSearchTagLayout() {
        titleHistoryLayout.setVisibility(View.GONE);
        flexboxHistoryLayout.setVisibility(View.GONE);
        tvSearchHotTitle.setVisibility(View.GONE);
        flexboxHotLayout.setVisibility(View.GONE);
        layoutSearchHistory.setVisibility(View.GONE);
    }

    @Override
    public void hiddenSearchHistory() {
        titleHistoryLayout.setVisibility(View.GONE);
        flexboxHistoryLayout.setVisibility(View.GONE);
    }

    @Override
    public void hiddenSearchHot() {
        tvSearchHotTitle.setVisibility(View.GONE);
        flexboxHotLayout.setVisibility(View.GONE);
    }

    @Override
    public void listSearchRecord(List<SearchTagItemObject> dataList) {
        // Old tags are removed first, so repeated calls replace the history instead of adding to
        // it. Entries with an empty keyword are skipped. A tapped tag fills the box and runs
        // doSearch, which reads the keyword back from etSearch.
        flexboxHistoryLayout.removeAllViews();
        for (SearchTagItemObject tagItemObject : dataList) {
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.search_layout_history_item, flexboxHistoryLayout, false);
            final String keyword = tagItemObject.getKeyword();
            if (TextUtils.isEmpty(keyword)) continue;
            item.setText(keyword);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etSearch.setText(keyword);
                    doSearch();
                }
            });
            flexboxHistoryLayout.addView(item);
        }
    }

    @Override
    public void listSearchHot(List<SearchTagItemObject> dataList) {
        flexboxHotLayout.removeAllViews();
        for (SearchTagItemObject tagItemObject : dataList) {
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.search_layout_history_item, flexboxHotLayout, false);
            final String keyword = tagItemObject.getKeyword();
            if (TextUtils.isEmpty(keyword)) continue;
            item.setText(keyword);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etSearch.setText(keyword);
                    doSearch();
                }
            });
            flexboxHotLayout.addView(item);
        }
    }

    @Override
    public void listSearchResult(SearchListObject<Community> data) {
        // A null result is ignored: page does not move and neither completion call on the list is
        // made.
        if (data == null) return;
        searchResultCount = data.getTotalNum();
        if (communityList == null) {
            communityList = new ArrayList<Community>();
        }
        // page still holds the number of the page just requested, so 1 here means a fresh search
        // and the old list is dropped.
        if (page == 1) {
            communityList.clear();
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        // Worked through with totalPage 2: the search asks for page 1, which is shown, and page
        // becomes 2. A load more adds page 2 and page becomes 3. The next load more asks for page
        // 3, and since 3 > 2 the list is marked finished and page stays at 3.
        if (page > data.getTotalPage()) {
            recyclerView.noMoreLoading();
        } else {
            // An empty page shows the empty state only when the response reports current page 1.
            // An empty later page leaves the existing list on screen. page advances in both cases.
            if (data.getData() == null || data.getData().isEmpty()) {
                displayNoData(data.getCurrentPage() == 1);
            } else {
                communityList.addAll(data.getData());
                displayNoData(false);
            }
            page++;
        }

        // The recycled view pool is emptied before the adapter gets the list, so rows are not
        // reused from the previous binding.
        recyclerView.getRecycledViewPool().clear();
        adapter.setData(communityList);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Uses the keyWord and searchType from the last submitted search with the page number that
        // listSearchResult left in page.
        presenter.searchCommunity(keyWord, searchType, page, true);
    }

    @OnClick({R.id.tvSort, R.id.layoutCancel, R.id.imageSearchDelete, R.id.tvCreateCommunitySamll, R.id.tvCreateCommunity, R.id.imageBtnDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSort:
                // The menu listener is set again on each tap before the menu shows. Picking an
                // item changes only the label, searchType and input type; it does not rerun the
                // search, so the new type takes effect from the next doSearch.
                dropdownMenu.setOnMenuItemClickListener(new DropdownMenu.MenuItemClickListener() {
                    @Override
                    public void onClick(int id, String name) {
                        tvSort.setText(name);
                        searchType = id;
                        if (searchType == 3) {
                            etSearch.setInputType(EditorInfo.TYPE_CLASS_NUMBER);//按房间号搜索时只输入数字
                        } else {
                            etSearch.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                        }
                    }
                });
                dropdownMenu.showAtLocation(tvSort, -40, 80);
                break;
            case R.id.layoutCancel:
                finish();
                break;
            case R.id.imageSearchDelete:
                // Setting empty text triggers the TextWatcher, which hides this icon; no search
                // runs.
                etSearch.setText("");
                break;
            case R.id.tvCreateCommunitySamll:
            case R.id.tvCreateCommunity:
                SelectCommunityTypeActivity.openActivity(context);
                break;
            case R.id.imageBtnDelete:
                // Only the presenter is asked; the history panel is not touched here.
                presenter.deleteSearchHistory();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored. The two photo results go to onPickedPhoto
        // only when it is set.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {//图库选择图片返回
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            } else if (requestCode == 37) {
                if (adapter != null) {
                    // If the returned intent carries no extras bundle, the adapter's photo list is
                    // left unchanged.
                    Bundle bundle = data.getExtras();
                    if (null != bundle) {
                        ArrayList photoList = new ArrayList<>();
                        photoList = bundle.getParcelableArrayList("photo_list");
                        adapter.refreshPhotoList(photoList);
                    }
                }
            }
        }
    }
}
