// Stand-in for code-scanner (com.budiyev.android.codescanner), which no registry reachable here serves;
// the camera it reads frames from is a device. In place of camera frames, decode(Bitmap) hands the scanner
// an image (tests call it): while the preview is started, it decodes the image with ZXing's
// MultiFormatReader limited to the formats set, and calls the decode callback with the
// com.google.zxing.Result, as the real scanner does for a frame (in its default SINGLE mode the preview
// then stops until startPreview() is called again). An image with no code, or one that fails to decode,
// is skipped, as a frame would be. The callback runs on the thread that calls decode(), where the real
// scanner uses its decoder thread.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CodeScanner {
    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    private List<BarcodeFormat> formats = ALL_FORMATS;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
    }

    @NonNull public List<BarcodeFormat> getFormats() { return formats; }
    public void setFormats(@NonNull List<BarcodeFormat> formats) { this.formats = formats; }

    @Nullable public DecodeCallback getDecodeCallback() { return decodeCallback; }
    public void setDecodeCallback(@Nullable DecodeCallback callback) { decodeCallback = callback; }

    public void startPreview() { previewActive = true; }

    public void releaseResources() { previewActive = false; }

    /** Hands the scanner one image in place of a camera frame; returns the decoded result, or null. */
    @Nullable
    public Result decode(@NonNull Bitmap image) {
        if (!previewActive) return null;
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result result;
        try {
            result = reader.decodeWithState(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException | RuntimeException e) {
            return null;
        }
        previewActive = false;
        if (decodeCallback != null) decodeCallback.onDecoded(result);
        return result;
    }
}
