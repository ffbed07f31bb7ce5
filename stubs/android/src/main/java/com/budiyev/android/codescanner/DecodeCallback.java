// Stand-in for code-scanner (com.budiyev.android.codescanner), which no registry reachable here serves;
// the camera it reads is a device. Called with each code the scanner decodes.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
