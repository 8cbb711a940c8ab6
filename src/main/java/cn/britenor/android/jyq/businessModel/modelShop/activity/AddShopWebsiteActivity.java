/*
 * Lets the user add a new shop website entry, or edit or delete an existing one, and returns the
 * resulting ModelShopWebsite to the caller as the activity result. The caller picks the mode
 * through the intent factories: without INTENT_OBJECT the screen adds, and with it the screen
 * edits and shows a delete icon. Country and area choices are made in separate selector
 * activities. Their selections arrive back as EventBus events, which update the countries,
 * province, city and area fields that btnSave later copies into the item. Leaving through the back
 * key or the back arrow asks for confirmation and returns no item.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectCountriesActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectProvinceActivity;
import cn.britenor.android.jyq.businessModel.address.eventbar.SelectCountriesEventBar;
import cn.britenor.android.jyq.businessModel.address.eventbar.SelectEventBar;
import cn.britenor.android.jyq.businessModel.address.object.AddressArea;
import cn.britenor.android.jyq.businessModel.address.object.AddressCity;
import cn.britenor.android.jyq.businessModel.address.object.AddressCountries;
import cn.britenor.android.jyq.businessModel.address.object.AddressProvince;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopWebsite;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

import de.greenrobot.event.EventBus;

/**
 * 添加模范店面官方网址(编辑、删除)
 */
public class AddShopWebsiteActivity extends BaseActivity {

