/*
 * Home menu screen: on creation it lays out the menu, starts an in-app update check, updates a
 * stored app_open flag and loads a banner ad. Each menu tile opens a different screen through
 * onViewClicked, passing a data extra the opened screen reads; the print icon and the save tile
 * both open the saved-files screen. An immediate update that ends without RESULT_OK is requested
 * again from onActivityResult, and back or the toolbar arrow leaves through the thank-you screen.
 */
package india.maharashtra.satbara;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import india.maharashtra.satbara.chawdi.ChawdiActivity;
import india.maharashtra.satbara.digital.DigitalLogin;
import india.maharashtra.satbara.map.Main3Activity;
import india.maharashtra.satbara.second.Main2Activity;
import india.maharashtra.satbara.second.ShowRegionActivity;

import v4.BannerAdLoader;
import v4.NetworkChecker;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class selectServerActivity extends AppCompatActivity {

    public static int statusCode;
    /**
     * Set to this activity in onCreate; the intents and the update manager use it, so nothing that
     * reads it may run before that assignment.
     */
    Context context;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    MyApplication app;
    NetworkChecker prefs;
    @BindView(R.id.ll_app)
    LinearLayout ll_app;
    @BindView(R.id.ll_digital)
    LinearLayout ll_digital;
    @BindView(R.id.ll_chawdi)
    LinearLayout ll_chawdi;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.ll_pc)
    LinearLayout ll_pc;
    @BindView(R.id.ll_reg)
    LinearLayout ll_reg;
    @BindView(R.id.ll_map)
    LinearLayout ll_map;
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.print)
    ImageView print;
    /**
     * Ties the update flow started in startUpdateFlow to the result checked in onActivityResult;
     * both methods must read this same field.
     */
    public int updateRequestCode = 91;

    private void startUpdateFlow(final AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        // Only an available update whose immediate type is allowed starts the flow; every other
        // state is ignored, so repeat calls do nothing when no update exists.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Request the update if an immediate update is allowed.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, updateRequestCode);
                } catch (IntentSender.SendIntentException e) {
                    // If the flow cannot be launched the error is only printed and the activity
                    // carries on without updating.
                    e.printStackTrace();
                }
            }
        }
    }

    public void goToThankYou() {
        openThankYou();
    }

    public void openThankYou(){
        Intent intent = new Intent(this, thankYouActivity.class);
        // finish() closes this menu, so back from the thank-you screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void checkForUpdate() {
        // The lookup is asynchronous: startUpdateFlow runs later with the fetched info, and only
        // on success.
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        // Checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> {
            startUpdateFlow(appUpdateManager, result);
        });
    }

    @OnClick({R.id.ll_app,R.id.ll_digital,R.id.ll_save,R.id.ll_pc,R.id.ll_reg,R.id.ll_other,R.id.ll_chawdi,R.id.ll_map})
    public void onViewClicked(View v){
        Intent intent;
        // Dispatch on the tapped tile's id; each branch except ll_map and ll_save sends a data
        // string the opened screen reads, e.g. ll_app sends yes to Main2Activity and ll_pc sends
        // no to ShowRegionActivity.
        switch(v.getId()){
            case R.id.ll_app:
                intent = new Intent(context, Main2Activity.class);
                intent.putExtra("data","yes");
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
                break;
            case R.id.ll_chawdi:
                intent = new Intent(context, ChawdiActivity.class);
                intent.putExtra("data","chawdi");
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
                break;
            case R.id.ll_digital:
                intent = new Intent(context, DigitalLogin.class);
                intent.putExtra("data","digital");
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
                break;
            case R.id.ll_map:
                startActivity(new Intent(context, Main3Activity.class));
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
                break;
            case R.id.ll_pc:
                intent = new Intent(context, ShowRegionActivity.class);
                intent.putExtra("data","no");
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
                break;
            case R.id.ll_other:
                intent = new Intent(context, SelectLandFeatureActivity.class);
                intent.putExtra("data","yes");
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
                break;
            case R.id.ll_reg:
                intent = new Intent(context, webMainActivity.class);
                intent.putExtra("data","reg");
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
                break;
            case R.id.ll_save:
                // Same path as the print icon, so both open the saved screen with the same show_ad
                // extra.
                openSavedActivity();
                break;
        }
    }

    public void openSavedActivity(){
        Intent intent = new Intent(this, savedActivity.class);
        intent.putExtra("show_ad","true");
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == updateRequestCode) {
            // Any result other than RESULT_OK, such as backing out of the immediate update,
            // triggers a fresh check, which reopens the flow while the update is still available.
            if (resultCode != Activity.RESULT_OK) {
                checkForUpdate();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen directly; it always goes to the thank-you screen, which
        // finishes this one.
        goToThankYou();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_server);
        // Binding must follow setContentView, since the view fields and tile click handlers are
        // looked up in the inflated layout.
        ButterKnife.bind(this);
        context = this;
        prefs = new NetworkChecker(this);
        app = (MyApplication)getApplication();
        // Runs after context is set because checkForUpdate passes it to the update manager
        // factory.
        checkForUpdate();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow through the same thank-you exit as the system back key.
                onBackPressed();
            }
        });

        print.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSavedActivity();
            }
        });

        // An empty stored value becomes no and any other value becomes yes, so, if NetworkChecker
        // keeps values between launches, the flag reads no after the first pass here and yes from
        // the second on.
        if (prefs.getValue("app_open").equalsIgnoreCase("")){
            prefs.setValue("app_open", "no");
        }else {
            prefs.setValue("app_open", "yes");
        }

        // adView is the bound container, so this must stay after ButterKnife.bind.
        BannerAdLoader bannerAdLoader = new BannerAdLoader(context,adView);
        bannerAdLoader.load();
    }
}
