/*
 * Bundles an Identity, a list of Character entries and a User so they can be passed between
 * Android components as one Parcelable. writeToParcel writes identity, then the typed list, then
 * the user, and the Parcel constructor reads them back in that same order. The two must change
 * together, or each read picks up bytes meant for another field.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.User;

import java.util.List;

public class MyCertifiction  implements Parcelable {

    private Identity identity;
    private List<Character> personageList;
    private User userInfo;

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public List<Character> getPersonageList() {
        return personageList;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public void setPersonageList(List<Character> personageList) {
        this.personageList = personageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.identity, flags);
        // A null list is written as a count of -1, which createTypedArrayList later reads back as
        // null.
        dest.writeTypedList(this.personageList);
        dest.writeParcelable(this.userInfo, flags);
    }

    /**
     * No other constructor is declared, so there is no no-argument constructor; instances come
     * from CREATOR, from subclasses or from code in this package.
     */
    protected MyCertifiction(Parcel in) {
        this.identity = in.readParcelable(Identity.class.getClassLoader());
        // Character.CREATOR rebuilds each element, so every list entry must have been written by
        // Character's own writeToParcel.
        this.personageList = in.createTypedArrayList(Character.CREATOR);
        this.userInfo = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyCertifiction> CREATOR = new Parcelable.Creator<MyCertifiction>() {
        @Override
        public MyCertifiction createFromParcel(Parcel source) {
            return new MyCertifiction(source);
        }

        @Override
        public MyCertifiction[] newArray(int size) {
            return new MyCertifiction[size];
        }
    };
}
