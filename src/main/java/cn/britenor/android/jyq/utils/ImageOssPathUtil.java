/*
 * Builds image-service URLs by appending processing options to an image URL. start adds an @ and
 * the 1l_ flag, each option method adds a segment ending in an underscore, and end drops the last
 * underscore and adds .webp. blur instead appends an ?x-oss-process=image query with resize,
 * brightness and blur steps. Both end and blur set the builder to null, so each instance yields
 * one URL and any later call throws NullPointerException. Width and height are taken in dp by
 * default and capped at 4000 pixels.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;

import com.apkfuns.logutils.LogUtils;

public class ImageOssPathUtil {
    private boolean isShowLog = false;
    private StringBuilder imagePath = new StringBuilder();

    private Context context = MyApplication.getContext().getApplicationContext();

    public ImageOssPathUtil(String url) {
        try {
            // The first occurrence of oss anywhere in the URL, host or path, becomes img before
            // any option is added.
            if (! TextUtils.isEmpty(url) && url.indexOf("oss") != -1) {
                url = url.replaceFirst("oss", "img");
            }
            imagePath.append(url);
        } catch (Exception e) {

        }
    }

    public ImageOssPathUtil start() {
        imagePath.append("@");
        appendLFlag(true);
        return this;
    }

    public ImageOssPathUtil width(int w) {
        return width(w, true);
    }

    public ImageOssPathUtil hight(float h) {
        return hight(h, true);
    }

    public ImageOssPathUtil width(int w, boolean isDp) {
        if (isDp) w = DensityUtil.dp2px(context, w);
        // If the pixel width exceeds 4000 it is cut to 4000, so any oversized request writes
        // 4000w_.
        w = w <= 4000 ? w : 4000;
        imagePath.append(w).append("w").append("_");
        return this;
    }

    public ImageOssPathUtil hight(float h, boolean isDp) {
        if (isDp) h = DensityUtil.dp2px(context, h);
        h = h > 4000 ? 4000 : h;
        // The height is clamped as a float and then truncated, so 150.7 pixels is written as
        // 150h_.
        imagePath.append((int) h).append("h").append("_");
        return this;
    }

    private ImageOssPathUtil appendLFlag(boolean isUsed) {
        // start always passes true, so every path built here carries 1l_.
        imagePath.append(isUsed ? 1 : 0).append("l").append("_");
        return this;
    }

    public ImageOssPathUtil percentage(int percentage) {
        imagePath.append(percentage).append("p").append("_");
        return this;
    }

    public ImageOssPathUtil percentageToList() {
        percentage(60);
        return this;
    }

    public ImageOssPathUtil bgc(int red, int green, int blue) {
        String rgbvalue = red + "-" + green + "-" + blue + "-";
        imagePath.append(rgbvalue).append("bgc").append("_");
        return this;
    }

    /**
     * @param radius          半径
     * @param atLeastEqualBox 追加为 1 或 0 的标志
     */
    public ImageOssPathUtil circle(int radius, boolean atLeastEqualBox) {
        // circle(200) writes 200-1ci_, the flag coming from atLeastEqualBox.
        imagePath.append(radius).append("-").append(atLeastEqualBox ? 1 : 0).append("ci").append("_");
        return this;
    }

    public ImageOssPathUtil circle(int radius) {
        return circle(radius, true);
    }

    public ImageOssPathUtil rectangleCircle(int radius) {
        // The rounded-rectangle mode uses the fixed 2ci suffix, so rectangleCircle(30) writes
        // 30-2ci_.
        imagePath.append(radius).append("-").append("2ci").append("_");
        return this;
    }

    public String end() {
        imagePath.deleteCharAt(imagePath.length() - 1);
        imagePath.append(".webp");
        String endPath = imagePath.toString();
        // Logged only after showLog was called on this instance; blur never logs.
        if (isShowLog)
            LogUtils.i("图片路径: " + endPath);
        imagePath = null;
        return endPath;
    }

    /**
     * @param w              裁剪宽度
     * @param h              裁剪高度
     * @param isDp           传入的大小是否 单位为 Dp
     * @param bayer          亮度
     * @param radius         模糊半径
     * @param stripsDistance 模糊参数 s
     */
    public String blur(int w, int h, boolean isDp, int bayer, int radius, int stripsDistance) {
        if (isDp) {
            w = DensityUtil.dp2px(context, w);
            h = DensityUtil.dp2px(context, h);
        }
        // start is not needed here; blurDefault2PX(200, 200) on url gives
        // url?x-oss-process=image/resize,w_200,h_200/bright,-70/blur,r_50,s_50.
        imagePath.append("?x-oss-process=image");
        imagePath.append("/resize").append(",").append("w_").append(w).append(",").append("h_").append(h);
        imagePath.append("/bright").append(",").append(bayer);
        imagePath.append("/blur").append(",").append("r_").append(radius)
                .append(",").append("s_").append(stripsDistance);
        String blurPath = imagePath.toString();
        imagePath = null;
        return blurPath;
    }

    public String blur(int w, int h, int bayer, int radius, int stripsDistance) {
        return blur(w, h, true, bayer, radius, stripsDistance);
    }

    /**
     * @param w 宽度（像素）
     * @param h 高度（像素）
     */
    public String blurDefault2PX(int w, int h) {
        // The sizes are already pixels, so dp conversion is off; brightness -70, radius 50 and s
        // 50 are fixed.
        return blur(w, h, false, -70, 50, 50);
    }

    public ImageOssPathUtil showLog() {
        isShowLog = true;
        return this;
    }

    /**
     * 测试方法
     */
    private static void main(String[] args) {
        // Builds one sample path per option chain; nothing is logged because showLog is never
        // called on them.
        new ImageOssPathUtil("http://image-demo.img-cn-hangzhou.aliyuncs.com/example.jpg")
                .start()
                .width(100)
                .hight(100)
                .end();
        new ImageOssPathUtil("http://image-demo.img-cn-hangzhou.aliyuncs.com/example.jpg")
                .start()
                .percentage(50)
                .end();
        new ImageOssPathUtil("http://image-demo.img-cn-hangzhou.aliyuncs.com/example.jpg")
                .start().width(200).hight(200).circle(200).end();
        new ImageOssPathUtil("http://image-demo.img-cn-hangzhou.aliyuncs.com/example.jpg")
                .start().width(200).hight(200).rectangleCircle(30).end();
        new ImageOssPathUtil("http://image-demo.img-cn-hangzhou.aliyuncs.com/example.jpg")
                .blurDefault2PX(200, 200);
    }
}
