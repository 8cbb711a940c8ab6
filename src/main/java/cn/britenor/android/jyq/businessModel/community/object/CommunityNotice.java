/*
 * Represents one community notice in public fields: id, text, author, time as both a string and
 * seconds, avatar URL, read flag, attention flag, photos, an admin-access flag and a role id. It
 * travels between components as a Parcelable. equals and hashCode depend only on id, so
 * collections treat two notices with the same id as one.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

public class CommunityNotice implements Parcelable {
    public int id;//消息id
    public String title;//消息title
    public String content;//消息内容
    public String createBy;//创建用户名
    public String createTime;//创建时间
    public long createTimeSeconds;//创建时间(秒)
    public String headUrl;//头像url
    public String readed;//1已经读过，0未度
    public int isAttention;
    public List<Photo> picList;

    public boolean isAccessToAdmin;

    public int roleId;

    public CommunityNotice() {
    }

    /**
     * Fields are read in writeToParcel's order, one for one. A new field has to be added at the
     * same position on both sides.
     */
    protected CommunityNotice(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.createBy = in.readString();
        this.createTime = in.readString();
        this.createTimeSeconds = in.readLong();
        this.headUrl = in.readString();
        this.readed = in.readString();
        this.isAttention = in.readInt();
        this.picList = in.createTypedArrayList(Photo.CREATOR);
        // The boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.isAccessToAdmin = in.readByte() != 0;
        this.roleId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.createBy);
        dest.writeString(this.createTime);
        dest.writeLong(this.createTimeSeconds);
        dest.writeString(this.headUrl);
        dest.writeString(this.readed);
        dest.writeInt(this.isAttention);
        dest.writeTypedList(this.picList);
        dest.writeByte(this.isAccessToAdmin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.roleId);
    }

    public static final Creator<CommunityNotice> CREATOR = new Creator<CommunityNotice>() {
        @Override
        public CommunityNotice createFromParcel(Parcel source) {
            return new CommunityNotice(source);
        }

        @Override
        public CommunityNotice[] newArray(int size) {
            return new CommunityNotice[size];
        }
    };

    public int getRoleId() {
        return roleId;
    }

    @Override
    public boolean equals(Object o) {
        CommunityNotice obj = (CommunityNotice) o;
        return this.id == obj.id;
    }

    /**
     * Returns id, so notices that are equal under equals share a hash code.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
