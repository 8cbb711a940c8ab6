package cn.britenor.android.jyq.model;

import android.content.Context;

import cn.britenor.android.jyq.utils.http.HttpResponHandler;

/**
 * 公共类接口
*/
public interface ICommonModel {

    //获取国家列表
    void getCountryData(Context context, HttpResponHandler handler);

    //获取省份数据（2，4）
    void getProvinceData(Context context, int countryId, HttpResponHandler handler);

    //获取城市数据（2，5）
    void getCityData(Context context, int provinceId, HttpResponHandler handler);

    //获取地区数据（2，6）
    void getAreaData(Context context, int cityId, HttpResponHandler handler);


    //检测更新
    void update(Context context, String versionNo, HttpResponHandler handler);

    //下载
    void downloadApk(Context context,String[] filePath, HttpResponHandler handler,String adkPath);

    //取消下载
    void cancelDownload(Context context);



}
