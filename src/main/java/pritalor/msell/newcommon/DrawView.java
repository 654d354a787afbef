package pritalor.msell.newcommon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** A thin separator that draws a horizontal line through its middle over its background. */
public class DrawView extends View {

    private final Paint paint = new Paint();

    public DrawView(Context context) {
        super(context);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
    }
}
