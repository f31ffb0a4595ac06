/*
 * Lists the districts held in Main2Activity.districts and reports the user's choices to the host
 * through DistrictListener: a tapped row, or either of two radio buttons becoming checked. The
 * adapter keeps no data of its own and reads the shared static list for both the count and each
 * row. A row tap writes the chosen value into Main2Activity.districtName before calling
 * onDistrictSelected, which takes no argument.
 */
package india.maharashtra.satbara.second;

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

import india.maharashtra.satbara.NameCodePair;
import india.maharashtra.satbara.R;

public class district2Fragment extends Fragment
{

    @BindView(R.id.category_list)
    RecyclerView categoryList;
    @BindView(R.id.radio712)
    RadioButton radio712;
    @BindView(R.id.radio8a)
    RadioButton radio8a;

    private DistrictListener mListener;

    public district2Fragment()
    {
        // Required empty public constructor
    }

    /**
     * Raw adapter type, so onBindViewHolder has to cast to DistrictHolder; the cast holds because
     * onCreateViewHolder only ever creates DistrictHolder.
     */
    public class DistrictAdapter extends RecyclerView.Adapter
    {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
        {
            bindItem((DistrictHolder) viewHolder, i);
        }

        public void bindItem(DistrictHolder holder, final int position)
        {
            // Each entry is cast to NameCodePair, and its code is both shown in the row and stored
            // on tap. The final local lets the click listener capture it.
            final String name = ((NameCodePair) Main2Activity.districts.get(position)).getCode();
            holder.nameView.setText(name);
            // Addition runs before concatenation here, so position 0 is shown as "1) " and
            // position 4 as "5) ".
            holder.indexView.setText( position + 1 + ") ");
            holder.itemLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // The choice goes into shared static state first because onDistrictSelected
                    // carries no value.
                    Main2Activity.districtName = name;
                    mListener.onDistrictSelected();
                }

            });
        }

        @Override
        public DistrictHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.textview_1, viewGroup, false);
            return new DistrictHolder(viewItem);
        }

        @Override
        public int getItemCount()
        {
            // The count comes live from the static list and must match what the list holds when
            // rows are bound, or get(position) fails.
            return Main2Activity.districts.size();
        }

        public class DistrictHolder extends RecyclerView.ViewHolder
        {
            TextView nameView, indexView;
            ConstraintLayout itemLayout;

            public DistrictHolder(View itemView)
            {
                super(itemView);
                // Finds the two text views and the clickable row container of the textview_1
                // layout once per holder, so binding does not search again.
                nameView = itemView.findViewById(R.id.textView);
                itemLayout = itemView.findViewById(R.id.itemLayout);
                indexView = itemView.findViewById(R.id.textView2);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Main2Activity.currentFragmentName = "districtFragment";
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);


        // Fixed size tells the RecyclerView that item changes do not alter its own size, so it can
        // skip re-measuring itself.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        categoryList.setAdapter(new DistrictAdapter());
        radio712.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a button becoming checked is reported; uncheck events are ignored, so a
                // button being cleared triggers no callback.
                if(isChecked) {
                    mListener.on712Selected();
                }
            }
        });

        radio8a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    mListener.on8aSelected();
                }
            }
        });

    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement DistrictListener, otherwise this cast throws
        // ClassCastException on attach.
        mListener = (DistrictListener) context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_district2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The host receives no data through these calls: a chosen district is read from
     * Main2Activity.districtName, and each radio call only signals which button was checked.
     */
    public interface DistrictListener
    {
        void onDistrictSelected();

        void on712Selected();

        void on8aSelected();
    }
}
