/*
 * Binds MainActivity's views: the constructor looks up each view by id in the given root, checks
 * its type and stores it in the activity's fields, then wires the print image to the activity's
 * onViewClicked; unbind reverses this. The layout holding these ids must already be in place,
 * since a missing id or a view of the wrong type throws at once instead of leaving a null field.
 * The binding serves one activity: unbind clears the back-reference, and a second unbind throws.
 */
package india.maharashtra.satbara;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept apart from target.print so unbind can still detach the click listener after the
   * activity's fields have been nulled.
   */
  private View printView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.webview1 = Utils.findRequiredViewAsType(source, R.id.webview1, "field 'webview1'", WebView.class);
    target.webview2 = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment_1, "field 'fragment1'", FrameLayout.class);
    target.fragment2 = Utils.findRequiredViewAsType(source, R.id.fragment_2, "field 'fragment2'", FrameLayout.class);
    // Looked up as a plain View first because the same object serves both the typed field and the
    // listener; the message names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
    target.print = Utils.castView(view, R.id.print, "field 'print'", ImageView.class);
    printView = view;
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.village1 = Utils.findRequiredViewAsType(source, R.id.village, "field 'village1'", TextView.class);
    target.tahsil1 = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil1'", TextView.class);
    target.jilha1 = Utils.findRequiredViewAsType(source, R.id.district, "field 'jilha1'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adView'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // Set last, so a click reaches onViewClicked only once every field above is assigned; the
    // debouncing listener drops a repeat tap delivered before the first is handled.
    printView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.webview1 = null;
    target.webview2 = null;
    target.toolbar = null;
    target.fragment1 = null;
    target.fragment2 = null;
    target.print = null;
    target.constraintLayout = null;
    target.village1 = null;
    target.tahsil1 = null;
    target.jilha1 = null;
    target.adView = null;
    target.fab = null;

    printView.setOnClickListener(null);
    printView = null;
  }
}
