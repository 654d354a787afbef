// Stand-in for the SmileRating library (com.hsalf.smilerating), written for this project;
// it holds only the members the app calls. Five faces in a row, from sad red to happy green;
// a tap picks one and tells both listeners (the rating level runs 1 to 5).
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileRating extends View {
    public static final int TERRIBLE = 0;
    public static final int BAD = 1;
    public static final int OKAY = 2;
    public static final int GOOD = 3;
    public static final int GREAT = 4;

    private static final int[] COLORS = {Color.rgb(220, 50, 50), Color.rgb(240, 130, 40),
            Color.rgb(240, 200, 40), Color.rgb(150, 200, 60), Color.rgb(40, 170, 70)};

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSmileySelectionListener smileyListener;
    private OnRatingSelectedListener ratingListener;
    private int selected = -1;

    public SmileRating(Context context) {
        super(context);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmileRating(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        smileyListener = listener;
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        ratingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int smiley = Math.max(TERRIBLE, Math.min(GREAT, (int) (event.getX() * 5 / Math.max(1, getWidth()))));
            boolean reselected = smiley == selected;
            selected = smiley;
            invalidate();
            if (smileyListener != null) {
                smileyListener.onSmileySelected(smiley, reselected);
            }
            if (ratingListener != null) {
                ratingListener.onRatingSelected(smiley + 1, reselected);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 5f;
        float radius = Math.min(step, getHeight()) * (0.35f);
        for (int i = 0; i < 5; i++) {
            float cx = step * (i + 0.5f);
            float cy = getHeight() / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i == selected ? COLORS[i] : Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(cx - radius / 3, cy - radius / 4, radius / 10, paint);
            canvas.drawCircle(cx + radius / 3, cy - radius / 4, radius / 10, paint);
            // The mouth bends from a frown (i = 0) to a smile (i = 4).
            float bend = (i - 2) * radius / 8;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 10);
            canvas.drawLine(cx - radius / 2, cy + radius / 3, cx, cy + radius / 3 + bend, paint);
            canvas.drawLine(cx, cy + radius / 3 + bend, cx + radius / 2, cy + radius / 3, paint);
        }
    }
}
