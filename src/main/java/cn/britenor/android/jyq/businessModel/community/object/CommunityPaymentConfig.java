/*
 * Holds a community's payment setting: charge type, a JSON detail string, delay days and two ids.
 * The detail string is the source of the fee items. getFeeSelectedItems parses it with Gson on
 * every call and stores the result in feeSelectedItems.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class CommunityPaymentConfig implements Serializable {

    // 1交会费 2.交活动费
    public int chargeType;

    public String detail;//配置项
    /**
     * 缴费以后delayDays天内获得的审核用户不用交费
     */
    public int delayDays;
    private int id;
    /**
     * 和我自己的用户Id相同
     */
    private int configId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public List<FeeSelectedItem> getFeeSelectedItems() {
        // When detail is null or empty, parsing is skipped and the last stored list, possibly
        // null, is returned.
        if (!TextUtils.isEmpty(detail)) {
            try {
                // The anonymous TypeToken subclass keeps the element type, so Gson builds
                // FeeSelectedItem objects rather than untyped maps. For example, a detail of "[]"
                // yields an empty list.
                feeSelectedItems = new GsonBuilder().create().fromJson(detail, new TypeToken<List<FeeSelectedItem>>() {
                }.getType());
            } catch (Exception e) {
                // On a parse failure the stack trace is printed and the earlier list is returned
                // unchanged.
                e.printStackTrace();
            }
        }
        return feeSelectedItems;
    }

    public void setFeeSelectedItems(List<FeeSelectedItem> feeSelectedItems) {
        this.feeSelectedItems = feeSelectedItems;
    }

    /**
     * json格式的配置项
     */
    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    private List<FeeSelectedItem> feeSelectedItems;

    public int getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }
}
