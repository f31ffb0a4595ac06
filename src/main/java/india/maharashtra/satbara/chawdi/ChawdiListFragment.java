package india.maharashtra.satbara.chawdi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import india.maharashtra.satbara.R;

import java.util.List;

/**
 * One step of the chawdi flow: a title and a list read from ChawdiActivity's lists; a tap hands the
 * row's position to the activity. While shown, it is ChawdiActivity.currentFragmentTag.
 */
abstract class ChawdiListFragment extends Fragment {

    abstract String title();

    abstract List<String> labels();

    abstract void onPick(int position);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chawdi_list, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(title());
        ListView list = view.findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_item, labels()));
        list.setOnItemClickListener((parent, row, position, id) -> onPick(position));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ChawdiActivity.currentFragmentTag = getClass().getSimpleName();
    }
}
