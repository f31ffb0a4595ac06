/*
 * Fills Main3Activity's view fields from an inflated layout and routes clicks on the print image,
 * btnSearch and btn_submit to its onViewClicked. The constructor looks up each required id under
 * source and casts it. It keeps the three clickable views so unbind can detach their listeners
 * after nulling the activity's fields. The steps match Main2Activity's binding, with fewer views
 * and edtTxt typed as AutoCompleteTextView.
 */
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

import india.maharashtra.satbara.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Main3Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; cleared by unbind, and a null value means bindings are already gone.
   */
  private Main3Activity target;

  /**
   * Held so the print listener can be removed in unbind after target.print is nulled.
   */
  private View printView;

  private View btnSearchView;

  private View btnSubmitView;

  /**
   * A missing id or a view of the wrong class makes the Butter Knife lookups throw with the quoted
   * field name, so layout changes surface when the activity binds.
   */
  public Main3Activity_ViewBinding(final Main3Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
    target.print = Utils.castView(view, R.id.print, "field 'print'", ImageView.class);
    printView = view;
    // The debouncing listener ignores clicks that come before the previous debounced click's
    // re-enable step has run. The listener captures target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.spin_d = Utils.findRequiredViewAsType(source, R.id.spin_d, "field 'spin_d'", TextView.class);
    target.spin_t = Utils.findRequiredViewAsType(source, R.id.spin_t, "field 'spin_t'", TextView.class);
    target.spin_v = Utils.findRequiredViewAsType(source, R.id.spin_v, "field 'spin_v'", TextView.class);
    target.spin_n = Utils.findRequiredViewAsType(source, R.id.spin_n, "field 'spin_n'", TextView.class);
    target.txt_n = Utils.findRequiredViewAsType(source, R.id.txt_n, "field 'txt_n'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.radioGrpMain = Utils.findRequiredViewAsType(source, R.id.radioGrpMain, "field 'radioGrpMain'", RadioGroup.class);
    // The view with id edtTxt must be an AutoCompleteTextView or a subclass, or castView throws
    // here.
    target.edtTxt = Utils.findRequiredViewAsType(source, R.id.edtTxt, "field 'edtTxt'", AutoCompleteTextView.class);
    target.ccc = Utils.findRequiredViewAsType(source, R.id.ccc, "field 'ccc'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // btnSearch and btn_submit share onViewClicked with print; the clicked view is passed through
    // so the handler can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.radio712 = Utils.findRequiredViewAsType(source, R.id.radio712, "field 'radio712'", RadioButton.class);
    target.radio8a = Utils.findRequiredViewAsType(source, R.id.radio8a, "field 'radio8a'", RadioButton.class);
    target.radioM = Utils.findRequiredViewAsType(source, R.id.radioM, "field 'radioM'", RadioButton.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  /**
   * Clears the target reference first so a repeat call throws, then nulls all bound fields. It
   * detaches the listeners last, through the kept views.
   */
  @Override
  public void unbind() {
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

    // Each kept view loses its listener, which drops the listener's captured reference to the
    // activity.
    printView.setOnClickListener(null);
    printView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
