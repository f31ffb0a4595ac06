package india.maharashtra.satbara.second;


import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds Main2Activity's views from source and points three clickable views at
 * target.onViewClicked. unbind() undoes both: it clears the fields and removes the listeners.
 */
public class Main2Activity_ViewBinding implements Unbinder {
  private Main2Activity target;

  /**
   * The clickable views are also kept here, not only on target. unbind() clears target's fields
   * first and still needs these to remove the listeners.
   */
  private View view2131362292;

  private View view2131361915;

  private View view2131361916;

  public Main2Activity_ViewBinding(final Main2Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, 2131362444, "field 'toolbar'", Toolbar.class);
    // The view is looked up once and used for both the cast field and the listener, so both refer
    // to the same instance.
    view = Utils.findRequiredView(source, 2131362292, "field 'print' and method 'onViewClicked'");
    target.print = Utils.castView(view, 2131362292, "field 'print'", ImageView.class);
    view2131362292 = view;
    // The listener captures the constructor's target parameter, not this.target, so clearing
    // this.target does not stop it. unbind() has to remove it explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // All three clickable views call the same onViewClicked, which must tell them apart by the
    // view it receives.
    target.spin_d = Utils.findRequiredViewAsType(source, 2131362363, "field 'spin_d'", TextView.class);
    target.spin_t = Utils.findRequiredViewAsType(source, 2131362365, "field 'spin_t'", TextView.class);
    target.spin_v = Utils.findRequiredViewAsType(source, 2131362366, "field 'spin_v'", TextView.class);
    target.spin_n = Utils.findRequiredViewAsType(source, 2131362364, "field 'spin_n'", TextView.class);
    target.txt_n = Utils.findRequiredViewAsType(source, 2131362487, "field 'txt_n'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, 2131362298, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, 2131362299, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, 2131362300, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, 2131362301, "field 'radio4'", RadioButton.class);
    target.radio5 = Utils.findRequiredViewAsType(source, 2131362302, "field 'radio5'", RadioButton.class);
    target.radioGrpMain = Utils.findRequiredViewAsType(source, 2131362296, "field 'radioGrpMain'", RadioGroup.class);
    target.edtTxt = Utils.findRequiredViewAsType(source, 2131362019, "field 'edtTxt'", EditText.class);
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
    target.webView2 = Utils.findRequiredViewAsType(source, 2131362535, "field 'webView2'", WebView.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, 2131362016, "field 'edtCaptcha'", EditText.class);
    target.radio712 = Utils.findRequiredViewAsType(source, 2131362303, "field 'radio712'", RadioButton.class);
    target.radio8a = Utils.findRequiredViewAsType(source, 2131362304, "field 'radio8a'", RadioButton.class);
    target.radioM = Utils.findRequiredViewAsType(source, 2131362305, "field 'radioM'", RadioButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, 2131362327, "field 'scrollView'", ScrollView.class);
    target.adView = Utils.findRequiredViewAsType(source, 2131361863, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before anything else, so a second unbind() throws instead of running
    // again. The local copy keeps the old target for the field clearing below.
    Main2Activity target = this.target;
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
    target.radio5 = null;
    target.radioGrpMain = null;
    target.edtTxt = null;
    target.ccc = null;
    target.btnSearch = null;
    target.btn_submit = null;
    target.note = null;
    target.webView2 = null;
    target.edtCaptcha = null;
    target.radio712 = null;
    target.radio8a = null;
    target.radioM = null;
    target.scrollView = null;
    target.adView = null;

    // target.print, btnSearch and btn_submit are already null at this point, so the listeners are
    // removed through the saved view references.
    view2131362292.setOnClickListener(null);
    view2131362292 = null;
    view2131361915.setOnClickListener(null);
    view2131361915 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
