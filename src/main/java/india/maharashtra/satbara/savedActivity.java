/*
 * Lists the PDF records saved on the device and lets the user open, share or delete each one.
 * onCreate binds the views, starts ad loading and reads the records from SavedDatabase into
 * savedItems. When that list is non-empty, it attaches a SavedAdapter that reads savedItems
 * directly; with no records it shows a message and finishes. Each row maps its record to a file
 * named after the record plus ".pdf" in the app's files directory, and a missing file or a delete
 * tap removes the record from both the database and savedItems. Back presses and the toolbar's
 * navigation button go through showInterstitialThenFinish, so an ad can show before the screen
 * closes.
 */
package india.maharashtra.satbara;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ads.AdCallback;
import ads.AdShowError;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import interstitial.FullScreenAd;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import v4.AdManager;
import v4.BannerAdLoader;
import v4.NetworkChecker;
import v4.SavedDatabase;
import v4.SavedItem;
import v4.ToastUtil;

public class savedActivity extends AppCompatActivity {
    Context context;

    @BindView(R.id.recyclerList)
    RecyclerView recyclerList;

    /**
     * Holds the saved records; each delete in this class runs as a raw SQL statement through
     * execute.
     */
    SavedDatabase database;

    /**
     * Shared by the activity and SavedAdapter. onCreate replaces it with the database's list, and
     * every delete removes from it, so the row count follows it.
     */
    ArrayList<SavedItem> savedItems = new ArrayList<>();

    SavedAdapter adapter;

