/*
 * Binds the six cards of region2Fragment and routes a click on any of them to its onViewClicked.
 * Each card's view is also kept in a field here, because unbind has to detach the click listeners
 * as well as clear the fragment's fields.
 */
package india.maharashtra.satbara.second;


import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import india.maharashtra.satbara.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class region2Fragment_ViewBinding implements Unbinder
{
    private region2Fragment target;
    /**
     * These hold the same views as the fragment's card fields, kept here so unbind can still reach
     * them after those fields are cleared.
     */
    private View card1View;

    private View card2View;

    private View card3View;

    private View card4View;

    private View card5View;

    private View card6View;

    @UiThread
    public region2Fragment_ViewBinding(final region2Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming both the field and the method if the id is
        // absent, and castView fails if the view is not a CardView.
        view = Utils.findRequiredView(source, R.id.card1, "field 'card1' and method 'onViewClicked'");
        target.card1 = Utils.castView(view, R.id.card1, "field 'card1'", CardView.class);
        card1View = view;
        // The debouncing listener drops further clicks until the first click's handling has been
        // posted back to the main thread, so a fast double tap reports a region once.
        card1View.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p1) {
                // The clicked view is passed on, and onViewClicked uses its id to choose the
                // region number.
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.card2, "field 'card2' and method 'onViewClicked'");
        target.card2 = Utils.castView(view, R.id.card2, "field 'card2'", CardView.class);
        card2View = view;
        card2View.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.card3, "field 'card3' and method 'onViewClicked'");
        target.card3 = Utils.castView(view, R.id.card3, "field 'card3'", CardView.class);
        card3View = view;
        card3View.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.card4, "field 'card4' and method 'onViewClicked'");
        target.card4 = Utils.castView(view, R.id.card4, "field 'card4'", CardView.class);
        card4View = view;
        card4View.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.card5, "field 'card5' and method 'onViewClicked'");
        target.card5 = Utils.castView(view, R.id.card5, "field 'card5'", CardView.class);
        card5View = view;
        card5View.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.card6, "field 'card6' and method 'onViewClicked'");
        target.card6 = Utils.castView(view, R.id.card6, "field 'card6'", CardView.class);
        card6View = view;
        card6View.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        region2Fragment target = this.target;
        // Throwing on a repeated call also avoids calling setOnClickListener on card views that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card1 = null;
        target.card2 = null;
        target.card3 = null;
        target.card4 = null;
        target.card5 = null;
        target.card6 = null;

        // Listeners are removed after the fragment's fields are cleared, so the views no longer
        // hold listeners that reference target.
        card1View.setOnClickListener(null);
        card1View = null;
        card2View.setOnClickListener(null);
        card2View = null;
        card3View.setOnClickListener(null);
        card3View = null;
        card4View.setOnClickListener(null);
        card4View = null;
        card5View.setOnClickListener(null);
        card5View = null;
        card6View.setOnClickListener(null);
        card6View = null;
    }
}
