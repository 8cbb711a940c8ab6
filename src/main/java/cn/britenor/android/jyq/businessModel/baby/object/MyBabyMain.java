/*
 * Gathers several pieces into one object: a count, continent groups, folders, price statistics, a
 * simple user record and a list of new items. writeToParcel and the Parcel constructor move the
 * whole tree in one fixed order. Each nested object is handled by its own Parcelable code, so a
 * format change in any nested class also changes what this class writes and reads.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

import java.util.List;

public class MyBabyMain implements Parcelable {
    //总成交价格
    private int count;
    //地区数据
    private List<MyBabyContinent> commDatas;
    //文件夹数据
    private List<BabyFolder> folderList;
    private PriceStatistics priceStatistics;
    //用户入口数据
    private UserInfoSimple userInfo;
    //新上传的货币
    private NewBabyList newList;

    @Override
    public String toString() {
        return "MyBabyMain{" +
                "count=" + count +
                ", commDatas=" + commDatas +
                ", folderList=" + folderList +
                ", priceStatistics=" + priceStatistics +
                ", userInfo=" + userInfo +
                ", newList=" + newList +
                '}';
    }

    public List<BabyFolder> getFolderList() {
        return folderList;
    }

    public void setFolderList(List<BabyFolder> folderList) {
        this.folderList = folderList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MyBabyContinent> getCommDatas() {
        return commDatas;
    }

    public void setCommDatas(List<MyBabyContinent> commDatas) {
        this.commDatas = commDatas;
    }

    public PriceStatistics getPriceStatistics() {
        return priceStatistics;
    }

    public void setPriceStatistics(PriceStatistics priceStatistics) {
        this.priceStatistics = priceStatistics;
    }


    public UserInfoSimple getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoSimple userInfo) {
        this.userInfo = userInfo;
    }

    public NewBabyList getNewList() {
        return newList;
    }

    public void setNewList(NewBabyList newList) {
        this.newList = newList;
    }

    public MyBabyMain() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // The two lists are written as typed lists, which omit class names. Reading relies on
        // using MyBabyContinent.CREATOR and BabyFolder.CREATOR in this same order.
        dest.writeTypedList(this.commDatas);
        dest.writeTypedList(this.folderList);
        // writeParcelable stores the object's class name before its contents and writes a null
        // marker for a null field. Each of these three fields may therefore be null and comes back
        // as null. flags are passed unchanged to the nested writeToParcel.
        dest.writeParcelable(this.priceStatistics, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.newList, flags);
    }

    protected MyBabyMain(Parcel in) {
        this.count = in.readInt();
        this.commDatas = in.createTypedArrayList(MyBabyContinent.CREATOR);
        this.folderList = in.createTypedArrayList(BabyFolder.CREATOR);
        // readParcelable resolves the stored class name with the given class loader. Each read
        // must sit at the same position as its matching write above.
        this.priceStatistics = in.readParcelable(PriceStatistics.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.newList = in.readParcelable(NewBabyList.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyBabyMain> CREATOR = new Parcelable.Creator<MyBabyMain>() {
        @Override
        public MyBabyMain createFromParcel(Parcel source) {
            return new MyBabyMain(source);
        }

        @Override
        public MyBabyMain[] newArray(int size) {
            return new MyBabyMain[size];
        }
    };
}
