/*
 * Declares the account operations: verification codes, password login, password reset and change,
 * registration info and phone binding for third-party accounts, membership plans and purchase,
 * balance, the customer-service phone, profile and signature saving, and evaluation scores and
 * lists. Like the other model interfaces, every method is void and hands its outcome to the
 * HttpResponHandler given last. Only savePersonInfo takes the token as an argument; the other
 * methods have no token parameter.
 */
package cn.britenor.android.jyq.model;

import android.content.Context;

import cn.britenor.android.jyq.utils.http.HttpResponHandler;

/**
 * Description ：用户总接口
 */
public interface IUserModel {

    //发送验证码
    void getVerifyCode(Context mContext, String phone, int type, HttpResponHandler handler);

    //验证验证码
    void verifyCode(Context mContext, String phone, String code, int type, HttpResponHandler handler);

    //用户余额页面数据 （token）
    void userBalance(Context mContext, HttpResponHandler handler);

    //欲开通套餐列表
    void getVipSetMeal(Context mContext, HttpResponHandler handler);

    //开通会员
    void openMember(Context mContext, int setMealId, String payType, HttpResponHandler handler);

    //非验证码登陆（phone,password）
    void login(Context mContext, String phone, String password, HttpResponHandler handler);


    /**
     * 注册模块
     */
    //重置密码（phone,newPassword（验证后调用））
    void resetPassword(Context mContext,String phone, String newPassword, HttpResponHandler handler);

    //修改密码（token，oldPassword，newPassword ）
    void changePassword(Context mContext,String oldPassword,String newPassword, HttpResponHandler handler);

    //保存用户信息(注册)
    //如果是第三方（openId,openType,unionId）
    void saveRegistInfo(Context mContext,String nickName,String userImg,String openId,String unionId,int sex,String birthday,
                        String address,String signature,int provinceId,int cityId,int areaId,int countryId,
                        HttpResponHandler handler);

    //获取客服的电话
    void  getServiceTel(Context mContext,HttpResponHandler handler);

    //绑定手机号
    void bindingPhone(Context context, String openId, String openType, String phone, String verifyCode, HttpResponHandler handler);


    /**
     * 个人模块
     */
    //保存个人信息
    void savePersonInfo(Context mContext,String token,String userImg,int sex,String birthday,int provinceId,int cityId,int areaId,String signature,HttpResponHandler handler);

    //保存个性签名
    void saveSignature(Context mContext,String signature,HttpResponHandler handler);

    //个人评价总分
    void getEvaluate(Context mContext,int person,HttpResponHandler handler);

    //个人评价列表 type 1，作为卖物家评论 2 作为买物家评论
    void getEvaluateList(Context mContext,int person,int type,int page,int pageSize,HttpResponHandler handler);

    /**
     * Unlike getEvaluateList it takes no person id, only type, page and pageSize, so nothing in
     * the call itself names whose evaluations are listed.
     */
    void getPublishEvaluateList(Context mContext,int type,int page,int pageSize,HttpResponHandler handler);
}
