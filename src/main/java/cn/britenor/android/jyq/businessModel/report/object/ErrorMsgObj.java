/*
 * Holds one error report (code, app version, OS level, device name and message) and carries it
 * between Android components as a Parcelable. A new instance fills sysVersion and deviceName from
 * Build. writeToParcel and the Parcel constructor must keep the same field order, because a Parcel
 * is read back by position.
 */
package cn.britenor.android.jyq.businessModel.report.object;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class ErrorMsgObj implements Parcelable{

    //错误码
    private int errorCode;
    //App版本号
    private String appVersion;
    //系统版本号 SDK_INT
    private String sysVersion = Build.VERSION.SDK_INT +"";
    //手机名称 制造商_品牌_型号
    private String deviceName = Build.MANUFACTURER+"_"
            +Build.BRAND + "_" + Build.MODEL;
    //错误内容
    private String errorMsg;

    public ErrorMsgObj() {
    }

    /**
     * Reads one int and then four strings, in the same order writeToParcel writes them. Changing
     * the order on only one side shifts every field after the change.
     */
    protected ErrorMsgObj(Parcel in) {
        errorCode = in.readInt();
        appVersion = in.readString();
        sysVersion = in.readString();
        deviceName = in.readString();
        errorMsg = in.readString();
    }

    /**
     * The Parcelable framework looks up this static field to rebuild instances from a Parcel.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<ErrorMsgObj> CREATOR = new Creator<ErrorMsgObj>() {
        @Override
        public ErrorMsgObj createFromParcel(Parcel in) {
            return new ErrorMsgObj(in);
        }

        @Override
        public ErrorMsgObj[] newArray(int size) {
            return new ErrorMsgObj[size];
        }
    };

    @Override
    public String toString() {
        return "ErrorMsgObj{" +
                "errorCode=" + errorCode +
                ", appVersion='" + appVersion + '\'' +
                ", sysVersion='" + sysVersion + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(appVersion);
        dest.writeString(sysVersion);
        dest.writeString(deviceName);
        dest.writeString(errorMsg);
    }
}
