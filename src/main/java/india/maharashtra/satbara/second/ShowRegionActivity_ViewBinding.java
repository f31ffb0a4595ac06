package india.maharashtra.satbara.second;


import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the six cards to ShowRegionActivity.onViewClicked with explicit listeners, and also
 * binds toolbar and adView.
 */
public class ShowRegionActivity_ViewBinding implements Unbinder {
  private ShowRegionActivity target;

  /**
   * One saved reference per card, so unbind() can remove listeners after the card fields are
   * cleared.
   */
  private View view2131361922;

  private View view2131361923;

  private View view2131361924;

  private View view2131361925;

  private View view2131361926;

  private View view2131361927;

  public ShowRegionActivity_ViewBinding(final ShowRegionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, 2131362444, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, 2131361922, "field 'card1' and method 'onViewClicked'");
    target.card1 = Utils.castView(view, 2131361922, "field 'card1'", CardView.class);
    view2131361922 = view;
    // All six listeners call the same method, which branches on the clicked view's id. Each
    // captures the constructor's target until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131361923, "field 'card2' and method 'onViewClicked'");
    target.card2 = Utils.castView(view, 2131361923, "field 'card2'", CardView.class);
    view2131361923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131361924, "field 'card3' and method 'onViewClicked'");
    target.card3 = Utils.castView(view, 2131361924, "field 'card3'", CardView.class);
    view2131361924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131361925, "field 'card4' and method 'onViewClicked'");
    target.card4 = Utils.castView(view, 2131361925, "field 'card4'", CardView.class);
    view2131361925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131361926, "field 'card5' and method 'onViewClicked'");
    target.card5 = Utils.castView(view, 2131361926, "field 'card5'", CardView.class);
    view2131361926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131361927, "field 'card6' and method 'onViewClicked'");
    target.card6 = Utils.castView(view, 2131361927, "field 'card6'", CardView.class);
    view2131361927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, 2131361863, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind() throw IllegalStateException.
    ShowRegionActivity target = this.target;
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

    // The card fields are already null here, so the listeners are removed through the saved views.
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
