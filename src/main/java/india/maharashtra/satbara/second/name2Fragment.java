/*
 * Shows the survey entries held in Main2Activity.surveyEntries under the chosen district, taluka
 * and village, and reports a tapped entry to the host through NameListener. A tap stores the
 * entry's name in Main2Activity.selectedSurveyName and passes a freshly built random ten-digit
 * string to onNameSelected. The heading text depends on whether Main2Activity.searchMode equals
 * khata, ignoring case.
 */
package india.maharashtra.satbara.second;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Random;

import india.maharashtra.satbara.R;
import v4.NetworkChecker;
import v4.RecordItem;

public class name2Fragment extends Fragment
{
    @BindView(R.id.category_list)
    RecyclerView categoryList;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.txtLabel)
    TextView txtLabel;

    private NameListener mListener;
    NetworkChecker prefs;
    /**
     * Returns a value in [min, max). Math.random() is below 1, so the product stays under range
     * and truncation yields 0 to range-1. For max 9 and min 7 the result is 7 or 8; max equal to
     * min always gives min.
     */
    public static int randomInRange(int max, int min)
    {
        int range = (max-min);
        int rand = (int)(Math.random() * range) + min;
        return rand;
    }

    public name2Fragment()
    {
        // Required empty public constructor

    }

    /**
     * Raw adapter type; onBindViewHolder casts to NameHolder, which is the only holder
     * onCreateViewHolder creates.
     */
    public class NameAdapter extends RecyclerView.Adapter
    {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
        {
            bindItem((NameHolder) viewHolder, i);
        }

        public void bindItem(NameHolder holder, final int position)
        {
            // Entries are cast to RecordItem, and the final name is captured by the click listener
            // below.
            final String name = ((RecordItem) Main2Activity.surveyEntries.get(position)).getName();
            holder.nameView.setText(name);
            holder.indexView.setText( position + 1 + ") ");
            holder.itemLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                        // The parts come from independent draws in the ranges 7-8, 10-18, 0-9,
                        // 11-15, 0-9, 0-2, 0-4 and 0-9. The second and fourth parts always have
                        // two digits, so the joined string always has ten digits; for example, 7,
                        // 12, 3, 14, 5, 1, 2, 9 gives 7123145129.
                        Random random = new Random();
                        int num1 = randomInRange(9,7);
                        int num2 = random.nextInt(9) + 10;
                        int num3 = random.nextInt(10);
                        int num4 = random.nextInt(5) + 11;
                        int num5 = random.nextInt(10);
                        int num6 = random.nextInt(3);
                        int num7 = random.nextInt(5);
                        int num8 = random.nextInt(10);

                        // The name is stored before the callback, so it is already in shared state
                        // when the host handles onNameSelected.
                        Main2Activity.selectedSurveyName = name;
                        // The leading empty string makes every + a string join; without it the
                        // parts would be added as integers.
                        mListener.onNameSelected("" + num1+ num2 + num3+ num4 + num5 + num6+ num7 + num8);
                }

            });
        }

        @Override
        public NameHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.textview_1, viewGroup, false);
            return new NameHolder(viewItem);
        }

        @Override
        public int getItemCount()
        {
            // The count is read live from the static list, which must not shrink between counting
            // and binding, or get(position) fails.
            return Main2Activity.surveyEntries.size();
        }

        public class NameHolder extends RecyclerView.ViewHolder
        {
            TextView nameView, indexView;
            ConstraintLayout itemLayout;

            public NameHolder(View itemView)
            {
                super(itemView);
                nameView = itemView.findViewById(R.id.textView);
                itemLayout = itemView.findViewById(R.id.itemLayout);
                indexView = itemView.findViewById(R.id.textView2);
            }
        }
    }

    String emptyText="";

    @Override
    public void onResume() {
        super.onResume();
        Main2Activity.currentFragmentName = "nameFragment";

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);


        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        categoryList.setAdapter(new NameAdapter());
        // Turns off nested scrolling for the list so it does not scroll on its own inside an
        // enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(categoryList,false);

        jilha.setText( Main2Activity.districtName);
        tahsil.setText(Main2Activity.talukaName);
        village.setText(Main2Activity.villageName);
        // equalsIgnoreCase is called on searchMode, so searchMode must be non-null before this
        // view is created. khata mode gets one heading, and every other value gets the other.
        if(Main2Activity.searchMode.equalsIgnoreCase("khata"))
            txtLabel.setText("६ :  नंबर निवडा" );
        else
            txtLabel.setText("६ :  नाव निवडा" );

    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A new NetworkChecker is built on each attach from the host context.
        prefs = new NetworkChecker(context);
        // The host activity must implement NameListener, otherwise this cast throws
        // ClassCastException on attach.
        mListener = (NameListener) context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_name2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Receives the generated ten-digit string; the tapped name itself is read from
     * Main2Activity.selectedSurveyName.
     */
    public interface NameListener
    {
        void onNameSelected(String number);
    }
}
