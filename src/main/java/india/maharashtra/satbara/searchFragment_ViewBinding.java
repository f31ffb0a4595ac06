package india.maharashtra.satbara;

import A0.b_2;
import A0.c_2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

/**
 * Fills searchFragment's view fields from its layout and routes clicks on the search button to
 * target.onClick().
 */
public class searchFragment_ViewBinding implements Unbinder {
  private searchFragment target;

  private View btnSearchView;

  public searchFragment_ViewBinding(final searchFragment target, View source) {
    this.target = target;

    View view;
    target.village = c_2.c(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = c_2.c(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = c_2.c(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.radio1 = c_2.c(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = c_2.c(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = c_2.c(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = c_2.c(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.radio5 = c_2.c(source, R.id.radio5, "field 'radio5'", RadioButton.class);
    target.radioGrpMain = c_2.c(source, R.id.radioGrpMain, "field 'radioGrpMain'", RadioGroup.class);
    target.edtTxt = c_2.c(source, R.id.edtTxt, "field 'edtTxt'", EditText.class);
    // The search button is the only view here with a handler; the same view object becomes both
    // btnSearch and the click target.
    view = c_2.b(source, R.id.btn_Search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = c_2.a(view, R.id.btn_Search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    btnSearchView.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        // onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.scroll = c_2.c(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }
}
