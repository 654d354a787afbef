/*
 * Connects the five BindView fields of FeedbackSuggestion to layout views and clears them again.
 * The one-argument constructor searches the activity's decor view, while the two-argument one
 * looks up each id in source and fails if a view is missing or has another type. unbind nulls the
 * fields and may be called just once.
 */
package pritalor.msell.Feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

public class FeedbackSuggestion_ViewBinding implements Unbinder {
  private FeedbackSuggestion target;

  @UiThread
  public FeedbackSuggestion_ViewBinding(FeedbackSuggestion target) {
    // Uses the window's decor view as root, so the layout must already be set; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackSuggestion_ViewBinding(FeedbackSuggestion target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or of
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.feedbackSuggestion = Utils.findRequiredViewAsType(source, R.id.feedback_suggestion, "field 'feedbackSuggestion'", EditText.class);
    target.suggestedDate = Utils.findRequiredViewAsType(source, R.id.suggested_date, "field 'suggestedDate'", EditText.class);
    target.estimatedVolumeGrowth = Utils.findRequiredViewAsType(source, R.id.estimated_volume_growth, "field 'estimatedVolumeGrowth'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackSuggestion target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // address_fs is not among these fields; it is found by findViewById in intialize and is left
    // untouched here.
    target.toolbar = null;
    target.feedbackSuggestion = null;
    target.suggestedDate = null;
    target.estimatedVolumeGrowth = null;
    target.submitBtn = null;
  }
}
