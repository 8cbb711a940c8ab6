/*
 * Describes one country in a user's collection (id, two names, picture link and two counts) and
 * moves it between screens as a Parcel. CREATOR builds instances through the protected Parcel
 * constructor, which must read fields in the order writeToParcel writes them: countryId, three
 * strings, then the two counts.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的宝贝：一个国家的条目（国家 id、中英文名称、图片、宝贝数量和新增数量）
 */
public class MyBabyCountry implements Parcelable {
    private int countryId;
    private String countryName;
    private String englishName;
    private String url;
    private int count;
    /**
     * A count of new entries kept apart from the total in count; this class does not relate the
     * two.
     */
    private int newCount;

    protected MyBabyCountry(Parcel in) {
        countryId = in.readInt();
        countryName = in.readString();
        englishName = in.readString();
        url = in.readString();
        count = in.readInt();
        newCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without changing the constructor would shift every later field.
        dest.writeInt(countryId);
        dest.writeString(countryName);
        dest.writeString(englishName);
        dest.writeString(url);
        dest.writeInt(count);
        dest.writeInt(newCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyBabyCountry> CREATOR = new Creator<MyBabyCountry>() {
        @Override
        public MyBabyCountry createFromParcel(Parcel in) {
            return new MyBabyCountry(in);
        }

        @Override
        public MyBabyCountry[] newArray(int size) {
            return new MyBabyCountry[size];
        }
    };

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getUrl() {
        return url;
    }

    public int getCount() {
        return count;
    }

    public int getNewCount() {
        return newCount;
    }
}
