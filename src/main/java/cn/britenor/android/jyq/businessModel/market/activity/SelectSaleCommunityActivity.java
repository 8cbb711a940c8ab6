/*
 * Lets the user assign a product to up to three sale communities, each with a category, and
 * returns the choice to the caller. Three slots (mMenuObject, mMenuObject2, mMenuObject3) each
 * pair a community-name view with a category view; onCreate fills them from the categorys extra,
 * and list clicks fill them through setSelectMenuObject. selectedCategory holds the chosen
 * community-category pairs keyed by community id. selectedIndex remembers the last clicked slot,
 * so the category picked in SelectClassActivity (request 35) lands in that slot via disIntent. The
 * title bar's right button runs commit, which sets the result and finishes.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.adapter.SelectSaleCommunityAdapter;
import cn.britenor.android.jyq.businessModel.market.object.SaleCommunity;
import cn.britenor.android.jyq.businessModel.market.request.SaleCommunityRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectSaleCommunityActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvCommunityName)
    TextView tvCommunityName;
    @Bind(R.id.tvCommunityType)
    TextView tvCommunityType;
    @Bind(R.id.tvCommunityName2)
    TextView tvCommunityName2;
    @Bind(R.id.tvCommunityType2)
    TextView tvCommunityType2;
    @Bind(R.id.tvCommunityName3)
    TextView tvCommunityName3;
    @Bind(R.id.tvCommunityType3)
    TextView tvCommunityType3;


    private SelectSaleCommunityAdapter adapter;
    /**
     * Backs the adapter: recent communities, then the others from the server, appended by addData;
     * entries matching a filled slot carry selected = true.
     */
    private List<MenuObject> list = new ArrayList<>();
    /**
     * The three slots in display order; null means the slot is empty. In disIntent, only the slot
     * at selectedIndex receives a category result.
     */
    private MenuObject mMenuObject,mMenuObject2,mMenuObject3;
    private int goodsId;

    /**
     * Keyed by community id, so each community holds at most one category, and putting a second
     * category for the same id replaces the first. Its values become key_catagory_list in commit.
     */
    private HashMap<Integer, MenuObject> selectedCategory = new HashMap<>();
    private int sellType;
    /**
     * -1 until a slot view is clicked, then 0, 1 or 2 for slot one, two or three. While it is -1,
     * disIntent updates no slot and disTvCommunityNameClick nulls no field.
     */
    private volatile int selectedIndex = -1;
    /**
     * Taken from the displayName extra of a category result; commit returns it, or an empty string
     * when all slots are empty.
     */
    private String goodsName = "";


    /**
     * Starts this screen for a result with the goods id, sell type and up to three preselected
     * entries. The cast requires categorys to be an ArrayList at runtime; any other List type
     * raises a ClassCastException.
     */
    public static void openActivity(Activity  context, int goodId, int type, List<MenuObject> categorys, int requestCode) {
        Intent intent = new Intent(context, SelectSaleCommunityActivity.class);
        intent.putExtra("goodsId", goodId);
        intent.putExtra("sellType", type);

        intent.putParcelableArrayListExtra("categorys", (ArrayList<? extends Parcelable>) categorys);
        context.startActivityForResult(intent, requestCode);
    }

    //返回指定关闭
    public void onEventMainThread(MarketHolders.PlaceholderEcho placeholderEcho) {
        // EventBus calls this on the main thread because of the onEventMainThread name. Any
        // PlaceholderEcho posted on the default bus between onCreate's register and onDestroy's
        // unregister closes the screen.
        finish();
    }

    /**
     * 过滤 intent
     */
    private void disIntent(Intent intent) {
        if (intent != null) {
            // isJump stays true when the item came under category and becomes false when it came
            // under categoryObject; it chooses between the attribute step and storing the item
            // directly.
            boolean isJump = true;
            Bundle bundle = intent.getExtras();
             // A missing or empty displayName leaves the previous goodsName in place.
             if(!TextUtils.isEmpty(intent.getStringExtra("displayName"))){
                 goodsName = intent.getStringExtra("displayName");
             }
            MenuObject  item = null;
            if (bundle != null) {
                item = bundle.getParcelable("category");
            }
            if (item == null) {
                item = intent.getParcelableExtra("categoryObject");
                if (item != null) {
                    isJump = false;
                }
            }
            if (item!=null){
                // Copies the chosen category's name and hasProperty onto the last clicked slot and
                // shows the name in that slot's category view. It also stamps the slot's community
                // name and id on the item so the item can be keyed by community. Example:
                // selectedIndex 1 with an item named X sets mMenuObject2's name and
                // tvCommunityType2 to X.
                switch (selectedIndex){
                case 0:
                    mMenuObject.setName(item.getName());
                    mMenuObject.setHasProperty(item.getHasProperty());
                    tvCommunityType.setText(mMenuObject.getName());
                    item.setCommunityName(mMenuObject.getCommunityName());
                    item.setCommunityId(mMenuObject.getCommunityId());

                    break;
                case 1:
                    mMenuObject2.setName(item.getName());
                    mMenuObject2.setHasProperty(item.getHasProperty());
                    tvCommunityType2.setText(mMenuObject2.getName());
                    item.setCommunityName(mMenuObject2.getCommunityName());
                    item.setCommunityId(mMenuObject2.getCommunityId());
                    break;
                case 2:
                    mMenuObject3.setName(item.getName());
                    mMenuObject3.setHasProperty(item.getHasProperty());
                    tvCommunityType3.setText(mMenuObject3.getName());
                    item.setCommunityName(mMenuObject3.getCommunityName());
                    item.setCommunityId(mMenuObject3.getCommunityId());
                    break;
                default:
                    break;
            }

            // The item's community id was set just above, so both helpUserClickSelectAttribute and
            // the map below key it by the slot's community.
            if (isJump) {
              helpUserClickSelectAttribute(item);
            } else {
                if (selectedCategory != null) {
                    // Remove followed by put leaves the same end state as put alone: one entry per
                    // community id, holding the newest item.
                    if (selectedCategory.containsKey(item.getCommunityId())) {
                        selectedCategory.remove(item.getCommunityId());
                    }
                    selectedCategory.put(item.getCommunityId(), item);
                }
            }
          }
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so a destroyed activity no longer receives
        // PlaceholderEcho events.
        EventBus.getDefault().unregister(this);
    }
    private void setTextViewValue(TextView textView,TextView textView2, MenuObject menuObject){
        // Marks the entry selected, shows its community name in textView with the selected state,
        // and shows its category name in textView2.
        menuObject.setSelected(true);
        textView.setText(menuObject.getCommunityName());
        textView.setSelected(true);
        textView2.setText(menuObject.getName());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sale_community);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // A null extra becomes an empty list, so no slot is filled and all three stay null.
        List<MenuObject> categorys = getIntent().getParcelableArrayListExtra("categorys");
        goodsId = getIntent().getIntExtra("goodsId", 0);
        sellType = getIntent().getIntExtra("sellType",0);
        if (categorys == null)
            categorys = new ArrayList<>();
        if (categorys.size() > 0) {
            try {

        // Fills the slots in order. With fewer than three entries, the first missing get throws
        // IndexOutOfBoundsException, the empty catch swallows it, and the later slots stay null.
        // Example: two entries fill slots one and two and leave slot three empty.
        mMenuObject = categorys.get(0);
        mMenuObject2 = categorys.get(1);
        mMenuObject3 = categorys.get(2);


       } catch (Exception e) {

    }

        if (selectedCategory == null)
            selectedCategory = new HashMap<Integer, MenuObject>();
        if (mMenuObject != null) {
            setTextViewValue(tvCommunityName,tvCommunityType,mMenuObject);
            // Each preselected entry is recorded under its community id; if two entries share an
            // id, the first stays because later ones are skipped.
            if (!selectedCategory.containsKey(mMenuObject.getCommunityId())) {
                selectedCategory.put(mMenuObject.getCommunityId(), mMenuObject);
            }
        }
        if (mMenuObject2 != null) {
            setTextViewValue(tvCommunityName2,tvCommunityType2,mMenuObject2);
            if (!selectedCategory.containsKey(mMenuObject2.getCommunityId())) {
                selectedCategory.put(mMenuObject2.getCommunityId(), mMenuObject2);
            }
        }
        if (mMenuObject3 != null) {
            setTextViewValue(tvCommunityName3,tvCommunityType3,mMenuObject3);
            if (!selectedCategory.containsKey(mMenuObject3.getCommunityId())) {
                selectedCategory.put(mMenuObject3.getCommunityId(), mMenuObject3);
            }
        }

    }

        // The right title button is the only path to commit.
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView right) {
                super.OnRightTitleClick(right);
                commit();
            }
        });
        adapter = new SelectSaleCommunityAdapter(this);
        // setSelectMenuObject treats the clicked entry's isSelected value as the new state,
        // placing it in a slot when true and clearing it when false.
        adapter.setItemClickListener(new SelectSaleCommunityAdapter.ItemClickListener() {
            @Override
            public void onItemClickCommunity(MenuObject menuObject, int position) {
                setSelectMenuObject(menuObject);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The list starts empty and fills when the request succeeds; the slots set above are
        // already in place, so addData can mark matching entries.
        getData();
    }

    /**
     * On deselect, the community's category is dropped from selectedCategory. Adding to the map
     * happens later, when a category is chosen through the type view.
     */
    private void setSelectMenuObject(MenuObject menuObject){
        if (menuObject != null) {
            if (selectedCategory != null && !menuObject.isSelected()) {
                selectedCategory.remove(menuObject.getCommunityId());
            }
            // Every list entry with the clicked entry's community id takes its selected state, so
            // copies in the recent and other groups stay in step.
            int length = list == null ? 0 : list.size();
            for (int index = 0; index < length; index++) {
                if (list.get(index).getCommunityId() == menuObject.getCommunityId()) {
                    list.get(index).setSelected(menuObject.isSelected());
                }
            }
            adapter.notifyDataSetChanged();
            // uselessIndex records which slot, 1 to 3, shows the same trimmed community name, or 0
            // when none does. A matched slot's field is nulled so the branches below can refill or
            // clear it, and if several slots match, the last check wins. Example: clicking a
            // community shown in slot two gives uselessIndex 2 and mMenuObject2 null.
            int uselessIndex = 0;
            if (menuObject.getCommunityName().trim().equals(tvCommunityName.getText().toString().trim())){
                mMenuObject = null;
                uselessIndex = 1;
            }
            if (menuObject.getCommunityName().trim().equals(tvCommunityName2.getText().toString().trim())){
                mMenuObject2 = null;
                uselessIndex = 2;
            }
            if (menuObject.getCommunityName().trim().equals(tvCommunityName3.getText().toString().trim())){
                mMenuObject3 = null;
                uselessIndex = 3;
            }
            // A matched slot is refilled, or cleared if the item was unselected. With no match,
            // a selected item goes into the first empty slot in order 1, 2, 3. When all three slots are
            // filled and none matches, no slot changes. The type text is set to the shop_type
            // placeholder, which commit treats as a category not yet chosen.
            if(mMenuObject == null && uselessIndex == 1){
                mMenuObject = menuObject;
                if(!mMenuObject.isSelected()){
                    tvCommunityName.setText("");
                    tvCommunityType.setText("");
                    tvCommunityName.setSelected(false);
                    mMenuObject = null;
                }else{
                    tvCommunityName.setText(mMenuObject.getCommunityName());
                    tvCommunityName.setSelected(mMenuObject.isSelected());
                    tvCommunityType.setText(R.string.shop_type);
                }
                // Each branch also writes the changed slot's community name to the static
                // PublishGoodsActivity.selectedCommunityName, or an empty string when the slot was
                // cleared.
                PublishGoodsActivity.selectedCommunityName = (mMenuObject == null ? "" : mMenuObject.getCommunityName());
             }else if(mMenuObject == null  && uselessIndex == 0 && menuObject.isSelected()){
                mMenuObject = menuObject;
                tvCommunityName.setText(mMenuObject.getCommunityName());
                tvCommunityName.setSelected(mMenuObject.isSelected());
                PublishGoodsActivity.selectedCommunityName = (mMenuObject == null ? "" : mMenuObject.getCommunityName());
                tvCommunityType.setText(R.string.shop_type);
            }
            else if(mMenuObject2 == null && uselessIndex == 2){
                mMenuObject2 = menuObject;
                if (!mMenuObject2.isSelected()) {
                    tvCommunityName2.setText("");
                    tvCommunityType2.setText("");
                    tvCommunityName2.setSelected(false);
                    mMenuObject2 = null;
                }else{
                    tvCommunityName2.setText(mMenuObject2.getCommunityName());
                    tvCommunityName2.setSelected(mMenuObject2.isSelected());
                    tvCommunityType2.setText(R.string.shop_type);
                }
                PublishGoodsActivity.selectedCommunityName = (mMenuObject2 == null ? "" : mMenuObject2.getCommunityName());
             }else if(mMenuObject2 == null  && uselessIndex == 0 && menuObject.isSelected()){
                mMenuObject2 = menuObject;
                tvCommunityName2.setText(mMenuObject2.getCommunityName());
                tvCommunityName2.setSelected(mMenuObject2.isSelected());
                PublishGoodsActivity.selectedCommunityName = (mMenuObject2 == null ? "" : mMenuObject2.getCommunityName());
                tvCommunityType2.setText(R.string.shop_type);
            }
            else if(mMenuObject3 == null && uselessIndex == 3){
                mMenuObject3 = menuObject;
                if (!mMenuObject3.isSelected()) {
                    tvCommunityName3.setText("");
                    tvCommunityType3.setText("");
                    tvCommunityName3.setSelected(false);
                    mMenuObject3 = null;
                }else{
                    tvCommunityName3.setText(mMenuObject3.getCommunityName());
                    tvCommunityName3.setSelected(mMenuObject3.isSelected());
                    tvCommunityType3.setText(R.string.shop_type);
                }
                PublishGoodsActivity.selectedCommunityName = (mMenuObject3 == null ? "" : mMenuObject3.getCommunityName());
            }else if(mMenuObject3 == null  && uselessIndex == 0 && menuObject.isSelected()){
                mMenuObject3 = menuObject;
                tvCommunityName3.setText(mMenuObject3.getCommunityName());
                tvCommunityName3.setSelected(mMenuObject3.isSelected());
                PublishGoodsActivity.selectedCommunityName = (mMenuObject3 == null ? "" : mMenuObject3.getCommunityName());
                tvCommunityType3.setText(R.string.shop_type);
            }
          }
    }

    /**
     * 删除选择的地区
     */
    private void disTvCommunityNameClick(TextView tvCommunityName,TextView tvCommunityType, MenuObject mMenuObject) {

        // A null slot leaves everything as is. Otherwise both views are blanked and the first list
        // entry equal to the slot's entry is unselected and redrawn. The community's category is
        // then dropped from selectedCategory and the slot field is nulled. The parameters shadow
        // the fields, hence the this. prefix in the switch.
        if (mMenuObject != null) {
            tvCommunityName.setSelected(false);
            tvCommunityName.setText("");
            tvCommunityType.setText("");
            for (int index = 0; index < list.size(); index++) {
                MenuObject menuObject = list.get(index);
                // Matches by equals on the entry itself, unlike setSelectMenuObject, which matches
                // by community id.
                if (mMenuObject.equals(menuObject)) {
                    menuObject.setSelected(false);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

            if (selectedCategory != null) {
                if (selectedCategory.containsKey(mMenuObject.getCommunityId())) {
                    selectedCategory.remove(mMenuObject.getCommunityId());
                }
            }

            // onClick sets selectedIndex just before this call, so it names the slot whose views
            // were passed in.
            switch (selectedIndex){
                case 0:
                    this.mMenuObject = null;
                    break;
                case 1:
                    this.mMenuObject2 = null;
                    break;
                case 2:
                    this.mMenuObject3 = null;
                    break;
                default:
                    break;
            }
        }

    }

    private void disTvCommunityTypeClick(MenuObject menuObject) {
        // A type click on an empty slot only shows a toast; the slot needs a community first.
        if (menuObject == null) {
            ToastUtils.showShort(getString(R.string.please_select_community_frist));
        } else {
            String className = "";
            boolean isSameAttribute = false;
            // Looks for a stored category with hasProperty 1 and takes its name; when several
            // exist, HashMap iteration order decides which one. isShowAlert is true when this
            // slot's current name differs from that name. Example: stored A (hasProperty 1) and B
            // (0); slot name B gives true, slot name A gives false.
            int length = selectedCategory == null ? 0 : selectedCategory.size();
            if (length >= 1) {
                List<MenuObject> temps = new ArrayList<>(selectedCategory.values());
                for (int i = 0; i < temps.size(); i++) {
                    MenuObject object = temps.get(i);
                    if (object.getHasProperty() == 1) {
                        className = object.getName();
                        isSameAttribute = true;
                        break;
                    }
                }
            }
            boolean isShowAlert = false;
            if (isSameAttribute) {
                isShowAlert = !menuObject.getName().equals(className);
            }
            Intent intent = SelectClassActivity.getActivityForStandardCategory(this, 1, 1011, menuObject.getId(), isShowAlert);
            // Request code 35 is the one onActivityResult routes to disIntent.
            startActivityForResult(intent, 35);
        }
    }


    @OnClick({R.id.tvCommunityName, R.id.tvCommunityType, R.id.tvCommunityName2, R.id.tvCommunityType2, R.id.tvCommunityName3, R.id.tvCommunityType3})
    public void onClick(View view) {
        // Name clicks clear their slot, and type clicks open the category picker for their slot.
        // Each case first sets selectedIndex so the clear step or the later result targets that
        // slot.
        switch (view.getId()) {
            case R.id.tvCommunityName:
                selectedIndex = 0;
                disTvCommunityNameClick(tvCommunityName,tvCommunityType,mMenuObject);
                mMenuObject = null;
                break;
            case R.id.tvCommunityType:
                selectedIndex = 0;
                disTvCommunityTypeClick(mMenuObject);
                break;
            case R.id.tvCommunityName2:
                selectedIndex = 1;
                disTvCommunityNameClick(tvCommunityName2,tvCommunityType2,mMenuObject2);
                mMenuObject2 = null;
                break;
            case R.id.tvCommunityType2:
                selectedIndex = 1;
                disTvCommunityTypeClick(mMenuObject2);
                break;
            case R.id.tvCommunityName3:
                selectedIndex = 2;
                disTvCommunityNameClick(tvCommunityName3,tvCommunityType3,mMenuObject3);
                mMenuObject3 = null;
                break;
            case R.id.tvCommunityType3:
                selectedIndex = 2;
                disTvCommunityTypeClick(mMenuObject3);
                break;
        }
    }

    private void commit() {
        // A filled slot whose category view still shows the shop_type placeholder blocks the
        // commit with a toast; the first such slot in order 1, 2, 3 triggers it.
        if (mMenuObject != null && getString(R.string.shop_type).equals(tvCommunityType.getText().toString())) {
            ToastUtils.showShort(getString(R.string.please_select_community_and_category));
        } else if (mMenuObject2 != null && getString(R.string.shop_type).equals(tvCommunityType2.getText().toString())) {
            ToastUtils.showShort(getString(R.string.please_select_community_and_category));
        }else if (mMenuObject3 != null && getString(R.string.shop_type).equals(tvCommunityType3.getText().toString())) {
            ToastUtils.showShort(getString(R.string.please_select_community_and_category));
        } else {
            // An empty map means no community has a category, so all slots are treated as empty
            // and the returned names and goodsName come back empty.
            if(selectedCategory != null && selectedCategory.size() == 0){
                mMenuObject = null;
                mMenuObject2 = null;
                mMenuObject3 = null;
            }
            Intent intent = new Intent();
            StringBuilder sb = new StringBuilder();
            // Names are joined with commas, skipping empty slots.
            String communityName = mMenuObject == null ? "" : mMenuObject.getCommunityName();
            if (!TextUtils.isEmpty(communityName)){
                 sb.append(communityName).append(",");
            }
            String communityName2 = mMenuObject2 == null ? "" : mMenuObject2.getCommunityName();
            if (!TextUtils.isEmpty(communityName2)){
                sb.append(communityName2).append(",");
            }
            String communityName3 =  mMenuObject3 == null ? "" : mMenuObject3.getCommunityName();
            if (!TextUtils.isEmpty(communityName3)){
                sb.append(communityName3);
            }
              String  communityNames = sb.toString();
              try {
        if (!TextUtils.isEmpty(communityNames)){
            // indexOf from the last position finds a comma only when the string ends in one, and
            // then that final comma is cut. Example: slots A, B and an empty third build A,B,
            // which becomes A,B. With only a third slot C, the result is C, left as is.
            int index = communityNames.indexOf(",",communityNames.length() - 1);
            if (index != -1){
                communityNames = communityNames.substring(0,communityNames.lastIndexOf(","));
            }
        }
    }catch (Exception e){
                  e.printStackTrace();
    }
            intent.putExtra("communityName",communityNames);
            if (mMenuObject == null && mMenuObject2 == null && mMenuObject3 == null) {
                goodsName = "";
            }
            intent.putExtra("goodsName", goodsName);
            // Returns a new ArrayList of the map's values, one entry per community id, in HashMap
            // order.
            intent.putParcelableArrayListExtra("key_catagory_list", selectedCategory == null ? null : new ArrayList<MenuObject>(selectedCategory.values()));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void getData() {
       // Requests the sale communities for goodsId; the listener below receives the result.
       SaleCommunityRequest.requestSaleCommunity(goodsId, new UiResponseListener(this, true, false){

            @Override
            public void onResponseSuccess(Object result, String message, Object extra, boolean isCache) {
                SaleCommunity saleCommunity = (SaleCommunity) result;
                super.onResponseSuccess(result, message, extra, isCache);
                // With no result the list stays empty, and finish runs only when the activity is
                // already finishing.
                if (result == null) {
                    if(isFinishing()){
                        finish();
                    }
                    return;
                }
                // Recent entries are added before the others, so they come first in the list.
                List<MenuObject> recent = saleCommunity.getRecent();
                List<MenuObject> others = saleCommunity.getOthers();
                addData(2, recent);
                addData(3, others);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    private void addData(int type, List<MenuObject> list) {
        if (list == null || list.size() == 0)
            return;
        int length = list == null ? 0 : list.size();
        for (int index = 0; index < length; index++) {
            MenuObject object = list.get(index);
            // An entry is marked selected when its community id equals that of any filled slot, so
            // preselected communities show as chosen.
            if ((mMenuObject != null && (object.getCommunityId() == mMenuObject.getCommunityId())) ||
                    (mMenuObject2 != null && (object.getCommunityId() == mMenuObject2.getCommunityId())) ||
                    (mMenuObject3 != null && (object.getCommunityId() == mMenuObject3.getCommunityId()))){
                object.setSelected(true);
        }
            // The parameter list shadows the field; entries go into the field, so successive calls
            // accumulate.
            this.list.add(object);
    }
        adapter.setData(this.list);
}

    private void helpUserClickSelectAttribute(MenuObject item) {
        if (item != null) {
            // isStandard 0 with hasProperty 1 opens BasicAttributesActivity, and isStandard 0 with
            // hasProperty 0 stores the item at once. Any other isStandard drops the community's
            // stored category and opens FilterPageActivity. Both activities get request code 1012.
            if (item.getIsStandard() == 0 && item.getHasProperty() == 1) {
                BasicAttributesActivity.startActivity(this, item, 1012, sellType);
            } else if (item.getIsStandard() == 0 && item.getHasProperty() == 0) {
                if (selectedCategory != null) {
                    if (selectedCategory.containsKey(item.getCommunityId())) {
                        selectedCategory.remove(item.getCommunityId());
                    }
                    selectedCategory.put(item.getCommunityId(), item);
                }
            } else {
                if (selectedCategory != null)
                    selectedCategory.remove(item.getCommunityId());
                FilterPageActivity.openActivity(this, 1012, sellType, item);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only category-picker results (request 35) with RESULT_OK and non-null data reach
        // disIntent; all other results go only to the superclass.
        if (requestCode == 35 && resultCode == RESULT_OK) {
            Log.v("tag", "选择市场分类:");
            if (data != null) {
                disIntent(data);
            }
        }

    }
}
