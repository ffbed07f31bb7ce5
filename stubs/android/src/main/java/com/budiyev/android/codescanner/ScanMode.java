// Stand-in for code-scanner (com.budiyev.android.codescanner), which no registry reachable here serves;
// the camera it reads is a device. SINGLE stops the preview after the first code, CONTINUOUS keeps
// decoding, PREVIEW decodes nothing.
package com.budiyev.android.codescanner;

public enum ScanMode { SINGLE, CONTINUOUS, PREVIEW }
