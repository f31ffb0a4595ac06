/*
 * Offers three fixed section labels and reports the chosen section number to the host activity's
 * onSectionSelected.
 */
package india.maharashtra.satbara.chawdi;

import java.util.ArrayList;
import java.util.List;

/** The section chooser: 1 satbara mutations, 2 property card, 3 e-Mojni. */
public class chawdiFragment extends ChawdiListFragment {

    public interface Listener {
        /** section: 1 satbara mutations, 2 property card, 3 e-Mojni. */
        void onSectionSelected(int section);
    }

    @Override
    String title() {
        return "सेवा निवडा";
    }

    @Override
    List<String> labels() {
        List<String> labels = new ArrayList<>();
        labels.add("सातबारा फेरफार");
        labels.add("मालमत्ता पत्रक फेरफार");
        labels.add("ई-मोजणी");
        return labels;
    }

    /**
     * Adds one to the zero-based row, so the label order above must match the numbering: tapping
     * the first row sends section 1 and the third sends 3.
     */
    @Override
    void onPick(int position) {
        ((Listener) requireActivity()).onSectionSelected(position + 1);
    }
}
