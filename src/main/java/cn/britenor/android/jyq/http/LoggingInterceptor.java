/*
 * OkHttp interceptor that times how long the rest of the chain takes for each request. It logs the
 * HTTP method and the elapsed time, and returns the response unchanged.
 */
package cn.britenor.android.jyq.http;

import com.apkfuns.logutils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "LoggingInterceptor";
    private static final String METHOD_FORMAT = "Method: %s";
    private static final String NEWLINE_FORMAT = " %n";
    private static final String ARG_FORMAT = " %s";
    private static final String TIME_FORMAT = " in %.1fms";
    private static final String METHOD_TIME_FORMAT =
            METHOD_FORMAT + TIME_FORMAT;

    public LoggingInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Nanoseconds to milliseconds: 12,345,678 ns gives 12.345678, logged as "Method: GET in
        // 12.3ms". If proceed throws, nothing is logged and the exception propagates.
        double elapsedMs = (System.nanoTime() - start) / 1e6;

        LogUtils.i(METHOD_TIME_FORMAT, request.method(), elapsedMs);
        return response;
    }
}
