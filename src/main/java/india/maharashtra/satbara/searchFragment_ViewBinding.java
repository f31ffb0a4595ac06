/*
 * Wires a searchFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the fragment's fields and routes taps on the search button to the fragment's
 * onClick(), and unbind() reverses all of it. The constructor needs the layout to exist already,
 * and unbind() may run only once per binding.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class searchFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null here marks the binding as already cleared, which makes a
   * second unbind() throw.
   */
  private searchFragment target;

  /**
   * Kept apart from target.btnSearch so unbind() can still remove the listener after the
   * fragment's field has been nulled.
   */
  private View btnSearchView;

  public searchFragment_ViewBinding(final searchFragment target, View source) {
    this.target = target;

    View view;
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.radio5 = Utils.findRequiredViewAsType(source, R.id.radio5, "field 'radio5'", RadioButton.class);
    target.radioGrpMain = Utils.findRequiredViewAsType(source, R.id.radioGrpMain, "field 'radioGrpMain'", RadioGroup.class);
    target.edtTxt = Utils.findRequiredViewAsType(source, R.id.edtTxt, "field 'edtTxt'", EditText.class);
    // findRequiredView throws if the layout lacks btn_Search; the string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_Search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_Search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap does not
    // run the search twice.
    btnSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    searchFragment target = this.target;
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

    // Removing the listener cuts the link from the button back to the fragment through the
    // anonymous listener, so the view no longer keeps the fragment reachable.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
