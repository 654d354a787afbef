// Stand-in for the XMLtoPDF library (com.gkemon.XMLtoPDF), written for this project;
// it holds only the members the app calls.
package com.gkemon.XMLtoPDF;

import com.gkemon.XMLtoPDF.model.FailureResponse;
import com.gkemon.XMLtoPDF.model.SuccessResponse;

/** Hears how a PDF generation went; each method does nothing unless overridden. */
public abstract class PdfGeneratorListener {
    public void showLog(String log) {
    }

    public void onSuccess(SuccessResponse response) {
    }

    public void onFailure(FailureResponse failureResponse) {
    }
}
