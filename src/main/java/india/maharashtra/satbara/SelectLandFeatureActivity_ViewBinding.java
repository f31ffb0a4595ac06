/*
 * Binds SelectLandFeatureActivity's six row fields, its toolbar and adView to views found in the
 * given source. Each row also gets a click listener that forwards to the activity's onClick. The
 * raw row views are kept in the ll*View fields so that unbind can detach those listeners later.
 * The toolbar and adView get no listeners. unbind nulls every field on the activity, removes the
 * six listeners and refuses to run twice.
 */
package india.maharashtra.satbara;


import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectLandFeatureActivity_ViewBinding implements Unbinder {
    private SelectLandFeatureActivity target;

    private View ll1View;
    private View ll2View;
    private View ll3View;
    private View ll4View;
    private View ll5View;
    private View ll6View;

    public SelectLandFeatureActivity_ViewBinding(final SelectLandFeatureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, using the quoted description in its
        // message. castView then throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_1, "field 'll_1' and method 'onClick'");
        target.ll_1 = Utils.castView(view, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        // Kept so unbind can remove the listener even after the activity's field has been nulled.
        ll1View = view;
        // ButterKnife's debouncing listener suppresses a rapid repeat click on bound views before
        // passing it on, so one quick double tap does not start two activities. The other five
        // rows repeat this lookup, cast and listener pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_2, "field 'll_2' and method 'onClick'");
        target.ll_2 = Utils.castView(view, R.id.ll_2, "field 'll_2'", LinearLayout.class);
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3, "field 'll_3' and method 'onClick'");
        target.ll_3 = Utils.castView(view, R.id.ll_3, "field 'll_3'", LinearLayout.class);
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_4, "field 'll_4' and method 'onClick'");
        target.ll_4 = Utils.castView(view, R.id.ll_4, "field 'll_4'", LinearLayout.class);
        ll4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_5, "field 'll_5' and method 'onClick'");
        target.ll_5 = Utils.castView(view, R.id.ll_5, "field 'll_5'", LinearLayout.class);
        ll5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_6, "field 'll_6' and method 'onClick'");
        target.ll_6 = Utils.castView(view, R.id.ll_6, "field 'll_6'", LinearLayout.class);
        ll6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Bound without listeners; the activity sets the toolbar's navigation listener itself in
        // onCreate.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectLandFeatureActivity target = this.target;
        // A second unbind throws, because target is cleared on the next line during the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_1 = null;
        target.ll_2 = null;
        target.ll_3 = null;
        target.ll_4 = null;
        target.ll_5 = null;
        target.ll_6 = null;
        target.toolbar = null;
        target.adView = null;

        // Each listener captures target, so clearing them stops the row views from keeping the
        // activity reachable.
        ll1View.setOnClickListener(null);
        ll1View = null;
        ll2View.setOnClickListener(null);
        ll2View = null;
        ll3View.setOnClickListener(null);
        ll3View = null;
        ll4View.setOnClickListener(null);
        ll4View = null;
        ll5View.setOnClickListener(null);
        ll5View = null;
        ll6View.setOnClickListener(null);
        ll6View = null;
    }
}
