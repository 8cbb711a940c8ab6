/*
 * Declares a page of CommodityListItem entries on top of BasePageListModel and supplies the
 * Parcelable hooks. describeContents returns 0, and CREATOR builds instances through the protected
 * Parcel constructor.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class CommodityList extends BasePageListModel<CommodityListItem> implements Parcelable {
    public CommodityList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected CommodityList(Parcel in) {
    }

    public static final Parcelable.Creator<CommodityList> CREATOR = new Parcelable.Creator<CommodityList>() {
        public CommodityList createFromParcel(Parcel source) {
            return new CommodityList(source);
        }

        public CommodityList[] newArray(int size) {
            return new CommodityList[size];
        }
    };
}
