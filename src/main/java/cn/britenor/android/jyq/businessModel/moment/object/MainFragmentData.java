/*
 * Bundles four lists into one object: Notice items, Banner items, and two lists of MainMenuObject.
 * The object can travel either as a Parcelable or through Java serialization. On the Parcelable
 * path, writeToParcel writes the lists in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.Notice;
import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuObject;

import java.io.Serializable;
import java.util.List;

public class MainFragmentData implements Parcelable,Serializable {
	/**
	 * Fixed at -1, so Java serialization compares streams against this constant rather than a
	 * computed one. An instance serializes only if the list objects and all their elements are
	 * serializable too.
	 */
	private static final long serialVersionUID = -1L;
	private List<Notice> noticeList;
	private List<Banner> bannerList;
	private List<MainMenuObject> menuItemList;
	private List<MainMenuObject> menuItemSettingList;

	public List<MainMenuObject> getMenuItemSettingList() {
		return menuItemSettingList;
	}

	public void setMenuItemSettingList(List<MainMenuObject> menuItemSettingList) {
		this.menuItemSettingList = menuItemSettingList;
	}

	public List<Notice> getNoticeList() {
		return noticeList;
	}

	public void setNoticeList(List<Notice> noticeList) {
		this.noticeList = noticeList;
	}

	public List<Banner> getBannerList() {
		return bannerList;
	}

	public void setBannerList(List<Banner> bannerList) {
		this.bannerList = bannerList;
	}

	public List<MainMenuObject> getMenuItemList() {
		return menuItemList;
	}

	public void setMenuItemList(List<MainMenuObject> menuItemList) {
		this.menuItemList = menuItemList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.noticeList);
		dest.writeTypedList(this.bannerList);
		dest.writeTypedList(this.menuItemList);
		dest.writeTypedList(this.menuItemSettingList);
	}

	public MainFragmentData() {
	}

	/**
	 * menuItemList and menuItemSettingList both use MainMenuObject.CREATOR. Swapping their order
	 * here or in writeToParcel raises no error; it just exchanges the contents of the two lists.
	 */
	protected MainFragmentData(Parcel in) {
		this.noticeList = in.createTypedArrayList(Notice.CREATOR);
		this.bannerList = in.createTypedArrayList(Banner.CREATOR);
		this.menuItemList = in.createTypedArrayList(MainMenuObject.CREATOR);
		this.menuItemSettingList = in.createTypedArrayList(MainMenuObject.CREATOR);
	}

	public static final Parcelable.Creator<MainFragmentData> CREATOR = new Parcelable.Creator<MainFragmentData>() {
		@Override
		public MainFragmentData createFromParcel(Parcel source) {
			return new MainFragmentData(source);
		}

		@Override
		public MainFragmentData[] newArray(int size) {
			return new MainFragmentData[size];
		}
	};
}
