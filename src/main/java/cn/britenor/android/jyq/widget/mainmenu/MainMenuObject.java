/*
 * Holds one menu entry's data, which can travel in an Intent or Bundle as a Parcelable or be
 * written by Java serialization. writeToParcel and the Parcel constructor handle the seven fields
 * in the same order. CREATOR is what Android uses to rebuild single objects and arrays from a
 * Parcel.
 */
package cn.britenor.android.jyq.widget.mainmenu;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One entry of a main menu grid: its title, icon (a URL, or a bundled resource id when the URL is
 * empty), the protocol that the entry opens, a share link, a count of new items and a type.
 */
public class MainMenuObject implements Parcelable, Serializable {
    private String title;
    private String icon;
    private int iconResId;
    private String protocolAndroid;
    private String shareUrl;
    private int incrNum;
    private int type;

    /**
     * No-argument constructor for building an entry field by field with the setters.
     */
    public MainMenuObject() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getProtocolAndroid() {
        return protocolAndroid;
    }

    public void setProtocolAndroid(String protocolAndroid) {
        this.protocolAndroid = protocolAndroid;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getIncrNum() {
        return incrNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an entry missing its title, icon, protocol or share link
        // still parcels, and those fields come back as null.
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeInt(this.iconResId);
        dest.writeString(this.protocolAndroid);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.incrNum);
        dest.writeInt(this.type);
    }

    /**
     * Reads must follow the order in writeToParcel exactly; a field added to one method but not
     * the other shifts every value after it.
     */
    protected MainMenuObject(Parcel in) {
        this.title = in.readString();
        this.icon = in.readString();
        this.iconResId = in.readInt();
        this.protocolAndroid = in.readString();
        this.shareUrl = in.readString();
        this.incrNum = in.readInt();
        this.type = in.readInt();
    }

    public static final Creator<MainMenuObject> CREATOR = new Creator<MainMenuObject>() {
        @Override
        public MainMenuObject createFromParcel(Parcel source) {
            return new MainMenuObject(source);
        }

        @Override
        public MainMenuObject[] newArray(int size) {
            // Creates empty slots only; they stay null until the framework fills them.
            return new MainMenuObject[size];
        }
    };
}
