/*
 * Lists the names in ChawdiActivity.tahsils and passes the tapped row's index to the host's
 * onTahsilSelected.
 */
package india.maharashtra.satbara.chawdi;

import india.maharashtra.satbara.NameCodePair;

import java.util.ArrayList;
import java.util.List;

/** Talukas, or property-card offices in mode 2. */
public class tahsilFragment extends ChawdiListFragment {

    public interface Listener {
        void onTahsilSelected(int position);
    }

    @Override
    String title() {
        return "तालुका / कार्यालय निवडा";
    }

    @Override
    List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (NameCodePair tahsil : ChawdiActivity.tahsils) labels.add(tahsil.getName());
        return labels;
    }

    /**
     * The index is valid only against tahsils as it was when this view was built; the host must
     * implement Listener or the cast throws.
     */
    @Override
    void onPick(int position) {
        ((Listener) requireActivity()).onTahsilSelected(position);
    }
}