    /**
     * Extra key for the Parcelable ModelShopWebsite. It carries the item into the screen for
     * editing and back out in the result.
     */
    public static final String INTENT_OBJECT = "intent_object";
    /**
     * Extra key for a boolean that asks for the country and area rows to be shown. When it is
     * absent, getBoolean yields false.
     */
    public static final String INTENT_SHOW_ADDRESS = "show_address";
    @Bind(R.id.imageBackIcon)
    ImageView imageBackIcon;
    @Bind(R.id.actionbarBack)
    RelativeLayout actionbarBack;
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.rightLayout2Image)
    ImageView rightLayout2Image;
    @Bind(R.id.rightLayout2Text)
    TextView rightLayout2Text;
    @Bind(R.id.rightLayout2)
    RelativeLayout rightLayout2;
    @Bind(R.id.rightLayout1Image)
    ImageView rightLayout1Image;
    @Bind(R.id.rightLayout1Text)
    TextView rightLayout1Text;
    @Bind(R.id.rightLayout1)
    RelativeLayout rightLayout1;
    @Bind(R.id.top_view)
    View topView;
    @Bind(R.id.etWedsiteAddress)
    EditText etWedsiteAddress;
    @Bind(R.id.etWebsiteNote)
    EditText etWebsiteNote;
    @Bind(R.id.btnSave)
    Button btnSave;
    @Bind(R.id.llCountriesLayout)
    LinearLayout llCountriesLayout;
    @Bind(R.id.llAreaLayout)
    LinearLayout llAreaLayout;
    @Bind(R.id.textAreaName)
    TextView textAreaName;
    @Bind(R.id.textCountriesName)
    TextView textCountriesName;

    /**
     * 此界面不传网址对象, 则为添加界面.
     */
    public static Intent getActivity(Context context, boolean showAddress) {
        Intent intent = new Intent(context, AddShopWebsiteActivity.class);
        intent.putExtra(INTENT_SHOW_ADDRESS, showAddress);
        return intent;
    }

    /**
     * 修改(删除) 官方网址, 并指定是否显示地址
     */
    public static Intent getActivity2Update(Context context, boolean showAddress, ModelShopWebsite webSiteItem) {
        Intent intent = new Intent(context, AddShopWebsiteActivity.class);
        intent.putExtra(INTENT_SHOW_ADDRESS, showAddress);
        intent.putExtra(INTENT_OBJECT, webSiteItem);
        return intent;
    }

    /**
     * 修改(删除) 官方网址
     */
    public static Intent getActivity2Update(Context context, ModelShopWebsite webSiteItem) {
        // Without INTENT_SHOW_ADDRESS the rows stay hidden, unless the item has a nonzero country
        // id, which initView treats as a request to show them.
        Intent intent = new Intent(context, AddShopWebsiteActivity.class);
        intent.putExtra(INTENT_OBJECT, webSiteItem);
        return intent;
    }


    /**
     * Null means add mode until btnSave creates a new item. initView, the delete branch and
     * btnSave all test it.
     */
    private ModelShopWebsite webSiteItem;
    /**
     * Read from the intent, then forced to true in initView when the edited item already has a
     * country. It also decides whether btnSave requires a location.
     */
    private boolean showAddress;

    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_model_shop_website);
        ButterKnife.bind(this);
        // Registers so that selections posted by the selector activities reach the
        // onEventMainThread handlers. onDestroy undoes this.
        EventBus.getDefault().register(this);
        mContext = this;

        // With no extras, webSiteItem stays null and showAddress stays false, giving add mode with
        // the address rows hidden.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webSiteItem = bundle.getParcelable(INTENT_OBJECT);
            showAddress = bundle.getBoolean(INTENT_SHOW_ADDRESS);
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding on to this activity and calling into it after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        if (webSiteItem == null) {
            actionbarTitle.setText("添加网址");
            if (etWedsiteAddress.getText().toString().startsWith("http://")) {
                etWedsiteAddress.setSelection(7);
            }

        } else {
            actionbarTitle.setText("编辑网址");
            rightLayout2Image.setImageResource(R.mipmap.icon_shop_details_delete);
            etWedsiteAddress.setText(webSiteItem.getWebSite());
            etWebsiteNote.setText(webSiteItem.getRemark());

            /** 只要有国家Id, 就应该显示国家和所在地这两项 */
            if (webSiteItem.getCountryId() != 0) {
                showAddress = true;
            }
        }

        if (showAddress) {
            llCountriesLayout.setVisibility(View.VISIBLE);
            llAreaLayout.setVisibility(View.VISIBLE);
            if (webSiteItem == null) {
                textCountriesName.setText("请选择");
                textAreaName.setText("请选择");
            } else {
                if (webSiteItem.getCountryId() == 0) {
                    textCountriesName.setText("请选择");
                    textAreaName.setText("请选择");
                } else {
                    // Replays the saved location through the same handlers that selector results
                    // use, so the labels and the location fields are filled as if just picked. The
                    // country event must run first because it resets province, city and area. For
                    // country 45 the area event then fills those three fields. For any other
                    // country they stay as the empty objects the country handler created.
                    onEventMainThread(new SelectCountriesEventBar(new AddressCountries(webSiteItem.getCountryId(), webSiteItem.getCountryName())));
                    if (webSiteItem.getCountryId() == 45) {
                        onEventMainThread(new SelectEventBar(new AddressArea(webSiteItem.getAreaId(), webSiteItem.getAreaName(), webSiteItem.getCityId()),
                                new AddressCity(webSiteItem.getCityId(), webSiteItem.getCityName(), webSiteItem.getProvinceId()),
                                new AddressProvince(webSiteItem.getProvinceId(), webSiteItem.getProvinceName(), webSiteItem.getCountryId())));
                    }
                }
            }
        } else {
            llCountriesLayout.setVisibility(View.GONE);
            llAreaLayout.setVisibility(View.GONE);
        }


    }


    /**
     * These hold the current selection; null means not chosen yet. btnSave requires countries and
     * province when the address rows are shown, and copies each non-null one into the item.
     */
    private AddressCountries countries;
    private AddressProvince province;
    private AddressCity city;
    private AddressArea area;

    /**
     * For country 45 the area row becomes clickable and the lower levels are cleared, so a
     * province must be picked again. For any other country the area label shows the "none" text
     * and the row is disabled. Empty province, city and area objects are stored, so the province
     * check on save passes without a selection. Example: with the rows shown, picking country id
     * 10 and pressing Save passes the location check.
     */
    public void onEventMainThread(SelectCountriesEventBar event) {
        if (event != null) { //国家
            countries = event.getCountries();
            if (countries.getId() == 45) {
                textCountriesName.setText("中国");
                textAreaName.setText("请选择");
                llAreaLayout.setClickable(true);
                province = null;
                city = null;
                area = null;
            } else {
                textCountriesName.setText(countries.getName());
                textAreaName.setText("无");
                llAreaLayout.setClickable(false);
                province = new AddressProvince();
                city = new AddressCity();
                area = new AddressArea();
            }
        }
    }

    /**
     * Stores all three levels from the event but shows only one name, preferring province, then
     * city, then area. Example: with a province present, its name is shown even if a city and an
     * area are also set. With province and city null and an area set, the area name is shown. With
     * all three null, the label becomes empty.
     */
    public void onEventMainThread(SelectEventBar event) {
        if (event != null) {
            province = event.getProvince();
            city = event.getCity();
            area = event.getArea();
            String address = "";
            if (province == null) {
                if (city == null) {
                    if (area != null) {
                        address = area.getName();
                    }
                } else {
                    address = city.getName();
                }
            } else {
                address = province.getName();
            }
            textAreaName.setText(address);
        }


    }

    @OnClick({R.id.llCountriesLayout, R.id.actionbarBack, R.id.rightLayout2Image, R.id.btnSave, R.id.llAreaLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbarBack:
                backConfirm();
                break;
            case R.id.rightLayout2Image:

                // In add mode there is no item yet, so tapping the icon does nothing.
                if (webSiteItem != null) {
                    showConfirmDialog(mContext, "确认要删除该网址?", new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            // Delete does not remove anything here: it marks the item with
                            // visibility 0 and returns it through setResult, leaving the rest to
                            // the caller.
                            webSiteItem.setIsVisible(0);
                            dismissConfirmDialog();
                            setResult();
                        }

                        @Override
                        public void cancel() {
                            dismissConfirmDialog();
                        }
                    });
                }
                break;

            case R.id.btnSave:
                // The checks run in order: location, address, then note. The first failure shows a
                // toast and returns, leaving the screen open. Only province is checked below
                // country, so for country 45 a chosen province passes even while city and area are
                // still null.
                if (showAddress && (countries == null || province == null)) {
                    ToastUtils.showShort("请选择国家和城市");
                    return;
                }
                if (TextUtils.isEmpty(etWedsiteAddress.getText().toString())) {
                    ToastUtils.showShort("请输入网址.");
                    etWedsiteAddress.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etWebsiteNote.getText().toString())) {
                    ToastUtils.showShort("请输入网址说明.");
                    etWebsiteNote.requestFocus();
                    return;
                }
                if (webSiteItem == null) {
                    // Add mode gets a fresh item here, so add and edit share the copying steps
                    // below.
                    webSiteItem = new ModelShopWebsite();
                }
                webSiteItem.setIsVisible(1);
                // Both site and webSite receive the same address text.
                webSiteItem.setSite(etWedsiteAddress.getText().toString());
                webSiteItem.setWebSite(etWedsiteAddress.getText().toString());
                webSiteItem.setRemark(etWebsiteNote.getText().toString());

                // Only non-null selections overwrite the item's location. An edited item therefore
                // keeps its stored value for any level the current selection left null.
                if (countries != null) {
                    webSiteItem.setCountryId(countries.getId());
                    webSiteItem.setCountryName(countries.getName());

                }
                if (province != null) {
                    webSiteItem.setProvinceId(province.getId());
                    webSiteItem.setProvinceName(province.getName());
                }
                if (city != null) {
                    webSiteItem.setCityId(city.getId());
                    webSiteItem.setCityName(city.getName());
                }
                if (area != null) {
                    webSiteItem.setAreaId(area.getId());
                    webSiteItem.setAreaName(area.getName());
                }

                setResult();

                break;

            case R.id.llCountriesLayout:
                startActivity(SelectCountriesActivity.getActivity(mContext));
                break;
            case R.id.llAreaLayout:
                // SelectProvinceActivity needs the chosen country to list its areas. With no
                // country chosen, only a toast appears.
                if (countries == null) {
                    ToastUtils.showShort("请选择国家");
                    break;
                }
                startActivity(SelectProvinceActivity.getActivity(mContext, countries));
                break;
        }
    }


    /**
     * Packs webSiteItem under INTENT_OBJECT, returns it with RESULT_OK and closes the screen. Both
     * save and delete end here.
     */
    private void setResult() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(INTENT_OBJECT, webSiteItem);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same confirmation as the back arrow instead of
        // closing at once.
        backConfirm();
    }

    private void backConfirm() {
        // OK closes without setting a result, so the caller receives the default canceled result
        // and any unsaved edits are dropped.
        showConfirmDialog(mContext, mContext.getString(R.string.model_shop_content_no_save), new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                dismissConfirmDialog();
                AddShopWebsiteActivity.this.finish();
            }

            @Override
            public void cancel() {
                dismissConfirmDialog();
            }
        });
    }
}
