/*
 * A single brand comment record with its message, author and recipient names, time, profile fields
 * and related ids, which can be passed through an Android Parcel. BrandComment uses CREATOR to
 * rebuild its list of these items. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: ints and strings interleaved, with time as the only long.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.object;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandCommentItem implements Parcelable {
	private int msgId;
	private String content;
	private int userId;
	private String fromName;
	private String toName;
	/**
	 * Held as a long, and it is parcelled with writeLong/readLong to keep the full 64-bit value.
	 */
	private long time;
	private int sex;
	private String headUrl;
	private int isVip;
	private int comType;
	private int cpId;
	private String modelNameSimple;

	public int getMsgId() {
		return msgId;
	}

	public String getContent() {
		return content;
	}

	public int getUserId() {
		return userId;
	}

	public String getFromName() {
		return fromName;
	}

	public String getToName() {
		return toName;
	}

	public long getTime() {
		return time;
	}

	public int getSex() {
		return sex;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public int getIsVip() {
		return isVip;
	}

	public int getComType() {
		return comType;
	}

	public int getCpId() {
		return cpId;
	}

	public String getModelNameSimple() {
		return modelNameSimple;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}

	public void setComType(int comType) {
		this.comType = comType;
	}

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setModelNameSimple(String modelNameSimple) {
		this.modelNameSimple = modelNameSimple;
	}

	/**
	 * The no-argument constructor allows an empty instance to be created and then filled through
	 * the setters.
	 */
	public BrandCommentItem() {
	}

	/**
	 * Every read must line up with the matching write below; for example, swapping content and
	 * userId on only one side would read string data as an int.
	 */
	protected BrandCommentItem(Parcel in) {
		msgId = in.readInt();
		// readString returns null when null was written, so the string fields can come back null.
		content = in.readString();
		userId = in.readInt();
		fromName = in.readString();
		toName = in.readString();
		time = in.readLong();
		sex = in.readInt();
		headUrl = in.readString();
		isVip = in.readInt();
		comType = in.readInt();
		cpId = in.readInt();
		modelNameSimple = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(msgId);
		dest.writeString(content);
		dest.writeInt(userId);
		dest.writeString(fromName);
		dest.writeString(toName);
		dest.writeLong(time);
		dest.writeInt(sex);
		dest.writeString(headUrl);
		dest.writeInt(isVip);
		dest.writeInt(comType);
		dest.writeInt(cpId);
		dest.writeString(modelNameSimple);
	}

	/**
	 * BrandComment passes this CREATOR to createTypedArrayList, so it must stay public and static.
	 */
	public static final Creator<BrandCommentItem> CREATOR = new Creator<BrandCommentItem>() {
		@Override
		public BrandCommentItem createFromParcel(Parcel in) {
			return new BrandCommentItem(in);
		}

		@Override
		public BrandCommentItem[] newArray(int size) {
			return new BrandCommentItem[size];
		}
	};
}
