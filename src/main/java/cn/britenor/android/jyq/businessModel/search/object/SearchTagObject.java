/*
 * Groups two lists of SearchTagItemObject, myKeywordList and hotKeywordList, and makes the pair
 * Parcelable. writeToParcel writes both lists in turn, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. Each element is written and rebuilt by
 * SearchTagItemObject's own parcel code through its CREATOR.
 */
package cn.britenor.android.jyq.businessModel.search.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchTagObject implements Parcelable {

    private List<SearchTagItemObject> myKeywordList;

    private List<SearchTagItemObject> hotKeywordList;

    @Override
    public String toString() {
        return "SearchTagObject{" +
                "myKeywordList=" + myKeywordList +
                ", hotKeywordList=" + hotKeywordList +
                '}';
    }

    public List<SearchTagItemObject> getMyKeywordList() {
        return myKeywordList;
    }

    public void setMyKeywordList(List<SearchTagItemObject> myKeywordList) {
        this.myKeywordList = myKeywordList;
    }

    public List<SearchTagItemObject> getHotKeywordList() {
        return hotKeywordList;
    }

    public void setHotKeywordList(List<SearchTagItemObject> hotKeywordList) {
        this.hotKeywordList = hotKeywordList;
    }

    public SearchTagObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping either
        // side would swap the two lists on arrival.
        dest.writeTypedList(this.myKeywordList);
        dest.writeTypedList(this.hotKeywordList);
    }

    protected SearchTagObject(Parcel in) {
        // A list that was null when written comes back as null, not as an empty list, so callers
        // of the getters must handle null.
        this.myKeywordList = in.createTypedArrayList(SearchTagItemObject.CREATOR);
        this.hotKeywordList = in.createTypedArrayList(SearchTagItemObject.CREATOR);
    }

    public static final Parcelable.Creator<SearchTagObject> CREATOR = new Parcelable.Creator<SearchTagObject>() {
        @Override
        public SearchTagObject createFromParcel(Parcel source) {
            return new SearchTagObject(source);
        }

        @Override
        public SearchTagObject[] newArray(int size) {
            return new SearchTagObject[size];
        }
    };
}
