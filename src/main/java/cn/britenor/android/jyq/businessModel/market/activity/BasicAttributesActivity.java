/*
 * Shows a category's attribute items in a RecyclerView and lets the user fill each one, then hands
 * the filled values on. The items come either from a "menuList" extra or from an attributes
 * request for the category. Taps on a row open a dialog or a class-selection screen chosen by the
 * item's type, and MenuItem2 events write a chosen class back into the same list. Every change
 * adds a word to a preview line kept in previewMap and freeSlots. On finish, required items are
 * checked and the values are serialized to JSON, then passed on by starting a publish screen,
 * posting EventBus events or setting a result, depending on fromType.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.request.CollectionSaveRequest;
import cn.britenor.android.jyq.businessModel.baby.object.BaseKVObjReverse;
import cn.britenor.android.jyq.businessModel.baby.object.BaseModelObject;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.adapter.BasicAttributesAdapter;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.BasicAttributesObj;
import cn.britenor.android.jyq.businessModel.market.object.GoodsAttributesObject;
import cn.britenor.android.jyq.businessModel.market.request.AttributesRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObjectWithKVObj;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements the adapter's click interface, so the adapter calls onItemClick for row taps.
 */
public class BasicAttributesActivity extends BaseActivity implements BasicAttributesAdapter.ItemClickListener {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.rvContent)
    RecyclerView rvContent;
    @Bind(R.id.tvPreview)
    TextView tvPreview;

    private Context mContext;
    private BasicAttributesAdapter adapter;

    /**
     * Category from the launching intent; its id drives the attributes request and it receives the
     * built property list on finish. It may be null, and each use checks for that.
     */
    private MenuObject categoryObj;
    /**
     * True only for fromType 1003, 1004, 1005 or 1012; it makes requestData send the collection
     * and goods ids instead of 0.
     */
    private boolean isEdit;
    /**
     * Picks the header title and which branch of onFinishClick runs; any value not named there
     * leaves the screen open after finish.
     */
    private int fromType;
    private int collectionId;
    private int goodsId;
    /**
     * When true, it overrides isEdit and forces both ids in the attributes request to 0.
     */
    private boolean needReselect;
    /**
     * Only set by startActivity and only forwarded when fromType is 1001.
     */
    private int sellType;
    private String model;
    private String category;

    /**
     * Preview words keyed by slot; the TreeMap iterates keys in ascending order, so words {3:"XL",
     * 1:"Red"} display as "Red XL ".
     */
    private TreeMap<Integer, String> previewMap = new TreeMap<>();
    /**
     * Keyed by object identity, not equals, so each item without a fixed slot keeps the slot it
     * first got, even if another item compares equal to it.
     */
    private Map<MenuObjectWithKVObj, Integer> freeSlots = new IdentityHashMap<>();
    /**
     * Flattened attribute items handed to the adapter; dialogs and events edit these objects in
     * place and onFinishClick reads them.
     */
    private List<MenuObjectWithKVObj> list = new ArrayList<>();
    /**
     * Adapter positions at which each server group starts, used to add a gap above it; groups of 3
     * and 2 items give [0, 3].
     */
    private List<Integer> sList = new ArrayList<>();

    private List<MenuObjectWithKVObj> classList = new ArrayList<>();

    /**
     * Every launcher puts "category" and "fromType"; extras left out are read back in onCreate as
     * 0 or false.
     */
    public static Intent getIntent(Context context, MenuObject categoryObj, int fromType) {
        Intent intent = new Intent(context, BasicAttributesActivity.class);
        // The cast picks the Parcelable overload of putExtra, matching the getParcelableExtra call
        // in onCreate.
        intent.putExtra("category", (Parcelable) categoryObj);
        intent.putExtra("fromType", fromType);
        return intent;
    }

    public static Intent getIntent(Context context, MenuObject categoryObj, int fromType, int collectionId) {
        Intent intent = new Intent(context, BasicAttributesActivity.class);
        intent.putExtra("category", (Parcelable) categoryObj);
        intent.putExtra("fromType", fromType);
        intent.putExtra("collectionId", collectionId);
        return intent;
    }

    /**
     * Adds needReselect, which makes the request ignore collectionId even in edit mode.
     */
    public static Intent getIntent(Context context, MenuObject categoryObj, int fromType, int collectionId, boolean needReselect) {
        Intent intent = new Intent(context, BasicAttributesActivity.class);
        intent.putExtra("category", (Parcelable) categoryObj);
        intent.putExtra("fromType", fromType);
        intent.putExtra("collectionId", collectionId);
        intent.putExtra("needReselect", needReselect);
        return intent;
    }

    /**
     * Only launcher that starts the activity itself and the only one that passes sellType.
     */
    public static void startActivity(Context context, MenuObject categoryObj, int fromType, int sellType) {
        Intent intent = new Intent(context, BasicAttributesActivity.class);
        intent.putExtra("category", (Parcelable) categoryObj);
        intent.putExtra("fromType", fromType);
        intent.putExtra("sellType", sellType);
        context.startActivity(intent);
    }

    public static Intent getIntent(Context context, MenuObject categoryObj, int fromType, int collectionId, int goodsId) {
        Intent intent = new Intent(context, BasicAttributesActivity.class);
        intent.putExtra("category", (Parcelable) categoryObj);
        intent.putExtra("fromType", fromType);
        intent.putExtra("collectionId", collectionId);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    /**
     * Launchers with a list pass prefilled items, and onCreate then shows them without a request.
     */
    public static Intent getIntent(Context context, List<MenuObjectWithKVObj> lists, MenuObject categoryObj, int fromType) {
        Intent intent = new Intent(context, BasicAttributesActivity.class);
        // The runtime list must be an ArrayList for this cast to succeed.
        intent.putExtra("menuList", (ArrayList)lists);
        intent.putExtra("category", (Parcelable) categoryObj);
        intent.putExtra("fromType", fromType);
        return intent;
    }

    public static Intent getIntent(Context context, List<MenuObjectWithKVObj> lists, MenuObject categoryObj, int fromType, int collectionId) {
        Intent intent = new Intent(context, BasicAttributesActivity.class);
        intent.putExtra("menuList", (ArrayList)lists);
        intent.putExtra("category", (Parcelable) categoryObj);
        intent.putExtra("fromType", fromType);
        intent.putExtra("collectionId", collectionId);
        return intent;
    }

    public static Intent getIntent(Context context, List<MenuObjectWithKVObj> lists, MenuObject categoryObj, int fromType, int collectionId, int goodsId) {
        Intent intent = new Intent(context, BasicAttributesActivity.class);
        intent.putExtra("menuList", (ArrayList)lists);
        intent.putExtra("category", (Parcelable) categoryObj);
        intent.putExtra("fromType", fromType);
        intent.putExtra("collectionId", collectionId);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_attributes);
        // Views must be bound before initViews, which uses headerTitle, rvContent and tvPreview.
        ButterKnife.bind(this);
        // From here until onDestroy, the onEventMainThread methods below receive posted events.
        EventBus.getDefault().register(this);

        mContext = this;

        // The field is replaced only when the extra exists; otherwise it stays the empty list that
        // requestData fills.
        if ((ArrayList) getIntent().getParcelableArrayListExtra("menuList") != null) {
            list = (ArrayList) getIntent().getParcelableArrayListExtra("menuList");
        }
        categoryObj = getIntent().getParcelableExtra("category");
        fromType = getIntent().getIntExtra("fromType",0);
        sellType = getIntent().getIntExtra("sellType",0);
        // These four values mark edit mode for the request below.
        if (fromType == 1003 || fromType == 1012 ||
                fromType == 1004 || fromType == 1005){
            isEdit = true;
        }
        collectionId = getIntent().getIntExtra("collectionId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        needReselect = getIntent().getBooleanExtra("needReselect",false);
        // Creates the adapter, so it has to run before the data branch calls adapter.setData.
        initViews();

        // 如果有数据则直接展示
        if (list != null && list.size() > 0){
            // Prefilled items never fill sList, so addSections returns at once here and no group
            // gaps are drawn.
            adapter.setData(list);
            addSections();
            adapter.notifyDataSetChanged();
        }else {
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initViews(){
        // Stays hidden until setPreviewName first writes a word.
        tvPreview.setVisibility(View.GONE);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BasicAttributesAdapter(mContext);
        adapter.setItemClickListener(this);
        rvContent.setAdapter(adapter);
        // fromType 1006 shows the create-collection title; every other value shows the
        // basic-attributes title.
        if (fromType == 1006){
            headerTitle.setText(R.string.create_collection);
        }else{
            headerTitle.setText(R.string.basic_attributes);
        }
    }

    private void requestData(){
        // Sends the category id or 0, and the collection and goods ids only in edit mode without
        // needReselect. Example: fromType 1003 with collectionId 7 sends 7, but the same call with
        // needReselect true sends 0.
        AttributesRequest.requestAttributes(categoryObj == null ? 0 : categoryObj.getId(), needReselect ? 0 : isEdit ? collectionId : 0,
                needReselect ? 0 : isEdit ? goodsId : 0,
                new UiResponseListener<List<BasicAttributesObj>>(this, false) {
                    @Override
                    public void onResponseSuccess(List<BasicAttributesObj> result, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(result, msg, tag, isCache);
                        // A null result leaves the list empty and adds no sections.
                        if (result != null) {
                            int count = 0;
                            // Flattens the groups into list and records each group's start offset;
                            // sizes 3 and 2 give offsets 0 and 3 and five rows. Items are appended
                            // to whatever list and sList already hold.
                            for(int i=0; i<result.size(); i++) {
                                List<MenuObjectWithKVObj> lMenuList = result.get(i).getoptionList();
                                sList.add(count);
                                count += lMenuList.size();
                                for(int j=0; j<lMenuList.size(); j++) {
                                    list.add(lMenuList.get(j));
                                }
                            }
                            adapter.setData(list);
                            addSections();
                            adapter.notifyDataSetChanged();
                        }
                    }
        }).sendRequest();
    }

    /**
     * Adds one item decoration that puts a 10dp top gap above the first row of each group.
     */
    private void addSections(){
        // Returns when the view is not bound or no group offsets were recorded.
        if (rvContent == null || sList.isEmpty()) return;

        // 正常高度
        final int top = DisplayUtil.dip2px(mContext,10);

        // 添加 ItemDecoration
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // A row whose adapter position matches any start offset gets the top inset; other
                // rows keep the zero offsets RecyclerView passes in.
                int position = params.getViewAdapterPosition();
                for (int i=0;i<sList.size();i++){
                    if (position == sList.get(i)){
                        outRect.set(0, top, 0, 0);
                    }
                }
            }
        });
    }

    @OnClick(R.id.layout_back_button)
    public void onBackClick(){
        // The guard keeps a repeated tap from calling finish and logging the analytics event
        // twice.
        if (!isFinishing()){
            finish();
            MobclickAgent.onEvent(mContext, "app_fromNew_propertyback");
        }
    }

    @OnClick(R.id.btnFinish)
    public void onFinishClick(){
        // Builds the JSON model from every item and stops at the first required item left empty.
        if (list == null) return;

        StringBuilder displayBuilder = new StringBuilder();
        List<BaseModelObject> mList = new ArrayList<>();
        BaseModelObject mCateObj;
        ArrayList<Tag> tags = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            MenuObjectWithKVObj obj = list.get(i);
            // A required item (isOptional 0) with neither value nor remark aborts the whole finish
            // with a toast, so nothing is posted, started or returned.
            if (obj.getIsOptional() == 0 && (TextUtils.isEmpty(obj.getValue()) && TextUtils.isEmpty(obj.getRemark()))) {
                ToastUtils.showShort(getString(R.string.mandatory_item_warning));
                return;
            }
            // Each filled required item adds its remark to the display string and as a tag, in
            // list order.
            if (obj.getIsOptional() == 0 && !TextUtils.isEmpty(obj.getRemark())) {
                displayBuilder.append(obj.getRemark()).append(" ");
                Tag tag = new Tag();
                tag.setTagName(obj.getRemark());
                tags.add(tag);
            }
            // Only a null value skips an optional item; an empty-string value is still sent.
            if(obj.getIsOptional() == 1 && obj.getValue() == null)
                continue;

            BaseModelObject mObj = new BaseModelObject();
            // 1可选 0必选
            if (obj.getIsOptional() == 1) {
                mObj.setId(obj.getId());
                mObj.setValue(obj.getValue());
            } else {
                mObj.setId(obj.getMenuSelectedId());
                classList.add(obj);
            }
            mObj.setType(obj.getType());
            mObj.setName(obj.getName());
            mObj.setTagName(obj.getRemark());
            mList.add(mObj);
        }

        // 类别对象
        mCateObj = new BaseModelObject();
        if (categoryObj != null){
            mCateObj.setId(categoryObj.getId());
            mCateObj.setTargetId(categoryObj.getTargetId());
        }
        model = JSONUtils.object2Json(mList);
        category = JSONUtils.object2Json(mCateObj);

        if (categoryObj != null){
            // The built property list is attached to the same category object that is passed on
            // below.
            categoryObj.setPropertyList(mList);
        }

        // fromType 1001, 1002 and 1007 publish the model and category through StringPair and a
        // GoodsAttributesObject.
        if (fromType == 1001 || fromType == 1002
                || fromType == 1007) {
            EventBus.getDefault().post(new MarketHolders.StringPair(model, category));
            GoodsAttributesObject objects = new GoodsAttributesObject();
            objects.setCategory(category);
            objects.setModel(model);
            objects.setDisplayModelName(tvPreview.getText().toString());
            objects.setClassSelectedList(list);
            objects.setCircleSelectedObj(categoryObj);
            // 1001 starts the goods publish screen with sellType, closes this one and then posts
            // two events; 1002 starts the baby publish screen and does not call finish here.
            if (fromType == 1001){
                PublishGoodsActivity.startActivity(mContext, objects, fromType, sellType);
                finish();
                EventBus.getDefault().post(new MarketHolders.AttributesSelectedEvent());
                EventBus.getDefault().post(new MarketHolders.GoodsPublishEvent());
            } else if (fromType == 1002){
                PublishBabyActivity.startActivity(mContext, objects);
            } else {
                // 1007 sends a ProductEvent whose tags are the preview text first, followed by the
                // required remarks.
                ProductEvent cEvent = new ProductEvent();
                cEvent.setFromActivity("BasicAttributesActivity");
                cEvent.setAuditState(0);
                cEvent.setCategoryId(categoryObj == null ? 0 : categoryObj.getTargetId());
                cEvent.setModel(model);
                Tag headTag = new Tag();
                headTag.setTagName(tvPreview.getText().toString());
                tags.add(0,headTag);
                cEvent.setList(tags);

                BabyStateHolder.BabyLike babyEvent = new BabyStateHolder.BabyLike();
                EventBus.getDefault().post(cEvent);
                // This activity is itself registered for BabyLike, so its handler also calls
                // finish.
                EventBus.getDefault().post(babyEvent);
                finish();
            }
        } else if (fromType == 1003
                || fromType == 1004
                || fromType == 1006
                || fromType == 1012
                || fromType == 1005){
            Intent data = new Intent();
            data.putExtra("categoryObject", (Parcelable) categoryObj);
            data.putExtra("model", model);
            data.putExtra("displayName", displayBuilder.toString());
            // The preview line becomes the collection name, while displayName holds the required
            // remarks separated by spaces.
            data.putExtra("collectionName",tvPreview.getText().toString());
            data.putParcelableArrayListExtra("selected_attributes_list", (ArrayList) list);
            // 1012 and 1003 deliver the intent inside an IntentHolder event after two notice
            // events; 1004, 1005 and 1006 use setResult with RESULT_OK.
            if (fromType == 1012
                    || fromType == 1003){
                EventBus.getDefault().post(new MarketHolders.AttributesEditedEvent());
                EventBus.getDefault().post(new MarketHolders.AttributesSelectedEvent());
                MarketHolders.IntentHolder holder = new MarketHolders.IntentHolder();
                holder.setIntent(data);
                EventBus.getDefault().post(holder);
            }else{
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }


    /**
     * Saves the model for the given collection; on success it toasts the server message, posts
     * BabyCollect and closes the screen if it is not already finishing.
     */
    private void editCollectionRequest(String model, int collectionId, int objectType){
        CollectionSaveRequest.request(collectionId, model, objectType,
                new UiResponseListener<BaseCollectionObject>(this, true) {
                    @Override
                    public void onResponseSuccess(BaseCollectionObject result, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(result, msg, tag, isCache);
                        ToastUtils.showShort(msg);
                        EventBus.getDefault().post(new BabyStateHolder.BabyCollect());
                        if (!isFinishing()){
                            finish();
                        }
                    }
        }).sendRequest();
    }


    /**
     * Writes one word into its preview slot and re-renders the whole line; a null obj only
     * re-renders.
     */
    private void setPreviewName(MenuObjectWithKVObj obj, String editName){
        if(obj != null){
            // Uses editName when it is non-empty, otherwise the item's name, otherwise an empty
            // string.
            String obName = TextUtils.isEmpty(editName) ? (obj.getName() == null ? "" : obj.getName()) : editName;
            // A concatIndex of 0 means the item has no fixed slot, so it goes after the highest
            // key (key 1 on an empty map) and keeps that key on later edits. An item with a fixed
            // index replaces its earlier word instead of adding another. The TreeMap keeps the
            // preview in key order.
            int sIndex = obj.getConcatIndex() == 0 ? (previewMap == null ? 0 : freeSlots.containsKey(obj) ? freeSlots.get(obj) : previewMap.isEmpty() ? 1 : previewMap.lastKey()+1) : obj.getConcatIndex();
            // Only free items are remembered. Example: on an empty map, free item A gets slot 1,
            // an item with concatIndex 3 writes slot 3, free item B then gets slot 4, and editing
            // A again reuses slot 1.
            if (obj.getConcatIndex() == 0) freeSlots.put(obj, sIndex);
            // A word already in that slot is overwritten.
            previewMap.put(sIndex, obName);
        }

        // Each word is followed by a space, so {1:"Red", 3:"XL"} renders "Red XL " with a trailing
        // space.
        StringBuilder builder = new StringBuilder();
        Iterator iterator =  previewMap.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry entry = (Map.Entry) iterator.next();
            builder.append(entry.getValue()).append(" ");
        }
        tvPreview.setVisibility(View.VISIBLE);
        tvPreview.setText(builder.toString());
    }

    @Override
    public void onItemClick(final int position, final MenuObjectWithKVObj item) {
        final String name = item.getName() == null ? "" : item.getName();
        final List<BaseKVObjReverse> subList = item.getSubListWithKVObj();
        final int color = mContext.getResources().getColor(R.color.color_19140d);
        final String content = item.getValue();

        // 不同item类型以不同方式展示
        switch (item.getType()) {
            // Opens the class-selection screen with a JSON copy of the item, the category id, the
            // item id, its path and fromType. The pick is not returned here;
            // onEventMainThread(MenuItem2) writes it into list.
            case 1: // 分类---点击跳转
                MenuObject menu = new MenuObject();
                menu.setId(item.getId());
                menu.setCategoryId(item.getCategoryId());
                menu.setTargetId(item.getTargetId());
                menu.setValue(item.getValue());
                menu.setType(item.getType());
                String mObj = JSONUtils.object2Json(menu);
                Intent intent = SelectClassActivity.getActivity(mContext, name, mObj,
                        categoryObj != null ? categoryObj.getId() : 0,item.getId(),
                        2,fromType,item.getPath());
                mContext.startActivity(intent);
                break;
            case 2: // 文本输入框 String
                // Single-line text up to 200 characters, prefilled with the current value; the
                // dialog can only close through its buttons.
                new MaterialDialog.Builder(mContext)
                        .title(name)
                        .widgetColor(color)
                        .positiveColor(color)
                        .negativeColor(color)
                        .cancelable(false)
                        .inputRange(0,200)
                        .positiveText(R.string.determine)
                        .negativeText(R.string.cancel)
                        .input("", TextUtils.isEmpty(content) ? "" : content, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                item.setValue(input.toString());
                                setPreviewName(item, input.toString());
                                adapter.notifyItemChanged(position);
                            }
                        })
                        .show();
                break;
            case 3: // 多行文本输入框
                // Same as type 2, but the input accepts multiple lines.
                new MaterialDialog.Builder(this)
                        .title(name)
                        .widgetColor(color)
                        .positiveColor(color)
                        .negativeColor(color)
                        .cancelable(false)
                        .inputRange(0,200)
                        .positiveText(R.string.determine)
                        .negativeText(R.string.cancel)
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                        .input("", TextUtils.isEmpty(content) ? "" : content, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                item.setValue(input.toString());
                                setPreviewName(item, input.toString());
                                adapter.notifyItemChanged(position);
                            }
                        })
                        .show();
                break;
            case 4:  // strlist(单选)
                // Labels and option objects are built in the same order, so a chosen index maps to
                // both.
                final List<BaseKVObjReverse> mList = new ArrayList<>();
                final List<String> tList = new ArrayList<>();
                if (subList != null && !subList.isEmpty()) {
                    for (BaseKVObjReverse of : subList) {
                        tList.add(of.getKey());
                        mList.add(of);
                    }
                }

                // Created per dialog, and the dialog closes after a pick, so the stored value is
                // normally one entry; an option value of 5 is stored as "[5]".
                final List<Integer> singleSelections = new ArrayList<>();
                new MaterialDialog.Builder(this)
                        .title(name)
                        .widgetColor(color)
                        .positiveColor(color)
                        .items(tList)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(item.getSingleSelected() < 0 ? -1 : item.getSingleSelected(), new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // An index outside the options is ignored and nothing is written.
                                if (which < 0 || which >= tList.size()) //外层范围
                                    return true;
                                // Saving the index lets the next dialog preselect it.
                                item.setSingleSelected(which);
                                singleSelections.add(mList.get(which).getValue());
                                item.setValue(singleSelections.toString());
                                setPreviewName(item, singleSelections.toString());
                                adapter.notifyItemChanged(position);
                                dialog.dismiss();
                                return true;
                            }
                        })
                        .show();
                break;
            case 5:  // strlist(多选)
                final List<BaseKVObjReverse> mList1 = new ArrayList<>();
                final List<String> tList1 = new ArrayList<>();
                if (subList != null && !subList.isEmpty()) {
                    for (BaseKVObjReverse of : subList) {
                        tList1.add(of.getKey());
                        mList1.add(of);
                    }
                }

                final List<Integer> multiSelected = new ArrayList<>();
                new MaterialDialog.Builder(this)
                        .title(name)
                        .widgetColor(color)
                        .positiveColor(color)
                        .items(tList1)
                        .itemsCallbackMultiChoice(item.getMultiSelected() == null ? null : item.getMultiSelected(), new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] selectedIndices, CharSequence[] selectedData) {
                                // Stores the chosen option values as Arrays.toString; indices 0
                                // and 2 with values 10 and 30 give "[10, 30]", and an empty pick
                                // gives "[]".
                                item.setMultiSelected(selectedIndices);
                                if (selectedIndices != null) {
                                    Integer[] value = new Integer[selectedIndices.length];
                                    for (int i = 0; i < selectedIndices.length; i++) {
                                        value[i] = mList1.get(selectedIndices[i]).getValue();
                                    }
                                    item.setValue(Arrays.toString(value));
                                    setPreviewName(item, Arrays.toString(value));
                                    adapter.notifyItemChanged(position);
                                }
                                return true;
                            }
                        })
                        .positiveText(R.string.determine)
                        .show();
                break;
            case 6: // DatePicker
                LayoutInflater inflater = LayoutInflater.from(this);
                DatePicker pickerView = (DatePicker) inflater.inflate(R.layout.layout_dialog_datepicker, null, false);
                // Caps the picker at the current time, so a future date cannot be chosen.
                pickerView.setMaxDate(System.currentTimeMillis());
                new MaterialDialog.Builder(this)
                        .title(name)
                        .widgetColor(color)
                        .positiveColor(color)
                        .negativeColor(color)
                        .customView(pickerView,false)
                        .positiveText(R.string.determine)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                DatePicker datePicker = (DatePicker) dialog.getCustomView();
                                if (datePicker != null) {
                                    StringBuilder builder = new StringBuilder();
                                    // DatePicker months start at 0, so 1 is added before building
                                    // the "y-M-d" text for the parser.
                                    builder.append(datePicker.getYear()).append("-")
                                            .append(datePicker.getMonth() + 1).append("-")
                                            .append(datePicker.getDayOfMonth());
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        // Parses to midnight in the default time zone and stores
                                        // the epoch milliseconds as a string.
                                        long time = format.parse(builder.toString()).getTime();
                                        item.setValue(String.valueOf(time));
                                        setPreviewName(item, String.valueOf(time));
                                        adapter.notifyItemChanged(position);
                                    } catch (ParseException | NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Applies a class picked elsewhere to the list, matched through the event's position or menu
     * value.
     */
    public void onEventMainThread(MarketHolders.MenuItem2 item){
        if (item != null){
            int position = item.getPosition();
            MenuObject object = item.getMenuObject();
            int [] paths = item.getIds();
            if(list != null){
                for(int i=0;i<list.size();i++){
                    // A selected event adds the event's name to the preview for each item whose
                    // value equals the event's value. kvObj is a new object each time, so a
                    // concatIndex of 0 takes a fresh slot on each match.
                    if (item.isSelected()){
                        if(list.get(i).getValue() != null && list.get(i).getValue().equals(object.getValue())) {
                            MenuObjectWithKVObj kvObj = new MenuObjectWithKVObj();
                            kvObj.setId(object.getId());
                            kvObj.setName(object.getName());
                            kvObj.setConcatIndex(object.getConcatIndex());
                            setPreviewName(kvObj, "");
                        }
                    }else{
                        // The event's position is compared with each item's id, not with its list
                        // index.
                        if(list.get(i).getId() == position) {
                            // Copying the item's concatIndex puts the chosen name into that item's
                            // own preview slot.
                            object.setConcatIndex(list.get(i).getConcatIndex());
                            MenuObjectWithKVObj kvObj = new MenuObjectWithKVObj();
                            kvObj.setId(object.getId());
                            kvObj.setName(object.getName());
                            kvObj.setConcatIndex(object.getConcatIndex());
                            setPreviewName(kvObj, "");
                            // 记录选中得值
                            BaseModelObject baseObj = new BaseModelObject();
                            baseObj.setId(object.getId());
                            baseObj.setTargetId(object.getTargetId());
                            baseObj.setName(object.getName());
                            // The value becomes the JSON of the chosen id, targetId and name. The
                            // remark lets the required-item check pass and feeds the display
                            // string, and menuSelectedId is the id onFinishClick sends.
                            list.get(i).setValue(JSONUtils.object2Json(baseObj));
                            list.get(i).setRemark(baseObj.getName());
                            list.get(i).setMenuSelectedId(object.getId());
                            // A null path keeps the item's previous path.
                            if (paths != null){
                                list.get(i).setPath(paths);
                            }
                            if (adapter != null) {
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * BabyShare, BabyLike and FinishAttributesEvent each close this screen; the isFinishing guard
     * skips a repeat finish.
     */
    public void onEventMainThread(BabyStateHolder.BabyShare event){
        if (!isFinishing()){
            finish();
        }
    }

    public void onEventMainThread(BabyStateHolder.BabyLike event){
        if (!isFinishing()){
            finish();
        }
    }

    public void onEventMainThread(MarketHolders.FinishAttributesEvent event){
        if (!isFinishing()){
            finish();
        }
    }
}
