package pritalor.msell;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

/**
 * Binds NewMainActivity's view fields to its layout views and clears them again on unbind.
 */
public class NewMainActivity_ViewBinding implements Unbinder {
  private NewMainActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public NewMainActivity_ViewBinding(NewMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view is of another
    // type.
    target.tvMtd = Utils.findRequiredViewAsType(source, R.id.tv_mtd, "field 'tvMtd'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.tvAchievement = Utils.findRequiredViewAsType(source, R.id.tv_achievement, "field 'tvAchievement'", TextView.class);
    target.viewSaleSummaryButton = Utils.findRequiredViewAsType(source, R.id.view_sale_summary_button, "field 'viewSaleSummaryButton'", Button.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", LinearLayout.class);
    target.listviewGraph = Utils.findRequiredViewAsType(source, R.id.listview_graph, "field 'listviewGraph'", ListView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.saleSummaryLayout = Utils.findRequiredViewAsType(source, R.id.sale_summary_layout, "field 'saleSummaryLayout'", LinearLayout.class);
    target.tvTotalTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_target_amount, "field 'tvTotalTargetAmount'", TextView.class);
    target.tvTodayRoute = Utils.findRequiredViewAsType(source, R.id.tv_today_route, "field 'tvTodayRoute'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMainActivity target = this.target;
    // unbind may be called once only. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target and every field leaves the binding holding no views after unbind.
    this.target = null;

    target.tvMtd = null;
    target.tvTarget = null;
    target.tvAchievement = null;
    target.viewSaleSummaryButton = null;
    target.heading = null;
    target.listviewGraph = null;
    target.navView = null;
    target.drawerLayout = null;
    target.saleSummaryLayout = null;
    target.tvTotalTargetAmount = null;
    target.tvTodayRoute = null;
  }
}
