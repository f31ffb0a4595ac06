/*
 * Looks up each view annotated in captcha2Fragment in the inflated layout by id, casts it to the
 * field's type and assigns it to the fragment. unbind later clears those fields so the fragment
 * stops referencing the views.
 */
package india.maharashtra.satbara.second;


import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import india.maharashtra.satbara.R;

import butterknife.internal.Utils;

public class captcha2Fragment_ViewBinding implements Unbinder {
    private captcha2Fragment target;

    @UiThread
    public captcha2Fragment_ViewBinding(captcha2Fragment target, View source) {
        this.target = target;

        target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
        target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
        target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
        target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", TextView.class);
        target.t = Utils.findRequiredViewAsType(source, R.id.t, "field 't'", TextView.class);
        target.jilha1 = Utils.findRequiredViewAsType(source, R.id.jilha1, "field 'jilha1'", TextView.class);
        target.webView2 = Utils.findRequiredViewAsType(source, R.id.webView2, "field 'webView2'", WebView.class);
        target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edtCaptcha, "field 'edtCaptcha'", EditText.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        captcha2Fragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again; the
        // fragment's fields are then nulled so it no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
