/*
 * Runs a multi-step address picker driven by EventBus: a start method stores the caller's callback
 * and opens the country screen, then each country, province and city event delivered to this
 * object either finishes the flow or opens the next screen. Picks made along the way are kept in
 * fields until the province-city callback receives them. Finish events are posted before the
 * callback is invoked. The constructor registers with the default bus, so unregisterEvents must be
 * called once the owner is done with the factory.
 */
package cn.britenor.android.jyq.businessModel.addressSelect;

import android.content.Context;

import cn.britenor.android.jyq.businessModel.addressSelect.events.AddressEvents;
import cn.britenor.android.jyq.businessModel.addressSelect.activity.SelectCityActivity;
import cn.britenor.android.jyq.businessModel.addressSelect.activity.SelectCountriesActivity;
import cn.britenor.android.jyq.businessModel.addressSelect.activity.SelectRrovinceActivity;
import cn.britenor.android.jyq.businessModel.addressSelect.object.SelectedAddressItem;

import de.greenrobot.event.EventBus;

public class SelectAddressFactory {

    public interface CountriesProvinceCityCallback {
        /**
         * 提交
         *
         * @param country  国家
         * @param province 省/洲
         * @param city     城市
         */
        void selected(SelectedAddressItem country, SelectedAddressItem province, SelectedAddressItem city);
    }

    public interface CountriesCallback {
        /**
         * 提交
         *
         * @param country  国家
         */
        void selected(SelectedAddressItem country);
    }


    /**
     * Used only to open the selection activities.
     */
    private Context context;

    /**
     * Picks accumulated across the steps of one province-city flow; startProvinceCitySelect resets
     * all three to null.
     */
    private SelectedAddressItem selectedCountry;
    private SelectedAddressItem selectedProvince;
    private SelectedAddressItem selectedCity;

    /**
     * When true, a province whose isDirect flag is 1 ends the flow without a city step.
     */
    private boolean directSelectable;

    /**
     * Once set, a callback stays set for the factory's lifetime; each handler checks only for
     * null, not which flow started.
     */
    private CountriesProvinceCityCallback provinceCityCallback;
    private CountriesCallback countriesCallback;

    public SelectAddressFactory(Context context) {
        this.context = context;
        // EventBus delivers to the onEventMainThread methods by naming convention, on the main
        // thread; the bus holds this object until unregisterEvents is called.
        EventBus.getDefault().register(this);
    }

    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 默认国家（中国）
     */
    public static SelectedAddressItem createDefaultCountry() {
        SelectedAddressItem addressItem = new SelectedAddressItem();
        // With hasNext set to 1, a CountryEvent carrying this item goes on to province selection
        // instead of finishing immediately.
        addressItem.setId(45);
        addressItem.setName("中国");
        addressItem.setHasNext(1);
        return addressItem;
    }


    /**
     * 开始国家选择
     */
    public void startCountrySelect(CountriesCallback callback) {
        // Unlike startProvinceCitySelect, this does not reset the stored picks.
        countriesCallback = callback;
        SelectCountriesActivity.openActivity(context);
    }

    /**
     * 开始地址选择
     *
     * @param isDirectSelectable true:选择省/洲后可是直接完成，fasle:必须做到城市选择
     */
    public void startProvinceCitySelect(boolean isDirectSelectable, CountriesProvinceCityCallback callback) {
        provinceCityCallback = callback;
        SelectCountriesActivity.openActivity(context);
        // Cleared so picks from a previous flow cannot reach this callback.
        selectedCountry = null;
        selectedProvince = null;
        selectedCity = null;
        this.directSelectable = isDirectSelectable;
    }


    /**
     * 国家选择
     */
    public void onEventMainThread(AddressEvents.CountryEvent event) {
        // If both callbacks have been set, both branches run for the same event.
        if(countriesCallback != null){
            countriesCallback.selected(event.getItem());
            EventBus.getDefault().post(new AddressEvents.CountryFinishEvent());
        }
        if (provinceCityCallback != null) {
            // A hasNext of 0 means the country has no provinces, so province and city are returned
            // as fresh empty items rather than null.
            if (event.getItem().getHasNext() == 0) {
                //region directly finish.
                EventBus.getDefault().post(new AddressEvents.CountryFinishEvent());
                provinceCityCallback.selected(event.getItem(), new SelectedAddressItem(), new SelectedAddressItem());
                //endregion
            } else {
                //region open province select
                SelectRrovinceActivity.openActivity(context, event.getItem().getId());
                // Kept so the province and city handlers can pass the country to the callback.
                selectedCountry = event.getItem();
                //endregion
            }
        }

    }

    /**
     * 洲/省 选择
     */
    public void onEventMainThread(AddressEvents.ProvinceEvent event) {
        if (provinceCityCallback != null) {
            // Example: with directSelectable true and isDirect 1, the flow finishes with an empty
            // city; with directSelectable false, even an isDirect of 1 goes on to city selection.
            if (directSelectable && event.getItem().getIsDirect() == 1) {
                //region directly finish.
                EventBus.getDefault().post(new AddressEvents.CountryFinishEvent());
                EventBus.getDefault().post(new AddressEvents.ProvinceFinishEvent());
                // selectedCountry is still null here if no CountryEvent arrived since the last
                // reset.
                provinceCityCallback.selected(selectedCountry, event.getItem(), new SelectedAddressItem());
                //endregion
            } else {
                //region next : select the province's city
                selectedProvince = event.getItem();
                SelectCityActivity.openActivity(context, event.getItem().getId());
                //endregion
            }
        }
    }


    /**
     * 城市选择
     */
    public void onEventMainThread(AddressEvents.CityEvent event) {
        if (provinceCityCallback != null) {
            // Stored before the callback, so the field reflects the last city picked.
            selectedCity = event.getItem();
            // All three finish events are posted before the callback is invoked.
            EventBus.getDefault().post(new AddressEvents.CountryFinishEvent());
            EventBus.getDefault().post(new AddressEvents.ProvinceFinishEvent());
            EventBus.getDefault().post(new AddressEvents.CityFinishEvent());
            provinceCityCallback.selected(selectedCountry, selectedProvince, selectedCity);
        }
    }
}
