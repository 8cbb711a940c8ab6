/*
 * Static, stateless helpers for showing images. They cover Fresco loading with placeholder and
 * rounding setup, display-size arithmetic, and filtering out resource-url placeholder photos. They
 * also make a blurred copy by downscaling and running a two-pass box blur. getImagePaths queries
 * MediaStore and decodes one thumbnail per image synchronously on the calling thread.
 */
package cn.britenor.android.jyq.utils.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.britenor.android.jyq.entity.ImageBean;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片显示：Fresco 加载、尺寸计算、模糊、相册读取
 */
public class ImageUtil {

    /**
     * 本应用资源图片的 Fresco 地址前缀，后接资源 id（与 getResMipmap 得到的前缀相同）
     */
    public static final String RES_TYPE = "res://cn.britenor.android.jyq/";

    /**
     * 相册缩略图边长（像素）
     */
    private static final int THUMB_SIZE = 200;

    /**
     * Physical pixel width from the current display metrics.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 本应用的资源图片前缀 "res://包名/"，后接资源 id
     */
    public static String getResMipmap(Context context) {
        return "res://" + context.getPackageName() + "/";
    }

    /**
     * 列表用的小图地址；空地址原样返回
     */
    public static String getPicSmall(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return new ImageOssPathUtil(url).start().percentageToList().end();
    }

    public static void setImage(SimpleDraweeView view, String url) {
        // A null or empty url sets a null Uri, which clears the view.
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /**
     * 加载图片，设置占位图、失败图、重试图（资源 id），circle 为真时裁成圆形
     */
    public static void setImage(SimpleDraweeView view, String url, int placeholderId, int failureId, int retryId, boolean circle) {
        // The hierarchy is changed before the url is set so this load uses these images. Passing
        // null rounding removes a circle left from an earlier call on the same view.
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        hierarchy.setPlaceholderImage(placeholderId);
        hierarchy.setFailureImage(failureId);
        hierarchy.setRetryImage(retryId);
        hierarchy.setRoundingParams(circle ? RoundingParams.asCircle() : null);
        setImage(view, url);
    }

    /**
     * 屏宽减去 margin 作为显示宽度，高度按图片比例；图片宽高未知时返回 {0, 0}
     */
    public static float[] calculatePhotoSize(Context context, int width, int height, float margin) {
        if (width <= 0 || height <= 0) {
            return new float[]{0, 0};
        }
        // E.g. a 1080 px screen with margin 40 gives width 1040; an 800×600 image then gets height
        // 1040 × 600 / 800 = 780.
        float showWidth = getScreenWidth(context) - margin;
        // showWidth is a float, so the product is computed in float and the ratio is not
        // truncated.
        float showHeight = showWidth * height / width;
        return new float[]{showWidth, showHeight};
    }

    /**
     * 按比例缩放到 maxSide × maxSide 的方框内（长边等于 maxSide）；图片宽高未知时返回整个方框
     */
    public static float[] calculatePhotoSizeInFixArea(Photo photo, int maxSide) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        if (width <= 0 || height <= 0) {
            return new float[]{maxSide, maxSide};
        }
        // E.g. maxSide 300: 800×600 gives {300, 225}, 600×800 gives {225, 300}, and a square takes
        // this branch and gives {300, 300}.
        if (width >= height) {
            // The float cast comes before the multiply so the division is not integer division.
            return new float[]{maxSide, (float) maxSide * height / width};
        }
        return new float[]{(float) maxSide * width / height, maxSide};
    }

    /**
     * 去掉"添加图片"占位图（地址是本应用资源图片的那些），返回新列表
     */
    public static ArrayList<Photo> removePlaceholders(Context context, ArrayList<Photo> photos) {
        ArrayList<Photo> result = new ArrayList<>();
        if (photos == null) {
            return result;
        }
        String placeholderPrefix = getResMipmap(context);
        for (Photo photo : photos) {
            String url = photo.getUrl();
            // Photos with a null url are kept.
            if (url != null && url.startsWith(placeholderPrefix)) {
                continue;
            }
            result.add(photo);
        }
        return result;
    }

    /**
     * 把图片缩小后模糊，作为 view 的图片（ImageView）或背景
     */
    public static void fastBlur(View view, Bitmap bitmap) {
        // Blurring a 1/8-size copy touches 64 times fewer pixels, e.g. 1080×720 becomes 135×90.
        // Math.max keeps images narrower than 8 px from reaching size 0, which createScaledBitmap
        // rejects.
        int scale = 8;
        int width = Math.max(1, bitmap.getWidth() / scale);
        int height = Math.max(1, bitmap.getHeight() / scale);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Bitmap blurred = boxBlur(small, 4);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(blurred);
        } else {
            // Any other view gets the blurred bitmap as a background drawable, stretched to the
            // view's size.
            view.setBackground(new BitmapDrawable(view.getResources(), blurred));
        }
    }

    /**
     * 横向、纵向各做一次盒式模糊
     */
    private static Bitmap boxBlur(Bitmap source, int radius) {
        // Separable blur: the horizontal pass writes pixels into temp, and the vertical pass
        // writes temp back into pixels, so pixels ends up holding the result, always as ARGB_8888.
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        blurPass(pixels, temp, w, h, radius, true);
        blurPass(temp, pixels, w, h, radius, false);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * For every row (horizontal) or column (vertical), each output is the per-channel average of
     * the input pixels within radius along that line. The window is clamped at the edges, so with
     * radius 4 position 0 averages only indices 0 to 4.
     */
    private static void blurPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // Unsigned shift, because an opaque pixel has the top bit set and a signed
                    // shift would give a negative alpha.
                    a += (p >>> 24);
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                // Each truncated average stays within 0 to 255, so the four shifted channels never
                // overlap.
                out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }

    /**
     * 读取相册里的图片（新的在前），附带缩略图；已选中的路径标为选中
     */
    public static List<ImageBean> getImagePaths(Context context, List<String> selected) {
        List<ImageBean> images = new ArrayList<>();
        // Only the file-path column is read, newest modified first. The resolver may return null,
        // which yields an empty list.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return images;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                // contains is a linear scan of the selected list for each gallery row.
                boolean checked = selected != null && selected.contains(path);
                images.add(new ImageBean(path, decodeThumbnail(path), checked));
            }
        } finally {
            // Closed in finally so the cursor is released even if decoding a thumbnail throws.
            cursor.close();
        }
        return images;
    }

    private static Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving again would keep the short side at least 200. E.g. for
        // 3000×4000 the short side gives 1500, 750 and 375 (all ≥ 200), then 187 stops the loop,
        // so the sample is 8. An unreadable file keeps sample 1 and decodes to a null thumbnail.
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
