/*
 * Top-level company data: a flat list of CompanyInfo plus the letter groups of
 * CompanyLetterAndList, nested so the whole tree is parcelled in one call.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 说明：返回的物流公司总的数据结构
 */
public class CompanyList implements Parcelable{
    private List<CompanyInfo> userComLogistics;
    private List<CompanyLetterAndList> logisticsList;

    public List<CompanyInfo> getUserComLogistics() {
        return userComLogistics;
    }

    public List<CompanyLetterAndList> getLogisticsList() {
        return logisticsList;
    }

    public static final Creator<CompanyList> CREATOR = new Creator<CompanyList>() {
        @Override
        public CompanyList createFromParcel(Parcel in) {
            return new CompanyList(in);
        }

        @Override
        public CompanyList[] newArray(int size) {
            return new CompanyList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected CompanyList(Parcel in) {
        // The flat list is read before the grouped list, matching writeToParcel; each list uses
        // its element type's CREATOR, so any change to the parcel layout of CompanyInfo or
        // CompanyLetterAndList flows through here.
        userComLogistics = in.createTypedArrayList(CompanyInfo.CREATOR);
        logisticsList = in.createTypedArrayList(CompanyLetterAndList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(userComLogistics);
        dest.writeTypedList(logisticsList);
    }
}
