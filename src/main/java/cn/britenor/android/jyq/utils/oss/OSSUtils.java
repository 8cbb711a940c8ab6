/*
 * Keeps the temporary OSS credentials stored in preferences fresh and reports an upload percentage
 * for a photo. The stored expiration string is compared with the current UTC time; when fewer than
 * ten minutes remain by DateUtil's count, or no usable expiration is stored, a new credential set
 * is fetched through StsCredentialRequest and written back to preferences under OSSClientCreate's
 * keys. The callback variant always answers its callback with true or false, while the no-argument
 * variant fails silently. Clearing the stored expiration first forces a refresh on the next check.
 */
package cn.britenor.android.jyq.utils.oss;

import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.request.StsCredentialRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.STSInfo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.pre.PreferencesUtils;

import com.apkfuns.logutils.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class OSSUtils {

    /**
     * Refresh threshold in minutes: a credential set with this much or more time left by
     * DateUtil's count is reused as is.
     */
    private static final long DIFF_TIME_IN_MINS = 10;

    /**
     * Get the date format
     */
    private static DateFormat getAlternativeIso8601DateFormat() {
        // Fixed pattern with a literal Z, US locale and GMT zone, so stored expiration strings
        // parse the same way regardless of the device's locale or time zone.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return f;
    }

    /**
     * Returns DateUtil's minute difference between now and the stored expiration, or 0 when no
     * expiration is stored or either string fails to parse; a 0 is always below the threshold, so
     * callers treat it as a request to refresh.
     */
    private static long getDiffInMins(){
        long diffInMins = 0;
        try {
            DateFormat df = OSSUtils.getAlternativeIso8601DateFormat();
            // Formatting now and parsing it back trims the current time to whole seconds, matching
            // the precision of the stored expiration string.
            String nowDate = df.format(new Date(System.currentTimeMillis()));

            // An empty default turns a missing preference into the empty-string branch, leaving
            // diffInMins at 0.
            String expiration = PreferencesUtils.getString(MyApplication.getContext(), OSSClientCreate.expiration, "");
            if (!TextUtils.isEmpty(expiration)) {
                LogUtils.d("updateOSSToken with callback,gmt time now:" + nowDate);
                LogUtils.d("updateOSSToken with callback,expiration:" + expiration);

                Date date = df.parse(nowDate);
                Date expirationTime = df.parse(PreferencesUtils.getString(MyApplication.getContext(), OSSClientCreate.expiration));

                // The exact sign and rounding come from DateUtil; for example, a result of 25
                // keeps the current credentials, while 9 triggers a refresh.
                diffInMins = DateUtil.get2TimeDiffInMins(date.getTime(), expirationTime.getTime());
                LogUtils.d("updateOSSToken with callback,diffMins:" + diffInMins);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.e("updateOSSToken " + e.toString());
        }
        return diffInMins;
    }

    /**
     * 更新oss token
     */
    public static void updateOSSToken( final OSSTokenUpdatedCallback callback) {

        // Values below 10 start a network request and the callback fires later from its listener;
        // values of 10 or more answer the callback at once with true.
        long diffMins = getDiffInMins();
        if(diffMins < DIFF_TIME_IN_MINS) {

            LogUtils.d("updateOSSToken with callback,diffMins<" + DIFF_TIME_IN_MINS + ", go to update token now");

            // Each listener path calls the callback exactly once when it is non-null: token
            // timeout, error and failure report false, and success reports true only after all six
            // values are saved.
            StsCredentialRequest.getStsCredential(new BaseRequestWrapper.ResponseListener<STSInfo>() {
                @Override
                public void onResponseTokenTimeout() {
                    if(callback != null){
                        callback.updatedToken(false);
                    }

                }

                @Override
                public void onResponseError(String errorMsg) {
                    if(callback != null){
                        callback.updatedToken(false);
                    }

                }

                @Override
                public void onResponseSuccess(STSInfo stsInfo, String msg, Object tag, boolean isCache) {

                    // A null STSInfo stores nothing and reports failure to the callback.
                    if (stsInfo != null) {

                        LogUtils.d("updateOSSToken");
                        String accessKeyIdKey = stsInfo.getAccess_key_id();
                        String secretTokenKey = stsInfo.getSecret_token();
                        String secretKeyIdKey = stsInfo.getAccess_key_secret();
                        String expiration = stsInfo.getExpir();

                        LogUtils.d("updateOSSToken with callback,accessKeyIdKey:" + accessKeyIdKey);
                        LogUtils.d("updateOSSToken with callback,secretTokenKey:***");
                        LogUtils.d("updateOSSToken with callback,secretKeyIdKey:***");
                        LogUtils.d("updateOSSToken with callback,expiration:" + expiration);

                        // All six values are written before the callback runs, so code that
                        // rebuilds the OSS client from preferences inside updatedToken sees the
                        // new credentials and the new expiration.
                        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.secretTokenKey, secretTokenKey);
                        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.accessKeyIdKey, accessKeyIdKey);
                        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.secretKeyIdKey, secretKeyIdKey);
                        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.endpointKey, stsInfo.getEndpoint());
                        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.bucketNameKey, stsInfo.getBucketName());
                        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.expiration, expiration);

                        if(callback != null){
                            callback.updatedToken(true);
                        }
                    } else if(callback != null){
                        callback.updatedToken(false);
                    }

                }

                @Override
                public void onResponseFailure(Exception e, Object tag) {
                    if(callback != null){
                        callback.updatedToken(false);
                    }

                }
            }).sendRequest();
        } else {
            // No request is made here; the previously stored credentials are assumed to still be
            // usable.
            LogUtils.d("updateOSSToken with callback,diffMins>" + DIFF_TIME_IN_MINS + ", return token is successful");
            if(callback != null){
                callback.updatedToken(true);
            }
        }

    }

    /**
     * Blanking the expiration makes getDiffInMins return 0, so the following call always requests
     * new credentials, whatever time was stored before.
     */
    public static void cleanedExpirationAndUpdateOSSToken(){
        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.expiration, "");
        updateOSSToken();
    }

    /**
     * 更新oss token
     */
    public static void updateOSSToken() {

        // Same check and storage as the callback variant, but timeouts, errors, failures and a
        // null STSInfo are all ignored, and when the stored credentials are still valid nothing
        // happens at all.
        long diffMins = getDiffInMins();
        if(diffMins < DIFF_TIME_IN_MINS) {

            LogUtils.d("updateOSSToken with callback,diffMins<" + DIFF_TIME_IN_MINS + ", go to update token now");

            StsCredentialRequest.getStsCredential(new BaseRequestWrapper.ResponseListener<STSInfo>() {
                @Override
                public void onResponseTokenTimeout() {

                }

                @Override
                public void onResponseError(String errorMsg) {

                }

                @Override
                public void onResponseSuccess(STSInfo stsInfo, String msg, Object tag, boolean isCache) {

                    if (stsInfo != null) {

                        LogUtils.d("updateOSSToken");
                        String accessKeyIdKey = stsInfo.getAccess_key_id();
                        String secretTokenKey = stsInfo.getSecret_token();
                        String secretKeyIdKey = stsInfo.getAccess_key_secret();
                        String expiration = stsInfo.getExpir();

                        LogUtils.d("updateOSSToken,accessKeyIdKey:" + accessKeyIdKey);
                        LogUtils.d("updateOSSToken,secretTokenKey:***");
                        LogUtils.d("updateOSSToken,secretKeyIdKey:***");
                        LogUtils.d("updateOSSToken,expiration:" + expiration);

                        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.secretTokenKey, secretTokenKey);
                        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.accessKeyIdKey, accessKeyIdKey);
                        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.secretKeyIdKey, secretKeyIdKey);
                        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.endpointKey, stsInfo.getEndpoint());
                        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.bucketNameKey, stsInfo.getBucketName());
                        PreferencesUtils.putString(MyApplication.getContext(), OSSClientCreate.expiration, expiration);

                    }

                }

                @Override
                public void onResponseFailure(Exception e, Object tag) {

                }
            }).sendRequest();
        }
    }

    /**
     * Returns 100 for any photo, including null, without reading the argument.
     */
    public static int getOSSPhotoPercentage(Photo photo){
        int percent = 100;
        return percent;
    }

}
