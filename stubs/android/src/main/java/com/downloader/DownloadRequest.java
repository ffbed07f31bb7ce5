// Stand-in for PRDownloader (com.downloader), which no registry reachable here serves.
// start(listener) downloads the URL (GET, redirects followed) on a PRDownloader thread into a temporary
// file beside dirPath/fileName, then renames it to fileName; the start listener, onDownloadComplete and
// onError (HTTP status >= 400, or an I/O failure) run on the main looper.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final int TIMEOUT_MS = 20_000;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (onStartOrResumeListener != null) main.post(onStartOrResumeListener::onStartOrResume);
        PRDownloader.getExecutor().execute(() -> {
            Error error = download();
            main.post(() -> {
                if (error == null) listener.onDownloadComplete();
                else listener.onError(error);
            });
        });
        // Each call takes the next number from a process-wide counter, so repeating the same
        // request gets a new id; PRDownloader itself derives the id from url, dirPath and
        // fileName, so the same download keeps the same id.
        return NEXT_ID.getAndIncrement();
    }

    private Error download() {
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code >= 400) return new Error("Server error " + code + " " + connection.getResponseMessage());
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            if (target.exists() && !target.delete()) throw new IOException("Cannot replace " + target);
            if (!temp.renameTo(target)) throw new IOException("Cannot rename " + temp + " to " + target);
            return null;
        } catch (IOException | RuntimeException e) {
            temp.delete();
            return new Error("Connection error: " + e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
