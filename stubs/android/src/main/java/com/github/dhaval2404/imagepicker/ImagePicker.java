// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker), which no registry reachable here serves,
// and whose camera is a device. ImagePicker.with(fragment)...start(requestCode) starts
// ImagePickerActivity (same package) for a result, as the library does; that activity hands back an
// image file (result data = Uri.fromFile(file)). The camera is the only source here, so cameraOnly()
// changes nothing. The app's manifest must declare the activity:
//   <activity android:name="com.github.dhaval2404.imagepicker.ImagePickerActivity" android:exported="false" />
package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;

public class ImagePicker {
    public static final int RESULT_ERROR = 64;

    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_SAVE_DIRECTORY = "extra.save_directory";
    static final String EXTRA_CROP_X = "extra.crop_x";
    static final String EXTRA_CROP_Y = "extra.crop_y";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    static final String EXTRA_IMAGE_MAX_SIZE = "extra.image_max_size";

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    /** The error message of a RESULT_ERROR result. */
    public static String getError(@Nullable Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    public static class Builder {
        private final Fragment fragment;
        private File saveDir;
        private float cropX;
        private float cropY;
        private int maxWidth;
        private int maxHeight;
        private long maxSizeKb;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder cameraOnly() {
            return this;
        }

        public Builder saveDir(File file) {
            saveDir = file;
            return this;
        }

        /** Crop to the aspect ratio x:y. */
        public Builder crop(float x, float y) {
            cropX = x;
            cropY = y;
            return this;
        }

        /** Final image at most maxSize KB. */
        public Builder compress(int maxSize) {
            maxSizeKb = maxSize;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public void start(int reqCode) {
            Intent intent = new Intent(fragment.requireContext(), ImagePickerActivity.class);
            if (saveDir != null) intent.putExtra(EXTRA_SAVE_DIRECTORY, saveDir.getAbsolutePath());
            intent.putExtra(EXTRA_CROP_X, cropX);
            intent.putExtra(EXTRA_CROP_Y, cropY);
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth);
            intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            intent.putExtra(EXTRA_IMAGE_MAX_SIZE, maxSizeKb);
            fragment.startActivityForResult(intent, reqCode);
        }
    }
}
