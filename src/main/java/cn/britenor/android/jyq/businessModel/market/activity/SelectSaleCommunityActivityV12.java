/*
 * Lets the user pick a sale community for a goods item, then a category within it, and hands the
 * chosen category on through EventBus. onCreate reads goodsId, sellType and the already selected
 * categories from the intent, registers for events and loads the community list. addData drops
 * communities already covered by a selected category before the rows reach the adapter. A row
 * click opens the category picker for a result. onActivityResult then routes a category with
 * properties to an attribute or filter screen, while a category without properties is posted as an
 * IntentHolder and the screen closes.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.SelectSaleCommunityAdapter;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.SaleCommunity;
import cn.britenor.android.jyq.businessModel.market.request.SaleCommunityRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectSaleCommunityActivityV12 extends BaseActivity {

    /**
     * Rows shown by the adapter, built by getData: filtered recent communities first, then
     * filtered others.
     */
    private List<MenuObject> list = new ArrayList<>();
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private SelectSaleCommunityAdapter adapter;

    @Bind(R.id.titleBar)
    TitleBar titleBar;

    private int goodsId;

    private int sellType;

    /**
     * True when any preselected category has hasProperty 1; forwarded to the category picker
     * opened from a row click.
     */
    private boolean showByHasProperty;

    /**
     * 已选择的分类列表
     */
    private List<MenuObject> selectedCategoryList;

    /**
     * categorys is cast to ArrayList for putParcelableArrayListExtra, so the caller's list must be
     * an ArrayList, or the cast throws ClassCastException.
     */
    public static void openActivity(Activity context, int goodsId, int sellType, List<MenuObject> categorys) {
        Intent intent = new Intent(context, SelectSaleCommunityActivityV12.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("sellType", sellType);
        intent.putParcelableArrayListExtra("categorys", (ArrayList<? extends Parcelable>) categorys);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_community);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // CloseSaleCommunityEvent only while the screen exists.
        EventBus.getDefault().register(this);
        // Missing extras default to 0; categorys may be absent and come back null, which the loop
        // below and addData both tolerate.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        sellType = getIntent().getIntExtra("sellType", 0);
        selectedCategoryList = getIntent().getParcelableArrayListExtra("categorys");
        // Stops at the first non-null category with hasProperty 1; for example, categories with
        // hasProperty 0, 1, 0 set the flag on the second one.
        if (selectedCategoryList != null) {
            for (MenuObject o : selectedCategoryList) {
                if (o != null && o.getHasProperty() == 1) {
                    showByHasProperty = true;
                    break;
                }
            }
        }

        adapter = new SelectSaleCommunityAdapter(this);
        adapter.setItemClickListener(new SelectSaleCommunityAdapter.ItemClickListener() {
            @Override
            public void onItemClickCommunity(MenuObject object, int position) {
                setSelectMenuObject(object);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Requested after the adapter is attached, so the response can fill it directly.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置选中分类
     */
    private void setSelectMenuObject(MenuObject menuObject) {
        // Null rows are ignored; request code 35 links the picker's answer back to
        // onActivityResult, which handles only that code.
        if (menuObject != null) {
            startActivityForResult(SelectClassActivity.getActivityForStandardCategory(this, 1, 1011, menuObject.getId(),
                    showByHasProperty), 35);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 35:
                // A cancelled pick or missing data leaves this screen open, so the user can choose
                // another community.
                if (resultCode == RESULT_OK && data != null) {
                    disIntent(data);
                }
                return;
        }
    }

    private void disIntent(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            MenuObject menuObject = null;
            if (bundle != null) {
                menuObject = bundle.getParcelable("categoryObject");
            }
            if (menuObject != null) {
                // A category with properties needs more choices before it can be handed on, so it
                // goes to an attribute or filter screen instead of closing here.
                boolean hasPropert = menuObject.getHasProperty() == 1;
                if (hasPropert) {
                    helpUserClickSelectAttribute(menuObject);
                } else {
                    // Wraps the whole result intent so an EventBus subscriber receives the chosen
                    // category, then closes this screen.
                    MarketHolders.IntentHolder holder = new MarketHolders.IntentHolder();
                    holder.setIntent(data);
                    EventBus.getDefault().post(holder);
                    finish();
                }
            }
        }
    }

    /**
     * 筛选
     */
    private void helpUserClickSelectAttribute(MenuObject object) {
        if (object != null) {
            // Non-standard categories with properties open BasicAttributesActivity; standard ones
            // open FilterPageActivity. Both get request code 1012 and the current sellType.
            if (object.getIsStandard() == 0 && object.getHasProperty() == 1) {
                BasicAttributesActivity.startActivity(this, object, 1012, sellType);
            } else {
                FilterPageActivity.openActivity(this, 1012, sellType, object);
            }
        }
    }

    /**
     * 获取网络数据
     */
    private void getData() {
        // The listener's super call runs first so UiResponseListener can do its own handling; a
        // null payload leaves the list and adapter unchanged.
        SaleCommunityRequest.requestSaleCommunity(goodsId, new UiResponseListener<SaleCommunity>(this, true, false) {

            @Override
            public void onResponseSuccess(SaleCommunity object, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(object, msg, tag, cache);
                if (object == null && SelectSaleCommunityActivityV12.this.isFinishing()) {
                    SelectSaleCommunityActivityV12.this.finish();
                }
                if (object == null) {
                    return;
                }
                // Recent communities are filtered and appended before the others, and the adapter
                // is given the same list object, then refreshed.
                List<MenuObject> list1 = object.getRecent();
                List<MenuObject> list2 = object.getOthers();
                addData(list1);
                addData(list2);
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    /**
     * 需要根据已经选择的分类来过滤列表
     *
     * @param listCommunity
     */
    private void addData(List<MenuObject> listCommunity) {
        // Removes, in place, each community whose communityId matches any non-null selected
        // category, using the iterator so removal during traversal is allowed. For example,
        // selected ids {5} with incoming ids [3, 5, 7] leave [3, 7]. The caller's list itself is
        // changed, and when selectedCategoryList is null nothing is removed.
        if (listCommunity != null && listCommunity.size() != 0) {
            Iterator<MenuObject> iterator = listCommunity.iterator();
            while (selectedCategoryList != null && iterator.hasNext()) {
                MenuObject item = iterator.next();
                for (MenuObject o : selectedCategoryList) {
                    if (o != null && item != null) {
                        if (o.getCommunityId() == item.getCommunityId()) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            list.addAll(listCommunity);
        }
    }

    /**
     * 收到事件后关闭页面
     *
     * @param event
     */
    public void onEventMainThread(MarketHolders.CloseSaleCommunityEvent event) {
        this.finish();
    }

}
