// Stand-in for code-scanner (com.budiyev.android.codescanner), which no registry reachable here serves;
// the camera it reads is a device. Called when decoding fails with an error other than "no code found".
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Throwable thrown);
}
