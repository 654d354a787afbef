// Stand-in for the ACProgress library (cc.cloudist.acplibrary), written for this project;
// it holds only the members the app calls. A Dialog showing a plain spinning progress view.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ACProgressFlower extends Dialog {

    private ACProgressFlower(Builder builder) {
        super(builder.context);
        int size = (int) (100 * builder.context.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(builder.context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.bgColor);
        background.setCornerRadius(size / 8f);
        frame.setBackground(background);
        ProgressBar progress = new ProgressBar(builder.context);
        progress.setIndeterminate(true);
        progress.setIndeterminateTintList(ColorStateList.valueOf(builder.themeColor));
        frame.addView(progress, new FrameLayout.LayoutParams(size / 2, size / 2, android.view.Gravity.CENTER));
        setContentView(frame, new FrameLayout.LayoutParams(size, size));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class Builder {
        private final Context context;
        private int themeColor = Color.WHITE;
        private int bgColor = Color.BLACK;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder direction(int direction) {
            return this;
        }

        public Builder themeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder fadeColor(int color) {
            return this;
        }

        public Builder bgColor(int color) {
            bgColor = color;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
