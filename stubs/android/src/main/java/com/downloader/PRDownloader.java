// Stand-in for PRDownloader (com.downloader), which no registry reachable here serves.
// initialize(context), then download(url, dirPath, fileName).build()...start(listener): the request
// downloads the URL with HttpURLConnection on a background thread into dirPath/fileName and calls the
// listeners back on the main looper.
package com.downloader;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PRDownloader {
    private static ExecutorService executor;

    private PRDownloader() {
    }

    public static synchronized void initialize(Context context) {
        if (executor == null) executor = Executors.newCachedThreadPool();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** The download threads, made by initialize(). */
    static synchronized ExecutorService getExecutor() {
        if (executor == null) throw new IllegalStateException("PRDownloader.initialize(context) was not called");
        return executor;
    }
}
