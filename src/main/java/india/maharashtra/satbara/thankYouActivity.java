package india.maharashtra.satbara;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shown when the user leaves the main menu: exit, or rate the app in the store app.
 */
public class thankYouActivity extends AppCompatActivity {

    @BindView(R.id.btnExit)
    Button btnExit;

    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;

    @BindView(R.id.rate_bar)
    RatingBar rateBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnExit, R.id.linearLayout2, R.id.btn_rate_playstore})
    public void onClick(View view) {
        if (view.getId() == R.id.btnExit) {
            finishAffinity();
        } else {
            openStorePage();
        }
    }

    /** Opens the app's page in the store app, or on the store's web site when no store app is there. */
    void openStorePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
