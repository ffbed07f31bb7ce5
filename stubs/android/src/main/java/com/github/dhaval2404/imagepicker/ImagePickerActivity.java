// Stand-in for ImagePicker's activity (com.github.dhaval2404:imagepicker), which no registry reachable here
// serves; the camera it drives is a device. In its place this activity "takes" a frame of one solid
// colour (1280x960, a common 4:3 camera size), crops it to the requested aspect ratio, scales it into
// maxResultSize, writes it as a PNG file (written by hand, so it is a real PNG under any graphics shadow)
// into the save dir (else the app's external DCIM dir, else its cache dir), and returns RESULT_OK with
// data = Uri.fromFile(file); an I/O failure or a file over the compress() limit returns
// ImagePicker.RESULT_ERROR with the message. The app's manifest must declare it:
//   <activity android:name="com.github.dhaval2404.imagepicker.ImagePickerActivity" android:exported="false" />
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ImagePickerActivity extends Activity {
    private static final int FRAME_WIDTH = 1280;
    private static final int FRAME_HEIGHT = 960;
    private static final int COLOR = 0x607D8B;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int width = FRAME_WIDTH;
        int height = FRAME_HEIGHT;
        float cropX = in.getFloatExtra(ImagePicker.EXTRA_CROP_X, 0f);
        float cropY = in.getFloatExtra(ImagePicker.EXTRA_CROP_Y, 0f);
        if (cropX > 0f && cropY > 0f) {
            if (width * cropY > height * cropX) width = Math.round(height * cropX / cropY);
            else height = Math.round(width * cropY / cropX);
        }
        int maxWidth = in.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = in.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        if (maxWidth > 0 && maxHeight > 0) {
            float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
            width = Math.max(1, Math.round(width * scale));
            height = Math.max(1, Math.round(height * scale));
        }
        try {
            String dirPath = in.getStringExtra(ImagePicker.EXTRA_SAVE_DIRECTORY);
            File dir = dirPath != null ? new File(dirPath) : getExternalFilesDir(Environment.DIRECTORY_DCIM);
            if (dir == null) dir = getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
            File file = new File(dir, "IMG_" + stamp + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                writePng(out, width, height, COLOR);
            }
            long maxSizeKb = in.getLongExtra(ImagePicker.EXTRA_IMAGE_MAX_SIZE, 0L);
            if (maxSizeKb > 0 && file.length() > maxSizeKb * 1024) {
                throw new IOException("Image is larger than " + maxSizeKb + " KB");
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException e) {
            setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, e.getMessage()));
        }
        finish();
    }

    private static void writePng(OutputStream out, int width, int height, int rgb) throws IOException {
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB, deflate, no filter method, no interlace
        writeChunk(data, "IHDR", header.toByteArray());

        byte[] row = new byte[1 + width * 3]; // filter byte 0, then RGB triples
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) z.write(row);
        }
        writeChunk(data, "IDAT", pixels.toByteArray());
        writeChunk(data, "IEND", new byte[0]);
        data.flush();
    }

    private static void writeChunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] typeBytes = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(body);
        out.writeInt(body.length);
        out.write(typeBytes);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
