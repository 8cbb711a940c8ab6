/*
 * Holds a store string and a list of continent groups; ShopHomePageRequest builds it from JSON
 * with Gson. For parcelling, the string is written first and then the typed list. The Parcel
 * constructor reads them in that order and delegates each group to ModelShopContinent.CREATOR,
 * which in turn rebuilds its Continent entries.
 */
package cn.britenor.android.jyq.businessModel.modelShop.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelShopHomePage implements Parcelable {

    private String store;
    private List<ModelShopContinent> csnList;

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public List<ModelShopContinent> getCsnList() {
        return csnList;
    }

    public void setCsnList(List<ModelShopContinent> csnList) {
        this.csnList = csnList;
    }

    public ModelShopHomePage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.store);
        // Without a class name in the stream, the read side must name ModelShopContinent.CREATOR
        // itself.
        dest.writeTypedList(this.csnList);
    }

    protected ModelShopHomePage(Parcel in) {
        this.store = in.readString();
        // A csnList written as null comes back null, not empty.
        this.csnList = in.createTypedArrayList(ModelShopContinent.CREATOR);
    }

    public static final Parcelable.Creator<ModelShopHomePage> CREATOR = new Parcelable.Creator<ModelShopHomePage>() {
        @Override
        public ModelShopHomePage createFromParcel(Parcel source) {
            return new ModelShopHomePage(source);
        }

        @Override
        public ModelShopHomePage[] newArray(int size) {
            return new ModelShopHomePage[size];
        }
    };
}
