/*
 * Shows the village list for the tahsil picked earlier and reports the choice. Labels come from
 * MainActivity.district and MainActivity.tahsil, the latter stored by tahsilFragment when a tahsil
 * is tapped, and rows from the static MainActivity.villages list. A tap stores the name in
 * MainActivity.village, then passes the row position to the host activity through
 * VillageSelectListener.
 */
package india.maharashtra.satbara;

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

public class villageFragment extends Fragment {

    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.category_list)
    RecyclerView categoryList;
    /**
     * Taken from the host activity in onAttach and called by every row's click handler.
     */
    private VillageSelectListener listener;

    public interface VillageSelectListener{
        void onVillageSelected(int position);
    }

    // Records this fragment as the one currently shown
    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume, so returning from a later screen marks this fragment as shown again.
        MainActivity.currentFragmentName = "villageFragment";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        categoryList.setAdapter(new VillageAdapter());
        jilha.setText(MainActivity.district);
        // Both labels are read once at view creation; later changes to the static values are not
        // shown until the view is recreated.
        tahsil.setText(MainActivity.tahsil);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement VillageSelectListener fails here with ClassCastException.
        listener = (VillageSelectListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_village,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    public class VillageAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            // Row count is read from the static list each time, so that list must be filled before
            // the adapter is attached.
            return MainActivity.villages.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindVillage((VillageViewHolder)holder, position);
        }

        public void bindVillage(VillageViewHolder holder, int position){
            final String name = MainActivity.villages.get(position).getName();
            holder.nameText.setText(name);
            // The numeric add runs first: position 9 gives 10, which then joins to 10) .
            holder.indexText.setText(position+1+") ");
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name is stored before the callback, so the listener can already read
                    // MainActivity.village.
                    MainActivity.village = name;
                    listener.onVillageSelected(position);
                }
            });
        }

        @Override
        public VillageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item,parent,false);
            return new VillageViewHolder(v);
        }

        public class VillageViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            ConstraintLayout container;
            TextView indexText;
            public VillageViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.name);
                container = itemView.findViewById(R.id.container);
                indexText = itemView.findViewById(R.id.item_index);
            }
        }
    }
}
