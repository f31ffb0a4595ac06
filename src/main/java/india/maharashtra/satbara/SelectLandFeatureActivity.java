/*
 * Presents six land-record services as tappable rows. Each row opens webMainActivity at a fixed
 * web address, with a slide animation. onCreate binds the views, loads a banner into adView and
 * preloads a full-screen ad through adManager. Both the back key and the toolbar arrow go through
 * showAdThenFinish, which shows that ad if one is ready and finishes the activity afterwards.
 * Tapping a row does not close this screen, so returning from the web page lands back here.
 */
package india.maharashtra.satbara;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ads.AdCallback;
import ads.AdShowError;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import interstitial.FullScreenAd;

public class SelectLandFeatureActivity extends AppCompatActivity {

    Context context;
    ProgressDialog progressDialog;
    /**
     * Created in onCreate. showAdThenFinish reads it, so a back press before onCreate completes
     * would find it null.
     */
    v4.AdManager adManager;
    String mode = "1";
    String defaultMode = "0";
    /**
     * Static, so the value is shared by every instance of this activity and outlives any single
     * instance within the process.
     */
    static boolean clicked = true;
    String initialMode = "1";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ad_view)
    LinearLayout adView;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;

    @BindView(R.id.ll_2)
    LinearLayout ll_2;

    @BindView(R.id.ll_3)
    LinearLayout ll_3;

    @BindView(R.id.ll_4)
    LinearLayout ll_4;

    @BindView(R.id.ll_5)
    LinearLayout ll_5;

    @BindView(R.id.ll_6)
    LinearLayout ll_6;


    /**
     * With no loaded ad the activity finishes at once; otherwise finishing waits until the ad is
     * dismissed or fails to show. runOnUiThread runs immediately when already on the UI thread.
     */
    public void showAdThenFinish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FullScreenAd ad = adManager.getInterstitialAd();

                if (ad != null) {
                    ad.setCallback(new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            finishActivity();
                        }

                        @Override
                        public void onAdFailedToShow(AdShowError adError) {
                            finishActivity();
                        }

                        @Override
                        public void onAdShown() {
                            // Only reports the display to adManager. Finishing waits for the
                            // dismiss or failure callback.
                            adManager.onAdShown();
                        }
                    });
                    ad.show(SelectLandFeatureActivity.this);
                } else {
                    finishActivity();
                }
            }
        });

    }

    /**
     * Gives the ad callbacks a named method of the outer activity to call from inside the
     * anonymous class.
     */
    public void finishActivity() {
        finish();
    }

    /**
     * The activity does not finish here directly. It finishes immediately when no ad is loaded, or
     * later from an ad callback.
     */
    @Override
    public void onBackPressed() {
        showAdThenFinish();
    }


    /**
     * Called through the debounced listeners set up in the generated binding. The view's id
     * selects which page to open.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6})
    public void onClick(View view) {
        // Both fields are set on every click, before the branch on the view's id.
        clicked = true;
        mode = "2";
        switch (view.getId()) {

            case R.id.ll_1:
                // The "url" extra decides which page webMainActivity shows. The other five row
                // cases repeat this pattern with a different address.
                Intent intent = new Intent(context, webMainActivity.class);
                intent.putExtra("data", "data");
                intent.putExtra("url", "https://digitalsatbara.mahabhumi.gov.in/pc_status/CheckStatus/Mutation_712_Status");
                startActivity(intent);
                // Called right after startActivity so the slide animations apply to this
                // transition rather than the default one.
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                break;
            case R.id.ll_2:
                Intent intent2 = new Intent(context, webMainActivity.class);
                intent2.putExtra("data", "data");
                intent2.putExtra("url", "https://digitalsatbara.mahabhumi.gov.in/DSLR_DoubleVerification");
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                break;
            case R.id.ll_3:
                Intent intent3 = new Intent(context, webMainActivity.class);
                intent3.putExtra("data", "data");
                intent3.putExtra("url", "https://digitalsatbara.mahabhumi.gov.in/DSLR/Login/Verify712");
                startActivity(intent3);
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                break;
            case R.id.ll_4:
                Intent intent4 = new Intent(context, webMainActivity.class);
                intent4.putExtra("data", "data");
                intent4.putExtra("url", "https://digitalsatbara.mahabhumi.gov.in/DSLR/Login/Verify8A");
                startActivity(intent4);
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                break;
            case R.id.ll_5:
                Intent intent5 = new Intent(context, webMainActivity.class);
                intent5.putExtra("data", "data");
                intent5.putExtra("url", "https://digitalsatbara.mahabhumi.gov.in/DSLR/Login/VerifyFerfar");
                startActivity(intent5);
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                break;
            case R.id.ll_6:
                Intent intent6 = new Intent(context, webMainActivity.class);
                intent6.putExtra("data", "data");
                intent6.putExtra("url", "https://digitalsatbara.mahabhumi.gov.in/DSLR/Login/VerifyPropertyCard");
                startActivity(intent6);
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                break;
           case R.id.ll_profile:
                Intent intent7 = new Intent(context, savedActivity.class);
                intent7.putExtra("ads","false");
                startActivity(intent7);
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                break;

        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectlandfeature);
        ButterKnife.bind(this);
        // Routing the arrow through onBackPressed makes it follow the same ad-then-finish path as
        // the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        context = this;
        progressDialog = new ProgressDialog(SelectLandFeatureActivity.this);
        progressDialog.setMessage("Please wait ...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);

        // The banner is loaded into the adView container bound above, so this has to follow
        // ButterKnife.bind.
        v4.BannerAdLoader bannerAdLoader = new v4.BannerAdLoader(context,adView);
        bannerAdLoader.load();

        // Preloading here lets an ad be ready by the time the user presses back.
        adManager = new v4.AdManager(context);
        adManager.loadAd();


    }


}
