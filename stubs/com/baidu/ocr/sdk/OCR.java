/*
 * Stand-in for com.baidu.ocr.sdk.OCR (Baidu OCR SDK). Recognition is an outside service that can't be
 * had here: the token is granted, and an ID card picture is answered with a result in which nothing
 * was recognised (the user types the fields); a missing or empty picture is an error. No native licence.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;

public class OCR {

    public static final int ERROR_NO_SERVICE = 283501;

    private static final OCR instance = new OCR();

    public static OCR getInstance() {
        return instance;
    }

    public boolean getLicense() {
        return false;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        listener.onResult(new AccessToken("standin-" + ak));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        File image = params.getImageFile();
        if (image == null || image.length() == 0) {
            listener.onError(new OCRError(ERROR_NO_SERVICE, "no picture"));
        } else {
            listener.onResult(new IDCardResult());
        }
    }
}
