/*
 * Captures one user's coin account: account id, user id, nickname and five balances, namely
 * available, frozen, total, bond and hunter bond. Only the two bond balances have setters; the
 * other fields have getters only, and the shown code assigns them only in the Parcel constructor.
 * Values are stored as received, with no arithmetic between balances.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

public class MyWallet implements Parcelable {

    private int id;//金币账户ID
    private int userId;//当前用户的id
    private String userName;//用户昵称
    private double ableBalance;//可用余额
    private double freezeBalance;//冻结余额
    /**
     * Stored as received; nothing here checks that it equals available plus frozen or any other
     * sum.
     */
    private double heapBalance;//总计余额
    private double bondBalance;//保证金
    private double promiseBalance;//猎手保证金

    public double getBondBalance() {
        return bondBalance;
    }

    public void setBondBalance(double bondBalance) {
        this.bondBalance = bondBalance;
    }

    public double getPromiseBalance() {
        return promiseBalance;
    }

    public void setPromiseBalance(double promiseBalance) {
        this.promiseBalance = promiseBalance;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public double getAbleBalance() {
        return ableBalance;
    }

    public double getFreezeBalance() {
        return freezeBalance;
    }

    public double getHeapBalance() {
        return heapBalance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight values in fixed order: two ints, the name, then five doubles; the Parcel
        // constructor must read exactly this sequence.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeDouble(this.ableBalance);
        dest.writeDouble(this.freezeBalance);
        dest.writeDouble(this.heapBalance);
        dest.writeDouble(this.bondBalance);
        dest.writeDouble(this.promiseBalance);
    }

    public MyWallet() {
    }

    protected MyWallet(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.ableBalance = in.readDouble();
        this.freezeBalance = in.readDouble();
        this.heapBalance = in.readDouble();
        this.bondBalance = in.readDouble();
        this.promiseBalance = in.readDouble();
    }

    public static final Parcelable.Creator<MyWallet> CREATOR = new Parcelable.Creator<MyWallet>() {
        @Override
        public MyWallet createFromParcel(Parcel source) {
            return new MyWallet(source);
        }

        @Override
        public MyWallet[] newArray(int size) {
            return new MyWallet[size];
        }
    };
}
