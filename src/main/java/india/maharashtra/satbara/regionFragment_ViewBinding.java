package india.maharashtra.satbara;

import A0.b_2;
import A0.c_2;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

/**
 * Wires each of the six cards the same way: the looked-up view is stored on the fragment and also
 * gets the click listener.
 */
public class regionFragment_ViewBinding implements Unbinder {
  private regionFragment target;

  /**
   * One field per card keeps the bound view. The six follow the order card1 to card6.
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
    // The tapped card itself reaches onViewClicked, which tells the cards apart only by view id.
    // Changing an id here without changing the switch there stops that card reporting.
    view = c_2.b(source, R.id.card1, "field 'card1' and method 'onViewClicked'");
    target.card1 = c_2.a(view, R.id.card1, "field 'card1'", CardView.class);
    view2131361922 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.card2, "field 'card2' and method 'onViewClicked'");
    target.card2 = c_2.a(view, R.id.card2, "field 'card2'", CardView.class);
    view2131361923 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.card3, "field 'card3' and method 'onViewClicked'");
    target.card3 = c_2.a(view, R.id.card3, "field 'card3'", CardView.class);
    view2131361924 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.card4, "field 'card4' and method 'onViewClicked'");
    target.card4 = c_2.a(view, R.id.card4, "field 'card4'", CardView.class);
    view2131361925 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.card5, "field 'card5' and method 'onViewClicked'");
    target.card5 = c_2.a(view, R.id.card5, "field 'card5'", CardView.class);
    view2131361926 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.card6, "field 'card6' and method 'onViewClicked'");
    target.card6 = c_2.a(view, R.id.card6, "field 'card6'", CardView.class);
    view2131361927 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
