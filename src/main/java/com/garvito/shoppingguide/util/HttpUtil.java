/*
 * get appends a path to the server_base_url string resource. It fetches and parses the body on a
 * shared pool of four threads, then posts the result or the exception to the main looper. read
 * opens the connection, rejects any status but 200 and returns the body as UTF-8 text. Gson maps
 * that text to the requested class. A failure at any step is logged and reaches the callback's
 * onFailure, never onSuccess.
 */
package com.garvito.shoppingguide.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app479712.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the server's JSON answers: a GET on a background thread, parsed into a model, handed
 * back on the main thread. The server's base URL is the string resource server_base_url.
 */
public class HttpUtil {

    /**
     * At most four requests run at once; more wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);
    private static final Gson GSON = new Gson();

    public abstract static class Callback<T> {
        public abstract void onSuccess(T data);

        /**
         * Does nothing by default, so callers that ignore errors only override onSuccess.
         */
        public void onFailure(Exception e) {
        }
    }

    public static <T> void get(Context context, String path, final Class<T> type, final Callback<T> callback) {
        final String url = context.getString(R.string.server_base_url) + path;
        // Both outcomes are posted here, so callbacks always run on the main thread and may touch
        // views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T data = GSON.fromJson(read(url), type);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (final Exception e) {
                    LogUtil.log("HttpUtil", url + " failed: " + e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The connect and read timeouts are 5 s and 10 s; when one runs out, the IOException goes
        // to onFailure.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // Any status other than 200, redirects and 204 included, becomes an exception with a
            // message such as "HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 only after the whole body has been read.
            return out.toString("UTF-8");
        } finally {
            // Runs on both the normal and the failing path, so every connection is released.
            connection.disconnect();
        }
    }
}
