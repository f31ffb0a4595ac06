/*
 * Binds the list and the two radio buttons of district2Fragment by id and clears them on unbind. A
 * missing or mistyped id fails at bind time with a message naming the field, and a second unbind
 * throws because target is already null.
 */
package india.maharashtra.satbara.second;


import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import india.maharashtra.satbara.R;

import butterknife.internal.Utils;

public class district2Fragment_ViewBinding implements Unbinder {
    private district2Fragment target;

    @UiThread
    public district2Fragment_ViewBinding(district2Fragment target, View source) {
        this.target = target;

        target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
        target.radio712 = Utils.findRequiredViewAsType(source, R.id.radio712, "field 'radio712'", RadioButton.class);
        target.radio8a = Utils.findRequiredViewAsType(source, R.id.radio8a, "field 'radio8a'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        district2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryList = null;
        target.radio712 = null;
        target.radio8a = null;
    }
}
