/*
 * A UserByMobile extended with a UserScore. Its Parcel form is the parent's fields followed by
 * userScore. The write and read paths each go through the parent first, so the two layouts line
 * up.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.UserByMobile;
import cn.britenor.android.jyq.businessModel.common.object.UserScore;

public class AbleRecommendUser extends UserByMobile {
    public static final Creator<AbleRecommendUser> CREATOR = new Creator<AbleRecommendUser>() {
        @Override
        public AbleRecommendUser createFromParcel(Parcel source) {
            return new AbleRecommendUser(source);
        }

        @Override
        public AbleRecommendUser[] newArray(int size) {
            return new AbleRecommendUser[size];
        }
    };
    private UserScore userScore;

    public UserScore getUserScore() {
        return userScore;
    }

    public void setUserScore(UserScore userScore) {
        this.userScore = userScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, so that super(in) in the Parcel constructor consumes them before
        // userScore is read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userScore, 0);
    }

    public AbleRecommendUser() {
    }

    protected AbleRecommendUser(Parcel in) {
        // Must come before reading userScore, because the parent's data sits ahead of it in the
        // parcel.
        super(in);
        this.userScore = in.readParcelable(UserScore.class.getClassLoader());
    }
}
