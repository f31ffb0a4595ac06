/*
 * Binds ChawdiActivity's views by id onto its fields and routes taps on the button btn to the
 * activity's onViewClicked; unbind clears those fields and the listener. Every lookup is required,
 * so the layout must contain all seventeen ids with matching view types, or the constructor throws
 * IllegalStateException naming the field. The print image is bound here without a click handler,
 * unlike in MainActivity's binding.
 */
package india.maharashtra.satbara.chawdi;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pdfview.PDFView;
import india.maharashtra.satbara.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChawdiActivity_ViewBinding implements Unbinder {
  private ChawdiActivity target;

  /**
   * The raw button view, held so unbind can remove its listener after target.btn is nulled.
   */
  private View btnView;

  public ChawdiActivity_ViewBinding(final ChawdiActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // The field is named linearLayout but is bound as a ConstraintLayout; the cast check follows
    // the class given here, so changing the layout's view type means changing this class too.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", ConstraintLayout.class);
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", FrameLayout.class);
    target.fragment2 = Utils.findRequiredViewAsType(source, R.id.fragment2, "field 'fragment2'", FrameLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.webview1 = Utils.findRequiredViewAsType(source, R.id.webview1, "field 'webview1'", WebView.class);
    target.webview2 = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
    target.jilha1 = Utils.findRequiredViewAsType(source, R.id.jilha1, "field 'jilha1'", TextView.class);
    target.village1 = Utils.findRequiredViewAsType(source, R.id.village1, "field 'village1'", TextView.class);
    target.tahsil1 = Utils.findRequiredViewAsType(source, R.id.tahsil1, "field 'tahsil1'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // Attached after all fields are filled, so onViewClicked never sees a half-bound activity;
    // DebouncingOnClickListener drops a second tap delivered before the first has been handled.
    btnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChawdiActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btn = null;
    target.edt = null;
    target.toolbar = null;
    target.fab = null;
    target.linearLayout = null;
    target.fragment1 = null;
    target.fragment2 = null;
    target.adView = null;
    target.webview = null;
    target.webview1 = null;
    target.webview2 = null;
    target.print = null;
    target.jilha1 = null;
    target.village1 = null;
    target.tahsil1 = null;
    target.pdfView = null;

    // Removing the listener drops the anonymous class's reference to the activity, which would
    // otherwise stay reachable from the view.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
