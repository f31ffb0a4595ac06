/*
 * Binds the district list and the two radio buttons onto districtFragment's fields, and clears
 * them in unbind. Each lookup throws if its id is missing or of the wrong type.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class districtFragment_ViewBinding implements Unbinder {
  private districtFragment target;

  public districtFragment_ViewBinding(districtFragment districtfragment, View view) {
    this.target = districtfragment;
    districtfragment.categoryList = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    districtfragment.radio712 = (RadioButton) Utils.findRequiredViewAsType(view, R.id.radio_712, "field 'radio712'", RadioButton.class);
    districtfragment.radio8a = (RadioButton) Utils.findRequiredViewAsType(view, R.id.radio_8a, "field 'radio8a'", RadioButton.class);
  }

  @Override
  public void unbind() {
    districtFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
    target.radio712 = null;
    target.radio8a = null;
  }
}
