/*
 * Connects selectServerActivity to its layout: the constructor finds the eight menu tiles, the
 * toolbar, the ad container and the print icon, stores them in the activity's fields and sends a
 * tap on any tile to the one onViewClicked method, which tells the tiles apart by view id.
 * unbind() nulls those fields and detaches the tile listeners, and can run only once.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class selectServerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(); a second unbind() sees null and throws.
   */
  private selectServerActivity target;

  /**
   * Each tile view is kept in its own field so unbind() can detach its listener even after the
   * activity's matching field is nulled.
   */
  private View llAppView;

  private View llSaveView;

  private View llPcView;

  private View llDigitalView;

  private View llChawdiView;

  private View llMapView;

  private View llOtherView;

  private View llRegView;

  public selectServerActivity_ViewBinding(final selectServerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, naming the field and method from this string;
    // castView then fails the same way if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_app, "field 'll_app' and method 'onViewClicked'");
    target.ll_app = Utils.castView(view, R.id.ll_app, "field 'll_app'", LinearLayout.class);
    llAppView = view;
    // The debouncing listener drops quick repeat taps, so one tile does not open its screen twice;
    // p0 is the tapped view, whose id onViewClicked switches on.
    llAppView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onViewClicked'");
    target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    llSaveView = view;
    llSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pc, "field 'll_pc' and method 'onViewClicked'");
    target.ll_pc = Utils.castView(view, R.id.ll_pc, "field 'll_pc'", LinearLayout.class);
    llPcView = view;
    llPcView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_digital, "field 'll_digital' and method 'onViewClicked'");
    target.ll_digital = Utils.castView(view, R.id.ll_digital, "field 'll_digital'", LinearLayout.class);
    llDigitalView = view;
    llDigitalView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chawdi, "field 'll_chawdi' and method 'onViewClicked'");
    target.ll_chawdi = Utils.castView(view, R.id.ll_chawdi, "field 'll_chawdi'", LinearLayout.class);
    llChawdiView = view;
    llChawdiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'll_map' and method 'onViewClicked'");
    target.ll_map = Utils.castView(view, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    llMapView = view;
    llMapView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toolbar, ad container and print icon are bound as fields only; the activity attaches its own
    // listeners to them in onCreate.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
    // Bound the same way as the tiles above; order does not matter because every lookup reads the
    // same source view.
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'll_other' and method 'onViewClicked'");
    target.ll_other = Utils.castView(view, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    llOtherView = view;
    llOtherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reg, "field 'll_reg' and method 'onViewClicked'");
    target.ll_reg = Utils.castView(view, R.id.ll_reg, "field 'll_reg'", LinearLayout.class);
    llRegView = view;
    llRegView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    selectServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object itself is still
    // referenced.
    target.ll_app = null;
    target.ll_save = null;
    target.ll_pc = null;
    target.ll_digital = null;
    target.ll_chawdi = null;
    target.ll_map = null;
    target.toolbar = null;
    target.adView = null;
    target.print = null;
    target.ll_other = null;
    target.ll_reg = null;

    // Listeners are removed separately because each anonymous listener holds the activity; leaving
    // them would keep it reachable from the views.
    llAppView.setOnClickListener(null);
    llAppView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llPcView.setOnClickListener(null);
    llPcView = null;
    llDigitalView.setOnClickListener(null);
    llDigitalView = null;
    llChawdiView.setOnClickListener(null);
    llChawdiView = null;
    llMapView.setOnClickListener(null);
    llMapView = null;
    llOtherView.setOnClickListener(null);
    llOtherView = null;
    llRegView.setOnClickListener(null);
    llRegView = null;
  }
}
