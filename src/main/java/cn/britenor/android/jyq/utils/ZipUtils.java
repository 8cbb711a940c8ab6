/*
 * Compresses and decompresses strings and byte arrays in memory with GZIP, and extracts a ZIP file
 * into a directory. The in-memory methods return null instead of throwing, on IOException or, when
 * decompressing, on null or empty input. decompressZipToByte also returns input that lacks the
 * GZIP header unchanged. unZipFiles writes each entry under descDir and stops with an IOException
 * on any entry whose canonical path falls outside it, which isInsideDir checks.
 */
package cn.britenor.android.jyq.utils;

import com.apkfuns.logutils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    // 压缩字符串为字节数组
    public static byte[] compressToByteByZip(String unCompressData, String encoding) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gz = new GZIPOutputStream(bo);
            // An unknown encoding throws UnsupportedEncodingException, an IOException, so the
            // method returns null.
            gz.write(unCompressData.getBytes(encoding));
            // Closing finishes deflation and writes the GZIP trailer. toByteArray must come after
            // the close or the output would be truncated.
            gz.close();
            byte[] data = bo.toByteArray();
            return data;
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return null;
    }

    // Java实现字节数组的压缩
    public static byte[] compressToByteByZip(byte[] unCompressData) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gz = new GZIPOutputStream(bo);
            gz.write(unCompressData);
            gz.close();
            byte[] data = bo.toByteArray();
            return data;
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return null;
    }

    // 解压缩为字符串
    public static String decompressZipToString(byte[] data, String encoding) {
        String str = null;
        if (null == data || 0 == data.length) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        GZIPInputStream gz = null;
        try {
            gz = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            // read returns -1 at the end of the stream. A zero-length read passes the test and
            // writes nothing.
            while ((n = gz.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            // toString()使用平台默认编码，也可以显式的指定如toString("GBK")
            str = out.toString(encoding);
            return str;
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            FileUtils.closeStream(gz);
        }
        return str;
    }

    // 解压缩byte，非gzip数据原样返回
    public static byte[] decompressZipToByte(byte[] originData) {
        byte[] data = null;
        if (null == originData || 0 == originData.length) {
            return data;
        }
        GZIPInputStream gzipIS = null;
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream baos = null;

        try {
            baos = new ByteArrayOutputStream();
            bis = new ByteArrayInputStream(originData);

            // The GZIP header begins with bytes 0x1f, 0x8b, which are read little-endian as 0x8b1f
            // to match GZIP_MAGIC. A one-byte array throws here, and the catch below turns that
            // into null.
            int magic = (originData[0] & 0xff) | ((originData[1] & 0xff) << 8);
            if (magic != GZIPInputStream.GZIP_MAGIC) {
                // Input that is not GZIP is returned as the same array instance.
                return originData;
            }

            gzipIS = new GZIPInputStream(bis);
            byte[] buffer = new byte[256];
            int n;
            while ((n = gzipIS.read(buffer)) >= 0) {
                baos.write(buffer, 0, n);
            }

            // toByteArray()方法
            data = baos.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeStream(baos);
            FileUtils.closeStream(gzipIS);
            FileUtils.closeStream(bis);
        }
        return data;
    }

    /**
     * 解压文件到制定目录
     *
     * @param zipFile
     * @param descDir
     */
    public static void unZipFiles(File zipFile, String descDir)
            throws IOException {
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        ZipFile zip = new ZipFile(zipFile);
        try {
        for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String zipEntryName = entry.getName();
            InputStream in = zip.getInputStream(entry);
            // 指定解压后的文件夹+当前zip文件的名称
            String outPath = (descDir + zipEntryName).replaceAll("\\*", "/");
            // Entries such as "../x" that resolve outside pathFile stop the extraction with an
            // exception. Entries written before that one stay on disk.
            if (!isInsideDir(pathFile, new File(outPath))) {
                in.close();
                zip.close();
                throw new IOException("Zip entry outside target directory: " + zipEntryName);
            }

            // 判断路径是否存在,不存在则创建文件路径
            File file = new File(outPath.substring(0, outPath.lastIndexOf('/')));
            if (!file.exists()) {
                file.mkdirs();
            }
            // 判断文件全路径是否为文件夹,如果是则上面已经创建,不需要解压
            if (new File(outPath).isDirectory()) {
                in.close();
                continue;
            }
            OutputStream out = null;
            try {
                out = new FileOutputStream(outPath);
                byte[] buf1 = new byte[1024];
                int len;
                while ((len = in.read(buf1)) > 0) {
                    out.write(buf1, 0, len);
                }
                in.close();
                out.close();
            } finally {
                FileUtils.closeStream(in);
                FileUtils.closeStream(out);
            }
        }
        } finally {
            zip.close();
        }

        LogUtils.i("******************解压目录********************" + zipFile.getPath());

        LogUtils.i("******************解压完毕********************");
    }

    private static boolean isInsideDir(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        String path = target.getCanonicalPath();
        // Prefixing with the separator keeps "/data/out2" from counting as inside "/data/out",
        // while the directory itself still counts as inside.
        if (path.equals(base)) {
            return true;
        }
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }
}
