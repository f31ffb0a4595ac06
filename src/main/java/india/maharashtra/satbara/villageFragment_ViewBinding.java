package india.maharashtra.satbara;

import A0.c_2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class villageFragment_ViewBinding implements Unbinder {
  private villageFragment target;

  /**
   * Binds the list and both headers, which villageFragment fills in onViewCreated. Nothing here
   * takes clicks; each row sets its own listener.
   */
  public villageFragment_ViewBinding(villageFragment target, View source) {
    this.target = target;

    target.categoryList = c_2.c(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.tahsil = c_2.c(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = c_2.c(source, R.id.jilha, "field 'jilha'", TextView.class);
  }
}
