// Stand-in for the XMLtoPDF library (com.gkemon.XMLtoPDF), written for this project;
// it holds only the members the app calls.
package com.gkemon.XMLtoPDF.model;

/** The PDF that was written. */
public class SuccessResponse {
    private final String path;

    public SuccessResponse(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return path;
    }
}
