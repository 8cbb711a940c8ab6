/*
 * Parcelable item of a collection message that holds no fields: writeToParcel writes nothing and
 * the Parcel constructor reads nothing, so a round trip through a Parcel yields a fresh empty
 * instance.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收藏消息的一项
 */
public class CollectionItem implements Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public CollectionItem() {
    }

    protected CollectionItem(Parcel in) {
    }

    public static final Creator<CollectionItem> CREATOR = new Creator<CollectionItem>() {
        @Override
        public CollectionItem createFromParcel(Parcel source) {
            return new CollectionItem(source);
        }

        @Override
        public CollectionItem[] newArray(int size) {
            return new CollectionItem[size];
        }
    };
}
