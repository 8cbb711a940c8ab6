package cn.britenor.android.jyq.im.object;

/**
 * Jump target carried in an IM profile's extra or a notification message: the Android protocol
 * string to open.
 */
public class Email {

    private String protocolAndroid;

    public String getProtocolAndroid() {
        return protocolAndroid;
    }

    public void setProtocolAndroid(String protocolAndroid) {
        this.protocolAndroid = protocolAndroid;
    }
}
