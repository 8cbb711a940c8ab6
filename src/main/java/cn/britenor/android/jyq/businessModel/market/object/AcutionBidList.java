/*
 * A paged list of AcutionBidItem entries, built on BasePageListModel, that is declared Parcelable.
 * CREATOR builds instances through the Parcel constructor, and describeContents reports that there
 * are no file descriptors.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class AcutionBidList extends BasePageListModel<AcutionBidItem> implements Parcelable {
    public AcutionBidList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected AcutionBidList(Parcel in) {
    }

    public static final Parcelable.Creator<AcutionBidList> CREATOR = new Parcelable.Creator<AcutionBidList>() {
        @Override
        public AcutionBidList createFromParcel(Parcel source) {
            return new AcutionBidList(source);
        }

        @Override
        public AcutionBidList[] newArray(int size) {
            return new AcutionBidList[size];
        }
    };
}
