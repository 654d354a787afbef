// Stand-in for the MaterialIntroView library (co.mobiwise.materialintro), written for this project;
// it holds only the members the app calls. Instead of an overlay round the target, show() puts
// the info text up as a toast, once per usage id.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

public class MaterialIntroView {

    public static class Builder {
        private final Activity activity;
        private CharSequence infoText = "";
        private String usageId;
        private long delayMillis;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder enableDotAnimation(boolean enabled) {
            return this;
        }

        public Builder enableIcon(boolean enabled) {
            return this;
        }

        public Builder setFocusGravity(FocusGravity gravity) {
            return this;
        }

        public Builder setFocusType(Focus focus) {
            return this;
        }

        public Builder setDelayMillis(int millis) {
            delayMillis = millis;
            return this;
        }

        public Builder setTextColor(int color) {
            return this;
        }

        public Builder enableFadeAnimation(boolean enabled) {
            return this;
        }

        public Builder performClick(boolean performClick) {
            return this;
        }

        public Builder setInfoText(CharSequence text) {
            infoText = text;
            return this;
        }

        public Builder setShape(ShapeType shape) {
            return this;
        }

        public Builder setTarget(View target) {
            return this;
        }

        public Builder setUsageId(String usageId) {
            this.usageId = usageId;
            return this;
        }

        public void show() {
            SharedPreferences shown = activity.getSharedPreferences("material_intro", Context.MODE_PRIVATE);
            if (usageId != null && shown.getBoolean(usageId, false)) {
                return;
            }
            if (usageId != null) {
                shown.edit().putBoolean(usageId, true).apply();
            }
            activity.getWindow().getDecorView().postDelayed(
                    () -> Toast.makeText(activity, infoText, Toast.LENGTH_LONG).show(), delayMillis);
        }
    }
}
