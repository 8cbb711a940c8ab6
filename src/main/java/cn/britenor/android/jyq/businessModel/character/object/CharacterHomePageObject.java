/*
 * Parcelable model of a character home page: share link, owner info, cover photo, character
 * records, communities, a forbidden-type code, and an about-me text with pictures. The Parcel
 * constructor and writeToParcel move the eight fields in the same order, which differs from
 * declaration order because userInfo is written and read last. Typed lists go through the
 * Character and Photo CREATORs, while the community list uses the generic writeList/readList pair.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.community.object.CommunitySimple;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * 人物主页
 */

public class CharacterHomePageObject implements Parcelable {
    /**
     * shareUrl and aboutMe start empty only when the no-arg constructor is used; readString in the
     * Parcel constructor may set them to null.
     */
    private String shareUrl = "";
    private UserInfoSimple userInfo;
    private Photo homepageCover;
    private List<Character> personageList;
    private List<CommunitySimple> communityList;
    private int forbiddenType;
    private String aboutMe = "";
    private List<Photo> aboutMePicList;

    public CharacterHomePageObject() {
    }

    /**
     * Changing this sequence without the same change in writeToParcel shifts every later read; for
     * example, inserting an int before forbiddenType would make forbiddenType take the bytes meant
     * for the next field.
     */
    protected CharacterHomePageObject(Parcel in) {
        shareUrl = in.readString();
        homepageCover = in.readParcelable(Photo.class.getClassLoader());
        personageList = in.createTypedArrayList(Character.CREATOR);
        forbiddenType = in.readInt();
        // The list is created before readList fills it, so after unparcelling communityList is
        // never null; readList rebuilds each element using CommunitySimple's class loader.
        communityList = new ArrayList<>();
        in.readList(communityList, CommunitySimple.class.getClassLoader());
        aboutMe = in.readString();
        aboutMePicList = in.createTypedArrayList(Photo.CREATOR);
        userInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
    }

    public static final Creator<CharacterHomePageObject> CREATOR = new Creator<CharacterHomePageObject>() {
        @Override
        public CharacterHomePageObject createFromParcel(Parcel in) {
            return new CharacterHomePageObject(in);
        }

        @Override
        public CharacterHomePageObject[] newArray(int size) {
            return new CharacterHomePageObject[size];
        }
    };

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getForbiddenType() {
        return forbiddenType;
    }

    public void setForbiddenType(int forbiddenType) {
        this.forbiddenType = forbiddenType;
    }

    public UserInfoSimple getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoSimple userInfo) {
        this.userInfo = userInfo;
    }

    public Photo getHomepageCover() {
        return homepageCover;
    }

    public void setHomepageCover(Photo homepageCover) {
        this.homepageCover = homepageCover;
    }

    public List<Character> getPersonageList() {
        return personageList;
    }

    public void setPersonageList(List<Character> personageList) {
        this.personageList = personageList;
    }

    public List<CommunitySimple> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<CommunitySimple> communityList) {
        this.communityList = communityList;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public List<Photo> getAboutMePicList() {
        return aboutMePicList;
    }

    public void setAboutMePicList(List<Photo> aboutMePicList) {
        this.aboutMePicList = aboutMePicList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareUrl);
        dest.writeParcelable(homepageCover, flags);
        dest.writeTypedList(personageList);
        dest.writeInt(forbiddenType);
        // writeList stores each element through writeValue, tagging its type, so the elements must
        // be a type writeValue supports, and each costs more bytes than with writeTypedList.
        dest.writeList(communityList);
        dest.writeString(aboutMe);
        dest.writeTypedList(aboutMePicList);
        dest.writeParcelable(userInfo, flags);
    }
}
