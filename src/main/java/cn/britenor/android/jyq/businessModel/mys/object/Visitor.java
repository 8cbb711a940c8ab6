/*
 * Describes one visit record: ids for the record, user, attUid and objId, a type code, a long
 * publicTime, a visibility flag, display strings for the date and the action, the visiting user's
 * UserInfoSimple, and an isEnd marker. It is parcelled field by field, with the nested
 * UserInfoSimple going through writeParcelable and the boolean packed into one byte. The Parcel
 * constructor reads the same sequence back, so any field added to one must be added at the same
 * spot in the other.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

public class Visitor implements Parcelable {
    private int id;
    private int userId;
    private int attUid;
    private int objId;
    private int type;
    private long publicTime;
    /**
     * Kept and parcelled as an int rather than a boolean.
     */
    private int isVisible;//是否可见
    private String dateDesc;//日期描述
    private UserInfoSimple visitor;
    /**
     * Starts false in every new instance and is parcelled as a single byte.
     */
    private boolean isEnd=false;
    private String actionDesc;
    /**
     * Leaves the ints and publicTime at 0 and the strings and visitor null until setters run.
     */
    public Visitor() {}

    @Override
    public String toString() {
        return "Visitor{" +
                "actionDesc='" + actionDesc + '\'' +
                ", id=" + id +
                ", userId=" + userId +
                ", objId=" + objId +
                ", type=" + type +
                ", publicTime=" + publicTime +
                ", isVisible=" + isVisible +
                ", dateDesc='" + dateDesc + '\'' +
                ", visitor=" + visitor +
                ", isEnd=" + isEnd +
                '}';
    }

    public int getAttUid() {
        return attUid;
    }

    public void setAttUid(int attUid) {
        this.attUid = attUid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getActionDesc() {
        return actionDesc;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public void setDateDesc(String dateDesc) {
        this.dateDesc = dateDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnd() {
        return isEnd;
    }

    /**
     * The parameter is named end, so the field can be assigned without a this qualifier.
     */
    public void setEnd(boolean end) {
        isEnd = end;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public UserInfoSimple getVisitor() {
        return visitor;
    }

    public void setVisitor(UserInfoSimple visitor) {
        this.visitor = visitor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five ints and then the long come first; the reader depends on this exact order and on
        // the long taking its own slot.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.attUid);
        dest.writeInt(this.objId);
        dest.writeInt(this.type);
        dest.writeLong(this.publicTime);
        dest.writeInt(this.isVisible);
        dest.writeString(this.dateDesc);
        // The nested user is written with its class name, and a null visitor is stored as null.
        dest.writeParcelable(this.visitor, flags);
        dest.writeString(this.actionDesc);
        // The boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isEnd ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in writeToParcel's order; UserInfoSimple's class loader is needed so
     * readParcelable can rebuild the nested user.
     */
    protected Visitor(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.attUid = in.readInt();
        this.objId = in.readInt();
        this.type = in.readInt();
        this.publicTime = in.readLong();
        this.isVisible = in.readInt();
        this.dateDesc = in.readString();
        this.visitor = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.actionDesc = in.readString();
        this.isEnd = in.readByte() != 0;
    }

    /**
     * Factory Android uses to rebuild Visitor instances from a parcel and to allocate arrays of
     * them.
     */
    public static final Creator<Visitor> CREATOR = new Creator<Visitor>() {
        @Override
        public Visitor createFromParcel(Parcel source) {
            return new Visitor(source);
        }

        @Override
        public Visitor[] newArray(int size) {
            return new Visitor[size];
        }
    };
}
