/*
 * Holds the seller of a shop in the shopping cart as id, nickname and avatar, and can be passed in
 * a Parcel. It has getters only, so inside this class the fields are set only by the Parcel
 * constructor.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购物车中店铺的卖家
 */
public class ShoppingCartItemUser implements Parcelable {

    private int id;
    private String nickname;//昵称
    private String head;//头像

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.nickname);
        // Written as int, string, string, matching the reads in the Parcel constructor. A null
        // nickname or head is written and read back as null.
        dest.writeString(this.head);
    }

    public ShoppingCartItemUser() {
    }

    protected ShoppingCartItemUser(Parcel in) {
        this.id = in.readInt();
        this.nickname = in.readString();
        this.head = in.readString();
    }

    public static final Parcelable.Creator<ShoppingCartItemUser> CREATOR = new Parcelable.Creator<ShoppingCartItemUser>() {
        @Override
        public ShoppingCartItemUser createFromParcel(Parcel source) {
            return new ShoppingCartItemUser(source);
        }

        @Override
        public ShoppingCartItemUser[] newArray(int size) {
            return new ShoppingCartItemUser[size];
        }
    };
}
