/*
 * Shows six region cards and tells the hosting component which one the user tapped. onCreateView
 * inflates the layout and binds the card fields and click handler through ButterKnife. onAttach
 * keeps the host as the RegionSelectListener. Each tap goes through onViewClicked, which turns the
 * card into a number from 1 to 6 and passes it to selectRegion. onResume writes the fragment's
 * name into a static field of MainActivity.
 */
package india.maharashtra.satbara;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class regionFragment extends Fragment {
    Context context;
    @BindView(R.id.card1)
    CardView card1;
    @BindView(R.id.card2)
    CardView card2;
    @BindView(R.id.card3)
    CardView card3;
    @BindView(R.id.card4)
    CardView card4;
    @BindView(R.id.card5)
    CardView card5;
    @BindView(R.id.card6)
    CardView card6;
    private RegionSelectListener listener;

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so this shared static value follows whichever fragment resumed
        // last.
        MainActivity.currentFragmentName = "regionFragment";

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must implement RegionSelectListener; otherwise this cast throws
        // ClassCastException when the fragment is attached.
        listener = (RegionSelectListener) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6})
    public void onViewClicked(View view) {
        // The card number maps straight to the region id, so a tap on card4 calls selectRegion(4).
        // There is no default branch, so any other id does nothing.
        switch (view.getId()) {
            case R.id.card1:
                listener.selectRegion(1);
                break;
            case R.id.card2:
                listener.selectRegion(2);
                break;
            case R.id.card3:
                listener.selectRegion(3);
                break;
            case R.id.card4:
                listener.selectRegion(4);
                break;
            case R.id.card5:
                listener.selectRegion(5);
                break;
            case R.id.card6:
                listener.selectRegion(6);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.region_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Implemented by the host context; regionId is 1 to 6 as sent by onViewClicked.
     */
    public interface RegionSelectListener {
        public void selectRegion(int regionId);
    }
}
