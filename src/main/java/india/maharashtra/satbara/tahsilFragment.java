/*
 * Shows the tahsil list of the chosen district and reports the user's pick. The list and the
 * district label are read from static fields of MainActivity; a tap stores the tahsil name in
 * MainActivity.tahsil and passes its position to the host activity through TahsilSelectListener.
 * onCreateView binds the views, so onViewCreated can configure the list.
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

public class tahsilFragment extends Fragment {

    /**
     * Taken from the host activity in onAttach and called by every row's click handler.
     */
    private TahsilSelectListener listener;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.category_list)
    RecyclerView categoryList;

    public interface TahsilSelectListener{
        void onTahsilSelected(int position);
    }

    // Records this fragment as the one currently shown
    @Override
    public void onResume() {
        super.onResume();
        // Written on every resume, so coming back to this fragment restores the name as well.
        MainActivity.currentFragmentName = "tahsilFragment";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        categoryList.setAdapter(new TahsilAdapter());
        // MainActivity.district must be set before this fragment's view is created; it is read
        // once here and not refreshed.
        jilha.setText(MainActivity.district);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TahsilSelectListener; any other host throws
        // ClassCastException here.
        listener = (TahsilSelectListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tahsil,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    public class TahsilAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            // The row count follows the static list at each call; the adapter keeps no copy of its
            // own.
            return MainActivity.tahsils.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindTahsil((TahsilViewHolder)holder, position);
        }

        public void bindTahsil(TahsilViewHolder holder, int position){
            final String name = MainActivity.tahsils.get(position).getName();
            holder.nameText.setText(name);
            // position + 1 is added before the string is joined, so position 0 shows 1) and
            // position 4 shows 5) .
            holder.indexText.setText(position+1+") ");
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Storing the name before the callback lets the listener read
                    // MainActivity.tahsil already set; villageFragment later shows this value.
                    MainActivity.tahsil = name;
                    listener.onTahsilSelected(position);
                }
            });
        }

        @Override
        public TahsilViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item,parent,false);
            return new TahsilViewHolder(v);
        }

        public class TahsilViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            ConstraintLayout container;
            TextView indexText;
            public TahsilViewHolder(View itemView) {
                super(itemView);
                // Looked up once per holder and reused when RecyclerView rebinds the holder to
                // another row.
                nameText = itemView.findViewById(R.id.name);
                container = itemView.findViewById(R.id.container);
                indexText = itemView.findViewById(R.id.item_index);
            }
        }
    }
}
