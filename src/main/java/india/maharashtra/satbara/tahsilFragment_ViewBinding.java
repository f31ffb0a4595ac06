package india.maharashtra.satbara;

import A0.c_2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class tahsilFragment_ViewBinding implements Unbinder {
  private tahsilFragment target;

  /**
   * Binds only the list and the district header; tahsilFragment fills both in onViewCreated.
   */
  public tahsilFragment_ViewBinding(tahsilFragment target, View source) {
    this.target = target;

    target.categoryList = c_2.c(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = c_2.c(source, R.id.jilha, "field 'jilha'", TextView.class);
  }
}
