package india.maharashtra.satbara;

import binding.ButterKnifeUtils;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

public class captchaFragment_ViewBinding implements Unbinder {
  private captchaFragment target;

  public captchaFragment_ViewBinding(captchaFragment captchafragment, View view) {
    this.target = captchafragment;
    captchafragment.jilha = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.jilha, "field 'jilha'", TextView.class);
    captchafragment.village = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.village, "field 'village'", TextView.class);
    captchafragment.tahsil = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.tahsil, "field 'tahsil'", TextView.class);
    captchafragment.v1 = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.v1, "field 'v1'", TextView.class);
    captchafragment.t = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.t, "field 't'", TextView.class);
    captchafragment.jilha1 = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.jilha1, "field 'jilha1'", TextView.class);
    captchafragment.webView2 = (WebView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.webView2, "field 'webView2'", WebView.class);
    captchafragment.edtCaptcha = (EditText) ButterKnifeUtils.findRequiredViewAsType(view, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    captchafragment.btnOk = (Button) ButterKnifeUtils.findRequiredViewAsType(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    captchafragment.scroll = (ScrollView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.scroll, "field 'scroll'", ScrollView.class);
  }
}
