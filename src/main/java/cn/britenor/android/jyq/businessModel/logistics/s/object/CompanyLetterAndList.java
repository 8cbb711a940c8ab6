/*
 * Groups the companies that share one initial letter, and parcels the letter followed by the list
 * of CompanyInfo.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 说明：物流公司的首字母以及该首字母下面的物流公司
 */
public class CompanyLetterAndList implements Parcelable {
    private String letter;
    private List<CompanyInfo> list;

    public String getLetter() {
        return letter;
    }

    public List<CompanyInfo> getList() {
        return list;
    }

    public static final Creator<CompanyLetterAndList> CREATOR = new Creator<CompanyLetterAndList>() {
        @Override
        public CompanyLetterAndList createFromParcel(Parcel in) {
            return new CompanyLetterAndList(in);
        }

        @Override
        public CompanyLetterAndList[] newArray(int size) {
            return new CompanyLetterAndList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    protected CompanyLetterAndList(Parcel in) {
        letter = in.readString();
        // Pairs with writeTypedList in writeToParcel, which writes a length prefix and then each
        // element; each element is rebuilt through CompanyInfo.CREATOR, and a null list is read
        // back as null.
        list = in.createTypedArrayList(CompanyInfo.CREATOR);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The letter must be written before the list to match the read order in the Parcel
        // constructor.
        dest.writeString(letter);
        dest.writeTypedList(list);
    }
}
