/*
 * Holds four counts of new items in a community, for products, shows, dynamics and users, as a
 * Serializable object.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommunityNewData  implements Serializable{
    /**
     * Gson reads and writes this field under the JSON key pCount instead of its Java name; the
     * other three fields do the same with sCount, dCount and uCount. Renaming a Java field is
     * harmless, but changing a key breaks the mapping.
     */
    @SerializedName(value = "pCount")
    private int newProductCount;

    @SerializedName(value = "sCount")
    private int newShowCount;

    @SerializedName(value = "dCount")
    private int newDynamicCount;

    @SerializedName(value = "uCount")
    private int newUserCount;

    public int getNewProductCount() {
        return newProductCount;
    }

    public void setNewProductCount(int newProductCount) {
        this.newProductCount = newProductCount;
    }

    public int getNewShowCount() {
        return newShowCount;
    }

    public void setNewShowCount(int newShowCount) {
        this.newShowCount = newShowCount;
    }

    public int getNewDynamicCount() {
        return newDynamicCount;
    }

    public void setNewDynamicCount(int newDynamicCount) {
        this.newDynamicCount = newDynamicCount;
    }

    public int getNewUserCount() {
        return newUserCount;
    }

    public void setNewUserCount(int newUserCount) {
        this.newUserCount = newUserCount;
    }
}
