/*
 * Binds five required views onto nameFragment's fields and clears the same five in unbind:
 * categoryList, jilha, village, tahsil and txtLabel. Each lookup throws if its id is missing from
 * the inflated view or has another type.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class nameFragment_ViewBinding implements Unbinder {
  private nameFragment target;

  public nameFragment_ViewBinding(nameFragment namefragment, View view) {
    this.target = namefragment;
    namefragment.categoryList = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    namefragment.jilha = (TextView) Utils.findRequiredViewAsType(view, R.id.jilha, "field 'jilha'", TextView.class);
    namefragment.village = (TextView) Utils.findRequiredViewAsType(view, R.id.village, "field 'village'", TextView.class);
    namefragment.tahsil = (TextView) Utils.findRequiredViewAsType(view, R.id.tahsil, "field 'tahsil'", TextView.class);
    namefragment.txtLabel = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_label, "field 'txtLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    nameFragment target = this.target;
    // unbind is single-use. After the first call target is null, and a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that runs after this point and uses these fields will hit null.
    target.categoryList = null;
    target.jilha = null;
    target.village = null;
    target.tahsil = null;
    target.txtLabel = null;
  }
}
