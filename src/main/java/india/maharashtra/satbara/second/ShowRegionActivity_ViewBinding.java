/*
 * Connects ShowRegionActivity's toolbar, six cards and adView to the inflated layout and routes
 * taps on every card to onViewClicked. The constructor looks up each required id under source,
 * casts it and stores it. Each card view is also kept in a field here so unbind can remove its
 * listener. unbind clears the target first, nulls the activity's fields, then detaches the six
 * listeners.
 */
package india.maharashtra.satbara.second;


import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import india.maharashtra.satbara.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShowRegionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which makes a second unbind throw.
   */
  private ShowRegionActivity target;

  /**
   * Each cardNView field holds the same object as target.cardN, so the listener can still be
   * removed after the activity field is nulled.
   */
  private View card1View;

  private View card2View;

  private View card3View;

  private View card4View;

  private View card5View;

  private View card6View;

  /**
   * Any missing id, or a card that is not a CardView, makes the Butter Knife lookups throw an
   * IllegalStateException naming the field, so the layout must contain all six cards.
   */
  public ShowRegionActivity_ViewBinding(final ShowRegionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.card1, "field 'card1' and method 'onViewClicked'");
    target.card1 = Utils.castView(view, R.id.card1, "field 'card1'", CardView.class);
    card1View = view;
    // The debouncing listener drops a tap that arrives before the previous debounced tap's
    // re-enable step has run on the main thread, so a quick double tap opens one screen. The
    // listener also captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // card2 to card6 repeat card1's steps: a single lookup, a cast, a kept view and a listener
    // calling the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.card2, "field 'card2' and method 'onViewClicked'");
    target.card2 = Utils.castView(view, R.id.card2, "field 'card2'", CardView.class);
    card2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card3, "field 'card3' and method 'onViewClicked'");
    target.card3 = Utils.castView(view, R.id.card3, "field 'card3'", CardView.class);
    card3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card4, "field 'card4' and method 'onViewClicked'");
    target.card4 = Utils.castView(view, R.id.card4, "field 'card4'", CardView.class);
    card4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card5, "field 'card5' and method 'onViewClicked'");
    target.card5 = Utils.castView(view, R.id.card5, "field 'card5'", CardView.class);
    card5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card6, "field 'card6' and method 'onViewClicked'");
    target.card6 = Utils.castView(view, R.id.card6, "field 'card6'", CardView.class);
    card6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // adView is bound without a click listener, so unbind only nulls the field.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  /**
   * Nulls the bound fields so the activity drops its view references, then removes the six
   * listeners that hold the activity.
   */
  @Override
  public void unbind() {
    ShowRegionActivity target = this.target;
    // target is cleared on the next line, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.card1 = null;
    target.card2 = null;
    target.card3 = null;
    target.card4 = null;
    target.card5 = null;
    target.card6 = null;
    target.adView = null;

    // Listeners are removed through the kept views because target.card1 to card6 are already null
    // at this point.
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
