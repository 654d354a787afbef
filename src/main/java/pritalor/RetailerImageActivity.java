package pritalor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.R;

/**
 * The app's camera screen. It shows the camera preview and takes one photo, saves it as a JPEG and
 * returns RESULT_OK with the file's path in the "Retailer_Image" extra. The back camera is used;
 * with the "changeCamera" extra "both" a button switches between back and front.
 */
public class RetailerImageActivity extends AppCompatActivity {
    private static final String TAG = "RetailerImageActivity";
    private PreviewView mPreviewView;
    private ImageCapture imageCapture;
    private boolean frontCamera = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_image);
        mPreviewView = findViewById(R.id.retailer_image_preview);
        Button captureButton = findViewById(R.id.retailer_image_capture_btn);
        Button switchButton = findViewById(R.id.retailer_image_switch_btn);

        switchButton.setVisibility("both".equals(getIntent().getStringExtra("changeCamera")) ? View.VISIBLE : View.GONE);
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frontCamera = !frontCamera;
                startCamera();
            }
        });
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeImage();
            }
        });
        startCamera();
    }

    private void startCamera() {
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());
                imageCapture = new ImageCapture.Builder().build();
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this, frontCamera ? CameraSelector.DEFAULT_FRONT_CAMERA
                        : CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
            } catch (Exception e) {
                Log.e(TAG, "Use case binding failed", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void takeImage() {
        if (imageCapture == null) {
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        final File imageFile = new File(dir, new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".jpg");
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(imageFile).build(),
                ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        Intent data = new Intent();
                        data.putExtra("Retailer_Image", imageFile.getAbsolutePath());
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onError(ImageCaptureException error) {
                        error.printStackTrace();
                        Toast.makeText(RetailerImageActivity.this, "Could not save the photo, please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
