/*
 * Adds a boolean data field to NoDataResponse; isValid returns it, and it is false until set.
 */
package cn.britenor.android.jyq.response;

public class BooleanDataResponse extends NoDataResponse {
    boolean data;

    public boolean isValid() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
