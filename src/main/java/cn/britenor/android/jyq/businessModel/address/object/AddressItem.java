/*
 * Parcelable postal address. It holds ids and names for country, province, city, area and street,
 * the detailed and full address text, postcode, contact name and phone, and the isReceipt flag.
 * All fields have getters, but only isReceipt has a setter, so it is the one value a caller can
 * change on an existing object. writeToParcel and the Parcel constructor carry all seventeen
 * fields in one fixed order.
 */
package cn.britenor.android.jyq.businessModel.address.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货/发货地址
 */
public class AddressItem implements Parcelable {

    private int id;
    private int countryId;
    private String countryName;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int areaId;
    private String areaName;
    private int streetId;
    private String streetName;
    private String address; //详细地址
    private String fullAddress; //完整地址
    private String postCode; //邮编
    private String senderName; //联系人
    private String senderMobile; //联系电话
    private int isReceipt; //1:默认地址

    public int getId() {
        return id;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getStreetId() {
        return streetId;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getAddress() {
        return address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public int getIsReceipt() {
        return isReceipt;
    }

    /**
     * Changes the default flag in place; per the field note, 1 marks the default address.
     */
    public void setIsReceipt(int isReceipt) {
        this.isReceipt = isReceipt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes an int and string pair for each region level, then the free-text fields, then
        // isReceipt. The Parcel constructor reads them back in this exact sequence; a mismatch
        // would shift every later value into the wrong field.
        dest.writeInt(this.id);
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeInt(this.provinceId);
        dest.writeString(this.provinceName);
        dest.writeInt(this.cityId);
        dest.writeString(this.cityName);
        dest.writeInt(this.areaId);
        dest.writeString(this.areaName);
        dest.writeInt(this.streetId);
        dest.writeString(this.streetName);
        dest.writeString(this.address);
        dest.writeString(this.fullAddress);
        dest.writeString(this.postCode);
        dest.writeString(this.senderName);
        dest.writeString(this.senderMobile);
        dest.writeInt(this.isReceipt);
    }

    public AddressItem() {
    }

    /**
     * Reads in the same order as writeToParcel, so a new field must be added at the same place in
     * both methods.
     */
    protected AddressItem(Parcel in) {
        this.id = in.readInt();
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.provinceId = in.readInt();
        this.provinceName = in.readString();
        this.cityId = in.readInt();
        this.cityName = in.readString();
        this.areaId = in.readInt();
        this.areaName = in.readString();
        this.streetId = in.readInt();
        this.streetName = in.readString();
        this.address = in.readString();
        this.fullAddress = in.readString();
        this.postCode = in.readString();
        this.senderName = in.readString();
        this.senderMobile = in.readString();
        this.isReceipt = in.readInt();
    }

    /**
     * Android calls this creator to rebuild addresses from a Parcel, for example when one is
     * passed in an Intent extra or a Bundle.
     */
    public static final Creator<AddressItem> CREATOR = new Creator<AddressItem>() {
        @Override
        public AddressItem createFromParcel(Parcel source) {
            return new AddressItem(source);
        }

        @Override
        public AddressItem[] newArray(int size) {
            return new AddressItem[size];
        }
    };
}
