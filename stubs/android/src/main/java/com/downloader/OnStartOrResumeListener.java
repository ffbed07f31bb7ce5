// Stand-in for PRDownloader (com.downloader), which no registry reachable here serves.
// Told on the main thread when a download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
