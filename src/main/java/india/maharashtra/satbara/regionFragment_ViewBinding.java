/*
 * Connects regionFragment to its inflated layout. The constructor finds the six cards in source,
 * stores them in the fragment's fields and routes each card's clicks to the fragment's
 * onViewClicked. The six views are also kept here so that unbind can later detach their listeners.
 * unbind clears both the fragment's fields and these references, and can run only once per
 * instance.
 */
package india.maharashtra.satbara;


import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class regionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the marker that unbind has already run.
   */
  private regionFragment target;

  /**
   * Holds the card1 view so unbind can remove its click listener; the next five fields do the same
   * for card2 to card6, in that order.
   */
  private View view2131361922;

  private View view2131361923;

  private View view2131361924;

  private View view2131361925;

  private View view2131361926;

  private View view2131361927;

  public regionFragment_ViewBinding(final regionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.card1, "field 'card1' and method 'onViewClicked'");
    // castView throws if the view found is not a CardView, so a layout change to another widget
    // type fails here at bind time.
    target.card1 = Utils.castView(view, R.id.card1, "field 'card1'", CardView.class);
    view2131361922 = view;
    // doClick passes the tapped view on, so onViewClicked can switch on its id to choose the
    // region.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card2, "field 'card2' and method 'onViewClicked'");
    target.card2 = Utils.castView(view, R.id.card2, "field 'card2'", CardView.class);
    view2131361923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card3, "field 'card3' and method 'onViewClicked'");
    target.card3 = Utils.castView(view, R.id.card3, "field 'card3'", CardView.class);
    view2131361924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card4, "field 'card4' and method 'onViewClicked'");
    target.card4 = Utils.castView(view, R.id.card4, "field 'card4'", CardView.class);
    view2131361925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card5, "field 'card5' and method 'onViewClicked'");
    target.card5 = Utils.castView(view, R.id.card5, "field 'card5'", CardView.class);
    view2131361926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card6, "field 'card6' and method 'onViewClicked'");
    target.card6 = Utils.castView(view, R.id.card6, "field 'card6'", CardView.class);
    view2131361927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    regionFragment target = this.target;
    // A second call to unbind fails here rather than working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card1 = null;
    target.card2 = null;
    target.card3 = null;
    target.card4 = null;
    target.card5 = null;
    target.card6 = null;

    // Clearing the listener drops the anonymous handler, which holds the fragment through target;
    // the reference is then nulled as well.
    view2131361922.setOnClickListener(null);
    view2131361922 = null;
    view2131361923.setOnClickListener(null);
    view2131361923 = null;
    view2131361924.setOnClickListener(null);
    view2131361924 = null;
    view2131361925.setOnClickListener(null);
    view2131361925 = null;
    view2131361926.setOnClickListener(null);
    view2131361926 = null;
    view2131361927.setOnClickListener(null);
    view2131361927 = null;
  }
}
