/*
 * A form activity that creates a new delivery address or edits an existing one. onCreate chooses
 * the mode from the intent extras: an AddressItem parcel opens edit mode and pre-fills the form
 * through setUpdatePage, otherwise the form starts with country id 45 and nothing else chosen.
 * Country, region and street are picked in separate selector activities that reply over EventBus,
 * and the three onEventMainThread handlers store the chosen objects in shared fields and refresh
 * the labels. btnSaveOnClick validates the inputs in order, then sends an update or a create
 * request, and on success posts an event and finishes.
 */
package cn.britenor.android.jyq.businessModel.address.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.address.request.SaveAddressRequest;
import cn.britenor.android.jyq.businessModel.address.request.SaveAddressRequest2;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectCountriesActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectProvinceActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectStreetActivity;
import cn.britenor.android.jyq.businessModel.address.eventbar.AddAddressSuccess;
import cn.britenor.android.jyq.businessModel.address.eventbar.FirstAddSuccess;
import cn.britenor.android.jyq.businessModel.address.eventbar.SelectCountriesEventBar;
import cn.britenor.android.jyq.businessModel.address.eventbar.SelectEventBar;
import cn.britenor.android.jyq.businessModel.address.eventbar.SelectStreetEventBar;
import cn.britenor.android.jyq.businessModel.address.object.AddressArea;
import cn.britenor.android.jyq.businessModel.address.object.AddressCity;
import cn.britenor.android.jyq.businessModel.address.object.AddressCountries;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.address.object.AddressProvince;
import cn.britenor.android.jyq.businessModel.address.object.AddressStreet;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.edittext.UIEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.greenrobot.event.EventBus;

