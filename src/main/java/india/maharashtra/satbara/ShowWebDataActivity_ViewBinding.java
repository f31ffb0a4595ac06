/*
 * Binds ShowWebDataActivity's toolbar, fab and adView fields to views found by id under the given
 * root view, and clears them again in unbind. The constructor throws through
 * Utils.findRequiredViewAsType if a view is missing or has the wrong type.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class ShowWebDataActivity_ViewBinding implements Unbinder {
    private ShowWebDataActivity target;

    public ShowWebDataActivity_ViewBinding(ShowWebDataActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShowWebDataActivity target = this.target;
        // Binding can be cleared only once: target is nulled below, so a second unbind throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.fab = null;
        target.adView = null;
    }
}
