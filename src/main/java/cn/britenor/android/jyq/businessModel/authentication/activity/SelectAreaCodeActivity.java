/*
 * Lets the user pick a country or region and reports the choice back over EventBus. On start it
 * reads the caller's request index from the intent, sets up a main list and a side strip of index
 * letters, and loads the area codes from the server. The response is flattened into one list, with
 * a hot group first and then one group per letter. Touching a letter scrolls the main list to that
 * group. Tapping an item posts a SelectAreaCode event tagged with the request index and closes the
 * screen. The search bar hands the letter-grouped entries, with the same index, to a search
 * screen.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.authentication.adapter.AreaCodeAdapter;
import cn.britenor.android.jyq.businessModel.authentication.adapter.AreaCodeRightAdapter;
import cn.britenor.android.jyq.businessModel.authentication.request.AreaCodeRequest;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.AuthenticationEventbar;
import cn.britenor.android.jyq.businessModel.authentication.helper.AreaCodeRightItemTouch;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCode;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeIndex;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeItem;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeSorted;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家或地区Activity
 */
public class SelectAreaCodeActivity extends BaseActivity2 implements AreaCodeAdapter.Callback {

    /**
     * Intent extra key carrying the request index, which is echoed back in the SelectAreaCode
     * event.
     */
    private static final String INTENT_RESULT_CODE   = "intent_result_code";
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.searchView)
    View searchView;

    @Bind(R.id.recyclerViewContent)
    XRecyclerView recyclerViewContent;
    @Bind(R.id.recyclerViewRight)
    RecyclerView recyclerViewRight;
    @Bind(R.id.textIndexTitle)
    TextView textIndexTitle;

    private LinearLayoutManager LinearLayoutManagerContent;


    private AreaCodeAdapter areaCodeAdapter;
    private AreaCodeRightAdapter areaCodeRightAdapter;
    /**
     * Request index taken from the intent, or 0 when the intent has no extras. It lets receivers
     * such as RegisterActivity tell which screen asked for the selection.
     */
    private int extraRequestCode;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this screen be started from any Context, not only from an
     * Activity.
     */
    public static void openActivitySelectAreaCodeActivity(Context context, int requestCode) {
        Intent i = new Intent(context, SelectAreaCodeActivity.class);
        i.putExtra(INTENT_RESULT_CODE, requestCode);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }


    /**
     * Holds only the entries from the letter groups, not the hot group. It stays null until the
     * response arrives, and it is what searchViewOnClick passes on.
     */
    private ArrayList<AreaCodeItem> areaCodeItemArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.areacode_activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        headerTitle.setText("选择国家或地区");
        Log.v("tag", "aaaa");
        if (getIntent() != null && getIntent().getExtras() != null) {
            extraRequestCode = getIntent().getExtras().getInt(INTENT_RESULT_CODE);
        }
        areaCodeRightAdapter = new AreaCodeRightAdapter(getApplicationContext());
        // The content list gets its adapter only once data arrives, in requestAreaCode. The index
        // strip gets its adapter now and is filled later.
        areaCodeAdapter = new AreaCodeAdapter(getApplicationContext(), this);
        recyclerViewContent.setLayoutManager(LinearLayoutManagerContent = new LinearLayoutManager(this));
        recyclerViewContent.setPullRefreshEnabled(false);
        recyclerViewContent.setLoadingMoreEnabled(false);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRight.setAdapter(areaCodeRightAdapter);
        // Each index cell carries its AreaCodeIndex as the view tag. Its text is looked up in the
        // content adapter, and when a position of 0 or more comes back, that row is scrolled to
        // the very top with no offset. Meanwhile the letter is shown in textIndexTitle until the
        // touch ends and onCancel hides it again.
        recyclerViewRight.addOnItemTouchListener(new AreaCodeRightItemTouch(this, new AreaCodeRightItemTouch.OnItemClickListener() {
            @Override
            public void onSelected(View view, int position) {
                TextView tv = (TextView) view;
                if (tv != null) {
                    AreaCodeIndex aci = (AreaCodeIndex) tv.getTag();
                    if (aci != null) {
                        int positionInList = areaCodeAdapter.getPositionForLetter(aci.getText());
                        if (positionInList >= 0) {
                            LinearLayoutManagerContent.scrollToPositionWithOffset(positionInList, 0);
                        }
                        textIndexTitle.setText(tv.getText());
                        textIndexTitle.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancel() {

                textIndexTitle.setText("");
                textIndexTitle.setVisibility(View.GONE);
            }
        }));
        requestAreaCode();
    }

    /**
     * Finishes on any CloseSelectAreaCode event on the bus, so another screen can close this one
     * as well.
     */
    public void onEventMainThread(AuthenticationEventbar.CloseSelectAreaCode event) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.layout_back_button)
    public void layoutBackButtonOnClick() {
        finish();
    }


    @OnClick(R.id.searchView)
    public void searchViewOnClick() {
        SelectAreaCodeSearchActivity.openActivitySelectAreaCodeActivity(_activity, areaCodeItemArrayList,
                extraRequestCode);

    }


    /**
     * Builds the two lists in step. Example: a hot list of 3 plus groups A with 2 and B with 1
     * gives index entries [热, A, B] and a content list of 6. setShowFirstLetter(true) is set on
     * rows 0, 3 and 5, so each group's header shows once. areaCodeItemArrayList gets only the 3
     * letter-group rows.
     */
    private void requestAreaCode() {
        AreaCodeRequest.request(new UiResponseListener<AreaCode>(_activity, false) {
            @Override
            public void onResponseSuccess(AreaCode response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                if (response == null) {
                    return;
                }
                List<AreaCodeItem> areaCodeItemList = new ArrayList<AreaCodeItem>();
                areaCodeItemArrayList = new ArrayList<AreaCodeItem>();
                List<AreaCodeIndex> areaCodeIndexList = new ArrayList<AreaCodeIndex>();
                if (response.getHotList() != null && !response.getHotList().isEmpty()) {
                    List<AreaCodeItem> areaCodeItemListHot = response.getHotList();
                    // Hot items get "热" as both first letter and tag, the same text as their index
                    // entry, so they sit together under it.
                    areaCodeIndexList.add(new AreaCodeIndex(0, "热"));
                    for (int i = 0, size = areaCodeItemListHot.size(); i < size; i++) {
                        AreaCodeItem areaCodeItem = areaCodeItemListHot.get(i);
                        areaCodeItem.setFirstLetter("热");
                        areaCodeItem.setTag("热");
                        if (i == 0) {
                            areaCodeItem.setShowFirstLetter(true);
                        }
                        areaCodeItemList.add(areaCodeItem);
                    }
                }
                if (response.getSortedList() != null && !response.getSortedList().isEmpty()) {
                    for (AreaCodeSorted s : response.getSortedList()) {
                        // Each group adds its letter to the index before its countries are added
                        // to the content list, so index order matches list order.
                        areaCodeIndexList.add(new AreaCodeIndex(0, s.getFirstLetter()));
                        List<AreaCodeItem> areaCodeItemListCountry = s.getCountryList();
                        for (int i = 0, size = areaCodeItemListCountry.size(); i < size; i++) {
                            AreaCodeItem areaCodeItem = areaCodeItemListCountry.get(i);
                            if (i == 0) {
                                areaCodeItem.setShowFirstLetter(true);
                            }
                            areaCodeItem.setTag(areaCodeItem.getFirstLetter());
                            areaCodeItemList.add(areaCodeItem);
                            areaCodeItemArrayList.add(areaCodeItem);
                        }
                    }
                }
                areaCodeRightAdapter.setList(areaCodeIndexList);
                // Setting the adapter here, not in onCreate, leaves the content list without an
                // adapter until data exists.
                recyclerViewContent.setAdapter(areaCodeAdapter);
                areaCodeAdapter.setList(areaCodeItemList);
            }
        }).sendRequest();

    }


    private void moveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = LinearLayoutManagerContent.findFirstVisibleItemPosition();
        int lastItem = LinearLayoutManagerContent.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerViewContent.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recyclerViewContent.getChildAt(n - firstItem).getTop();
            recyclerViewContent.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recyclerViewContent.scrollToPosition(n);
        }
    }

    @Override
    public void clickItem(AreaCodeItem areaCodeItem) {
        // Posts with the index received at launch. RegisterActivity acts only when that index
        // equals its own, and this screen closes either way.
        EventBus.getDefault().post(new AuthenticationEventbar.SelectAreaCode(extraRequestCode, areaCodeItem));
        finish();
    }

    /**
     * Builds a new item on each call, with the same id, name and +86 code that RegisterActivity
     * starts with. A caller can change the returned item without affecting any other caller.
     */
    public static AreaCodeItem getDefaultAreaCode() {
        AreaCodeItem defaultAreaCode = new AreaCodeItem();
        defaultAreaCode.setId(45);
        defaultAreaCode.setName("中国");
        defaultAreaCode.setNationCode(86);
        return defaultAreaCode;
    }



}
