/*
 * Asks the server to create a recharge order by posting the cached user's token, the amount and
 * the payment type, and the server's reply reaches the handler.
 */
package cn.britenor.android.jyq.model.impl;

import android.content.Context;

import cn.britenor.android.jyq.model.IPayModel;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.http.HttpParams;
import cn.britenor.android.jyq.utils.http.HttpRequst;
import cn.britenor.android.jyq.utils.http.HttpResponHandler;
import cn.britenor.android.jyq.utils.http.ParamUtils;

public class PayModelImpl implements IPayModel {


    @Override
    public void getOrderId(Context mContext, String money, int payType, HttpResponHandler handler) {

        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        // money stays a String, so the amount goes out as the caller formatted it, e.g. "9.90",
        // and nothing here rounds or parses it.
        params.put("money",money);
        params.put("payType",payType);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/userpurse/addRechargeOrder", params, handler);

    }

}
