/*
 * Binds ten required views from the captcha layout onto captchaFragment's package-visible fields,
 * and sets the same ten back to null in unbind. Each lookup throws if its id is missing from the
 * inflated view or refers to a view of another type, so the layout has to contain all ten.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class captchaFragment_ViewBinding implements Unbinder {
  private captchaFragment target;

  public captchaFragment_ViewBinding(captchaFragment captchafragment, View view) {
    this.target = captchafragment;
    // The quoted field name is used in the exception message when this lookup fails.
    captchafragment.jilha = (TextView) Utils.findRequiredViewAsType(view, R.id.jilha, "field 'jilha'", TextView.class);
    captchafragment.village = (TextView) Utils.findRequiredViewAsType(view, R.id.village, "field 'village'", TextView.class);
    captchafragment.tahsil = (TextView) Utils.findRequiredViewAsType(view, R.id.tahsil, "field 'tahsil'", TextView.class);
    captchafragment.v1 = (TextView) Utils.findRequiredViewAsType(view, R.id.v1, "field 'v1'", TextView.class);
    captchafragment.t = (TextView) Utils.findRequiredViewAsType(view, R.id.t, "field 't'", TextView.class);
    captchafragment.jilha1 = (TextView) Utils.findRequiredViewAsType(view, R.id.jilha1, "field 'jilha1'", TextView.class);
    captchafragment.webView2 = (WebView) Utils.findRequiredViewAsType(view, R.id.webView2, "field 'webView2'", WebView.class);
    captchafragment.edtCaptcha = (EditText) Utils.findRequiredViewAsType(view, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    captchafragment.btnOk = (Button) Utils.findRequiredViewAsType(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    captchafragment.scroll = (ScrollView) Utils.findRequiredViewAsType(view, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    captchaFragment target = this.target;
    // unbind is single-use. After the first call target is null, and calling again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped first, so the binding keeps no hold on the fragment after
    // unbinding.
    this.target = null;

    // After this, any fragment code that touches these fields gets a NullPointerException until
    // the views are bound again.
    target.jilha = null;
    target.village = null;
    target.tahsil = null;
    target.v1 = null;
    target.t = null;
    target.jilha1 = null;
    target.webView2 = null;
    target.edtCaptcha = null;
    target.btnOk = null;
    target.scroll = null;
  }
}
