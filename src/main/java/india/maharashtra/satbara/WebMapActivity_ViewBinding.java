/*
 * Binds three required views from an inflated layout onto a WebMapActivity's fields, and clears
 * them again in unbind. The constructor throws if any of the ids is missing from the view or has
 * another type.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class WebMapActivity_ViewBinding implements Unbinder {
  private WebMapActivity target;

  public WebMapActivity_ViewBinding(WebMapActivity webMapActivity, View view) {
    this.target = webMapActivity;
    webMapActivity.fab = (FloatingActionButton) Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    webMapActivity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    webMapActivity.adView = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebMapActivity target = this.target;
    // unbind works once. The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the view fields are cleared, so the binding no
    // longer holds the activity.
    this.target = null;

    target.fab = null;
    target.toolbar = null;
    target.adView = null;
  }
}
