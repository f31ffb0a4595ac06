/*
 * Shows six cards and reports which one was tapped to the host as a region number from 1 to 6
 * through RegionListener. Clicks reach onViewClicked through the ButterKnife binding created in
 * onCreateView, not through listeners set in this class, and the host is cast to the listener in
 * onAttach.
 */
package india.maharashtra.satbara.second;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import india.maharashtra.satbara.R;

public class region2Fragment extends Fragment
{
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

    private RegionListener mListener;

    public region2Fragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        Main2Activity.currentFragmentName = "regionFragment";
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }
    Context context;
    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        this.context=context;
        // The host activity must implement RegionListener, otherwise this cast throws
        // ClassCastException on attach.
        mListener = (RegionListener) context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    /**
     * Maps card1 through card6 to the numbers 1 through 6 by view id. An id outside the six
     * matches no case, and nothing is reported.
     */
    @OnClick({R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.card1:
                mListener.onRegionSelected(1);
                break;
            case R.id.card2:
                mListener.onRegionSelected(2);
                break;
            case R.id.card3:
                mListener.onRegionSelected(3);
                break;
            case R.id.card4:
                mListener.onRegionSelected(4);
                break;
            case R.id.card5:
                mListener.onRegionSelected(5);
                break;
            case R.id.card6:
                mListener.onRegionSelected(6);
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_region2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * region is always one of 1 to 6, as produced by onViewClicked.
     */
    public interface RegionListener
    {
        void onRegionSelected(int region);
    }
}
