/*
 * Adds no fields to UserInfoSimple, so its Parcel data is exactly what the parent writes and
 * reads.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

/**
 * 按手机号查到的用户：用户的简要信息（手机号在 UserInfoSimple 里）
 */
public class UserByMobile extends UserInfoSimple {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to the parent, so the parent decides the field order.
        super.writeToParcel(dest, flags);
    }

    public UserByMobile() {
    }

    protected UserByMobile(Parcel in) {
        super(in);
    }

    /**
     * This class needs its own Creator so that unparceling yields a UserByMobile rather than a
     * parent instance.
     */
    public static final Creator<UserByMobile> CREATOR = new Creator<UserByMobile>() {
        @Override
        public UserByMobile createFromParcel(Parcel source) {
            return new UserByMobile(source);
        }

        @Override
        public UserByMobile[] newArray(int size) {
            return new UserByMobile[size];
        }
    };
}
