// Stand-in for FFmpegAndroid (com.github.hiteshsondhi88.libffmpeg.FFmpeg), whose Android ffmpeg
// binary and JNI helper can't run in this host. A video engine is not rebuilt: execute() reads the
// command the way the app writes it ("-i IN … OUT") and writes its output file in-process: a
// command with -vframes gets a plain cover image (a solid PNG), any other (crop, transcode, a
// "concat:a|b" join) gets its inputs passed through, one after another, unchanged. Each answer
// reaches the handler on the main thread, as the library's does, onFinish last; a missing input is
// a failure.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class FFmpeg {

    private static FFmpeg instance;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /** Nothing to load: the commands run in-process. */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
    }

    public void execute(String[] cmd, final ExecuteBinaryResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        String in = null;
        boolean frame = false;
        for (int i = 0; i < cmd.length - 1; i++) {
            if ("-i".equals(cmd[i])) {
                in = cmd[i + 1];
            }
            frame |= "-vframes".equals(cmd[i]);
        }
        String error = null;
        try {
            File out = new File(cmd[cmd.length - 1]);
            out.getParentFile().mkdirs();
            try (OutputStream o = new FileOutputStream(out)) {
                for (String part : (in == null ? "" : in.replaceFirst("^concat:", "")).split("\\|")) {
                    if (!new File(part).isFile()) {
                        throw new IOException(part + ": No such file or directory");
                    }
                    if (!frame) {
                        Files.copy(new File(part).toPath(), o);
                    }
                }
                if (frame) {
                    Bitmap cover = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
                    cover.eraseColor(Color.DKGRAY);
                    cover.compress(Bitmap.CompressFormat.PNG, 100, o);
                }
            }
        } catch (IOException e) {
            error = e.getMessage();
        }
        if (handler != null) {
            final String failure = error;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (failure == null) {
                        handler.onSuccess("");
                    } else {
                        handler.onFailure(failure);
                    }
                    handler.onFinish();
                }
            });
        }
    }
}
