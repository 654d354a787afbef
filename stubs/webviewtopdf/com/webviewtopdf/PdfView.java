// Stand-in for the WebView-to-PDF library (com.webviewtopdf), written for this project;
// it holds only the members the app calls. It draws the WebView on A4 pages of an
// android.graphics.pdf.PdfDocument.
package com.webviewtopdf;

import android.app.Activity;
import android.graphics.pdf.PdfDocument;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PdfView {
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;

    public interface Callback {
        void success(String path);

        void failure();
    }

    /** Writes the page shown in webView, scaled to the page width, to dir/fileName. */
    public static void createWebPrintJob(Activity activity, WebView webView, File dir, String fileName,
                                         Callback callback) {
        float scale = PAGE_WIDTH / (float) Math.max(1, webView.getWidth());
        int contentHeight = Math.max(webView.getHeight(),
                (int) (webView.getContentHeight() * activity.getResources().getDisplayMetrics().density));
        int pages = Math.max(1, (int) Math.ceil(contentHeight * scale / PAGE_HEIGHT));
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < pages; i++) {
            PdfDocument.Page page = document.startPage(
                    new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, i + 1).create());
            page.getCanvas().translate(0, -i * PAGE_HEIGHT);
            page.getCanvas().scale(scale, scale);
            webView.draw(page.getCanvas());
            document.finishPage(page);
        }
        File file = new File(dir, fileName);
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
            callback.success(file.getAbsolutePath());
        } catch (IOException e) {
            callback.failure();
        } finally {
            document.close();
        }
    }
}
