/*
 * Carries one market module entry and lets it pass between Android components as a Parcelable. The
 * entry holds an id, a name, a logo URL and size, a protocol string, a cover photo and an isSDLogo
 * flag. The parcel order is id, name, logoUrl, logoWidth, logoHeight, protocol, cover, isSDLogo,
 * and the Parcel constructor reads in exactly that order. A new field has to be added at the same
 * place in both.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

public class MarketModuleItem implements Parcelable {

    /**
     * Declared first but written last in the parcel, after cover.
     */
    private int isSDLogo;


    /**
     * Leaves out cover and isSDLogo.
     */
    @Override
    public String toString() {
        return "MarketModuleItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", logoWidth=" + logoWidth +
                ", logoHeight=" + logoHeight +
                ", protocol='" + protocol + '\'' +
                '}';
    }

    public int getIsSDLogo() {
        return isSDLogo;
    }

    public void setIsSDLogo(int isSDLogo) {
        this.isSDLogo = isSDLogo;
    }

    private int id;
    private String name;
    private String logoUrl;
    private int logoWidth;
    private int logoHeight;
    private String protocol;
    private Photo cover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public void setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public void setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
    }


    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    public MarketModuleItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logoUrl);
        dest.writeInt(this.logoWidth);
        dest.writeInt(this.logoHeight);
        dest.writeString(this.protocol);
        // The cover is written with its class name and read back with the Photo class loader; a
        // null cover comes back null.
        dest.writeParcelable(this.cover, flags);
        dest.writeInt(this.isSDLogo);
    }

    /**
     * Reads every field in the order writeToParcel wrote it. Any change to one order without the
     * other would shift values into the wrong fields, for example logoWidth into logoHeight.
     */
    protected MarketModuleItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.logoUrl = in.readString();
        this.logoWidth = in.readInt();
        this.logoHeight = in.readInt();
        this.protocol = in.readString();
        this.cover = in.readParcelable(Photo.class.getClassLoader());
        this.isSDLogo = in.readInt();
    }

    /**
     * Rebuilds single items from a parcel through the protected constructor, and makes empty
     * arrays of the requested size.
     */
    public static final Creator<MarketModuleItem> CREATOR = new Creator<MarketModuleItem>() {
        @Override
        public MarketModuleItem createFromParcel(Parcel source) {
            return new MarketModuleItem(source);
        }

        @Override
        public MarketModuleItem[] newArray(int size) {
            return new MarketModuleItem[size];
        }
    };
}
