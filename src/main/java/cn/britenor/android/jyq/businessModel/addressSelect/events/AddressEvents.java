/*
 * Defines the EventBus messages that the address pickers exchange: item events carry the picked
 * SelectedAddressItem, while finish events carry nothing and tell one picker screen to close.
 */
package cn.britenor.android.jyq.businessModel.addressSelect.events;

import cn.britenor.android.jyq.businessModel.addressSelect.object.SelectedAddressItem;

public class AddressEvents {



    // Event

    public static class CountryFinishEvent {

    }

    public static class ProvinceFinishEvent {

    }

    public static class CityFinishEvent {

    }

    /**
     * EventBus matches subscribers by class, so each level gets its own subclass of this shared
     * holder and a subscriber can listen to one level only.
     */
    private static class AddressItemEvent {
        private SelectedAddressItem item;

        public AddressItemEvent(SelectedAddressItem item) {
            this.item = item;
        }

        public SelectedAddressItem getItem() {
            return item;
        }
    }

    public static class CountryEvent extends AddressItemEvent {
        public CountryEvent(SelectedAddressItem item) {
            super(item);
        }
    }

    public static class ProvinceEvent extends AddressItemEvent {
        public ProvinceEvent(SelectedAddressItem item) {
            super(item);
        }
    }

    public static class CityEvent extends AddressItemEvent {
        public CityEvent(SelectedAddressItem item) {
            super(item);
        }
    }

}
