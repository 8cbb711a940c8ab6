/*
 * Stand-in for com.baidu.ocr.sdk.OCR (Baidu OCR SDK). There is no recognition service: getting a
 * token and recognising an ID card report an OCRError through the listener, unless a test's own call
 * handed the answer (setAccessTokenForTest, setIDCardResultForTest). No native licence.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {

    public static final int ERROR_NO_SERVICE = 283501;

    private static final OCR instance = new OCR();
    private static String testToken;
    private static IDCardResult testIdCardResult;

    public static OCR getInstance() {
        return instance;
    }

    /** For tests only: the token the next sign-in answers with (null: none). */
    public static void setAccessTokenForTest(String token) {
        testToken = token;
    }

    /** For tests only: what ID card recognition answers with (null: an error). */
    public static void setIDCardResultForTest(IDCardResult result) {
        testIdCardResult = result;
    }

    public boolean getLicense() {
        return false;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        if (testToken != null) {
            listener.onResult(new AccessToken(testToken));
        } else {
            listener.onError(new OCRError(ERROR_NO_SERVICE, "no OCR service"));
        }
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        if (testIdCardResult != null) {
            listener.onResult(testIdCardResult);
        } else {
            listener.onError(new OCRError(ERROR_NO_SERVICE, "no OCR service"));
        }
    }
}
