/*
 * Carries one menu entry (name, type, unread count, cover Photo) across Android Parcels. The
 * Parcel constructor, used by CREATOR, reads the four fields in the same order writeToParcel
 * writes them, so both lists must change together. localIcon stays outside the parcel and comes
 * back as 0 after a round trip.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

public class SysMenu implements Parcelable{
    public String menuName;
    public int menuType;
    public int unread;
    public Photo cover;

    protected SysMenu(Parcel in) {
        menuName = in.readString();
        menuType = in.readInt();
        unread = in.readInt();
        // The Photo class loader lets the nested Parcelable be resolved while reading.
        cover = in.readParcelable(Photo.class.getClassLoader());
    }

    //本地Icon
    public int localIcon;

    /**
     * Returns only what setLocalIcon stored on this instance, since the value is never parcelled.
     */
    public int getLocalIcon() {
        return localIcon;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public static final Creator<SysMenu> CREATOR = new Creator<SysMenu>() {
        @Override
        public SysMenu createFromParcel(Parcel in) {
            return new SysMenu(in);
        }

        @Override
        public SysMenu[] newArray(int size) {
            return new SysMenu[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(menuName);
        dest.writeInt(menuType);
        dest.writeInt(unread);
        dest.writeParcelable(cover, flags);
    }

    @Override
    public String toString() {
        return "SysMenu{" +
                "menuName='" + menuName + '\'' +
                ", menuType='" + menuType + '\'' +
                ", unread=" + unread +
                ", cover=" + cover +
                '}';
    }
}
