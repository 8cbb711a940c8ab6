/*
 * A page of AbleRecommendListItem entries, with its paging fields coming from BasePageListModel.
 * It implements Parcelable through CREATOR. Both writeToParcel and the Parcel constructor are
 * empty, so they stay in step with each other.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class AbleRecommendList extends BasePageListModel<AbleRecommendListItem> implements Parcelable {
    public static final Creator<AbleRecommendList> CREATOR = new Creator<AbleRecommendList>() {
        @Override
        public AbleRecommendList createFromParcel(Parcel source) {
            return new AbleRecommendList(source);
        }

        @Override
        public AbleRecommendList[] newArray(int size) {
            return new AbleRecommendList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public AbleRecommendList() {
    }

    protected AbleRecommendList(Parcel in) {

    }
}
