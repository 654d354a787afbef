// Stand-in for the StateProgressBar library (com.kofigyan.stateprogressbar), written for this
// project; it holds only the members the app calls. It draws one circle per state, the states
// reached filled, with each state's description beneath.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StateProgressBar extends View {

    public enum StateNumber { ONE, TWO, THREE, FOUR, FIVE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] descriptions = new String[0];
    private int currentState = 1;
    private int maxState = 4;

    public StateProgressBar(Context context) {
        super(context);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateDescriptionData(String[] descriptions) {
        this.descriptions = descriptions;
        invalidate();
    }

    public void setCurrentStateNumber(StateNumber state) {
        currentState = state.ordinal() + 1;
        invalidate();
    }

    public void setMaxStateNumber(StateNumber state) {
        maxState = state.ordinal() + 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) maxState;
        float radius = Math.min(step, getHeight() / 2f) / 3f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius);
        for (int i = 0; i < maxState; i++) {
            float cx = step * (i + 0.5f);
            paint.setColor(i < currentState ? Color.rgb(30, 120, 200) : Color.LTGRAY);
            canvas.drawCircle(cx, radius * 1.5f, radius, paint);
            paint.setColor(Color.BLACK);
            if (i < descriptions.length) {
                canvas.drawText(descriptions[i], cx, radius * 4f, paint);
            }
        }
    }
}
