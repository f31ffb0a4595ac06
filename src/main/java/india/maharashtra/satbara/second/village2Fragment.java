/*
 * Shows the chosen district and taluka with a numbered list of villages, and reports which village
 * the user taps. The headers come from Main2Activity.districtName and talukaName; the latter is
 * written by tahsil2Fragment's row click. The adapter counts and binds from
 * Main2Activity.villages. A tap writes the village's name to Main2Activity.villageName, which
 * search2Fragment shows in its header, and then calls the host through VillageListener.
 */
package india.maharashtra.satbara.second;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import india.maharashtra.satbara.NameCodePair;
import india.maharashtra.satbara.R;

public class village2Fragment extends Fragment {

    public village2Fragment() {
        // Required empty public constructor
    }

    @BindView(R.id.txtJilha)
    TextView jilha;

    @BindView(R.id.txtTahsil2)
    TextView tahsil;

    @BindView(R.id.category_list)
    RecyclerView categoryList;

    // The host activity, set in onAttach.
    private VillageListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.village_category, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host implements VillageListener. Row taps call
        // through this field.
        mListener = (VillageListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates the shared screen tag on every resume, including a return from a later screen.
        Main2Activity.currentFragmentName="villageFragment";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Row changes do not change the list's own size, so the RecyclerView can skip laying
        // itself out again.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        categoryList.setAdapter(new VillageAdapter());

        jilha.setText(Main2Activity.districtName);
        // Read once when the view is built, so the header shows the talukaName set by the last row
        // tapped in tahsil2Fragment before this view was created.
        tahsil.setText(Main2Activity.talukaName);

    }

    public class VillageAdapter extends RecyclerView.Adapter {
        public VillageAdapter() {
        }

        @Override
        public VillageViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Reuses the taluka_item row layout, so village rows look like taluka rows and use the
            // same view ids.
            View itemView = LayoutInflater. from(parent.getContext()).
                    inflate(R.layout.taluka_item, parent, false);

            return new VillageAdapter.VillageViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int listPosition) {
            // The cast holds because onCreateViewHolder returns only VillageViewHolder.
            bindItem((VillageViewHolder) holder, listPosition);
        }

        @Override
        public int getItemCount() {
            return Main2Activity.villages.size();
        }

        /**
         * Numbering is one-based: for example, villages index 4 shows "5) ". Each element is cast
         * to NameCodePair. The listener set here replaces any listener left on a recycled holder,
         * so a tap reports this row's index.
         */
        public void bindItem(VillageViewHolder holder, final int index) {
            final String name = ((NameCodePair) Main2Activity.villages.get(index)).getName();
            holder.nameView.setText(name);
            holder.indexView.setText((index + 1) + ") ");
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before the callback, so the next screen's header already has the chosen
                    // village.
                    Main2Activity.villageName = name;
                    mListener.onVillageSelected(index);
                }
            });
        }

        public class VillageViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView indexView;
            ConstraintLayout rootLayout;

            /**
             * Finds its three views once per inflated row; bindItem then only sets the text and
             * the listener.
             */
            public VillageViewHolder(View itemView) {
                super(itemView);

                nameView = itemView.findViewById(R.id.name);
                rootLayout = itemView.findViewById(R.id.root_layout);
                indexView = itemView.findViewById(R.id.indexNo);
            }

        }
    }

    public interface VillageListener {
        void onVillageSelected(int position);
    }
}