    NetworkChecker preferenceStore;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.adView)
    LinearLayout adView;

    MyApplication app;

    /**
     * onCreate overwrites this with the "show_ad" intent extra; getStringExtra returns null when
     * the intent lacks that extra, so the "true" default does not survive then.
     */
    String showAd = "true";

    // Completion listener; the result is not used.
    private static void logResult(Task<Void> reviewTask) {

    }

    /**
     * Acts only when reviewTask.isSuccessful() is true. Otherwise nothing more happens.
     */
    private void launchReview(ReviewManager reviewManager, Task<ReviewInfo> reviewTask) {
        if (reviewTask.isSuccessful()) {
            // getResult is read only after the success check, because on a failed Task it throws.
            // When the review flow ends, its task is handed to logResult.
            reviewManager.launchReviewFlow(this, reviewTask.getResult()).addOnCompleteListener(task -> logResult(task));
        }
    }
    /**
     * Created and told to load in onCreate. showInterstitialThenFinish asks it for an ad and
     * reports back to it when one is shown.
     */
    AdManager adManager;

    /**
     * Shows one row per entry of savedItems, all of one view type. Row actions act directly on the
     * outer activity's database and list.
     */
    class SavedAdapter extends RecyclerView.Adapter<SavedAdapter.SavedViewHolder> {

        /**
         * Looks up the row's views once per holder, so binding a row only sets text and listeners.
         */
        public class SavedViewHolder extends RecyclerView.ViewHolder {
            TextView detailView;
            TextView extraView;
            ConstraintLayout itemLayout;
            LinearLayout deleteButton;
            TextView subtitleView;
            TextView titleView;
            LinearLayout viewButton;
            LinearLayout shareButton;
            public SavedViewHolder(View view) {
                super(view);
                itemLayout = view.findViewById(R.id.item_layout);
                titleView = view.findViewById(R.id.title);
                subtitleView = view.findViewById(R.id.subtitle);
                detailView = view.findViewById(R.id.detail);
                extraView = view.findViewById(R.id.extra);
                viewButton = view.findViewById(R.id.viewButton);
                shareButton = view.findViewById(R.id.shareButton);
                deleteButton = view.findViewById(R.id.deleteButton);
            }
        }

        public SavedAdapter() {
        }

        @Override
        public int getItemCount() {
            // Reads the outer list directly, so every removal from savedItems must be followed by
            // a notify call to keep the RecyclerView in step.
            return savedActivity.this.savedItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public void onBindViewHolder(SavedViewHolder holder, int position) {
            // position is captured by the click handlers below and used as the index to remove.
            SavedItem item = savedActivity.this.savedItems.get(position);
            // A name like "Plot 12::abc" shows only the part before the first "::", here "Plot
            // 12". The full name is still used to build the file name below.
            if (item.getName().contains("::")) {
                holder.titleView.setText(item.getName().split("::")[0]);
            } else {
                holder.titleView.setText(item.getName());
            }
            holder.subtitleView.setText(item.getSubtitle());
            holder.detailView.setText(item.getDetail());
            holder.extraView.setText(item.getExtra());
            // Tapping the row and tapping viewButton run the same steps: look for the file, open
            // it, or drop the record when the file is gone.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Allow file:// URIs to be passed on API 24 and above
                        try {
                            // Any failure to find or invoke this method is only printed, and the
                            // open goes ahead either way.
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The file is looked up as <filesDir>/<name>.pdf with the full record name; a
                    // record named "A::B" maps to "A::B.pdf".
                    File myfile = new File(savedActivity.this.getApplicationContext().getFilesDir().getPath() + "/", item.getName() + ".pdf");
                    if (myfile.exists()) {
                        // getUriForFile throws IllegalArgumentException unless a FileProvider with
                        // this authority covers the file's directory.
                        Uri contentUri = FileProvider.getUriForFile(context, "india.maharashtra.satbara.provider", myfile);
                        Intent pdfOpenintent = new Intent("android.intent.action.VIEW");
                        pdfOpenintent.setDataAndType(contentUri, "application/pdf");
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving viewer read the
                        // content URI. FLAG_ACTIVITY_NO_HISTORY keeps that viewer off the back
                        // stack once the user leaves it.
                        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            savedActivity.this.startActivity(pdfOpenintent);
                        } catch (ActivityNotFoundException e2) {
                            e2.printStackTrace();
                            Intent intent=new Intent(savedActivity.this, ShowPdfActivity.class);
                            intent.putExtra("fff",item.getName());
                            savedActivity.this.startActivity(intent);
                        }
                    } else {
                        // A record whose file is gone is dropped in three steps: it is deleted by
                        // id from the "saved" table, removed from savedItems, and then the whole
                        // list is redrawn.
                        ToastUtil.show(savedActivity.this.context, "File Not Found.\n Please save file Again!!!");
                        String update_query = "delete from saved where id=" + item.getId() + ";";
                        savedActivity.this.database.execute(update_query);
                        savedActivity.this.savedItems.remove(position);
                        SavedAdapter.this.notifyDataSetChanged();
                    }
                }
            });
            holder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Allow file:// URIs to be passed on API 24 and above
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    File myfile = new File(savedActivity.this.getApplicationContext().getFilesDir().getPath() + "/", item.getName() + ".pdf");

                    if (myfile.exists()) {
                        Uri contentUri = FileProvider.getUriForFile(context, "india.maharashtra.satbara.provider", myfile);
                        Intent pdfOpenintent = new Intent("android.intent.action.VIEW");
                        pdfOpenintent.setDataAndType(contentUri, "application/pdf");
                        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            savedActivity.this.startActivity(pdfOpenintent);
                        } catch (ActivityNotFoundException e2) {
                            e2.printStackTrace();
                            Intent intent=new Intent(savedActivity.this, ShowPdfActivity.class);
                            intent.putExtra("fff",item.getName());
                            savedActivity.this.startActivity(intent);
                        }
                    } else {
                        ToastUtil.show(savedActivity.this.context, "File Not Found.\n Please save file Again!!!");
                        String update_query = "delete from saved where id=" + item.getId() + ";";
                        savedActivity.this.database.execute(update_query);
                        savedActivity.this.savedItems.remove(position);
                        SavedAdapter.this.notifyDataSetChanged();
                    }
                }
            });
            // Shares the PDF through a system chooser. Unlike the open path, the provider
            // authority here is built from getPackageName(), and below API 24 a plain file URI is
            // sent instead.
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Allow file:// URIs to be passed on API 24 and above
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    File myfile = new File(savedActivity.this.getApplicationContext().getFilesDir().getPath() + "/", item.getName() + ".pdf");
                    if (myfile.exists()) {
                        try {
                            final Uri myfileuri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                myfileuri = FileProvider.getUriForFile(context, getPackageName() + ".provider", myfile);
                            } else {
                                myfileuri = Uri.fromFile(myfile);
                            }
                            final Intent i = new Intent();
                            i.setAction(Intent.ACTION_SEND);
                            i.setType("application/pdf");
                            i.putExtra(Intent.EXTRA_STREAM, myfileuri);
                            savedActivity.this.startActivity(Intent.createChooser(i, "Share"));
                        } catch (ActivityNotFoundException e2) {
                            e2.printStackTrace();
                        }
                    } else {
                        // The toast uses the application context here, but the cleanup is the same
                        // as in the open path.
                        ToastUtil.show(savedActivity.this.getApplicationContext(), "File Not Found.\n Please save file Again!!!");
                        String update_query = "delete from saved where id=" + item.getId() + ";";
                        savedActivity.this.database.execute(update_query);
                        savedActivity.this.savedItems.remove(position);
                        SavedAdapter.this.notifyDataSetChanged();
                    }
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes without checking the file: the record is removed from the table by
                    // id and from savedItems, while the PDF file itself is left in place.
                    String update_query = "delete from saved where id=" + item.getId() + ";";
                    savedActivity.this.database.execute(update_query);
                    savedActivity.this.savedItems.remove(position);
                    SavedAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public SavedViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Inflates with the parent for layout params but with attachToRoot false, because
            // RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_item_layout, parent, false);
            return new SavedViewHolder(view);

        }
    }

    /**
     * Runs on the UI thread. With an ad, closing is left to the callback's onAdDismissed() or
     * onAdFailedToShow(). Without one, the screen closes at once.
     */
    public void showInterstitialThenFinish() {
        runOnUiThread(new Runnable() {
            public void run() {
                FullScreenAd interstitial = adManager.getInterstitialAd();

                if (interstitial != null) {
                    // The callback is set before show() so that it is already in place when the ad
                    // reports back. onAdShown only informs adManager, and the screen stays open
                    // until the ad is dismissed or fails.
                    interstitial.setCallback(new AdCallback() {

                        @Override
                        public void onAdFailedToShow(AdShowError adError) {
                            closeScreen();
                        }

                        @Override
                        public void onAdShown() {
                            adManager.onAdShown();
                        }

                        @Override
                        public void onAdDismissed() {
                            closeScreen();
                        }
                    });
                    interstitial.show(savedActivity.this);

                } else {

                    closeScreen();
                }

            }
        });
    }
    /**
     * The single exit point for the two ad callbacks and for the path with no ad.
     */
    public void closeScreen() {
        finish();
    }

    /**
     * Runs on every onCreate. The review step depends on the check in launchReview.
     */
    public void requestReview() {

        // requestReviewFlow completes asynchronously, and its task is passed to launchReview
        // together with this manager.
        ReviewManager reviewManager = ReviewManagerFactory.create(savedActivity.this);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> launchReview(reviewManager, task));
    }


    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour, so this screen closes only through
        // showInterstitialThenFinish.
        showInterstitialThenFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_activity_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must follow setContentView, because binding looks the views up in the content view that
        // was just set.
        ButterKnife.bind(this);
        // Later used by the adapter's handlers, the toasts, the database and the banner loader.
        context=savedActivity.this;
        adManager = new AdManager(this);
        // Loading starts before the list is built; showInterstitialThenFinish later uses whatever
        // ad adManager then holds.
        adManager.loadAd();

        app = (MyApplication) getApplication();

        showAd = getIntent().getStringExtra("show_ad");
        preferenceStore = new NetworkChecker(context);
        database = new SavedDatabase(context);
        // Replaces the empty initial list. The adapter is created only after this, so it counts
        // these records.
        savedItems = database.getSavedItems();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation button takes the same path as the hardware back button.
                onBackPressed();
            }
        });
        // On an empty list, finish() does not return early: the banner load and review request
        // below still run in this call.
        if (savedItems.size() > 0) {
            // The RecyclerView's own size does not depend on its content, so item changes do not
            // trigger a new layout of its parent.
            recyclerList.setHasFixedSize(true);
            recyclerList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            adapter = new SavedAdapter();
            recyclerList.setAdapter(adapter);
        } else {
            ToastUtil.show(context, "कोई संग्रहीत डेटा नहीं है");
            finish();
        }

        BannerAdLoader banner = new BannerAdLoader(context, adView);
        banner.load();

        requestReview();
    }
}
