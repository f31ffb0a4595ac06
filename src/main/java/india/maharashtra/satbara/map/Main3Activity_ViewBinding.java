/*
 * Binds Main3Activity's views by id onto its fields and sends taps on the print image to the
 * activity's onViewClicked; unbind clears the fields and that one listener. Every lookup is
 * required, so a missing id or a view of another type makes the constructor throw.
 */
package india.maharashtra.satbara.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import india.maharashtra.satbara.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Main3Activity_ViewBinding implements Unbinder {
  private Main3Activity target;

  private View printView;

  public Main3Activity_ViewBinding(final Main3Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
    target.print = Utils.castView(view, R.id.print, "field 'print'", ImageView.class);
    printView = view;
    // btn_submit receives no listener from this class.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_map_submit, "field 'btn_submit'", Button.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.map_ad_view, "field 'adView'", LinearLayout.class);
    // The spin_ fields hold TextViews bound to txt_district, txt_taluka, txt_village and txt_plot
    // in that order; the cast check throws if the layout uses another view type for these ids.
    target.spin_d = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'spin_d'", TextView.class);
    target.spin_t = Utils.findRequiredViewAsType(source, R.id.txt_taluka, "field 'spin_t'", TextView.class);
    target.spin_v = Utils.findRequiredViewAsType(source, R.id.txt_village, "field 'spin_v'", TextView.class);
    target.spin_n = Utils.findRequiredViewAsType(source, R.id.txt_plot, "field 'spin_n'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.urban_toolbar, "field 'toolbar'", Toolbar.class);
    // radio712 is bound to type_rural and radio8a to type_urban; field names and ids differ, so
    // match them by the ids here.
    target.radio712 = Utils.findRequiredViewAsType(source, R.id.type_rural, "field 'radio712'", RadioButton.class);
    target.radio8a = Utils.findRequiredViewAsType(source, R.id.type_urban, "field 'radio8a'", RadioButton.class);
    // Only print is wired, and only after all fields are set.
    printView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Main3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.print = null;
    target.btn_submit = null;
    target.adView = null;
    target.spin_d = null;
    target.spin_t = null;
    target.spin_v = null;
    target.spin_n = null;
    target.toolbar = null;
    target.radio712 = null;
    target.radio8a = null;

    printView.setOnClickListener(null);
    printView = null;
  }
}
