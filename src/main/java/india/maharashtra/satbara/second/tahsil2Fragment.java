/*
 * Shows the chosen district and a numbered list of its talukas, and reports which taluka the user
 * taps. The adapter reads Main2Activity.talukas on every count and bind, so the rows follow that
 * shared list. A tap writes the taluka's name to Main2Activity.talukaName and then calls the host
 * through TahsilListener; village2Fragment later shows that name in its header.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class tahsil2Fragment extends Fragment {

    public tahsil2Fragment() {
        // Required empty public constructor
    }

    @BindView(R.id.txtJilha)
    TextView jilha;

    @BindView(R.id.category_list)
    RecyclerView categoryList;

    // The host activity, set in onAttach.
    private TahsilListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.careeranmnd_category, container, false);
        ButterKnife.bind(this, v);
        return v;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host implements TahsilListener. The adapter's row
        // click handlers call through the field set here.
        mListener = (TahsilListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes this screen's tag to the shared currentFragmentName each time the fragment comes
        // to the front.
        Main2Activity.currentFragmentName="tahsilFragment";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Row changes do not change the RecyclerView's own size, so it can skip laying itself out
        // again.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        categoryList.setAdapter(new TahsilAdapter());

        jilha.setText(Main2Activity.districtName);
    }

    /**
     * Raw RecyclerView.Adapter, so onBindViewHolder receives the base ViewHolder type. The cast
     * there holds because onCreateViewHolder returns only TahsilViewHolder.
     */
    public class TahsilAdapter extends RecyclerView.Adapter {
        public  TahsilAdapter() {
        }

        @Override
        public TahsilViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View itemView = LayoutInflater. from(parent.getContext()).
                    inflate(R.layout.taluka_item, parent, false);

            return new TahsilViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int listPosition) {
            bindItem((TahsilViewHolder) holder, listPosition);
        }

        @Override
        public int getItemCount() {
            // The count comes from the shared list each time, so an empty talukas list shows no
            // rows.
            return Main2Activity.talukas.size();
        }

        /**
         * Numbering is one-based: index 0 shows "1) ". name and index are captured when the row is
         * bound, and rebinding a recycled holder replaces its listener, so a tap reports the row
         * currently shown. Each element is cast to NameCodePair, so talukas must hold only that
         * type.
         */
        public void bindItem(TahsilViewHolder holder, final int index) {
            final String name = ((NameCodePair) Main2Activity.talukas.get(index)).getName();
            holder.nameView.setText(name);
            holder.indexView.setText((index + 1) + ") ");
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before the callback, so whatever the host shows next already sees the
                    // chosen name.
                    Main2Activity.talukaName = name;
                    mListener.onTahsilSelected(index);
                }
            });
        }

        /**
         * Finds its three views once per inflated row, so each bind only sets the text and the
         * listener.
         */
        public class TahsilViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView indexView;
            ConstraintLayout rootLayout;

            public TahsilViewHolder(View itemView) {
                super(itemView);

                nameView = itemView.findViewById(R.id.name);
                rootLayout = itemView.findViewById(R.id.root_layout);
                indexView = itemView.findViewById(R.id.indexNo);
            }

        }
    }
    public interface TahsilListener {
        void onTahsilSelected(int position);
    }
}
