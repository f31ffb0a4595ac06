/*
 * Binds thankYouActivity's exit button, rating bar and a layout to their views, and routes taps on
 * the exit button, that layout and the rate-on-store button to the activity's single
 * onClick(View), which receives the tapped view. unbind() clears fields and listeners and can run
 * only once.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class thankYouActivity_ViewBinding implements Unbinder {
  private thankYouActivity target;

  /**
   * These three fields keep the clickable views so unbind() can detach their listeners after the
   * activity's fields are nulled.
   */
  private View btnExitView;

  private View linearLayout2View;

  private View ratePlaystoreView;

  public thankYouActivity_ViewBinding(final thankYouActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onClick'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", Button.class);
    btnExitView = view;
    btnExitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2' and method 'onClick'");
    target.linearLayout2 = Utils.castView(view, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    linearLayout2View = view;
    linearLayout2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rate_bar, "field 'rateBar'", RatingBar.class);
    // btn_rate_playstore has no field in the activity; only its listener is set, so unbind()
    // clears just the listener for it.
    ratePlaystoreView = Utils.findRequiredView(source, R.id.btn_rate_playstore, "method 'onClick'");
    ratePlaystoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    thankYouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnExit = null;
    target.linearLayout2 = null;
    // rateBar has no listener attached, so nulling the field is enough.
    target.rateBar = null;

    btnExitView.setOnClickListener(null);
    btnExitView = null;
    linearLayout2View.setOnClickListener(null);
    linearLayout2View = null;
    ratePlaystoreView.setOnClickListener(null);
    ratePlaystoreView = null;
  }
}
