// Stand-in for code-scanner (com.budiyev.android.codescanner), which no registry reachable here serves;
// the camera it focuses is a device, so the mode is only kept.
package com.budiyev.android.codescanner;

public enum AutoFocusMode { SAFE, CONTINUOUS }
