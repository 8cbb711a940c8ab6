/*
 * Carries two integer flags, one for registration under the product and one for binding state,
 * through Java serialization.
 */
package cn.britenor.android.jyq.businessModel.authentication.object;

import java.io.Serializable;

public class BoundData implements Serializable {
    int isExists;//是否已经在产品下注册0未注册，1已经注册
    int boundStatus;//绑定状态 0=未绑定 1=已绑

    public int getIsExists() {
        return isExists;
    }

    public void setIsExists(int isExists) {
        this.isExists = isExists;
    }

    public int getBoundStatus() {
        return boundStatus;
    }

    public void setBoundStatus(int boundStatus) {
        this.boundStatus = boundStatus;
    }
}
