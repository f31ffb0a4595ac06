/*
 * Shows the same documentEntries summaries as the other document lists, but a tap goes to the
 * activity's onDownloadSelected.
 */
package india.maharashtra.satbara.chawdi;

import java.util.ArrayList;
import java.util.List;

import v4.DocumentEntry;

/** The e-Mojni list of mode 3; a row downloads its PDF. */
public class MojniFragment extends ChawdiListFragment {

    public interface Listener {
        void onDownloadSelected(int position);
    }

    @Override
    String title() {
        return "ई-मोजणी यादी";
    }

    @Override
    List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (DocumentEntry entry : ChawdiActivity.documentEntries) labels.add(entry.getSummary());
        return labels;
    }

    /**
     * The position indexes documentEntries as it was when the list was built; a host that does not
     * implement Listener makes the cast throw ClassCastException.
     */
    @Override
    void onPick(int position) {
        ((Listener) requireActivity()).onDownloadSelected(position);
    }
}
