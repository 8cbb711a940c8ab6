/*
 * Holds a grouping of circles (a current one, a follow count, and followed and unfollowed lists)
 * and can be passed through a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order (current, followCount, follow, unfollow). If the orders differ, every later field is
 * read from the wrong bytes.
 */
package cn.britenor.android.jyq.businessModel.circle.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CircleListObject implements Parcelable {
    private CircleObject current;
    /**
     * Nothing here keeps followCount equal to follow.size(); the count is stored and parceled on
     * its own.
     */
    private int followCount;
    private List<CircleObject> follow;
    private List<CircleObject> unfollow;

    @Override
    public String toString() {
        return "CircleListObject{" +
                "current=" + current +
                ", followCount=" + followCount +
                ", follow=" + follow +
                ", unfollow=" + unfollow +
                '}';
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public CircleObject getCurrent() {
        return current;
    }

    public void setCurrent(CircleObject current) {
        this.current = current;
    }

    public List<CircleObject> getFollow() {
        return follow;
    }

    public void setFollow(List<CircleObject> follow) {
        this.follow = follow;
    }

    public List<CircleObject> getUnfollow() {
        return unfollow;
    }

    public void setUnfollow(List<CircleObject> unfollow) {
        this.unfollow = unfollow;
    }

    public CircleListObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name, so a null current is read back as null.
        dest.writeParcelable(this.current, flags);
        dest.writeInt(this.followCount);
        // writeTypedList writes a null list as length -1, and createTypedArrayList turns that back
        // into null. An empty list comes back as an empty ArrayList, whatever List type was
        // written.
        dest.writeTypedList(this.follow);
        dest.writeTypedList(this.unfollow);
    }

    protected CircleListObject(Parcel in) {
        this.current = in.readParcelable(CircleObject.class.getClassLoader());
        this.followCount = in.readInt();
        this.follow = in.createTypedArrayList(CircleObject.CREATOR);
        this.unfollow = in.createTypedArrayList(CircleObject.CREATOR);
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CircleListObject> CREATOR = new Creator<CircleListObject>() {
        @Override
        public CircleListObject createFromParcel(Parcel source) {
            return new CircleListObject(source);
        }

        @Override
        public CircleListObject[] newArray(int size) {
            return new CircleListObject[size];
        }
    };
}
