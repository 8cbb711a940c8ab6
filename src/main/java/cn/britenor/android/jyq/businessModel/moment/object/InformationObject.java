/*
 * Holds one moment record as a flat set of fields: mostly ints used as flags or counts, strings
 * for text, location and display labels, one long, and a list of Photo objects. Callers fill it
 * through the no-argument constructor and the setters. It crosses Android component boundaries as
 * a Parcelable: writeToParcel writes every field in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. Identity is the id alone, so
 * equals and hashCode treat two records with the same id as the same item whatever their other
 * fields hold.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

public class InformationObject implements Parcelable {
	/**
	 * The only field that equals and hashCode look at. Changing it on an object already held in a
	 * HashSet, or used as a HashMap key, leaves the object filed under its old hash.
	 */
	private int id;
	private String content;
	/**
	 * 用户id
	 */
	private int uid;
	private int isVisible;

	/**
	 * Two accessor pairs use this one field, getdType/setdType and getDType/setDType, so a value
	 * set through either setter is seen by both getters.
	 */
	private int dType;
	private String createBy;
	private int isTop;
	private int isPics;
	private String title;
	private int isGood;
	private int isDirect;
	private int storeId;
	private String webContent;
	private int isPublic;
	private int isExchange;
	/**
	 * Longitude and latitude are kept as strings and parceled with writeString, so no numeric
	 * parsing or range check happens in this class.
	 */
	private String longitude;
	private String latitude;
	private String cityName;
	private int isShow;
	private int targetId;
	private int praiseCount;
	private int commentCount;
	/**
	 * 一级评论总数
	 */
	private int comLv1Count;
	private int isPraise;
	private String userName;
	private String headUrl;
	private int sex;
	private int isAttention;
	private int publicTime;
	/**
	 * 是否是自己
	 */
	private int isMy;
	private int popularity;
	private int isView;
	private int prizeLevel;
	/**
	 * 举报状态
	 */
	private int reportState;
	/**
	 * 最后一次评论时间
	 */
	private long lastCommentTime;
	/**
	 * 是否收藏
	 */
	private int isCollected;
	/**
	 * 分享地址
	 */
	private String shareUrl;
	/**
	 * 单纯的时间描述
	 */
	private String timeDesc;

	/**
	 * 时间分组描述，例如"11月8日"
	 */
	private String dayDesc;

	/**
	 * 时间分组描述，例如"11月"
	 */
	private String monthDesc;

	private String yearDesc;
	/**
	 * 是否是时间轴
	 */
	private int isTimeLine;
	/**
	 * Parceled with writeTypedList, so each Photo is flattened through its own writeToParcel. A
	 * null list comes back as null, and a non-null one comes back as a new ArrayList rather than
	 * the list given to setPicList.
	 */
	private List<Photo> picList;
	private String fullDayDesc;

	/**
	 * Compares ids only. Two instances with id 42 are equal even if their content, counts or
	 * photos differ, so List.contains, indexOf and remove match records by id.
	 */
	@Override
	public boolean equals(Object o) {
		InformationObject obj = (InformationObject) o;

		return this.getId()==obj.getId();
	}

	/**
	 * Returns the id itself, which keeps hashCode consistent with equals. For example, id 42
	 * hashes to 42 and falls in the same HashMap bucket as every other record with id 42.
	 */
	@Override
	public int hashCode() {
		return id;
	}

	public String getFullDayDesc() {
		return fullDayDesc;
	}

	public void setFullDayDesc(String fullDayDesc) {
		this.fullDayDesc = fullDayDesc;
	}


	public int getdType() {
		return dType;
	}

	public void setdType(int dType) {
		this.dType = dType;
	}

	public String getYearDesc() {
		return yearDesc;
	}

	public void setYearDesc(String yearDesc) {
		this.yearDesc = yearDesc;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getIsVisible() {
		return isVisible;
	}

	public void setIsVisible(int isVisible) {
		this.isVisible = isVisible;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public int getIsPics() {
		return isPics;
	}

	public void setIsPics(int isPics) {
		this.isPics = isPics;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIsGood() {
		return isGood;
	}

	public void setIsGood(int isGood) {
		this.isGood = isGood;
	}

	public int getIsDirect() {
		return isDirect;
	}

	public void setIsDirect(int isDirect) {
		this.isDirect = isDirect;
	}

	/**
	 * Reads the same dType field as getdType above.
	 */
	public int getDType() {
		return dType;
	}

	public void setDType(int dType) {
		this.dType = dType;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public String getWebContent() {
		return webContent;
	}

	public void setWebContent(String webContent) {
		this.webContent = webContent;
	}

	public int getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}

	public int getIsExchange() {
		return isExchange;
	}

	public void setIsExchange(int isExchange) {
		this.isExchange = isExchange;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public int getTargetId() {
		return targetId;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getComLv1Count() {
		return comLv1Count;
	}

	public void setComLv1Count(int comLv1Count) {
		this.comLv1Count = comLv1Count;
	}

	public int getIsPraise() {
		return isPraise;
	}

	public void setIsPraise(int isPraise) {
		this.isPraise = isPraise;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getIsAttention() {
		return isAttention;
	}

	public void setIsAttention(int isAttention) {
		this.isAttention = isAttention;
	}

	public int getPublicTime() {
		return publicTime;
	}

	public void setPublicTime(int publicTime) {
		this.publicTime = publicTime;
	}

	public int getIsMy() {
		return isMy;
	}

	public void setIsMy(int isMy) {
		this.isMy = isMy;
	}

	public int getPopularity() {
		return popularity;
	}

	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}

	public int getIsView() {
		return isView;
	}

	public void setIsView(int isView) {
		this.isView = isView;
	}

	public int getPrizeLevel() {
		return prizeLevel;
	}

	public void setPrizeLevel(int prizeLevel) {
		this.prizeLevel = prizeLevel;
	}

	public int getReportState() {
		return reportState;
	}

	public void setReportState(int reportState) {
		this.reportState = reportState;
	}

	public long getLastCommentTime() {
		return lastCommentTime;
	}

	public void setLastCommentTime(long lastCommentTime) {
		this.lastCommentTime = lastCommentTime;
	}

	public int getIsCollected() {
		return isCollected;
	}

	public void setIsCollected(int isCollected) {
		this.isCollected = isCollected;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getTimeDesc() {
		return timeDesc;
	}

	public void setTimeDesc(String timeDesc) {
		this.timeDesc = timeDesc;
	}

	public String getDayDesc() {
		return dayDesc;
	}

	public void setDayDesc(String dayDesc) {
		this.dayDesc = dayDesc;
	}

	public String getMonthDesc() {
		return monthDesc;
	}

	public void setMonthDesc(String monthDesc) {
		this.monthDesc = monthDesc;
	}


	public int getIsTimeLine() {
		return isTimeLine;
	}

	public void setIsTimeLine(int isTimeLine) {
		this.isTimeLine = isTimeLine;
	}

	/**
	 * Returns the stored reference, not a copy, so adding to or removing from the returned list
	 * changes this record's photos.
	 */
	public List<Photo> getPicList() {
		return picList;
	}

	/**
	 * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
	 */
	public void setPicList(List<Photo> picList) {
		this.picList = picList;
	}

	/**
	 * Values meant for isTimeLine: 1 marks a timeline entry and 0 a regular one.
	 */
	public static final int IS_TIME_LINE_TRUE=1;
	public static final int IS_TIME_LINE_FALSE=0;

	/**
	 * Leaves every int and lastCommentTime at 0, and every String and picList at null, until the
	 * setters run.
	 */
	public InformationObject(){}

	/**
	 * Prints every field by name with strings in quotes, so a null string shows as 'null'. picList
	 * is printed with the List's own toString, which calls toString on each Photo.
	 */
	@Override
	public String toString() {
		return "InformationObject{" +
				"id=" + id +
				", content='" + content + '\'' +
				", uid=" + uid +
				", isVisible=" + isVisible +
				", createBy='" + createBy + '\'' +
				", isTop=" + isTop +
				", isPics=" + isPics +
				", title='" + title + '\'' +
				", isGood=" + isGood +
				", isDirect=" + isDirect +
				", dType=" + dType +
				", storeId=" + storeId +
				", webContent='" + webContent + '\'' +
				", isPublic=" + isPublic +
				", isExchange=" + isExchange +
				", longitude='" + longitude + '\'' +
				", latitude='" + latitude + '\'' +
				", cityName='" + cityName + '\'' +
				", isShow=" + isShow +
				", targetId=" + targetId +
				", praiseCount=" + praiseCount +
				", commentCount=" + commentCount +
				", comLv1Count=" + comLv1Count +
				", isPraise=" + isPraise +
				", userName='" + userName + '\'' +
				", headUrl='" + headUrl + '\'' +
				", sex=" + sex +
				", isAttention=" + isAttention +
				", publicTime=" + publicTime +
				", isMy=" + isMy +
				", popularity=" + popularity +
				", isView=" + isView +
				", prizeLevel=" + prizeLevel +
				", reportState=" + reportState +
				", lastCommentTime=" + lastCommentTime +
				", isCollected=" + isCollected +
				", shareUrl='" + shareUrl + '\'' +
				", timeDesc='" + timeDesc + '\'' +
				", dayDesc='" + dayDesc + '\'' +
				", monthDesc='" + monthDesc + '\'' +
				", yearDesc='" + yearDesc + '\'' +
				", isTimeLine=" + isTimeLine +
				", picList=" + picList +
				", fullDayDesc='" + fullDayDesc + '\'' +
				'}';
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * A Parcel stores no field names, so these writes form a fixed sequence that the Parcel
	 * constructor reads back position by position. Inserting, removing or reordering a write here
	 * without the same change in the constructor shifts every later value. For example, moving
	 * writeString(title) ahead of writeInt(isPics) would make the reader take the title's bytes as
	 * isPics. The flags argument is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.content);
		dest.writeInt(this.uid);
		dest.writeInt(this.isVisible);
		dest.writeString(this.createBy);
		dest.writeInt(this.isTop);
		dest.writeInt(this.isPics);
		dest.writeString(this.title);
		dest.writeInt(this.isGood);
		dest.writeInt(this.isDirect);
		dest.writeInt(this.dType);
		dest.writeInt(this.storeId);
		dest.writeString(this.webContent);
		dest.writeInt(this.isPublic);
		dest.writeInt(this.isExchange);
		dest.writeString(this.longitude);
		dest.writeString(this.latitude);
		dest.writeString(this.cityName);
		dest.writeInt(this.isShow);
		dest.writeInt(this.targetId);
		dest.writeInt(this.praiseCount);
		dest.writeInt(this.commentCount);
		dest.writeInt(this.comLv1Count);
		dest.writeInt(this.isPraise);
		dest.writeString(this.userName);
		dest.writeString(this.headUrl);
		dest.writeInt(this.sex);
		dest.writeInt(this.isAttention);
		dest.writeInt(this.publicTime);
		dest.writeInt(this.isMy);
		dest.writeInt(this.popularity);
		dest.writeInt(this.isView);
		dest.writeInt(this.prizeLevel);
		dest.writeInt(this.reportState);
		// The only long in the record, and it must stay paired with readLong. Reading it as an int
		// would consume only part of it and misalign every field after it.
		dest.writeLong(this.lastCommentTime);
		dest.writeInt(this.isCollected);
		dest.writeString(this.shareUrl);
		dest.writeString(this.timeDesc);
		dest.writeString(this.dayDesc);
		dest.writeString(this.monthDesc);
		dest.writeString(this.yearDesc);
		dest.writeInt(this.isTimeLine);
		dest.writeTypedList(this.picList);
		dest.writeString(this.fullDayDesc);
	}

	/**
	 * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. It is
	 * protected, so code outside the package gets instances from a Parcel through CREATOR.
	 */
	protected InformationObject(Parcel in) {
		this.id = in.readInt();
		this.content = in.readString();
		this.uid = in.readInt();
		this.isVisible = in.readInt();
		this.createBy = in.readString();
		this.isTop = in.readInt();
		this.isPics = in.readInt();
		this.title = in.readString();
		this.isGood = in.readInt();
		this.isDirect = in.readInt();
		this.dType = in.readInt();
		this.storeId = in.readInt();
		this.webContent = in.readString();
		this.isPublic = in.readInt();
		this.isExchange = in.readInt();
		this.longitude = in.readString();
		this.latitude = in.readString();
		this.cityName = in.readString();
		this.isShow = in.readInt();
		this.targetId = in.readInt();
		this.praiseCount = in.readInt();
		this.commentCount = in.readInt();
		this.comLv1Count = in.readInt();
		this.isPraise = in.readInt();
		this.userName = in.readString();
		this.headUrl = in.readString();
		this.sex = in.readInt();
		this.isAttention = in.readInt();
		this.publicTime = in.readInt();
		this.isMy = in.readInt();
		this.popularity = in.readInt();
		this.isView = in.readInt();
		this.prizeLevel = in.readInt();
		this.reportState = in.readInt();
		this.lastCommentTime = in.readLong();
		this.isCollected = in.readInt();
		this.shareUrl = in.readString();
		this.timeDesc = in.readString();
		this.dayDesc = in.readString();
		this.monthDesc = in.readString();
		this.yearDesc = in.readString();
		this.isTimeLine = in.readInt();
		// Photo.CREATOR rebuilds each element, so Photo's own write and read sequences must match
		// as well. If the list was null when written, this read returns null.
		this.picList = in.createTypedArrayList(Photo.CREATOR);
		this.fullDayDesc = in.readString();
	}

	/**
	 * Android looks up this public static field by the exact name CREATOR when unparceling, for
	 * example from an Intent extra or a Bundle. newArray only allocates an array of nulls of the
	 * requested size.
	 */
	public static final Parcelable.Creator<InformationObject> CREATOR = new Parcelable.Creator<InformationObject>() {
		@Override
		public InformationObject createFromParcel(Parcel source) {
			return new InformationObject(source);
		}

		@Override
		public InformationObject[] newArray(int size) {
			return new InformationObject[size];
		}
	};
}
