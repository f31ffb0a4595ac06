/*
 * Fills tahsilFragment's list and district label fields from the inflated layout, throwing if
 * either id is missing; unbind() nulls them again and throws on a second call.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class tahsilFragment_ViewBinding implements Unbinder {
  private tahsilFragment target;

  public tahsilFragment_ViewBinding(tahsilFragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
  }

  @Override
  public void unbind() {
    tahsilFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No listeners are attached here, so clearing the two fields is all unbind() needs to undo.
    this.target = null;

    target.categoryList = null;
    target.jilha = null;
  }
}
