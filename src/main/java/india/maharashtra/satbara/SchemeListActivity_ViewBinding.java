/*
 * Assigns SchemeListActivity's recyclerList, toolbar and adView fields from views found in the
 * given source, and nulls them again in unbind. findRequiredViewAsType throws if an id is absent
 * or the view has the wrong type. The quoted field name is used in that error message.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SchemeListActivity_ViewBinding implements Unbinder {
    private SchemeListActivity target;

    public SchemeListActivity_ViewBinding(SchemeListActivity target, View source) {
        this.target = target;

        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SchemeListActivity target = this.target;
        // A second unbind throws, because the line below clears target after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerList = null;
        target.toolbar = null;
        target.adView = null;
    }
}
