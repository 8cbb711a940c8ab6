/*
 * Holds one recently used withdrawal destination (account, account name, channel name, icon) with
 * a numeric id, and lets it travel between Android components as a Parcelable. writeToParcel
 * flattens the five fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so the two must change together.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

public class RecentWithdrawObj implements Parcelable {
    private int id;//id	Int	主键
    private String account;// account	String	提现帐号
    private String accountName;// accountName	String	提现帐号账户名
    private String drawingTypeName;// drawingTypeName	String	提现渠道名
    private String icon;// icon	String	图标



    @Override
    public String toString() {
        return "RecentWithdrawObj{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", accountName='" + accountName + '\'' +
                ", drawingTypeName='" + drawingTypeName + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getDrawingTypeName() {
        return drawingTypeName;
    }

    public void setDrawingTypeName(String drawingTypeName) {
        this.drawingTypeName = drawingTypeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Leaves id at 0 and every string null; fields are filled afterwards through the setters.
     */
    public RecentWithdrawObj() {

    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One int followed by four strings is the parcel layout; the Parcel constructor must read
        // in exactly this sequence, or values land in the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.account);
        dest.writeString(this.accountName);
        dest.writeString(this.drawingTypeName);
        dest.writeString(this.icon);
    }

    /**
     * Rebuilds an instance from data written by writeToParcel; a string written as null comes back
     * as null.
     */
    protected RecentWithdrawObj(Parcel in) {
        this.id = in.readInt();
        this.account = in.readString();
        this.accountName = in.readString();
        this.drawingTypeName = in.readString();
        this.icon = in.readString();
    }

    /**
     * Android calls this factory to recreate instances from a parcel and to allocate typed arrays;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<RecentWithdrawObj> CREATOR = new Creator<RecentWithdrawObj>() {
        @Override
        public RecentWithdrawObj createFromParcel(Parcel source) {
            return new RecentWithdrawObj(source);
        }

        @Override
        public RecentWithdrawObj[] newArray(int size) {
            return new RecentWithdrawObj[size];
        }
    };
}
