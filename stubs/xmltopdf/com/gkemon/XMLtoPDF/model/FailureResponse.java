// Stand-in for the XMLtoPDF library (com.gkemon.XMLtoPDF), written for this project;
// it holds only the members the app calls.
package com.gkemon.XMLtoPDF.model;

/** Why no PDF was written. */
public class FailureResponse {
    private final Throwable throwable;

    public FailureResponse(Throwable throwable) {
        this.throwable = throwable;
    }
}
