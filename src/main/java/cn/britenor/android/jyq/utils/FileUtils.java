/*
 * Static helpers for file work: writing text, reading bytes, serializing objects into app-private
 * storage, deleting, copying, moving and measuring files and directories, splitting paths into
 * name, folder and extension, and reading length-prefixed blocks from streams. Most methods catch
 * their own exceptions, print the trace and report failure as false, null or an empty result;
 * readUTF, readBlockFully, readNextBlock and readStream let exceptions through instead. The write
 * and copy methods call makeDirs, which relies on getFolderName, to create parent folders before
 * opening output.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 描    述：文件操作的工具类
 */
public class FileUtils {
    /**
     * 大小的单位
     * ONE_MEGABYTE是1M
     */
    public static final int ONE_MEGABYTE = 1048576;

    /**
     * 视频文件夹的地址
     */
    public static final String VIDEO_FOLDER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Lecang/video/";

    /**
     * Treats fileName as a directory: mkdir creates only its last level, and backup.txt inside it
     * is overwritten with message in the platform default charset. Failures are printed and
     * swallowed.
     */
    public static void writeFileSdcard(String fileName, String message) {

        try {
            File dirFile = new File(fileName);
            File txtFile = new File(fileName + File.separator + "backup.txt");
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            if (!txtFile.exists()) {
                txtFile.createNewFile();
            }
            FileOutputStream os = new FileOutputStream(txtFile);
            try {
                byte[] bytes = message.getBytes();
                os.write(bytes);
            } finally {
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将字符串写入到文本文件中
     */
    public static boolean writeFile(String filePath, String content,
                                    boolean append) {
        FileWriter fwriter = null;
        try {
            makeDirs(filePath);
            // The makeDirs result is not checked; a missing folder makes the FileWriter
            // constructor throw, and the method returns false. append true adds to the end, false
            // replaces the file.
            fwriter = new FileWriter(filePath, append);
            fwriter.write(content);
            // The finally block still runs after this return, closing and thereby flushing the
            // writer.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fwriter != null) {
                    fwriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * 将字符串写入到文本文件中
     */
    public static boolean writeFileAsString(String filePath, String content,
                                            boolean append) {
        FileWriter fwriter = null;
        try {
            makeDirs(filePath);
            fwriter = new FileWriter(filePath, append);
            fwriter.write(content);
            // Apart from this explicit flush, it behaves the same as writeFile.
            fwriter.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fwriter != null) {
                    fwriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * 将文件中的内容读取到字节数组中
     */
    public static byte[] readFile(String filePath) {
        InputStream in = null;
        try {
            byte bytBuffer[] = new byte[1024];
            int iReadLen = 0;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            in = new BufferedInputStream(new FileInputStream(filePath));
            // Copies in 1024-byte chunks until read reports -1, so the whole file ends up in
            // memory; any failure yields null.
            while ((iReadLen = in.read(bytBuffer)) != -1) {
                output.write(bytBuffer, 0, iReadLen);
            }
            return output.toByteArray();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 序列化对象并写入文件
     */
    public static boolean writeSerializeFile(String fileName, Context context,
                                             Object obj) {
        try {
            // Writes into the app's private files directory, replacing any earlier file with the
            // same name.
            FileOutputStream fos = context.openFileOutput(fileName,
                    Context.MODE_PRIVATE);
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(obj);
                // Pushes the ObjectOutputStream's buffered bytes into fos before finally closes
                // fos. A non-serializable obj raises an IOException and gives false.
                oos.flush();
                return true;
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 反序列化
     */
    public static Object readSerializeFile(String fileName, Context context) {
        Object object = null;
        try {
            // The caller must cast the result; a missing file, corrupt data or an unknown class
            // all end in null with a printed trace.
            FileInputStream fis = context.openFileInput(fileName);
            try {
                ObjectInputStream ois = new ObjectInputStream(fis);
                return ois.readObject();
            } finally {
                closeStream(fis);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return object;
    }

    public static void deleteFolder(File path) {
        // Deletes files at every depth but no directory, so path and its subfolders remain as
        // empty directories. A plain file or an unreadable path lists as null and nothing happens.
        File[] nsubF = path.listFiles();
        if (null != nsubF) {
            int length = nsubF.length;
            for (int j = 0; j < length; j++) {

                if (nsubF[j].isDirectory()) {
                    deleteFolder(nsubF[j]);
                } else if (nsubF[j].isFile()) {
                    nsubF[j].delete();
                }
            }
        }
    }


    public static String getFileNameFristWord(String path) {
        // Takes the name without folder and extension and keeps the text before its first '-',
        // e.g. /sd/clip-01.mp4 gives clip-01, then clip. A name without '-' comes back whole; a
        // null path throws inside the try and null is returned.
        String result = getFileNameWithoutExtension(path);
        try {
            String[] pieces = result.split("-");
            if (pieces.length == 1) {
                result = pieces[0];
            } else {
                String fileName = pieces[(pieces.length - 1)];
                result = pieces[0];
            }
        } catch (Exception localException) {
        }
        return result;
    }

    /**
     * 根据文件路径，获取不带扩展名的文件名
     *
     * @param filePath 文件路径
     * @return 不带扩展名的文件名
     */
    public static String getFileNameWithoutExtension(String filePath) {
        // Strips the folder first, so the dot search only sees the file name.
        return getFilePathWithoutExtension(getFileName(filePath));
    }

    /**
     * 根据文件路径，获取不带扩展名的路径
     *
     * @param filePath 文件路径
     * @return 不带扩展名的路径
     */
    public static String getFilePathWithoutExtension(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            // Cuts at the last dot anywhere in the string, e.g. a/b.txt gives a/b; a null or empty
            // path is returned as given.
            int dot = filePath.lastIndexOf(".");
            if (dot != -1) {
                filePath = filePath.substring(0, dot);
            }
        }

        return filePath;
    }

    /**
     * 根据文件路径，获取文件名
     */
    public static String getFileName(String fileFullPath) {
        if (!TextUtils.isEmpty(fileFullPath)) {
            // Keeps what follows the last separator, e.g. /sd/a.txt gives a.txt; a path ending in
            // a separator gives an empty string.
            int dot = fileFullPath.lastIndexOf(File.separator);
            if (dot != -1) {
                fileFullPath = fileFullPath.substring(dot + 1);
            }
        }
        return fileFullPath;
    }

    /**
     * 根据文件路径，获取文件所在的文件夹名
     */
    public static String getFolderName(String fileFullPath) {
        if (!TextUtils.isEmpty(fileFullPath)) {
            File file = new File(fileFullPath);
            // An existing directory is returned unchanged; otherwise the text before the last
            // separator is returned, e.g. /sd/x/a.txt gives /sd/x, and a bare name such as a.txt
            // gives an empty string.
            if (file.exists() && file.isDirectory()) {
                // don't change
            } else {
                int dot = fileFullPath.lastIndexOf(File.separator);
                if (dot == -1) {
                    fileFullPath = "";
                } else {
                    fileFullPath = fileFullPath.substring(0, dot);
                }
            }
        }
        return fileFullPath;
    }

    /**
     * 根据文件路径，获取文件扩展名
     */
    public static String getFileExtension(String fileFullPath) {
        String result = fileFullPath;
        if (!TextUtils.isEmpty(fileFullPath)) {
            int dot = fileFullPath.lastIndexOf(".");
            int fileSep = fileFullPath.lastIndexOf(File.separator);
            if (dot == -1) {
                result = "";
            } else {
                // The dot counts only when it comes after the last separator: /sd/v1.2/readme
                // gives an empty extension and /sd/a.tar.gz gives gz.
                if (fileSep < dot) {
                    result = fileFullPath.substring(dot + 1);
                } else {
                    result = "";
                }
            }
        }

        return result;
    }


    /**
     * 根据已有的带文件名的文件路径，递归的创建文件夹
     *
     * @param filePath 文件路径
     * @return true创建成功或文件夹已存在，false创建失败
     */
    public static boolean makeDirs(String filePath) {
        // Since getFolderName returns an existing directory unchanged, passing one gives true
        // without creating anything; a bare file name gives an empty folder and false.
        String folderName = getFolderName(filePath);
        if (TextUtils.isEmpty(folderName)) {
            return false;
        }

        File folder = new File(folderName);
        return (folder.exists() && folder.isDirectory()) ? true : folder.mkdirs();
    }


    /**
     * 判断文件是否存在
     */
    public static boolean isFileExist(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.exists();
    }

    /**
     * 判断文件是否存在
     */
    public static boolean isFileExist(File path) {
        return (null == path) ? false : isFileExist(path.getAbsolutePath());
    }


    /**
     * 递归删除文件夹或者是文件
     *
     * @param filePath 文件系统路径
     * @return true 删除成功, false 删除失败
     */
    public static boolean deleteFile(final String filePath) {
        // Works depth first because a directory can only be deleted once empty; the first failing
        // child stops the walk and leaves the rest. A path that does not exist counts as deleted,
        // while null or empty gives false.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            String filePathName = "";
            if (file != null && file.exists()) {
                if (file.isFile()) {
                    return file.delete();
                } else {
                    File[] fileArray = file.listFiles();
                    if (fileArray != null) {
                        for (File temp : fileArray) {
                            filePathName = temp.getAbsolutePath();
                            if (!deleteFile(filePathName)) {
                                return false;
                            }
                        }
                    }
                    return file.delete();
                }
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * 拷贝文件，可拷贝到不同的根目录下
     *
     * @param srcPath  原始文件系统路径
     * @param destPath 目标文件系统路径
     * @return true 拷贝成功, false 拷贝失败
     */
    public static boolean copyFile(String srcPath, String destPath) {
        InputStream inStream = null;
        FileOutputStream fs = null;

        try {
            // Does not create the destination folder, so a missing parent makes FileOutputStream
            // throw and the call return false. Copies in 8 KB chunks and overwrites an existing
            // destination.
            inStream = new FileInputStream(srcPath);    //读入原文件
            fs = new FileOutputStream(destPath);
            byte[] buffer = new byte[8 * 1024];
            int byteread;
            while ((byteread = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, byteread);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partly written destination so a failed copy leaves no truncated file
            // behind.
            new File(destPath).delete();
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * 拷贝文件或文件夹，可拷贝到不同的根目录下，此api会创建目标文件的目录以及文件本身
     *
     * @param srcPath  原始文件系统路径
     * @param destPath 目标文件系统路径
     * @return true 拷贝成功, false 拷贝失败
     */
    public static boolean copyFileOrDir(String srcPath, String destPath) {
        // makeDirs creates the parent of destPath, and each recursive call repeats this for its
        // own target, so nested folders appear as files are copied into them. An empty source
        // folder therefore creates nothing yet returns true.
        if (!isFileExist(srcPath) || !makeDirs(destPath)) {
            return false;
        }

        File file = new File(srcPath);
        if (file.isFile()) {
            return copyFile(srcPath, destPath);
        } else { //文件夹
            File[] fileArray = file.listFiles();
            if (fileArray == null) {
                return false;
            }
            for (File f : fileArray) {
                // Stops at the first failing entry; entries already copied stay in place.
                if (!copyFileOrDir(srcPath + File.separator + f.getName(),
                        destPath + File.separator + f.getName())) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 移动文件或文件夹，移动源文件到目标文件中，此方法不支持移动被打开的文件
     *
     * @return true 成功, false 失败
     */
    public static boolean renameFileOrDir(final String src, final String dest) {
        try {
            File fromFile = new File(src); //第一个参数，原始文件路径

            if (fromFile.exists()) {
                File toFile = new File(dest); //目标文件路径

                //先删除已有文件
                if (toFile.exists()) {
                    // File.renameTo differs across platforms about replacing an existing target,
                    // so the target is removed first; a non-empty directory there is not removed
                    // by delete.
                    toFile.delete();
                }

                //创建目录文件 并移动
                if (makeDirs(dest)) {
                    // renameTo reports a refused move, for instance across file systems, by
                    // returning false.
                    return fromFile.renameTo(toFile);
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取路径中的文件名部分
     *
     * @param path 路径
     */
    public static String getFileNameFromUrl(String path) {
        String fileName = null;
        int last = path.lastIndexOf("?");
        int start = last == -1 ? path.lastIndexOf("/") : path.lastIndexOf("/", last);

        if (last == -1)  //不存在参数
        {
            fileName = path.substring(start + 1);
        } else {
            fileName = path.substring(start + 1, last);
        }

        return fileName;
    }

    public static String readFileAsString(File file) {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            // Uses the platform default charset and rebuilds the text line by line, so every line,
            // the last included, ends with one newline character whatever the original endings
            // were. On an error the text read so far is returned.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (Exception ignored) {
            // NO OP
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return builder.toString();
    }

    public static String readUTF(DataInputStream input) throws Exception {
        String value = null;
        try {
            // Turns end of stream into null so a loop can read strings until null; other
            // IOExceptions still propagate.
            value = input.readUTF();
        } catch (EOFException e) {
            value = null;
        }
        return value;
    }

    /**
     * Read {@code data.length} bytes from {@code in} and stores it in {@code data}
     *
     * @param in   the inputstream
     * @param data the bytes array
     */
    public static void readBlockFully(InputStream in, byte[] data) throws Exception {
        int fetchedBytes = 0;
        int neededBytes = data.length;
        // One read may return fewer bytes than requested, so it loops until data is full. If the
        // stream ends first it returns early and the tail of data keeps its old contents; an empty
        // array finishes after one zero-length read.
        do {
            int iterBytes = in.read(data, fetchedBytes, neededBytes - fetchedBytes);
            if (iterBytes == -1) {
                return;
            } else {
                fetchedBytes += iterBytes;
            }
        } while (fetchedBytes != neededBytes);
    }

    /*
     * read next block from {@code in}
     */
    public static byte[] readNextBlock(DataInputStream in) throws Exception {
        byte[] data = null;
        // Expects a four-byte length and then that many bytes. -1 gives null, a length above
        // ONE_MEGABYTE also gives null without reading the bytes, and any other negative length
        // makes the array allocation throw.
        int length = in.readInt();
        if (length == -1) return null;
        // if the block is larger than 1M ignore it
        if (length > ONE_MEGABYTE) {
            return data;
        }
        data = new byte[length];
        readBlockFully(in, data);
        return data;
    }

    public static String getFileLastModifiedTime(File file) {
        // Formats the date only, in the default time zone; a missing file has lastModified 0,
        // which is formatted like any other time.
        Calendar cal = Calendar.getInstance();
        long time = file.lastModified();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        cal.setTimeInMillis(time);
        return formatter.format(cal.getTime());
    }

    /**
     * 取得文件(或文件夹下所有文件)的大小
     */
    public static long getFileSize(File file) {
        long size = 0;
        // Sums the lengths of plain files at any depth; a missing file or a null listing counts as
        // 0.
        if (file == null || !file.exists()) {
            return size;
        }
        if (!file.isDirectory()) {
            size = file.length();
        } else {
            File list[] = (file).listFiles();
            if (list == null) {
                return size;
            }
            for (int i = 0; i < list.length; i++) {
                if (list[i].isDirectory()) {
                    size += getFileSize(list[i]);
                } else {
                    size += list[i].length();
                }
            }
        }
        return size;
    }

    /**
     * 取得文件(或文件夹下所有文件)的大小
     */
    public static long getFilePathSize(String path) {
        return TextUtils.isEmpty(path) ? 0 : getFileSize(new File(path));
    }

    /**
     * Reads to the end in 1 KB chunks and closes in itself, so the caller's stream is no longer
     * usable afterwards.
     */
    public static byte[] readStream(InputStream in) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = in.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        in.close();
        return outStream.toByteArray();
    }

    /**
     * 安全关闭流
     *
     * @param obj 为流
     * @return true 关闭成功，false 关闭失败
     */
    public static boolean closeStream(Closeable obj) {
        // Returns true for null, so false means close threw an IOException.
        if (obj != null) {
            try {
                obj.close();
            } catch (IOException e) {
                return false;
            }
        }

        return true;
    }

    /**
     * 为路径末尾添加斜杠
     *
     * @param path 路径
     * @return 路径
     */
    public static String addSlash(String path) {
        // Null or empty becomes the separator alone; a path already ending in it is unchanged, and
        // /sd/a gives /sd/a/.
        if (TextUtils.isEmpty(path)) {
            path = File.separator;
        } else if (path.charAt(path.length() - 1) != File.separatorChar) {
            path += File.separatorChar;
        }

        return path;
    }
}
