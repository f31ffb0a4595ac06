/*
 * Connects savedActivity's recyclerList, toolbar and adView fields to the views in source, and
 * clears them again in unbind. Each lookup throws if the id is missing or the view has the wrong
 * type. A second call to unbind throws IllegalStateException because target is already null.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class savedActivity_ViewBinding implements Unbinder {
  private savedActivity target;

  public savedActivity_ViewBinding(savedActivity target, View source) {
    this.target = target;

    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerList, "field 'recyclerList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    savedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
    target.toolbar = null;
    target.adView = null;
  }
}
