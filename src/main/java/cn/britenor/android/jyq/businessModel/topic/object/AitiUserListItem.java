/*
 * A single selectable user entry holding an id, a head string, a nickname and a local selection
 * flag, which Android can pass between components through a Parcel. writeToParcel and the
 * protected Parcel constructor must handle the fields in the same order: int id, string head,
 * string nickname, then one byte for myIsSelected. CREATOR is what the platform uses to rebuild
 * single instances and arrays from that stream.
 */
package cn.britenor.android.jyq.businessModel.topic.object;

import android.os.Parcel;
import android.os.Parcelable;

public class AitiUserListItem implements Parcelable {

    @Override
    public String toString() {
        return "AitiUserListItem{" +
                "id=" + id +
                ", head='" + head + '\'' +
                ", nickname='" + nickname + '\'' +
                ", myIsSelected=" + myIsSelected +
                '}';
    }

    private int id;
    private String head;
    private String nickname;
    private boolean myIsSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isMyIsSelected() {
        return myIsSelected;
    }

    public void setMyIsSelected(boolean myIsSelected) {
        this.myIsSelected = myIsSelected;
    }

    public AitiUserListItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.head);
        dest.writeString(this.nickname);
        // A boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.myIsSelected ? (byte) 1 : (byte) 0);
    }

    protected AitiUserListItem(Parcel in) {
        this.id = in.readInt();
        this.head = in.readString();
        this.nickname = in.readString();
        // Any nonzero byte reads back as true; the reads must follow the write order exactly, or
        // later fields get the wrong values.
        this.myIsSelected = in.readByte() != 0;
    }

    public static final Creator<AitiUserListItem> CREATOR = new Creator<AitiUserListItem>() {
        @Override
        public AitiUserListItem createFromParcel(Parcel source) {
            return new AitiUserListItem(source);
        }

        @Override
        public AitiUserListItem[] newArray(int size) {
            return new AitiUserListItem[size];
        }
    };
}
