/*
 * Holds the three integer scores of a shop appraisal: description accuracy, service attitude and
 * delivery speed. Like the item appraisal, it is Parcelable. The parcel layout is fixed as
 * descScore, serviceScore, logisticsScore in both writeToParcel and the Parcel constructor.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 店铺评论实体类
 */
public class SendAppraiseObjectScore implements Parcelable {

    /**
     * The argument order here (desc, logistics, service) differs from the parcel order (desc,
     * service, logistics). Callers must pass logistics second, not service. No range check is done
     * on any score.
     */
    public SendAppraiseObjectScore(int descScore, int logisticsScore, int serviceScore) {
        this.descScore = descScore;
        this.logisticsScore = logisticsScore;
        this.serviceScore = serviceScore;
    }

    @Override
    public String toString() {
        return "SendAppraiseObjectScore{" +
                "descScore=" + descScore +
                ", serviceScore=" + serviceScore +
                ", logisticsScore=" + logisticsScore +
                '}';
    }

    //描述像符
    private int descScore;
    //服务态度
    private int serviceScore;
    //送货速度
    private int logisticsScore;

    public int getDescScore() {
        return descScore;
    }

    public void setDescScore(int descScore) {
        this.descScore = descScore;
    }

    public int getLogisticsScore() {
        return logisticsScore;
    }

    public void setLogisticsScore(int logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor exactly. Swapping two of these ints would
        // still read without error, but it would silently exchange the service and logistics
        // scores.
        dest.writeInt(this.descScore);
        dest.writeInt(this.serviceScore);
        dest.writeInt(this.logisticsScore);
    }

    protected SendAppraiseObjectScore(Parcel in) {
        // Reads the ints in the order writeToParcel wrote them: description, service, then
        // logistics.
        this.descScore = in.readInt();
        this.serviceScore = in.readInt();
        this.logisticsScore = in.readInt();
    }

    public static final Creator<SendAppraiseObjectScore> CREATOR = new Creator<SendAppraiseObjectScore>() {
        @Override
        public SendAppraiseObjectScore createFromParcel(Parcel source) {
            return new SendAppraiseObjectScore(source);
        }

        @Override
        public SendAppraiseObjectScore[] newArray(int size) {
            return new SendAppraiseObjectScore[size];
        }
    };
}
