// Stand-in for the XMLtoPDF library (com.gkemon.XMLtoPDF), written for this project;
// it holds only the members the app calls.
// It draws the view on A4 pages of an android.graphics.pdf.PdfDocument.
package com.gkemon.XMLtoPDF;

import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.view.View;

import com.gkemon.XMLtoPDF.model.FailureResponse;
import com.gkemon.XMLtoPDF.model.SuccessResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PdfGenerator {

    /** Page sizes, in PostScript points. */
    public enum PageSize {
        A4(595, 842);

        final int width;
        final int height;

        PageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Context context;
        private View view;
        private PageSize pageSize = PageSize.A4;
        private String fileName = "document";
        private String folderName = "";

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder fromViewSource() {
            return this;
        }

        public Builder fromView(View view) {
            this.view = view;
            return this;
        }

        public Builder setDefaultPageSize(PageSize pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        /** Opening the file is not done by this stand-in; the app passes false. */
        public Builder openPDFafterGeneration(boolean open) {
            return this;
        }

        /**
         * Writes the view, scaled to the page width and cut into pages, to
         * &lt;app files&gt;/folderName/fileName.pdf and reports the path.
         */
        public void build(PdfGeneratorListener listener) {
            if (view.getWidth() == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(pageSize.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            float scale = pageSize.width / (float) Math.max(1, view.getWidth());
            int pages = Math.max(1, (int) Math.ceil(view.getHeight() * scale / pageSize.height));
            PdfDocument document = new PdfDocument();
            for (int i = 0; i < pages; i++) {
                PdfDocument.Page page = document.startPage(
                        new PdfDocument.PageInfo.Builder(pageSize.width, pageSize.height, i + 1).create());
                page.getCanvas().translate(0, -i * pageSize.height);
                page.getCanvas().scale(scale, scale);
                view.draw(page.getCanvas());
                document.finishPage(page);
            }
            File base = context.getExternalFilesDir(null);
            File folder = new File(base != null ? base : context.getFilesDir(), folderName);
            File file = new File(folder, fileName + ".pdf");
            listener.showLog("Writing " + file);
            try {
                if (!folder.isDirectory() && !folder.mkdirs()) {
                    throw new IOException("Cannot create " + folder);
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    document.writeTo(out);
                }
                listener.onSuccess(new SuccessResponse(file.getAbsolutePath()));
            } catch (IOException e) {
                listener.onFailure(new FailureResponse(e));
            } finally {
                document.close();
            }
        }
    }
}
