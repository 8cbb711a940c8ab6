/*
 * Page model of invite-friends items, marked Parcelable so it can be passed in a Parcel.
 */
package cn.britenor.android.jyq.businessModel.inviteFriends.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class InviteFriendsList extends BasePageListModel<InviteFriendsListItem> implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no fields, matching the Parcel constructor, which reads none; the two must stay in
     * step if either starts handling data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public InviteFriendsList() {
    }

    protected InviteFriendsList(Parcel in) {

    }

    public static final Creator<InviteFriendsList> CREATOR = new Creator<InviteFriendsList>() {
        @Override
        public InviteFriendsList createFromParcel(Parcel source) {
            return new InviteFriendsList(source);
        }

        @Override
        public InviteFriendsList[] newArray(int size) {
            return new InviteFriendsList[size];
        }
    };
}
