/*
 * Holds two counts as strings, incrNum and quiteNum. The fields are package-private, so classes in
 * this package can read them without the getters.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

public class CommunityTotalData implements Serializable {
    String incrNum;
    String quiteNum;

    public String getIncrNum() {
        return incrNum;
    }

    public void setIncrNum(String incrNum) {
        this.incrNum = incrNum;
    }

    public String getQuiteNum() {
        return quiteNum;
    }

    public void setQuiteNum(String quiteNum) {
        this.quiteNum = quiteNum;
    }
}
