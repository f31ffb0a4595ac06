package india.maharashtra.satbara;

import A0.b_2;
import A0.c_2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;

public class thankYouActivity_ViewBinding implements Unbinder {
  private thankYouActivity target;

  private View btnExitView;

  private View linearLayout2View;

  private View ratePlaystoreView;

  /**
   * Three views share target.onClick(p0). The handler gets the clicked view, which is how it can
   * tell them apart.
   */
  public thankYouActivity_ViewBinding(final thankYouActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.btnExit, "field 'btnExit' and method 'onClick'");
    target.btnExit = c_2.a(view, R.id.btnExit, "field 'btnExit'", Button.class);
    btnExitView = view;
    btnExitView.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.linearLayout2, "field 'linearLayout2' and method 'onClick'");
    target.linearLayout2 = c_2.a(view, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    linearLayout2View = view;
    linearLayout2View.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onClick(p0);
      }
    });
    target.rateBar = c_2.c(source, R.id.rate_bar, "field 'rateBar'", RatingBar.class);
    // btn_rate_playstore is bound only for its click; no field is assigned for it here.
    ratePlaystoreView = c_2.b(source, R.id.btn_rate_playstore, "method 'onClick'");
    ratePlaystoreView.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onClick(p0);
      }
    });
  }
}
