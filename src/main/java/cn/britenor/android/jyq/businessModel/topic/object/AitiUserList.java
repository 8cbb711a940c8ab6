/*
 * A paged list model of AitiUserListItem entries that inherits its page fields from
 * BasePageListModel and is declared Parcelable. writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so the two stay in step and a rebuilt instance starts like one from
 * the no-argument constructor.
 */
package cn.britenor.android.jyq.businessModel.topic.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class AitiUserList extends BasePageListModel<AitiUserListItem> implements Parcelable {


    public AitiUserList() {
    }

    protected AitiUserList(Parcel in) {
    }

    public static final Creator<AitiUserList> CREATOR = new Creator<AitiUserList>() {
        @Override
        public AitiUserList createFromParcel(Parcel in) {
            return new AitiUserList(in);
        }

        @Override
        public AitiUserList[] newArray(int size) {
            return new AitiUserList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
