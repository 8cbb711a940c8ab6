/*
 * Holds one float service fee with a getter and a setter.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

public class ServiceFee {
    float serviceFee;//服务费

    public float getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(float serviceFee) {
        this.serviceFee = serviceFee;
    }
}