public class AddAddressActivity extends BaseActivity {
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.editUserName)
    UIEditText editUserName;
    @Bind(R.id.editPhone)
    UIEditText editPhone;
    @Bind(R.id.textCountriesName)
    TextView textCountriesName;
    @Bind(R.id.textAreaName)
    TextView textAreaName;
    @Bind(R.id.textStreetName)
    TextView textStreetName;
    @Bind(R.id.editAddress)
    EditText editAddress;
    @Bind(R.id.imageRadio)
    ImageView imageRadio;
    @Bind(R.id.textRadio)
    TextView textRadio;
    @Bind(R.id.btnSave)
    TextView btnSave;
    @Bind(R.id.llAreaLayout)
    LinearLayout llAreaLayout;
    @Bind(R.id.llStreetLayout)
    LinearLayout llStreetLayout;

    private RequestManager glideRequest;
    private Activity mContext;
    private static final String INTENT_OBJECT = "intent_object";
    /**
     * Set only from the "isFirstAdd" extra; it decides which success event a create posts.
     */
    private boolean isFirstAdd = false;
    private  int imageRadioDefault;
    private int imageRadioSelected ;
    /**
     * Non-null means edit mode; its id is sent with the update request.
     */
    private AddressItem extraAddressItem;

    private int textColorDefault;
    private int textColorSelected;
    /**
     * Holds 0 or 1 and is sent as-is with the save request.
     */
    private int isReceipt = 0;//是否为默认收货地址

    /**
     * These five start null, meaning nothing is chosen; for a country other than id 45 the lower
     * four hold empty placeholder objects instead.
     */
    private AddressCountries countries;//所在国家
    private AddressProvince province;//所在省份
    private AddressCity city;//所在城市
    private AddressArea area;//所在城区
    private AddressStreet street;//所在街道


    public static Intent getActivity(Context context) {
        return new Intent(context, AddAddressActivity.class);
    }

    /**
     * Launches edit mode; the parcel is read back in onCreate under INTENT_OBJECT.
     */
    public static Intent getActivity2Update(Context context,AddressItem addressItem) {
        Intent intent =  new Intent(context, AddAddressActivity.class);
        intent.putExtra(INTENT_OBJECT, addressItem);
        return intent;
    }

    /**
     * Carries only the flag, so a true value leads onCreate into the blank add form.
     */
    public static Intent openAddAddressPage(Context context, boolean isFirstAdd){
        Intent intent = new Intent(context,AddAddressActivity.class);
        intent.putExtra("isFirstAdd",isFirstAdd);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before any bound field is used below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        ButterKnife.bind(this);
        // Registered before any selector can be opened, so the onEventMainThread handlers receive
        // the selectors' results.
        EventBus.getDefault().register(this);
        mContext = this;
        glideRequest = Glide.with(mContext);
        isFirstAdd = getIntent().getBooleanExtra("isFirstAdd",false);
        imageRadioDefault = R.mipmap.checkun;
        imageRadioSelected = R.mipmap.check;
        textColorDefault = mContext.getResources().getColor(R.color.shop_text_color_333333);
        textColorSelected =  mContext.getResources().getColor(R.color.color_1);
        actionbarTitle.setText("添加新地址");
        Bundle bundle = getIntent().getExtras();
        // getActivity passes no extras, so getExtras is null and the blank form is used; with
        // isFirstAdd true the blank form is used even though a bundle exists.
        if (bundle != null && !isFirstAdd){//有数据传递来的,且不是第一次添加地址
            extraAddressItem = bundle.getParcelable(INTENT_OBJECT);
            if (extraAddressItem != null){
                setUpdatePage();
                actionbarTitle.setText("编辑地址");
            }
        }else {//添加地址
            countries = new AddressCountries(45,"中国");//默认为:中国
            textCountriesName.setText(countries.getName());
            textAreaName.setHint("请选择");
            textStreetName.setHint("请选择");
        }
        // Runs last so the radio reflects any isReceipt value that setUpdatePage loaded.
        updateDefaultAddressState();
    }

    /**
     * Picking id 45 clears region and street and makes both rows clickable again. Any other
     * country shows the lower levels as not applicable, disables those rows and fills them with
     * empty objects. With those objects the null checks in btnSaveOnClick pass.
     */
    public void onEventMainThread(SelectCountriesEventBar eventbar) {
        if (eventbar != null) {
            countries = eventbar.getCountries();
            if (countries.getId() == 45){// 45为"中国"的ID
                textCountriesName.setText("中国");
                textAreaName.setText("");
                textAreaName.setHint("请选择");
                textStreetName.setText("");
                textStreetName.setHint("请选择");
                llAreaLayout.setClickable(true);
                llStreetLayout.setClickable(true);
                province = null;
                city = null;
                area = null;
                street = null;
            }else {
                textCountriesName.setText(countries.getName());
                textAreaName.setText("无");
                textStreetName.setText("无");
                llAreaLayout.setClickable(false);
                llStreetLayout.setClickable(false);
                province = new AddressProvince();
                city = new AddressCity();
                area = new AddressArea();
                street = new AddressStreet();
            }
        }
    }

    /**
     * Province, city and area always arrive together; street is cleared because the old street
     * belonged to the previous area.
     */
    public void onEventMainThread(SelectEventBar eventbar) {
        if (eventbar != null) {
            province = eventbar.getProvince();
            city = eventbar.getCity();
            area = eventbar.getArea();
            textAreaName.setText(province.getName()+" "+city.getName()+" "+area.getName());
            street = null;
            textStreetName.setText("");
            textStreetName.setHint("请选择");
        }
    }

    public void onEventMainThread(SelectStreetEventBar eventbar) {
        if (eventbar != null) {
            street = eventbar.getStreet();
            textStreetName.setText(street.getName());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through the same unsaved-data check as the toolbar back
        // button.
        actionbarBackOnClick();
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        String userName = editUserName.getText().toString();
        String phone = editPhone.getText().toString();
        String address = editAddress.getText().toString();
        // Counts the form as untouched only when all three texts are empty, the country is id 45
        // and nothing else is chosen. For example, typing just a name makes the inner test false,
        // so the confirm dialog appears; only its positive option calls finish.
        if (!(TextUtils.isEmpty(userName) && TextUtils.isEmpty(phone) && countries.getId() == 45
                && province == null && city == null && area == null && street == null && TextUtils.isEmpty(address))){
            DialogUtil.showSingleOptionDialog(mContext, "提示", "信息尚未保存，确定现在返回么?", "退出", new DialogUtil.OnPositiveListener() {
                        @Override
                        public void onPositiveClick() {
                            finish();
                        }
                    },
                    "取消", null);
        }else {
            finish();
        }

    }


    @OnClick(R.id.llCountriesLayout)
    public void llCountriesLayoutOnClick() {
        startActivity(SelectCountriesActivity.getActivity(mContext));
    }

    @OnClick(R.id.llSelectDefaultAddressLayout)
    public void llSelectDefaultAddressLayoutOnClick() {
        // Flips between 1 and 0, then redraws the radio.
        isReceipt = isReceipt == 0 ? 1 : 0;
        updateDefaultAddressState();
    }

    @OnClick(R.id.llAreaLayout)
    public void llAreaLayoutOnClick() {
        startActivity(SelectProvinceActivity.getActivity(mContext,countries));
    }

    @OnClick(R.id.llStreetLayout)
    public void llStreetLayoutOnClick() {
        // area is set only by a region pick or by a country other than id 45, and in that second
        // case this row is not clickable.
        if (area == null){
            ToastUtils.showShort("先选择地区");
        }else {
            startActivity(SelectStreetActivity.getActivity(mContext,area.getId()));
        }
    }

    @OnClick(R.id.btnSave)
    public void btnSaveOnClick() {
        // Checks run in a fixed order, and the first failure shows one toast and returns without
        // sending anything.
        String userName = editUserName.getText().toString();
        String phone = editPhone.getText().toString();
        String address = editAddress.getText().toString();

        //判断各项数据是否为空

        //收货人姓名
        if (TextUtils.isEmpty(userName)){
            ToastUtils.showShort("收货人不能为空");
            return;
        }

        //联系人电话
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("联系号码不能为空");
            return;
        }

        //所在国家
        if (countries == null){
            ToastUtils.showShort("所在地区");
            return;
        }


       //城市
        if (province == null && city == null && area == null && street == null){
            ToastUtils.showShort("所在省市不能为空");
            return;
       }

        //街道
        if (street == null ){
            ToastUtils.showShort("街道不能为空");
            return;
        }

        //详细地址
        if (TextUtils.isEmpty(address)){
            ToastUtils.showShort("详细地址不能为空");
            return;
        }else{
            // Counts characters, not bytes: a four-character address is rejected and five passes.
            if (address.length() < 5){
                ToastUtils.showShort("详细地址不能少于5个字");
                return;
            }
        }


        // Edit mode sends the stored item's id along with the same fields a create sends.
        if (extraAddressItem != null){//编辑,更新地址
             SaveAddressRequest2.saveAddress(extraAddressItem.getId(),countries.getId(),province.getId(),city.getId(),
                                            area.getId(),address,userName,phone,isReceipt,street.getId(),
                            new UiResponseListener<NoDataResponse>(mContext,true){
                                @Override
                                public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                                    super.onResponseSuccess(response, message, tag, isCache);
                                    ToastUtils.showShort("更新了新地址");
                                    sendSuccess();
                                }
                            }.setButtonEnabled(btnSave)).sendRequest();

        }else{//新增地址
                SaveAddressRequest.saveAddress(countries.getId(),province.getId(),city.getId(),
                                                    area.getId(),address,userName,phone,isReceipt,street.getId(),
                        new UiResponseListener<NoDataResponse>(mContext,true){

                    @Override
                    public void onResponseSuccess(
                            NoDataResponse response, String message,
                            Object tag, boolean isCache) {
                        super.onResponseSuccess(response, message, tag, isCache);
                        ToastUtils.showShort("成功添加新地址");
                        // A first address posts FirstAddSuccess; every other create posts
                        // AddAddressSuccess, as an update does.
                        if (isFirstAdd)
                            FirstAddSuccess();
                        else
                            sendSuccess();
                    }
                    }.setButtonEnabled(btnSave)).sendRequest();
            }
    }

    /**
     * Posts the event before finish so listeners are told while this screen is still closing.
     */
    private void FirstAddSuccess(){
        EventBus.getDefault().post(new FirstAddSuccess());
        finish();
    }

    private void sendSuccess(){
        EventBus.getDefault().post(new AddAddressSuccess());
        finish();
    }

    /**
     * Pre-fills by replaying the event handlers, and the order matters. The country handler resets
     * the lower levels for id 45, the region handler then clears street, so the street must be
     * replayed last. For any other country only the country handler runs and its placeholders
     * stand in.
     */
    private void setUpdatePage(){
        editUserName.setText(extraAddressItem.getSenderName());
        editPhone.setText(extraAddressItem.getSenderMobile());
        onEventMainThread(new SelectCountriesEventBar(new AddressCountries(extraAddressItem.getCountryId(),extraAddressItem.getCountryName())));//所在国家
        if (extraAddressItem.getCountryId() == 45){//为中国
            onEventMainThread(new SelectEventBar(new AddressArea(extraAddressItem.getAreaId(),extraAddressItem.getAreaName(),extraAddressItem.getCityId()),
                                                                new AddressCity(extraAddressItem.getCityId(),extraAddressItem.getCityName(),extraAddressItem.getProvinceId()),
                                                                    new AddressProvince(extraAddressItem.getProvinceId(),extraAddressItem.getProvinceName(),extraAddressItem.getCountryId())));//所在省市
            onEventMainThread(new SelectStreetEventBar(new AddressStreet(extraAddressItem.getStreetId(),extraAddressItem.getStreetName(),extraAddressItem.getAreaId())));//所在街道
        }

        editAddress.setText(extraAddressItem.getAddress());
        // Only stored here; onCreate redraws the radio afterwards through
        // updateDefaultAddressState.
        isReceipt  = extraAddressItem.getIsReceipt();
    }

    //更新是否为默认地址状态
    private void updateDefaultAddressState(){
        // A value of 1 shows the checked icon, the highlight colour and the default label; 0 shows
        // the unchecked state.
        if (isReceipt == 1){
            imageRadio.setImageResource(imageRadioSelected);
            textRadio.setTextColor(textColorSelected);
            textRadio.setText("默认地址");
        }else {
            imageRadio.setImageResource(imageRadioDefault);
            textRadio.setTextColor(textColorDefault);
            textRadio.setText("设为默认");
        }
    }
}
