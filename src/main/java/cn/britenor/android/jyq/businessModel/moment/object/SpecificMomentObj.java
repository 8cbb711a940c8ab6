/*
 * Pairs a subject string with a DynamicList page and passes both through a Parcel: the subject as
 * a plain string, the page as one Java-serialized object. The Parcel constructor, reached through
 * CREATOR, reads them in the same order writeToParcel wrote them.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.DynamicList;

/**
 *  专属说明
 */

public class SpecificMomentObj implements Parcelable {
	/**
	 * 专属名称
	 */
	private String subject;

	/** 专属的说说列表 */
	private DynamicList page;

	@Override
	public String toString() {
		return "SpecificMomentObj{" +
				"subject='" + subject + '\'' +
				", page=" + page +
				'}';
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public DynamicList getPage() {
		return page;
	}

	public void setPage(DynamicList page) {
		this.page = page;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.subject);
		// writeSerializable stores the whole DynamicList object graph with Java serialization, so
		// every object it references must be serializable. The page read back is a new copy, not
		// this instance.
		dest.writeSerializable(this.page);
	}

	public SpecificMomentObj() {
	}

	protected SpecificMomentObj(Parcel in) {
		this.subject = in.readString();
		this.page = (DynamicList) in.readSerializable();
	}

	public static final Parcelable.Creator<SpecificMomentObj> CREATOR = new Parcelable.Creator<SpecificMomentObj>() {
		@Override
		public SpecificMomentObj createFromParcel(Parcel source) {
			return new SpecificMomentObj(source);
		}

		@Override
		public SpecificMomentObj[] newArray(int size) {
			return new SpecificMomentObj[size];
		}
	};
}
