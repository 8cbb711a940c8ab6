/*
 * Bundles shared data and carries it through a Parcel: a nested MessageInfo of counters, cart and
 * article values, a default-field choice, a list of doubles and a polling frequency. The nested
 * MessageInfo is written with writeParcelable and rebuilt through its own CREATOR, so both
 * classes' layouts form one stream. writeToParcel and the Parcel constructor must list the twelve
 * fields in the same order, since reads are positional.
 */
package cn.britenor.android.jyq.businessModel.welcome.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**一些公共基础数据对象
 */

public class PublicInfo implements Parcelable {
	
	/**
	 * Starts as an empty MessageInfo, so a freshly constructed PublicInfo can return its zero
	 * counters without a null check.
	 */
	private MessageInfo messageObj = new MessageInfo();//信息对象
	private int shoppingCartCount;//购物车商品数量
	private String articleDomain;
	private int dynamicId;//最后一条动态Id号
	private boolean isLastVersion;
	private int stockReduce;//是否拍下减库存
	/**
	 * Equals 0, the int default, so a new instance's defaultField matches this value until
	 * setDefaultField changes it.
	 */
	public final static int DEFAULT_FIELD_NO_SELECT = 0;//是否设置用户默认场地
	private int defaultField;
	private String defaultFieldName;

	private int isFirstVisited;

	private List<Double> shareList;

	/**
	 * Public and starts at 1. It also travels through the Parcel, so a rebuilt instance keeps the
	 * sender's value.
	 */
	public int frequency = 1;//获取定位服务频率

	/**
	 * Has a getter but no setter. Apart from its empty-string start, it only gets a value from the
	 * Parcel constructor.
	 */
	private String helperProtocol = "";

	public String getHelperProtocol() {
		return helperProtocol;
	}

	public List<Double> getShareList() {
		return shareList;
	}

	public void setShareList(List<Double> shareList) {
		this.shareList = shareList;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	/**
	 * Prints messageObj through its own toString plus six scalars. defaultFieldName,
	 * isFirstVisited, shareList, frequency and helperProtocol are not included.
	 */
	@Override
	public String toString() {
		return "PublicInfo{" +
				"messageObj=" + messageObj +
				", shoppingCartCount=" + shoppingCartCount +
				", articleDomain='" + articleDomain + '\'' +
				", dynamicId=" + dynamicId +
				", isLastVersion=" + isLastVersion +
				", stockReduce=" + stockReduce +
				", defaultField=" + defaultField +
				'}';
	}

	public void setDefaultFieldName(String defaultFieldName) {
		this.defaultFieldName = defaultFieldName;
	}

	public void setIsFirstVisited(int isFirstVisited) {
		this.isFirstVisited = isFirstVisited;
	}

	public String getDefaultFieldName() {
		return defaultFieldName;
	}

	public int getIsFirstVisited() {
		return isFirstVisited;
	}

	public int getShoppingCartCount() {
		return shoppingCartCount;
	}

	public void setShoppingCartCount(int shoppingCartCount) {
		this.shoppingCartCount = shoppingCartCount;
	}

	public MessageInfo getMessageObj() {
		return messageObj;
	}

	public void setMessageObj(MessageInfo messageObj) {
		this.messageObj = messageObj;
	}

	public String getArticleDomain() {
		return articleDomain;
	}

	public void setArticleDomain(String articleDomain) {
		this.articleDomain = articleDomain;
	}

	public int getDynamicId() {
		return dynamicId;
	}

	public void setDynamicId(int dynamicId) {
		this.dynamicId = dynamicId;
	}

	public boolean isLastVersion() {
		return isLastVersion;
	}

	public void setLastVersion(boolean lastVersion) {
		isLastVersion = lastVersion;
	}

	public int getStockReduce() {
		return stockReduce;
	}

	public void setStockReduce(int stockReduce) {
		this.stockReduce = stockReduce;
	}

	public int getDefaultField() {
		return defaultField;
	}

	public void setDefaultField(int defaultField) {
		this.defaultField = defaultField;
	}

	public PublicInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.messageObj, flags);
		dest.writeInt(this.shoppingCartCount);
		dest.writeString(this.articleDomain);
		dest.writeInt(this.dynamicId);
		// The boolean goes into the Parcel as one byte: 1 for true, 0 for false.
		dest.writeByte(this.isLastVersion ? (byte) 1 : (byte) 0);
		dest.writeInt(this.stockReduce);
		dest.writeInt(this.defaultField);
		dest.writeString(this.defaultFieldName);
		dest.writeInt(this.isFirstVisited);
		dest.writeList(this.shareList);
		dest.writeInt(this.frequency);
		dest.writeString(this.helperProtocol);
	}

	protected PublicInfo(Parcel in) {
		// Passes MessageInfo's class loader so the nested Parcelable's CREATOR can be resolved.
		this.messageObj = in.readParcelable(MessageInfo.class.getClassLoader());
		this.shoppingCartCount = in.readInt();
		this.articleDomain = in.readString();
		this.dynamicId = in.readInt();
		// Any nonzero byte reads back as true, which matches the 1 written for true.
		this.isLastVersion = in.readByte() != 0;
		this.stockReduce = in.readInt();
		this.defaultField = in.readInt();
		this.defaultFieldName = in.readString();
		this.isFirstVisited = in.readInt();
		// readList adds elements into the list it is given, so a new ArrayList must exist before
		// the call.
		this.shareList = new ArrayList<Double>();
		in.readList(this.shareList, Double.class.getClassLoader());
		this.frequency = in.readInt();
		this.helperProtocol = in.readString();
	}

	public static final Parcelable.Creator<PublicInfo> CREATOR = new Parcelable.Creator<PublicInfo>() {
		@Override
		public PublicInfo createFromParcel(Parcel source) {
			return new PublicInfo(source);
		}

		@Override
		public PublicInfo[] newArray(int size) {
			return new PublicInfo[size];
		}
	};
}
