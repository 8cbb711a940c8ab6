/*
 * A deprecated CircleObject subclass that adds its own UserScore field and overrides the score
 * getter and setter so that reads and writes go to this field. Its parcel form is the parent's
 * fields followed by the UserScore. writeToParcel writes in that order, and the Parcel
 * constructor, reached through CREATOR, reads in the same order.
 */
package cn.britenor.android.jyq.businessModel.integral.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.businessModel.common.object.UserScore;

@Deprecated
public class MyIntergraListItem extends CircleObject {
    private UserScore userScore;

    @Override
    public String toString() {
        return "MyIntergraListItem{" +
                "userScore=" + userScore +
                '}';
    }


    @Override
    public UserScore getUserScore() {
        return userScore;
    }

    @Override
    public void setUserScore(UserScore userScore) {
        this.userScore = userScore;
    }

    public MyIntergraListItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The score must be written after the parent's fields, to match the read order in the
        // Parcel constructor.
        dest.writeParcelable(this.userScore, flags);
    }

    protected MyIntergraListItem(Parcel in) {
        super(in);
        this.userScore = in.readParcelable(UserScore.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyIntergraListItem> CREATOR = new Parcelable.Creator<MyIntergraListItem>() {
        @Override
        public MyIntergraListItem createFromParcel(Parcel source) {
            return new MyIntergraListItem(source);
        }

        @Override
        public MyIntergraListItem[] newArray(int size) {
            return new MyIntergraListItem[size];
        }


    };

}
