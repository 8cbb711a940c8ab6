/*
 * Gathers what is sent as an appraisal of an order: the order number, a list of
 * SendAppraiseObjectItem entries, one SendAppraiseObjectScore and the anonymity flag. It is
 * parcelled as orderNum, oieList, use and then isAnonymous, and the Parcel constructor behind
 * CREATOR reads the fields in that same order.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SendAppraiseObject implements Parcelable {

    private String orderNum;
    private List<SendAppraiseObjectItem> oieList;
    private SendAppraiseObjectScore use;
    private int isAnonymous; // 是否匿名,0:否,1:是

    /**
     * Named values for setIsAnonymous. The setter stores any int, so passing only these two
     * constants keeps the field at 0 or 1.
     */
    public static final int ANONYMOUS_YES = 1 ;

    public static final int ANONYMOUS_NO = 0 ;

    /**
     * Prints the list and the score through their own toString, and a null list or score appears
     * as null.
     */
    @Override
    public String toString() {
        return "SendAppraiseObject{" +
                "orderNum='" + orderNum + '\'' +
                ", oieList=" + oieList +
                ", use=" + use +
                ", isAnonymous=" + isAnonymous +
                '}';
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public List<SendAppraiseObjectItem> getOieList() {
        return oieList;
    }

    public void setOieList(List<SendAppraiseObjectItem> oieList) {
        this.oieList = oieList;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public SendAppraiseObjectScore getUse() {
        return use;
    }

    public void setUse(SendAppraiseObjectScore use) {
        this.use = use;
    }

    public SendAppraiseObject() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNum);
        // The item list is written as a typed list, with no class name per element, while use goes
        // through writeParcelable, which records its class name. The constructor must read each
        // one with the matching call and in the same position.
        dest.writeTypedList(this.oieList);
        dest.writeParcelable(this.use, 0);
        dest.writeInt(this.isAnonymous);
    }

    protected SendAppraiseObject(Parcel in) {
        this.orderNum = in.readString();
        this.oieList = in.createTypedArrayList(SendAppraiseObjectItem.CREATOR);
        this.use = in.readParcelable(SendAppraiseObjectScore.class.getClassLoader());
        this.isAnonymous = in.readInt();
    }

    public static final Creator<SendAppraiseObject> CREATOR = new Creator<SendAppraiseObject>() {
        @Override
        public SendAppraiseObject createFromParcel(Parcel source) {
            return new SendAppraiseObject(source);
        }

        @Override
        public SendAppraiseObject[] newArray(int size) {
            return new SendAppraiseObject[size];
        }
    };
}
