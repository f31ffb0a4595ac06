/*
 * Connects search2Fragment's annotated fields to views in an inflated layout and routes taps on
 * button2 to the fragment's onClick. The constructor looks up each view by id and assigns it
 * straight into the fragment's package-private fields. unbind reverses this by nulling those
 * fields and removing the click listener. The two calls pair up: unbind can run once per
 * constructed binding.
 */
package india.maharashtra.satbara.second;


import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import india.maharashtra.satbara.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class search2Fragment_ViewBinding implements Unbinder {
  private search2Fragment target;

  private View btnSearchView;

  /**
   * findRequiredViewAsType fails when the id is absent or the view has another type. A layout
   * mismatch therefore shows up at bind time rather than later as a null field.
   */
  public search2Fragment_ViewBinding(final search2Fragment target, View source) {
    this.target = target;

    View view;
    target.village = Utils.findRequiredViewAsType(source, R.id.txtVillage, "field 'village'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.txtTahsil2, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.txtJilha, "field 'jilha'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.radio5 = Utils.findRequiredViewAsType(source, R.id.radio5, "field 'radio5'", RadioButton.class);
    target.radioGrpMain = Utils.findRequiredViewAsType(source, R.id.radioGrpMain, "field 'radioGrpMain'", RadioGroup.class);
    target.edtTxt = Utils.findRequiredViewAsType(source, R.id.edt101, "field 'edtTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button2, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.button2, "field 'btnSearch'", Button.class);
    // Kept so unbind can detach the click listener from this view after the fragment's own field
    // has been cleared.
    btnSearchView = view;
    // Taps reach the fragment's onClick through doClick, the same method the keyboard's Done
    // action calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.txtNote, "field 'note'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    search2Fragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.village = null;
    target.tahsil = null;
    target.jilha = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radio5 = null;
    target.radioGrpMain = null;
    target.edtTxt = null;
    target.btnSearch = null;
    target.scroll = null;
    target.note = null;

    // Removing the listener drops the button's reference to the fragment, which the anonymous
    // listener holds through target.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
