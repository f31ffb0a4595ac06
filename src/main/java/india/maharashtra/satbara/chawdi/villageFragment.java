/*
 * Lists the names in ChawdiActivity.villages and passes the tapped row's index to the host's
 * onVillageSelected.
 */
package india.maharashtra.satbara.chawdi;

import india.maharashtra.satbara.NameCodePair;

import java.util.ArrayList;
import java.util.List;

/** Villages of the chosen taluka or office. */
public class villageFragment extends ChawdiListFragment {

    public interface Listener {
        void onVillageSelected(int position);
    }

    @Override
    String title() {
        return "गाव निवडा";
    }

    @Override
    List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (NameCodePair village : ChawdiActivity.villages) labels.add(village.getName());
        return labels;
    }

    /**
     * Position n is index n of villages, since labels are added in list order; the host must
     * implement Listener.
     */
    @Override
    void onPick(int position) {
        ((Listener) requireActivity()).onVillageSelected(position);
    }
}
