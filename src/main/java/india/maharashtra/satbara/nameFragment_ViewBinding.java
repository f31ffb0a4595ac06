package india.maharashtra.satbara;

import binding.ButterKnifeUtils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class nameFragment_ViewBinding implements Unbinder {
  private nameFragment target;

  /**
   * Sets the list and the four labels; txtLabel maps to R.id.txt_label. nameFragment binds in
   * onCreateView, before onViewCreated sets their text.
   */
  public nameFragment_ViewBinding(nameFragment namefragment, View view) {
    this.target = namefragment;
    namefragment.categoryList = (RecyclerView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    namefragment.jilha = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.jilha, "field 'jilha'", TextView.class);
    namefragment.village = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.village, "field 'village'", TextView.class);
    namefragment.tahsil = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.tahsil, "field 'tahsil'", TextView.class);
    namefragment.txtLabel = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.txt_label, "field 'txtLabel'", TextView.class);
  }
}
