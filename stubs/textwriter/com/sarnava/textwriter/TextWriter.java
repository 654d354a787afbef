// Stand-in for the TextWriter library (com.sarnava.textwriter), written for this project;
// it holds only the members the app calls. startAnimation() writes the text out a letter at a
// time, one each delay, then calls the listener's WritingFinished.
package com.sarnava.textwriter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TextWriter extends View {

    public enum Configuration { INTERMEDIATE }

    public interface Listener {
        void WritingFinished();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int delay = 50;
    private float sizeFactor = 10f;
    private float letterSpacing;
    private float strokeWidth = 1f;
    private int shown;
    private Listener listener;

    public TextWriter(Context context) {
        super(context);
    }

    public TextWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextWriter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextWriter setColor(int color) {
        paint.setColor(color);
        invalidate();
        return this;
    }

    /** The stroke width the letters are written with. */
    public TextWriter setWidth(float width) {
        strokeWidth = width;
        invalidate();
        return this;
    }

    public TextWriter setDelay(int delayMillis) {
        delay = delayMillis;
        return this;
    }

    public TextWriter setSizeFactor(float sizeFactor) {
        this.sizeFactor = sizeFactor;
        return this;
    }

    public TextWriter setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        return this;
    }

    public TextWriter setConfig(Configuration configuration) {
        return this;
    }

    public TextWriter setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public TextWriter setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void startAnimation() {
        shown = 0;
        post(new Runnable() {
            @Override
            public void run() {
                shown++;
                invalidate();
                if (shown < text.length()) {
                    postDelayed(this, delay);
                } else if (listener != null) {
                    listener.WritingFinished();
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(sizeFactor * 2 * density);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(Math.min(strokeWidth, paint.getTextSize() / 10));
        float x = 0f;
        float y = (getHeight() + paint.getTextSize()) / 2f;
        for (int i = 0; i < Math.min(shown, text.length()); i++) {
            String letter = text.substring(i, i + 1);
            canvas.drawText(letter, x, y, paint);
            x += paint.measureText(letter) + letterSpacing;
        }
    }
}
