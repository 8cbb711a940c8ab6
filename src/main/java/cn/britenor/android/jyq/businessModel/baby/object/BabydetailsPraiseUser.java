package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.moment.object.DynamicdetailsPraiseUser;

/**
 * A user in a baby's focus list (focusUserList of BabyDetailNew). It carries the same user record
 * as a dynamic's praise user, so it takes its fields and parcel format from
 * DynamicdetailsPraiseUser and only adds a CREATOR that builds this type.
 */
public class BabydetailsPraiseUser extends DynamicdetailsPraiseUser {

    public BabydetailsPraiseUser() {
    }

    protected BabydetailsPraiseUser(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<BabydetailsPraiseUser> CREATOR = new Parcelable.Creator<BabydetailsPraiseUser>() {
        @Override
        public BabydetailsPraiseUser createFromParcel(Parcel source) {
            return new BabydetailsPraiseUser(source);
        }

        @Override
        public BabydetailsPraiseUser[] newArray(int size) {
            return new BabydetailsPraiseUser[size];
        }
    };
}
