package india.maharashtra.satbara.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Main3Activity_ViewBinding implements Unbinder {
  private Main3Activity target;

  private View printView;

  public Main3Activity_ViewBinding(final Main3Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131362292, "field 'print' and method 'onViewClicked'");
    target.print = Utils.castView(view, 2131362292, "field 'print'", ImageView.class);
    printView = view;
    target.btn_submit = Utils.findRequiredViewAsType(source, 2131362158, "field 'btn_submit'", Button.class);
    target.adView = Utils.findRequiredViewAsType(source, 2131362234, "field 'adView'", LinearLayout.class);
    target.spin_d = Utils.findRequiredViewAsType(source, 2131362504, "field 'spin_d'", TextView.class);
    target.spin_t = Utils.findRequiredViewAsType(source, 2131362510, "field 'spin_t'", TextView.class);
    target.spin_v = Utils.findRequiredViewAsType(source, 2131362516, "field 'spin_v'", TextView.class);
    target.spin_n = Utils.findRequiredViewAsType(source, 2131362512, "field 'spin_n'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 2131362637, "field 'toolbar'", Toolbar.class);
    target.radio712 = Utils.findRequiredViewAsType(source, 2131362508, "field 'radio712'", RadioButton.class);
    target.radio8a = Utils.findRequiredViewAsType(source, 2131362507, "field 'radio8a'", RadioButton.class);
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
