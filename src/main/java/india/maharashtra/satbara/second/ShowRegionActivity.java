/*
 * Shows six region cards and opens the record search screen for the tapped card. The "data" extra
 * of the starting intent picks Main2Activity when it equals "yes", ignoring case, and
 * Main3Activity otherwise. Each card passes its number, "1" to "6", as the "district" extra.
 * onCreate binds the views, wires the toolbar's back arrow and loads a banner into adView.
 */
package india.maharashtra.satbara.second;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import india.maharashtra.satbara.R;

import v4.BannerAdLoader;

public class ShowRegionActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used as the context for the banner loader.
     */
    Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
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

    @BindView(R.id.adView)
    LinearLayout adView;

    /**
     * Closes with the left-slide transition pair; the toolbar's navigation arrow goes through here
     * too.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.transition_left_start, R.anim.transition_left_finish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_region);
        // Binding must follow setContentView so the cards exist when their click listeners are
        // attached.
        ButterKnife.bind(this);
        context = this;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The banner is loaded into the bound adView container.
        new BannerAdLoader(context, adView).load();

    }

    /**
     * All six cards share this handler through the binding class, which passes the tapped card so
     * its id picks the branch.
     */
    @OnClick({R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.card1:
                // The "data" extra is read from the intent that started this activity on every
                // tap, so it must be present before any card is tapped.
                if(getIntent().getStringExtra("data").equalsIgnoreCase("yes"))
                    i=new Intent(this,Main2Activity.class);
                else
                    i=new Intent(this,Main3Activity.class);
                // card1 sends "1"; each later card sends its own number, up to "6" for card6.
                i.putExtra("district","1");
                startActivity(i);
                break;
            case R.id.card2:
                if(getIntent().getStringExtra("data").equalsIgnoreCase("yes"))
                    i=new Intent(this,Main2Activity.class);
                else
                    i=new Intent(this,Main3Activity.class);
                i.putExtra("district","2");
                startActivity(i);
                break;
            case R.id.card3:
                if(getIntent().getStringExtra("data").equalsIgnoreCase("yes"))
                    i=new Intent(this,Main2Activity.class);
                else
                    i=new Intent(this,Main3Activity.class);
                i.putExtra("district","3");
                startActivity(i);
                break;
            case R.id.card4:
                if(getIntent().getStringExtra("data").equalsIgnoreCase("yes"))
                    i=new Intent(this,Main2Activity.class);
                else
                    i=new Intent(this,Main3Activity.class);
                i.putExtra("district","4");
                startActivity(i);
                break;
            case R.id.card5:
                if(getIntent().getStringExtra("data").equalsIgnoreCase("yes"))
                    i=new Intent(this,Main2Activity.class);
                else
                    i=new Intent(this,Main3Activity.class);
                i.putExtra("district","5");
                startActivity(i);
                break;
            case R.id.card6:
                if(getIntent().getStringExtra("data").equalsIgnoreCase("yes"))
                    i=new Intent(this,Main2Activity.class);
                else
                    i=new Intent(this,Main3Activity.class);
                i.putExtra("district","6");
                startActivity(i);
                break;
        }
    }
}
