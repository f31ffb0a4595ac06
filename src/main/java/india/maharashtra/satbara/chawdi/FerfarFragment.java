/*
 * Lists ChawdiActivity.documentEntries by their summaries and reports a tapped row's position to
 * the hosting activity's onSatbaraSelected.
 */
package india.maharashtra.satbara.chawdi;

import java.util.ArrayList;
import java.util.List;

import v4.DocumentEntry;

/** The mutation list of mode 1; a row opens its document page. */
public class FerfarFragment extends ChawdiListFragment {

    public interface Listener {
        void onSatbaraSelected(int position);
    }

    @Override
    String title() {
        return "फेरफार यादी";
    }

    @Override
    List<String> labels() {
        List<String> labels = new ArrayList<>();
        // Rows are added in list order, so tapped position n is index n of documentEntries; an
        // empty list shows no rows.
        for (DocumentEntry entry : ChawdiActivity.documentEntries) labels.add(entry.getSummary());
        return labels;
    }

    @Override
    void onPick(int position) {
        ((Listener) requireActivity()).onSatbaraSelected(position);
    }
}
