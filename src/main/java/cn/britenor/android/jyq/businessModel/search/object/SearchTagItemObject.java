/*
 * Holds one keyword string and makes it Parcelable, so it can be passed in an Intent or Bundle.
 * The parcel carries only that string: writeToParcel writes it and the Parcel constructor, reached
 * through CREATOR, reads it back.
 */
package cn.britenor.android.jyq.businessModel.search.object;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTagItemObject implements Parcelable {

    private String keyword;

    @Override
    public String toString() {
        return "SearchTagItemObject{" +
                "keyword='" + keyword + '\'' +
                '}';
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchTagItemObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyword);
    }

    protected SearchTagItemObject(Parcel in) {
        // Must read exactly the single string that writeToParcel wrote; a null keyword is written
        // and read back as null.
        this.keyword = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<SearchTagItemObject> CREATOR = new Parcelable.Creator<SearchTagItemObject>() {
        @Override
        public SearchTagItemObject createFromParcel(Parcel source) {
            return new SearchTagItemObject(source);
        }

        @Override
        public SearchTagItemObject[] newArray(int size) {
            return new SearchTagItemObject[size];
        }
    };
}
