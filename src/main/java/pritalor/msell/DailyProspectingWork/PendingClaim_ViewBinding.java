/*
 * Connects PendingClaim's eleven view fields to their views and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id under the given root and casts it to the field's type, and a
 * missing or wrong-typed view throws. unbind nulls the same fields and may be called only once.
 */
package pritalor.msell.DailyProspectingWork;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

public class PendingClaim_ViewBinding implements Unbinder {
  private PendingClaim target;

  public PendingClaim_ViewBinding(PendingClaim target) {
    // The decor view contains the whole activity layout, so every id set by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PendingClaim_ViewBinding(PendingClaim target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDateOfSubmission = Utils.findRequiredViewAsType(source, R.id.tv_date_of_submission, "field 'tvDateOfSubmission'", EditText.class);
    target.spDistributorName = Utils.findRequiredViewAsType(source, R.id.sp_distributor_name, "field 'spDistributorName'", Spinner.class);
    target.tvUserTown = Utils.findRequiredViewAsType(source, R.id.tv_user_town, "field 'tvUserTown'", EditText.class);
    target.natureOfClaim = Utils.findRequiredViewAsType(source, R.id.nature_of_claim, "field 'natureOfClaim'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    target.tvClaimPaper = Utils.findRequiredViewAsType(source, R.id.tv_claim_paper, "field 'tvClaimPaper'", EditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    target.tvExpectedResolutionDate = Utils.findRequiredViewAsType(source, R.id.tv_expected_resolution_date, "field 'tvExpectedResolutionDate'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    PendingClaim target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDateOfSubmission = null;
    target.spDistributorName = null;
    target.tvUserTown = null;
    target.natureOfClaim = null;
    target.tvDate = null;
    target.tvNumber = null;
    target.tvClaimPaper = null;
    target.remarks = null;
    target.tvExpectedResolutionDate = null;
    target.submitButton = null;
  }
}
