/*
 * Parcelable chat message holding a received text, a sent text and a chat time, with a getter and
 * setter for each. Its only constructor takes a Parcel. writeToParcel writes the three fields in
 * the order that constructor reads them.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

public class IMMessage implements Parcelable {
    /**
     * Either message string may be null, and writeString and readString carry null through a
     * Parcel.
     */
    private String receivedMsg;//接收消息
    private String sentMsg;//发送的消息
    private long chatTime;

    public String getReceivedMsg() {
        return receivedMsg;
    }

    public void setReceivedMsg(String receivedMsg) {
        this.receivedMsg = receivedMsg;
    }

    public String getSentMsg() {
        return sentMsg;
    }

    public void setSentMsg(String sentMsg) {
        this.sentMsg = sentMsg;
    }

    public long getChatTime() {
        return chatTime;
    }

    public void setChatTime(long chatTime) {
        this.chatTime = chatTime;
    }

    /**
     * Reads receivedMsg, then sentMsg, then chatTime with readLong, matching the order in
     * writeToParcel.
     */
    protected IMMessage(Parcel in) {
        receivedMsg = in.readString();
        sentMsg = in.readString();
        chatTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(receivedMsg);
        dest.writeString(sentMsg);
        dest.writeLong(chatTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IMMessage> CREATOR = new Creator<IMMessage>() {
        @Override
        public IMMessage createFromParcel(Parcel in) {
            return new IMMessage(in);
        }

        @Override
        public IMMessage[] newArray(int size) {
            return new IMMessage[size];
        }
    };
}
