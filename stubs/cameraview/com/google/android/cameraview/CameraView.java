// Stand-in for the CameraView library (com.google.android.cameraview), written for this project;
// it holds only the members the app calls. A camera is a device: this is a plain, empty View.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CameraView extends View {

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void stop() {
    }
}
