// Stand-in for FancyToast (com.shashank.sony.fancytoastlib), which no registry reachable here serves.
// Only what the app calls: makeText(context, message, duration, type, androidIcon) and the constants it
// names. The toast is a plain text toast: the style (type) and the icon flag are not drawn.
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

public class FancyToast {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;
    public static final int DEFAULT = 5;

    public static Toast makeText(Context context, String message, int duration, int type, boolean androidIcon) {
        return Toast.makeText(context, message, duration);
    }
}
