/*
 * Lists the documentEntries summaries for the property-card mode and passes the tapped row's index
 * to onDocumentSelected.
 */
package india.maharashtra.satbara.chawdi;

import java.util.ArrayList;
import java.util.List;

import v4.DocumentEntry;

/** The property-card list of mode 2; a row opens its document page. */
public class PropertyFragment extends ChawdiListFragment {

    /**
     * The hosting activity must implement this, since onPick casts requireActivity() to it; any
     * other host throws ClassCastException.
     */
    public interface Listener {
        void onDocumentSelected(int position);
    }

    @Override
    String title() {
        return "मालमत्ता पत्रक यादी";
    }

    @Override
    List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (DocumentEntry entry : ChawdiActivity.documentEntries) labels.add(entry.getSummary());
        return labels;
    }

    @Override
    void onPick(int position) {
        ((Listener) requireActivity()).onDocumentSelected(position);
    }
}
