/*
 * Assigns ShowDataActivity's toolbar, fab and adView from the inflated layout; each id is required
 * and typed. unbind nulls the three fields and throws if called twice. No click listeners are
 * attached here, since the activity sets its own.
 */
package india.maharashtra.satbara.second;


import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import india.maharashtra.satbara.R;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class ShowDataActivity_ViewBinding implements Unbinder {
  private ShowDataActivity target;

  public ShowDataActivity_ViewBinding(ShowDataActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fab = null;
    target.adView = null;
  }
}
