package india.maharashtra.satbara;

import binding.ButterKnifeUtils;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class districtFragment_ViewBinding implements Unbinder {
  private districtFragment target;

  /**
   * Sets the list and both radio buttons. districtFragment binds in onCreateView and reads all
   * three in onViewCreated, after this has run.
   */
  public districtFragment_ViewBinding(districtFragment districtfragment, View view) {
    this.target = districtfragment;
    districtfragment.categoryList = (RecyclerView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    districtfragment.radio712 = (RadioButton) ButterKnifeUtils.findRequiredViewAsType(view, R.id.radio_712, "field 'radio712'", RadioButton.class);
    districtfragment.radio8a = (RadioButton) ButterKnifeUtils.findRequiredViewAsType(view, R.id.radio_8a, "field 'radio8a'", RadioButton.class);
  }
}
