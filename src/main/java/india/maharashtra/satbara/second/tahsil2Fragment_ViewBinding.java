/*
 * Assigns tahsil2Fragment's list and district header from an inflated layout by id, and clears
 * both again in unbind. A missing or wrongly typed view fails at construction. A second unbind
 * throws, because target is nulled on the first.
 */
package india.maharashtra.satbara.second;


import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import india.maharashtra.satbara.R;

import butterknife.internal.Utils;

public class tahsil2Fragment_ViewBinding implements Unbinder {
  private tahsil2Fragment target;

  public tahsil2Fragment_ViewBinding(tahsil2Fragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.txtJilha, "field 'jilha'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tahsil2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
    target.jilha = null;
  }
}
