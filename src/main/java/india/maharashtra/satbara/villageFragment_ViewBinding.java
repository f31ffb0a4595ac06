/*
 * Fills villageFragment's list, tahsil label and district label from the inflated layout, throwing
 * if any of the three ids is missing; unbind() nulls them and throws if called a second time.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class villageFragment_ViewBinding implements Unbinder {
  private villageFragment target;

  public villageFragment_ViewBinding(villageFragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
  }

  @Override
  public void unbind() {
    villageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at once instead of nulling the fields
    // again.
    this.target = null;

    target.categoryList = null;
    target.tahsil = null;
    target.jilha = null;
  }
}
