// Stand-in for PRDownloader (com.downloader), which no registry reachable here serves.
// Why a download failed: the server's answer (an HTTP error status) or the connection's exception.
package com.downloader;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
