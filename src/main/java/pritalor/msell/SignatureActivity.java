package pritalor.msell;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;

import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * The retailer signs on the screen before the visit goes on under the scheme that needs a
 * signature (scheme check id "5"). The signature is saved as a PNG in the app's files, its path is
 * kept in the "SIGNATURE_PATH" preference, and the retailer list of the beat opens as it does for
 * the other schemes.
 */
public class SignatureActivity extends AppCompatActivity {

    SignatureView signatureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Signature");
        setSupportActionBar(toolbar);
        signatureView = new SignatureView(this);
        ((FrameLayout) findViewById(R.id.signature_pad)).addView(signatureView);
        findViewById(R.id.signature_clear_btn).setOnClickListener(v -> signatureView.clear());
        findViewById(R.id.signature_save_btn).setOnClickListener(v -> save());
    }

    void save() {
        if (signatureView.isEmpty()) {
            Constants.customToast(this, "Please sign first", 2);
            return;
        }
        String retailerId = getIntent().getStringExtra("retailer_id");
        try {
            File file = new File(getExternalFilesDir(null), "signature_" + retailerId + "_" + Validation.getDate() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            signatureView.bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Constants.setPrefrence(this, "SIGNATURE_PATH", file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            Constants.customToast(this, "Something went wrong !", 1);
            return;
        }
        Intent intent = new Intent(this, RetailerWithBeat.class);
        intent.putExtra("checkid", getIntent().getStringExtra("checkid"));
        intent.putExtra("retailer_id", retailerId);
        startActivity(intent);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        finish();
    }

    /** Draws the finger's strokes in black on white. */
    static class SignatureView extends View {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean empty = true;

        SignatureView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                empty = false;
            }
            invalidate();
            return true;
        }

        boolean isEmpty() {
            return empty;
        }

        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        Bitmap bitmap() {
            Bitmap b = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            draw(new Canvas(b));
            return b;
        }
    }
}
