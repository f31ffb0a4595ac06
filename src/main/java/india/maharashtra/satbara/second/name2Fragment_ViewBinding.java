/*
 * Binds the list and the four labels of name2Fragment by id. A lookup fails at bind time with a
 * message naming the field if an id is missing or its view has another type.
 */
package india.maharashtra.satbara.second;


import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import india.maharashtra.satbara.R;

import butterknife.internal.Utils;

public class name2Fragment_ViewBinding implements Unbinder {
    private name2Fragment target;

    @UiThread
    public name2Fragment_ViewBinding(name2Fragment target, View source) {
        this.target = target;

        target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
        target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
        target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
        target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
        target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        name2Fragment target = this.target;
        // Reading and nulling target first makes a repeated unbind throw before any field is
        // touched; the view fields are then cleared so the fragment stops referencing them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryList = null;
        target.jilha = null;
        target.village = null;
        target.tahsil = null;
        target.txtLabel = null;
    }
}
