/*
 * Lists the districts held in the static MainActivity.districts in a vertical RecyclerView and
 * reports the user's choices to the host activity, which must implement DistrictListener. Tapping
 * a row stores that row's name in MainActivity.district, then calls onItemSelected with the row's
 * zero-based position. Checking radio712 calls onTypeSelected(1), and checking radio8a calls
 * onTypeSelected(2). The adapter reads the static list directly for every bind and count, so the
 * list must be filled before the view is created.
 */
package india.maharashtra.satbara;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class districtFragment extends Fragment {
    @BindView(R.id.category_list)
    RecyclerView categoryList;
    @BindView(R.id.radio_712)
    RadioButton radio712;
    @BindView(R.id.radio_8a)
    RadioButton radio8a;
    /**
     * Positions are zero-based adapter positions. Type values are 1 for radio712 and 2 for
     * radio8a.
     */
    public interface DistrictListener {
        void onItemSelected(int position);
        void onTypeSelected(int position);
    }

    /**
     * Set in onAttach; every callback in this fragment goes through it.
     */
    private DistrictListener listener;

    public districtFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_district, container, false);
        ButterKnife.bind(this, view); // Bind views using ButterKnife
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

            // Runs on every resume, so the static name follows whichever fragment is in front.
            MainActivity.currentFragmentName="districtFragment"; // Set the class name here
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        categoryList.setAdapter(new DistrictAdapter());
        // Reports only when the button becomes checked. A button being unchecked sends nothing.
        radio712.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked==true){
                    listener.onTypeSelected(1);
                }
            }
        });
        radio8a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked==true){
                    listener.onTypeSelected(2);
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement DistrictListener.
        listener = (DistrictListener) context;
    }
    /**
     * Declared with the raw Adapter type. The cast in onBindViewHolder always holds because
     * onCreateViewHolder creates only DistrictViewHolder instances.
     */
    public class DistrictAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public DistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_category, parent, false);
            // Return a new ViewHolder
            return new DistrictViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((DistrictViewHolder) holder, position);
        }

        public void bindItem(DistrictViewHolder holder, int position) {
            // The name is captured when the row is bound, and that captured value is what the
            // click handler stores.
            String name = MainActivity.districts.get(position).getName();
            holder.title.setText(name);
            // The label is one-based, so position 0 shows "1) ".
            holder.indexLabel.setText((position + 1) + ") ");

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored before the callback, so the listener already sees the chosen district
                    // name.
                    MainActivity.district=name;
                    listener.onItemSelected(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the static list, which therefore must not be null when
            // the list lays out.
            return MainActivity.districts.size();
        }
        public class DistrictViewHolder extends RecyclerView.ViewHolder {
            ConstraintLayout container;
            TextView title,indexLabel;
            /**
             * Looks up the title, index label and clickable container in each row of the
             * single_category layout.
             */
            public DistrictViewHolder(View view) {
                super(view);

                title = view.findViewById(R.id.title);
                indexLabel = view.findViewById(R.id.index_label);
                container = view.findViewById(R.id.container);
            }
        }
    }



}
