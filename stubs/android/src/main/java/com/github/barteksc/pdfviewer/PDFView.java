// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer), which no registry reachable here
// serves (the served fork needs pdfium's native Android libraries, which do not load on the JVM); no PDF
// renderer is rebuilt. fromFile(file)...load() reads the file, checks the %PDF- header (within its first
// 1024 bytes) and counts its pages (the "/Type /Page" objects, not "/Pages"); the view then shows the file
// plainly: its name and page count, or that it could not be opened (logged, as the library does with no
// error listener). A default page past the last page is reported to the onPageError listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final String TAG = PDFView.class.getSimpleName();
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String fileName;
    private int pageCount;
    private boolean loaded;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fileName == null) return;
        float line = textPaint.getTextSize() * 1.5f;
        canvas.drawText(fileName, line, line * 2, textPaint);
        canvas.drawText(loaded ? "Pages: " + pageCount : "Cannot open this PDF", line, line * 3, textPaint);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public void load() {
            fileName = file.getName();
            pageCount = 0;
            loaded = false;
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                int header = text.indexOf("%PDF-");
                if (header < 0 || header > 1024) throw new IOException("Not a PDF file: " + file);
                Matcher m = PAGE.matcher(text);
                while (m.find()) pageCount++;
                loaded = true;
            } catch (IOException e) {
                Log.e(TAG, "load pdf error", e);
            }
            if (loaded && defaultPage >= pageCount && onPageErrorListener != null) {
                onPageErrorListener.onPageError(defaultPage,
                        new IllegalArgumentException("Page " + defaultPage + " does not exist"));
            }
            invalidate();
        }
    }
}
