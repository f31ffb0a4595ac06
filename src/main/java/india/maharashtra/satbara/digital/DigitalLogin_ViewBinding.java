/*
 * Binds DigitalLogin's views by id onto its fields and sends taps on seven menu tiles to the
 * activity's single onViewClicked; unbind clears every field and those seven listeners. The
 * constructor fills three groups in order: the username, password and captcha login form, then the
 * OTP login form with its mobile field and OTPEditText, then the menu tiles and the containers
 * around them. Every lookup is required, so each id must exist in the layout with the named view
 * type, or construction throws IllegalStateException naming the field. Because all tiles share one
 * handler, onViewClicked must tell them apart by the view it receives.
 */
package india.maharashtra.satbara.digital;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pdfview.PDFView;
import india.maharashtra.satbara.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DigitalLogin_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, and a second unbind detects this and throws.
   */
  private DigitalLogin target;

  /**
   * Raw views of the clickable tiles, kept apart from the typed fields so unbind can detach each
   * listener after those fields are nulled. Each tile has its own field, so adding a tile means
   * adding one here, one lookup, one listener and one removal in unbind.
   */
  private View ll_chawdiView;

  private View ll_qurekaView;

  private View ll_mapView;

  private View ll_customView;

  private View ll_web1View;

  private View ll_digitalView;

  private View ll_appView;

  public DigitalLogin_ViewBinding(final DigitalLogin target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each text input and its TextInputLayout wrapper are looked up by their own ids, so the
    // wrapper and the inner field are not found through one another.
    target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edt_username'", TextInputEditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", TextInputEditText.class);
    target.edt_captcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edt_captcha'", TextInputEditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", MaterialButton.class);
    target.chkAndroid = Utils.findRequiredViewAsType(source, R.id.chkAndroid, "field 'chkAndroid'", CheckBox.class);
    target.til_username = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'til_username'", TextInputLayout.class);
    target.til_password = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'til_password'", TextInputLayout.class);
    target.til_captcha = Utils.findRequiredViewAsType(source, R.id.til_captcha, "field 'til_captcha'", TextInputLayout.class);
    target.webview1 = Utils.findRequiredViewAsType(source, R.id.webview1, "field 'webview1'", WebView.class);
    target.webview2 = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
    target.img_captcha = Utils.findRequiredViewAsType(source, R.id.img_captcha, "field 'img_captcha'", ImageView.class);
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", LinearLayout.class);
    target.txt_new = Utils.findRequiredViewAsType(source, R.id.txt_new, "field 'txt_new'", TextView.class);
    target.txt_forgot_password = Utils.findRequiredViewAsType(source, R.id.txt_forgot_password, "field 'txt_forgot_password'", TextView.class);
    target.txt_login_otp = Utils.findRequiredViewAsType(source, R.id.txt_login_otp, "field 'txt_login_otp'", TextView.class);
    target.txt_login_password = Utils.findRequiredViewAsType(source, R.id.txt_login_password, "field 'txt_login_password'", TextView.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", TextInputEditText.class);
    // btn_generate_otp and btn_login get no listener here, so their taps are not routed through
    // this class.
    target.btn_generate_otp = Utils.findRequiredViewAsType(source, R.id.btn_generate_otp, "field 'btn_generate_otp'", Button.class);
    target.txt_otp_label = Utils.findRequiredViewAsType(source, R.id.txt_otp_label, "field 'txt_otp_label'", TextView.class);
    // The type check uses OTPEditText, so the layout must declare this custom class for et_otp; a
    // plain EditText makes the cast throw.
    target.et_otp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'et_otp'", OTPEditText.class);
    target.txt_resend_otp = Utils.findRequiredViewAsType(source, R.id.txt_resend_otp, "field 'txt_resend_otp'", TextView.class);
    target.til_mobile = Utils.findRequiredViewAsType(source, R.id.til_mobile, "field 'til_mobile'", TextInputLayout.class);
    target.layout_login_otp = Utils.findRequiredViewAsType(source, R.id.layout_login_otp, "field 'layout_login_otp'", ConstraintLayout.class);
    // Each tile is looked up as a plain View, cast to LinearLayout for the field, and also kept in
    // its own View field for listener wiring and removal; the error message names both the field
    // and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_chawdi, "field 'll_chawdi' and method 'onViewClicked'");
    target.ll_chawdi = Utils.castView(view, R.id.ll_chawdi, "field 'll_chawdi'", LinearLayout.class);
    ll_chawdiView = view;
    view = Utils.findRequiredView(source, R.id.ll_qureka, "field 'll_qureka' and method 'onViewClicked'");
    target.ll_qureka = Utils.castView(view, R.id.ll_qureka, "field 'll_qureka'", LinearLayout.class);
    ll_qurekaView = view;
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'll_map' and method 'onViewClicked'");
    target.ll_map = Utils.castView(view, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    ll_mapView = view;
    view = Utils.findRequiredView(source, R.id.ll_custom, "field 'll_custom' and method 'onViewClicked'");
    target.ll_custom = Utils.castView(view, R.id.ll_custom, "field 'll_custom'", LinearLayout.class);
    ll_customView = view;
    view = Utils.findRequiredView(source, R.id.ll_web1, "field 'll_web1' and method 'onViewClicked'");
    target.ll_web1 = Utils.castView(view, R.id.ll_web1, "field 'll_web1'", LinearLayout.class);
    ll_web1View = view;
    view = Utils.findRequiredView(source, R.id.ll_digital, "field 'll_digital' and method 'onViewClicked'");
    target.ll_digital = Utils.castView(view, R.id.ll_digital, "field 'll_digital'", LinearLayout.class);
    ll_digitalView = view;
    view = Utils.findRequiredView(source, R.id.ll_app, "field 'll_app' and method 'onViewClicked'");
    target.ll_app = Utils.castView(view, R.id.ll_app, "field 'll_app'", LinearLayout.class);
    ll_appView = view;
    // Remaining containers and widgets, with no click wiring.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", ConstraintLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", ConstraintLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // Listeners are attached only after every field is assigned, so a tap never reaches
    // onViewClicked with a field still unset. ButterKnife's debounce state is shared across these
    // listeners, so a second tap, even on another tile, that arrives before the first is handled
    // is dropped.
    ll_chawdiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as the other tiles; the view passed in is the ll_qureka view, which
    // onViewClicked can match by id.
    ll_qurekaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ll_mapView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ll_customView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ll_web1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ll_digitalView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last tile; any new tile needs a matching block here and a removal in unbind.
    ll_appView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before any view is nulled, so the
    // repeat-call check comes first and a second call throws without touching anything.
    DigitalLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object outlives its layout.
    target.toolbar = null;
    target.edt_username = null;
    target.edt_password = null;
    target.edt_captcha = null;
    target.btn_login = null;
    target.chkAndroid = null;
    target.til_username = null;
    target.til_password = null;
    target.til_captcha = null;
    target.webview1 = null;
    target.webview2 = null;
    target.img_captcha = null;
    target.fragment1 = null;
    target.txt_new = null;
    target.txt_forgot_password = null;
    target.txt_login_otp = null;
    target.txt_login_password = null;
    target.edt_mobile = null;
    target.btn_generate_otp = null;
    target.txt_otp_label = null;
    target.et_otp = null;
    target.txt_resend_otp = null;
    target.til_mobile = null;
    target.layout_login_otp = null;
    target.ll_chawdi = null;
    target.ll_qureka = null;
    target.ll_map = null;
    target.ll_custom = null;
    target.ll_web1 = null;
    target.ll_digital = null;
    target.ll_app = null;
    target.scroll = null;
    target.ll_top = null;
    target.ll_bottom = null;
    target.adView = null;
    target.fab = null;
    target.pdfView = null;

    // Each tile listener is removed and its raw view dropped; the listener's reference to the
    // activity would otherwise stay reachable from the view.
    ll_chawdiView.setOnClickListener(null);
    ll_chawdiView = null;
    ll_qurekaView.setOnClickListener(null);
    ll_qurekaView = null;
    ll_mapView.setOnClickListener(null);
    ll_mapView = null;
    ll_customView.setOnClickListener(null);
    ll_customView = null;
    ll_web1View.setOnClickListener(null);
    ll_web1View = null;
    ll_digitalView.setOnClickListener(null);
    ll_digitalView = null;
    ll_appView.setOnClickListener(null);
    ll_appView = null;
  }
}
