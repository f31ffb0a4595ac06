package india.maharashtra.satbara.second;


import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Same binding pattern as for Main2Activity, for the smaller Main3Activity layout: there is no
 * radio5, webView2, edtCaptcha or scrollView here.
 */
public class Main3Activity_ViewBinding implements Unbinder {
  private Main3Activity target;

  /**
   * Kept so unbind() can remove the listener after target's fields have been cleared.
   */
  private View view2131362292;

  private View view2131361915;

  private View view2131361916;

  public Main3Activity_ViewBinding(final Main3Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, 2131362444, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, 2131362292, "field 'print' and method 'onViewClicked'");
    target.print = Utils.castView(view, 2131362292, "field 'print'", ImageView.class);
    view2131362292 = view;
    // The listener captures the constructor parameter, so it only stops calling target once
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.spin_d = Utils.findRequiredViewAsType(source, 2131362363, "field 'spin_d'", TextView.class);
    target.spin_t = Utils.findRequiredViewAsType(source, 2131362365, "field 'spin_t'", TextView.class);
    target.spin_v = Utils.findRequiredViewAsType(source, 2131362366, "field 'spin_v'", TextView.class);
    target.spin_n = Utils.findRequiredViewAsType(source, 2131362364, "field 'spin_n'", TextView.class);
    target.txt_n = Utils.findRequiredViewAsType(source, 2131362487, "field 'txt_n'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, 2131362298, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, 2131362299, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, 2131362300, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, 2131362301, "field 'radio4'", RadioButton.class);
    target.radioGrpMain = Utils.findRequiredViewAsType(source, 2131362296, "field 'radioGrpMain'", RadioGroup.class);
    // Here edtTxt is cast to AutoCompleteTextView, so the view under this id must be of that type.
    target.edtTxt = Utils.findRequiredViewAsType(source, 2131362019, "field 'edtTxt'", AutoCompleteTextView.class);
    target.ccc = Utils.findRequiredViewAsType(source, 2131361932, "field 'ccc'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, 2131361915, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, 2131361915, "field 'btnSearch'", Button.class);
    view2131361915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131361916, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, 2131361916, "field 'btn_submit'", Button.class);
    view2131361916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.note = Utils.findRequiredViewAsType(source, 2131362247, "field 'note'", TextView.class);
    target.radio712 = Utils.findRequiredViewAsType(source, 2131362303, "field 'radio712'", RadioButton.class);
    target.radio8a = Utils.findRequiredViewAsType(source, 2131362304, "field 'radio8a'", RadioButton.class);
    target.radioM = Utils.findRequiredViewAsType(source, 2131362305, "field 'radioM'", RadioButton.class);
    target.adView = Utils.findRequiredViewAsType(source, 2131361863, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind() throw IllegalStateException.
    Main3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.print = null;
    target.spin_d = null;
    target.spin_t = null;
    target.spin_v = null;
    target.spin_n = null;
    target.txt_n = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radioGrpMain = null;
    target.edtTxt = null;
    target.ccc = null;
    target.btnSearch = null;
    target.btn_submit = null;
    target.note = null;
    target.radio712 = null;
    target.radio8a = null;
    target.radioM = null;
    target.adView = null;

    // The listeners are removed through the saved views because the matching target fields are
    // already null.
    view2131362292.setOnClickListener(null);
    view2131362292 = null;
    view2131361915.setOnClickListener(null);
    view2131361915 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
