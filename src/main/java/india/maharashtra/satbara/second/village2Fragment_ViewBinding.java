/*
 * Looks up village2Fragment's list, taluka header and district header in an inflated layout by id
 * and assigns them into the fragment. unbind nulls the same three fields. A view missing from the
 * layout fails here at construction, and a second call to unbind throws, because target is cleared
 * on the first call.
 */
package india.maharashtra.satbara.second;


import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import india.maharashtra.satbara.R;

import butterknife.internal.Utils;

public class village2Fragment_ViewBinding implements Unbinder {
  private village2Fragment target;

  public village2Fragment_ViewBinding(village2Fragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.txtTahsil2, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.txtJilha, "field 'jilha'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    village2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
    target.tahsil = null;
    target.jilha = null;
  }
}
