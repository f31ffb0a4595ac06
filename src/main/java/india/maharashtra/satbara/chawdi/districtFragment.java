/*
 * Lists ChawdiActivity.districts and reports the tapped row's index into that list to the host's
 * onDistrictSelected.
 */
package india.maharashtra.satbara.chawdi;

import india.maharashtra.satbara.NameCodePair;

import java.util.ArrayList;
import java.util.List;

/** Districts; getCode() holds the name in this list. */
public class districtFragment extends ChawdiListFragment {

    public interface Listener {
        void onDistrictSelected(int position);
    }

    @Override
    String title() {
        return "जिल्हा निवडा";
    }

    @Override
    List<String> labels() {
        List<String> labels = new ArrayList<>();
        // Rows use getCode(), while the taluka and village steps label their rows with getName().
        for (NameCodePair district : ChawdiActivity.districts) labels.add(district.getCode());
        return labels;
    }

    @Override
    void onPick(int position) {
        ((Listener) requireActivity()).onDistrictSelected(position);
    }
}
