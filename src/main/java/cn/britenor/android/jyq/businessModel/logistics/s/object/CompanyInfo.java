/*
 * Holds one logistics company's id, name, initial letter, timestamps, comment flag and code, and
 * moves it between Android components through Parcel. writeToParcel and the Parcel constructor
 * write and read the seven fields in the same order, so the two must be changed together.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 说明：物流公司的单个信息
 */
public class CompanyInfo implements Parcelable {
    public static final int IS_COMMENT = 1;//已评论过
    public static final int IS_NOT_COMMENT = 0;//未评论过

    private int id;//物流公司id
    private String companyName;//公司名称
    private String companyLetter;//公司名称的首字母
    private String createTime;
    private String modifiedTime;
    /**
     * Compared against IS_COMMENT and IS_NOT_COMMENT; setIsComment is the class's only setter, so
     * this is the only field the class lets callers change after construction.
     */
    private int isComment;//0未评论 1已评论
    private String code;//物流标志的标号

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLetter() {
        return companyLetter;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }



    public String getCode() {
        return code;
    }

    /**
     * CompanyLetterAndList and CompanyList use this CREATOR to rebuild typed lists of CompanyInfo
     * through createTypedArrayList.
     */
    public static final Creator<CompanyInfo> CREATOR = new Creator<CompanyInfo>() {
        @Override
        public CompanyInfo createFromParcel(Parcel in) {
            return new CompanyInfo(in);
        }

        @Override
        public CompanyInfo[] newArray(int size) {
            return new CompanyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (int, four strings, int,
     * string); reordering either side shifts every later field into the wrong slot.
     */
    protected CompanyInfo(Parcel in) {
        id = in.readInt();
        companyName = in.readString();
        companyLetter = in.readString();
        createTime = in.readString();
        modifiedTime = in.readString();
        isComment = in.readInt();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(companyName);
        dest.writeString(companyLetter);
        dest.writeString(createTime);
        dest.writeString(modifiedTime);
        dest.writeInt(isComment);
        dest.writeString(code);
    }
}
