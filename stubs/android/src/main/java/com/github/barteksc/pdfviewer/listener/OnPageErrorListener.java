// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer), which no registry reachable here
// serves (the served fork needs pdfium's native Android libraries). Told when a page cannot be shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
